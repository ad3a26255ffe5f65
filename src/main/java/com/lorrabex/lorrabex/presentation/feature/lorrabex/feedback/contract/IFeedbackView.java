/*
 * Lists what a feedback presenter can ask of its screen. It can show the score, title, question
 * and answer texts, resource shortcodes and an explanation, and it can toggle submit. It can also
 * route to the next lorrabex, home, answers, dashboard or a read-more url.
 */
package com.lorrabex.lorrabex.presentation.feature.lorrabex.feedback.contract;

import com.lorrabex.lorrabex.data.repository.lorrabex.model.Lorrabex;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.ResourceShortCodeItem;
import com.lorrabex.lorrabex.data.repository.trainings.model.Training;
import com.lorrabex.lorrabex.presentation.base.BaseView;

import java.util.ArrayList;

/**
 * View contract for the feedback screen shown after a lorrabex answer.
 */
public interface IFeedbackView extends BaseView {

    /**
     * Receives the earned score together with the maximum score for the lorrabex.
     */
    void setScore(long score, long maxscore);

    void setTitle(String title);

    void setQuestion(String question);

    void showCorrectAnswer(String answer);

    void showQuizCorrectAnswer(String answer);

    void showAnswer(String answer);

    void showAnswerLabel();

    /**
     * The int travels with the shortcode list unchanged; this interface gives it no other meaning.
     */
    void setResourceShortCodes(ArrayList<ResourceShortCodeItem> resourceShortCodesList, int id);

    void setPattern();

    /**
     * disableSubmit and enableSubmit form a pair that switches whether submit can be used.
     */
    void disableSubmit();

    void enableSubmit();

    void navigateToNext(Lorrabex lorrabex);

    void navigateToHome();

    void hideButton();

    void hideScore();

    void navigateToAnswers(Lorrabex lorrabex, Training training);

    void navigateToDashboard(Lorrabex lorrabex);

    void showErrorMessage(String message);

    void showIncorrectAnswer(String answer);

    void showMore(String url);

    void showExplanation(String explanation);


}
