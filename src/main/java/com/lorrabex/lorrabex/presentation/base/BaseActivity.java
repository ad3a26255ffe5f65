/*
 * Base for screens that pairs a layout, optional bound views and a presenter built through a
 * generic factory, and reacts to app-wide broadcasts. onCreate sets the content view, which also
 * installs the toolbar named by getToolbarId. It then binds views, builds the fragment navigator,
 * applies the locale's layout direction, creates the presenter from the first type argument of the
 * superclass, and runs initialize, which calls the presenter, initializeUi and initBranding in
 * that order. onStart and onStop register and unregister receivers for connectivity, password
 * update, user agreement, logout and language, while onResume and onPause do the same for the
 * update receiver. All resource lookups go through a lazily built BrandingResources, which also
 * supplies branding texts and the language.
 */
package com.lorrabex.lorrabex.presentation.base;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.data.repository.authorization.model.RegistrationDetails;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.feature.authorization.email.details.EmailLoginActivity;
import com.lorrabex.lorrabex.presentation.feature.authorization.eula.EulaActivity;
import com.lorrabex.lorrabex.presentation.feature.authorization.password.update.UpdatePasswordActivity;
import com.lorrabex.lorrabex.presentation.util.FragmentNavigator;
import com.lorrabex.lorrabex.presentation.util.StringUtil;
import com.wang.avi.AVLoadingIndicatorView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * F is the factory class read by reflection in getFactoryClass, and P is the type getPresenter
 * casts to. Connectivity broadcasts reach this class through its own onNetworkChange.
 */
