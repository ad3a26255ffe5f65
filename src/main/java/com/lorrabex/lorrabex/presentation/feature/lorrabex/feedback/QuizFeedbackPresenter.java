/*
 * Fills the feedback screen for a quiz question after the base setup. It shows the explanation,
 * the question and any explanation shortcodes, then shows the answer as right or wrong. Read more
 * expands the stored quiz question.
 */
package com.lorrabex.lorrabex.presentation.feature.lorrabex.feedback;

import com.lorrabex.lorrabex.data.repository.lorrabex.model.Lorrabex;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.Quiz;
import com.lorrabex.lorrabex.data.repository.trainings.model.Training;
import com.lorrabex.lorrabex.presentation.base.PostInteractor;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.feedback.contract.IFeedbackView;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.resourceShortcodes.ResourceShortCodeDataHandler;

public class QuizFeedbackPresenter extends FeedbackPresenter {

    /**
     * This is set only in initialize, so onReadMore called before it throws NullPointerException.
     */
    Quiz quizQuestion;
    Training mTraining;


    QuizFeedbackPresenter(PostInteractor<String> interactor, final Lorrabex lorrabex, final Training training, IFeedbackView view) {
        super(interactor, lorrabex, training, view);
        this.mTraining = training;
    }

    @Override
    public void initialize() {
        super.initialize();

        quizQuestion = getLorrabex().getQuiz();

        getView().showExplanation(quizQuestion.getExplanation());
        getView().setQuestion(quizQuestion.getQuestion());
        setResourceShortcodes(quizQuestion);

        // A correct answer makes one call that shows the chosen text as correct. A wrong answer
        // shows the chosen text as incorrect and also the quiz's correct answer, so
        // getCorrectAnswer must be non-null only in that case.
        if (quizQuestion.getAnswer().isCorrect()) {
            onCorrectAnswer();
        } else {
            onIncorrectAnswer();
        }
    }

    private void setResourceShortcodes(Quiz question) {
        ResourceShortCodeDataHandler resourceShortCodeDataHandler = new ResourceShortCodeDataHandler();

        // Shortcodes are taken from the explanation, and only when a training is present to supply
        // its id.
        if (resourceShortCodeDataHandler.hasShortcodes(question.getExplanation()) && mTraining != null) {
            getView()
                    .setResourceShortCodes(resourceShortCodeDataHandler
                            .updateWithResourceShortCodes(question.getExplanation()), mTraining.getId());
        }
    }

    private void onIncorrectAnswer() {
        getView().showIncorrectAnswer(quizQuestion.getAnswer().getText());
        getView().showCorrectAnswer(quizQuestion.getCorrectAnswer().getText());
    }

    private void onCorrectAnswer() {
        getView().showQuizCorrectAnswer(quizQuestion.getAnswer().getText());
    }

    @Override
    public void onReadMore() {
        getView().showMore(quizQuestion.getQuestion());
    }
}
