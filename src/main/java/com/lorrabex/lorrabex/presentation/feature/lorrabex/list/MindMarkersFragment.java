/*
 * Shows a training's lorrabex list in a RecyclerView, using the assessment adapter when the
 * training type is exactly "assessment" and the reinforcement adapter otherwise. On the first
 * resume, program and training are read from the arguments through LocalDataViewModel, and
 * setTraining stores the training and subscribes to MindmarkersViewModel's list. That list
 * callback fills the adapter, reports the new-item count to the host, refreshes the assessment top
 * bar and starts or hides a countdown. Item clicks are routed by item type and training type to
 * one of several activities, each receiving the lorrabex and training as extras. The id of a new
 * item opened from the list is saved in shared preferences under "extra_lorrabex"; the key is
 * cleared on the next click and on destroy. The host activity must implement
 * ProgramHomeNavigation, and showResources also casts it to HomeActivity.
 */
package com.lorrabex.lorrabex.presentation.feature.lorrabex.list;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.Lorrabex;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.NextLorrabexInfo;
import com.lorrabex.lorrabex.data.repository.program.model.Program;
import com.lorrabex.lorrabex.data.repository.stats.model.Stats;
import com.lorrabex.lorrabex.data.repository.trainings.model.Training;
import com.lorrabex.lorrabex.data.viewmodels.LocalDataViewModel;
import com.lorrabex.lorrabex.data.viewmodels.MindmarkersViewModel;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.BaseFragment;
import com.lorrabex.lorrabex.presentation.base.DataviewLoadingHandler;
import com.lorrabex.lorrabex.presentation.base.OnItemClickListener;
import com.lorrabex.lorrabex.presentation.feature.behaviorAssessment.switcher.BehaviorAssessmentSwitcherActivity;
import com.lorrabex.lorrabex.presentation.feature.home.HomeActivity;
import com.lorrabex.lorrabex.presentation.feature.home.contract.ProgramHomeNavigation;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.answers.AnswersActivity;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.feedback.FeedbackActivity;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.intro.LorrabexIntroActivity;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.list.contract.IMindMarkersView;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.stats.TrainingStatsActivity;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.switcher.AssessmentSwitcherActivity;
import com.lorrabex.lorrabex.presentation.widget.AssessmentLorrabexTopbar;
import com.lorrabex.lorrabex.presentation.widget.CenterLayoutManager;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * A fragment representing a list of MindMarkers.
 */
public class MindMarkersFragment extends BaseFragment implements IMindMarkersView, OnItemClickListener<Lorrabex> {

    /**
     * Holds whichever adapter initUi chose; setItems, hideMindmarkers and showNoContent toggle its
     * visibility.
     */
    @BindView(R.id.rvMindMarkers_FML)
    RecyclerView rvMindMarkers;

    /**
     * Started and stopped only through dataViewLoadingHandler in showProgress and hideProgress.
     */
    @BindView(R.id.pbMindmarkers_FML)
    AVLoadingIndicatorView pbMindmarkers;

    /**
     * No-content state; showNoContent changes it only for non-assessment trainings.
     */
    @BindView(R.id.clNoContent_FML)
    ConstraintLayout clNoContent;

    @BindView(R.id.tvNothingDescription)
    TextView tvNothingDescription;

    @BindView(R.id.tvYetArrive)
    TextView tvYetArrive;

    @BindView(R.id.tvCounter_FML)
    TextView tvCounter;

    @BindView(R.id.tvCounterLabel_FML)
    TextView tvCounterLabel;

    /**
     * Container of the countdown text; setTimer shows it, while hideTimer and the timer's finish
     * hide it.
     */
    @BindView(R.id.llCounter_FML)
    LinearLayout llCounter;

    /**
     * Made visible only by updateAssessmentTopbar, which fills in answered/total progress and
     * points.
     */
    @BindView(R.id.astAssessmentTopbar)
    AssessmentLorrabexTopbar astAssessmentTopbar;

    @BindView(R.id.tvAction_FML_T)
    TextView tvAction_FML_T;

    /**
     * A CoordinatorLayout whose clicks reach showResources.
     */
    @BindView(R.id.tvAction_FML)
    CoordinatorLayout tvAction_FML;

    /**
     * Both view models are obtained in onCreate from ViewModelProviders scoped to this fragment.
     */
    private MindmarkersViewModel mindmarkersViewmodel;
    private LocalDataViewModel localDataViewModel;