public abstract class BaseActivity<F extends PresenterFactory, P extends BasePresenter>
        extends AppCompatActivity implements NetworkChangeListener {

    static {
        // Runs once when the class loads, before any subclass inflates its layout, so AppCompat
        // can load vector drawables referenced from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @BindView(R.id.tvCompanyName)
    @Nullable
    TextView tvCompanyName;
    @BindView(R.id.tvProgramName)
    @Nullable
    TextView tvProgramName;
    @BindView(R.id.tvOfflineLabel)
    @Nullable
    TextView tvOfflineLabel;
    @BindView(R.id.tvRefreshBtn)
    @Nullable
    TextView tvRefreshBtn;
    @BindView(R.id.pb_IP)
    @Nullable
    AVLoadingIndicatorView pvImageProgress;
    @BindView(R.id.bnbNavigation_CM)
    @Nullable
    BottomNavigationBar bnbNavigation_CM;
    @BindView(R.id.vpPrograms_CM)
    @Nullable
    ViewPager vpPrograms_CM;
    @BindView(R.id.offlineLayout)
    @Nullable
    View vOfflineLayout;
    @BindView(R.id.toolbar_ARD)
    @Nullable
    Toolbar toolbar_ARD;
    @BindView(R.id.toolbar_AOA)
    @Nullable
    Toolbar toolbar_AOA;
    @BindView(R.id.toolbar_AA)
    @Nullable
    Toolbar toolbar_AA;
    @BindView(R.id.toolbar_AMI)
    @Nullable
    Toolbar toolbar_AMI;
    @BindView(R.id.tvModuleName)
    @Nullable
    TextView tvModuleName;
    /**
     * Extra listeners told about connectivity changes by notifyNetworkListeners;
     * addNetworkListener keeps the entries unique.
     */
    private List<NetworkChangeListener> mNetworkListeners = new ArrayList<>();
    private Unbinder mUnbinder;
    /**
     * Created lazily by getResources and reused afterwards; the language, program name, company
     * name, module name and leaderboard getters below all read through it.
     */
    private BrandingResources mResources;
    /**
     * Set by providePresenter. It stays null when the superclass has no type arguments or the
     * factory cannot be instantiated.
     */
    private BasePresenter mPresenter;
    private FragmentNavigator mFragmentNavigator;
    /**
     * Pixel size of the default display, filled once by initScreenSize during onCreate and zero
     * before that.
     */
    private int mHeight, mWidth;
    /**
     * Layout direction derived from the app's default locale in initLocalization; isArabic
     * compares it with RTL.
     */
    private int mDirection;
    /**
     * Shared by both update paths. A critical request replaces a non-critical dialog; otherwise
     * the existing dialog is reused.
     */
    private Dialog mVersionDialog;
    /**
     * True once mVersionDialog was built for a critical update, so later critical broadcasts reuse
     * that dialog instead of rebuilding it.
     */
    private boolean mVersionDialogCritical;
    /**
     * Registered for the system connectivity action in onStart. It ignores the intent's contents
     * and reads the current state again through isOnline.
     */
    private BroadcastReceiver mNetworkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onNetworkChange(isOnline());
        }
    };
    private BroadcastReceiver mPasswordUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onPasswordUpdate();
        }
    };
    private BroadcastReceiver mAgreementReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onUserAgreement();
        }
    };
    private BroadcastReceiver mLanguageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The language code arrives in the extra_string extra. The base handler ignores it and
            // recomputes localization from the app's default locale.
            onActionLanguage(intent.getStringExtra("extra_string"));
        }
    };
    private BroadcastReceiver mLogoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcast logouts pass no registration details.
            onActionLogout(null);
        }
    };
    /**
     * Registered only between onResume and onPause, so update dialogs appear only while the screen
     * is in the foreground. A missing boolean extra counts as a regular update.
     */
    private BroadcastReceiver mUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onUpdate(intent.getBooleanExtra("boolean", false));
        }
    };

    /**
     * Chooses the regular or critical path; a subclass can override this to change both.
     */
    protected void onUpdate(boolean critical) {
        if (!critical) {
            onRegularUpdate();
        } else {
            onCriticalUpdate();
        }
    }

    /**
     * Skipped when the application reports the update dialog was already shown. The dialog is
     * built once and reused, and show is called only when it is not visible, so repeated
     * broadcasts do not stack dialogs.
     */
    private void onRegularUpdate() {
        if (!LorrabexApplication.getInstance().updateDialogShown()) {
            if (mVersionDialog == null) {
                mVersionDialog = DialogUtils.createVersionReminderDialog(false, this);
            }
            if (!mVersionDialog.isShowing()) {
                mVersionDialog.show();
            }
        }
    }

    /**
     * Stops the presenter, then makes sure a critical dialog exists. Example: a regular dialog is
     * showing when a critical broadcast arrives, so it is dismissed, a critical one is built, the
     * flag is set and the new dialog is shown. A second critical broadcast finds the flag true and
     * only shows the dialog again if it is hidden.
     */
    private void onCriticalUpdate() {
        if (mPresenter != null) {
            mPresenter.onStop();
        }

        if (mVersionDialog == null || !mVersionDialogCritical) {
            if (mVersionDialog != null) {
                mVersionDialog.dismiss();
            }
            mVersionDialog = DialogUtils.createVersionReminderDialog(true, this);
            mVersionDialogCritical = true;
        }
        if (!mVersionDialog.isShowing()) {
            mVersionDialog.show();
        }
    }

    /**
     * The argument is not read here; direction and labels are refreshed from the application's
     * default locale.
     */
    protected void onActionLanguage(String language) {
        initLocalization();
    }

    /**
     * Clears branding, removes the cached user's language and caches the user again, drops the
     * language receiver, logs out, and then starts the email login screen in a fresh task so no
     * earlier activity stays on the stack. The details argument is not read here.
     */
    protected void onActionLogout(@Nullable RegistrationDetails details) {
        clearBranding();

        RegistrationDetails registrationDetails = LorrabexApplication.getInstance().getCachedUser();
        if (registrationDetails != null) {
            registrationDetails.getUser().setLanguage(null);
            LorrabexApplication.getInstance().cacheUser(registrationDetails);
        }

        // Unregistered here so a language broadcast is not handled during logout. Any exception,
        // such as the receiver not being registered, is ignored.
        try {
            unregisterReceiver(mLanguageReceiver);
        } catch (Exception e) {

        }

        LorrabexApplication.getInstance().logout();

        Intent logoutIntent = new Intent(this, EmailLoginActivity.class);
        logoutIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(logoutIntent);
    }

    private void onUserAgreement() {
        Intent intent = new Intent(this, EulaActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Passes the cached user's User object as the parcelable extra. REORDER_TO_FRONT brings an
     * existing password screen forward instead of stacking a new one.
     */
    private void onPasswordUpdate() {
        Intent intent = new Intent(this, UpdatePasswordActivity.class);
        intent.putExtra("extra_parcelable", LorrabexApplication.getInstance().getCachedUser().getUser());
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    @Override
    public Object getSystemService(@NonNull String name) {
        // The audio service is taken from the application context instead of the activity.
        if (Context.AUDIO_SERVICE.equals(name)) {
            return getApplicationContext().getSystemService(name);
        }
        return super.getSystemService(name);
    }

    /**
     * Listeners are notified first. After that, only on layouts that contain the bottom navigation
     * bar, a disconnect hides the bar and the action bar and shows the offline layout, and a
     * reconnect reverses this.
     */
    @Override
    public void onNetworkChange(boolean isNetworkConnected) {
        notifyNetworkListeners(isNetworkConnected);
        if (!isNetworkConnected) {
            if (bnbNavigation_CM != null) {
                bnbNavigation_CM.hide();
                getSupportActionBar().hide();
                vOfflineLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (bnbNavigation_CM != null) {
                bnbNavigation_CM.show();
                getSupportActionBar().show();
                // INVISIBLE rather than GONE keeps the offline layout's space reserved in the
                // layout.
                vOfflineLayout.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void notifyNetworkListeners(boolean isNetworkConnected) {
        for (NetworkChangeListener listener : mNetworkListeners) {
            listener.onNetworkChange(isNetworkConnected);
        }
    }

    protected String getLanguage() {
        return mResources.getLanguage();
    }

    public void setProgramName(String programName) {
        mResources.setProgramName(programName);
    }

    /**
     * Uses the application's default locale string, not the system locale. Example: a
     * right-to-left locale such as Arabic gives LAYOUT_DIRECTION_RTL, which is applied to the
     * content root and makes isArabic true. The offline and refresh labels get the app's localized
     * strings when those views exist.
     */
    protected void initLocalization() {
        mDirection = TextUtilsCompat.getLayoutDirectionFromLocale(new Locale(LorrabexApplication.getInstance().getDefaultLocale()));
        ViewCompat.setLayoutDirection(getWindow().getDecorView().findViewById(android.R.id.content), mDirection);

        if (tvOfflineLabel != null) {
            tvOfflineLabel.setText(LorrabexApplication.getLocalizedString("no_internet"));
        }
        if (tvRefreshBtn != null) {
            tvRefreshBtn.setText(LorrabexApplication.getLocalizedString("refresh"));
        }
    }

    public int getLayoutDirection() {
        return mDirection;
    }

    /**
     * After the activity's own handling, each non-null fragment of the support fragment manager
     * receives the same result, so fragments also see results for requests started from the
     * activity.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (getSupportFragmentManager().getFragments() == null) {
            return;
        }
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    public int getScreenHeight() {
        return mHeight;
    }

    public int getScreenWidth() {
        return mWidth;
    }

    private void initScreenSize() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        mHeight = displayMetrics.heightPixels;
        mWidth = displayMetrics.widthPixels;
    }

    /**
     * A listener that is already present is ignored, so each one is notified at most once per
     * change.
     */
    public void addNetworkListener(NetworkChangeListener networkChangeListener) {
        if (!mNetworkListeners.contains(networkChangeListener)) {
            mNetworkListeners.add(networkChangeListener);
        }
    }

    protected boolean isArabic() {
        return mDirection == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * No active network, or one that is not connected, counts as offline.
     */
    boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo netInfo = cm.getActiveNetworkInfo();

        return netInfo != null && netInfo.isConnected();
    }

    /**
     * Order matters. The layout must be set before ButterKnife binds the fields, initLocalization
     * and initialize read those bound views, and the presenter must exist before initialize calls
     * it. The Christmas hook runs last, after branding.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        mUnbinder = ButterKnife.bind(this);

        initFields();
        initLocalization();
        providePresenter();
        initScreenSize();
        initialize();
        if (isChristmasTime()) {
            showChristmasLayout();
        }
    }

    /**
     * Releases the view bindings when the window detaches; the binding class throws if the same
     * binder is unbound twice.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        onUnbind();
    }

    protected void onUnbind() {
        mUnbinder.unbind();
    }

    /**
     * Tints the company name and the overflow icon with the branding color, and sets a light
     * status bar on API 23 and above. Module and program names are HTML-decoded and cut to 40
     * characters plus "..". Example: a 50-character name becomes its first 40 characters followed
     * by two dots, while a name of 40 characters or fewer is left unchanged.
     */
    protected void initBranding() {
        brandOverflowButton();
        if (tvCompanyName != null) {
            tvCompanyName.setTextColor(ContextCompat.getColor(this, R.color.branding_primary_light));
            tvCompanyName.setText(mResources.getCompanyName().toUpperCase());
        }
        if (getWindow() != null) {
            View v = getWindow().getDecorView();
            if (Build.VERSION.SDK_INT >= 23) {
                v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.light_gray));
            }
        }

        // Takes the first bound toolbar in the order ARD, AOA, AA, AMI. If none is bound it stays
        // null and the overflow icon is left untouched.
        Toolbar toolbar = toolbar_ARD;
        if (toolbar == null){
            if (toolbar_AOA != null){
                toolbar = toolbar_AOA;
            } else if (toolbar_AA != null){
                toolbar = toolbar_AA;
            } else {
                toolbar = toolbar_AMI;
            }
        }

        if (toolbar != null){
            final Drawable upArrow = getDrawable(R.drawable.vector_dots);
            upArrow.setColorFilter(ContextCompat.getColor(this, R.color.branding_primary_light), PorterDuff.Mode.SRC_IN);
            toolbar.setOverflowIcon(upArrow);
        }

        if (tvModuleName != null) {
            String moduleName = StringUtil.decodeHtml(mResources.getModuleName());
            if (moduleName.length() > 40) {
                moduleName = moduleName.substring(0, 40) + "..";
            }
            tvModuleName.setText(moduleName);
        }
        if (tvProgramName != null) {
            String programName = StringUtil.decodeHtml(mResources.getProgramName());
            if (programName.length() > 40) {
                programName = programName.substring(0, 40) + "..";
            }
            tvProgramName.setText(programName);
        }
    }

    protected abstract int getContentView();

    protected void clearBranding(){
        mResources.clearBranding();
    }

    /**
     * Every resource lookup on this activity goes through the wrapping BrandingResources, which is
     * built from the framework resources on the first call.
     */
    @Override
    public Resources getResources() {
        if (mResources == null) {
            mResources = new BrandingResources(super.getResources());
        }
        return mResources;
    }

    /**
     * Makes the toolbar with the id from getToolbarId the support action bar. The default id 0
     * skips this, and a layout without that view leaves no action bar set.
     */
    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        if (getToolbarId() == 0) return;
        Toolbar toolbar = findViewById(getToolbarId());
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
    }

    /**
     * Listens to layout passes until a view whose content description matches the overflow
     * accessibility string is found, then removes the listener so it stops firing.
     */
    private void brandOverflowButton() {
        final String overflowDesc = getString(R.string.accessibility_overflow);
        final ArrayList<View> outViews = new ArrayList<>();
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        getWindow().getDecorView().findViewsWithText(outViews, overflowDesc,
                                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
                        if (outViews.isEmpty()) return;
                        getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
    }

    /**
     * Presenter initialization comes before the subclass UI setup, and branding runs last.
     */
    protected void initialize() {
        if (mPresenter != null) {
            mPresenter.initialize();
        }
        initializeUi();
        initBranding();
    }

    private void initFields() {
        // The container id from getContainerId is 0 unless a subclass overrides it.
        mFragmentNavigator = new FragmentNavigator(this, getSupportFragmentManager(), getContainerId());
    }

    protected @IdRes
    int getContainerId() {
        return 0;
    }

    protected @IdRes
    int getToolbarId() {
        return 0;
    }

    /**
     * Reads the first generic argument of the direct superclass. Example: a subclass declared as
     * extends BaseActivity<SomeFactory, SomePresenter> yields SomeFactory. A further subclass
     * whose own superclass is not parameterized, or one extending the raw type, gets null and
     * therefore no presenter.
     */
    private Class<F> getFactoryClass() {
        Type genericSuperclass = getClass().getGenericSuperclass();
        if (genericSuperclass instanceof ParameterizedType) {
            return (Class) ((ParameterizedType) genericSuperclass).getActualTypeArguments()[0];
        }
        return null;
    }

    /**
     * The activity itself serves as the presenter's view when it implements BaseView, otherwise
     * null.
     */
    private BaseView getViewClass() {
        if (this instanceof BaseView) {
            return (BaseView) this;
        } else {
            return null;
        }
    }

    /**
     * Overridden by subclasses to set up their views.
     */
    protected void initializeUi() {
    }

    /**
     * Overridden by subclasses to show the Christmas layout; called from onCreate during the Christmas period.
     */
    protected void showChristmasLayout() {

    }

    /**
     * Mirrors onStart: stops the presenter and unregisters the receivers registered there. Only
     * the language receiver is wrapped, because logout may already have unregistered it.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if(getPresenter() != null) {
            getPresenter().onStop();
        }
        unregisterReceiver(mNetworkReceiver);
        unregisterReceiver(mPasswordUpdateReceiver);
        unregisterReceiver(mAgreementReceiver);
        unregisterReceiver(mLogoutReceiver);
        try {
            unregisterReceiver(mLanguageReceiver);
        } catch (IllegalArgumentException e) {

        }
    }

    /**
     * Creates the factory through its no-argument constructor and asks it for a presenter, passing
     * the intent extras and the view. Reflection failures are printed and leave mPresenter null.
     */
    private void providePresenter() {
        try {
            if (getFactoryClass() == null) {
                return;
            }
            mPresenter = getFactoryClass().newInstance()
                    .providePresenter(getIntent().getExtras(), getViewClass());
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the presenter, then registers the connectivity receiver and four app-local actions.
     * The app actions use RECEIVER_NOT_EXPORTED so only broadcasts from this app reach them.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if(getPresenter() != null) {
            getPresenter().onStart();
        }
        registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        ContextCompat.registerReceiver(this, mPasswordUpdateReceiver,
                new IntentFilter("action_password_update"), ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(this, mAgreementReceiver,
                new IntentFilter("action_user_agreement"), ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(this, mLogoutReceiver,
                new IntentFilter("action_logout"), ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(this, mLanguageReceiver,
                new IntentFilter("action_language"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ContextCompat.registerReceiver(this, mUpdateReceiver,
                new IntentFilter("action_update"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(mUpdateReceiver);
    }

    /**
     * Unchecked cast to P; returns null when no presenter was created.
     */
    protected P getPresenter() {
        return (P) mPresenter;
    }

    public boolean hasLeaderboard() {
        return mResources.hasLeaderboard();
    }

    /**
     * Does nothing when no view has focus.
     */
    public void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Shows or hides the up button and sets a back drawable tinted with the branding color in both
     * cases; nothing happens when there is no support action bar.
     */
    public void enableBackButton(boolean aIsEnabled) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(aIsEnabled);
            actionBar.setDisplayHomeAsUpEnabled(aIsEnabled);
            final Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.drawable_back);
            upArrow.setColorFilter(ContextCompat.getColor(this, R.color.branding_primary_light), PorterDuff.Mode.SRC_IN);
            actionBar.setHomeAsUpIndicator(upArrow);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so Calligraphy can apply custom fonts to inflated views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    public FragmentNavigator getFragmentNavigator() {
        return mFragmentNavigator;
    }

    /**
     * Removing a listener that was never added has no effect.
     */
    public void removeNetworkListener(NetworkChangeListener environmentChangeListener) {
        mNetworkListeners.remove(environmentChangeListener);
    }

    public Boolean updateNavigation(Bundle bundle) {
        // A missing key yields false.
        return bundle.getBoolean("extra_update_navigation");
    }

    public int pxToDp(int dp) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // Divides by the logical density. With a density of 2.0, 100 becomes 50.
        return Math.round(dp / displayMetrics.density);
    }

    /**
     * True from December 15 to 25 inclusive, using the default calendar and time zone. Example:
     * December 14 fails the first check, December 25 passes, and January 20 fails the month check.
     */
    protected boolean isChristmasTime() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.DAY_OF_MONTH) >= 15
                && calendar.get(Calendar.DAY_OF_MONTH) <= 25
                && calendar.get(Calendar.MONTH) == Calendar.DECEMBER;
    }
}
