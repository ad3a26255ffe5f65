package com.lorrabex.lorrabex.presentation.feature.lorrabex.answers;

import com.lorrabex.lorrabex.data.file.IFileManager;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.Answer;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.AnswerRequest;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.Lorrabex;
import com.lorrabex.lorrabex.data.repository.trainings.model.Training;
import com.lorrabex.lorrabex.presentation.base.PostInteractor;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.answers.contract.IAnswersView;

/**
 * Presenter for quiz questions. The chosen answer is stored on the lorrabex's quiz, and both
 * validation and the request read it from there.
 */
public class QuizAnswersPresenter extends AnswersPresenter {

    public QuizAnswersPresenter(PostInteractor<String> attachmentInteractor, Lorrabex lorrabex,
                                Training training, IFileManager fileManager, PostInteractor<AnswerRequest> interactor,
                                IAnswersView view) {
        super(attachmentInteractor, lorrabex, training, fileManager, interactor, view);
    }

    @Override
    protected boolean validateRequest() {
        // Submit passes only after onItemSelected has stored an answer.
        return getLorrabex().getQuiz().getAnswer() != null;
    }

    @Override
    public void initialize() {
        super.initialize();
        getView().setItems(getLorrabex().getQuiz().getAnswers());
        getView().setQuestion(getLorrabex().getQuiz().getQuestion());
    }

    @Override
    protected AnswerRequest createRequest() {
        // The request combines the lorrabex and training IDs with the chosen answer's ID. It is
        // only built after validateRequest has passed.
        AnswerRequest request = new AnswerRequest(getLorrabex().getId(), getLorrabex().getTrainingId());
        request.setAnswerId(getLorrabex().getQuiz().getAnswer().getId());
        return request;
    }

    @Override
    public void onReadMore() {
        getView().showMore(getLorrabex().getQuiz().getQuestion());
    }

    @Override
    protected void doOnNext(Lorrabex lorrabex) {
        // A successful reply opens the feedback screen with the same training that was passed in.
        getView().navigateToQuestionFeedback(lorrabex, super.getTraining());
    }

    @Override
    public void onItemSelected(Answer answer) {
        super.onItemSelected(answer);
        // Replaces any earlier choice, so only the last selection is sent.
        getLorrabex().getQuiz().setAnswer(answer);
    }
}
