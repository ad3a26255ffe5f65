/*
 * Renders the intro screen of a lorrabex and carries out the presenter's display and navigation
 * calls. Layout views are bound with @BindView, and clicks on the to-question card go to the
 * presenter through onToQuestionClick. Assessment info, programs, score and shortcodes appear by
 * switching the visibility of those views. Home, dashboard and programs are started with clear-top
 * and clear-task flags, while the answer screen is started for a result. Back press removes a
 * stored lorrabex from preferences before returning home.
 */
package com.lorrabex.lorrabex.presentation.feature.lorrabex.intro;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.Assessment;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.Lorrabex;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.ResourceShortCodeItem;
import com.lorrabex.lorrabex.data.repository.program.model.Program;
import com.lorrabex.lorrabex.data.repository.trainings.model.Training;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.AnalyticsHelper;
import com.lorrabex.lorrabex.presentation.base.attachment.AttachmentActivity;
import com.lorrabex.lorrabex.presentation.feature.home.HomeActivity;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.answers.AnswersActivity;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.answers.open.OpenAnswerActivity;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.intro.contract.ILorrabexIntroPresenter;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.intro.contract.ILorrabexIntroView;
import com.lorrabex.lorrabex.presentation.feature.programs.home.ProgramsHomeActivity;
import com.lorrabex.lorrabex.presentation.localization.plurals.PluralsHelper;
import com.lorrabex.lorrabex.presentation.util.StringUtil;
import com.lorrabex.lorrabex.presentation.widget.HtmlTextView;
import com.lorrabex.lorrabex.presentation.widget.ResourceShortCodeLayout;

import java.util.ArrayList;
import java.util.Random;

/**
 * Intro screen for a lorrabex. It renders the states set by the presenter and routes navigation
 * to home, answers and programs.
 */
