/*
 * Shows the splash screen and then routes the user to the first real screen, clearing the task so
 * the splash is not left on the back stack. On create it first looks for an auth token kept in the
 * default preferences. If one is found, routing waits for a profile request; otherwise it runs
 * after a delay chosen by isChristmasTime. Routing checks a pending SSO registration first, then
 * onboarding, then the logged-in home screen, and finally picks one of three login screens.
 */
package com.lorrabex.lorrabex.presentation.feature.authorization.splash;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.data.net.retrofit.ServiceProvider;
import com.lorrabex.lorrabex.data.repository.authorization.AuthRepository;
import com.lorrabex.lorrabex.data.repository.authorization.AuthorizationService;
import com.lorrabex.lorrabex.data.repository.authorization.model.RegistrationDetails;
import com.lorrabex.lorrabex.data.repository.authorization.model.User;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.BaseActivity;
import com.lorrabex.lorrabex.presentation.feature.authorization.ProfileInteractor;
import com.lorrabex.lorrabex.presentation.feature.authorization.email.details.EmailLoginActivity;
import com.lorrabex.lorrabex.presentation.feature.authorization.oauth.info.MissedInfoActivity;
import com.lorrabex.lorrabex.presentation.feature.authorization.password.PasswordLoginActivity;
import com.lorrabex.lorrabex.presentation.feature.authorization.registration.code.RegistrationCodeActivity;
import com.lorrabex.lorrabex.presentation.feature.onboarding.OnboardingActivity;
import com.lorrabex.lorrabex.presentation.feature.programs.home.ProgramsHomeActivity;
import com.lorrabex.lorrabex.presentation.util.FlavorUtil;

import rx.Observer;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.clNormalSplash_AS)
    ConstraintLayout clNormalSplash;

    @BindView(R.id.clChristmasSplash_AS)
    ConstraintLayout clChristmasSplash;

    /**
     * Kept as a field so that onDestroy can remove the delayed init it holds.
     */
    private final Handler initHandler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initUi();
        // When migrate returns true, the profile observer calls init itself, so also posting it
        // here would run the routing twice.
        if(!migrate()) {
            // For example, isChristmasTime true gives a 3000 ms wait and false gives 1000 ms.
            initHandler.postDelayed(this::init, isChristmasTime() ? 3000 : 1000);
        }
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every callback and message on this handler, so a pending init
        // cannot start an activity after the splash is gone.
        initHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onUpdate(boolean show) {

    }

    private void initUi(){
        setStatusBarColor();
    }

    public void setStatusBarColor() {
        // Both bars get the same color, chosen by isChristmasTime, and nothing is changed when
        // there is no window.
        if (getWindow() != null) {
            View decorView = getWindow().getDecorView();
            getWindow().setStatusBarColor(getResources().getColor(isChristmasTime() ? R.color.christmasGreen : R.color.branding_primary_light_default));
            getWindow().setNavigationBarColor(getResources().getColor(isChristmasTime() ? R.color.christmasGreen : R.color.branding_primary_light_default));
            // This replaces the decor view's system UI flags with the immersive-sticky flag alone.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    @Override
    protected void showChristmasLayout() {
        super.showChristmasLayout();
        clNormalSplash.setVisibility(View.GONE);
        clChristmasSplash.setVisibility(View.VISIBLE);
    }

    private void init(){
        // A pending SSO registration takes priority over every other route, except in the Mhg
        // flavor, and ends routing here.
        if(LorrabexApplication.getInstance().hasSsoRegistration() && !FlavorUtil.isMhg()){
            Intent intent = new Intent(this, MissedInfoActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            return;
        }
        // Onboarding comes next, and only when it is not due does login state choose between the
        // home screen and a login screen.
        if(LorrabexApplication.getInstance().showOnboarding()){
            Intent intent = new Intent(this, OnboardingActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }else{
            if(LorrabexApplication.getInstance().isLoggedIn()){
                logIn();
            }else{
                showLogin();
            }
        }
    }

    private void logIn(){
        Intent intent = new Intent(this, ProgramsHomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void showLogin(){
        Intent intent;
        // A cached user goes to password login, with the cached details placed under
        // "extra_parcelable". Without a cached user, the Mhg flavor gets email login and other
        // flavors get the registration-code screen.
        if(LorrabexApplication.getInstance().getCachedUser() != null){
            intent = new Intent(this, PasswordLoginActivity.class);
            intent.putExtra("extra_parcelable", LorrabexApplication.getInstance().getCachedUser());
        }else{
            if(FlavorUtil.isMhg()){
                intent = new Intent(this, EmailLoginActivity.class);
            }else{
                intent = new Intent(this, RegistrationCodeActivity.class);
            }
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    // Moves an auth token kept in the default preferences into the header provider, then reloads the profile.
    private boolean migrate(){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(LorrabexApplication.getInstance());
        String token = prefs.getString("KEY_AUTHTOKEN", null);
        if(token != null){
            // For example, a stored token is moved to the header provider, onboarding is marked as
            // skipped, and the entire default preferences file is cleared. The next launch then
            // finds no token, and migrate returns false.
            LorrabexApplication.getInstance().getHeaderProvider().saveAuthToken(token);
            LorrabexApplication.getInstance().skipOnboarding();
            prefs.edit().clear().apply();

            // The repository is built the same way as in RegistrationOptionsPresenterFactory, from
            // a new AuthorizationService and the "color_preferences" preferences.
            new ProfileInteractor(new AuthRepository(new ServiceProvider().provideService(AuthorizationService.class),
                    LorrabexApplication.getInstance().getSharedPreferences("color_preferences", Context.MODE_PRIVATE)))
                    .execute(new Observer<User>() {
                        @Override
                        public void onCompleted() {
                            // Routing runs on both completion and error, so a failed profile
                            // request still moves the user on, unless the splash is destroyed.
                            if(!isDestroyed()) init();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Under the Rx Observer contract only one of onCompleted and onError
                            // is called, so init runs once per migration.
                            if(!isDestroyed()) init();
                        }

                        @Override
                        public void onNext(User user) {
                            // onNext is delivered before onCompleted, so the user is cached and
                            // the language updated before init routes.
                            LorrabexApplication.getInstance().cacheUser(new RegistrationDetails(user));
                            LorrabexApplication.getInstance().updateLanguage();
                        }
                    });
            // Returning true tells onCreate that routing is already pending on the profile
            // request.
            return true;
        }
        return false;
    }

}
