/*
 * Shows the feedback for an answered question: the question, the recorded answer, the correct or
 * incorrect answer, an explanation or resource short codes, and an optional score line. The
 * presenter drives the screen through the IFeedbackView callbacks. Both the back button and the
 * continue card go to the presenter's onContinue. The "from_list" intent extra hides the continue
 * button and is the only case in which setScore fills the score block. After the first layout
 * pass, the question frame's maximum height is set to half of a derived content height.
 * MaxHeightFrameLayout then reports through HeightListener whether the read-more bar should show.
 */
package com.lorrabex.lorrabex.presentation.feature.lorrabex.feedback;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.Lorrabex;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.ResourceShortCodeItem;
import com.lorrabex.lorrabex.data.repository.trainings.model.Training;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.AnalyticsHelper;
import com.lorrabex.lorrabex.presentation.base.BaseActivity;
import com.lorrabex.lorrabex.presentation.base.BrandingResources;
import com.lorrabex.lorrabex.presentation.feature.home.HomeActivity;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.answers.AnswersActivity;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.feedback.contract.IFeedbackPresenter;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.feedback.contract.IFeedbackView;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.intro.LorrabexIntroActivity;
import com.lorrabex.lorrabex.presentation.localization.plurals.PluralsHelper;
import com.lorrabex.lorrabex.presentation.util.StringUtil;
import com.lorrabex.lorrabex.presentation.widget.HtmlTextView;
import com.lorrabex.lorrabex.presentation.widget.MaxHeightFrameLayout;
import com.lorrabex.lorrabex.presentation.widget.PatternFrameLayout;
import com.lorrabex.lorrabex.presentation.widget.ResourceShortCodeLayout;

import java.util.ArrayList;
import java.util.Random;

public class FeedbackActivity extends BaseActivity<FeedbackPresenterFactory, IFeedbackPresenter> implements IFeedbackView, MaxHeightFrameLayout.HeightListener {

