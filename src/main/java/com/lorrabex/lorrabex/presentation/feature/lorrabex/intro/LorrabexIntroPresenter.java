package com.lorrabex.lorrabex.presentation.feature.lorrabex.intro;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorrabex.lorrabex.data.file.IFileManager;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.AnswerRequest;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.Lorrabex;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.LorrabexRequest;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.NextLorrabexInfo;
import com.lorrabex.lorrabex.data.repository.program.model.Program;
import com.lorrabex.lorrabex.data.repository.trainings.model.Training;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.PostInteractor;
import com.lorrabex.lorrabex.presentation.base.attachment.AttachmentPresenter;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.intro.contract.ILorrabexIntroPresenter;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.intro.contract.ILorrabexIntroView;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.resourceShortcodes.ResourceShortCodeDataHandler;
import com.lorrabex.lorrabex.presentation.util.StringUtil;

import retrofit2.HttpException;

import rx.Observer;

/**
 * Shows a lorrabex's introduction. On the button press it either marks a plain lorrabex done
 * or loads its question.
 */
public class LorrabexIntroPresenter extends AttachmentPresenter implements ILorrabexIntroPresenter {

    private Lorrabex mLorrabex;
    private boolean isClicked;
    private boolean mNextLorrabexPending;
    private PostInteractor<LorrabexRequest> mQuestionInteractor;
    private PostInteractor<AnswerRequest> mPlainInteractor;
    private PostInteractor mProvideNextLorrabexInteractor;
    private ResourceShortCodeDataHandler mResourceShortCodeDataHandler;
    private ILorrabexIntroView mView;
    private Training mTraining;
    private Program mProgram;

    LorrabexIntroPresenter(PostInteractor<String> interactor,
                             PostInteractor<LorrabexRequest> QuestionInteractor,
                             PostInteractor<AnswerRequest> lorrabexInteractor,
                             PostInteractor nextLorrabexInteractor,
                             ILorrabexIntroView view,
                             Lorrabex lorrabex, Training training, Program Program, IFileManager fileManager) {
        // The attachment is read from the lorrabex, so a null lorrabex fails here.
        super(interactor, fileManager, lorrabex.getAttachment(), view);
        mView = view;
        mLorrabex = lorrabex;
        mTraining = training;
        mProgram = Program;
        mQuestionInteractor = QuestionInteractor;
        mPlainInteractor = lorrabexInteractor;
        mProvideNextLorrabexInteractor = nextLorrabexInteractor;
        mResourceShortCodeDataHandler = new ResourceShortCodeDataHandler();
    }

    @Override
    public void onStart() {
        if(mNextLorrabexPending) {
            mProvideNextLorrabexInteractor.execute(new AnswerRequest(mLorrabex.getId(), mLorrabex.getTrainingId()),
                                                        new NextLorrabexObserver());
        }
    }

    @Override
    public void initialize(){
        super.initialize();
        String description = mLorrabex.getIntroduction();
        mView.displayIntroduction(true);
        mView.setDescription(description);

        // If the introduction has resource short codes, the plain text is hidden and the short
        // codes are shown instead, keyed to the training id.
        if(mResourceShortCodeDataHandler.hasShortcodes(description)) {
            mView.displayIntroduction(false);
            mView.displayResourceShortCodes(true);
            mView.setResourceShortCodes(mResourceShortCodeDataHandler.updateWithResourceShortCodes(mLorrabex.getIntroduction()),mTraining.getId());
        }

        mView.setTitle(StringUtil.capitalize(getType(mLorrabex.getType())));
        // Zero means no resource category. Only a non-zero id is stored in preferences.
        if(mLorrabex.getResourceCategoryId() != 0) {
            SharedPreferences preferences = LorrabexApplication.getInstance().getSharedPreferences("lorrabex_preferences", Context.MODE_PRIVATE);
            preferences.edit().putInt("extra_resource_category_id", mLorrabex.getResourceCategoryId()).apply();
        }
        if(isPlain(mLorrabex.getType())) {
            mView.setButtonText(LorrabexApplication.getLocalizedString("next_lorrabex_complete").toUpperCase());
        }

        // A lorrabex that is not new hides the button. A score shows only for a reinforcement
        // training that has points; otherwise the score is hidden.
        if(!mLorrabex.isNew()) {
            mView.hideButton();
            if(mLorrabex.getPoints() != null){
                if(mTraining != null && mTraining.getType().equals("reinforcement")) {
                    mView.setScore(mLorrabex.getPoints().getPoints(), mLorrabex.getPoints().getMaxPoints());
                } else {
                    mView.hideScore();
                }
            } else {
                mView.hideScore();
            }
        }

        if(!isPlain(mLorrabex.getType()) && !mLorrabex.isNew()) {
            mView.setButtonText(LorrabexApplication.getLocalizedString("to_question").toUpperCase());
        }
    }

