/*
 * Shows a finished training's results and forwards the user to AnswersActivity. On each resume it
 * observes the program, training and lorrabex that LocalDataViewModel derives from the intent
 * extras, and keeps them in fields. When the training arrives, it asks TrainingViewModel for that
 * training by program id and training id. The progress circle spins until that LiveData emits, and
 * then the correctness and current points are animated into the circle and counters. The
 * BaseActivity overrides supply the layout, toolbar, fonts, branding colours and pattern, and
 * localized labels.
 */
package com.lorrabex.lorrabex.presentation.feature.lorrabex.stats;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import at.grabner.circleprogress.CircleProgressView;
import at.grabner.circleprogress.Direction;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.Lorrabex;
import com.lorrabex.lorrabex.data.repository.program.model.Program;
import com.lorrabex.lorrabex.data.repository.stats.model.Stats;
import com.lorrabex.lorrabex.data.repository.trainings.model.Training;
import com.lorrabex.lorrabex.data.viewmodels.LocalDataViewModel;
import com.lorrabex.lorrabex.data.viewmodels.TrainingViewModel;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.AnalyticsHelper;
import com.lorrabex.lorrabex.presentation.base.BaseActivity;
import com.lorrabex.lorrabex.presentation.base.BrandingResources;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.answers.AnswersActivity;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.stats.contract.IProgramStatsView;
import com.lorrabex.lorrabex.presentation.widget.CounterTextView;

/**
 * Completion screen for a training. It shows the knowledge percentage and points, and Continue
 * opens AnswersActivity with the lorrabex, training and program read from the launching intent's
 * extras.
 */
public class TrainingStatsActivity extends BaseActivity implements IProgramStatsView {

    @BindView(R.id.rlHeader_APS)
    RelativeLayout rlHeader;
    @BindView(R.id.pbKnowledge_APS)
    CircleProgressView pbKnowledge;
    @BindView(R.id.ctvPoints_APS)
    CounterTextView ctvPoints;
    @BindView(R.id.tvTitle_APS)
    TextView tvTitle;
    @BindView(R.id.ctvKnowledge_APS)
    CounterTextView ctvKnowledge;
    @BindView(R.id.flPatternTop)
    FrameLayout flPatternTop;
    @BindView(R.id.tvLabelKnowledge)
    TextView tvLabelKnowledge;
    @BindView(R.id.tvLabelScore)
    TextView tvLabelProgress;
    @BindView(R.id.tvToQuestion_AA)
    TextView tvSubmit;

