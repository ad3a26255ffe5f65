/*
 * Maps the assessment status of one lorrabex to intro-screen states and turns clicks on the
 * screen's button into requests. initialize picks a state from the status, and onToQuestionClick
 * picks an action from the same status. A not-started assessment posts a start request through the
 * assessment interactor, while an in-progress or completed one posts an answer request through the
 * answer interactor. The observer callbacks replace mLorrabex and set isAlreadyCompleted or
 * isCompleted, which change the texts and the click that follow. onStop unsubscribes both
 * interactors.
 */
package com.lorrabex.lorrabex.presentation.feature.lorrabex.intro;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lorrabex.lorrabex.data.net.model.ErrorMessage;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.AnswerRequest;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.Lorrabex;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.LorrabexRequest;
import com.lorrabex.lorrabex.data.repository.trainings.model.Training;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.PostInteractor;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.intro.contract.ILorrabexIntroPresenter;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.intro.contract.ILorrabexIntroView;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.resourceShortcodes.ResourceShortCodeDataHandler;

import java.io.IOException;

import retrofit2.HttpException;

import rx.Observer;

/**
 * Drives the intro screen of an assessment lorrabex from its assessment status: "not_started",
 * "in_progress" or "completed".
 */
public class AssessmentPresenter implements ILorrabexIntroPresenter {

    private ILorrabexIntroView mView;
    /**
     * Replaced by each successful response, so status checks after a response read the returned
     * lorrabex.
     */
    private Lorrabex mLorrabex;
    /**
     * Parses HTTP error bodies into ErrorMessage in both observers.
     */
    private Gson mGson;
    private PostInteractor<AnswerRequest> mLorrabexInteractor;
    private PostInteractor<LorrabexRequest> mAssessmentInteractor;
    /**
     * Guards the start request: set once it is posted, and cleared by onError and onNext of
     * AssessmentObserver.
     */
    private boolean isRequestSent;
    private ResourceShortCodeDataHandler mResourceShortCodeDataHandler;
    /**
     * Set only when the start request comes back already completed; onStartedState then shows the
     * autocompleted text instead of the in-progress text.
     */
    private boolean isAlreadyCompleted;
    /**
     * Set only after an answer request succeeds; with status "completed" it turns later clicks
     * from resending the answer into opening programs.
     */
    private boolean isCompleted;
    private Training mTraining;