    /**
     * Any type other than the three question types counts as plain, including unknown ones.
     */
    private boolean isPlain(String type){
        return !(type.equals("open_question") ||
                    type.equals("survey_question") ||
                    type.equals("quiz_question"));
    }
    /**
     * Question types map to a localized type label. Any other type falls back to the lorrabex's
     * title.
     */
    private String getType(String type){
        switch (type){
            case "quiz_question":
                return LorrabexApplication.getLocalizedString("lorrabex_type_question");
            case "survey_question":
                return LorrabexApplication.getLocalizedString("lorrabex_type_survey_question");
            case "open_question":
                return LorrabexApplication.getLocalizedString("lorrabex_type_open_question");
        }
        return mLorrabex.getTitle();
    }

    /**
     * The answer, question and next-lorrabex requests are unsubscribed here. A pending
     * next-lorrabex request is sent again on start; otherwise the button can be pressed again.
     */
    @Override
    public void onStop() {
        mPlainInteractor.unSubscribe();
        mQuestionInteractor.unSubscribe();
        mProvideNextLorrabexInteractor.unSubscribe();
        if(!mNextLorrabexPending) {
            isClicked = false;
            mView.hideProgress();
            mView.enableSubmit();
        }
    }

    @Override
    public void onToQuestionClick() {
        // isClicked blocks repeated presses until an observer resets it on completion or error,
        // or onStop resets it.
        if(isClicked) return;

        isClicked = true;
        mView.showProgress();
        // For a lorrabex that is not new, the press only navigates back, and isClicked stays
        // set until onStop.
        if(!mLorrabex.isNew()) {
            mView.navigateBack(null);
            return;
        }
        if(isPlain(mLorrabex.getType())) {
            mView.disableSubmit();
            mPlainInteractor.execute(new AnswerRequest(mLorrabex.getId(), mLorrabex.getTrainingId()),
                    new PlainObserver());
        } else {
            mView.disableSubmit();
            // The id is parsed as a long, so a non-numeric id throws NumberFormatException before
            // any request is sent.
            mQuestionInteractor.execute(new LorrabexRequest(mLorrabex.getTrainingId(),
                            Long.parseLong(mLorrabex.getId()))
                    , new LorrabexObserver());
        }

    }

    /**
     * Loads the question for this lorrabex and, on success, navigates to it with the training
     * and program.
     */
    private class LorrabexObserver implements Observer<Lorrabex> {

        @Override
        public void onCompleted() {
            isClicked = false;
        }

        @Override
        public void onError(Throwable e) {
            // On failure, submit is re-enabled and progress cleared so the user can press again.
            isClicked = false;
            mView.hideProgress();
            mView.enableSubmit();
            mView.showErrorMessage(LorrabexApplication.getLocalizedString("error_something_went_wrong"));
        }

        @Override
        public void onNext(Lorrabex lorrabex) {
            mView.navigateToQuestion(lorrabex, mTraining, mProgram);
            mView.enableSubmit();
            mView.hideProgress();
        }
    }

    /**
     * Handles the update-only request for a plain lorrabex.
     */
    private class PlainObserver implements Observer<Lorrabex> {

        @Override
        public void onCompleted() {
            isClicked = false;
        }

        @Override
        public void onError(Throwable e) {
            isClicked = false;
            mView.hideProgress();
            mView.enableSubmit();
            mView.showErrorMessage(LorrabexApplication.getLocalizedString("error_something_went_wrong"));
        }

        @Override
        public void onNext(Lorrabex answer) {
            mView.enableSubmit();
            // A result without an id triggers the next-lorrabex request, which leads to the
            // dashboard on success. A result with an id navigates back with it.
            if(answer.getId() == null) {
                mNextLorrabexPending = true;
                mProvideNextLorrabexInteractor.execute(new AnswerRequest(mLorrabex.getId(), mLorrabex.getTrainingId()),
                                                            new NextLorrabexObserver());
            } else {
                mView.navigateBack(answer);
            }

        }
    }

    /**
     * Handles the next-lorrabex request that follows a plain lorrabex.
     */
    private class NextLorrabexObserver implements Observer<NextLorrabexInfo> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            // Progress is hidden on any error. Non-HTTP errors show the error. The listed codes
            // show nothing. 400 goes to the dashboard and shows the error. Any other code only
            // shows the error.
            mNextLorrabexPending = false;
            mView.hideProgress();
            if(!(e instanceof HttpException)) {
                mView.showErrorMessage(LorrabexApplication.getLocalizedString("error_something_went_wrong"));
            }
            if(e instanceof HttpException) {

                HttpException error = (HttpException)e;
                switch (error.code()) {
                    case 412:
                    case 418:
                    case 401:
                    case 403:
                        break;
                    default:
                        if(((HttpException) e).code() == 400){
                            mView.navigateToDashboard();
                        }
                        mView.showErrorMessage(LorrabexApplication.getLocalizedString("error_something_went_wrong"));
                        break;
                }
            }
        }

        @Override
        public void onNext(NextLorrabexInfo info) {
            mNextLorrabexPending = false;
            mView.enableSubmit();
            mView.navigateToDashboard();
        }
    }
}
