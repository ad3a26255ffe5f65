/*
 * Shows one training of a program as a bottom navigation bar over a pager of fragments: the
 * lorrabex list, an optional behaviour assessment page, resources, leaderboard and stats. The
 * program and training come from intent extras, either as parcelled objects read through
 * LocalDataViewModel or as ids that ProgramViewModel and TrainingViewModel load. setProgram and
 * setTraining each store their value, and whichever finds the other already set calls loadingDone,
 * which rebuilds the tabs and pages. Tab taps and page swipes are kept in step, with positions
 * mirrored in right-to-left layouts. Fragments report back through the IHomeView callbacks, which
 * update the badge, lock or unlock tabs while an assessment still has new mindmarkers, and exit.
 */
package com.lorrabex.lorrabex.presentation.feature.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;
import androidx.core.app.TaskStackBuilder;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ashokvarma.bottomnavigation.TextBadgeItem;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.data.model.custom.ProgramTrainingIds;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.Lorrabex;
import com.lorrabex.lorrabex.data.repository.program.model.Program;
import com.lorrabex.lorrabex.data.repository.stats.model.Stats;
import com.lorrabex.lorrabex.data.repository.trainings.model.Training;
import com.lorrabex.lorrabex.data.viewmodels.LocalDataViewModel;
import com.lorrabex.lorrabex.data.viewmodels.ProgramViewModel;
import com.lorrabex.lorrabex.data.viewmodels.TrainingViewModel;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.AnalyticsHelper;
import com.lorrabex.lorrabex.presentation.base.BaseActivity;
import com.lorrabex.lorrabex.presentation.base.BrandingResources;
import com.lorrabex.lorrabex.presentation.feature.behaviorAssessment.list.BehaviorAssessmentFragment;
import com.lorrabex.lorrabex.presentation.feature.home.contract.IHomeView;
import com.lorrabex.lorrabex.presentation.feature.home.contract.ProgramHomeNavigation;
import com.lorrabex.lorrabex.presentation.feature.leaderboard.LeaderboardFragment;
import com.lorrabex.lorrabex.presentation.feature.leaderboard.contract.ILeaderboardView;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.list.MindMarkersFragment;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.list.contract.IMindMarkersView;
import com.lorrabex.lorrabex.presentation.feature.resource.category.ResourcesCategoriesFragment;
import com.lorrabex.lorrabex.presentation.feature.resource.category.contract.IResourcesCategoriesView;
import com.lorrabex.lorrabex.presentation.feature.stats.StatsFragment;
import com.lorrabex.lorrabex.presentation.feature.stats.contract.IStatsView;
import com.lorrabex.lorrabex.presentation.util.StringUtil;
import com.lorrabex.lorrabex.presentation.widget.LockableViewPager;

import java.util.Objects;

public class HomeActivity extends BaseActivity implements IHomeView, ViewPager.OnPageChangeListener, BottomNavigationBar.OnTabSelectedListener, ProgramHomeNavigation {

    /**
     * In left-to-right layouts a tab index equals its pager index. In right-to-left layouts the
     * two are converted through getRtlPosition.
     */
    @BindView(R.id.bnbNavigation_CM)
    BottomNavigationBar bnbNavigation;

    /**
     * setHasOpenMindmarkers and setNoOpenMindmarkers turn swiping off and on.
     */
    @BindView(R.id.vpPrograms_CM)
    LockableViewPager vpPrograms;

    /**
     * Nullable and checked before every use, so a layout without this view still works.
     */
    @BindView(R.id.tvProgramName)
    @Nullable
    TextView tvProgramName;

    @BindView(R.id.tvModuleName)
    @Nullable
    TextView tvModuleName;

    @Nullable @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * These view references are replaced on every initPages run and stay null until the first run,
     * which is why each call through them is null-checked.
     */
    private IResourcesCategoriesView mResourceView;
    private IMindMarkersView mMindmarkersView;
    /**
     * Created only for non-assessment trainings. While it is null, updateLorrabexCounter drops
     * counts.
     */
    private TextBadgeItem mMindmarkersBadge;
    private IStatsView mStatsView;
    private ILeaderboardView mLeaderboardView;

