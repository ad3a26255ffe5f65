package com.lorrabex.lorrabex.presentation.feature.lorrabex.answers;

import com.lorrabex.lorrabex.data.file.IFileManager;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.Answer;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.AnswerRequest;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.Lorrabex;
import com.lorrabex.lorrabex.data.repository.trainings.model.Training;
import com.lorrabex.lorrabex.presentation.base.PostInteractor;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.answers.contract.IAnswersView;

/**
 * Same flow as the quiz presenter, but it reads and writes the lorrabex's survey part instead of
 * the quiz.
 */
public class SurveyAnswersPresenter extends AnswersPresenter {

    public SurveyAnswersPresenter(PostInteractor<String> attachmentInteractor,
                                  Lorrabex lorrabex,
                                  Training training,
                                  IFileManager fileManager,
                                  PostInteractor<AnswerRequest> interactor,
                                  IAnswersView view) {
        super(attachmentInteractor, lorrabex, training, fileManager, interactor, view);
    }

    @Override
    protected boolean validateRequest() {
        // Submit passes only after a survey answer has been stored by onItemSelected.
        return getLorrabex().getSurvey().getAnswer() != null;
    }

    @Override
    public void initialize() {
        super.initialize();
        getView().setItems(getLorrabex().getSurvey().getAnswers());
        getView().setQuestion(getLorrabex().getSurvey().getQuestion());
    }

    @Override
    protected AnswerRequest createRequest() {
        // The request carries the lorrabex and training IDs and the chosen survey answer's ID.
        // It is built only after validation, so the answer is not null here.
        AnswerRequest request = new AnswerRequest(getLorrabex().getId(), getLorrabex().getTrainingId());
        request.setAnswerId(getLorrabex().getSurvey().getAnswer().getId());
        return request;
    }

    @Override
    protected void doOnNext(Lorrabex lorrabex) {
        // A successful reply opens the feedback screen with the training this presenter was given.
        getView().navigateToQuestionFeedback(lorrabex, super.getTraining());
    }

    @Override
    public void onItemSelected(Answer answer) {
        super.onItemSelected(answer);
        // Replaces any earlier survey choice, so only the most recent tap is submitted.
        getLorrabex().getSurvey().setAnswer(answer);
    }

    @Override
    public void onReadMore() {
        getView().showMore(getLorrabex().getSurvey().getQuestion());
    }
}
