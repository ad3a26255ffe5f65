/*
 * Android screen that renders an assessment switcher lorrabex and forwards the submit card's click
 * to its presenter. In onCreate it inflates the layout, binds the views and creates the branding
 * resources that initToolbar later reads, so initUi must not run before onCreate. The presenter
 * fills in the title and HTML introduction, toggles whether the submit card is clickable while a
 * request is in flight, shows errors as long toasts, and calls navigateToModule with the ids it
 * resolved.
 */
package com.lorrabex.lorrabex.presentation.feature.lorrabex.switcher;

import android.content.Context;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.Lorrabex;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.AnalyticsHelper;
import com.lorrabex.lorrabex.presentation.base.BaseActivity;
import com.lorrabex.lorrabex.presentation.base.BrandingResources;
import com.lorrabex.lorrabex.presentation.base.ViewNavigationActivity;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.switcher.contract.IAssessmentSwitcher;
import com.lorrabex.lorrabex.presentation.widget.HtmlTextView;

/**
 * Screen for an "assessment_switcher" lorrabex. It shows the introduction and a submit card that
 * leads to the trained program's training list.
 */
public class AssessmentSwitcherActivity extends BaseActivity<AssessmentSwitcherPresenterFactory, AssessmentSwitcherPresenter> implements IAssessmentSwitcher {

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


    Lorrabex mLorrabex;
    /**
     * Set in onCreate and read by initToolbar for the company, program and module names, so
     * initToolbar must not run before onCreate.
     */
    BrandingResources mResources;
    /**
     * The activity itself, kept for the toast and navigation calls.
     */
    Context mContext;

    @Override
    protected int getContentView() {
        return R.layout.activity_assessment_switcher;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the same layout that getContentView reports, then binds the annotated fields;
        // every view field is null until bind runs.
        setContentView(R.layout.activity_assessment_switcher);
        ButterKnife.bind(this);
        mResources = new BrandingResources(getResources());
        mContext = this;

        // Records one screen view per onCreate, so a recreated activity logs again.
        setAnalytics();
    }

    private void setAnalytics() {
        new AnalyticsHelper(this,
                (LorrabexApplication) getApplication(),
                this).LogScreenview("Lorrabex Content screen");
    }

    @Override
    public void setIntroduction(String intro) {
        tvMainText.setHtml(intro);
    }

    @Override
    public void initBranding() {
        super.initBranding();
        // A fresh instance over the same resources, separate from the field, supplies the header
        // colour.
        BrandingResources brandingResources = new BrandingResources(getResources());

        clHeaderview.setBackgroundColor(brandingResources.getColor(R.color.branding_primary_light));
    }

    @Override
    public void initUi() {
        // The label comes from the localized string table and is upper-cased in the default
        // locale.
        tvToQuestionAA.setText(LorrabexApplication.getLocalizedString("next_lorrabex_complete").toUpperCase());
        initToolbar();
        initBranding();
    }


    @Override
    public void navigateToModule(String programId, String trainingId) {
        // Opens the training list of the given program through ViewNavigationActivity, with this
        // activity as the context; a null program id throws IllegalStateException.
        if(programId!= null) {
            ViewNavigationActivity navigation = new ViewNavigationActivity();
            navigation.navigateToProgramTrainings(programId,mContext);
        } else {
            throw new IllegalStateException("Missing program id !");
        }
    }

    @Override
    public void setLorrabex(Lorrabex lorrabex) {
        this.mLorrabex = lorrabex;
    }

    @Override
    public void setTitle(String title) {
        tvTitleAAS.setText(title);
    }

    /**
     * Called from initUi; installs the toolbar as the action bar with back enabled and fills the
     * header names from mResources, the company name in upper case.
     */
    public void initToolbar() {
        setSupportActionBar(toolbarAAS);
        enableBackButton(true);


        tvCompanyName.setText(mResources.getCompanyName().toUpperCase());
        tvProgramName.setText(mResources.getProgramName());
        tvModuleName.setText(mResources.getModuleName());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Click handler wired by the binding class; the presenter disables the card before sending the
     * answer, so repeat taps are ignored until it is re-enabled.
     */
    @OnClick(R.id.cvToQuestion_AA)
    public void onSubmit() {
        getPresenter().onSubmit();
    }

    @Override
    public void disableSubmit() {
        // Making the card non-clickable blocks taps while its click listener stays attached.
        cvToQuestionAA.setClickable(false);
    }

    @Override
    public void enableSubmit() {
        cvToQuestionAA.setClickable(true);
    }

    @Override
    public void showMessage(String message) {
        // Uses the context stored in onCreate, so it must not be called before that.
        Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
    }
}
