package com.lorrabex.lorrabex.presentation.feature.lorrabex.feedback;

import com.google.gson.Gson;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.Lorrabex;
import com.lorrabex.lorrabex.data.repository.trainings.model.Training;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.BrandingResources;
import com.lorrabex.lorrabex.presentation.base.PostInteractor;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.feedback.contract.IFeedbackPresenter;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.feedback.contract.IFeedbackView;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.resourceShortcodes.ResourceShortCodeDataHandler;
import com.lorrabex.lorrabex.presentation.util.StringUtil;

import retrofit2.HttpException;

import rx.Observer;

/**
 * Base presenter for the feedback screen shown after a lorrabex is answered. Subclasses call
 * initialize here first, then fill in the question-specific parts through getView and
 * getLorrabex.
 */
public abstract class FeedbackPresenter implements IFeedbackPresenter {

    private IFeedbackView mView;
    private Lorrabex mLorrabex;
    private PostInteractor<String> mInteractor;
    private Training mTraining;
    private Gson mGson;
    private ResourceShortCodeDataHandler mResourceShortCodeDataHandler;
    private BrandingResources brandingResources;

    private boolean isClicked;

    public FeedbackPresenter(PostInteractor<String> interactor, final Lorrabex lorrabex, final Training training, IFeedbackView view) {
        mView = view;
        mInteractor = interactor;
        mLorrabex = lorrabex;
        mTraining = training;

        mGson = new Gson();
    }

    @Override
    public void initialize() {
        mView.setTitle(StringUtil.capitalize(getType(mLorrabex.getType())));
        mView.setPattern();
        // The score shows only when points exist, a training is present and its type is exactly
        // "reinforcement". Anything else, including a null training, hides it.
        if (mLorrabex.getPoints() != null && mTraining != null && mTraining.getType().equals("reinforcement")) {
            mView.setScore(mLorrabex.getPoints().getPoints(), mLorrabex.getPoints().getMaxPoints());
        } else {
            mView.hideScore();
        }

    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
        // Drops the pending submit subscription so a late result is not delivered to a stopped
        // view; the dropped request can then be sent again.
        mInteractor.unSubscribe();
        isClicked = false;
        mView.enableSubmit();
    }

    private String getType(String type) {
        // A null type throws NullPointerException in this switch. Any type not listed falls back
        // to the lorrabex's own title.
        switch (type) {
            case "quiz_question":
                return LorrabexApplication.getLocalizedString("lorrabex_type_question");
            case "survey_question":
                return LorrabexApplication.getLocalizedString("lorrabex_type_survey_question");
            case "open_question":
                return LorrabexApplication.getLocalizedString("lorrabex_type_open_question");
        }
		return mLorrabex.getTitle();
    }

    @Override
    public void onContinue() {
        // Only the first tap sends the request. Later taps are ignored until a failed request or
        // a stop clears the flag.
        if (isClicked) return;
        isClicked = true;
        mView.disableSubmit();
        // The POST id is the training id as a string, not the lorrabex id.
        mInteractor.execute(String.valueOf(mLorrabex.getTrainingId()), new LorrabexObserver());
    }

    protected Lorrabex getLorrabex() {
        return mLorrabex;
    }

    protected IFeedbackView getView() {
        return mView;
    }

    private class LorrabexObserver implements Observer<Lorrabex> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            if (e instanceof HttpException) {
                HttpException exception = (HttpException) e;

                // These codes return before the final enableSubmit, so the submit button stays
                // disabled.
                switch (exception.code()) {
                    // These codes are silently ignored
                    case 412:
                    case 418:
                    case 401:
                    case 403:
                        return;
                    // A 400 still leaves the screen. It sends an empty lorrabex that carries
                    // only the answered one as its updated lorrabex.
                    case 400:
                        Lorrabex lorrabex = new Lorrabex();
                        lorrabex.setUpdatedLorrabex(mLorrabex);
                        getView().navigateToDashboard(lorrabex);
                        getView().enableSubmit();
                        break;
                    default:
                        getView().showErrorMessage(LorrabexApplication.getLocalizedString("error_something_went_wrong"));
                        break;
                }
            } else {
                getView().showErrorMessage(LorrabexApplication.getLocalizedString("error_something_went_wrong"));
            }

            isClicked = false;
            getView().enableSubmit();
        }

        @Override
        public void onNext(Lorrabex lorrabex) {
            mView.enableSubmit();
            // The returned lorrabex gets the point animation flag and the answered lorrabex
            // attached before the dashboard receives it.
            lorrabex.setShowPointAnimation(true);
            lorrabex.setUpdatedLorrabex(mLorrabex);
            mView.navigateToDashboard(lorrabex);
        }
    }
}