    /**
     * initUi creates only the adapter that matches isAssessment and the other stays null, so each
     * use of an adapter is guarded by isAssessment or a null check.
     */
    private LorrabexAssessmentAdapter mAssessmentAdapter;
    private LorrabexReinforcementAdapter mReinforcementAdapter;

    /**
     * Null until the LocalDataViewModel observer calls setTraining; until then isAssessment falls
     * back to the training in the arguments.
     */
    private Training mTraining;
    private Program mProgram;
    private Locale mLocale;

    /**
     * Set to true by addNewLorrabex and passed along to setItems by the list observer.
     */
    private Boolean isUpdate = false;
    private SharedPreferences mPreferences;

    private DataviewLoadingHandler dataViewLoadingHandler = new DataviewLoadingHandler();

    /**
     * Guards onResume so the arguments are read and the observers registered once per fragment
     * instance; later resumes reload the list instead.
     */
    private boolean mObserving = false;
    /**
     * The single running countdown; setTimer cancels it before replacing it, and onDestroy cancels
     * it.
     */
    private CountDownTimer mCountDownTimer;


    public MindMarkersFragment() {

    }

    /**
     * isAssessment reads "extra_training" back from these arguments, and onResume hands the whole
     * bundle to LocalDataViewModel.
     */
    public static MindMarkersFragment newInstance(Training training, Program program, Stats stats) {
        Bundle args = new Bundle();
        args.putParcelable("extra_training", training);
        args.putParcelable("extra_stats", stats);
        args.putParcelable("extra_program", program);
        MindMarkersFragment fragment = new MindMarkersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Either adapter may still be null here, so each is checked before it is refreshed; the four
     * static labels are then reset from the localized strings.
     */
    @Override
    protected void initLocalization() {
        super.initLocalization();
        if(isAssessment()){
            if(mAssessmentAdapter != null) {
                mAssessmentAdapter.notifyDataSetChanged();
            }
        } else {
            if(mReinforcementAdapter != null) {
                mReinforcementAdapter.notifyDataSetChanged();
            }
        }
        //Update labels
        tvNothingDescription.setText(LorrabexApplication.getLocalizedString("lorrabex_not_arrived"));
        tvYetArrive.setText(LorrabexApplication.getLocalizedString("get_started_with_resources"));
        tvCounterLabel.setText(LorrabexApplication.getLocalizedString("next_lorrabex_in"));
        tvAction_FML_T.setText(LorrabexApplication.getLocalizedString("view_resources"));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Content view
        setContentView(R.layout.fragment_mindmarkers_list);
        // Holds the "extra_lorrabex" id of a new lorrabex opened from this list, which setItems
        // compares with the first item.
        mPreferences = LorrabexApplication.getInstance().getSharedPreferences("lorrabex_preferences", Context.MODE_PRIVATE);
        // Built from the cached user's language; it is used only to format the countdown text.
        mLocale = new Locale(LorrabexApplication.getInstance().getCachedUser().getUser().getLanguage().getLocale());

        // View model init
        mindmarkersViewmodel = ViewModelProviders.of(this).get(MindmarkersViewModel.class);
        localDataViewModel = ViewModelProviders.of(this).get(LocalDataViewModel.class);

    }

    /**
     * mTraining may still be null here, so isAssessment can fall back to the training in the
     * arguments to pick the adapter.
     */
    @Override
    protected void initUi() {
        // Recycler view settings
        final CenterLayoutManager mLayoutManager = new CenterLayoutManager(getActivity());
        rvMindMarkers.setLayoutManager(mLayoutManager);

        // Setup adapters
        if (isAssessment()) {
            mAssessmentAdapter = new LorrabexAssessmentAdapter(getActivity());
            mAssessmentAdapter.setOnClickListener(this);
            rvMindMarkers.setAdapter(mAssessmentAdapter);

        } else {
            mReinforcementAdapter = new LorrabexReinforcementAdapter(getActivity());
            mReinforcementAdapter.setOnClickListener(this);
            rvMindMarkers.setAdapter(mReinforcementAdapter);

        }

        // Recycler view settings
        rvMindMarkers.setHasFixedSize(true);
        rvMindMarkers.setLayoutManager(mLayoutManager);
    }

    @Override
    public void showProgress() {
        dataViewLoadingHandler.startLoading(pbMindmarkers);
    }

    @Override
    public void hideProgress() {
        dataViewLoadingHandler.stopLoading(pbMindmarkers);
    }

    /**
     * Skipped when the fragment has no context, since a Toast needs one.
     */
    @Override
    public void showMessage(String message) {
        if(getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Selects HomeActivity tab 2 when the training has at least one completed questionnaire and
     * tab 1 otherwise; for example, a count of 0 gives tab 1. Needs mTraining to be set and the
     * host to be HomeActivity.
     */
    @OnClick(R.id.tvAction_FML)
    public void showResources(){
        ((HomeActivity) Objects.requireNonNull(getActivity())).selectTab(mTraining.getCountCompletedQuestionnaires() > 0 ? 2 : 1);
    }


    /**
     * Takes the type from mTraining once it is set, otherwise from the "extra_training" argument;
     * a missing training or type gives false, and only the exact string "assessment" gives true.
     */
    private Boolean isAssessment() {
        String type = null;
        if (mTraining != null) {
            type = mTraining.getType();
        } else if (getArguments() != null) {
            Training training = getArguments().getParcelable("extra_training");
            if (training != null) {
                type = training.getType();
            }
        }

        return type != null && type.equals("assessment");
    }

    @Override
    public void hideMindmarkers() {
        rvMindMarkers.setVisibility(View.GONE);
    }
    /**
     * Assessment lists scroll to the first open item, go to the assessment adapter and refresh the
     * top bar; reinforcement lists go to the other adapter together with the new-item counter.
     */
    @Override
    public void setItems(List<Lorrabex> mindmarkers, int counter, boolean isUpdate) {
        //Adapters
        if(isAssessment()) {
            if(!mindmarkers.isEmpty()) {
                int position = getOpenItemPosition(mindmarkers);
                // Scroll to the position only if the open one was found
                if(position != -1)
                    rvMindMarkers.scrollToPosition(position);
            }
            mAssessmentAdapter.setData(mindmarkers);

            updateAssessmentTopbar(mindmarkers);
        }
        if(!isAssessment()) {
            mReinforcementAdapter.setData(mindmarkers, counter);
        }
        // The list is shown when the first item is not the cached new lorrabex, when there are
        // no new ones, or for assessments. Otherwise the list stays hidden behind the progress
        // indicator.
        if(rvMindMarkers != null
                && (!mindmarkers.get(0).getId().equals(mPreferences.getString("extra_lorrabex", ""))
                || counter == 0
                ||isAssessment())){
                // Example: a reinforcement list whose first id equals the saved "extra_lorrabex"
                // and whose counter is 2 skips this branch and waits behind the progress
                // indicator, while the same list with counter 0 reaches it.
                rvMindMarkers.setVisibility(View.VISIBLE);
                hideProgress();

            } else {
                showProgress();
                hideMindmarkers();
            }
    }

    /**
     * Retrieve the position of the open lorrabex.
     * @param mindmarkers the lorrabex list.
     * @return the position, or -1 if there is no open lorrabex.
     */
    private int getOpenItemPosition(List<Lorrabex> mindmarkers) {
        // Returns the index of the first lorrabex whose status is "open", or -1 if there is
        // none.
        int position = -1;
        for (Lorrabex m : mindmarkers) {
            if(m.getStatus().equals("open")) {
                position = mindmarkers.indexOf(m);
                break;
            }
        }
        return position;
    }


    /**
     * Intro, feedback, answers and switcher screens all get the lorrabex under "extra_parcelable"
     * and the training under "extra_training"; only some also get the program, and "from_list" is
     * set here and in navigateToFeedback.
     */
    @Override
    public void navigateToIntroduction(Lorrabex lorrabex) {
        Intent intent = new Intent(getActivity(), LorrabexIntroActivity.class);
        intent.putExtra("extra_parcelable", lorrabex);
        intent.putExtra("extra_training", mTraining);
        intent.putExtra("extra_program", mProgram);
        intent.putExtra("from_list", true);
        startActivity(intent);
    }

    @Override
    public void navigateToFeedback(Lorrabex lorrabex) {
        Intent intent = new Intent(getActivity(), FeedbackActivity.class);
        intent.putExtra("extra_parcelable", lorrabex);
        intent.putExtra("extra_training", mTraining);
        intent.putExtra("from_list", true);
        startActivity(intent);
    }

    @Override
    public void navigateToAnswers(Lorrabex lorrabex) {
        Intent intent = new Intent(getActivity(), AnswersActivity.class);
        intent.putExtra("extra_parcelable", lorrabex);
        intent.putExtra("extra_training", mTraining);
        intent.putExtra("extra_program", mProgram);
        startActivity(intent);
    }

    @Override
    public void navigateToAssessmentSwitcher(Lorrabex lorrabex) {
        Intent intent = new Intent(getActivity(), AssessmentSwitcherActivity.class);
        intent.putExtra("extra_parcelable", lorrabex);
        intent.putExtra("extra_training", mTraining);
        startActivity(intent);
    }

    /**
     * Called from onItemClick for internal assessments inside reinforcement trainings; it sends
     * the same extras as navigateToAssessmentSwitcher.
     */
    public void navigateToBehaviorAssessmentSwitcher(Lorrabex lorrabex) {
        Intent intent = new Intent(getActivity(), BehaviorAssessmentSwitcherActivity.class);
        intent.putExtra("extra_parcelable", lorrabex);
        intent.putExtra("extra_training", mTraining);
        startActivity(intent);
    }

    /**
     * Progress counts the items that are not new, maxPoints sums their points, and the points
     * shown are the larger of that sum and the training's current points. Example: 5 items, 3
     * answered worth 10 each, current points 20 give progress 3/5, 30 points shown, and the host
     * is told items are still open.
     */
    @Override
    public void updateAssessmentTopbar(@Nullable List<Lorrabex> mindmarkers) {
        if(isAssessment() && mTraining != null) {
            int points = mTraining.getPoints().getCurrentPoints();
            int progress = 0;
            int maxPoints = 0;
            List<Lorrabex> progressList = new ArrayList<>();
            if(mindmarkers != null) {
                for(Lorrabex lorrabex: mindmarkers){
                    if(!lorrabex.isNew()){
                        progressList.add(lorrabex);
                        maxPoints+= lorrabex.getPoints().getPoints();
                    }
                }
            }
            progress = progressList.size();
            int total = mindmarkers!= null ? mindmarkers.size() : 0;
            astAssessmentTopbar.setAssessmentProgress(progress, total);

            if(points < maxPoints) {
                points = maxPoints;
            }
            astAssessmentTopbar.setPoints(points);
            astAssessmentTopbar.setVisibility(View.VISIBLE);

            //Mark as completed if all the mindmarkers are answered
            if((progress == total && total != 0) || mTraining.getOverallProgress() == 100) {
                isCompleted();
            } else {
                isNotCompleted();
            }
        }
    }

    @Override
    public void update() {
        mindmarkersViewmodel.getLorrabexItems();
    }

    /**
     * Both completion helpers cast the host to ProgramHomeNavigation; with no activity attached,
     * requireNonNull throws.
     */
    private void isNotCompleted() {
        Objects.requireNonNull(((ProgramHomeNavigation)getActivity())).setHasOpenMindmarkers();
    }

    private void isCompleted() {
        Objects.requireNonNull(((ProgramHomeNavigation)getActivity())).setNoOpenMindmarkers();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Program and training are loaded from the arguments once, and setTraining then starts
        // observing the lorrabex list. Later resumes only reload the list.
        Bundle arguments = getArguments();
        if (arguments != null && !mObserving) {
            mObserving = true;
            errorWatcher();
            localDataViewModel.getLocalProgram(arguments).observe(this, this::setProgram);
            localDataViewModel.getLocalTraining(arguments).observe(this, this::setTraining);
        } else if (mTraining != null) {
            // Later resumes show progress before reloading; the observer registered in
            // lorrabexObserver hides it when the list arrives.
            showProgress();
            mindmarkersViewmodel.loadLorrabexList(mTraining);
        }
    }


    /**
     * Watcher for errors on viewmodels. An error stops the progress and says so; one replayed
     * before the training has arrived (and the progress has started) is skipped.
     */
    private void errorWatcher() {

        mindmarkersViewmodel.watchStatus().observe(MindMarkersFragment.this, status -> {
            if (status.getError().getCode() != null && mTraining != null) {
                hideProgress();
                showMessage(LorrabexApplication.getLocalizedString("error_something_went_wrong"));
            }
        });
    }

    /**
     * Observes the mindmarkers of the given training.
     */
    private void lorrabexObserver(Training training) {
        // Progress stays on until the first list delivery, because each branch of the callback
        // calls hideProgress.
        showProgress();

        // A first item with a null id marks an empty training and switches to the no-content
        // state. The next-lorrabex info is always read from the first item.
        mindmarkersViewmodel.getMindmarkers(training).observe(MindMarkersFragment.this, mindmarkers -> {
            if(mindmarkers != null) {
                // info comes from the first item before the null-id check, so the empty-training
                // branch also drives the timer decision.
                NextLorrabexInfo info = mindmarkers.get(0).getNextInfo();
                if(mindmarkers.get(0).getId() == null) {
                    showNoContent(true);
                    updateAssessmentTopbar(null);
                    setItemCounter(0);
                    hideProgress();
                } else {
                    // A non-zero resource category id on the first item asks the host to refresh
                    // its resources.
                    if(mindmarkers.get(0).getResourceCategoryId() != 0) {
                        updateResources();
                    }
                    hideProgress();
                    // The new-item count from the first item feeds both the adapter and the host
                    // counter.
                    setItems(mindmarkers, info.getCountNewMindmarkers(), isUpdate);
                    setItemCounter(info.getCountNewMindmarkers());
                }
                // Example: a reinforcement training whose next lorrabex is still ahead and that
                // has one new item shows the countdown; with two new items, or for an assessment,
                // the timer is hidden.
                if(showTimer(info)) {
                    setTimer(getNextLorrabexTimer(training));
                } else {
                    hideTimer();
                }
            }
        });
    }

    /**
     * The countdown is shown only for non-assessment trainings with time left and at most one new
     * lorrabex.
     */
    private boolean showTimer(NextLorrabexInfo info) {
        // Reads mTraining, which setTraining assigns before subscribing, so it is set whenever the
        // list observer calls this.
        return getNextLorrabexTimer(mTraining) > 0
                && (info.getCountNewMindmarkers() == 0 || info.getCountNewMindmarkers() == 1)
                && !mTraining.getType().equals("assessment");
    }

    /**
     * Returns milliseconds until the training's next lorrabex, minus the device's UTC offset.
     * The DST savings are added only while daylight time is in effect.
     * Example: raw offset 3,600,000 plus DST 3,600,000 gives 7,200,000, so a next time
     * 10,000 s from now yields 10,000,000 − 7,200,000 = 2,800,000 ms.
     */
    private long getNextLorrabexTimer(Training training) {

        TimeZone tz = TimeZone.getDefault();
        int timeWithoutDaylight = tz.getRawOffset();
        int offset = timeWithoutDaylight;
        if(tz.inDaylightTime(new Date())) {
            int timeWithDaylightSavings = tz.getDSTSavings();
            offset = timeWithoutDaylight + timeWithDaylightSavings;
        }
        long currentTime = System.currentTimeMillis();
        // Multiplying by 1000L makes the product a long; a next time already past gives a negative
        // result, which showTimer treats as no timer.
        long nextLorrabexTime = training.getNextLorrabexTime()*1000L; //Seconds to milliseconds
        return nextLorrabexTime - currentTime - offset;
    }



    /**
     * Refreshes whichever adapter isAssessment selects; it relies on initUi having created that
     * adapter.
     */
    public void notifyDataSetChanged() {
        if(isAssessment()) {
            mAssessmentAdapter.notifyDataSetChanged();
        } else {
            mReinforcementAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reloads the whole list for mTraining rather than inserting the given item, and the result
     * reaches setItems through the list observer; does nothing while detached.
     */
    @Override
    public void addNewLorrabex(Lorrabex lorrabex) {
        if(getActivity() == null) {
            return;
        }
        isUpdate = true;
        mindmarkersViewmodel.loadLorrabexList(mTraining);
    }

    /**
     * Reached from onItemClick for switcher items whose switcher marks the course end screen.
     */
    private void navigateToStats(Lorrabex lorrabex) {
        Intent intent = new Intent(getActivity(), TrainingStatsActivity.class);
        intent.putExtra("extra_parcelable", lorrabex);
        intent.putExtra("extra_program", mProgram);
        intent.putExtra("extra_training", mTraining);
        startActivity(intent);
    }

    /**
     * Assessments never get the no-content view; for other trainings the list is hidden whichever
     * way isVisible goes.
     */
    @Override
    public void showNoContent(boolean isVisible) {
        if (!isAssessment() && clNoContent != null) {
            clNoContent.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            if(rvMindMarkers != null)
                rvMindMarkers.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing while detached; otherwise the host must implement ProgramHomeNavigation.
     */
    @Override
    public void updateResources() {
        if(getActivity() != null) {
            ((ProgramHomeNavigation) getActivity()).updateResources();
        }
    }

    /**
     * Reports the count to the host only when attached, but refreshes the active adapter either
     * way.
     */
    @Override
    public void setItemCounter(int counter) {
        if(getActivity() != null) {
            ((ProgramHomeNavigation) getActivity()).updateLorrabexCounter(counter);
        }
        if(isAssessment()) {
            mAssessmentAdapter.notifyDataSetChanged();
        } else {
            mReinforcementAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void hideTimer() {
        if(llCounter != null)
            llCounter.setVisibility(View.GONE);

    }

    @Override
    public void setTimer(long remainingMillis) {
        if(llCounter != null)
            llCounter.setVisibility(View.VISIBLE);
        // Every call cancels the earlier timer and starts a new one that ticks once per second.
        if(mCountDownTimer != null)
            mCountDownTimer.cancel();
        mCountDownTimer = new CountDownTimer(remainingMillis, 1000) {
            public void onTick(long millisUntilFinished) {
                // Used for formatting digit to be in 2 digits only
                String hms = String.format(mLocale, "%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % TimeUnit.HOURS.toMinutes(1),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % TimeUnit.MINUTES.toSeconds(1));
                if(tvCounter != null)
                    tvCounter.setText(hms);

            }

            // Hides the counter when the countdown reaches zero; the list itself is not reloaded
            // here.
            public void onFinish() {
                hideTimer();
            }
        }.start();
    }


    /**
     * Stores the training before subscribing so that the observer callbacks and showTimer see it
     * set.
     */
    @Override
    public void setTraining(Training training){
        mTraining = training;
        lorrabexObserver(training);
    }
    @Override
    public void setProgram(Program program){
        mProgram = program;
    }


    /**
     * Branches are tried in order: assessment_switcher items in assessment trainings open the
     * assessment switcher, switcher items open stats or answers, and assessment_switcher items in
     * reinforcement trainings open the intro for external assessments or the behavior switcher for
     * internal ones. Answered question types open feedback, and everything else opens the intro.
     */
    @Override
    public void onItemClick(Lorrabex item) {

        // Here we navigate to questions
        hideMindmarkers();

        // Remove any cached lorrabex
        mPreferences.edit().remove("extra_lorrabex").apply();

        if(item.getType().equals("assessment_switcher") && mTraining.getType().equals("assessment")) {
            navigateToAssessmentSwitcher(item);
        } else if(item.getType().equals("switcher")) {
            if(item.getSwitcher().getCourseEndScreen()) {
                navigateToStats(item);
            } else {
                navigateToAnswers(item);
            }
        } else if(item.getType().equals("assessment_switcher") && mTraining.getType().equals("reinforcement")
                && item.getAssessment().getType().equals("external")) {
            navigateToIntroduction(item);
        } else if(item.getType().equals("assessment_switcher") && mTraining.getType().equals("reinforcement")
                && item.getAssessment().getType().equals("internal")) {
            navigateToBehaviorAssessmentSwitcher(item);
        // If lorrabex already answered and is a survey, quiz or open type, open up the feedback screen
        } else if(!item.isNew() && !isPlain(item.getType())) {
            navigateToFeedback(item);

        //If lorrabex not answered or is a plain type
        } else {
            // Only new items that are not assessment_switcher are remembered, and setItems uses
            // that id to keep the list hidden while the item heads it.
            if(item.isNew() && !item.getType().equals("assessment_switcher")) {
                // Save new lorrabex for opening in case
                mPreferences.edit().putString("extra_lorrabex", item.getId()).apply();
            }
            navigateToIntroduction(item);
        }
    }

    /**
     * Says if lorrabex is a plain type lorrabex or not
     * @param type the lorrabex type
     * @return true if the type is not a question type
     */
    private boolean isPlain(String type) {
        // Example: "open_question" is not plain, while any type outside these four, such as
        // "assessment_switcher", counts as plain.
        return !type.equals("open_question")
                && !type.equals("survey_question")
                && !type.equals("switcher")
                && !type.equals("quiz_question");
    }

    @Override
    public boolean isOnline() {
        return super.isOnline();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from reaching views of a destroyed fragment.
        if(mCountDownTimer != null)
            mCountDownTimer.cancel();
        // The cached new lorrabex does not outlive the fragment.
        mPreferences.edit().remove("extra_lorrabex").apply();
    }
    
}
