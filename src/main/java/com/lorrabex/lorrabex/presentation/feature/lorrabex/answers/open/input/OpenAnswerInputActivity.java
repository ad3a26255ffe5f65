/*
 * Hosts the full-screen editor where a user types the answer to an open question passed in as a
 * parcelable extra. The presenter from OpenAnswerInputPresenterFactory fills in the question,
 * counter limits and any earlier answer. Each edit updates the counter and then asks the presenter
 * to enable or disable the confirm card. Confirming stores the typed text as this activity's
 * result under the same extra key, and finishes only when the counter reports a valid count. The
 * presenter's onStop writes its question back into this activity's own intent.
 */
package com.lorrabex.lorrabex.presentation.feature.lorrabex.answers.open.input;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.Answer;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.OpenQuestion;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.BaseActivity;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.answers.open.CounterTextView;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.answers.open.input.contract.IOpenAnswerInputPresenter;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.answers.open.input.contract.IOpenAnswerInputView;
import com.lorrabex.lorrabex.presentation.widget.HtmlTextView;

public class OpenAnswerInputActivity extends BaseActivity<OpenAnswerInputPresenterFactory, IOpenAnswerInputPresenter> implements IOpenAnswerInputView {
    @BindView(R.id.rlContent_AOAI) View rlContent;
    @BindView(R.id.tvQuestion_AIA) HtmlTextView tvQuestion;
    @BindView(R.id.etAnswerArea_AOAI) EditText etAnswerArea;
    @BindView(R.id.tvCounter_AOAI) CounterTextView tvCounter;
    @BindView(R.id.pbLoading_AOAI) ProgressBar pbLoading;
    @BindView(R.id.tvConfirmation_AOAI) TextView tvConfirmation;
    @BindView(R.id.rlQuestionContainer_AOAI) RelativeLayout rlQuestionContainer;
    @BindView(R.id.cvToQuestion_AOAI) CardView rlToQuestion;
    @BindView(R.id.ivBack_AIA) ImageView ivBack;

    /**
     * Puts the question under "extra_parcelable", the same key the factory looks up and the key
     * the result intent reuses for the Answer.
     */
    public static Intent getIntent(@NonNull Context context, @NonNull OpenQuestion openQuestion) {
        Intent intent = new Intent(context, OpenAnswerInputActivity.class);
        intent.putExtra("extra_parcelable", openQuestion);
        return intent;
    }

    @Override
    protected void initBranding() {
        super.initBranding();
        // SRC_IN keeps the icon's shape and replaces its colour with the light branding colour.
        ivBack.setColorFilter(ContextCompat.getColor(this, R.color.branding_primary_light), PorterDuff.Mode.SRC_IN);
    }

    @Override
    protected void initLocalization() {
        super.initLocalization();
        etAnswerArea.setHint(LorrabexApplication.getLocalizedString("start_typing_response"));
        // The confirm label is shown upper-cased whatever case the localized string has.
        tvConfirmation.setText(LorrabexApplication.getLocalizedString("confirm").toUpperCase());
    }

    @OnClick(R.id.ivBack_AIA)
    void onBackClick() {
        onBackPressed();
    }

    @Override
    protected void initializeUi() {
        super.initializeUi();
        // Sets the confirm card's first enabled state from the counter before any typing happens.
        enableConfirm(isCountValid());
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_open_answer_input;
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void setQuestion(String question) {
        tvQuestion.setHtml(question);
    }

    @Override
    public void setAnsweringAreaPrompt(String prompt) {
        etAnswerArea.setHint(prompt);
    }

    @Override
    public void setAnswer(String answer) {
        // Appending changes the text, so the text watcher fires afterTextChanged, which updates
        // the counter and the confirm state for restored text too.
        etAnswerArea.append(answer);
    }

    @Override
    public void updateCounter(int count) {
        tvCounter.updateCounter(count);
    }

    @Override
    public void initCounter(int minChar, int maxChar) {
        tvCounter.init(minChar, maxChar);
    }

    @Override
    public boolean isCountValid() {
        return tvCounter.isCountValid();
    }

    /**
     * Enabled state and background colour change together, so a disabled card also looks disabled.
     */
    @Override
    public void enableConfirm(boolean isValid) {
        rlToQuestion.setEnabled(isValid);
        rlToQuestion.setCardBackgroundColor(ContextCompat.getColor(this, isValid ? R.color.btn_card : R.color.btn_card_disabled));
    }

    /**
     * Only sets the result; finishing is left to onConfirmClick once processAnswerInput returns
     * true.
     */
    @Override
    public void updateAnswerResult(@NonNull Answer answer) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("extra_parcelable", answer);
        setResult(Activity.RESULT_OK, resultIntent);
    }

    @Override
    public String getAnswer() {
        return etAnswerArea.getText().toString();
    }

    @Override
    public void updateActivityIntentExtra(@NonNull OpenQuestion openQuestion) {
        // Replaces the question in this activity's own intent, so a later getIntent() sees the
        // latest answer.
        getIntent().putExtra("extra_parcelable", openQuestion);
    }

    @Override
    public void showProgress() {
        showProgress(true);
    }

    @Override
    public void hideProgress() {
        showProgress(false);
    }

    /**
     * The counter is updated before the presenter is told, so the presenter's isCountValid check
     * reads the new length.
     */
    @OnTextChanged(value = R.id.etAnswerArea_AOAI, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable editable) {
        tvCounter.updateCounter(editable.length());
        getPresenter().onTextChanged();
    }

    @OnClick(R.id.cvToQuestion_AOAI)
    protected void onConfirmClick() {
        // A false return, for example when the counter reports the count as not valid, keeps the
        // screen open with nothing returned.
        if (getPresenter().processAnswerInput()) {
            finish();
        }
    }

    /**
     * Loading and content are mutually exclusive: one is always GONE while the other is VISIBLE.
     */
    private void showProgress(boolean show) {
        pbLoading.setVisibility(show ? View.VISIBLE : View.GONE);
        rlContent.setVisibility(show ? View.GONE : View.VISIBLE);
    }
}
