/*
 * Hosts the drawer-based home screen, where the drawer switches between five content panels:
 * active programs, completed programs, new program registration, settings and support.
 * initFragments adds each panel's fragment to its own container once. After that, navigation only
 * toggles which container is visible, using select and clearSelection. The header title and
 * description are built from localized strings cached in initLocalization. Child screens reach the
 * host through HomeNavigation and IProgramHomeView. The activity passes their calls on to a panel
 * fragment by looking the fragment up in its container and checking its interface with instanceof.
 */
package com.lorrabex.lorrabex.presentation.feature.programs.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.data.repository.authorization.model.User;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.AnalyticsHelper;
import com.lorrabex.lorrabex.presentation.base.BaseActivity;
import com.lorrabex.lorrabex.presentation.feature.programs.completed.CompletedProgramsFragment;
import com.lorrabex.lorrabex.presentation.feature.programs.home.contract.IProgramHomeView;
import com.lorrabex.lorrabex.presentation.feature.programs.list.ProgramsListFragment;
import com.lorrabex.lorrabex.presentation.feature.programs.list.contract.IProgramsView;
import com.lorrabex.lorrabex.presentation.feature.programs.registration.ProgramRegistrationFragment;
import com.lorrabex.lorrabex.presentation.feature.programs.registration.contract.IProgramRegistrationView;
import com.lorrabex.lorrabex.presentation.feature.settings.general.GeneralSettingsFragment;
import com.lorrabex.lorrabex.presentation.feature.support.SupportFragment;
import com.lorrabex.lorrabex.presentation.feature.support.contract.ISupportView;
import com.lorrabex.lorrabex.presentation.util.StringUtil;
import com.lorrabex.lorrabex.presentation.widget.AutoResizeTextView;

import java.util.Objects;

public class ProgramsHomeActivity extends BaseActivity implements IProgramHomeView, NavigationView.OnNavigationItemSelectedListener, HomeNavigation {
    /**
     * Request code checked in onActivityResult: a RESULT_OK reply with this code only refreshes
     * the active list and does not move to a position.
     */
    public static final int REQUEST_DETAILS = 256;
    private AnalyticsHelper analyticsHelper;
    /**
     * Header title and description for each panel, filled by initLocalization. The titles are
     * upper-cased and the descriptions are kept as returned; resetTitle and the show methods copy
     * them into tvTitleHome and tvDescriptionHome.
     */
    private String archive;
    private String archiveDescription;
    private String myPrograms;
    private String myProgramsDescription;
    private String settings;
    private String settingsDescription;
    private String support;
    private String supportDescription;
    private String newProgram;
    private String newProgramDescription;

    @Override
    protected int getContainerId() {
        return 0;
    }

    /**
     * Builds an explicit intent for this screen. Callers may add an "extra_parcelable" extra,
     * which initFragments passes on to the programs list fragment.
     */
    public static Intent getIntent(@NonNull Context context) {
        return new Intent(context, ProgramsHomeActivity.class);
    }

    /**
     * Views bound from activity_programs_list. Each drawer entry has a text label and a selector
     * view, and resetTitle tells the current panel by which selector is VISIBLE.
     */
    @BindView(R.id.drawer_layout)
    DrawerLayout dlMenu;

    @BindView(R.id.flAbout_APL)
    FrameLayout flAbout;

    @BindView(R.id.tvActivePrograms_IND)
    TextView tvActivePrograms;
    @BindView(R.id.vActivePrograms_IND)
    View vActivePrograms;

    @BindView(R.id.tvCompletedPrograms_IND)
    TextView tvCompletedPrograms;
    @BindView(R.id.vCompletedPrograms_IND)
    View vCompletedPrograms;

    @BindView(R.id.tvSettings_IND)
    TextView tvSettings;
    @BindView(R.id.vSettings_IND)
    View vSettings;

    @BindView(R.id.tvSupport_IND)
    TextView tvSupport;
    @BindView(R.id.vSupport_IND)
    View vSupport;

    @BindView(R.id.tvNewProgram_IND)
    TextView tvNewProgram;
    @BindView(R.id.vNewProgram_IND)
    View vNewProgram;