    /**
     * Taken from ViewModelProviders.of(this), so the same instance is returned across
     * configuration changes of this activity.
     */
    private LocalDataViewModel localDataViewModel;
    private TrainingViewModel trainingViewModel;
    private Program program;
    private Training training;
    private Lorrabex lorrabex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        localDataViewModel = ViewModelProviders.of(this).get(LocalDataViewModel.class);
        trainingViewModel = ViewModelProviders.of(this).get(TrainingViewModel.class);
        localDataViewModel = ViewModelProviders.of(this).get(LocalDataViewModel.class);
        setAnalytics();
    }

    private void setAnalytics() {
        AnalyticsHelper analyticsHelper = new AnalyticsHelper(this, (LorrabexApplication)getApplication(),this);
        // Logged once per onCreate, so a rotation that recreates the activity logs the screen
        // again.
        analyticsHelper.LogScreenview("Lorrabex Content screen");
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_program_stats;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar_APS;
    }

    @Override
    protected void initializeUi() {
        enableBackButton(true);
        // The same Rubik Light typeface is used for both the value text and the unit text of the
        // circle.
        Typeface font = Typeface.createFromAsset(this.getAssets(), "fonts/Rubik-Light.ttf");
        pbKnowledge.setTextTypeface(font);
        pbKnowledge.setUnitTextTypeface(font);
        // The spin speed and bar length only affect the indeterminate spinning that showProgress
        // starts.
        pbKnowledge.setSpinSpeed(6);
        pbKnowledge.setSpinningBarLength(150);
        // The knowledge counter starts at 0, so it shows 0 until setKnowledge runs.
        ctvKnowledge.setPercentAnimated(0L, null);
        if (LorrabexApplication.isRtl()) {
            // In right-to-left layouts the circle fills counter-clockwise, so it grows from the
            // reading start side.
            pbKnowledge.setDirection(Direction.CCW);
        }
    }

    @Override
    protected void initBranding() {
        super.initBranding();
        rlHeader.setBackgroundColor(ContextCompat.getColor(this, R.color.branding_primary_light));
        pbKnowledge.setBarColor(ContextCompat.getColor(this, R.color.branding_primary_light));
        pbKnowledge.setSpinBarColor(ContextCompat.getColor(this, R.color.branding_primary_light));
        ctvKnowledge.setTextColor(ContextCompat.getColor(this, R.color.branding_primary_light));
        ctvPoints.setTextColor(ContextCompat.getColor(this, R.color.branding_primary_light));

        BrandingResources brandingResources = new BrandingResources(getResources());
        // An empty pattern name means no pattern, and the top frame keeps its layout background.
        // Otherwise the name is looked up as a drawable in this app's package.
        if (!brandingResources.getPatternName().equals("")) {
            int id = getResources().getIdentifier(
                    brandingResources.getPatternName(),
                    "drawable",
                    getApplicationContext().getPackageName());

            Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), id);
            flPatternTop.setBackground(drawable);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initLocalization() {
        super.initLocalization();
        // The congratulations text and the completion text are joined with a newline, so the title
        // spans two lines.
        tvTitle.setText(LorrabexApplication.getLocalizedString("congratulations") + "\n" +
                LorrabexApplication.getLocalizedString("you_completed_program"));
        tvLabelKnowledge.setText(LorrabexApplication.getLocalizedString("knowledge_level"));
        tvLabelProgress.setText(LorrabexApplication.getLocalizedString("your_score"));
        tvSubmit.setText(LorrabexApplication.getLocalizedString("continue_upper"));
    }

    @Override
    public void showProgress() {
        pbKnowledge.spin();
    }

    @Override
    public void hideProgress() {
        // pbKnowledge can be null here because the view binding's unbind clears it, and an
        // observer may still call this afterwards.
        if (pbKnowledge != null) {
            pbKnowledge.stopSpinning();
        }
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void setStats(Stats stats) {

    }

    @Override
    public void setKnowledge(float knowledge) {
        // The counter gets the value truncated to a whole number while the circle keeps the
        // fraction. For example, 87.6 shows 87 in the counter, and the circle animates to 87.6
        // over 1500 ms.
        ctvKnowledge.setPercentAnimated((long) knowledge, null);
        pbKnowledge.setValueAnimated(knowledge, 1500);
    }

    @Override
    public void setPoints(long points) {
        ctvPoints.setValueAnimated(points, null);
    }

    @Override
    public void navigateToSwitcher(Lorrabex lorrabex, Training program,Program programs) {
        Intent answersIntent = new Intent(this, AnswersActivity.class);
        // AnswersActivity reads the lorrabex under "extra_parcelable", the Training argument under
        // "extra_training" and the Program argument under "extra_program".
        answersIntent.putExtra("extra_parcelable", lorrabex);
        answersIntent.putExtra("extra_training", program);
        answersIntent.putExtra("extra_program", programs);
        startActivity(answersIntent);
    }


    public void setProgram(Program program) {
        this.program = program;
    }

    public void setTraining(Training training) {
        this.training = training;
        // The circle spins from the moment of the request until the observer below receives the
        // stored training.
        showProgress();
        // The program id is turned into a String to match getTraining's parameter, and is paired
        // with the training's own id.
        LiveData<Training> trainingData = trainingViewModel.getTraining(String.valueOf(training.getTrainingProgram().getId()), training.getId());
        // Earlier observers owned by this activity are cleared first. If getTraining returns the
        // same LiveData as on an earlier resume, one emission then updates the views only once.
        trainingData.removeObservers(this);
        // Each emission sets the knowledge from correctness and the points from current points,
        // then stops the spinner.
        trainingData.observe(this,trainings -> {
            setKnowledge(trainings.getCorrectness());
            setPoints(trainings.getPoints().getCurrentPoints());
            hideProgress();
        });
    }

    public void setLorrabex(Lorrabex lorrabex) {
        this.lorrabex = lorrabex;
    }

    /**
     * Passes whatever lorrabex, training and program have arrived so far. A field is still null
     * if its LiveData has not emitted yet.
     */
    @OnClick(R.id.cvContinue_APS)
    void onContinueClick() {
        navigateToSwitcher(lorrabex, training,program);
    }

    @Override
    protected void onResume() {
        // The program, training and lorrabex are observed again from the intent extras on every
        // resume. Without extras nothing is loaded and the knowledge counter stays at 0.
        super.onResume();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            LiveData<Program> localProgram = localDataViewModel.getLocalProgram(extras);
            // Clearing before observing keeps repeated resumes from stacking several observers on
            // one LiveData. The training and lorrabex below follow the same pattern.
            localProgram.removeObservers(this);
            localProgram.observe(this,this::setProgram);
            LiveData<Training> localTraining = localDataViewModel.getLocalTraining(extras);
            localTraining.removeObservers(this);
            localTraining.observe(this,this::setTraining);
            LiveData<Lorrabex> localLorrabex = localDataViewModel.getLocalLorrabex(extras);
            localLorrabex.removeObservers(this);
            localLorrabex.observe(this,this::setLorrabex);
        }
    }
}
