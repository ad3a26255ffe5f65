/*
 * Handles program registration by code: it tracks the code typed, keeps the register button
 * enabled only for codes of at least six characters, and posts the code through the interactor. A
 * 409 answer opens the conflict choices, after which the same code is sent again marked keep or
 * restart; a success clears the form and moves to the new program.
 */
package com.lorrabex.lorrabex.presentation.feature.programs.registration;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lorrabex.lorrabex.data.net.model.ErrorMessage;
import com.lorrabex.lorrabex.data.repository.program.model.ProgramCode;
import com.lorrabex.lorrabex.data.repository.program.model.RegisterCode;
import com.lorrabex.lorrabex.data.repository.trainings.ITrainingRepository;
import com.lorrabex.lorrabex.presentation.base.PostInteractor;
import com.lorrabex.lorrabex.presentation.feature.programs.registration.contract.IProgramRegistrationPresenter;
import com.lorrabex.lorrabex.presentation.feature.programs.registration.contract.IProgramRegistrationView;

import java.io.IOException;

import retrofit2.HttpException;

import rx.Observer;

public class ProgramRegistrationPresenter implements IProgramRegistrationPresenter {

  private IProgramRegistrationView mView;
  private PostInteractor<ProgramCode> mInteractor;
  /**
   * Latest code from the view; null until the first edit.
   */
  private String mCode;
  private Gson mGson;
  private ITrainingRepository trainingRepository;

  public ProgramRegistrationPresenter(IProgramRegistrationView view,
      PostInteractor<ProgramCode> interactor) {
    mView = view;
    mGson = new Gson();
    mInteractor = interactor;
  }

  @Override public void onStart() {

  }

  @Override public void initialize() {
    // With no code yet the button starts disabled, so an empty code cannot be sent.
    if (mCode == null) mView.disableRegisterButton();
  }

  @Override public void onStop() {
    // Progress is hidden here as well, since a request cut off by unsubscribing may never reach
    // the observer.
    mInteractor.unSubscribe();
    mView.hideProgress();
  }

  @Override public void onCodeChanged(String code) {
    mView.hideCodeError();
    mCode = code;
    // For example "12345" keeps the button disabled and "123456" enables it; longer codes also
    // enable it.
    if (code.length() < 6) {
      mView.disableRegisterButton();
    } else {
      mView.enableRegisterButton();
    }
  }

  private void onConflict() {
    mView.navigateToRestartProgram();
  }

  @Override public void onRegisterClick() {
    mView.showProgress();
    mInteractor.execute(new ProgramCode(mCode), new ProgramObserver());
  }

  @Override public void onStartOverClick() {
    ProgramCode item = new ProgramCode(mCode);
    item.setProgress("restart");
    mInteractor.execute(item, new ProgramObserver());
  }

  @Override public void onContinueClick() {
    ProgramCode item = new ProgramCode(mCode);
    item.setProgress("keep");
    mInteractor.execute(item, new ProgramObserver());
  }

  private class ProgramObserver implements Observer<RegisterCode> {

    @Override public void onCompleted() {

    }

    /**
     * Only HTTP errors get specific handling: 409 shows the conflict panel, 405 shows the message
     * parsed from the error body, and any other failure just stops the progress. Reading or
     * parsing the body can fail; that is caught and printed.
     */
    @Override public void onError(Throwable e) {
      mView.hideProgress();
      try {
        if (e instanceof HttpException) {
          int code = ((HttpException) e).code();
          if (code == 409) {
            onConflict();
          } else if (code == 405) {
            ErrorMessage msg = mGson.fromJson(
                ((HttpException) e).response().errorBody().string(), ErrorMessage.class);
            if (msg != null) {
              mView.showCodeError(msg.getMessage());
            }
          }
        }
      } catch (IOException | JsonParseException ex) {
        ex.printStackTrace();
      }
    }

    /**
     * Hiding the options and clearing the code before navigating leaves the form empty if the user
     * comes back.
     */
    @Override public void onNext(RegisterCode code) {
      mView.hideProgress();
      mView.hideOptions();
      mView.cleanCode();
      mView.navigateToNewProgram(code);
    }
  }
}