    /**
     * Content containers, one per drawer entry plus flAbout. After select, each caller makes one
     * of them VISIBLE, and onBackPressed, onResume and the drawer listener decide what to do by
     * reading their visibility.
     */
    @BindView(R.id.rlCompletedPrograms_IND)
    RelativeLayout rlCompletedPrograms;
    @BindView(R.id.flPrograms_APL)
    FrameLayout flPrograms;
    @BindView(R.id.flSettings_APL)
    FrameLayout flSettings;
    @BindView(R.id.flSupport_APL)
    FrameLayout flSupport;
    @BindView(R.id.flNewProgram_APL)
    FrameLayout flNewProgram;
    @BindView(R.id.flCompletedPrograms_APL)
    FrameLayout flCompletedPrograms;

    @BindView(R.id.tvTitleHome_TCPL)
    TextView tvTitleHome;
    @BindView(R.id.tvDescriptionHome_TCPL)
    TextView tvDescriptionHome;

    @BindView(R.id.tvName)
    AutoResizeTextView tvName;

    @BindView(R.id.tvEmail)
    TextView tvEmail;

    @BindView(R.id.tvProfileLetters)
    TextView tvProfileLetters;

    @BindView(R.id.flProfileCircle)
    FrameLayout flProfileCircle;
    /**
     * Assigned only in setAnalytics, where it is used to set a user property.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Overlay toggled by onNetworkChange, which null-checks it before use.
     */
    @BindView(R.id.offlineLayout)
    View vOfflineLayout;

    @Override
    protected int getContentView() {
        return R.layout.activity_programs_list;
    }

    @Override
    protected void initBranding() {
        // Runs after the superclass branding, so the black header title colour is applied last.
        super.initBranding();
        tvTitleHome.setTextColor(ContextCompat.getColor(this, android.R.color.black));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before setAnalytics, which logs through it. The other logging sites null-check
        // it, so they skip logging until this line has run.
        analyticsHelper = new AnalyticsHelper(this, (LorrabexApplication) getApplication(), this);
        setAnalytics();
    }

    @Override
    protected void initLocalization() {
        super.initLocalization();
        // Caches each panel's header strings. The key "archive", for example, becomes its
        // localized text in capitals.
        archive = LorrabexApplication.getLocalizedString("archive").toUpperCase();
        archiveDescription = LorrabexApplication.getLocalizedString("my_completed_programs");
        myPrograms = LorrabexApplication.getLocalizedString("my_programs").toUpperCase();
        myProgramsDescription = LorrabexApplication.getLocalizedString("active_programs");
        settings = LorrabexApplication.getLocalizedString("settings").toUpperCase();
        settingsDescription = LorrabexApplication.getLocalizedString("customize_and_configure");
        support = LorrabexApplication.getLocalizedString("app_support").toUpperCase();
        supportDescription = LorrabexApplication.getLocalizedString("need_help");
        newProgram = LorrabexApplication.getLocalizedString("new_program").toUpperCase();
        newProgramDescription = LorrabexApplication.getLocalizedString("register_with_code");
        // resetTitle reads the selector views, so on re-localization the header is redrawn for
        // whichever panel is current. The list fragment is then told to update its layout
        // direction.
        resetTitle();
        updateProgramsLayoutDirection();
        // Drawer entry labels are re-read here, so a language change updates them too.
        tvActivePrograms.setText(LorrabexApplication.getLocalizedString("active_programs"));
        tvCompletedPrograms.setText(LorrabexApplication.getLocalizedString("completed_programs"));
        tvNewProgram.setText(LorrabexApplication.getLocalizedString("start_new_program"));
        tvSettings.setText(LorrabexApplication.getLocalizedString("settings"));
        tvSupport.setText(LorrabexApplication.getLocalizedString("app_support"));
        // Reloads the active list so that its content picks up the new localization.
        refreshActivePrograms();
    }

    /**
     * Sets up Firebase analytics and logs the programs list screen view.
     */
    private void setAnalytics() {
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // The user property is set only for the Chinese build; otherwise it is left unset here.
        if (LorrabexApplication.isChineseVersion()) {
            mFirebaseAnalytics.setUserProperty("CH_VERSION", "true");
        }
        // Uses the same screen name that navigateToActivePrograms logs, since the active list is
        // the initial panel.
        analyticsHelper.LogScreenview("Learning Journeys list screen");
    }

