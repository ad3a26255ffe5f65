/*
 * Drives the assessment switcher screen through three requests. initialize starts the assessment
 * through the lorrabex interactor; onSubmit sends the assessment's own id as the answer, takes the
 * first training from the returned assessment, then fetches the program list and tells the view to
 * navigate when a program's id equals the target program id. Two flags mark the start request and
 * the program lookup as outstanding: onStop cancels all three subscriptions and sets mStopped, and
 * the next onStart re-runs whichever flagged request had not finished. Submit stays disabled from
 * the tap until the answer fails or the program lookup ends.
 */
package com.lorrabex.lorrabex.presentation.feature.lorrabex.switcher;

import com.google.gson.Gson;
import com.lorrabex.lorrabex.data.model.Items;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.AnswerRequest;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.Lorrabex;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.LorrabexRequest;
import com.lorrabex.lorrabex.data.repository.program.model.Program;
import com.lorrabex.lorrabex.data.repository.trainings.model.Training;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.Interactor;
import com.lorrabex.lorrabex.presentation.base.PostInteractor;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.switcher.contract.IAssessmentSwitcher;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.switcher.contract.IAssessmentSwitcherPresenter;

import rx.Observer;

class AssessmentSwitcherPresenter implements IAssessmentSwitcherPresenter {

    IAssessmentSwitcher mView;
    Lorrabex mLorrabex;
    Training mTraining;
    Training mTrainingTo;

    PostInteractor<AnswerRequest> mInteractor;
    PostInteractor<LorrabexRequest> mLorrabexInteractor;

    Interactor mProgramInteractor;
    /**
     * Target program id as text, set from the answer response and matched against each listed
     * program.
     */
    String mProgramToId;

    Gson mGson;
    /**
     * Training id from the same response, passed to the view when navigating.
     */
    private String mTrainingToId;

    /**
     * True between onStop and the next onStart; only then are pending requests re-run.
     */
    private boolean mStopped;
    /**
     * Set by initialize and cleared when the start request completes or fails, so a cancelled
     * start is retried after a restart.
     */
    private boolean mAssessmentPending;
    /**
     * Set once an answer yields a target program and cleared when the program lookup ends either
     * way.
     */
    private boolean mProgramLookupPending;

    AssessmentSwitcherPresenter(Lorrabex lorrabex,
                                Training training,
                                IAssessmentSwitcher view,
                                PostInteractor<AnswerRequest> interactor,
                                PostInteractor<LorrabexRequest> lorrabexInteractor,
                                Interactor programInteractor) {
        mLorrabex = lorrabex;
        mTraining = training;
        mView = view;
        mInteractor = interactor;
        mLorrabexInteractor = lorrabexInteractor;
        mProgramInteractor = programInteractor;
        mGson = new Gson();
    }

    @Override
    public void initialize() {
        // The lorrabex id is a string parsed to a Long here, so a non-numeric id throws
        // NumberFormatException.
        mAssessmentPending = true;
        mLorrabexInteractor.execute(new LorrabexRequest(
                        mLorrabex.getTrainingId(),Long.valueOf(mLorrabex.getId())),
                new StartAssessmentObserver());
    }

    @Override
    public void onStart() {
        // Runs on every start, so the view is re-populated each time, not only the first.
        mView.initUi();
        mView.setIntroduction(mLorrabex.getIntroduction());
        mView.setTitle(mLorrabex.getTitle());
        // A first start does nothing more; after a stop, each request still flagged as pending is
        // issued again with a new observer.
        if (mStopped) {
            mStopped = false;
            if (mAssessmentPending) {
                initialize();
            }
            if (mProgramLookupPending) {
                mProgramInteractor.execute(new ProgramsObserver());
            }
        }
    }

    @Override
    public void onSubmit() {
        // Disabled first so a second tap cannot send another answer while this one is in flight;
        // the observers re-enable it.
        mView.disableSubmit();

        AnswerRequest answerRequest = createRequest();
        mInteractor.execute(answerRequest, new AnswerObserver());
    }

    private AnswerRequest createRequest() {
        AnswerRequest answerRequest = new AnswerRequest(mLorrabex.getId(), mLorrabex.getTrainingId());
        // The answer id is the assessment's id turned into text, e.g. an assessment id of 7
        // becomes "7".
        answerRequest.setAnswerId(String.valueOf(mLorrabex.getAssessment().getId()));

        return answerRequest;
    }

    @Override
    public void onStop() {
        // Cancels the pending requests when the screen stops.
        mInteractor.unSubscribe();
        mLorrabexInteractor.unSubscribe();
        mProgramInteractor.unSubscribe();
        // Marks the stop so the next onStart knows to resume flagged requests.
        mStopped = true;
    }

    class AnswerObserver implements Observer<Lorrabex> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            // On failure the card is made clickable again and a generic localized error is shown;
            // no program lookup happens.
            mView.hideProgress();
            mView.enableSubmit();
            mView.showMessage(LorrabexApplication.getLocalizedString("error_something_went_wrong"));
        }


        @Override
        public void onNext(Lorrabex lorrabex) {
            // Only the first training of the returned assessment is used; an empty list throws
            // from get(0).
            mTrainingToId = String.valueOf(lorrabex.getAssessment().getTrainings().get(0).getId());
            // The program id is compared as text below, e.g. a program id of 42 becomes "42".
            mProgramToId = String.valueOf(lorrabex.getAssessment().getTrainings().get(0).getProgramId());
            mProgramLookupPending = true;
            mProgramInteractor.execute(new ProgramsObserver());
        }
    }

    class ProgramsObserver implements Observer<Items<Program>> {

        @Override
        public void onCompleted() {
            // Completion and failure both clear the flag and re-enable submit, so the card becomes
            // clickable again even when no program matched.
            mProgramLookupPending = false;
            mView.enableSubmit();
        }

        @Override
        public void onError(Throwable e) {
            mProgramLookupPending = false;
            mView.enableSubmit();
        }

        @Override
        public void onNext(Items<Program> programItems) {
            for (Program p : programItems.getItems()) {
                // A match on the program id triggers navigation with the stored training id; each
                // matching entry navigates, and with no match the screen stays put.
                if(String.valueOf(p.getId()).equals(mProgramToId)) {
                    mView.navigateToModule(mProgramToId, mTrainingToId);
                }
            }
        }
    }

    class StartAssessmentObserver implements Observer<Lorrabex> {


        @Override
        public void onCompleted() {
            // The start response is not inspected; completion just clears the pending flag.
            mAssessmentPending = false;
        }

        @Override
        public void onError(Throwable e) {
            mAssessmentPending = false;
            // The exception's localized message is used as the key for a localized string.
            mView.showMessage(LorrabexApplication.getLocalizedString(e.getLocalizedMessage()));
        }


        @Override
        public void onNext(Lorrabex lorrabex) {
        }
    }
}
