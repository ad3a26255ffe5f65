/*
 * Builds the general settings presenter together with two interactors: one passed as a plain
 * Interactor for settings and one as a PostInteractor of SettingsRequest for updates. Both
 * interactors receive the same IAuthRepository, which is created lazily on first request and kept
 * in mRepository for as long as this factory lives. That repository is backed by an
 * AuthorizationService from ServiceProvider and by the application's private shared preferences
 * file named color_preferences.
 */
package com.lorrabex.lorrabex.presentation.feature.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lorrabex.lorrabex.data.net.retrofit.ServiceProvider;
import com.lorrabex.lorrabex.data.repository.authorization.AuthRepository;
import com.lorrabex.lorrabex.data.repository.authorization.AuthorizationService;
import com.lorrabex.lorrabex.data.repository.authorization.IAuthRepository;
import com.lorrabex.lorrabex.data.repository.authorization.model.SettingsRequest;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.Interactor;
import com.lorrabex.lorrabex.presentation.base.PostInteractor;
import com.lorrabex.lorrabex.presentation.base.PresenterFactory;
import com.lorrabex.lorrabex.presentation.feature.settings.general.GeneralSettingsInteractor;
import com.lorrabex.lorrabex.presentation.feature.settings.general.GeneralSettingsPresenter;
import com.lorrabex.lorrabex.presentation.feature.settings.general.UpdateSettingsInteractor;
import com.lorrabex.lorrabex.presentation.feature.settings.general.contract.IGeneralSettingsPresenter;
import com.lorrabex.lorrabex.presentation.feature.settings.general.contract.IGeneralSettingsView;

public class GeneralSettingsPresenterFactory
    implements PresenterFactory<IGeneralSettingsPresenter, IGeneralSettingsView> {

  /**
   * Cached repository; it is null until provideRepository first runs and is then reused by every
   * later interactor this factory creates.
   */
  private IAuthRepository mRepository;

  /**
   * The args bundle is not read. Java evaluates arguments left to right, so
   * provideSettingsInteractor creates the repository and provideUpdateInteractor receives the
   * cached instance.
   */
  @Override public IGeneralSettingsPresenter providePresenter(@Nullable Bundle args,
      IGeneralSettingsView view) {
    return new GeneralSettingsPresenter(view, provideSettingsInteractor(),
        provideUpdateInteractor());
  }

  private PostInteractor<SettingsRequest> provideUpdateInteractor() {
    return new UpdateSettingsInteractor(provideRepository());
  }

  private Interactor provideSettingsInteractor() {
    return new GeneralSettingsInteractor(provideRepository());
  }

  private IAuthRepository provideRepository(){
    // Only the first call builds a service and reads the preferences; later calls return the same
    // instance.
    if(mRepository == null)
      mRepository = new AuthRepository(provideService(), providePreferences());
    return mRepository;
  }

  private SharedPreferences providePreferences() {
    return LorrabexApplication.getInstance()
        .getSharedPreferences("color_preferences", Context.MODE_PRIVATE);
  }

  private AuthorizationService provideService() {
    return new ServiceProvider().provideService(AuthorizationService.class);
  }
}
