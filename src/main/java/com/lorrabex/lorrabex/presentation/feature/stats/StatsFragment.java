/*
 * Shows training stats as two animated circular gauges, for progress and knowledge, plus an
 * animated point counter. While resumed it observes two LiveData sources that LocalDataViewModel
 * builds from the fragment arguments. Stats go straight to setStats. A local training instead
 * triggers a lookup through TrainingViewModel, whose result is turned into a Stats and shown the
 * same way. The gauges spin from onResume until the first stats arrive, and the local observers
 * are removed in onPause so each resume registers them only once.
 */
package com.lorrabex.lorrabex.presentation.feature.stats;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import at.grabner.circleprogress.CircleProgressView;
import at.grabner.circleprogress.Direction;

import butterknife.BindView;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.data.repository.program.model.Program;
import com.lorrabex.lorrabex.data.repository.stats.model.Stats;
import com.lorrabex.lorrabex.data.repository.trainings.model.Training;
import com.lorrabex.lorrabex.data.viewmodels.LocalDataViewModel;
import com.lorrabex.lorrabex.data.viewmodels.TrainingViewModel;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.BaseFragment;
import com.lorrabex.lorrabex.presentation.feature.stats.contract.IStatsView;
import com.lorrabex.lorrabex.presentation.widget.CounterTextView;

public class StatsFragment extends BaseFragment implements IStatsView {

    @BindView(R.id.pbProgress_FS)
    CircleProgressView pbProgress;
    @BindView(R.id.pbKnowledge_FS)
    CircleProgressView pbKnowledge;
    @BindView(R.id.ctvPoints_FS)
    CounterTextView ctvPoints;
    @BindView(R.id.ctvProgress_FS)
    CounterTextView ctvProgress;
    @BindView(R.id.ctvKnowledge_FS)
    CounterTextView ctvKnowledge;

    @BindView(R.id.tvLabelProgress)
    TextView tvLabelProgress;
    @BindView(R.id.tvLabelKnowledge)
    TextView tvLabelKnowledge;
    @BindView(R.id.tvLabelScore)
    TextView tvLabelScore;

    private LocalDataViewModel localDataViewModel;
    private TrainingViewModel trainingViewModel;
    private LiveData<Stats> localStats;
    private LiveData<Training> localTraining;
    /**
     * Current training lookup; its observers are removed before it is replaced, so only the latest
     * lookup updates the screen.
     */
    private LiveData<Training> trainingData;

    /**
     * The whole argument bundle is later handed to LocalDataViewModel in onResume.
     */
    public static StatsFragment newInstance(Stats stats, Training training, Program program) {
        Bundle args = new Bundle();
        args.putParcelable("extra_stats", stats);
        args.putParcelable("extra_training", training);
        args.putParcelable("extra_program", program);

        StatsFragment fragment = new StatsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_stats);

