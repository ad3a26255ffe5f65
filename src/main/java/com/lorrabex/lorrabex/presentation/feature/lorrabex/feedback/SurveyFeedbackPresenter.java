/*
 * Fills the feedback screen for a survey question after the base setup. Shortcodes from the
 * question text are set first, then the answer label, the given answer and the question. No answer
 * is judged right or wrong.
 */
package com.lorrabex.lorrabex.presentation.feature.lorrabex.feedback;

import com.lorrabex.lorrabex.data.repository.lorrabex.model.Lorrabex;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.Survey;
import com.lorrabex.lorrabex.data.repository.trainings.model.Training;
import com.lorrabex.lorrabex.presentation.base.PostInteractor;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.feedback.contract.IFeedbackView;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.resourceShortcodes.ResourceShortCodeDataHandler;

public class SurveyFeedbackPresenter extends FeedbackPresenter {
    private Training mTraining;

    SurveyFeedbackPresenter(PostInteractor<String> interactor, final Lorrabex lorrabex, final Training training, IFeedbackView view) {
        super(interactor, lorrabex, training, view);
        mTraining = training;
    }

    @Override
    public void initialize() {
        super.initialize();
        // Unlike the quiz and open question presenters, the shortcodes here come from the
        // question, not from an explanation or feedback text.
        setResourceShortcodes(getLorrabex().getSurvey());
        getView().showAnswerLabel();
        // The survey answer is reused as the shown "correct" answer under the answer label. A
        // survey without an answer throws here.
        getView().showCorrectAnswer(getLorrabex().getSurvey().getAnswer().getText());
        getView().setQuestion(getLorrabex().getSurvey().getQuestion());
    }

    private void setResourceShortcodes(Survey survey) {
        ResourceShortCodeDataHandler resourceShortCodeDataHandler = new ResourceShortCodeDataHandler();

        if (resourceShortCodeDataHandler.hasShortcodes(survey.getQuestion()) && mTraining != null) {
            getView()
                    .setResourceShortCodes(resourceShortCodeDataHandler
                            .updateWithResourceShortCodes(survey.getQuestion()), mTraining.getId());
        }
    }

    @Override
    public void onReadMore() {
        getView().showMore(getLorrabex().getSurvey().getQuestion());
    }
}