public class LorrabexIntroActivity extends AttachmentActivity<LorrabexIntroPresenterFactory, ILorrabexIntroPresenter>
        implements ILorrabexIntroView {

    @BindView(R.id.tvTitle_AMI)
    TextView tvTitle;
    /**
     * Holds the HTML description; setCompletedText and displayIntroduction hide it.
     */
    @BindView(R.id.tvIntroduction_AMI)
    HtmlTextView tbIntroduction;
    @BindView(R.id.rlToQuestion_AMI)
    View rlToQuestion;
    @BindView(R.id.cvToQuestion_AMI)
    CardView cvToQuestion;
    @BindView(R.id.rlScore_AMI)
    RelativeLayout rlScore;
    @BindView(R.id.pbIntroduction_AMI)
    View pbIntroduction;
    @BindView(R.id.tvToQuestion_AMI)
    TextView tvToQuestion;
    @BindView(R.id.tvScoreDescription)
    TextView tvScoreDescription;
    @BindView(R.id.tvScore)
    TextView tvScore;
    @BindView(R.id.ivAssessmentIcon_IA)
    ImageView ivAssessmentIcon;
    @BindView(R.id.tvAssessmentHeader_IA)
    TextView tvAssessmentHeader;
    @BindView(R.id.tvAssessmentFooter_IA)
    TextView tvAssessmentFooter;
    @BindView(R.id.vAssessment_AMI)
    View vAssessment;
    @BindView(R.id.rvPrograms_AMI)
    RecyclerView rvPrograms;
    @BindView(R.id.tvCompletedText_AMI)
    TextView tvCompletedText;
    @BindView(R.id.vShadow_AMI)
    View vShadow;
    /**
     * Shown in place of the introduction when the description contains shortcodes.
     */
    @BindView(R.id.vResourceShortCodes_AMI)
    ResourceShortCodeLayout vResourceShortCodes;

    @Override
    protected int getContentView() {
        return R.layout.activity_lorrabex_introduction;
    }

    @Override
    public int getToolbarId() {
        return R.id.toolbar_AMI;
    }

    @Override
    protected void initialize() {
        super.initialize();
        // Runs after the base initialize so the toolbar's back button is enabled on top of the
        // base setup.
        enableBackButton(true);

    }

    @Override
    protected void initBranding() {
        super.initBranding();
        // The header view may be absent, so the branding colour is applied only when it exists.
        if (getHeaderView() != null)
            getHeaderView().setBackgroundColor(ContextCompat.getColor(this, R.color.branding_primary_light));
    }


    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        // Logs the screen view once, after the base onCreate has run.
        setAnalytics();
    }

    private void setAnalytics() {
        AnalyticsHelper analyticsHelper = new AnalyticsHelper(this,(LorrabexApplication)
                this.getApplication(),this);
        analyticsHelper.LogScreenview("Lorrabex Content screen");
    }

    @Override
    protected void initLocalization() {
        super.initLocalization();
        // Default button text; setButtonText writes to the same view and replaces it.
        tvToQuestion.setText(LorrabexApplication.getLocalizedString("to_question").toUpperCase());
    }

    @Override
    public void navigateToDashboard() {
        Intent intent = HomeActivity.getIntent(this, false);
        // setFlags overwrites any flags that HomeActivity.getIntent put on the intent, whereas
        // navigateToPrograms adds its flags.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void navigateBack(Lorrabex lorrabex) {
        // Unlike navigateToDashboard, this passes the lorrabex to the home screen.
        Intent intent = HomeActivity.getIntent(this, lorrabex);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void showProgress() {
        pbIntroduction.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // INVISIBLE keeps the progress view's space in the layout, so content does not shift when
        // it hides.
        pbIntroduction.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setDescription(String description) {
        tbIntroduction.setHtml(description);
        // The text direction follows the app's RTL setting rather than the HTML content.
        if (LorrabexApplication.isRtl())
            tbIntroduction.setTextDirection(View.TEXT_DIRECTION_RTL);
        else
            tbIntroduction.setTextDirection(View.TEXT_DIRECTION_LTR);


    }

    @Override
    public void navigateToQuestion(Lorrabex lorrabex, Training training, Program program) {
        // REQUEST_ATTACHMENT is the request code that comes back with the result of the answer
        // screen; AttachmentActivity.onActivityResult checks for it.
        startActivityForResult(getAnswerActivityIntent(lorrabex, training, program),
                REQUEST_ATTACHMENT);
    }

    @Override
    public void navigateToNext(Lorrabex lorrabex) {
        Intent intent = new Intent(this, LorrabexIntroActivity.class);
        intent.putExtra("extra_parcelable", lorrabex);
        startActivity(intent);
        // Finishing means back does not return to the previous lorrabex.
        finish();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void setScore(long score, long scoreToGet) {
        // The score is shown only when the intent carried from_list as true; otherwise rlScore
        // keeps its current visibility.
        if (getIntent().getBooleanExtra("from_list", false)) {
            ArrayList<String> description = new ArrayList<>();
            description.add(LorrabexApplication.getLocalizedString("points_are_great"));
            description.add(LorrabexApplication.getLocalizedString("earn_bonus_points"));
            description.add(LorrabexApplication.getLocalizedString("stay_on_track"));
            description.add(LorrabexApplication.getLocalizedString("want_to_earn_more_points"));
            // The pool holds four messages, or five when a leaderboard exists, and nextInt(size)
            // picks one of them evenly; with five, indexes 0 to 4 are possible.
            if (hasLeaderboard())
                description.add(LorrabexApplication.getLocalizedString("check_out_leaderboard"));
            int randomIndex = new Random().nextInt(description.size());
            String randomDescription = description.get(randomIndex);
            tvScoreDescription.setText(randomDescription);
            // For example, score 3 of 10 gives the "you_scored" text, then "3/10" with localized
            // digits when Arabic is active, then the plural form of "point" for 10.
            tvScore.setText(LorrabexApplication.getLocalizedString("you_scored") + " "
                    + StringUtil.getLocalizedNumber(score, isArabic()) + "/"
                    + StringUtil.getLocalizedNumber(scoreToGet, isArabic()) + " "
                    + PluralsHelper.getValue("point", (int) scoreToGet));
            rlScore.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setAssessmentLogo(String logo) {
        Glide.with(this)
                .load(logo)
                .into(ivAssessmentIcon);
    }

    @Override
    public void setAssessmentInfo() {
        tvAssessmentHeader.setText(LorrabexApplication.getLocalizedString("assessment_provided_by"));
        tvAssessmentFooter.setText(LorrabexApplication.getLocalizedString("assessment_return_back"));
    }

    @Override
    public void showAssessment(boolean visible) {
        vAssessment.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void enableButton(boolean enable) {
        cvToQuestion.setEnabled(enable);
        // The card colour follows the enabled state, so a disabled button also looks disabled.
        cvToQuestion.setCardBackgroundColor(ContextCompat.getColor(this, enable
                ? R.color.btn_card : R.color.btn_card_disabled));
    }

    @Override
    public void setPrograms(ArrayList<Assessment.Training> programList) {
        rvPrograms.setVisibility(View.VISIBLE);
        // A new adapter and layout manager are set on each call.
        ProgramAdapter adapter = new ProgramAdapter(this, programList);
        rvPrograms.setLayoutManager(new LinearLayoutManager(this));
        rvPrograms.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setCompletedText(String completedText) {
        // The completed text takes the place of the introduction.
        tbIntroduction.setVisibility(View.GONE);
        tvCompletedText.setVisibility(View.VISIBLE);
        tvCompletedText.setText(completedText);
    }

    @Override
    public void navigateToPrograms() {
        Intent intent = new Intent(this, ProgramsHomeActivity.class);
        // addFlags keeps whatever flags the new intent already had.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void hideButton() {
        // The shadow belongs to the button area, so it hides with it.
        vShadow.setVisibility(View.GONE);
        rlToQuestion.setVisibility(View.GONE);
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        showErrorDialog(errorMessage);
    }

    @Override
    public void hideScore() {
        rlScore.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void onBackPressed() {
        // Acts only when handleBackPress returns true. The stored lorrabex is removed from
        // preferences before any navigation.
        if (handleBackPress()) {
            LorrabexApplication.getInstance().getSharedPreferences("lorrabex_preferences", Context.MODE_PRIVATE)
                    .edit().remove("extra_lorrabex").apply();
            // Without extras, back press only clears the preference; super is not called, so the
            // activity stays open.
            if (getIntent().getExtras() == null)
                return;
            Intent intent;
            if (getIntent().getExtras().getBoolean("from_list", false)) {
                intent = HomeActivity.getIntent(this, false);
            } else
                intent = HomeActivity.getIntent(this, true);

            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home routes to onBackPressed and print goes to the base class. True is returned for
        // every item, so other items are consumed without action.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.menu_pdf_options_print:
                super.onOptionsItemSelected(item);
                break;
        }
        return true;
    }

    @Override
    public void setTitle(String title) {
        // Titles longer than 55 characters are cut to their first 50, so a 60-character title
        // shows 50 characters while a 55-character one is kept whole.
        String refineTitle = (title.length() > 55) ? title.substring(0, 50) : title;

        tvTitle.setText(refineTitle);
    }

    @Override
    public void setButtonText(String text) {
        tvToQuestion.setText(text);
    }


    @OnClick(R.id.cvToQuestion_AMI)
    void onToQuestionClick() {
        getPresenter().onToQuestionClick();
    }

    private Intent getAnswerActivityIntent(@NonNull Lorrabex lorrabex, @NonNull Training training, @NonNull Program program) {
        Class<?> intentClass = null;
        // Quiz and survey questions open AnswersActivity, and open questions open
        // OpenAnswerActivity.
        if (lorrabex.getType().equals("quiz_question")
                || lorrabex.getType().equals("survey_question")) {
            intentClass = AnswersActivity.class;
        } else if (lorrabex.getType().equals("open_question")) {
            intentClass = OpenAnswerActivity.class;
        }
        Intent intent = new Intent(this, intentClass);

        // When the lorrabex has an attachment, getCurrentTime is passed under "long" and pause is
        // called before leaving.
        if (lorrabex.getAttachment() != null) {
            intent.putExtra("long", getCurrentTime());
            pause();
        }
        intent.putExtra("extra_program", program);
        intent.putExtra("extra_training", training);
        intent.putExtra("extra_parcelable", lorrabex);
        return intent;
    }

    @Override
    public void disableSubmit() {
        // Changes only clickability; enableButton also changes the enabled state and colour.
        cvToQuestion.setClickable(false);
    }

    @Override
    public void setResourceShortCodes ( ArrayList<ResourceShortCodeItem> resourceShortCodeItems, int trainingId) {
        // The view takes the training id first, in the reverse order from this method.
        vResourceShortCodes.setResourceShortcode(trainingId,resourceShortCodeItems);
    }

    @Override
    public void displayResourceShortCodes(Boolean display) {
        // Null-checked, as are the views in displayIntroduction, so calls made before binding
        // change nothing.
        if ( vResourceShortCodes != null) vResourceShortCodes.setVisibility(display?View.VISIBLE: View.GONE);
    }

    @Override
    public void displayIntroduction(Boolean display) {
        if (tbIntroduction != null) tbIntroduction.setVisibility(display?View.VISIBLE: View.GONE);
    }

    @Override
    public void enableSubmit() {
        cvToQuestion.setClickable(true);
    }
}
