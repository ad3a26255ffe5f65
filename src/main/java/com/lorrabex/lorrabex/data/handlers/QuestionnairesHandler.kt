/*
 * Builds the four questionnaire interactors, handing each a new QuestionnairesRepository plus the
 * ids it is given. The interactor keeps those ids for its own later calls. The list interactor
 * takes program and training ids, and the other three also take a questionnaire id. Every call
 * builds a new repository and service, so interactors share no state through this handler.
 */
package com.lorrabex.lorrabex.data.handlers

import com.lorrabex.lorrabex.data.interactors.questionnaires.QuestionnaireInfoInteractor
import com.lorrabex.lorrabex.data.interactors.questionnaires.QuestionnaireResultsInteractor
import com.lorrabex.lorrabex.data.interactors.questionnaires.QuestionnaireUpdateInteractor
import com.lorrabex.lorrabex.data.interactors.questionnaires.QuestionnairesInteractor
import com.lorrabex.lorrabex.data.net.retrofit.ServiceProvider
import com.lorrabex.lorrabex.data.repository.questionnaires.IQuestionnairesRepository
import com.lorrabex.lorrabex.data.repository.questionnaires.QuestionnairesRepository
import com.lorrabex.lorrabex.data.repository.questionnaires.QuestionnairesService
import com.lorrabex.lorrabex.data.repository.questionnaires.model.QuestionnaireUpdate
import com.lorrabex.lorrabex.presentation.base.Interactor
import com.lorrabex.lorrabex.presentation.base.PostInteractor

class QuestionnairesHandler {

    /**
     * This is the only method here with no questionnaire id.
     */
    fun provideQuestionnairesInteractor(programId: String, trainingId: String): Interactor{
        return QuestionnairesInteractor(provideQuestionnairesRepository(), programId, trainingId)
    }

    fun provideQuestionnnaireInfoInteractor( programId: String, trainingId: String, questionnaireId: String): Interactor{
        return QuestionnaireInfoInteractor(provideQuestionnairesRepository(), programId, trainingId, questionnaireId)
    }

    fun provideQuestionnnaireResultsInteractor( programId: String, trainingId: String, questionnaireId: String): Interactor{
        return QuestionnaireResultsInteractor(provideQuestionnairesRepository(), programId, trainingId, questionnaireId)
    }

    /**
     * This is the only method returning a PostInteractor, typed on QuestionnaireUpdate, so callers
     * post an update body; the other three return the plain Interactor.
     */
    fun provideQuestionnaireUpdateInteractor( programId: String, trainingId: String, questionnaireId: String): PostInteractor<QuestionnaireUpdate> {
        return QuestionnaireUpdateInteractor(provideQuestionnairesRepository(), programId, trainingId, questionnaireId)
    }

    /**
     * Each public method calls this, so every interactor gets its own repository over its own
     * service.
     */
    private fun provideQuestionnairesRepository(): IQuestionnairesRepository =
        QuestionnairesRepository(provideQuestionnairesService())

    private fun provideQuestionnairesService(): QuestionnairesService = ServiceProvider().provideService(QuestionnairesService::class.java)
}