    private HomeAdapter mAdapter;
    /**
     * Both are null until their loaders deliver. Most tab helpers read mTraining directly, so they
     * assume a training has already arrived.
     */
    private Program mProgram;
    private Training mTraining;
    private Stats mStats;
    /**
     * The last count applied to the badge. It is stored only while the badge exists.
     */
    private int mCount;
    /**
     * Set true once the tab bar is enabled or the right-to-left pages are rebuilt. It stops
     * setNoOpenMindmarkers from rebuilding the pages again.
     */
    private boolean isNoOpenMindmarkers = false;

    private LocalDataViewModel localDataViewModel;

    private ProgramViewModel programViewModel;
    private TrainingViewModel trainingViewModel;
    private AnalyticsHelper analyticsHelper;

    /**
     * The four builders use the extra keys read back in onCreate, onResume and updateLorrabex.
     * Only this one and the id-based one set update to true. The lorrabex builder sets no update
     * flag.
     */
    public static Intent getIntent(@NonNull Context context, @NonNull Training training, @NonNull Program program) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("extra_training", training);
        intent.putExtra("extra_program", program);
        intent.putExtra("update", true);
        return intent;
    }

    /**
     * onCreate and onResume turn these ids into loads through getLocalTrainingIdProgramId and
     * getProgramTraining.
     */
    public static Intent getIntent(@NonNull Context context, @NonNull String trainingId, @NonNull String programId) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("extra_program_id", programId);
        intent.putExtra("extra_training_id", trainingId);
        intent.putExtra("update", true);
        return intent;
    }

    /**
     * Carries no program or training extras, only the update flag.
     */
    public static Intent getIntent(@NonNull Context context, boolean isUpdate) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("update", isUpdate);
        return intent;
    }

    public static Intent getIntent(@NonNull Context context, @NonNull Lorrabex lorrabex) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("extra_lorrabex", lorrabex);
        return intent;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_home;
    }

    @Override
    public int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        updateLorrabex(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view models are scoped to this activity, so onResume reuses the same instances.
        programViewModel = ViewModelProviders.of(this).get(ProgramViewModel.class);
        trainingViewModel = ViewModelProviders.of(this).get(TrainingViewModel.class);
        localDataViewModel = ViewModelProviders.of(this).get(LocalDataViewModel.class);
        analyticsHelper = new AnalyticsHelper(this, (LorrabexApplication)getApplication(), this);

        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            if (localDataViewModel.hasProgram(extras) && localDataViewModel.hasTraining(extras)) {
                // The program stays observed, so each later emission reapplies branding and
                // rebuilds through loadingDone.
                localDataViewModel.getLocalProgram(extras).observe(this, this::setProgram);
                localDataViewModel.getLocalTraining(extras).observe(this, training -> {
                    HomeActivity.this.setTraining(training);
                    // Observers of the local training are dropped after the first value, so later
                    // local changes do not rebuild the pages.
                    localDataViewModel.getLocalTraining(extras).removeObservers(HomeActivity.this);
                });
            } else if (localDataViewModel.hasProgramId(extras) && localDataViewModel.hasTrainingId(extras)) {
                localDataViewModel.getLocalTrainingIdProgramId(extras).observe(this, this::getProgramTraining);
            }
        }

        enableBackButton(true);
    }


    private void updateLorrabex(Intent intent) {
        // After this, onBackPressed returns RESULT_OK with a "long" extra every time.
        getIntent().putExtra("long", 0);
        Lorrabex lorrabex = intent.getParcelableExtra("extra_lorrabex");
        // A lorrabex with an id is appended to the open list. Any other intent triggers a full
        // reload of every attached view, resources included.
        if (lorrabex != null && lorrabex.getId() != null) {
            // Re-applies the stored count so the badge stays in step before the new lorrabex is
            // added.
            updateLorrabexCounter(mCount);
            if (mMindmarkersView != null)
                mMindmarkersView.addNewLorrabex(lorrabex);

            if (mLeaderboardView != null)
                mLeaderboardView.update();

            if (mStatsView != null)
                mStatsView.update();

        } else {
            if (mMindmarkersView != null)
                mMindmarkersView.update();

            if (mLeaderboardView != null)
                mLeaderboardView.update();

            if (mResourceView != null)
                mResourceView.updateResources();

            if (mStatsView != null)
                mStatsView.update();
        }
    }

    /**
     * Runs each time setProgram or setTraining fires while the other value is already set. Every
     * later update therefore rebuilds the tabs and pages from scratch. Navigation comes first
     * because it creates the badge that updateLorrabexCounter needs.
     */
    public void loadingDone(Program program, Training training) {
        initNavigation(training);
        initializeBranding();
        setToolbarContent(program, training);
        initPages(program, training);
    }

    @Override
    public void initNavigation(Training training) {
        if (toolbar != null)
            toolbar.setVisibility(View.VISIBLE);

        // initNavigation runs on every loadingDone, so the old tabs are cleared before the new
        // ones are added.
        bnbNavigation.clearAll();
        bnbNavigation.invalidate();
        bnbNavigation.setTabSelectedListener(this);
        bnbNavigation.setMode(BottomNavigationBar.MODE_SHIFTING);
        bnbNavigation.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);
        // In left-to-right layouts the first tab starts selected. In right-to-left layouts the
        // start index comes from navigationBarSize.
        int selectedPosition = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? navigationBarSize(training) : 0;

        BottomNavigationItem bottomNavigationItem =
                provideItem(R.drawable.drawable_checklist,
                        LorrabexApplication.getLocalizedString(isProgramTypeAssessment(training) ? "overview" : "mindmarkers"));

        // Assessment trainings get no badge, so mMindmarkersBadge stays null and
        // updateLorrabexCounter ignores counts.
        if (isProgramTypeAssessment(training)) {
            // do nothing
        } else {
            mMindmarkersBadge = new TextBadgeItem()
                    .setBorderWidth(4)
                    .setBackgroundColorResource(R.color.scarlet)
                    .setHideOnSelect(false)
                    .hide();

            bottomNavigationItem.setBadgeItem(mMindmarkersBadge);
        }
        bnbNavigation.addItem(bottomNavigationItem);

        // The tabs are added in the order overview, assessments, resources, leaderboard, stats.
        // initPages adds pages in the same order, so tab and page indices match. Stats is always
        // added.
        if (hasBA(training)) {
            bnbNavigation.addItem(provideItem(
                    R.drawable.drawable_survey,
                    LorrabexApplication.getLocalizedString("ba_menu_assessments")));
        }

        BottomNavigationItem resItem = provideItem(
                R.drawable.ic_resources,
                LorrabexApplication.getLocalizedString("resources"));
        // The resources tab exists only for non-assessment trainings, which matches initPages.
        if (!isProgramTypeAssessment(training))
            bnbNavigation.addItem(resItem);

        BottomNavigationItem leaderItem =
                provideItem(R.drawable.drawable_leaderboard,
                        LorrabexApplication.getLocalizedString("leaderboard"));
        // For assessments this tab is added even while its page is hidden. enableSelectTab then
        // refuses taps on it until the page exists.
        if (hasLeaderboard())
            bnbNavigation.addItem(leaderItem);

        BottomNavigationItem statsItem =
                provideItem(R.drawable.drawable_stats,
                        LorrabexApplication.getLocalizedString("stats"));
        bnbNavigation.addItem(statsItem);

        // The first selection must be set before initialise builds the bar.
        bnbNavigation.setFirstSelectedPosition(selectedPosition);
        bnbNavigation.initialise();

        // An assessment with new mindmarkers gets a fully disabled bar. Otherwise the flag marks
        // the pages as complete.
        if (!enabledTabBar())
            enableDisableView(bnbNavigation, false);
        else isNoOpenMindmarkers = true;

        lorrabexLoadingCompleted();
    }

    /**
     * Worked values: an assessment gives 3 with a leaderboard and 2 without. A non-assessment with
     * a leaderboard gives 4, or 5 when hasBA is true. A non-assessment without a leaderboard stays
     * at 3 whatever hasBA returns.
     */
    private int navigationBarSize(Training training) {
        int result = 3;

        if (isProgramTypeAssessment(training) && hasLeaderboard()) { // overview stats leader
            result = 3;
        } else if (isProgramTypeAssessment(training) && !hasLeaderboard()) { // overview stats
            result = 2;
        } else if (hasLeaderboard()) {
            result = 4; // overview Resources leader stats

            if (hasBA(training)) // overview BA Resources leader stats
                result = 5;
        }
        return result;
    }

    public void lorrabexLoadingCompleted() {
        // The bar is revealed after 600 ms only if it is INVISIBLE at this moment. Any other
        // visibility is left unchanged.
        if (bnbNavigation != null && bnbNavigation.getVisibility() == View.INVISIBLE) {
            new Handler().postDelayed(() -> {
                bnbNavigation.setVisibility(View.VISIBLE);
            }, 600);
        }
    }

    private BottomNavigationItem provideItem(@DrawableRes int icon, @NonNull String title) {
        // Every tab uses the same branding colour when active.
        return new BottomNavigationItem(icon, title).setActiveColorResource(R.color.branding_primary_dark);
    }

    @Override
    public void setBrandingColors(String hex) {
        // The hex is stored under the key "color_preferences" in the file of the same name before
        // initBranding runs. apply updates the in-memory preferences at once, so the new value can
        // be read immediately.
        LorrabexApplication.getInstance()
                .getSharedPreferences("color_preferences", MODE_PRIVATE)
                .edit()
                .putString("color_preferences", hex)
                .apply();
        super.initBranding();
    }

    private Boolean hasBA(Training training) {
        // Checked on every rebuild. A training only gains the assessment tab and page after a
        // questionnaire is completed.
        return training.getCountCompletedQuestionnaires() > 0;
    }

    @Override
    public void setBrandingPattern(String pattern) {
        BrandingResources brandingResources = new BrandingResources(getResources());
        // Example: the pattern "wave-blue" becomes "drawable_wave_blue". A null or empty pattern
        // clears the name to "".
        if (pattern != null && !pattern.equals("")) {
            pattern = "drawable_" + pattern.replace("-", "_");
            brandingResources.setPatternName(pattern);
        } else
            brandingResources.setPatternName("");

    }

    @Override
    public void initializeBranding() {
        super.initBranding();
    }

    @Override
    public void initPages(Program program, Training training) {
        // Used only to pick the starting page in right-to-left layouts. Traced: an assessment
        // gives 3 with a leaderboard and 2 without. A non-assessment with both a leaderboard and
        // hasBA gives 5. A non-assessment with just one of them gives 4, and with neither it gives
        // 3.
        int pageCount = 3;

        if (isProgramTypeAssessment(training) && hasLeaderboard()) { // overview stats leader
            pageCount = 3;
        } else if (isProgramTypeAssessment(training) && !hasLeaderboard()) { // overview stats
            pageCount = 2;
        } else if (hasLeaderboard() || hasBA(training)) {
            // overview BA Resources stats leader
            if (!isProgramTypeAssessment(training) && hasLeaderboard() && hasBA(training)) {
                pageCount = 5;
            } else {
                pageCount = 4;
            }
        }

        // At most five pages are added, so a limit of 4 keeps every fragment alive from any
        // position. The stored view references therefore stay attached.
        vpPrograms.setOffscreenPageLimit(4);
        // A new adapter is made on every rebuild. The fragments it holds are the ones the view
        // references point to.
        mAdapter = new HomeAdapter(getSupportFragmentManager());
        mAdapter.clear();

        mStats = getStats(training);

        MindMarkersFragment mindMarkersFragment = getLorrabexFragment(program, training, mStats);
        mMindmarkersView = mindMarkersFragment;
        mAdapter.addFragment(mindMarkersFragment);

        if (hasBA(training)) {
            BehaviorAssessmentFragment thirdPage = BehaviorAssessmentFragment.newInstance(training);
            mAdapter.addFragment(thirdPage);
        }

        if (!isProgramTypeAssessment(training)) {
            ResourcesCategoriesFragment resourcesFragment = ResourcesCategoriesFragment.newInstance(String.valueOf(training.getId()));
            mResourceView = resourcesFragment;
            mAdapter.addFragment(resourcesFragment);
        }

        // The leaderboard fragment is always created and referenced, even when showLeaderboard
        // leaves it out of the pager.
        LeaderboardFragment leaderboardFragment = getLeaderBoardFragment(training);
        mLeaderboardView = leaderboardFragment;
        if (showLeaderboard(training))
            mAdapter.addFragment(leaderboardFragment);

        StatsFragment statsFragment = getStatsFragment(program, training);
        mStatsView = statsFragment;
        // The progress shown here is hidden in the posted block below, after the pager has the
        // adapter.
        mStatsView.showProgress();
        if (showStats(training))
            mAdapter.addFragment(statsFragment);

        // In right-to-left layouts the page order is mirrored, so the lorrabex list ends up on
        // the far right.
        if (mAdapter != null && getLayoutDirection() == View.LAYOUT_DIRECTION_RTL)
            mAdapter.reverse();

        vpPrograms.setAdapter(mAdapter);
        vpPrograms.addOnPageChangeListener(this);
        mAdapter.notifyDataSetChanged();

        int finalPageCount = pageCount;
        // Posting waits until the pager has taken the adapter. Right-to-left layouts then jump to
        // finalPageCount. Left-to-right layouts move back to page 0 whenever the bar's selection
        // is not 0.
        vpPrograms.post(() -> {
            if (mAdapter != null && mAdapter.getCount() > 0) {
                if (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                    if (vpPrograms.getCurrentItem() != finalPageCount) {
                        vpPrograms.setCurrentItem(finalPageCount);
                    }
                } else {
                    if (bnbNavigation.getCurrentSelectedPosition() != 0) {
                        vpPrograms.setCurrentItem(0);
                    }
                }
            }
            mStatsView.hideProgress();
        });

        // This log reads mTraining rather than the training parameter.
        analyticsHelper.LogScreenview(mTraining != null && isProgramTypeAssessment(mTraining)
                ? "Assessment Mindmarkers List screen" : "Reinforcement Mindmarkers List screen");
    }

    private LeaderboardFragment getLeaderBoardFragment(Training training) {
        return LeaderboardFragment.newInstance(Long.toString(training.getId()));
    }

    private MindMarkersFragment getLorrabexFragment(Program program, Training training, Stats stats) {
        return MindMarkersFragment.newInstance(training, program, stats);
    }

    private StatsFragment getStatsFragment(Program program, Training training) {
        return StatsFragment.newInstance(getStats(training), training, program);
    }

    /**
     * A training without points counts as 0 points.
     */
    private Stats getStats(Training training) {
        return new Stats(
                training.getOverallProgress(),
                training.getCorrectness(),
                training.getPoints() != null ? training.getPoints().getCurrentPoints() : 0,
                training.getId()
        );
    }

    public void setToolbarContent(Program program, Training training) {
        // Each title is shown and also handed to BaseActivity or BrandingResources, but only when
        // its toolbar view exists.
        if (tvProgramName != null) {
            tvProgramName.setText(program.getTitle());
            super.setProgramName(program.getTitle());
        }

        if (tvModuleName != null) {
            tvModuleName.setText(training.getTitle());
            BrandingResources resources = new BrandingResources(getResources());
            resources.setModuleName(training.getTitle());
        }
    }

    @Override
    protected void onDestroy() {
        try {
            // An IndexOutOfBoundsException thrown by the base teardown is printed and not
            // rethrown.
            super.onDestroy();
        } catch (IndexOutOfBoundsException outOfBoundsException) {
            outOfBoundsException.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // A result is returned only if "long" was put into this activity's intent, which
        // updateLorrabex does.
        if (getIntent().hasExtra("long")) {
            Intent intent = new Intent();
            intent.putExtra("long", Objects.requireNonNull(getIntent().getExtras()).getLong("long"));
            setResult(RESULT_OK, intent);
        }
        // Instead of just finishing, this builds the parent activity and its parent stack with
        // FLAG_ACTIVITY_CLEAR_TASK, and passes the current program along.
        Intent upIntent = NavUtils.getParentActivityIntent(this);
        upIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        upIntent.putExtra("extra_program", mProgram);
        TaskStackBuilder.create(this)
                .addNextIntentWithParentStack(upIntent)
                .startActivities();
    }

    @Override
    public void onPageSelected(int position) {
        // A swipe moves the bar to the matching tab, mirrored in right-to-left layouts.
        bnbNavigation.selectTab(getRtlPosition(position));
    }

    private int getRtlPosition(int position) {
        if (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            // Mirrors the index, and the mapping is its own inverse. Example with 4 pages: 0 maps
            // to |0-3| = 3, 3 maps to 0, and 1 maps to 2.
            position = Math.abs(position - (mAdapter.getCount() - 1));
        }
        return position;
    }

    @Override
    public void onTabSelected(int position) {
        // A refused tap leaves the pager where it is.
        if (enableSelectTab(position))
            setCurrentView(position);
    }

    private boolean enableSelectTab(int position) {
        // Non-assessment trainings allow every tab. Assessments always allow tab 0, allow tab 1
        // only when stats or leaderboard is shown, and allow tab 2 only when both are shown.
        return !isProgramTypeAssessment(mTraining) ||
                position == 0 ||
                (position == 1 && (showStats(mTraining) || showLeaderboard(mTraining))) ||
                (position == 2 && showLeaderboard(mTraining) && showStats(mTraining));
    }

    private boolean enabledTabBar() {
        // may change on noOpenMindmarkers
        return !isProgramTypeAssessment(mTraining) || noOpenMindmarkers();
    }

    @Override
    public void onTabUnselected(int position) {}

    @Override
    public void onTabReselected(int position) {}

    @Override
    protected void onResume() {

        SharedPreferences sharedPreferences = LorrabexApplication.getInstance().getSharedPreferences("lorrabex_preferences", Context.MODE_PRIVATE);

        // This preference flag asks for a resource reload. It is removed only once the resources
        // view exists, so the flag survives until the pages are built.
        if (sharedPreferences.contains("extra_resource_category_id")) {
            if (mResourceView != null) {
                mResourceView.updateResources();
                sharedPreferences.edit().remove("extra_resource_category_id").apply();
            }
        }

        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            if (localDataViewModel.hasProgram(extras) && localDataViewModel.hasTraining(extras)) {
                // A refresh from the server is attempted only after a training has loaded with no
                // completed questionnaires. If the fresh count differs, setTraining rebuilds and
                // an assessment tab can appear.
                if (mTraining != null && mTraining.getCountCompletedQuestionnaires() == 0)
                    localDataViewModel.getLocalTraining(extras).observe(HomeActivity.this, localTraining -> {
                        trainingViewModel.loadTraining(new ProgramTrainingIds(String.valueOf(localTraining.getTrainingProgram().getId()), localTraining.getId())).observe(HomeActivity.this, loadedTraining -> {
                            if (localTraining.getCountCompletedQuestionnaires() != loadedTraining.getCountCompletedQuestionnaires() || mTraining == null) {
                                HomeActivity.this.setTraining(loadedTraining);
                                trainingViewModel.getTraining(String.valueOf(localTraining.getTrainingProgram().getId()), localTraining.getId()).removeObservers(HomeActivity.this);
                            }
                        });
                        localDataViewModel.getLocalTraining(extras).removeObservers(HomeActivity.this);
                    });
            } else if (localDataViewModel.hasProgramId(extras) && localDataViewModel.hasTrainingId(extras)) {
                // The id path is observed again on every resume, and each emission reloads both
                // program and training.
                localDataViewModel.getLocalTrainingIdProgramId(extras).observe(this, this::getProgramTraining);
            }
        }
        super.onResume();
    }

    private void getProgramTraining(ProgramTrainingIds programTrainingIds) {
        programViewModel.getProgram(programTrainingIds.getProgramId()).observe(this, this::setProgram);
        // The two loads run in parallel, and whichever arrives second triggers loadingDone. Both
        // observers stay attached, so later emissions rebuild again.
        trainingViewModel.getTraining(programTrainingIds.getProgramId(), programTrainingIds.getTrainingId()).observe(this, this::setTraining);
    }

    private boolean isProgramTypeAssessment(Training training) {
        // An exact, case-sensitive match against "assessment".
        return training.getType().equals("assessment");
    }

    @Override
    public void updateLorrabexCounter(int counter) {
        if (mMindmarkersBadge != null) {
            mCount = counter;

            // Example: 3 shows a localized "3" on the badge, and 0 hides the badge. Digits are
            // localized for right-to-left layouts.
            if (counter == 0) {
                mMindmarkersBadge.hide();
            } else {
                mMindmarkersBadge.show();
                mMindmarkersBadge.setText(StringUtil.getLocalizedNumber(mCount, getLayoutDirection() == View.LAYOUT_DIRECTION_RTL));
            }
        }
    }

    @Override
    public void updateResources() {
        if (mResourceView != null)
            mResourceView.updateResources();
    }

    public void selectTab(int position) {
        // Applies the same tap rules as onTabSelected before moving the bar.
        if (enableSelectTab(position))
            bnbNavigation.selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void showProgress() {}

    @Override
    public void hideProgress() {}

    private void setCurrentView(int position) {
        vpPrograms.setCurrentItem(getRtlPosition(position));

        // Tab indices shift with optional tabs, so they are mapped onto the full order overview,
        // resources, leaderboard, stats. The behaviour assessment tab maps to -1 and logs nothing.
        int tab = position;
        // Traced for a non-assessment with an assessment tab and a leaderboard, tabs 0 to 4.
        // Position 3 becomes 2, which logs the leaderboard. Position 1 becomes -1, which logs
        // nothing. For an assessment without a leaderboard, position 1 becomes 2 and then 3, which
        // logs statistics.
        if (hasBA(mTraining) && tab > 0)
            tab = tab == 1 ? -1 : tab - 1;
        if (isProgramTypeAssessment(mTraining) && tab > 0)
            tab++;
        if (!hasLeaderboard() && tab > 1)
            tab++;

        if (tab == 0) {
            analyticsHelper.LogScreenview(mTraining != null && isProgramTypeAssessment(mTraining)
                    ? "Assessment Mindmarkers List screen" : "Reinforcement Mindmarkers List screen");
        } else if (tab == 1) {
            analyticsHelper.LogScreenview("Resources Categories screen");
        } else if (tab == 2) {
            analyticsHelper.LogScreenview("Leaderboard screen");
        } else if (tab == 3) {
            analyticsHelper.LogScreenview("Statistics screen");
        }
    }

    @Override
    public void showMessage(String message) {}

    private boolean showLeaderboard(Training training) {
        // Assessments show the leaderboard only after every new mindmarker is handled. Other
        // trainings show it whenever hasLeaderboard is true.
        return hasLeaderboard() &&
                (!isProgramTypeAssessment(training) || noOpenMindmarkers());
    }

    private boolean showStats(Training training) {
        return !isProgramTypeAssessment(training) || noOpenMindmarkers();
    }

    @Override
    public void setNoOpenMindmarkers() {

        // Swiping and every bar child are enabled before any pages are rebuilt.
        vpPrograms.setSwipeable(true);
        enableDisableView(bnbNavigation, true);

        // The Arabic branch rebuilds the pages once, and only when both the program and training
        // are loaded. It builds them directly in right-to-left order (stats, leaderboard,
        // mindmarkers) without reverse, and hides the pager until the posted jump has run.
        if (isArabic()) {
            if (mProgram != null && mTraining != null && !isNoOpenMindmarkers) {
                vpPrograms.setVisibility(View.INVISIBLE);
                StatsFragment statsFragment = getStatsFragment(mProgram, mTraining);
                MindMarkersFragment lorrabexFragment = getLorrabexFragment(mProgram, mTraining, mStats);
                LeaderboardFragment leaderboardFragment = getLeaderBoardFragment(mTraining);
                mStatsView = statsFragment;
                mMindmarkersView = lorrabexFragment;
                mLeaderboardView = leaderboardFragment;

                mAdapter.clear();
                mAdapter.addFragment(statsFragment);
                if (hasLeaderboard())
                    mAdapter.addFragment(leaderboardFragment);
                mAdapter.addFragment(lorrabexFragment);

                // Zeroing the count makes showStats and showLeaderboard true for this training from
                // now on.
                mTraining.setCountNewMindmarkers(0);

                mAdapter.notifyDataSetChanged();
                vpPrograms.setAdapter(mAdapter);

                isNoOpenMindmarkers = true;

                if (bnbNavigation.getCurrentSelectedPosition() != mAdapter.getCount() - 1) {
                    vpPrograms.post(() -> {
                        // The jump has no animation. Its target index depends only on whether a
                        // leaderboard exists.
                        vpPrograms.setCurrentItem(hasLeaderboard() ? 3 : 2, false);
                        if (vpPrograms.getVisibility() == View.INVISIBLE) {
                            vpPrograms.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }
        } else {
            // The expected final page count is 3 with a leaderboard and 2 without. Example: an
            // assessment with a leaderboard starts with only the mindmarker page, so the count of
            // 1 is not 3, and the leaderboard and stats pages are appended.
            if (hasLeaderboard() ? (mAdapter.getCount() != 3) : (mAdapter.getCount() != 2)) {
                LeaderboardFragment leaderboardFragment = getLeaderBoardFragment(mTraining);
                StatsFragment statsFragment = getStatsFragment(mProgram, mTraining);
                mLeaderboardView = leaderboardFragment;
                mStatsView = statsFragment;
                if (hasLeaderboard())
                    mAdapter.addFragment(leaderboardFragment);
                mAdapter.addFragment(statsFragment);
                mTraining.setCountNewMindmarkers(0);
            }
        }
    }

    public static void enableDisableView(View view, boolean enabled) {
        // Recurses through every descendant, so each item of the bar is switched, not just the
        // container.
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;

            for (int idx = 0; idx < group.getChildCount(); idx++) {
                enableDisableView(group.getChildAt(idx), enabled);
            }
        }
    }

    @Override
    public void setHasOpenMindmarkers() {
        // Locks navigation while an assessment still has new mindmarkers. setNoOpenMindmarkers
        // undoes this.
        vpPrograms.setSwipeable(false);
        enableDisableView(bnbNavigation, false);
    }

    @Override
    public void exitActivity() {
        // Exits exactly like the back button, including the result and the parent stack.
        onBackPressed();
    }

    private boolean noOpenMindmarkers() {
        // Reads the training's count, so it is true once setNoOpenMindmarkers has zeroed that
        // count.
        return mTraining.getCountNewMindmarkers() == 0;
    }

    @Override
    public void setProgram(Program program) {
        mProgram = program;
        // Branding is reapplied on every program emission, before the possible rebuild.
        setBrandingColors(mProgram.getBranding().getColor());
        setBrandingPattern(mProgram.getBranding().getPattern());
        enableBackButton(true);
        if (mTraining != null)
            loadingDone(mProgram, mTraining);
    }

    @Override
    public void setTraining(Training training) {
        mTraining = training;
        // The first training only waits for the program. Every later one rebuilds all tabs and
        // pages.
        if (mProgram != null)
            loadingDone(mProgram, mTraining);
    }
}
