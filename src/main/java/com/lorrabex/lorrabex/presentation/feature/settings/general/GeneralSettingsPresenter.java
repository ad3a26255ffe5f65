/*
 * Drives the general settings screen. initialize() loads settings through the settings interactor;
 * SettingsObserver stores them in mSettings, and updateValues() copies the user's language and
 * notification flags into both the shared SettingsRequest and the view. Switch toggles only change
 * mRequest and signal mNotificationSubject, which waits for one quiet second and then sends the
 * whole request from the main thread. Choosing a language sends the request at once.
 * UpdateObserver merges the returned User into mSettings, and on failure restores the screen from
 * mSettings.
 */
package com.lorrabex.lorrabex.presentation.feature.settings.general;

import com.google.gson.Gson;
import com.lorrabex.lorrabex.data.net.retrofit.HttpClientWrapper;
import com.lorrabex.lorrabex.data.repository.authorization.model.Language;
import com.lorrabex.lorrabex.data.repository.authorization.model.RegistrationDetails;
import com.lorrabex.lorrabex.data.repository.authorization.model.SettingsRequest;
import com.lorrabex.lorrabex.data.repository.authorization.model.SettingsWrapper;
import com.lorrabex.lorrabex.data.repository.authorization.model.User;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.Interactor;
import com.lorrabex.lorrabex.presentation.base.PostInteractor;
import com.lorrabex.lorrabex.presentation.feature.settings.general.contract.IGeneralSettingsPresenter;
import com.lorrabex.lorrabex.presentation.feature.settings.general.contract.IGeneralSettingsView;
import com.lorrabex.lorrabex.presentation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public class GeneralSettingsPresenter implements IGeneralSettingsPresenter {
    private IGeneralSettingsView mView;
    private Interactor mSettingsInteractor;
    private PostInteractor<SettingsRequest> mUpdateInteractor;

    /**
     * The last settings accepted from the server. It is null until the first load succeeds, and
     * updateValues() restores the screen from it.
     */
    private SettingsWrapper mSettings;
    /**
     * A single request object reused for every update. It holds the language and all three
     * notification flags, so each send carries the full state, not only the changed field.
     */
    private SettingsRequest mRequest;
    /**
     * Set by onLanguageSelected and never cleared. Once a language has been picked, every later
     * successful update also refreshes the cached user and the locale.
     */
    private Language mSelectedLanguage;

    private Gson mGson;

    /**
     * A change signal only. The emitted value is ignored, and the request is read from mRequest
     * when the debounce fires.
     */
    private PublishSubject mNotificationSubject;

    private class SettingsObserver implements Observer<SettingsWrapper> {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            mView.hideProgress();
            mView.showMessage(LorrabexApplication.getLocalizedString("error_something_went_wrong"));
        }

        @Override
        public void onNext(SettingsWrapper settingsWrapper) {
            mSettings = settingsWrapper;
            mRequest.setLanguage(mSettings.getUser().getLanguage().getId());
            updateValues();
        }
    }

    private class UpdateObserver implements Observer<User> {
        /**
         * True for language changes, which are sent at once and show no success message; false for
         * the debounced notification changes.
         */
        private boolean isLanguageUpdate;

        UpdateObserver(boolean isLanguageUpdate) {
            this.isLanguageUpdate = isLanguageUpdate;
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            mView.hideProgress();
            mView.showMessage(LorrabexApplication.getLocalizedString("error_something_went_wrong"));
            // On failure the switches and mRequest are reset from mSettings, so the screen shows
            // the last accepted values rather than the rejected ones.
            updateValues();
        }

        @Override
        public void onNext(User user) {
            // The accepted user from the response replaces the one held in mSettings.
            mSettings.setUser(user);

            if (mSelectedLanguage != null) {

                // The cached registration details are updated only when present, taking the email
                // and user from the server's reply. The locale calls below run either way.
                RegistrationDetails details = LorrabexApplication.getInstance().getCachedUser();
                if (details != null) {
                    details.setEmail(user.getEmail());
                    details.setUser(user);
                    LorrabexApplication.getInstance().cacheUser(details);
                }
                // The view is asked to refresh its layout only after both the user locale and the
                // app language have been updated.
                LorrabexApplication.getInstance().updateUserLocale(user.getLanguage());
                LorrabexApplication.getInstance().updateLanguage(mSelectedLanguage.getLocale());
                mView.updateSupportLayout();
            }

            if (!isLanguageUpdate) {
                mView.showMessage(LorrabexApplication.getLocalizedString("success"));
            }
        }
    }

    public GeneralSettingsPresenter(IGeneralSettingsView view, Interactor settingsInteractor, PostInteractor<SettingsRequest> updateInteractor) {
        mView = view;
        mSettingsInteractor = settingsInteractor;
        mUpdateInteractor = updateInteractor;
        mRequest = new SettingsRequest();
        mGson = new Gson();
        initSubject();
    }

    /**
     * debounce emits only after a full second with no new toggle. For example, toggling pushes at
     * 0 ms and email at 600 ms gives one update at about 1600 ms that carries both changes.
     * observeOn is needed because debounce emits on RxJava's computation scheduler, not the main
     * thread.
     */
    private void initSubject() {
        mNotificationSubject = PublishSubject.create();
        mNotificationSubject
                .debounce(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> onNotificationSettingsChanged());
    }

    private void onNotificationSettingsChanged() {
        mUpdateInteractor.execute(mRequest, new UpdateObserver(false));
    }


    @Override
    public void initialize() {
        mSettingsInteractor.execute(new SettingsObserver());
        mView.setVersion(LorrabexApplication.getVersion());
        mView.setLastUpdate(LorrabexApplication.getBuildDate());

        // isDevelopmentVersion is called only on develop builds, and then always with true.
        if (LorrabexApplication.isDevelopBuild()) {
            mView.isDevelopmentVersion(LorrabexApplication.isDevelopBuild());
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        mUpdateInteractor.unSubscribe();
        mSettingsInteractor.unSubscribe();
    }

    @Override
    public void onAccountDetailsClick() {
        // If settings have not loaded yet, the generic error is shown instead of navigating.
        if (mSettings != null && mSettings.getUser() != null) {
            mView.navigateToAccountDetails(mSettings.getUser());
        } else {
            mView.showMessage(LorrabexApplication.getLocalizedString("error_something_went_wrong"));
        }
    }

    @Override
    public void onPushChecked(boolean isChecked) {
        // Only mRequest changes here. The server call waits for the debounce, and if it fails the
        // switches are reset from mSettings.
        mRequest.setPushes(isChecked);
        mNotificationSubject.onNext("");
    }

    @Override
    public void onEmailChecked(boolean isChecked) {
        mRequest.setEmails(isChecked);
        mNotificationSubject.onNext("");
    }

    @Override
    public void onLanguageClick() {
        // Before settings have loaded, the click does nothing.
        if (mSettings != null) {
            mView.showLanguages(mSettings.getLocalizations());
        }
    }

    private List<String> toStrings(List<Language> languages) {
        List<String> rawList = new ArrayList<>();
        for (Language language : languages) {
            rawList.add(language.getTitle());
        }
        return  rawList;
    }

    @Override
    public void onLanguageSelected(int position) {
        // position indexes mSettings.getLocalizations(), the same list given to showLanguages, so
        // mSettings must already be loaded. The new title is shown before the server replies, and
        // a failed update restores the previous language through updateValues().
        mSelectedLanguage = mSettings.getLocalizations().get(position);
        mRequest.setLanguage(mSelectedLanguage.getId());
        mView.setLanguage(mSelectedLanguage.getTitle());
        mView.updateProgramsLayout();
        mUpdateInteractor.execute(mRequest, new UpdateObserver(true));
    }

    @Override
    public void onFetchUser(User user) {
        // A null user is ignored. Otherwise it is shown and, once settings are loaded, stored so
        // later restores use it.
        if (user != null) {
            mView.setUser(user);
            if (mSettings != null) {
                mSettings.setUser(user);
            }
        }
    }

    @Override
    public void onLicenseClick() {
        // Requires a cached user that has company and EULA data; no step of this chain is
        // null-checked.
        mView.showLink(LorrabexApplication.getInstance().getCachedUser().getUser().getCompany().getEula().getUrl());
    }

    @Override
    public void onLanguageUpdated() {
        mView.setLastUpdate(LorrabexApplication.getBuildDate());
    }

    @Override
    public void onRemindersChecked(boolean isChecked) {
        mRequest.setReminders(isChecked);
        mNotificationSubject.onNext("");
    }

    @Override
    public void onSslPinningChecked(boolean isChecked) {
        // Pinning is changed before newClient() is called, so the replacement client is created
        // after the setting changes.
        LorrabexApplication.getInstance().enablePinning(isChecked);
        HttpClientWrapper.getInstance().newClient();
    }

    @Override
    public void updateLanguage() {
        // Reads mSettings without a null check, so this must run only after settings have loaded;
        // updateValues() checks that before calling it.
        LorrabexApplication.getInstance().updateUserLocale(mSettings.getUser().getLanguage());
        LorrabexApplication.getInstance().updateLanguage(mSettings.getUser().getLanguage().getLocale());
    }

    private void updateValues() {
        // Does nothing until settings load. mRequest is rewritten from the accepted user before
        // the switches are set, so any later send starts from the server's state.
        if (mSettings != null) {
            updateLanguage();
            mRequest.setLanguage(mSettings.getUser().getLanguage().getId());
            mRequest.setEmails(mSettings.getUser().getNotification().hasEmails());
            mRequest.setPushes(mSettings.getUser().getNotification().hasPushes());
            mRequest.setReminders(mSettings.getUser().getNotification().hasReminders());

            mView.setUser(mSettings.getUser());
            mView.setAccountName(mSettings.getUser().getFirstName() + " " + mSettings.getUser().getLastName());
            mView.setLanguage(mSettings.getUser().getLanguage().getTitle());
            mView.checkEmails(mSettings.getUser().getNotification().hasEmails());
            mView.checkReminders(mSettings.getUser().getNotification().hasReminders());
            mView.checkPushes(mSettings.getUser().getNotification().hasPushes());
            mView.setAccountName(mSettings.getUser().getFirstName() + " " + mSettings.getUser().getLastName());
            // Initials are the first character of the first name plus the first character of
            // StringUtil.getLastWord(lastName), upper-cased. An empty part contributes no letter.
            mView.setAccountLetters((StringUtil.getFirstLetter(mSettings.getUser().getFirstName()) + StringUtil.getFirstLetter(StringUtil.getLastWord(mSettings.getUser().getLastName()))).toUpperCase());
        }
    }
}
