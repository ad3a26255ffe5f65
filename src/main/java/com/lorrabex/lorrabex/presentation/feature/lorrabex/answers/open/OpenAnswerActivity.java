/*
 * Shows an open question whose answer is typed on a separate screen. Tapping the answer area asks
 * the presenter to open OpenAnswerInputActivity for a result. The Answer that comes back goes to
 * processAnswer, and the presenter then updates the answer text, the counter and the submit button
 * through the view methods. After the first layout pass, the question frame gets a maximum height
 * computed from the measured views. The frame's height callbacks show or hide the read-more
 * control, which opens the full question in a bottom sheet. Feedback opens with the lorrabex and
 * any training the presenter supplied.
 */
package com.lorrabex.lorrabex.presentation.feature.lorrabex.answers.open;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.Answer;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.Lorrabex;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.OpenQuestion;
import com.lorrabex.lorrabex.data.repository.trainings.model.Training;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.attachment.AttachmentActivity;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.answers.open.contract.IOpenAnswerPresenter;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.answers.open.contract.IOpenAnswerView;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.answers.open.input.OpenAnswerInputActivity;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.feedback.FeedbackActivity;
import com.lorrabex.lorrabex.presentation.widget.HtmlTextView;
import com.lorrabex.lorrabex.presentation.widget.MaxHeightFrameLayout;

import java.util.Objects;

/**
 * Implements HeightListener so the question frame can report whether its text exceeds the computed
 * maximum height.
 */
public class OpenAnswerActivity  extends AttachmentActivity<OpenAnswerPresenterFactory, IOpenAnswerPresenter> implements IOpenAnswerView, MaxHeightFrameLayout.HeightListener {

    /**
     * Matched in onActivityResult to pick out results from the answer input screen.
     */
    public static final int REQUEST_CODE_ANSWER_INPUT = 1;

    @BindView(R.id.toolbar_AOA)
    Toolbar toolbar;

    @BindView(R.id.tvQuestion_AOA)
    HtmlTextView tvQuestion;

    @BindView(R.id.rlRootContainer)
    RelativeLayout rlRootContainer;

    @BindView(R.id.tvAnswerAre_AOA)
    TextView tvAnswerArea;

    @BindView(R.id.tvSubmit_AOA)
    TextView tvSubmit;

    @BindView(R.id.cvToQuestion_AOA)
    CardView rlToQuestion;

    @BindView(R.id.pbLoading_AOA)
    ProgressBar pbLoading;

    @BindView(R.id.tvCounter_AOA)
    CounterTextView tvCounter;

    @BindView(R.id.vScrollingContent)
    ScrollView vScrollingContent;

    @BindView(R.id.rlQuestionContainer_AOA)
    MaxHeightFrameLayout flQuestion;

    @BindView(R.id.rlContent_AOA)
    View rlContent;

    @BindView(R.id.rblHeader)
    View flHeader;

    @BindView(R.id.flReadMore_AOA)
    FrameLayout flReadMore;

    @BindView(R.id.tvReadMore_AOA)
    TextView tvReadMore;

    /**
     * Null until the presenter calls setTraining, and it is forwarded unchanged to the feedback
     * screen.
     */
    private Training mTraining;

