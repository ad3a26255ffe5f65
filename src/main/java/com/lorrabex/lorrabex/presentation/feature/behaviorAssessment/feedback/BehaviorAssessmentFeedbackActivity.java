/*
 * Shows the scored results of a questionnaire taken within a training. It draws one bar per
 * iteration, pages through per-iteration result fragments, and shows the points of the selected
 * iteration. Data arrives through chained observers: intent extras give the training, then the
 * questionnaire id, and results are loaded from those ids and handed to setBehaviorAssessment. The
 * next Lorrabex is loaded alongside. The chart highlight, the pager page and the score text share
 * one index into the reordered iteration list, so any of them can drive the other two. The
 * complete button either closes the screen or opens the assessment switcher for the next Lorrabex.
 */
package com.lorrabex.lorrabex.presentation.feature.behaviorAssessment.feedback;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.Lorrabex;
import com.lorrabex.lorrabex.data.repository.questionnaires.model.results.IterationsItem;
import com.lorrabex.lorrabex.data.repository.questionnaires.model.results.QuestionnairesResults;
import com.lorrabex.lorrabex.data.repository.trainings.model.Training;
import com.lorrabex.lorrabex.data.viewmodels.LocalDataViewModel;
import com.lorrabex.lorrabex.data.viewmodels.MindmarkersViewModel;
import com.lorrabex.lorrabex.data.viewmodels.QuestionnairesViewModel;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.BaseActivity;
import com.lorrabex.lorrabex.presentation.base.DataviewLoadingHandler;
import com.lorrabex.lorrabex.presentation.base.OnItemClickListener;
import com.lorrabex.lorrabex.presentation.base.OnSwipeTouchListener;
import com.lorrabex.lorrabex.presentation.feature.behaviorAssessment.switcher.BehaviorAssessmentSwitcherActivity;
import com.lorrabex.lorrabex.presentation.widget.ButtonView;
import com.lorrabex.lorrabex.presentation.widget.HtmlTextView;
import com.lorrabex.lorrabex.presentation.widget.MaxHeightFrameLayout;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Implements HeightListener so the collapsed description can toggle its read-more control. The
 * item-click callback is kept empty.
 */
public class BehaviorAssessmentFeedbackActivity extends BaseActivity implements MaxHeightFrameLayout.HeightListener, OnItemClickListener {

    @BindView(R.id.toolbar_AMI)
    Toolbar toolbar;

    @BindView(R.id.vOffline_ABF)
    View vOffline;

    @BindView(R.id.clUpperResultsBar_ABF)
    ConstraintLayout clUpperResultsBar;

    @BindView(R.id.vShadowBottom_ABF)
    View vShadowBottom;

    @BindView(R.id.tvQuestion_ABF)
    HtmlTextView tvQuestion;

    @BindView(R.id.tvReadMore_ABF)
    TextView tvReadMore;

    @BindView(R.id.tvTitle_ABF)
    TextView tvTitle;

    @BindView(R.id.bvBaResultComplete_ABF)
    ButtonView bvBaResultComplete;

    @BindView(R.id.gvResultsChart_ABF)
    BarChart bcResultsChart;

    @BindView(R.id.vpIterationsResults_ABF)
    ViewPager vpIterationsResults;

    @BindView(R.id.tvCurrentIterationScore_ABF)
    TextView tvCurrentIterationScore;

    @BindView(R.id.tvPointsScoredText_ABF)
    TextView tvPointsScoredText;

    @BindView(R.id.rblHeader_ABF)
    RelativeLayout rblHeader;

    @BindView(R.id.flReadMore_ABF)
    FrameLayout flReadMore;

    @BindView(R.id.vQuestion_ABF)
    MaxHeightFrameLayout vQuestion;

    @BindView(R.id.pbLoadingFeedback_ABF)
    AVLoadingIndicatorView pbLoadingFeedback;

