/*
 * Fills the feedback screen for an open question after the base title and score setup. It shows
 * the stored answer as the correct one, then the question, the feedback text and any resource
 * shortcodes found in that feedback. Read more expands the question text.
 */
package com.lorrabex.lorrabex.presentation.feature.lorrabex.feedback;

import com.lorrabex.lorrabex.data.repository.lorrabex.model.Lorrabex;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.OpenQuestion;
import com.lorrabex.lorrabex.data.repository.trainings.model.Training;
import com.lorrabex.lorrabex.presentation.base.PostInteractor;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.feedback.contract.IFeedbackView;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.resourceShortcodes.ResourceShortCodeDataHandler;

public class OpenQuestionPresenter extends FeedbackPresenter {
    /**
     * The training is kept here because the base class field is private. A null training only
     * skips the shortcodes.
     */
    private Training mTraining;

    OpenQuestionPresenter(PostInteractor<String> interactor, final Lorrabex lorrabex, final Training training, IFeedbackView view) {
        super(interactor, lorrabex, training, view);
        mTraining = training;
    }

    @Override
    public void initialize() {
        super.initialize();
        // The lorrabex must carry an open question with an answer, or the lines below throw
        // NullPointerException.
        OpenQuestion question = getLorrabex().getOpenQuestion();
        /*
          Show label indicating answer is shown.
         */

        getView().showAnswerLabel();
        getView().showCorrectAnswer(question.getAnswer().getText());
        getView().setQuestion(question.getQuestion());
        getView().showExplanation(question.getFeedback());
        setResourceShortcodes(question);
    }

    private void setResourceShortcodes(OpenQuestion question) {
        ResourceShortCodeDataHandler resourceShortCodeDataHandler = new ResourceShortCodeDataHandler();

        // Shortcodes come from the feedback text. They are only passed when a training exists,
        // since its id goes to the view with them.
        if (resourceShortCodeDataHandler.hasShortcodes(question.getFeedback()) && mTraining != null) {
            getView()
                    .setResourceShortCodes(resourceShortCodeDataHandler
                            .updateWithResourceShortCodes(question.getFeedback()), mTraining.getId());
        }
    }

    @Override
    public void onReadMore() {
        getView().showMore(getLorrabex().getOpenQuestion().getQuestion());
    }
}
