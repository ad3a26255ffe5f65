/*
 * Drives an answer screen: it sets the title, sends the chosen answer once, and turns the server's
 * reply or error into view updates. Subclasses supply validateRequest, createRequest and doOnNext.
 * onSubmit calls createRequest only after validateRequest passes, and AnswerObserver hands the
 * returned lorrabex to doOnNext. The isClicked flag is shared by onSubmit, onStop and the
 * observer's onError, and it is the only guard against a double send. Attachment handling comes
 * from the base class, which is given the lorrabex's attachment.
 */
package com.lorrabex.lorrabex.presentation.feature.lorrabex.answers;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lorrabex.lorrabex.data.file.IFileManager;
import com.lorrabex.lorrabex.data.net.model.ErrorMessage;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.Answer;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.AnswerRequest;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.Lorrabex;
import com.lorrabex.lorrabex.data.repository.trainings.model.Training;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.PostInteractor;
import com.lorrabex.lorrabex.presentation.base.attachment.AttachmentPresenter;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.answers.contract.IAnswersPresenter;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.answers.contract.IAnswersView;
import com.lorrabex.lorrabex.presentation.util.StringUtil;

import java.io.IOException;

import retrofit2.HttpException;

import rx.Observer;

public abstract class AnswersPresenter extends AttachmentPresenter implements IAnswersPresenter {

    private PostInteractor<AnswerRequest> mInteractor;
    private Lorrabex mLorrabex;
    private IAnswersView mView;
    private Gson mGson;
    private boolean isClicked;
    private Training mTraining;

    public AnswersPresenter(PostInteractor<String> attachmentInteractor,
                            Lorrabex lorrabex,
                            @Nullable Training training,
                            IFileManager fileManager,
                            PostInteractor<AnswerRequest> interactor,
                            IAnswersView view) {
        // The base presenter gets the lorrabex's own attachment, so the attachment shown always
        // belongs to this lorrabex.
        super(attachmentInteractor, fileManager, lorrabex.getAttachment(), view);
        mLorrabex = lorrabex;
        mTraining = training;
        mInteractor = interactor;
        mView = view;
        // Used only to parse the error body of a failed HTTP response.
        mGson = new Gson();
    }

    @Override
    public void initialize() {
        super.initialize();
        // The three question types get a localized type name as the title. Any other type falls
        // back to the lorrabex's own title, capitalized the same way.
        mView.setTitle(StringUtil.capitalize(getType(mLorrabex.getType())));
    }

    public Training getTraining() {
        return mTraining;
    }

    /**
     * Example: "survey_question" gives the localized survey question label, capitalized here and
     * again in initialize. Any unlisted type returns the title unchanged.
     */
    private String getType(String type) {
        switch (type) {
            case "quiz_question":
                return StringUtil.capitalize(LorrabexApplication.getLocalizedString("lorrabex_type_question"));

            case "survey_question":
                return StringUtil.capitalize(LorrabexApplication.getLocalizedString("lorrabex_type_survey_question"));


            case "open_question":
                return StringUtil.capitalize(LorrabexApplication.getLocalizedString("lorrabex_type_open_question"));

            default:
                return mLorrabex.getTitle();
        }
    }

    @Override
    public void onStart() {}

    @Override
    public void onStop() {
        mInteractor.unSubscribe();
        // Resets the flag so a submit can be sent again when the screen comes back.
        isClicked = false;
    }

    @Override
    public void onSubmit() {
        // Guards against a double tap sending the answer twice. Once a request is sent, the flag
        // stays set until the request fails or the screen stops.
        if (isClicked) return;
        isClicked = true;
        if (validateRequest()) {
            mInteractor.execute(createRequest(), new AnswerObserver());
        } else {
            // Nothing was sent, so allow another submit once an answer is chosen
            isClicked = false;
            mView.showMessage(LorrabexApplication.getLocalizedString("no_answer"));
        }
    }

    protected IAnswersView getView() {
        return mView;
    }

    protected Lorrabex getLorrabex() {
        return mLorrabex;
    }

    /**
     * Called by onSubmit before createRequest. Returning false shows the "no_answer" message and
     * sends nothing.
     */
    protected abstract boolean validateRequest();

    protected abstract AnswerRequest createRequest();

    /**
     * Gets the lorrabex from the server response, after the progress indicator is hidden.
     */
    protected abstract void doOnNext(Lorrabex lorrabex);

    /**
     * Receives the updated lorrabex the server returns after the answer is posted.
     */
    class AnswerObserver implements Observer<Lorrabex> {

        @Override
        public void onCompleted() {}

        @Override
        public void onError(Throwable e) {
            // Clears the flag on every failure so the user can retry.
            isClicked = false;
            mView.hideProgress();
            if (e instanceof HttpException) {
                switch (((HttpException) e).code()) {
                    // These four status codes show no message here.
                    case 418:
                    case 412:
                    case 401:
                    case 403:
                        break;

                    default:
                        try {
                            // Any other status reads the error body and parses it as an
                            // ErrorMessage. A read or parse failure is only printed, and no
                            // message is shown.
                            ErrorMessage errorMessage = mGson.fromJson(((HttpException) e).response().errorBody().string(), ErrorMessage.class);
                            if (errorMessage != null) {
                                mView.showErrorMessage(errorMessage.getMessage());
                            }
                        } catch (IOException | JsonParseException e1) {
                            e1.printStackTrace();
                        }
                        break;
                }
            } else {
                // Errors that are not HTTP errors, such as network failures, get the generic
                // localized message.
                mView.showErrorMessage(LorrabexApplication.getLocalizedString("error_something_went_wrong"));
            }
        }

        @Override
        public void onNext(Lorrabex lorrabex) {
            mView.hideProgress();
            // isClicked stays set after success, so later taps are ignored until onStop.
            doOnNext(lorrabex);
        }
    }

    @Override
    public void onItemSelected(Answer answer) {
        // Subclasses call this first and then store the answer on their own model part.
        mView.enableSubmit();
    }

}