    @BindView(R.id.clCompleteBaResult_ABF)
    ConstraintLayout clCompleteBaResult;

    @BindView(R.id.clIterationInformation_ABF)
    ConstraintLayout clIterationInformation;

    /**
     * Runs the offline-banner update 500 ms after each network change.
     */
    private Handler mHandler = new Handler();
    private LocalDataViewModel localDataViewModel;
    /**
     * Stays null until setBehaviorAssessment runs; the chart, score, read-more sheet and
     * information dialog all read from it.
     */
    private QuestionnairesResults questionnairesResults;
    /**
     * Built from the cached user's language and used only by getLocaleNumber. Observers registered
     * in onCreate only receive values once the activity is started, so this is set before any
     * score is formatted.
     */
    private Locale mLocale;
    private FeedbackResultItemsAdapter feedbackResultItemsAdapter;
    private QuestionnairesViewModel questionnairesViewModel;
    private MindmarkersViewModel mindmarkersViewModel;
    /**
     * Set by setTraining; setQuestionnaireId needs its program and training ids, and
     * onCompleteClick bumps its completed count.
     */
    private Training training;
    /**
     * Remains null until loadNextLorrabex delivers; while null, completing simply closes the
     * screen.
     */
    private Lorrabex nextLorrabex;
    private DataviewLoadingHandler dataViewLoadingHandler = new DataviewLoadingHandler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ba_feedback);
        // Views must be bound before initUi, which touches every bound view.
        ButterKnife.bind(this);
        initUi();
        // Reads intent extras and starts the asynchronous loads that eventually fill the screen.
        initViewModels();
        mLocale = new Locale(LorrabexApplication.getInstance().getCachedUser().getUser().getLanguage().getLocale());
    }

    @Override
    protected void initBranding() {
        super.initBranding();

        // Header and score text take the light brand colour to match the toolbar icons and
        // highlighted bar.
        rblHeader.setBackgroundColor(ContextCompat.getColor(this, R.color.branding_primary_light));
        tvCurrentIterationScore.setTextColor(ContextCompat.getColor(this, R.color.branding_primary_light));

    }

    private void initUi() {
        // Localized texts, toolbar and branding are applied before the listeners that depend on
        // the bound views.
        initLocalization();
        initToolbar();
        initBranding();
        // The question area caps at 150 dp; crossing that limit calls onMaxHeightReached, which
        // shows the read-more control.
        vQuestion.setHeightListener(this);
        vQuestion.setMaxHeightDp(150);
        initResultChart();
        initResultListsViewpager();
    }

    public void initToolbar() {
        if (toolbar != null) {
            Drawable icon = this.getDrawable(R.drawable.ic_information_icon);
            // SRC_IN keeps the icon's shape (its alpha) and replaces its colour with the brand
            // colour.
            icon.setColorFilter(ContextCompat.getColor(this, R.color.branding_primary_light), PorterDuff.Mode.SRC_IN);
            toolbar.setOverflowIcon(icon);
        }
        setSupportActionBar(toolbar);
        enableBackButton(true);
        setSupportActionBar(toolbar);
        enableBackButton(true);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initResultListsViewpager() {
        // Uses the support fragment manager because each page is a fragment supplied by the
        // adapter.
        feedbackResultItemsAdapter = new FeedbackResultItemsAdapter(getSupportFragmentManager());
        vpIterationsResults.setAdapter(feedbackResultItemsAdapter);
        vpIterationsResults.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // Swiping or setting a page highlights the bar with the same index.
            @Override
            public void onPageSelected(final int i) {
                setFocusOnBar(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {


            }
        });

        bcResultsChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            // The entry's x value is the iteration index because setData builds entries with x =
            // i. It updates both the score and the pager.
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                setScoreByPosition((int) e.getX());
                updateFocusViewPager((int) e.getX());
            }

            // Fires when the highlight is cleared, for example by tapping the selected bar again.
            // Re-highlighting the current page's bar keeps one bar selected at all times.
            @Override
            public void onNothingSelected() {
                setFocusOnBar(vpIterationsResults.getCurrentItem());
            }
        });

        // Swiping on the score text pages through iterations; both helpers stop at the first and
        // last page.
        tvCurrentIterationScore.setOnTouchListener(new OnSwipeTouchListener(this) {
            @Override
            public void onSwipeLeft() {
                super.onSwipeLeft();
                showNextResultsIteration();
            }

            @Override
            public void onSwipeRight() {
                super.onSwipeRight();
                showPreviousResultsIteration();
            }
        });
    }

    @Override
    protected void initLocalization() {
        // Button and read-more labels are shown in upper case using the default locale.
        bvBaResultComplete.setButtonText(LorrabexApplication.getLocalizedString("next_lorrabex_complete").toUpperCase());
        tvReadMore.setText(LorrabexApplication.getLocalizedString("show_more").toUpperCase());
        tvPointsScoredText.setText(LorrabexApplication.getLocalizedString("ba_points_scored"));
    }


    private void initViewModels() {
        localDataViewModel = ViewModelProviders.of(this).get(LocalDataViewModel.class);
        questionnairesViewModel = ViewModelProviders.of(this).get(QuestionnairesViewModel.class);
        mindmarkersViewModel = ViewModelProviders.of(this).get(MindmarkersViewModel.class);

        // requireNonNull throws a NullPointerException if the activity was started without extras.
        if (localDataViewModel.hasTraining(Objects.requireNonNull(getIntent().getExtras()))) {
            // Progress is shown only when a training is expected; setBehaviorAssessment hides it
            // once results are bound.
            showProgress();

            localDataViewModel.getLocalTraining(getIntent().getExtras()).observe(this, this::setTraining);
        }

        // Only when the extras carry a completion flag is the complete button area possibly
        // hidden.
        if (localDataViewModel.hasBaCompleted(Objects.requireNonNull(getIntent().getExtras()))) {
            localDataViewModel.getBaCompleted(getIntent().getExtras()).observe(this, this::setBaCompleted);
        }

    }

    /**
     * A false value leaves the complete area as laid out; nothing here ever shows it again.
     */
    private void setBaCompleted(boolean isCompleted) {
        if (isCompleted) {
            clCompleteBaResult.setVisibility(View.GONE);
        }
    }

    /**
     * The training must be stored before the questionnaire id is observed, because
     * setQuestionnaireId reads its ids.
     */
    private void setTraining(Training training) {
        this.training = training;

        if (localDataViewModel.hasQuestionnairesId(Objects.requireNonNull(getIntent().getExtras()))) {
            localDataViewModel.getQuestionnairesId(getIntent().getExtras()).observe(this, this::setQuestionnaireId);
        }
        // Loads the next Lorrabex in parallel with the results; onCompleteClick uses it only if it
        // has arrived.
        mindmarkersViewModel.loadNextLorrabex(training).observe(this, this::setNextLorrabex);
    }

    private void setQuestionnaireId(String questionnairesId) {
        // All three ids are passed as strings; the results LiveData then drives
        // setBehaviorAssessment.
        questionnairesViewModel.loadQuestionaireResults(String.valueOf(training.getTrainingProgram().getId()), String.valueOf(training.getId()), String.valueOf(questionnairesId))
                .observe(this, this::setBehaviorAssessment);
    }

    private void setNextLorrabex(Lorrabex lorrabex) {
        this.nextLorrabex = lorrabex;
    }

    private void setBehaviorAssessment(QuestionnairesResults questionnairesResults) {
        // The iteration list is reordered in place before anything reads it, so every index used
        // on this screen refers to the reordered order.
        questionnairesResults.setIterations(reverseList(questionnairesResults.getIterations()));
        this.questionnairesResults = questionnairesResults;
        tvQuestion.setHtml(questionnairesResults.getDescription());
        tvQuestion.setTextDirection(LorrabexApplication.isRtl() ? View.TEXT_DIRECTION_RTL : View.TEXT_DIRECTION_LTR);
        tvTitle.setText(questionnairesResults.getTitle());
        // Shows the points of index 0 as the initial score; this expects at least one iteration,
        // since get(0) throws on an empty list.
        tvCurrentIterationScore.setText(getLocaleNumber(questionnairesResults.getIterations().get(0).getPoints()));
        // With a single iteration there is nothing to compare, so the chart is hidden and
        // setFocusOnBar later finds no chart data.
        if (questionnairesResults.getIterations().size() > 1) {
            setData(questionnairesResults);
        } else bcResultsChart.setVisibility(View.GONE);
        // The pager adapter gets the same reordered results, keeping page index equal to bar
        // index.
        feedbackResultItemsAdapter.setData(questionnairesResults);
        if (getIntent().getExtras() != null && localDataViewModel.hasPosition(getIntent().getExtras())) {
            localDataViewModel.getPosition(getIntent().getExtras()).observe(this, i -> {
                int position;
                // A position extra counts from the end of the reordered list. With 4 iterations, i
                // = 0 maps to 3 and i = 3 maps to 0; -1 also maps to the last index, 3.
                if (i == -1)
                    position = questionnairesResults.getIterations().size() - 1;
                else position = questionnairesResults.getIterations().size() - (i + 1);
                // Chart, pager and score are all moved to the same index.
                setFocusOnBar(position);
                updateFocusViewPager(position);
                setScoreByPosition(position);
            });
        }
        // Stops the loader started in initViewModels and reveals the iteration information.
        hideProgress();
    }

    /**
     * Removes the first item, reverses the rest and appends the first. For [A,B,C,D] this gives
     * [B,C,D], then [D,C,B], then [D,C,B,A], the same as a full reversal. Lists of size 0 or 1 are
     * returned untouched. The list passed in is modified and must support remove and add.
     */
    private List<IterationsItem> reverseList(List<IterationsItem> iterationsItems) {
        if (iterationsItems.size() > 1) {
            IterationsItem first = iterationsItems.remove(0);
            Collections.reverse(iterationsItems);
            iterationsItems.add(first);
        }
        return iterationsItems;
    }

    private String getLocaleNumber(Float number) {
        // One decimal place, with the user's locale deciding the separator. For example, 4.5f
        // becomes "4.5", or "4,5" in a locale that uses a comma.
        return String.format(mLocale, "%.1f", (number));
    }

    private void initResultChart() {
        // Axes, legend, description and zoom are switched off so only bars remain. Tap and drag
        // highlighting stay on so selection reaches the chart listener.
        bcResultsChart.setDrawBarShadow(false);
        bcResultsChart.setDrawValueAboveBar(false);
        bcResultsChart.setDoubleTapToZoomEnabled(false);
        bcResultsChart.setPinchZoom(false);
        bcResultsChart.getDescription().setEnabled(false);
        bcResultsChart.setMaxVisibleValueCount(100);
        bcResultsChart.setHorizontalScrollBarEnabled(false);
        bcResultsChart.setVerticalScrollBarEnabled(false);
        bcResultsChart.setHighlightPerTapEnabled(true);
        bcResultsChart.setHighlightPerDragEnabled(true);
        bcResultsChart.getAxisLeft().setEnabled(false);
        bcResultsChart.getAxisRight().setEnabled(false);
        bcResultsChart.getXAxis().setEnabled(false);
        bcResultsChart.getLegend().setEnabled(false);

    }

    private void setData(QuestionnairesResults questionnairesResults) {

        ArrayList<BarEntry> values = new ArrayList<>();
        // The x value of each bar is its iteration index, which the selection listener casts back
        // to int.
        for (int i = 0; i < questionnairesResults.getIterations().size(); i++) {
            values.add(new BarEntry(i, questionnairesResults.getIterations().get(i).getPoints()));
        }
        BarDataSet dataSet = new BarDataSet(values, "");


        dataSet.setDrawValues(false);
        dataSet.setDrawIcons(false);
        // A fully opaque brand-coloured highlight makes the selected bar stand out against the
        // grey bars.
        dataSet.setHighLightColor(ContextCompat.getColor(this, R.color.branding_primary_light));
        dataSet.setHighLightAlpha(255);
        dataSet.setColor(getResources().getColor(R.color.ba_question_slider_tick_grey));

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);

        BarData data = new BarData(dataSets);
        data.setValueTextSize(10f);
        // getBarWidth reads the questionnairesResults field, which setBehaviorAssessment assigns
        // before calling this method.
        data.setBarWidth(getBarWidth());
        data.setDrawValues(false);
        bcResultsChart.setData(data);
        bcResultsChart.invalidate();
        // Highlights the bar for the page already shown, so chart and pager agree from the start.
        if (vpIterationsResults != null)
            setFocusOnBar(vpIterationsResults.getCurrentItem());
        bcResultsChart.setVisibility(View.VISIBLE);


        final int size =questionnairesResults.getIterations().size();

        // Since this runs only for more than one iteration, in practice this means exactly two
        // bars. After layout, the chart is narrowed and centred instead of stretching two bars
        // across the full width.
        if (size < 3) {
            ViewTreeObserver chartTreeObserver = bcResultsChart.getViewTreeObserver();
            if (chartTreeObserver.isAlive()) {
                chartTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    public void onGlobalLayout() {
                        // The listener removes itself so the resize happens once; measured sizes
                        // are only valid after layout.
                        bcResultsChart.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        bcResultsChart.setLayoutParams(getBarLayoutParams(size));
                    }
                });
            }
        }



    }

    /**
     * For size 2, barSize is 2 and the width is halved; any other size keeps the full measured
     * width. With a measured width of 800, two bars give a width of 400 with 200 margins on each
     * side. Constraints are copied from the upper results bar so the chart stays anchored in the
     * same place.
     */
    ConstraintLayout.LayoutParams getBarLayoutParams(int size) {
        int barSize = size != 2 ? 1 : 2;
        int barWidth = bcResultsChart.getMeasuredWidth() / barSize;
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(barWidth, bcResultsChart.getMeasuredHeight());
        ConstraintLayout.LayoutParams barLp = (ConstraintLayout.LayoutParams) (clUpperResultsBar.getLayoutParams());
        lp.setMarginStart(bcResultsChart.getMeasuredWidth() / 4);
        lp.setMarginEnd(bcResultsChart.getMeasuredWidth() / 4);
        lp.startToStart = barLp.startToStart;
        lp.endToEnd = barLp.endToEnd;
        lp.topToTop = barLp.topToTop;
        lp.bottomToBottom = barLp.bottomToBottom;
        return lp;
    }

    /**
     * Returns the fraction of each x slot that a bar fills: 2 iterations give 0.6, 3 to 5 give
     * 0.5, 6 to 9 give 0.8, and 10 or more give 0.9.
     */
    float getBarWidth() {
        int size = questionnairesResults.getIterations().size();
        if (size == 2)
            return 0.6f;
        else if (size < 3)
            return 0.2f;
        else if (size < 6)
            return 0.5f;
        else if (size < 10)
            return 0.8f;
        return 0.9f;
    }


    @Override
    public void onItemClick(Object item) {

    }


    /**
     * Bounded by the adapter count, so a swipe on the last page does nothing.
     */
    void showNextResultsIteration() {
        int newPageNumber = vpIterationsResults.getCurrentItem() + 1;
        if (newPageNumber < feedbackResultItemsAdapter.getCount()) {
            vpIterationsResults.setCurrentItem(newPageNumber);
        }
    }

    /**
     * Page 0 is the lower bound; a swipe there is ignored.
     */
    void showPreviousResultsIteration() {
        int newPageNumber = vpIterationsResults.getCurrentItem() - 1;
        if (newPageNumber >= 0) {
            vpIterationsResults.setCurrentItem(newPageNumber);
        }
    }

    @SuppressLint("SetTextI18n")
    private void setFocusOnBar(int position) {
        // Skipped when the chart has no data, as with a single iteration or before results arrive;
        // dataSetIndex 0 is the only data set built in setData.
        if (bcResultsChart.getData() != null)
            bcResultsChart.highlightValue(position, 0);
    }

    private void setScoreByPosition(int position) {
        // Looks up the points by the same reordered index used by the chart and pager.
        tvCurrentIterationScore.setText(getLocaleNumber(questionnairesResults.getIterations().get(position).getPoints()));
    }

    /**
     * setCurrentItem triggers onPageSelected when the page changes, which re-highlights the bar.
     */
    private void updateFocusViewPager(int position) {
        //scroll to the ba Feedback
        vpIterationsResults.setCurrentItem(position);
    }

    @OnClick(R.id.tvReadMore_ABF)
    public void showMore() {
        // Shows the full description in a bottom sheet; the inline question view is capped at 150
        // dp.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View bottomSheetView = getLayoutInflater().inflate(R.layout.dialog_read_more, null);
        bottomSheetDialog.setContentView(bottomSheetView);
        ((HtmlTextView) bottomSheetView.findViewById(R.id.tvQuestionDialog)).setHtml(questionnairesResults.getDescription());
        // Text direction follows the app's RTL setting, like the inline question view.
        bottomSheetView.findViewById(R.id.tvQuestionDialog).setTextDirection(LorrabexApplication.isRtl() ? View.TEXT_DIRECTION_RTL : View.TEXT_DIRECTION_LTR);
        bottomSheetView.findViewById(R.id.tvQuestionDialog);

        bottomSheetDialog.show();
    }


    @OnClick(R.id.bvBaResultComplete_ABF)
    public void onCompleteClick() {
        // Increments the completed count on the in-memory training, which is then passed on to the
        // switcher.
        if (training != null)
            training.setCountCompletedQuestionnaires(training.getCountCompletedQuestionnaires() + 1);
        if (nextLorrabex != null && training != null && nextLorrabex.getAssessment() != null) {
            // Opens the switcher only when the next lorrabex's assessment is internal and refers
            // to this questionnaire. Every other case just closes the screen.
            if (nextLorrabex.getAssessment().getType().equals("internal") && questionnairesResults.getId() == nextLorrabex.getAssessment().getAssessmentId()) {
                // finish() comes first so this screen does not stay behind the switcher;
                // startActivity still works from a finishing activity.
                finish();
                navigateToBehaviorAssessmentSwitcher(nextLorrabex);
            } else finish();
        } else
            finish();
    }


    /**
     * Sends the next Lorrabex and the current training, with its updated count, as extras.
     */
    public void navigateToBehaviorAssessmentSwitcher(Lorrabex nextLorrabex) {
        Intent intent = new Intent(this, BehaviorAssessmentSwitcherActivity.class);
        intent.putExtra("extra_parcelable", nextLorrabex);
        intent.putExtra("extra_training", training);
        startActivity(intent);
    }

    @Override
    public void onNetworkChange(boolean isOnline) {
        super.onNetworkChange(isOnline);

        // The 500 ms delay defers the banner change, and the null check covers views that are no
        // longer bound when the callback runs.
        mHandler.postDelayed(() -> {
            if (vOffline != null) {
                if (isOnline) {
                    vOffline.setVisibility(View.GONE);
                    vShadowBottom.setVisibility(View.VISIBLE);
                } else {
                    vOffline.setVisibility(View.VISIBLE);
                    vShadowBottom.setVisibility(View.GONE);
                }
            }

        }, 500);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Also hides the toolbar spacer, so the toolbar layout differs from screens without this
        // menu.
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.ba_information, menu);
        final MenuItem item = menu.findItem(R.id.menu_information_option_ba);
        if (toolbar != null) {
            Space space = toolbar.findViewById(R.id.space);
            if (space != null) {
                space.setVisibility(View.GONE);
            }
        }
        if (item != null) {
            Drawable buttonDrawable = this.getDrawable(R.drawable.ic_information_icon);
            // Tinted the same way as the overflow icon in initToolbar.
            buttonDrawable.setColorFilter(ContextCompat.getColor(this, R.color.branding_primary_light), PorterDuff.Mode.SRC_IN);
            item.setIcon(buttonDrawable);
        }
        // A custom action view does not route clicks to onOptionsItemSelected on its own, so the
        // click is forwarded by hand.
        if (item != null && item.getActionView() != null)
            item.getActionView().setOnClickListener(view -> BehaviorAssessmentFeedbackActivity.this.onOptionsItemSelected(item));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item other than the information option, including the home or up button, is
        // treated as back.
        int id = item.getItemId();
        if (id == R.id.menu_information_option_ba) {
            showInformationDialog();
            return true;
        }
        onBackPressed();
        return true;
    }

    private AlertDialog informationDialog() {
        return new AlertDialog.Builder(this)
                .setView(R.layout.custom_dialog_ba_information)
                .create();
    }

    private void showInformationDialog() {
        AlertDialog dialogInformation = informationDialog();
        // Back cancels the dialog and, through the cancel listener, also leaves the screen.
        // Outside touches are ignored, and the OK button only dismisses, which does not fire the
        // cancel listener.
        dialogInformation.setCancelable(true);
        dialogInformation.setCanceledOnTouchOutside(false);
        dialogInformation.setOnCancelListener(dialog -> onBackPressed());
        // Shown before the window lookups because the dialog's content views exist only once it
        // has been created by show().
        dialogInformation.show();
        Window dialogWindow = dialogInformation.getWindow();
        if (dialogWindow != null) {
            // A transparent window background lets the custom layout's own shape show through.
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ButtonView bvOkInformation = dialogWindow.findViewById(R.id.bvOkInformation_CDBI);
            if (bvOkInformation != null) {
                bvOkInformation.setButtonText(LorrabexApplication.getLocalizedString("dialog_ok").toUpperCase());
                bvOkInformation.setOnClickListener(view -> dialogInformation.dismiss());
            }
            TextView tvDescription = dialogWindow.findViewById(R.id.tvDescription_CDBI);
            // Sets the description as plain text, unlike the HTML rendering used in the question
            // view and bottom sheet.
            tvDescription.setText(questionnairesResults.getDescription());
            tvDescription.invalidate();
            ScrollView scrollView = dialogWindow.findViewById((R.id.scDescription_CDBI));
            // Keeps the scrollbar visible so long descriptions show that they scroll.
            scrollView.setScrollbarFadingEnabled(false);
            TextView tvTitle = dialogWindow.findViewById(R.id.tvTitle_CDBI);
            tvTitle.setText(questionnairesResults.getTitle());
        }
    }

    private void showProgress() {
        dataViewLoadingHandler.startLoading(pbLoadingFeedback);
    }


    private void hideProgress() {
        // Besides stopping the loader, this reveals the iteration information.
        dataViewLoadingHandler.stopLoading(pbLoadingFeedback);
        clIterationInformation.setVisibility(View.VISIBLE);
    }


    @Override
    public void onMaxHeightReached() {
        // Fires when the description exceeds the 150 dp cap set in initUi.
        flReadMore.setVisibility(View.VISIBLE);
    }

    @Override
    public void maxHeightNotReached() {
        // INVISIBLE rather than GONE keeps the read-more space, so the layout does not shift when
        // it toggles.
        flReadMore.setVisibility(View.INVISIBLE);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_ba_feedback;
    }


}
