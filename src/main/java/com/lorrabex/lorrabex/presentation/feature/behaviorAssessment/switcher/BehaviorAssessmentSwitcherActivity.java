/*
 * Shows the intro of one lorrabex and decides what its single button does from the assessment
 * status. On each resume it observes the local lorrabex named by the intent extras. Each emission
 * refreshes the UI and starts observing the local training. When a training arrives for a
 * completed assessment, it fetches the next active lorrabex and rewrites the main text. The button
 * either starts the assessment and opens the question screen for a result, or closes this screen
 * and may open a program's trainings. If the question screen returns anything but RESULT_OK, this
 * screen closes too.
 */
package com.lorrabex.lorrabex.presentation.feature.behaviorAssessment.switcher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.Lorrabex;
import com.lorrabex.lorrabex.data.repository.trainings.model.Training;
import com.lorrabex.lorrabex.data.viewmodels.LocalDataViewModel;
import com.lorrabex.lorrabex.data.viewmodels.MindmarkersViewModel;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.AnalyticsHelper;
import com.lorrabex.lorrabex.presentation.base.BaseActivity;
import com.lorrabex.lorrabex.presentation.base.BrandingResources;
import com.lorrabex.lorrabex.presentation.base.DataviewLoadingHandler;
import com.lorrabex.lorrabex.presentation.base.ViewNavigationActivity;
import com.lorrabex.lorrabex.presentation.feature.behaviorAssessment.question.BehaviorAssessmentQuestionActivity;
import com.lorrabex.lorrabex.presentation.widget.HtmlTextView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Entry screen for a behavior assessment. It shows the lorrabex's intro and routes its single
 * button by assessment status: "not_started", "in_progress" or "completed".
 */
public class BehaviorAssessmentSwitcherActivity extends BaseActivity {
    /**
     * Request code that links onActivityResult to the question screen opened by
     * openBehaviorAssessmentIntro.
     */
    static final int BehaviorQuestionRequestCode=5468;
    LocalDataViewModel mLocalDataViewModel;
    MindmarkersViewModel mLorrabexViewModel;
    /**
     * Set to this activity in onCreate; navigateToModule passes it as the context for navigation.
     */
    Context mContext;
    /**
     * Branding wrapper built in onCreate; initToolbar reads the company, program and module names
     * from it.
     */
    BrandingResources mResources;
    @BindView(R.id.tvCompanyName)
    TextView tvCompanyName;
    @BindView(R.id.tvProgramName)
    TextView tvProgramName;
    @BindView(R.id.tvModuleName)
    TextView tvModuleName;
    @BindView(R.id.space)
    Space space;
    @BindView(R.id.toolbar_AAS)
    Toolbar toolbarAAS;
    @BindView(R.id.tvToQuestion_AA)
    TextView tvToQuestionAA;
    @BindView(R.id.cvToQuestion_AA)
    CardView cvToQuestionAA;
    @BindView(R.id.pbSubmit_AA)
    ProgressBar pbSubmitAA;
    @BindView(R.id.rlToQuestion_AAS)
    RelativeLayout rlToQuestionAAS;
    @BindView(R.id.tvTitle_AAS)
    TextView tvTitleAAS;
    @BindView(R.id.clHeaderview)
    ConstraintLayout clHeaderview;
    @BindView(R.id.tvMainText)
    HtmlTextView tvMainText;
    @BindView(R.id.clMainContent)
    ConstraintLayout clMainContent;
    @BindView(R.id.clRoot)
    ConstraintLayout clRoot;
    @BindView(R.id.pbLoadingSwitcher_AAS)
    AVLoadingIndicatorView pbLoadingSwitcher;

    /**
     * Latest lorrabex, taken from the local data, the start call or the active lorrabex update. It
     * is null until the first emission, which is why onSubmit checks it.
     */
    Lorrabex mLorrabex;
    /**
     * Training from the local lookup; it stays null until that lookup emits, so a not_started
     * click does nothing before then.
     */
    Training mTraining;

    @BindView(R.id.vOffline_AAS)
    View vOffline;

    /**
     * Created in onCreate on the main thread; it delays changes to the offline banner.
     */
    private Handler mHandler;

    /**
     * These LiveData references are kept so each new observation can first remove the observers of
     * the previous one, leaving only one subscription per source.
     */
    private LiveData<Lorrabex> mLocalLorrabexData;
    private LiveData<Training> mLocalTrainingData;
    private LiveData<Lorrabex> mActiveLorrabexData;