    @Override
    protected void initBranding() {
        super.initBranding();
        flHeader.setBackgroundColor(ContextCompat.getColor(this, R.color.branding_primary_light));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // All three conditions must hold, so a cancelled input or a result without the answer
        // extra never reaches processAnswer.
        if ((resultCode == RESULT_OK) && (requestCode == REQUEST_CODE_ANSWER_INPUT) && data.hasExtra("extra_parcelable")) {
            Answer answer = Objects.requireNonNull(data.getExtras()).getParcelable("extra_parcelable");
            getPresenter().processAnswer(answer);
        } else {
            // Results for other request codes are left to AttachmentActivity.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_open_answer;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar_AOA;
    }

    @Override
    protected void initializeUi() {
        super.initializeUi();
        // Only registers a listener, because the sizes it needs exist only after the first layout.
        setQuestionLayoutHeight();
        enableBackButton(true);
        // Submit starts disabled, and the presenter turns it on later through enableSubmit.
        enableSubmit(false);
        flQuestion.setHeightListener(this);
    }

    @Override
    public void setQuestion(String question) {
        tvQuestion.setHtml(question);
        // Direction follows the app-wide RTL setting rather than the text content.
        tvQuestion.setTextDirection(LorrabexApplication.isRtl() ? View.TEXT_DIRECTION_RTL : View.TEXT_DIRECTION_LTR);
    }

    @Override
    public void setTitle(String titleKey) {
        getTitleText().setText(titleKey);
    }

    @Override
    public void showAttachment(String attachmentUrl) {
        // Caches both the original and the transformed image on disk, cropped to fill the
        // attachment view.
        Glide.with(this)
                .load(attachmentUrl)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(getAttachmentImage());
    }

    @Override
    public void initCounter(int minValue, int maxValue) {
        // Sets the bounds that isCountValid later checks for the presenter.
        tvCounter.init(minValue, maxValue);
    }

    @Override
    public void updateCounter(int count) {
        tvCounter.updateCounter(count);
    }

    @Override
    public void navigateToAnswerInputScreen(@NonNull OpenQuestion question) {
        Intent intent = OpenAnswerInputActivity.getIntent(this, question);
        // The question is also put under "extra_parcelable" in addition to whatever getIntent
        // adds.
        intent.putExtra("extra_parcelable", question);
        pause();
        // The input screen's answer returns through onActivityResult under
        // REQUEST_CODE_ANSWER_INPUT.
        startActivityForResult(intent, REQUEST_CODE_ANSWER_INPUT);
    }

    @Override
    public void enableSubmit(boolean enable) {
        // Disabling the card also greys its background, so the state is visible as well as
        // enforced.
        rlToQuestion.setEnabled(enable);
        rlToQuestion.setCardBackgroundColor(ContextCompat.getColor(this,
                enable ? R.color.btn_card : R.color.btn_card_disabled));
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        showErrorDialog(errorMessage);
    }

    @Override
    public void setTraining(Training training) {
        mTraining = training;
    }

    @Override
    public void navigateToFeedbackScreen(@NonNull Lorrabex lorrabex) {
        Intent intent = new Intent(this, FeedbackActivity.class);
        // FeedbackActivity reads the lorrabex from "extra_parcelable" and the training from
        // "extra_training". The training is null unless setTraining was called.
        intent.putExtra("extra_parcelable", lorrabex);
        intent.putExtra("extra_training", mTraining);
        startActivity(intent);
    }

    @Override
    protected void initLocalization(){
        super.initLocalization();
        // Show-more and submit labels are upper-cased after localization, and the answer prompt is
        // not.
        tvReadMore.setText(LorrabexApplication.getLocalizedString("show_more").toUpperCase());
        tvAnswerArea.setText(LorrabexApplication.getLocalizedString("start_typing_response"));
        tvSubmit.setText(LorrabexApplication.getLocalizedString("submit").toUpperCase());
    }

    @OnClick(R.id.flReadMore_AOA)
    void onReadMore(){
        getPresenter().onReadMore();
    }

    @Override
    public void showMore(String question) {
        // Built fresh on each tap, showing the full question as HTML.
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_read_more, null);
        dialog.setContentView(view);
        HtmlTextView htmlTextView = view.findViewById(R.id.tvQuestionDialog);
        htmlTextView.setHtml(question);
        dialog.show();
    }

    @Override
    public void setAnsweringAreaPrompt(String prompt) {
        tvAnswerArea.setText(prompt);
    }

    @Override
    public boolean isCountValid() {
        // The presenter checks the counter's min and max bounds through this method before
        // submitting.
        return tvCounter.isCountValid();
    }

    @Override
    public void setAnswer(String answer) {
        tvAnswerArea.setText(answer);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showProgress() {
        showProgress(true);
    }

    @Override
    public void hideProgress() {
        showProgress(false);
    }

    @Override
    public void onBackPressed() {
        // The screen closes only when handleBackPress allows it, and then returns RESULT_OK with
        // an empty intent.
        if (handleBackPress()) {
            setResult(RESULT_OK, new Intent());
            super.onBackPressed();
        }
    }

    private void showProgress(boolean show) {
        // Loading and content are never visible together.
        pbLoading.setVisibility(show ? View.VISIBLE : View.GONE);
        rlContent.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.tvAnswerAre_AOA)
    protected void onOpenAnswerViewClick() {
        getPresenter().navigateToAnswerInputScreen();
    }

    @OnClick(R.id.tvSubmit_AOA)
    protected void onSubmitClick() {
        getPresenter().onSubmit();
    }

    @Override
    public void onMaxHeightReached() {
        flReadMore.setVisibility(View.VISIBLE);
    }

    @Override
    public void maxHeightNotReached() {
        // INVISIBLE keeps the read-more space in the layout, so the content does not shift when it
        // toggles.
        flReadMore.setVisibility(View.INVISIBLE);
    }

    private void setQuestionLayoutHeight() {
        ViewTreeObserver vto = rlRootContainer.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on its first call so the maximum height is computed once, from the first
                // measured sizes.
                rlRootContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Example at density 2, with content 1000px, header 200px, question 300px and
                // button 100px: offsetY 250, headerBottom 350, questionBottom 275, buttonBottom
                // 325, giving a maximum height of 162dp.
                int offsetY = pxToDp(rlContent.getMeasuredHeight() / 2);
                int headerBottom = offsetY + pxToDp(flHeader.getMeasuredHeight());
                int questionBottom = headerBottom - pxToDp(flQuestion.getMeasuredHeight() / 2);
                int buttonBottom = questionBottom + pxToDp(rlToQuestion.getMeasuredHeight());

                // Integer division halves the result, so 325 becomes 162.
                flQuestion.setMaxHeightDp(buttonBottom / 2);
            }
        });
    }

    @Override
    public int pxToDp(int px) {
        // Uses the system display metrics, not this activity's resources.
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // Divides by the logical density. Example: density 2, so 301px rounds to 151dp.
        return Math.round(px / displayMetrics.density);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handlers from the inflated layout.
        ButterKnife.bind(this);
    }
}