    @BindView(R.id.tvAnswer_AF)
    TextView tvAnswer;
    @BindView(R.id.llIncorrectAnswer_AF)
    View llIncorrectAnswer;
    @BindView(R.id.llCorrectAnswer_AF)
    View llCorrectAnswer;
    /**
     * Bound to llAnswer_AF despite the rl prefix; showAnswer and showQuizCorrectAnswer both reveal
     * and fill this block.
     */
    @BindView(R.id.llAnswer_AF)
    View rlAnswer;
    @BindView(R.id.tvIncorrectAnswer_AF)
    TextView tvIncorrectAnswer;
    @BindView(R.id.tvCorrectAnswer_AF)
    TextView tvCorrectAnswer;
    @BindView(R.id.tvExplanation_AF)
    HtmlTextView tvExplanation;
    /**
     * Bound to rblHeader; initBranding paints its background with the light branding colour.
     */
    @BindView(R.id.rblHeader)
    View flHeader;
    @BindView(R.id.tvQuestion_AQF)
    HtmlTextView tvQuestion;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlScore_AQF)
    RelativeLayout rlScore;
    @BindView(R.id.tvToQuestion_AMI)
    TextView tvSubmit;
    @BindView(R.id.rlToQuestion_AMI)
    View rlToQuestion;
    @BindView(R.id.vShadow_AQF)
    View vShadow;

    @BindView(R.id.tvScore)
    TextView tvScore;
    @BindView(R.id.tvScoreDescription)
    TextView tvScoreDescription;
    @BindView(R.id.tvResponseLabel_AF)
    TextView tvResponseLabel;
    @BindView(R.id.tvCorrectLabel_AF)
    TextView tvCorrectLabel;
    @BindView(R.id.tvWellDone_AF)
    TextView tvWellDone;
    @BindView(R.id.tvNotCorrect_AF)
    TextView tvNotCorrect;
    /**
     * Its maximum height is set once in setQuestionLayoutHeight, and this activity is its
     * HeightListener.
     */
    @BindView(R.id.flQuestion_AQF)
    MaxHeightFrameLayout flQuestion;
    @BindView(R.id.flReadMore_AQF)
    FrameLayout flReadMore;
    @BindView(R.id.tvReadMore_AQF)
    TextView tvReadMore;
    /**
     * The click target behind onContinue; disableSubmit and enableSubmit toggle whether it accepts
     * clicks.
     */
    @BindView(R.id.cvToQuestion_AMI)
    CardView cvToQuestion;
    @BindView(R.id.vScrollingContent)
    NestedScrollView vScrollingContent;
    @BindView(R.id.pflQuestion_AQF)
    PatternFrameLayout pflQuestion_AQF;
    @BindView(R.id.vResourceShortCodes_AF)
    ResourceShortCodeLayout vResourceShortCodes;
    /**
     * Holds the most recent read-more sheet; each showMore call replaces it with a new dialog.
     */
    private BottomSheetDialog mBottomSheetDialog;
    private BrandingResources brandingResources;

    @Override
    protected void initLocalization() {
        super.initLocalization();

        // The continue label and the read-more label are upper-cased after localization; the other
        // labels keep the case of their localized strings.
        tvSubmit.setText(LorrabexApplication.getLocalizedString("next_lorrabex_complete").toUpperCase());
        tvResponseLabel.setText(LorrabexApplication.getLocalizedString("response_we_recorded"));
        tvCorrectLabel.setText(LorrabexApplication.getLocalizedString("the_correct_answer_is"));
        tvWellDone.setText(LorrabexApplication.getLocalizedString("your_answer_correct"));
        tvNotCorrect.setText(LorrabexApplication.getLocalizedString("your_answer_incorrect"));
        tvReadMore.setText(LorrabexApplication.getLocalizedString("show_more").toUpperCase());
    }

    @Override
    protected void initialize() {
        super.initialize();
        enableBackButton(true);
        // The same "from_list" extra, defaulting to false, also gates the score block in setScore.
        if (getIntent().getBooleanExtra("from_list", false)) {
            hideButton();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logged after super.onCreate, so the screen view is recorded once for each creation of
        // this activity.
        setAnalytics();
    }


    private void setAnalytics() {
        AnalyticsHelper analyticsHelper = new AnalyticsHelper(this, (LorrabexApplication) getApplication(), this);
        analyticsHelper.LogScreenview("Lorrabex Content screen");
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_question_feedback;
    }

    @Override
    public int getToolbarId() {
        return R.id.toolbar_AMI;
    }

    @Override
    protected void initializeUi() {
        super.initializeUi();
        // Registered before setQuestionLayoutHeight, so the listener is already in place when
        // setMaxHeightDp runs in the deferred layout callback.
        flQuestion.setHeightListener(this);
        setQuestionLayoutHeight();
    }


    /**
     * Progress and plain messages have no visual form on this screen; errors reach the user
     * through showErrorMessage instead.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void setQuestion(String question) {
        tvQuestion.setHtml(question);
        // The direction follows the app's RTL setting, not the detected script of the question
        // text.
        tvQuestion.setTextDirection(LorrabexApplication.isRtl() ? View.TEXT_DIRECTION_RTL : View.TEXT_DIRECTION_LTR);
    }

    @Override
    public void setPattern() {
    }

    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back does not close the screen here; the presenter chooses where
        // to go.
        getPresenter().onContinue();
    }

    @Override
    protected void initBranding() {
        super.initBranding();

        flHeader.setBackgroundColor(ContextCompat.getColor(this, R.color.branding_primary_light));
    }

    @Override
    public void navigateToDashboard(Lorrabex lorrabex) {
        // Opens home for the given Lorrabex with clear-top and clear-task flags; this activity is
        // not finished explicitly.
        Intent intent = HomeActivity.getIntent(this, lorrabex);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void navigateToHome() {
        // navigateToHome passes true and redirectToList passes false; that flag is interpreted by
        // HomeActivity.getIntent.
        Intent intent = HomeActivity.getIntent(this, true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void showCorrectAnswer(String answer) {
        llCorrectAnswer.setVisibility(View.VISIBLE);
        // Entities in the answer are decoded before display; showQuizCorrectAnswer, by contrast,
        // shows its text as given.
        tvCorrectAnswer.setText(StringUtil.decodeHtml(answer));
    }

    @Override
    public void showIncorrectAnswer(String answer) {
        llIncorrectAnswer.setVisibility(View.VISIBLE);
        tvIncorrectAnswer.setText(StringUtil.decodeHtml(answer));
    }

    @Override
    public void showAnswer(String answer) {
        rlAnswer.setVisibility(View.VISIBLE);
        tvAnswer.setText(StringUtil.decodeHtml(answer));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setScore(long score, long maxScore) {
        // Without the "from_list" extra this method does nothing, and rlScore keeps whatever
        // visibility it already had.
        if (getIntent().getBooleanExtra("from_list", false)) {
            ArrayList<String> descriptions = new ArrayList<>();
            descriptions.add(LorrabexApplication.getLocalizedString("points_are_great"));
            descriptions.add(LorrabexApplication.getLocalizedString("earn_bonus_points"));
            descriptions.add(LorrabexApplication.getLocalizedString("stay_on_track"));
            descriptions.add(LorrabexApplication.getLocalizedString("want_to_earn_more_points"));

            // The leaderboard hint joins the pool only when a leaderboard exists, making five
            // candidates instead of four.
            if (hasLeaderboard()) {
                descriptions.add(LorrabexApplication.getLocalizedString("check_out_leaderboard"));
            }

            // nextInt(size) yields 0 to size−1, so any pooled line can be chosen, and each call
            // may pick a different one.
            String description = descriptions.get(new Random().nextInt(descriptions.size()));

            tvScoreDescription.setText(description);
            // For score 3 and maxScore 5 this reads the localized "you scored" text, then " 3/5 ",
            // then the plural form of "point" for 5; digits are localized when isArabic() holds,
            // and maxScore is narrowed to int for the plural lookup.
            tvScore.setText(LorrabexApplication.getLocalizedString("you_scored") + " " + StringUtil.getLocalizedNumber(score, isArabic()) + "/" + StringUtil.getLocalizedNumber(maxScore, isArabic()) + " " + PluralsHelper.getValue("point", (int) maxScore));
            rlScore.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        showErrorDialog(errorMessage);
    }

    @Override
    public void showQuizCorrectAnswer(String answer) {
        // Unlike showAnswer, the text is set as received, without entity decoding, and its
        // direction follows the app's RTL setting.
        rlAnswer.setVisibility(View.VISIBLE);
        tvAnswer.setText(answer);
        tvAnswer.setTextDirection(LorrabexApplication.isRtl() ? View.TEXT_DIRECTION_RTL : View.TEXT_DIRECTION_LTR);
    }

    @Override
    public void showAnswerLabel() {
        // Swaps the labels so the block reads as the recorded response rather than the correct
        // answer.
        tvResponseLabel.setVisibility(View.VISIBLE);
        tvCorrectLabel.setVisibility(View.GONE);
    }

    @Override
    public void showExplanation(String answer) {
        tvExplanation.setVisibility(View.VISIBLE);
        tvExplanation.setHtml(StringUtil.decodeHtml(answer));
        tvExplanation.setTextDirection(LorrabexApplication.isRtl() ? View.TEXT_DIRECTION_RTL : View.TEXT_DIRECTION_LTR);
    }

    @Override
    public void setResourceShortCodes(ArrayList<ResourceShortCodeItem> resourceShortCodeItems, int correctResourceShortCode) {
        // This hides the explanation, so the short codes replace it; a later showExplanation call
        // would make both visible.
        tvExplanation.setVisibility(View.GONE);
        vResourceShortCodes.setVisibility(View.VISIBLE);
        vResourceShortCodes.setResourceShortcode(correctResourceShortCode, resourceShortCodeItems);
    }

    @Override
    public void navigateToNext(Lorrabex lorrabex) {
        Intent intent = new Intent(this, LorrabexIntroActivity.class);
        // The Lorrabex travels under "extra_parcelable", the key LorrabexIntroActivity is expected
        // to read.
        intent.putExtra("extra_parcelable", lorrabex);
        startActivity(intent);

        // Finishing removes this screen, so back from the next Lorrabex does not return here.
        finish();
    }

    @Override
    public void navigateToAnswers(Lorrabex lorrabex, Training training) {
        Intent intent = new Intent(this, AnswersActivity.class);
        intent.putExtra("extra_parcelable", lorrabex);
        intent.putExtra("extra_training", training);
        startActivity(intent);
        // Finished for the same reason as navigateToNext: back from the answers screen should not
        // return to this feedback.
        finish();
    }

    @Override
    public void hideButton() {
        // The shadow is hidden together with the button row so no shadow remains above an empty
        // area.
        vShadow.setVisibility(View.GONE);
        rlToQuestion.setVisibility(View.GONE);
    }

    protected void showErrorDialog(String errorMessage) {
        // Not cancelable, so the only way out is OK, which closes the dialog and then leaves for
        // the home list.
        new AlertDialog.Builder(this).setCancelable(false).setTitle(LorrabexApplication.getLocalizedString("error"))
                .setMessage(errorMessage)
                .setPositiveButton(LorrabexApplication.getLocalizedString("dialog_ok"), (dialog, which) -> {
                    dialog.cancel();
                    redirectToList();
                }).show();
    }

    private void redirectToList() {
        // The false flag distinguishes this target from navigateToHome's true.
        Intent intent = HomeActivity.getIntent(this, false);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @OnClick(R.id.cvToQuestion_AMI)
    void onContinue() {
        getPresenter().onContinue();
    }

    @OnClick(R.id.tvReadMore_AQF)
    void onReadMore() {
        getPresenter().onReadMore();
    }

    @Override
    public void showMore(String content) {
        // A new sheet is built on every call and the previous reference is dropped.
        mBottomSheetDialog = new BottomSheetDialog(this);
        // Inflated with a null parent because the dialog becomes the sheet's container through
        // setContentView.
        View sheetView = getLayoutInflater().inflate(R.layout.dialog_read_more, null);
        mBottomSheetDialog.setContentView(sheetView);
        // Direction is set before the HTML content, matching the RTL setting used for the main
        // question.
        sheetView.findViewById(R.id.tvQuestionDialog).setTextDirection(LorrabexApplication.isRtl() ? View.TEXT_DIRECTION_RTL : View.TEXT_DIRECTION_LTR);

        sheetView.findViewById(R.id.tvQuestionDialog);


        ((HtmlTextView) sheetView.findViewById(R.id.tvQuestionDialog)).setHtml(content);

        mBottomSheetDialog.show();
    }

    @Override
    public void disableSubmit() {
        // Only the card stops taking clicks; the back button still reaches the presenter's
        // onContinue.
        cvToQuestion.setClickable(false);
    }

    @Override
    public void enableSubmit() {
        cvToQuestion.setClickable(true);
    }

    @Override
    public void hideScore() {
        rlScore.setVisibility(View.GONE);

    }

    @Override
    public void onMaxHeightReached() {
        // Called when the question frame hits its cap, so the read-more bar lets the user open the
        // full text in showMore.
        flReadMore.setVisibility(View.VISIBLE);
    }

    @Override
    public void maxHeightNotReached() {
        // INVISIBLE rather than GONE keeps flReadMore's height in the layout. The height sum in
        // setQuestionLayoutHeight subtracts that height.
        flReadMore.setVisibility(View.INVISIBLE);
    }


    /**
     * The listener removes itself on first call, so the cap is computed once from the first full
     * layout; left attached, it would run again after every layout pass, including the ones
     * triggered by setMaxHeightDp itself.
     */
    private void setQuestionLayoutHeight() {
        vScrollingContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                vScrollingContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Example: question frame 300 dp, scroll view 900 dp, pattern frame plus read-more
                // bar 240 dp gives 300 + 900 − 240 = 960, and integer halving sets a cap of 480
                // dp.
                int contentHeight = pxToDp(flQuestion.getMeasuredHeight()) + pxToDp(vScrollingContent.getMeasuredHeight()) - pxToDp(pflQuestion_AQF.getMeasuredHeight() + flReadMore.getMeasuredHeight());
                Log.d("setQuestionLayoutHeight", "onGlobalLayout: " + contentHeight);
                flQuestion.setMaxHeightDp(contentHeight / 2);
            }
        });
    }
}
