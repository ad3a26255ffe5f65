/*
 * A CardView that renders one Program as a pager card. setItem binds the title, badge counter,
 * branding colour, logo and pattern, then chooses the action area from the program status. A
 * scheduled program shows a once-per-second countdown; its end time is kept in counterEndAt, so
 * the countdown can be cancelled on detach and restarted on reattach. Tapping the button opens
 * ModuleActivity for the program when the hosting context is a BaseActivity.
 */
package com.lorrabex.lorrabex.presentation.feature.programs.page;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.data.repository.program.model.Program;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.BaseActivity;
import com.lorrabex.lorrabex.presentation.base.BrandingResources;
import com.lorrabex.lorrabex.presentation.feature.modules.home.ModuleActivity;
import com.lorrabex.lorrabex.presentation.feature.programs.page.contract.IProgramView;
import com.lorrabex.lorrabex.presentation.widget.ButtonView;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ProgramCardView extends CardView implements IProgramView {
    @BindView(R.id.ivCompany_CP)
    ImageView ivCompany;
    @BindView(R.id.ivProgramImage_CP)
    ImageView ivProgramImage;
    @BindView(R.id.tvTitle_CP)
    TextView tvTitle;
    @BindView(R.id.tvTime_CP)
    TextView tvTime;
    @BindView(R.id.llCounter_CP)
    ConstraintLayout llCounter;
    @BindView(R.id.tvCounter_CP)
    TextView tvCounter;
    @BindView(R.id.llContinueBtn_CP)
    ConstraintLayout llContinueBtn;
    @BindView(R.id.bbContinue_CP)
    ButtonView buttonView;
    @BindView(R.id.llContainer_CP)
    ConstraintLayout llContainer_CP;

    @BindView(R.id.flTopContent)
    FrameLayout flTopContent;


    /**
     * Context passed to the constructor; used for resource lookups of pattern drawables.
     */
    Context context;

    /**
     * Program last given to setItem; it stays null until then, which makes a button tap do
     * nothing.
     */
    private Program program;

    /**
     * The running countdown, or null when there is none; a non-null value after detach means a
     * countdown should resume on reattach.
     */
    private CountDownTimer countDownTimer;

    /**
     * Wall-clock time in milliseconds at which the current countdown ends.
     */
    private long counterEndAt;

    public ProgramCardView(Context context) {
        super(context);
        this.context = context;
    }

    public ProgramCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

    }

    public ProgramCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // isInEditMode is true in layout previews, where binding and branding are skipped.
        if (!isInEditMode()) {
            ButterKnife.bind(this, this);
            initBranding();
            // Keeps the continue container out of focus navigation.
            llContinueBtn.setFocusable(false);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A timer kept from before the detach means a countdown was running. With 30 s left it
        // restarts from 30 s; otherwise the card moves straight to the starting-soon state.
        if (countDownTimer != null) {
            long left = counterEndAt - System.currentTimeMillis();
            if (left > 0) {
                showCounter(left);
            } else {
                countDownTimer = null;
                startingSoon();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (countDownTimer != null) {
            // The timer is cancelled but the field is not cleared, which is what lets
            // onAttachedToWindow resume it.
            countDownTimer.cancel();
        }
        super.onDetachedFromWindow();
    }

    public void setItem(Program program) {
        this.program = program;
        // Cancels the timer of any program this card showed before, so an old countdown cannot
        // overwrite the new program's views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        initialize(program);
    }

    @Override
    public void setCompanyLogo(final String imageURL) {
        // A null URL shows the bundled logo; any other value is loaded with Glide and cached on
        // disk.
        if (imageURL == null) {
            ivCompany.setImageResource(R.drawable.lorrabex_logo_only);
        } else {
            Glide.with(getContext())
                    .load(imageURL)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivCompany);
        }
    }

    private void initialize(Program program) {
        // getBranding() and its color and logo must be non-null, since equals is called on them;
        // an empty string skips that step and leaves the current background or logo unchanged.
        setTitle(program.getTitle());
        setBadgeButtonCounter(program.getCountNewMindmarkers());

        if (!program.getBranding().getColor().equals("")) {
            setBrandingColors(program.getBranding().getColor());
        }

        if (!program.getBranding().getLogo().equals("")) {
            setCompanyLogo(program.getBranding().getLogo());
        }

        setBackgroundDrawablePattern(program.getBranding().getPattern());

        long now;
        // Any status other than the three handled here leaves the action area as it was.
        switch (program.getStatus()) {
            case "active":
                setButtonText(LorrabexApplication.getLocalizedString("continue").toUpperCase());
                break;
            case "scheduled":
                now = System.currentTimeMillis();
                // startIn is multiplied by 1000 and compared with System.currentTimeMillis, so it
                // is read as an absolute time in seconds. A start 120 s from now becomes a 120000
                // ms countdown, and a start already past goes straight to startingSoon.
                long startAt = program.getStartIn() * 1000L;
                if (startAt < now) {
                    startingSoon();
                } else {
                    showCounter(startAt - now);
                }
                break;
            case "invited":
                setButtonText(LorrabexApplication.getLocalizedString("start_program"));
                break;

        }
    }

    @OnClick(R.id.clButton)
    void onContinueClick() {
        // Before any setItem the tap is ignored; after starting ModuleActivity, the program's
        // pattern is also applied through setBrandingPattern.
        if (program != null) {
            navigateToDetails(program);
            setBrandingPattern(program.getBranding().getPattern());
        }
    }

    @Override
    public void setImage(String link) {
        Glide.with(getContext())
                .load(link)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .fitCenter()
                .centerCrop()
                .into(ivProgramImage);
    }

    @Override
    public void setBadgeButtonCounter(int counter) {
        buttonView.setCounter(counter);
    }

    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
        // In right-to-left locales the title is turned 180 degrees about Y, the same rotation the
        // adapter gives the card container.
        if (isRtl()) {
            tvTitle.setRotationY(180);
        }
    }

    @Override
    public void setButtonText(String text) {
        // Hides the countdown so the button is the only action shown.
        llCounter.setVisibility(View.GONE);
        llContinueBtn.setVisibility(View.VISIBLE);
        buttonView.setButtonText(text);
        buttonView.isProgramButton();
    }

    private boolean isRtl() {
        // Direction comes from the application's default locale string, not from the view's own
        // configuration.
        return TextUtilsCompat.getLayoutDirectionFromLocale(new Locale(LorrabexApplication.getInstance().getDefaultLocale())) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    @Override
    public void navigateToDetails(@NonNull Program program) {
        // Only a BaseActivity host starts ModuleActivity for the REQUEST_DETAILS result and
        // records the program name; any other context ignores the call.
        if (getContext() instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) getContext();
            activity.startActivityForResult(ModuleActivity.getIntent(getContext(), program), ModuleActivity.REQUEST_DETAILS);
            activity.setProgramName(program.getTitle());
        }
    }


    @Override
    @SuppressLint("DefaultLocale")
    public void showCounter(long millisInFuture) {
        llContinueBtn.setVisibility(View.GONE);
        llCounter.setVisibility(View.VISIBLE);
        tvCounter.setText(LorrabexApplication.getLocalizedString("program_starts_in"));

        // Ticks every second; it is kept so it stops when the card is rebound or detached.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        counterEndAt = System.currentTimeMillis() + millisInFuture;
        countDownTimer = new CountDownTimer(millisInFuture, 1000) {
            public void onTick(long millisUntilFinished) {
                // With 3725000 ms left this gives 01:02:05. Hours are not wrapped, so 100 hours
                // shows as 100:00:00.
                String hhmmss = String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % TimeUnit.HOURS.toMinutes(1),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % TimeUnit.MINUTES.toSeconds(1));
                tvTime.setText(hhmmss);

                // Once less than a minute remains, each tick writes the time and startingSoon then
                // overwrites it, so the last minute shows the starting-soon text.
                if (TimeUnit.MILLISECONDS.toHours(millisUntilFinished) == 0 &&
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % TimeUnit.HOURS.toMinutes(1) == 0) {
                    startingSoon();
                }
            }

            public void onFinish() {
                // Clearing the field keeps onAttachedToWindow from resuming a finished countdown.
                countDownTimer = null;
                startingSoon();
            }
        };
        countDownTimer.start();
    }

    @Override
    public void startingSoon() {
        // Keeps the counter area visible but replaces its texts and hides the button; it does not
        // stop a running timer.
        llCounter.setVisibility(View.VISIBLE);
        tvTime.setText(LorrabexApplication.getLocalizedString("starts_very_soon"));
        tvCounter.setText(LorrabexApplication.getLocalizedString("program_starts"));
        llContinueBtn.setVisibility(GONE);
    }

    @Override
    public void showMessage(String message) {
        if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void setBackgroundDrawablePattern(String patternLeg) {
        // A pattern key such as dots-small maps to the drawable resource named
        // drawable_dots_small; an empty key leaves the image unchanged.
        if (!patternLeg.equals("")) {
            String pattern = "drawable_";
            pattern += patternLeg.replace("-", "_");
            // getIdentifier returns 0 for an unknown name, and getDrawable then throws
            // Resources.NotFoundException.
            int id = context.getResources().getIdentifier(pattern, "drawable", context.getPackageName());

            Drawable mDrawable = context.getResources().getDrawable(id);
            ivProgramImage.setImageDrawable(mDrawable);
        }
    }

    @Override
    public void setBrandingColors(String colorLeg) {
        // colorLeg is hex without the leading #, so FF8800 becomes #FF8800; Color.parseColor
        // throws IllegalArgumentException on anything it cannot parse.
        int color = Color.parseColor("#" + colorLeg);
        ColorDrawable colorDrawable = new ColorDrawable(color);
        ivProgramImage.setBackground(colorDrawable);
    }

    @Override
    public void setBrandingPattern(String patternLeg) {
        // The prefixed pattern name is handed to a new BrandingResources, or an empty string when
        // patternLeg is null or empty; the image changes only for a non-empty pattern.
        BrandingResources mBrandingResources = new BrandingResources(getResources());

        if (patternLeg != null && !patternLeg.equals("")) {
            String pattern = "drawable_";
            pattern += patternLeg.replace("-", "_");

            mBrandingResources.setPatternName(pattern);
            int id = context.getResources().getIdentifier(pattern, "drawable", context.getPackageName());

            Drawable mDrawable = context.getResources().getDrawable(id);
            ivProgramImage.setImageDrawable(mDrawable);
        } else {
            mBrandingResources.setPatternName("");
        }
    }

    void initBranding() {
    }
}