    /**
     * Sets the header from whichever selector view is VISIBLE. The checks run in order and each
     * overwrites the previous one, so support would win if several were visible. If none is
     * visible, the header stays as it was. Because select sets all selectors GONE and then shows
     * one, normally exactly one branch matches.
     */
    private void resetTitle() {
        if (vActivePrograms.getVisibility() == View.VISIBLE) {
            tvTitleHome.setText(myPrograms);
            tvDescriptionHome.setText(myProgramsDescription);
        }
        if (vCompletedPrograms.getVisibility() == View.VISIBLE) {
            tvTitleHome.setText(archive);
            tvDescriptionHome.setText(archiveDescription);
        }
        if (vNewProgram.getVisibility() == View.VISIBLE) {
            tvTitleHome.setText(newProgram);
            tvDescriptionHome.setText(newProgramDescription);
        }
        if (vSettings.getVisibility() == View.VISIBLE) {
            tvTitleHome.setText(settings);
            tvDescriptionHome.setText(settingsDescription);
        }
        if (vSupport.getVisibility() == View.VISIBLE) {
            tvTitleHome.setText(support);
            tvDescriptionHome.setText(supportDescription);
        }
    }

    @Override
    protected void initializeUi() {
        super.initializeUi();
        // Allows tvName to shrink long names down to the small text size but no smaller.
        initUi();
        tvName.setMinTextSize(getResources().getDimension(R.dimen.text_size_small));
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. Otherwise, from registration, support or settings it
        // returns to active programs. From the active or completed list it falls through to the
        // default back behaviour.
        final DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            if (flNewProgram.getVisibility() == View.VISIBLE) {
                navigateToActivePrograms();
            } else if (flSupport.getVisibility() == View.VISIBLE) {
                navigateToActivePrograms();
            } else if (flSettings.getVisibility() == View.VISIBLE) {
                navigateToActivePrograms();
            } else {
                super.onBackPressed();
            }
        }
    }

    @SuppressLint("CommitPrefEdits")
    @Override
    protected void onResume() {
        super.onResume();
        // Skipped while the registration panel is showing, because showNewProgram asks that
        // fragment to show the keyboard. Otherwise the keyboard is hidden 50 ms later, once the
        // resumed window has settled.
        if (flNewProgram.getVisibility() != View.VISIBLE) {
            new Handler().postDelayed(this::hideKeyboard, 50);
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Every menu item is handled the same way: hide the keyboard, close the drawer and return
        // true so the item counts as selected. Panel switching happens through the @OnClick
        // handlers instead.
        hideKeyboard();
        item.getItemId();
        final DrawerLayout drawer = this.findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK reply refreshes the active list. Only replies with another request code
        // also read "extra_program_id" as a list position and move the list there. A missing extra
        // or the value -1 leaves the position as it was. Other result codes do nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_DETAILS) {
            refreshActivePrograms();
        } else if (resultCode == Activity.RESULT_OK) {
            refreshActivePrograms();
            if (data.hasExtra("extra_program_id")) {
                int programPosition = data.getIntExtra("extra_program_id", -1);
                if (programPosition != -1) {
                    // The instanceof test also skips this step when the container holds no
                    // fragment, since null fails instanceof.
                    Fragment programFragment = getFragmentNavigator().getFragment(flPrograms);
                    if (programFragment instanceof IProgramsView) {
                        ((IProgramsView) programFragment).setCurrentItemPosition(programPosition);
                    }
                }
            }
        }
    }

    /**
     * Drawer entry click handlers. Each one delegates to the same method that other screens reach
     * through HomeNavigation or IProgramHomeView.
     */
    @OnClick(R.id.vgActivePrograms)
    void onActiveProgramClick() {
        navigateToActivePrograms();
    }

    @OnClick(R.id.vgCompletedPrograms)
    void onCompletedProgramClick() {
        navigateToCompletedPrograms();
    }

    @OnClick(R.id.vgNewProgram)
    void onNewProgramClick() {
        showNewProgram();
    }

    @OnClick(R.id.vgSettings)
    void onSettingsClick() {
        showSettings();
    }

    @OnClick(R.id.vgSupport)
    void onSupportClick() {
        showSupport();
    }

    /**
     * Resets every panel and drawer entry, then highlights one entry in blue, shows its selector
     * and closes the drawer. It shows no content panel itself: each caller must set its own
     * container VISIBLE afterwards, or the content area stays empty.
     */
    private void select(TextView tvTitle, View vSelector) {
        clearSelection();
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.blue));
        vSelector.setVisibility(View.VISIBLE);
        dlMenu.closeDrawer(GravityCompat.START);
    }

    /**
     * Containers become INVISIBLE, while selectors become GONE, which resetTitle counts as not
     * selected. Labels go back to white and every selector is recoloured blue before one is shown.
     */
    private void clearSelection() {
        flCompletedPrograms.setVisibility(View.INVISIBLE);
        flPrograms.setVisibility(View.INVISIBLE);
        flAbout.setVisibility(View.INVISIBLE);
        flSettings.setVisibility(View.INVISIBLE);
        flSupport.setVisibility(View.INVISIBLE);
        flNewProgram.setVisibility(View.INVISIBLE);
        tvActivePrograms.setTextColor(Color.WHITE);
        tvCompletedPrograms.setTextColor(Color.WHITE);
        tvNewProgram.setTextColor(Color.WHITE);
        tvSettings.setTextColor(Color.WHITE);
        tvSupport.setTextColor(Color.WHITE);
        vActivePrograms.setVisibility(View.GONE);
        vCompletedPrograms.setVisibility(View.GONE);
        vNewProgram.setVisibility(View.GONE);
        vSettings.setVisibility(View.GONE);
        vSupport.setVisibility(View.GONE);
        vActivePrograms.setBackgroundColor(ContextCompat.getColor(this, R.color.blue));
        vCompletedPrograms.setBackgroundColor(ContextCompat.getColor(this, R.color.blue));
        vNewProgram.setBackgroundColor(ContextCompat.getColor(this, R.color.blue));
        vSettings.setBackgroundColor(ContextCompat.getColor(this, R.color.blue));
        vSupport.setBackgroundColor(ContextCompat.getColor(this, R.color.blue));
        hideKeyboard();
    }

    private void initUi() {
        // This listener hides the keyboard while the drawer is open and allows it again on close.
        // If registration is current when the drawer closes, showNewProgram runs again, so its
        // delayed keyboard request is repeated.
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                hideKeyboard();
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                if (flNewProgram.getVisibility() == View.VISIBLE) {
                    if (analyticsHelper != null)
                        analyticsHelper.LogScreenview("Program Registration screen");
                    showNewProgram();
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
        // The toolbar and fragments are set up first. Then the active entry is selected and
        // resetTitle sets the header from the selector that select has just made visible.
        initToolbarNavigation();
        initFragments();
        select(tvActivePrograms, vActivePrograms);
        resetTitle();
        flPrograms.setVisibility(View.VISIBLE);
        // Hides the keyboard half a second later, after the first layout pass.
        new Handler().postDelayed(this::hideKeyboard, 500);
    }

    private void initToolbarNavigation() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle is a second drawer listener that drives the toolbar icon. Its arrow is tinted
        // black, and syncState matches the icon to the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.getDrawerArrowDrawable()
                .setColorFilter(ContextCompat.getColor(this, android.R.color.black), PorterDuff.Mode.SRC_IN);
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
    }

    private void initFragments() {
        // Each panel fragment is added once. Every later getFragment(container) lookup depends on
        // these additions. The incoming "extra_parcelable" extra is passed on to the list fragment
        // and is null when the intent lacks it.
        final Bundle arguments = new Bundle();
        arguments.putParcelable("extra_parcelable", getIntent().getParcelableExtra("extra_parcelable"));
        getFragmentNavigator().addFragmentWithContainer(ProgramsListFragment.newInstance(arguments), R.id.flPrograms_APL);
        getFragmentNavigator().addFragmentWithContainer(CompletedProgramsFragment.newInstance(), R.id.flCompletedPrograms_APL);
        getFragmentNavigator().addFragmentWithContainer(ProgramRegistrationFragment.newInstance(), R.id.flNewProgram_APL);
        getFragmentNavigator().addFragmentWithContainer(GeneralSettingsFragment.newInstance(), R.id.flSettings_APL);
        getFragmentNavigator().addFragmentWithContainer(SupportFragment.newInstance(), R.id.flSupport_APL);
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showMessage(String message) {
    }

    /**
     * Header, selection and container are set here. clearNewProgramCode then empties any code
     * typed on the registration panel.
     */
    @Override
    public void showFinishedPrograms() {
        tvTitleHome.setText(archive);
        tvDescriptionHome.setText(archiveDescription);
        select(tvCompletedPrograms, vCompletedPrograms);
        flCompletedPrograms.setVisibility(View.VISIBLE);
        // Every show method except showNewProgram clears the registration code when leaving that
        // panel.
        clearNewProgramCode();
    }

    @Override
    public void showActivePrograms() {
        select(tvActivePrograms, vActivePrograms);
        tvTitleHome.setText(myPrograms);
        tvDescriptionHome.setText(myProgramsDescription);
        flPrograms.setVisibility(View.VISIBLE);
        clearNewProgramCode();
    }

    @Override
    public void showSettings() {
        tvTitleHome.setText(settings);
        tvDescriptionHome.setText(settingsDescription);
        select(tvSettings, vSettings);
        flSettings.setVisibility(View.VISIBLE);
        clearNewProgramCode();
        // Settings is the only show method here that logs a screen view.
        if (analyticsHelper != null)
            analyticsHelper.LogScreenview("Settings screen");
    }

    @Override
    public void showSupport() {
        tvTitleHome.setText(support);
        tvDescriptionHome.setText(supportDescription);
        select(tvSupport, vSupport);
        flSupport.setVisibility(View.VISIBLE);
        clearNewProgramCode();
    }

    @Override
    public void showNewProgram() {
        // The code is not cleared here. It is cleared by the other show methods but not by
        // navigateToActivePrograms, so going back from registration keeps the typed code.
        tvTitleHome.setText(newProgram);
        tvDescriptionHome.setText(newProgramDescription);
        select(tvNewProgram, vNewProgram);
        flNewProgram.setVisibility(View.VISIBLE);
        // The delayed call checks that the registration panel is still current when it fires.
        new Handler().postDelayed(() -> {
            final Fragment f = getFragmentNavigator().getFragment(flNewProgram);
            if (f instanceof IProgramRegistrationView && flNewProgram.getVisibility() == View.VISIBLE) {
                ((IProgramRegistrationView) f).showKeyboard();
            }
        }, 500);
    }

    @Override
    public void navigateToNewProgram() {
        showNewProgram();
    }

    @Override
    public void focusOnProgram(int activeProgramIndex) {
        final Fragment f = getFragmentNavigator().getFragment(flPrograms);
        if (f instanceof IProgramsView) {
            ((IProgramsView) f).setCurrentItemPosition(activeProgramIndex);
        }
    }

    @Override
    public void navigateToActivePrograms() {
        tvTitleHome.setText(myPrograms);
        tvDescriptionHome.setText(myProgramsDescription);
        select(tvActivePrograms, vActivePrograms);
        tvTitleHome.setText(myPrograms);
        tvDescriptionHome.setText(myProgramsDescription);
        flPrograms.setVisibility(View.VISIBLE);
        if (analyticsHelper != null)
            analyticsHelper.LogScreenview("Learning Journeys list screen");
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setUser(User data) {
        tvEmail.setText(data.getEmail());
        tvName.setText(data.getFirstName() + " " + data.getLastName());
        tvProfileLetters.setText((StringUtil.getFirstLetter(data.getFirstName()) + StringUtil.getFirstLetter(StringUtil.getLastWord(data.getLastName())))
                .toUpperCase());
        //noinspection ConstantConditions
        flProfileCircle.getBackground().setColorFilter(StringUtil.getColor(data.getFirstName()), PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void showCompletedItem() {
        // Reveals the completed programs drawer entry; nothing in this class hides it again.
        rlCompletedPrograms.setVisibility(View.VISIBLE);
    }

    @Override
    public void refreshActivePrograms() {
        final Fragment f = getFragmentNavigator().getFragment(flPrograms);
        if (f instanceof IProgramsView) {
            ((IProgramsView) f).refreshPrograms();
        }
    }

    @Override
    public void refreshSupport() {
        final Fragment f = getFragmentNavigator().getFragment(flSupport);
        if (f instanceof ISupportView) {
            ((ISupportView) f).refreshSupport();
        }
    }

    @Override
    public void updateProgramsLayoutDirection() {
        final Fragment f = getFragmentNavigator().getFragment(flPrograms);
        if (f instanceof IProgramsView) {
            ((IProgramsView) f).updateLayoutDirection();
        }
    }

    @Override
    public void navigateToCompletedPrograms() {
        showFinishedPrograms();
    }

    @Override
    public void clearNewProgramCode() {
        final Fragment f = getFragmentNavigator().getFragment(flNewProgram);
        if (f instanceof IProgramRegistrationView) {
            ((IProgramRegistrationView) f).cleanCode();
        }
    }

    @Override
    public void onNetworkChange(boolean isOnline) {
        if (!isOnline) {
            if (vOfflineLayout != null) {
                Objects.requireNonNull(getSupportActionBar()).hide();
                vOfflineLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (vOfflineLayout != null) {
                Objects.requireNonNull(getSupportActionBar()).show();
                vOfflineLayout.setVisibility(View.INVISIBLE);
            }
        }
    }
}
