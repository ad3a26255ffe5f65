/*
 * Runs a four-page onboarding flow in a pager that cannot be swiped, so pages change only through
 * the next and back controls. initPages builds the pages. Every page change passes the pager index
 * through getRtlPosition to handlePages, which sets the skip link, back arrow and button text for
 * that screen. Moving past the last screen, or tapping skip, records the skip with the
 * application. It then opens email login or registration as the root of a new task.
 */
package com.lorrabex.lorrabex.presentation.feature.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.AnalyticsHelper;
import com.lorrabex.lorrabex.presentation.base.BaseActivity;
import com.lorrabex.lorrabex.presentation.feature.authorization.email.details.EmailLoginActivity;
import com.lorrabex.lorrabex.presentation.feature.authorization.registration.code.RegistrationCodeActivity;
import com.lorrabex.lorrabex.presentation.feature.home.HomeAdapter;
import com.lorrabex.lorrabex.presentation.util.FlavorUtil;
import com.lorrabex.lorrabex.presentation.widget.ButtonView;
import com.lorrabex.lorrabex.presentation.widget.LockableViewPager;

public class OnboardingActivity extends BaseActivity {

    @BindView(R.id.vpOnboarding_AO)
    LockableViewPager vpOnboarding;
    @BindView(R.id.bvNextScreen_AO)
    ButtonView bvNextScreen;
    @BindView(R.id.tvSkipIntro_AO)
    TextView tvSkipIntro;
    @BindView(R.id.ivBack_AO)
    ImageView ivBack;


