/*
 * Builds the mindmarker and lorrabex interactors, each on a repository made just for it. Every
 * public method runs the private chain: provideRepository builds a LorrabexRepository from a
 * service got through a new ServiceProvider and two new mappers. Nothing is cached, so interactors
 * share no repository, service or mapper, and the public methods can be called in any order.
 */
package com.lorrabex.lorrabex.data.handlers

import com.lorrabex.lorrabex.data.interactors.mindmarkers.LorrabexUpdateAssessmentInteractor
import com.lorrabex.lorrabex.data.interactors.mindmarkers.MindmarkersAssessmentInteractor
import com.lorrabex.lorrabex.data.interactors.mindmarkers.MindmarkersInteractor
import com.lorrabex.lorrabex.data.interactors.mindmarkers.MindmarkersNextInteractor
import com.lorrabex.lorrabex.data.interactors.mindmarkers.MindmarkersUpdateActiveInteractor
import com.lorrabex.lorrabex.data.model.TypeMapper
import com.lorrabex.lorrabex.data.net.retrofit.ServiceProvider
import com.lorrabex.lorrabex.data.repository.lorrabex.ILorrabexRepository
import com.lorrabex.lorrabex.data.repository.lorrabex.LorrabexMapper
import com.lorrabex.lorrabex.data.repository.lorrabex.LorrabexRepository
import com.lorrabex.lorrabex.data.repository.lorrabex.LorrabexService
import com.lorrabex.lorrabex.data.repository.lorrabex.MindmarkersMapper
import com.lorrabex.lorrabex.data.repository.lorrabex.model.AnswerRequest
import com.lorrabex.lorrabex.data.repository.lorrabex.model.Lorrabex
import com.lorrabex.lorrabex.data.repository.lorrabex.model.LorrabexRequest
import com.lorrabex.lorrabex.presentation.base.PostInteractor

class LorrabexHandler {

    /**
     * Returns the PostInteractor interface, so callers post LorrabexRequest values without knowing
     * the concrete interactor class.
     */
    fun provideLorrabexInteractor(): PostInteractor<LorrabexRequest> {
        return MindmarkersInteractor(provideRepository())
    }

    fun provideLorrabexAssessmentInteractor(): PostInteractor<LorrabexRequest> {
        return MindmarkersAssessmentInteractor(provideRepository())
    }

    fun provideUpdateAssessmentInteractor(): PostInteractor<LorrabexRequest> {
        return LorrabexUpdateAssessmentInteractor(provideRepository())
    }

    /**
     * The next and update-active interactors take answer requests. The other three take lorrabex
     * requests.
     */
    fun provideLorrabexNextInteractor(): PostInteractor<AnswerRequest> {
        return MindmarkersNextInteractor(provideRepository())
    }

    fun provideUpdateActiveLorrabexInteractor(): PostInteractor<AnswerRequest> {
        return MindmarkersUpdateActiveInteractor(provideRepository())
    }

    /**
     * This runs again on each public call, so each interactor gets its own repository, service and
     * mapper pair.
     */
    private fun provideRepository(): ILorrabexRepository =
        LorrabexRepository(provideService(), provideMindmarkersMapper(), provideLorrabexMapper())

    /**
     * Both mappers keep the Lorrabex type on each side, in list and single form.
     */
    private fun provideMindmarkersMapper(): TypeMapper<List<Lorrabex>, List<Lorrabex>> =
            MindmarkersMapper()

    private fun provideLorrabexMapper(): TypeMapper<Lorrabex, Lorrabex> = LorrabexMapper()

    /**
     * A new ServiceProvider is created on each call and asked for an implementation of the
     * LorrabexService interface by its class object.
     */
    private fun provideService(): LorrabexService =
            ServiceProvider().provideService(LorrabexService::class.java)
}
