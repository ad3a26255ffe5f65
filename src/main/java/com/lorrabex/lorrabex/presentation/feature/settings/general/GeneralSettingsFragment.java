/*
 * Shows the general settings screen and passes user actions to an IGeneralSettingsPresenter, which
 * drives the screen back through the IGeneralSettingsView methods implemented here. The push,
 * email, reminder and SSL pinning switches all report through onCheckedChanged. The presenter's
 * check* calls flip a switch while its listener is detached. Language choice goes through a
 * ListPopupWindow that is built once and reused. Account editing opens AccountSettingsActivity,
 * and the edited User comes back under the "extra_parcelable" key. In development builds a
 * developer section shows an endpoint spinner backed by the endpoints list.
 */
package com.lorrabex.lorrabex.presentation.feature.settings.general;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.ListPopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import com.google.android.material.snackbar.Snackbar;
import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.data.net.global.models.Endpoints;
import com.lorrabex.lorrabex.data.repository.authorization.model.Language;
import com.lorrabex.lorrabex.data.repository.authorization.model.User;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.AnalyticsHelper;
import com.lorrabex.lorrabex.presentation.base.BaseFragment;
import com.lorrabex.lorrabex.presentation.feature.programs.home.HomeNavigation;
import com.lorrabex.lorrabex.presentation.feature.settings.GeneralSettingsPresenterFactory;
import com.lorrabex.lorrabex.presentation.feature.settings.account.AccountSettingsActivity;
import com.lorrabex.lorrabex.presentation.feature.settings.general.contract.IGeneralSettingsPresenter;
import com.lorrabex.lorrabex.presentation.feature.settings.general.contract.IGeneralSettingsView;
import com.lorrabex.lorrabex.presentation.util.StringUtil;
import com.lorrabex.lorrabex.presentation.widget.adapter.PopupListAdapter;

import de.psdev.licensesdialog.LicensesDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * This fragment is the listener for all four switches and for the endpoint spinner, so one
 * onCheckedChanged and one onItemSelected serve all of those widgets.
 */