    /**
     * Replaced on every initPages call; its count bounds the navigation checks and the mirroring
     * in getRtlPosition.
     */
    private HomeAdapter mAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_onboarding;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPages();
        setAnalytics();
    }

    private void setAnalytics() {
        AnalyticsHelper mAnalyticsHelper = new AnalyticsHelper(this, (LorrabexApplication) getApplication(), this);
        mAnalyticsHelper.LogScreenview("Onboarding screen");

    }

    /**
     * Runs from onCreate and again from initLocalization, each time building a new adapter that
     * holds the pages One to Four in that order.
     */
    private void initPages() {

        mAdapter = new HomeAdapter(getSupportFragmentManager());

        mAdapter.addFragment(FragmentOnboardingOne.newInstance());
        mAdapter.addFragment(FragmentOnboardingTwo.newInstance());
        mAdapter.addFragment(FragmentOnboardingThree.newInstance());
        mAdapter.addFragment(FragmentOnboardingFour.newInstance());

        // For Arabic, reverse is called on the adapter before it is attached to the pager.
        if (isArabic()) {
            mAdapter.reverse();
        }

        vpOnboarding.setSwipeable(false);
        vpOnboarding.setAdapter(mAdapter);
        // A limit of 4 keeps all four pages alive around the current one, so their views stay in
        // place while paging.
        vpOnboarding.setOffscreenPageLimit(4);
        // Runs after the pager's layout pass. For Arabic it calls reverse again and jumps to the
        // last index without animation.
        vpOnboarding.post(() -> {
            if (isArabic()) {
                mAdapter.reverse();
                vpOnboarding.setCurrentItem(mAdapter.getCount() - 1, false);
            }
        });

        // Sets the controls for the starting screen before any page event fires. In RTL with four
        // pages, getRtlPosition(0) gives 3, so the fourth screen's controls apply.
        handlePages(getRtlPosition(0));

        tvSkipIntro.setText(LorrabexApplication.getLocalizedString("skip_intro"));
        vpOnboarding.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                handlePages(getRtlPosition(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * In RTL layouts it mirrors an index as |p - (count - 1)|; with four pages, 0 becomes 3, 1
     * becomes 2 and 3 becomes 0. In LTR it returns the index unchanged.
     */
    private int getRtlPosition(int position) {
        return getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? Math.abs(position - (mAdapter.getCount() - 1)) : position;
    }

    private boolean isRtl() {
        return getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Rebuilds the pages so the skip text and button labels use the current localized strings.
     */
    @Override
    protected void initLocalization() {
        super.initLocalization();
        initPages();
    }

    void skipOnboarding() {
        LorrabexApplication.getInstance().skipOnboarding();
    }

    /**
     * Records the skip before leaving, then opens login when FlavorUtil.isMhg is true and
     * registration otherwise.
     */
    @OnClick(R.id.tvSkipIntro_AO)
    void onSkipClick() {
        skipOnboarding();
        if (FlavorUtil.isMhg()) {
            startLogin();

        } else {
            startRegistrationActivity();
        }
    }

    @OnClick(R.id.bvNextScreen_AO)
    void onNextPageClick() {

        // Steps one page forward in reading order: +1 in LTR and -1 in RTL.
        int next = vpOnboarding.getCurrentItem() + (isRtl() ? -1 : 1);
        // When the step would leave the pager, the flow ends the same way as skip. For example,
        // LTR at index 3 gives 4, and RTL at index 0 gives -1.
        if (isRtl() ? next > -1 : next < mAdapter.getCount()) {
            vpOnboarding.setCurrentItem(next);
        } else {
            onSkipClick();
        }
    }

    @OnClick(R.id.ivBack_AO)
    void onBackButtonClick() {
        // Steps one page back in reading order and stays put at the edge. In RTL it uses current +
        // 1 when that is below the count; in LTR it uses current - 1 when that is not negative.
        // For example, LTR at 0 stays at 0.
        int previous = isRtl() ? vpOnboarding.getCurrentItem() + 1 < mAdapter.getCount() ? vpOnboarding.getCurrentItem() + 1 : vpOnboarding.getCurrentItem() : vpOnboarding.getCurrentItem() - 1 > -1 ? vpOnboarding.getCurrentItem() - 1 : vpOnboarding.getCurrentItem();
        vpOnboarding.setCurrentItem(previous);
    }

    private void startLogin() {
        Intent launchIntent = new Intent(this, EmailLoginActivity.class);
        // Clearing the task and starting a new one leaves the target as the only activity, so back
        // cannot return to onboarding.
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(launchIntent);
    }

    private void startRegistrationActivity() {
        Intent launchIntent = new Intent(OnboardingActivity.this, RegistrationCodeActivity.class);
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(launchIntent);
    }

    /**
     * Takes a screen number from 0 to 3; any other value leaves the controls unchanged.
     */
    private void handlePages(int position) {
        if (position == 0) {
            onFirstScreen();
        } else if (position == 1) {
            onSecondScreen();
        } else if (position == 2) {
            onThirdScreen();
        } else if (position == 3) {
            onFourthScreen();
        }
    }


    private void onFirstScreen() {

        tvSkipIntro.setVisibility(View.VISIBLE);
        ivBack.setVisibility(View.GONE);
        bvNextScreen.setButtonText(LorrabexApplication.getLocalizedString("how_does_it_work").toUpperCase());
    }

    private void onSecondScreen() {

        tvSkipIntro.setVisibility(View.VISIBLE);
        ivBack.setVisibility(View.VISIBLE);
        bvNextScreen.setButtonText(LorrabexApplication.getLocalizedString("sounds_good").toUpperCase());
    }

    private void onThirdScreen() {

        tvSkipIntro.setVisibility(View.VISIBLE);
        ivBack.setVisibility(View.VISIBLE);
        bvNextScreen.setButtonText((LorrabexApplication.getLocalizedString("continue")).toUpperCase());
    }

    /**
     * The last screen hides skip, since next already ends onboarding from here.
     */
    private void onFourthScreen() {
        ivBack.setVisibility(View.VISIBLE);
        tvSkipIntro.setVisibility(View.GONE);
        bvNextScreen.setButtonText((LorrabexApplication.getLocalizedString("get_started")).toUpperCase());
    }

    @Override
    public void onBackPressed() {
        // Checks the mirrored screen position, so back leaves the activity only on the first
        // screen in either direction.
        if (getRtlPosition(vpOnboarding.getCurrentItem()) == 0) {
            super.onBackPressed();
        } else {
            onBackButtonClick();
        }
    }


}