    public AssessmentPresenter(Lorrabex lorrabex, Training training, ILorrabexIntroView view,
                               PostInteractor<LorrabexRequest> assessmentInteractor,
                               PostInteractor<AnswerRequest> lorrabexInteractor) {
        mLorrabex = lorrabex;
        mLorrabexInteractor = lorrabexInteractor;
        mView = view;
        mGson = new Gson();
        mAssessmentInteractor = assessmentInteractor;
        mResourceShortCodeDataHandler = new ResourceShortCodeDataHandler();
        mTraining =  training;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void initialize() {
        // A status other than these three matches no case, and nothing on the screen is set.
        switch (mLorrabex.getAssessment().getStatus()) {
            case "not_started":
                onPendingState();
                break;
            // In progress shows the same screen as completed, but with the button disabled.
            case "in_progress":
                onStartedState();
                mView.enableButton(false);
                break;
            case "completed":
                onStartedState();
                mView.enableButton(true);
                break;
        }
    }

    private void onPendingState() {
        // setDescription still runs below even when shortcodes later hide the introduction view.
        mView.showAssessment(true);
        mView.setDescription(mLorrabex.getIntroduction());
        // Introductions holding shortcodes are shown through the shortcode layout, which also
        // needs the training id.
        if (mResourceShortCodeDataHandler.hasShortcodes(mLorrabex.getIntroduction()))
        {
            mView.displayIntroduction(false);
            mView.displayResourceShortCodes(true);
            mView.setResourceShortCodes(mResourceShortCodeDataHandler
                    .updateWithResourceShortCodes(mLorrabex
                            .getIntroduction()), mTraining.getId());
        }
        mView.setAssessmentLogo(mLorrabex.getAssessment().getLogo());
        mView.setAssessmentInfo();
        mView.setTitle(mLorrabex.getTitle());
        mView.setButtonText(LorrabexApplication.getLocalizedString("assessment_start").toUpperCase());
    }

    private void onStartedState() {
        mView.displayIntroduction(true);
        mView.displayResourceShortCodes(false);
        mView.showAssessment(false);
        mView.setTitle(mLorrabex.getTitle());
        mView.setButtonText(LorrabexApplication.getLocalizedString("continue").toUpperCase());
        if (isAlreadyCompleted) {
            mView.setDescription(LorrabexApplication.getLocalizedString("assessment_autocompleted_text"));
        } else {
            mView.setDescription(LorrabexApplication.getLocalizedString("assessment_in_progress_text"));
        }
    }

    /**
     * Reached only from LorrabexObserver.onNext. It lists the assessment's trainings as programs
     * and replaces the introduction with the completed text.
     */
    private void onCompletedState() {
        mView.setButtonText(LorrabexApplication.getLocalizedString("next_lorrabex_complete").toUpperCase());
        mView.displayResourceShortCodes(false);
        mView.setTitle(mLorrabex.getTitle());
        mView.setPrograms(mLorrabex.getAssessment().getTrainings());
        mView.setCompletedText( LorrabexApplication.getLocalizedString("assessment_completed_text"));
    }

    @Override
    public void onStop() {
        // Either interactor may still have a request pending when the screen stops, so both are
        // unsubscribed.
        mLorrabexInteractor.unSubscribe();
        mAssessmentInteractor.unSubscribe();
    }

    @Override
    public void onToQuestionClick() {
        switch (mLorrabex.getAssessment().getStatus()) {
            case "not_started":
                onPendingAction();
                break;
            case "in_progress":
                onStartedAction();
                break;
            case "completed":
                // The first click on a completed assessment sends the answer request. Only after
                // LorrabexObserver sets isCompleted does a later click open programs.
                if (isCompleted) {
                    onCompletedAction();
                } else {
                    onStartedAction();
                }
                break;
        }
    }

    private void onPendingAction() {
        if (!isRequestSent) {
            // The id is a string and is parsed to a long here, so "42" is sent as 42; a
            // non-numeric id throws NumberFormatException.
            mAssessmentInteractor.execute(new LorrabexRequest(mLorrabex.getTrainingId(),
                    Long.parseLong(mLorrabex.getId())), new AssessmentObserver());
            // Set after execute, so further clicks before a response post nothing.
            isRequestSent = true;
        }
    }

    private class AssessmentObserver implements Observer<Lorrabex> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            // Cleared first so the user can press start again after a failure.
            isRequestSent = false;
            if (e instanceof HttpException) {
                try {
                    HttpException httpException = (HttpException) e;
                    // The error body is read as text; a parse result of null shows no message at
                    // all.
                    String response = httpException.response().errorBody().string();
                    ErrorMessage errorMessage = mGson.fromJson(response, ErrorMessage.class);
                    if (errorMessage != null) {
                        mView.showErrorMessage(errorMessage.getMessage());
                    }
                } catch (IOException | JsonParseException e1) {
                    e1.printStackTrace();
                    mView.showErrorMessage(LorrabexApplication.getLocalizedString("error_something_went_wrong"));
                }
            } else {
                mView.showErrorMessage(LorrabexApplication.getLocalizedString("error_something_went_wrong"));
            }
        }

        @Override
        public void onNext(Lorrabex lorrabex) {
            isRequestSent = false;
            // If the server reports the assessment already completed, the presenter adopts the
            // returned lorrabex and reruns initialize. That takes the completed branch, shows the
            // autocompleted text and enables the button. Any other status sends the user to the
            // dashboard.
            if (lorrabex.getAssessment().getStatus().equals("completed")) {
                mLorrabex = lorrabex;
                isAlreadyCompleted = true;
                initialize();
            } else {
                mView.navigateToDashboard();
            }
        }
    }


    private void onStartedAction() {
        // Unlike the start request, this one passes the id as a string and has no in-flight flag.
        mLorrabexInteractor.execute(new AnswerRequest(mLorrabex.getId(),
                mLorrabex.getTrainingId()), new LorrabexObserver());
    }

    private class LorrabexObserver implements Observer<Lorrabex> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            // Errors are shown as in AssessmentObserver, but isCompleted stays false, so the next
            // click sends the answer request again.
            if (e instanceof HttpException) {
                HttpException httpException = (HttpException) e;
                try {
                    String response = httpException.response().errorBody().string();
                    ErrorMessage errorMessage = mGson.fromJson(response, ErrorMessage.class);
                    if (errorMessage != null) {
                        mView.showErrorMessage(errorMessage.getMessage());
                    }
                } catch (IOException | JsonParseException exception) {
                    exception.printStackTrace();
                    mView.showErrorMessage(LorrabexApplication.getLocalizedString("error_something_went_wrong"));
                }
            } else {
                mView.showErrorMessage(LorrabexApplication.getLocalizedString("error_something_went_wrong"));
            }
        }

        @Override
        public void onNext(Lorrabex lorrabex) {
            // Keeps the returned lorrabex and marks completion, so the next click on a
            // "completed" status navigates to programs.
            mLorrabex = lorrabex;
            isCompleted = true;
            onCompletedState();

        }
    }

    private void onCompletedAction() {
        mView.navigateToPrograms();
    }
}