public class GeneralSettingsFragment extends BaseFragment<GeneralSettingsPresenterFactory, IGeneralSettingsPresenter>
        implements IGeneralSettingsView, CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener {

    @BindView(R.id.tvAccountLabel_FGS) TextView tvAccountLabel;
    @BindView(R.id.tvDetailsLabel_FGS) TextView tvDetailsLabel;
    @BindView(R.id.tvNotificationsLabel_FGS) TextView tvNotificationsLabel;
    @BindView(R.id.tvPushLabel_FGS) TextView tvPushLabel;
    @BindView(R.id.tvEmailLabel_FGS) TextView tvEmailLabel;
    @BindView(R.id.tvReminderLabel_FGS) TextView tvReminderLabel;
    @BindView(R.id.tvLanguageLabel_FGS) TextView tvLanguageLabel;
    @BindView(R.id.tvSelectedLanguageLabel_FGS) TextView tvSelectedLanguageLabel;
    @BindView(R.id.tvAboutLabel_FGS) TextView tvAboutLabel;
    @BindView(R.id.tvVersionLabel_FGS) TextView tvVersionLabel;
    @BindView(R.id.tvUpdateLabel_FGS) TextView tvUpdateLabel;
    @BindView(R.id.tvLicenseLabel_FGS) TextView tvLicenseLabel;
    @BindView(R.id.tvSoftwareLicenseLabel_FGS) TextView tvSoftwareLicenseLabel;
    @BindView(R.id.tvRemindersLabel_FGS) TextView tvRemindersLabel;

    @BindView(R.id.tvAccountName_FGS)  TextView tvAccountName;
    @BindView(R.id.tvLanguage_FGS) TextView tvLanguage;
    @BindView(R.id.tvLastUpdate_FGS) TextView tvLastUpdate;
    @BindView(R.id.tvVersionName_FGS) TextView tvVersionName;

    @BindView(R.id.tvProfileLetters) TextView tvProfileLetters;

    @BindView(R.id.sPushes_FGS) Switch sPushes;
    @BindView(R.id.sReminders_FGS) Switch sReminders;
    @BindView(R.id.sEmail_FGS) Switch sEmail;
    @BindView(R.id.sSslPinning_FGS) Switch sSslPinning;

    @BindView(R.id.flProfileCircle) FrameLayout flProfileCircle;

    /**
     * These arrow views are kept only so that initLocalization can invalidate them.
     */
    @BindView(R.id.ivArrowLanguage_FGS) View ivArrowLanguage;
    @BindView(R.id.ivArrowLicense_FGS) View ivArrowLicense;
    @BindView(R.id.accountDetailsArrow_FGS) View ivArrowAccount;

    @BindView(R.id.rlContainer_FGS) View rlContainer;
    @BindView(R.id.rlLicense_fGS) View rlLicense;
    @BindView(R.id.rlLanguage_fGS) View rlLanguage;
    @BindView(R.id.rlPushes_FGS) View rlPushes;
    @BindView(R.id.rlEmail_FGS) View rlEmail;
    @BindView(R.id.rlReminders_FGS) View rlReminders;
    @BindView(R.id.rlAccountDetails_FGS) View rlAccountDetails;
    @BindView(R.id.spConnectedDomain_FGS) AppCompatSpinner spConnectedDomain;

    /**
     * This section is made visible only by isDevelopmentVersion(true).
     */
    @BindView(R.id.llDeveloper_FGS) LinearLayout llDeveloper;

    /**
     * Created on the first call to showListMenu and reused after that, so its half-screen height
     * is fixed at that first call.
     */
    private ListPopupWindow mListPopup;
    @BindView(R.id.vDialogAnchor) View vDialogAnchor;

    /**
     * Links navigateToAccountDetails with onActivityResult; a result is read back only when it
     * carries this code and RESULT_OK.
     */
    private final int REQUEST_CODE_ACCOUNT = 128;
    /**
     * Created in onCreate and used to delay hiding the keyboard after a language is picked, so
     * onCreate must have run before a language list is shown.
     */
    private Handler mHandler;

    private LicensesDialog licensesDialog;
    /**
     * Backs the endpoint spinner, whose adapter is given this same list, and onItemSelected reads
     * it by spinner position.
     */
    ArrayList<Endpoints> endpoints = new ArrayList<>();


    /**
     * The arguments Bundle is empty, so nothing is passed in through arguments.
     */
    public static GeneralSettingsFragment newInstance() {
        Bundle args = new Bundle();
        GeneralSettingsFragment fragment = new GeneralSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initUi(){
        super.initUi();

        // The switches all share this fragment as listener, and onCheckedChanged tells them apart
        // by view id.
        sReminders.setOnCheckedChangeListener(this);
        sPushes.setOnCheckedChangeListener(this);
        sEmail.setOnCheckedChangeListener(this);
        sSslPinning.setOnCheckedChangeListener(this);

        // The account row has no switch, so its tap goes straight to the presenter.
        rlAccountDetails.setOnClickListener((view) -> getPresenter().onAccountDetailsClick());
        rlAccountDetails.setFocusable(false);
        rlPushes.setFocusable(false);
        rlEmail.setFocusable(false);
        rlReminders.setFocusable(false);
        rlLanguage.setFocusable(false);
        rlLicense.setFocusable(false);
    }

    @Override
    protected void initLocalization(){
        super.initLocalization();

        // Section headers are upper-cased from the localized string while row labels keep its
        // case; "reminders" is used both ways.
        tvAccountLabel.setText(LorrabexApplication.getLocalizedString("account").toUpperCase());
        tvDetailsLabel.setText(LorrabexApplication.getLocalizedString("account_details"));
        tvNotificationsLabel.setText(LorrabexApplication.getLocalizedString("notifications").toUpperCase());
        tvPushLabel.setText(LorrabexApplication.getLocalizedString("push_notifications"));
        tvEmailLabel.setText(LorrabexApplication.getLocalizedString("settings_email notifications"));
        tvReminderLabel.setText(LorrabexApplication.getLocalizedString("reminders"));
        tvRemindersLabel.setText(LorrabexApplication.getLocalizedString("reminders").toUpperCase());
        tvLanguageLabel.setText(LorrabexApplication.getLocalizedString("language").toUpperCase());
        tvSelectedLanguageLabel.setText(LorrabexApplication.getLocalizedString("selected_language"));
        tvAboutLabel.setText(LorrabexApplication.getLocalizedString("about_the_app").toUpperCase());
        tvVersionLabel.setText(LorrabexApplication.getLocalizedString("version"));
        tvUpdateLabel.setText(LorrabexApplication.getLocalizedString("app_last_update"));
        tvLicenseLabel.setText(LorrabexApplication.getLocalizedString("end_user_license_agreement"));
        tvSoftwareLicenseLabel.setText(LorrabexApplication.getLocalizedString("third_party_licenses"));

        // Invalidated so the arrows redraw after the language changes.
        ivArrowAccount.invalidate();
        ivArrowLanguage.invalidate();
        ivArrowLicense.invalidate();

        // Guarded because this can run before a presenter exists. When one does exist, it is told
        // only after every label has been set.
        if (getPresenter() != null)
            getPresenter().onLanguageUpdated();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_general_settings);
        mHandler = new Handler();
    }

    @OnClick(R.id.rlLicense_fGS)
    void onLicenseClick() {
        getPresenter().onLicenseClick();
    }

    @OnClick(R.id.rlSoftwareLicense_FGS)
    void onSoftwareLicenseClick() {

        // The title is set through a static setter before the launch, so the licenses screen opens
        // with the localized title.
        OssLicensesMenuActivity.setActivityTitle(LorrabexApplication.getLocalizedString("third_party_licenses"));
        startActivity(new Intent(getContext(), OssLicensesMenuActivity.class));
    }


    @OnClick(R.id.rlPushes_FGS)
    void onPushesClick() {
        // Tapping the row toggles the switch, which then reports through onCheckedChanged just as
        // a direct tap on the switch would; the reminder and email rows work the same way.
        sPushes.toggle();
    }

    @OnClick(R.id.rlReminders_FGS)
    void onRemindersClick() {
        sReminders.toggle();
    }

    @OnClick(R.id.rlEmail_FGS)
    void onEmailClick() {
        sEmail.toggle();
    }

    @OnClick(R.id.rlLanguage_fGS)
    void onLanguageClick() {
        getPresenter().onLanguageClick();
    }

    /**
     * Shows list in a modal popup anchored to dialogAnchor. A popup that is already open is
     * dismissed first, then given a new PopupListAdapter. The listener goes to both the adapter
     * and the popup, and with a null listener the popup is set up but not shown.
     */
    private void showListMenu(View dialogAnchor, List<Language> list, AdapterView.OnItemClickListener onItemClickListener) {
        if (mListPopup == null) {
            mListPopup = new ListPopupWindow(getActivity());
            mListPopup.setHeight(getBaseActivity().getScreenHeight()/2);
        }

        if (mListPopup.isShowing())
            mListPopup.dismiss();


        PopupListAdapter adapter = new PopupListAdapter(getActivity(), list);
        adapter.setOnItemClickListener(onItemClickListener);

        mListPopup.setAnchorView(dialogAnchor);
        mListPopup.setModal(true);
        mListPopup.setAdapter(adapter);
        if (onItemClickListener != null) {
            mListPopup.setOnItemClickListener(onItemClickListener);
            mListPopup.show();
        }
    }

    @Override
    public void updateProgramsLayout() {
        // Only a host that implements HomeNavigation is refreshed; any other host activity ignores
        // the call.
        if (getActivity() instanceof HomeNavigation) {
            ((HomeNavigation) getActivity()).refreshActivePrograms();
        }
    }

    @Override
    public void updateSupportLayout() {
        if (getActivity() instanceof HomeNavigation) {
            ((HomeNavigation) getActivity()).refreshSupport();
        }
    }

    @Override
    public void showMessage(String message) {
        // Skipped when the container is not bound, so a message that arrives without a view is
        // dropped.
        if (rlContainer != null)
            Snackbar.make(rlContainer, message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void setAccountLetters(String letters) {
        if (tvProfileLetters != null) {
            // The color comes from the letters as passed, before upper-casing, and tints the
            // circle's background with SRC_IN so the drawable keeps its shape in the new color.
            tvProfileLetters.setText(letters.toUpperCase());
            flProfileCircle.getBackground().setColorFilter(StringUtil.getColor(letters), PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public void setAccountName(String name) {
        // The name is HTML-decoded before display, so entity-encoded names show as plain
        // characters.
        if (tvAccountName != null)
            tvAccountName.setText(StringUtil.decodeHtml(name));
    }

    @Override
    public void setLanguage(String language) {
        if (tvLanguage != null)
            tvLanguage.setText(language);
    }

    @Override
    public void showLanguages(List<Language> list) {
        // The click listener captures this helper, so the same instance logs the return to the
        // Settings screen when a language is picked.
        AnalyticsHelper analyticsHelper = new AnalyticsHelper(getContext(),
                (LorrabexApplication) getActivity().getApplication(), getActivity());
        analyticsHelper.LogScreenview("Language List screen");

        // The position indexes the list passed to showLanguages. The keyboard is hidden 100 ms
        // later on mHandler, after the popup has been dismissed.
        showListMenu(vDialogAnchor, list, (parent, view, position, id) -> {
            analyticsHelper.LogScreenview("Settings screen");
            mListPopup.dismiss();
            getPresenter().onLanguageSelected(position);
            mHandler.postDelayed(this::hideKeyboard, 100);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a result with REQUEST_CODE_ACCOUNT and RESULT_OK is read; the User comes back under
        // the same "extra_parcelable" key that navigateToAccountDetails writes.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_ACCOUNT)
            getPresenter().onFetchUser(data.getParcelableExtra("extra_parcelable"));

    }

    @Override
    public void navigateToAccountDetails(User user) {
        Intent intent = new Intent(getActivity(), AccountSettingsActivity.class);
        intent.putExtra("extra_parcelable", user);

        // Started through the host activity rather than through this fragment, with
        // REQUEST_CODE_ACCOUNT as the request code.
        getActivity().startActivityForResult(intent, REQUEST_CODE_ACCOUNT);
    }

    // The listener is detached so the programmatic toggle is not reported back to the presenter
    @Override
    public void checkPushes(boolean isPushesEnable) {
        // Acts only when the switch differs from the wanted state, so one performClick lands
        // exactly on isPushesEnable. An equal value or an unbound switch does nothing.
        if (sPushes != null && sPushes.isChecked() != isPushesEnable) {
            sPushes.setOnCheckedChangeListener(null);
            sPushes.performClick();
            sPushes.setOnCheckedChangeListener(this);
        }
    }

    @Override
    public void checkEmails(boolean isEmailsEnable) {
        // Uses the same guarded toggle as checkPushes, here for the email switch.
        if (sEmail != null && sEmail.isChecked() != isEmailsEnable) {
            sEmail.setOnCheckedChangeListener(null);
            sEmail.performClick();
            sEmail.setOnCheckedChangeListener(this);
        }
    }

    @Override
    public void setUser(User user) {
        // An empty name part gives no letter. For example, "Anna" with a last word of "Dijk" gives
        // "AD".
        String firstName = user.getFirstName();
        String lastName = user.getLastName();
        setAccountLetters((StringUtil.getFirstLetter(firstName) + StringUtil.getFirstLetter(StringUtil.getLastWord(lastName))).toUpperCase());
        // The display name joins both parts with one space, so an empty last name leaves a
        // trailing space.
        setAccountName(firstName + " " + lastName);

        // The host activity also gets the user when it implements HomeNavigation.
        if (getActivity() instanceof HomeNavigation)
            ((HomeNavigation)getActivity()).setUser(user);
    }

    @Override
    public void showLink(String link) {
        // A null link shows the localized "no_license" toast instead of opening a viewer; any
        // other string is parsed and opened with ACTION_VIEW.
        if (link == null) {
            Toast.makeText(getActivity(), LorrabexApplication.getLocalizedString("no_license"), Toast.LENGTH_SHORT).show();
        } else {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        }
    }

    @Override
    public void setLastUpdate(String date) {
        tvLastUpdate.setText(date);
    }

    @Override
    public void setVersion(String version) {
        tvVersionName.setText(version);
    }

    @Override
    public void checkReminders(boolean isRemindersEnable) {
        // Uses the same guarded toggle as checkPushes, here for the reminders switch.
        if (sReminders != null && sReminders.isChecked() != isRemindersEnable) {
            sReminders.setOnCheckedChangeListener(null);
            sReminders.performClick();
            sReminders.setOnCheckedChangeListener(this);
        }
    }

    @Override
    public void isDevelopmentVersion(boolean isDevVersion) {
        // With false nothing is changed, so the developer section keeps the visibility its layout
        // gives it.
        if (isDevVersion) {
            llDeveloper.setVisibility(View.VISIBLE);

            // If initUi has already attached the listener and the stored value differs from the
            // switch, this setChecked is reported through onSslPinningChecked.
            sSslPinning.setChecked(LorrabexApplication.getInstance().isPinningEnabled());

            // Five fixed entries are appended to the endpoints field, and their order is the
            // spinner order that onItemSelected indexes.
            endpoints.add(new Endpoints("QA_INSTANCE","qa.host.example"));
            endpoints.add(new Endpoints("BETA_INSTANCE","beta.host.example"));
            endpoints.add(new Endpoints("DEVELOPER_INSTANCE","developer.host.example"));
            endpoints.add(new Endpoints("LIVE_INSTANCE","live.host.example"));
            endpoints.add(new Endpoints("PEN_INSTANCE","pen.host.example"));

            // Rows use the platform simple_spinner_item layout, whose text1 view the adapter fills
            // with each endpoint string.
            EndPointsSpinnerAdapter<Endpoints> adapter = new EndPointsSpinnerAdapter<>(getActivity(), android.R.layout.simple_spinner_item, endpoints);
            spConnectedDomain.setOnItemSelectedListener(this);
            spConnectedDomain.setAdapter(adapter);
            // Selects the entry whose getKey() equals the live host string. If none matches, the
            // spinner stays at its default first position.
            for (Endpoints endpoint : endpoints) {
                if (endpoint.getKey().equals("live.host.example")) {
                    spConnectedDomain.setSelection(endpoints.indexOf(endpoint));
                }
            }

        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Dispatch is by view id, and a view with any other id is ignored.
        switch (buttonView.getId()) {
            case R.id.sPushes_FGS:
                getPresenter().onPushChecked(isChecked);
                break;

            case R.id.sEmail_FGS:
                getPresenter().onEmailChecked(isChecked);
                break;

            case R.id.sReminders_FGS:
                getPresenter().onRemindersChecked(isChecked);
                break;

            case R.id.sSslPinning_FGS:
                getPresenter().onSslPinningChecked(isChecked);
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The selection is only logged by its key, and nothing else changes here.
        Log.d("Endpoint", "onItemSelected: " + endpoints.get(position).getKey());
     }

    @Override
    public void onNothingSelected(AdapterView<?> parent) { }

    /**
     * Progress is not shown on this screen, and both progress calls are empty.
     */
    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

}
