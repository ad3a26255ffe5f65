/*
 * Drives the open-question answer screen. initialize pushes the training, the question text, a
 * localized title and the character limits to the view; later an answer comes back through
 * processAnswer and is stored on the lorrabex's open question. onSubmit posts that stored answer
 * through the post interactor, and the inner observer hides progress, moves to the feedback screen
 * on success, or shows a server or generic message on failure. The isClicked flag blocks duplicate
 * posts, and onStop unsubscribes and resets it. createAnswerRequest reads the stored answer's
 * text, so an answer must be set before a submit.
 */
package com.lorrabex.lorrabex.presentation.feature.lorrabex.answers.open;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lorrabex.lorrabex.data.file.IFileManager;
import com.lorrabex.lorrabex.data.net.model.ErrorMessage;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.Answer;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.AnswerRequest;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.Lorrabex;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.OpenQuestion;
import com.lorrabex.lorrabex.data.repository.trainings.model.Training;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.PostInteractor;
import com.lorrabex.lorrabex.presentation.base.attachment.AttachmentPresenter;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.answers.open.contract.IOpenAnswerPresenter;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.answers.open.contract.IOpenAnswerView;
import com.lorrabex.lorrabex.presentation.util.StringUtil;

import java.io.IOException;

import retrofit2.HttpException;

import rx.Observer;

class OpenAnswerPresenter extends AttachmentPresenter implements IOpenAnswerPresenter {
  private Lorrabex mLorrabex;
  private Training mTraining;
  private IOpenAnswerView mView;
  private PostInteractor<AnswerRequest> mPostInteractor;
  private Gson mGson;

  /**
   * True from the start of a submit until an invalid length, an error or onStop; a successful post
   * leaves it set, so only onStop clears it then.
   */
  private boolean isClicked;

  /**
   * The attachment interactor goes to the parent along with the lorrabex's attachment;
   * postInteractor only posts the answer.
   */
  OpenAnswerPresenter(PostInteractor<String> interactor,
                      Lorrabex lorrabex,
                      Training selectedTraining, IFileManager fileManager,
                      PostInteractor<AnswerRequest> postInteractor,
                      IOpenAnswerView view) {
    super(interactor, fileManager, lorrabex.getAttachment(), view);
    mLorrabex = lorrabex;
    mTraining = selectedTraining;
    mView = view;
    mPostInteractor = postInteractor;

    mGson = new Gson();
  }

  @Override
  public void onStart() {
  }

  @Override
  public void onStop() {
    // Dropping the subscription stops an in-flight result from reaching the view; clearing the
    // flag lets a submit work again when the screen returns.
    mPostInteractor.unSubscribe();
    isClicked = false;
  }

  @Override
  public void initialize() {
    // The parent's initialize runs first, before this screen's fields are sent to the view.
    super.initialize();
    OpenQuestion openQuestion = mLorrabex.getOpenQuestion();

    mView.setTraining(mTraining);
    mView.setQuestion(processQuestionString(mLorrabex.getOpenQuestion()));
    mView.setTitle(StringUtil.capitalize(LorrabexApplication.getLocalizedString("lorrabex_type_open_question")));
    // The counter limits come from the question's minimum and maximum answer length.
    mView.initCounter(openQuestion.getMinCharAnswer(), openQuestion.getMaxCharAnswer());
  }

  @Override
  public void onSubmit() {
    // Ignores repeated taps. The flag is set before the length check and is cleared when the
    // length is invalid, the post fails or the screen stops.
    if (isClicked) return;
    isClicked = true;
    if (mView.isCountValid()) {
      mPostInteractor.execute(createAnswerRequest(), new OpenAnswerObserver());
    } else {
      isClicked = false;
    }
  }

  @Override
  public void processAnswer(Answer answer) {
    // The answer is stored even when it is null or empty. In that case the view keeps its previous
    // text and counter, because only non-empty text reaches it.
    mLorrabex.getOpenQuestion().setAnswer(answer);
    if (answer != null && answer.getText() != null && !answer.getText().isEmpty()) {
      mView.setAnswer(answer.getText());
      mView.updateCounter(answer.getText().length());
      // Submit is enabled by the view's length check, which runs after the counter has been given
      // the new length.
      mView.enableSubmit(mView.isCountValid());
    }
  }

  @Override
  public void navigateToAnswerInputScreen() {
    mView.navigateToAnswerInputScreen(mLorrabex.getOpenQuestion());
  }

  @Override
  public void onReadMore() {
    mView.showMore(mLorrabex.getOpenQuestion().getQuestion());
  }

  private AnswerRequest createAnswerRequest() {
    // The ids come from the lorrabex itself, not from mTraining.
    AnswerRequest answerRequest = new AnswerRequest(mLorrabex.getId(), mLorrabex.getTrainingId());
    answerRequest.setAnswer(mLorrabex.getOpenQuestion().getAnswer().getText());
    return answerRequest;
  }

  /**
   * Returns the question text unchanged.
   */
  private String processQuestionString(@NonNull OpenQuestion question) {
    return question.getQuestion();
  }

  private class OpenAnswerObserver implements Observer<Lorrabex> {

    @Override
    public void onCompleted() {
      mView.hideProgress();
    }

    @Override
    public void onError(Throwable e) {
      // Progress is hidden and the flag is cleared before any branch, so the user can retry after
      // every kind of error.
      mView.hideProgress();
      isClicked = false;
      if (e instanceof HttpException) {
        int errorCode = ((HttpException) e).code();
        // These four status codes return without a message; for example, a 403 shows nothing here.
        if (errorCode == 412 || errorCode == 418 || errorCode == 401 || errorCode ==403) {
          return;
        }

        ErrorMessage errorMessage;
        try {
          // Other HTTP errors have their body parsed as ErrorMessage JSON; a body that parses to
          // null, such as an empty one, shows nothing.
          errorMessage = mGson.fromJson(
                  ((HttpException) e).response().errorBody().string(),
                  ErrorMessage.class);
          if (errorMessage != null) {
            mView.showErrorMessage(errorMessage.getMessage());
          }
        } catch (IOException | JsonParseException exception) {
          exception.printStackTrace();
          mView.showErrorMessage(LorrabexApplication.getLocalizedString("error_something_went_wrong"));
        }

        return;
      }
      // Errors that are not HTTP errors, such as network failures, get the generic message.
      mView.showErrorMessage(LorrabexApplication.getLocalizedString("error_something_went_wrong"));
    }

    @Override
    public void onNext(Lorrabex lorrabex) {
      // The screen navigates before progress is hidden; isClicked stays true after success.
      mView.navigateToFeedbackScreen(lorrabex);
      mView.hideProgress();
    }
  }
}