        // View models are obtained with this fragment as scope, so they are shared only within
        // this fragment's lifecycle.
        localDataViewModel = ViewModelProviders.of(this).get(LocalDataViewModel.class);
        trainingViewModel = ViewModelProviders.of(this).get(TrainingViewModel.class);
    }

    @Override
    protected void initUi() {
        // These spin settings shape the indeterminate animation started by showProgress; both
        // counters start at 0%.
        pbProgress.setSpinSpeed(3f);
        pbProgress.setSpinningBarLength(110f);
        ctvProgress.setPercentAnimated(0, null);

        pbKnowledge.setSpinSpeed(6f);
        pbKnowledge.setSpinningBarLength(150f);
        ctvKnowledge.setPercentAnimated(0, null);

        // In right-to-left layouts both gauges run counter-clockwise.
        if (LorrabexApplication.isRtl()) {
            pbKnowledge.setDirection(Direction.CCW);
            pbProgress.setDirection(Direction.CCW);
        }
    }

    @Override
    protected void initBranding() {
        super.initBranding();
        // Colors need a Context, so branding is skipped when no activity is attached.
        if (getActivity() == null) {
            return;
        }
        pbKnowledge.setBarColor(ContextCompat.getColor(getActivity(), R.color.branding_primary_light));
        pbKnowledge.setSpinBarColor(ContextCompat.getColor(getActivity(), R.color.branding_primary_light));
        ctvKnowledge.setTextColor(ContextCompat.getColor(getActivity(), R.color.branding_primary_light));

        pbProgress.setBarColor(ContextCompat.getColor(getActivity(), R.color.branding_primary_light));
        pbProgress.setSpinBarColor(ContextCompat.getColor(getActivity(), R.color.branding_primary_light));
        ctvProgress.setTextColor(ContextCompat.getColor(getActivity(), R.color.branding_primary_light));
        ctvPoints.setTextColor(ContextCompat.getColor(getActivity(), R.color.branding_primary_light));
    }

    @Override
    protected void initLocalization() {
        super.initLocalization();

        tvLabelProgress.setText(LorrabexApplication.getLocalizedString("overall_progress"));
        tvLabelKnowledge.setText(LorrabexApplication.getLocalizedString("knowledge_level"));
        tvLabelScore.setText(LorrabexApplication.getLocalizedString("your_score"));

    }

    @Override
    public void showProgress() {
        // Views are null once unbound; the binding sets and clears both gauges together, so
        // checking one guards both.
        if (pbProgress != null) {
            pbProgress.spin();
            pbKnowledge.spin();
        }
    }

    @Override
    public void hideProgress() {
        if (pbProgress != null) {
            pbProgress.stopSpinning();
            pbKnowledge.stopSpinning();
        }
    }

    @Override
    public void showMessage(String message) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void update() {
    }

    @Override
    public void setProgress(double progress) {
        // The double is rounded for both widgets; for example, 66.5 becomes 67, and the gauge
        // animates to it over 1500 ms.
        ctvProgress.setPercentAnimated(Math.round(progress), null);
        pbProgress.setValueAnimated(Math.round(progress), 1500);
    }

    @Override
    public void setKnowledge(int knowledge) {
        ctvKnowledge.setPercentAnimated(Math.round(knowledge), null);
        pbKnowledge.setValueAnimated(knowledge, 1500);
    }

    @Override
    public void setPoints(long points) {
        ctvPoints.setValueAnimated(points, null);
    }

    /**
     * Applies knowledge, progress and points, then stops the spinner started in onResume now that
     * real values are shown.
     */
    public void setStats(Stats stats) {
        setKnowledge(stats.getCorrectness());
        setProgress(stats.getOverallProgress());
        setPoints(stats.getPoints());
        hideProgress();
    }

    /**
     * The local training supplies only its program id, as a string, and its own id; the full
     * training is then loaded through TrainingViewModel.
     */
    public void getTraining(Training training) {
        if (trainingData != null) {
            trainingData.removeObservers(this);
        }
        trainingData = trainingViewModel.getTraining(String.valueOf(training.getTrainingProgram().getId()), training.getId());
        trainingData.observe(this, this::setTraining);
    }

    public void setTraining(Training training) {
        // Maps the training's overall progress, correctness, current points and id into a Stats,
        // so it can be displayed through setStats.
        Stats stats = new Stats(training.getOverallProgress(), training.getCorrectness(),
                training.getPoints().getCurrentPoints(), training.getId());
        setStats(stats);
    }

    @Override
    public boolean isOnline() {
        return super.isOnline();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Spinning starts before observing, so it shows until setStats hides it.
        showProgress();
        localStats = localDataViewModel.getLocalStats(getArguments());
        // The fragment is the lifecycle owner; pairing this with removal in onPause keeps one
        // observer per source across resumes.
        localStats.observe(this, this::setStats);
        localTraining = localDataViewModel.getLocalTraining(getArguments());
        localTraining.observe(this, this::getTraining);
    }

    @Override
    public void onPause() {
        super.onPause();
        // trainingData is left registered here and is only replaced when the next local training
        // arrives.
        localStats.removeObservers(this);
        localTraining.removeObservers(this);
    }
}