    /**
     * Shows and hides pbLoadingSwitcher while the active lorrabex is being fetched.
     */
    private DataviewLoadingHandler dataViewLoadingHandler = new DataviewLoadingHandler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assessment_switcher);
        // Binding must come after setContentView so the view ids exist; fields annotated with
        // BindView stay null before this call.
        ButterKnife.bind(this);
        mResources = new BrandingResources(getResources());
        mContext=this;

        mHandler=new Handler();

        // Both ViewModels are scoped to this activity, so the same instances survive configuration
        // changes.
        mLocalDataViewModel = ViewModelProviders.of(this).get(LocalDataViewModel.class);
        mLorrabexViewModel = ViewModelProviders.of(this).get(MindmarkersViewModel.class);

        setAnalytics();

    }

    private void setAnalytics() {
        AnalyticsHelper analyticsHelper = new AnalyticsHelper(this, (LorrabexApplication) getApplication(), this);
        analyticsHelper.LogScreenview("Lorrabex Content screen");
    }

    @Override
    public void initBranding() {
        super.initBranding();
        BrandingResources brandingResources = new BrandingResources(getResources());
        // The header takes the branding light primary colour. This runs from initUi on every
        // lorrabex emission, not just once.
        clHeaderview.setBackgroundColor(brandingResources.getColor(R.color.branding_primary_light));

    }

    private void initUi(Lorrabex lorrabex) {
        // not_started and in_progress show the title and introduction. Any other status, such as
        // completed, shows the title with empty main text until completeSwitcher fills it.
        if(lorrabex.getAssessment().getStatus().equals("not_started")||lorrabex.getAssessment().getStatus().equals("in_progress")) {
            tvTitleAAS.setText(lorrabex.getTitle());
            tvMainText.setHtml(lorrabex.getIntroduction());
            if(lorrabex.getAssessment().getStatus().equals("not_started")){
                tvToQuestionAA.setText(LorrabexApplication.getLocalizedString("assessment_start").toUpperCase());
            }
            else if(lorrabex.getAssessment().getStatus().equals("in_progress")){
                tvToQuestionAA.setText(LorrabexApplication.getLocalizedString("assessment_start").toUpperCase());
            }
        }
        else {
            tvTitleAAS.setText(lorrabex.getTitle());
            tvMainText.setHtml("");

        }
        // Toolbar and branding are applied again on every emission, because initUi runs each time
        // the local lorrabex updates.
        initToolbar();
        initBranding();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK closes this screen, including RESULT_CANCELED from a
        // back press. RESULT_OK leaves it open, and onResume then reloads the data.
        if (requestCode==BehaviorQuestionRequestCode&&resultCode!=RESULT_OK) {
            finish();
        }
    }

    public void initToolbar() {
        setSupportActionBar(toolbarAAS);
        enableBackButton(true);
        // The company name is shown upper-cased; program and module names are shown as given.
        tvCompanyName.setText(mResources.getCompanyName().toUpperCase());
        tvProgramName.setText(mResources.getProgramName());
        tvModuleName.setText(mResources.getModuleName());
    }

    /**
     * Runs each time the local lorrabex emits. The training lookup starts only after mLorrabex
     * is set, so setTraining can read it.
     */
    private void setLorrabex(Lorrabex lorrabex) {
        mLorrabex=lorrabex;
        initUi(mLorrabex);
        // The same intent extras drive both the lorrabex and the training lookups; without extras
        // neither is loaded.
        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Each lorrabex emission replaces the training observation, so repeated emissions
            // don't stack observers that would call setTraining several times.
            if (mLocalTrainingData != null) mLocalTrainingData.removeObservers(this);
            mLocalTrainingData = mLocalDataViewModel.getLocalTraining(bundle);
            mLocalTrainingData.observe(this, training -> setTraining(training));
        }
    }

    /**
     * For a completed assessment, shows the loader and asks for the next active lorrabex.
     * completeSwitcher hides the loader when the result arrives.
     */
    private void setTraining(Training training) {
        mTraining=training;
        // For any other status this method only stores the training; the button label was already
        // set by initUi.
        if (mLorrabex.getAssessment().getStatus().equals("completed")) {
            showProgress();
            if (mActiveLorrabexData != null) mActiveLorrabexData.removeObservers(this);
            mActiveLorrabexData = mLorrabexViewModel.updateActiveLorrabex(mTraining, mLorrabex.getId());
            mActiveLorrabexData.observe(this, lorrabex -> completeSwitcher(lorrabex));
            // The label is set at once, before the active lorrabex arrives.
            tvToQuestionAA.setText(LorrabexApplication.getLocalizedString("next_lorrabex_complete").toUpperCase());
        }
    }

    /**
     * The button does nothing until a lorrabex is loaded. For "not_started" it also needs a
     * training.
     */
    @OnClick(R.id.cvToQuestion_AA)
    public void onSubmit() {
        if(mLorrabex!=null) {
            if (mLorrabex.getAssessment().getStatus().equals("not_started")) {
                if (mTraining != null && mLorrabex != null) {
                    // Starts the assessment first, then opens the questions with the lorrabex it
                    // returns, so the question screen gets that lorrabex's assessment id.
                    mLorrabexViewModel.startAssessment(mTraining, mLorrabex.getId()).observe(BehaviorAssessmentSwitcherActivity.this, lorrabex -> {
                        mLorrabex = lorrabex;
                        openBehaviorAssessmentIntro();
                        mLorrabexViewModel.startAssessment(mTraining, mLorrabex.getId()).removeObservers(BehaviorAssessmentSwitcherActivity.this);
                    });
                }
            } else if (mLorrabex.getAssessment().getStatus().equals("in_progress")) {
                openBehaviorAssessmentIntro();
            } else if (mLorrabex.getAssessment().getStatus().equals("completed")) {
                // A completed assessment acts only when the lorrabex itself is "closed". The
                // screen then closes, and if exactly one training is linked, that training's
                // program opens.
                if (!mLorrabex.getStatus().equals("completed")) {
                    if (mLorrabex.getStatus().equals("closed")) {
                        finish();
                        if (mLorrabex.getAssessment().getTrainings().size() == 1)
                            navigateToModule(String.valueOf(mLorrabex.getAssessment().getTrainings().get(0).getProgramId()));

                    }

                }
            }
        }
    }

    @Override
    public void onNetworkChange(boolean isReachable) {
        super.onNetworkChange(isReachable);
        // Waits 500 ms before toggling the offline banner. The null check covers the case where
        // unbind clears vOffline before the delayed task runs.
        mHandler.postDelayed(() -> {
            if (vOffline != null) {
                if (isReachable) {
                    vOffline.setVisibility(View.GONE);
                } else {
                    vOffline.setVisibility(View.VISIBLE);
                }
            }
        }, 500);
    }

    public void navigateToModule(String programId) {
        // A null id throws IllegalStateException instead of opening navigation.
        if (programId == null)
            throw new IllegalStateException("Missing program id !");
        // A new navigation helper is created on each call and given this activity as the context.
        new ViewNavigationActivity().navigateToProgramTrainings(programId, mContext);
    }


    private void completeSwitcher(Lorrabex lorrabex) {
        mLorrabex=lorrabex;
        // With at least one linked training, the text shows the completed message, two line
        // breaks, then the first training's title in bold. With no trainings it shows a feedback
        // text instead. In both cases the loader started in setTraining is hidden.
        if(mLorrabex.getAssessment().getTrainings().size()>=1)
            tvMainText.setHtml(String.format("%s<br><br><b>%s<b>", LorrabexApplication.getLocalizedString("assessment_completed_text"),mLorrabex.getAssessment().getTrainings().get(0).getTitle()));
        else
            tvMainText.setHtml(LorrabexApplication.getLocalizedString("ba_switcher_feedback_screen"));
        hideProgress();
    }
    private void showProgress() {
        dataViewLoadingHandler.startLoading(pbLoadingSwitcher);
    }

    private void hideProgress() {
        dataViewLoadingHandler.stopLoading(pbLoadingSwitcher);
    }

    private void openBehaviorAssessmentIntro() {
        Intent intent = new Intent(this, BehaviorAssessmentQuestionActivity.class);
        intent.putExtra("extra_training", mTraining);
        // The assessment id is sent as a string extra.
        intent.putExtra("extra_questionnaires_item", String.valueOf(mLorrabex.getAssessment().getAssessmentId()));
        // Started for a result, so onActivityResult sees the outcome under
        // BehaviorQuestionRequestCode.
        startActivityForResult(intent, BehaviorQuestionRequestCode);
    }

    @Override
    protected int getContentView() {
        // Returns the same layout that onCreate passes to setContentView.
        return R.layout.activity_assessment_switcher;
    }

    /**
     * Reloads the lorrabex on every resume, so a status changed on the question screen is shown
     * on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Removing the previous observers keeps a single subscription across repeated resumes.
            if (mLocalLorrabexData != null) mLocalLorrabexData.removeObservers(this);
            mLocalLorrabexData = mLocalDataViewModel.getLocalLorrabex(bundle);
            mLocalLorrabexData.observe(this, lorrabex -> setLorrabex(lorrabex));
        }
    }
}
