/*
 * Shows one question with a selectable list of answers and a submit card, and acts as the view for
 * an IAnswersPresenter. Taps on an answer, on the submit card and on the read-more link are
 * forwarded to the presenter. The presenter calls back through the IAnswersView methods to fill in
 * the question, answers or short codes, enable submit and navigate. The question area gets a
 * maximum height after the first layout pass. When the text overflows it, a read-more strip
 * appears and opens the full HTML in a bottom sheet. Every navigation method finishes this screen
 * after starting the next one.
 */
package com.lorrabex.lorrabex.presentation.feature.lorrabex.answers;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.Answer;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.Lorrabex;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.ResourceShortCodeItem;
import com.lorrabex.lorrabex.data.repository.trainings.model.Training;
import com.lorrabex.lorrabex.data.viewmodels.LocalDataViewModel;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.AnalyticsHelper;
import com.lorrabex.lorrabex.presentation.base.OnItemClickListener;
import com.lorrabex.lorrabex.presentation.base.ViewNavigationActivity;
import com.lorrabex.lorrabex.presentation.base.attachment.AttachmentActivity;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.answers.contract.IAnswersPresenter;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.answers.contract.IAnswersView;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.feedback.FeedbackActivity;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.resourceShortcodes.ResourceShortCodeDataHandler;
import com.lorrabex.lorrabex.presentation.widget.HtmlTextView;
import com.lorrabex.lorrabex.presentation.widget.MaxHeightFrameLayout;
import com.lorrabex.lorrabex.presentation.widget.MessageTextBox;
import com.lorrabex.lorrabex.presentation.widget.ResourceShortCodeLayout;

import java.util.ArrayList;
import java.util.List;

