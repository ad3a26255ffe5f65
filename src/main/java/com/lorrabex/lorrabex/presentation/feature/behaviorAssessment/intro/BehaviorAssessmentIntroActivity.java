/*
 * Shows a lorrabex's title and HTML introduction, then opens its questions. onCreate sets the
 * layout, binds views and creates the branding helper and view models. onResume observes the
 * lorrabex and training that the local data view model finds from the intent extras. Each lorrabex
 * delivery is stored and refills the texts, toolbar and branding; the training is only stored. A
 * click on the card finishes this screen and starts the question screen with the training and the
 * assessment id.
 */
package com.lorrabex.lorrabex.presentation.feature.behaviorAssessment.intro;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.lorrabex.lorrabex.presentation.feature.behaviorAssessment.question.BehaviorAssessmentQuestionActivity;
import com.lorrabex.lorrabex.presentation.widget.HtmlTextView;

/**
 * Intro screen for a behavior assessment lorrabex. It shows the title and introduction, then
 * opens the question screen.
 */
public class BehaviorAssessmentIntroActivity extends BaseActivity {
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

    /**
     * Null until its LiveData delivers a value; passed on unchanged when the questions are opened.
     */
    Training mTraining;
    Lorrabex mLorrabex;
    Context mContext;

    MindmarkersViewModel mLorrabexViewModel;
    LocalDataViewModel mLocalDataViewModel;
    /**
     * Created in onCreate. initToolbar reads it on every lorrabex delivery, and deliveries start
     * from onResume, which comes after onCreate.
     */
    BrandingResources mResources;

    @Override
    protected int getContentView() {
        return R.layout.activity_assessment_switcher;
    }

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before ButterKnife.bind, because binding looks up the views in
        // it.
        setContentView(getContentView());
        ButterKnife.bind(this);
        mResources = new BrandingResources(getResources());
        mContext = this;
        mLocalDataViewModel = ViewModelProviders.of(this).get(LocalDataViewModel.class);
        mLorrabexViewModel = ViewModelProviders.of(this).get(MindmarkersViewModel.class);
        setAnalytics();
    }

    private void setAnalytics(){
        // Logs one screen view under a fixed name each time the activity is created.
        AnalyticsHelper mAnalytics = new AnalyticsHelper(this, (LorrabexApplication) getApplication(), this);
        mAnalytics.LogScreenview("Lorrabex Content screen");
    }

    @Override
    public void initBranding() {
        super.initBranding();
        // The header background takes the brand's light primary colour from a BrandingResources
        // built over the same resources.
        BrandingResources br = new BrandingResources(getResources());
        clHeaderview.setBackgroundColor(br.getColor(R.color.branding_primary_light));
    }

    /**
     * Runs each time the observed lorrabex is delivered, so the texts, toolbar and branding are
     * applied again on every update.
     */
    private void initUi(Lorrabex lorrabex){
        tvTitleAAS.setText(lorrabex.getTitle());
        tvMainText.setHtml(lorrabex.getIntroduction());
        // The localized label is upper-cased with the device's default locale.
        tvToQuestionAA.setText(LorrabexApplication.getLocalizedString("to_question").toUpperCase());
        initToolbar();
        initBranding();
    }

    public void initToolbar() {
        setSupportActionBar(toolbarAAS);
        enableBackButton(true);
        // The company name is upper-cased; the program and module names are shown as given.
        tvCompanyName.setText(mResources.getCompanyName().toUpperCase());
        tvProgramName.setText(mResources.getProgramName());
        tvModuleName.setText(mResources.getModuleName());
    }

    private void setLorrabex(Lorrabex lorrabex){
        mLorrabex = lorrabex;
        initUi(lorrabex);
    }

    private void setTraining(Training training){
        mTraining = training;
    }

    @OnClick(R.id.cvToQuestion_AA)
    public void onSubmit(){
        // A click that comes before the lorrabex is delivered does nothing, so
        // openBehaviorAssessment never reads a null mLorrabex.
        if (mLorrabex == null) {
            return;
        }
        // Finishing here takes this screen off the back stack, so back navigation from the
        // questions does not return to it.
        finish();
        openBehaviorAssessment();
    }

    /**
     * The lorrabex must have been delivered before the click because its assessment is read
     * here. A training not yet delivered is passed as a null extra.
     */
    private void openBehaviorAssessment(){
        Intent intent = new Intent(this, BehaviorAssessmentQuestionActivity.class);
        intent.putExtra("extra_training", mTraining);
        // The id is sent as a string, for example 42 becomes "42"; getAssessment must return a
        // non-null value.
        intent.putExtra("extra_questionnaires_item", String .valueOf(mLorrabex.getAssessment().getAssessmentId()));
        startActivity(intent);
    }

    protected void onResume() {
        super.onResume();
        // Without extras, nothing is observed, so the screen stays empty and clicks are ignored.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            LiveData<Lorrabex> localLorrabex = mLocalDataViewModel.getLocalLorrabex(b);
            // Removes this activity's earlier observers from this LiveData so repeated resumes do
            // not leave several observers on it.
            localLorrabex.removeObservers(this);
            localLorrabex.observe(this, lorrabex -> setLorrabex(lorrabex));
            LiveData<Training> localTraining = mLocalDataViewModel.getLocalTraining(b);
            localTraining.removeObservers(this);
            localTraining.observe(this, training -> setTraining(training));
        }
    }
}