public class AnswersActivity extends AttachmentActivity<AnswersPresenterFactory, IAnswersPresenter> implements IAnswersView,
        OnItemClickListener<Answer>, MaxHeightFrameLayout.HeightListener {

    @BindView(R.id.avAnswers_AQA)
    AnswersView avAnswers;

    @BindView(R.id.rblHeader)
    View flHeader;

    @BindView(R.id.pbSubmit_AA)
    ProgressBar pbSubmit;

    @BindView(R.id.tvQuestion_AQA)
    HtmlTextView tvQuestion;

    @BindView(R.id.cvToQuestion_AA)
    CardView rlToQuestion;

    @BindView(R.id.tvToQuestion_AA)
    TextView tvToQuestion;

    @BindView(R.id.vQuestion_AQA)
    MaxHeightFrameLayout flQuestion;

    @BindView(R.id.vScrollingContent)
    ScrollView vScrollingContent;

    @BindView(R.id.flReadMore_AQA)
    FrameLayout flReadMore;

    @BindView(R.id.tvReadMore_AQA)
    TextView tvReadMore;

    @BindView(R.id.flContainer)
    FrameLayout flContainer;

    @BindView(R.id.rlRootContainer)
    RelativeLayout rlRootContainer;

    @BindView(R.id.toolbar_AA)
    Toolbar toolbar;

    /**
     * The same adapter is reused for every list that setItems delivers; initList creates it.
     */
    private StaticAdapter mAdapter;

    @BindView(R.id.mtbErrorMessage)
    MessageTextBox mtbErrorMessage;

    @BindView(R.id.rslResourceShortCodeLayout_AQA)
    ResourceShortCodeLayout resourceShortCodeLayout;

    private ResourceShortCodeDataHandler resourceShortCodeDataHandler;
    private ViewNavigationActivity viewNavigationActivity;
    private LocalDataViewModel localDataViewModel;

    @Override
    protected int getContentView() {
        return R.layout.activity_quiz_answers;
    }

    @Override
    protected void initialize() {
        // initList runs before super.initialize, so the adapter and item listener already exist
        // while the base class sets itself up.
        initList();
        super.initialize();

        viewNavigationActivity = new ViewNavigationActivity();
        resourceShortCodeDataHandler = new ResourceShortCodeDataHandler();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Obtained after super.onCreate, and scoped to this activity's lifetime by
        // ViewModelProviders.of(this).
        localDataViewModel = ViewModelProviders.of(this).get(LocalDataViewModel.class);
        setAnalytics();
    }

    private void setAnalytics() {
        AnalyticsHelper helper = new AnalyticsHelper(this,(LorrabexApplication) this.getApplication(), this);
        // Records a screen view under a fixed screen name each time the activity is created.
        helper.LogScreenview("Lorrabex Content screen");
    }

    private void initList() {
        mAdapter = new StaticAdapter();
        avAnswers.setOnItemClickListener(this);
    }

    @Override
    protected void initializeUi() {
        super.initializeUi();
        setQuestionLayoutHeight();
        // Submit starts disabled and greyed out; only enableSubmit turns it back on, for example
        // when isEmptySwitcher runs.
        rlToQuestion.setEnabled(false);
        rlToQuestion.setCardBackgroundColor(ContextCompat.getColor(this,R.color.btn_card_disabled));
        // From here on the question frame reports through onMaxHeightReached and
        // maxHeightNotReached whether its content hits the maximum height.
        flQuestion.setHeightListener(this);
    }

    @Override
    protected void initLocalization() {
        super.initLocalization();
        // These localized labels are upper-cased here, but setButtonText later applies its label
        // exactly as given.
        tvToQuestion.setText(LorrabexApplication.getLocalizedString("submit").toUpperCase());
        tvReadMore.setText(LorrabexApplication.getLocalizedString("show_more").toUpperCase());
    }

    @Override
    public int getToolbarId() {
        return R.id.toolbar_AA;
    }

    @Override
    protected void initBranding() {
        super.initBranding();
        flHeader.setBackgroundColor(ContextCompat.getColor(this, R.color.branding_primary_light));
        enableBackButton(true);
    }

    @Override
    public void navigateToList() {
        // Leaving the answers screen only finishes it, which returns to whatever started it.
        finish();
    }

    @Override
    public void setTitle(String title) {
        getTitleText().setText(title);
    }

    @Override
    public void setQuestion(String question) {
        tvQuestion.setHtml(question);
        // Text direction follows the app's RTL setting, not the direction of the HTML content.
        tvQuestion.setTextDirection(LorrabexApplication.isRtl() ? View.TEXT_DIRECTION_RTL : View.TEXT_DIRECTION_LTR);
    }

    @Override
    public void setShortCodes(int resourceInfoType, ArrayList<ResourceShortCodeItem> items) {
        // Short codes take the place of the question text; GONE removes the question view from the
        // layout entirely.
        tvQuestion.setVisibility(View.GONE);
        resourceShortCodeLayout.setVisibility(View.VISIBLE);
        resourceShortCodeLayout.setResourceShortcode(resourceInfoType, items);
    }

    @Override
    public void setItems(List<Answer> data) {
        mAdapter.setData(data);
        avAnswers.setAdapter(mAdapter);
    }

    @Override
    public void navigateToQuestionFeedback(Lorrabex quiz, Training training) {
        Intent intent = new Intent(this, FeedbackActivity.class);
        intent.putExtra("extra_parcelable", quiz);
        intent.putExtra("extra_training", training);
        startActivity(intent);
        // Calling finish after starting the feedback screen means that going back from feedback
        // does not return to the question just answered.
        finish();
    }

    @Override
    public void setButtonText(String label) {
        tvToQuestion.setText(label);
    }

    @Override
    public void navigateToProgramTraining(int trainingId, int programId) {
        // IDs are passed as strings in program-then-training order, the reverse of this method's
        // parameter order.
        viewNavigationActivity.navigateToProgramTraining(String.valueOf(programId), String.valueOf(trainingId), this);
        finish();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void enableSubmit() {
        rlToQuestion.setEnabled(true);
        rlToQuestion.setCardBackgroundColor(ContextCompat.getColor(this,R.color.btn_card));
    }

    @Override
    public void navigateToProgramTrainings(int programId) {
        viewNavigationActivity.navigateToProgramTrainings(String.valueOf(programId), this);
        finish();
    }

    @Override
    public void showErrorMessage(String message) {
        showErrorDialog(message);
    }

    @Override
    public void hideQuestionBackground() {
        flQuestion.setBackgroundColor(Color.WHITE);
        tvQuestion.setBackgroundColor(Color.WHITE);
        // The question frame, the text and the read-more strip all switch to white so their
        // backgrounds still match.
        flReadMore.setBackground(getDrawable(R.drawable.read_more_white));
    }

    @Override
    public void showMore(String html) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.dialog_read_more, null);
        bottomSheetDialog.setContentView(view);
        HtmlTextView htmlTextView = view.findViewById(R.id.tvQuestionDialog);
        htmlTextView.setHtml(html);
        htmlTextView.setTextDirection(LorrabexApplication.isRtl() ? View.TEXT_DIRECTION_RTL : View.TEXT_DIRECTION_LTR);
        view = view.findViewById(R.id.tvQuestionDialog);
        // The sheet shows the full HTML that the height-limited question frame cannot fit.
        bottomSheetDialog.show();
    }

    @OnClick(R.id.cvToQuestion_AA)
    void onSubmit() {
        getPresenter().onSubmit();
    }

    @Override
    public void showProgress() {
        pbSubmit.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // pbSubmit is set to null when the bindings are cleared in unbind, so a progress callback
        // that arrives after that does nothing instead of crashing.
        if(pbSubmit != null){
            pbSubmit.setVisibility(View.GONE);
        }

    }

    @OnClick(R.id.tvReadMore_AQA)
    void onReadMore() {
        getPresenter().onReadMore();
    }

    @Override
    public void onItemClick(Answer item) {
        getPresenter().onItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The base class decides first; the default back handling runs only when handleBackPress
        // returns true.
        if(handleBackPress()) {
            super.onBackPressed();
        }
    }

    @Override
    public void setSwitcherErrorMessage() {

    }

    @Override
    public void isEmptySwitcher() {
        // The list is hidden and a localized message takes its place. The submit label becomes the
        // upper-cased confirm text and the button is enabled.
        avAnswers.setVisibility(View.GONE);
        mtbErrorMessage.setMessage(LorrabexApplication.getLocalizedString("signed_up_for_all_programs"));
        mtbErrorMessage.setVisibility(View.VISIBLE);
        setButtonText(LorrabexApplication.getLocalizedString("confirm").toUpperCase());
        enableSubmit();
    }

    @Override
    public void onMaxHeightReached() {
        flReadMore.setVisibility(View.VISIBLE);
    }

    @Override
    public void maxHeightNotReached() {
        // INVISIBLE rather than GONE keeps the strip's space reserved in the layout.
        flReadMore.setVisibility(View.INVISIBLE);
    }

    private void setQuestionLayoutHeight() {
        ViewTreeObserver viewTreeObserver = rlRootContainer.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so the height is computed once,
                // from the first measured layout; before that pass every measured height is still
                // zero.
                rlRootContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Example: root 1600 px, read-more 100, submit card 120 and header 200 give 800 +
                // 100 - 60 + 200 = 1040 px. That value is converted with pxToDp, and the frame's
                // maximum is half the result.
                int maxHeight = rlRootContainer.getMeasuredHeight() / 2;
                maxHeight += flReadMore.getMeasuredHeight();
                maxHeight -= rlToQuestion.getMeasuredHeight() / 2;
                maxHeight += flHeader.getMeasuredHeight();
                maxHeight = pxToDp(maxHeight);
                flQuestion.setMaxHeightDp(maxHeight / 2);
            }
        });
    }
}
