/*
 * Shows one questionnaire item as a five-step Likert slider in a RecyclerView row and reports the
 * chosen value. bind stores the item, the scale configuration, the next-item flag and the cached
 * user's locale, then calls initUi. initUi sets the description and the divider and rebuilds the
 * slider. initializeSlider builds an IndicatorSeekBar inside an IndicatorStayLayout and attaches a
 * listener that updates the floating label and marks the answer as changed. getAnswer and
 * answerWasChanged read that state, so they only give meaningful results after bind has run at
 * least once.
 */
package com.lorrabex.lorrabex.presentation.feature.behaviorAssessment.question.viewholders;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.data.repository.questionnaires.model.LikertConfiguration;
import com.lorrabex.lorrabex.data.repository.questionnaires.model.MindmarkersItem;
import com.lorrabex.lorrabex.data.repository.questionnaires.model.QuestionnairLorrabex;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.OnItemClickListener;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.IndicatorStayLayout;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import java.util.Locale;

public class BehaviorAssessmentSliderQuestionViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.llBAQuestionSlider_LIBQS) LinearLayout llBAQuestionSlider;
    @BindView(R.id.tvBAMultiQuestionDescription_LIBQM) TextView tvBAMultiQuestionDescription;
    @BindView(R.id.vDividerBaSlider_LIBQS) View vDividerBaSlider;

    /**
     * A new instance replaces this one on each bind, and getAnswer reads whichever instance is
     * current.
     */
    private IndicatorSeekBar sbBAQuestionSlider;
    private Context mContext;
    private QuestionnairLorrabex mMindmarkersItem;
    private LikertConfiguration mLikertConfiguration;
    /**
     * Becomes true on the first seek and is reset on every bind.
     */
    private boolean answerWasChanged = false;
    /**
     * Once set, this stays true, so every later bind removes the previous slider layout (held in
     * mIndicatorStayLayout) before a new one is added.
     */
    private boolean addedSlider = false;
    private IndicatorStayLayout mIndicatorStayLayout;
    private boolean mNextItemIsQuestion = false;
    private Locale mLocale;


    public BehaviorAssessmentSliderQuestionViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

    public void bind(int position, OnItemClickListener mListener, Context context, QuestionnairLorrabex mindmarkersItem, LikertConfiguration likertConfiguration, boolean nextItemIsQuestion) {
        mContext = context;
        mMindmarkersItem = mindmarkersItem;
        mLikertConfiguration = likertConfiguration;
        mNextItemIsQuestion = nextItemIsQuestion;
        answerWasChanged = false;
        // Builds the locale used for digit formatting from the cached user's language, so a cached
        // user with a language must exist before bind is called.
        mLocale = new Locale(LorrabexApplication.getInstance().getCachedUser().getUser().getLanguage().getLocale());
        initUi();
    }

    private void initUi() {
        tvBAMultiQuestionDescription.setText(mMindmarkersItem.getDescription());

        // The divider is shown only when the next item is a question.
        if (mNextItemIsQuestion) {
            vDividerBaSlider.setVisibility(View.VISIBLE);
        } else {
            vDividerBaSlider.setVisibility(View.GONE);
        }

        // The slider is rebuilt on every bind so labels, style and progress match this question.
        if (addedSlider) {
            // Without this removal, a recycled row would gain one more slider on each bind.
            llBAQuestionSlider.removeView(mIndicatorStayLayout);
        }
        initializeSlider();
    }

    //Public methods

    public MindmarkersItem getAnswer() {
        // Progress 0 and 1 are shifted up by one and any other progress is kept as it is, so 0
        // gives 1, 1 gives 2 and 4 gives 4. The result is paired with the item's id.
        int selectedAnswer;
        if (sbBAQuestionSlider.getProgress() != 0 && sbBAQuestionSlider.getProgress() != 1) {
            selectedAnswer = sbBAQuestionSlider.getProgress();
        } else {
            selectedAnswer = sbBAQuestionSlider.getProgress() + 1;
        }
        return new MindmarkersItem(selectedAnswer, mMindmarkersItem.getId());
    }

    public boolean answerWasChanged() {
        return answerWasChanged;
    }

    /**
     * This func will format integer to different locale.
     *
     * @param number number to format
     * @return string containing formatted integer.
     */
    private String getLocaleNumber(int number) {
        return String.format(mLocale,"%d", number);
    }

    /**
     * The method creates slider custom view and irnitialize OnSeekChangeListener.
     */
    private void initializeSlider() {
        // The style "numbers" uses the digits 1 to 5 formatted in mLocale. Any other style looks
        // up localized strings named "ba_" plus the style plus "_1" through "_5". The style must
        // be non-null because equals is called on it.
        String key = mLikertConfiguration.getStyle();

        final String likertScaleTextOne = key.equals("numbers") ? getLocaleNumber(1) : LorrabexApplication.getLocalizedString( "ba_" + key + "_1");
        final String likertScaleTextTwo = key.equals("numbers") ? getLocaleNumber(2) : LorrabexApplication.getLocalizedString( "ba_" + key + "_2");
        final String likertScaleTextThree = key.equals("numbers") ? getLocaleNumber(3) : LorrabexApplication.getLocalizedString( "ba_" + key + "_3");
        final String likertScaleTextFour = key.equals("numbers") ? getLocaleNumber(4) : LorrabexApplication.getLocalizedString( "ba_" + key + "_4");
        final String likertScaleTextFive = key.equals("numbers") ? getLocaleNumber(5) : LorrabexApplication.getLocalizedString( "ba_" + key + "_5");

        // Only the two end ticks get text labels. The label for the middle value is shown in the
        // indicator view above the thumb, and it starts as label three.
        String[] ticksLabels = {likertScaleTextOne, "", "", "", likertScaleTextFive};
        @SuppressLint("InflateParams") View myIndicatorView = View.inflate(mContext, R.layout.custom_ba_slider_indicator, null);
        TextView tvProgress = myIndicatorView.findViewById(R.id.tvProgress_CBSI);
        tvProgress.setText(likertScaleTextThree);
        // The bar runs from 0 to 5 with five ticks and starts at progress 2. Tick text size
        // depends only on the first label's length through getFontSize, and r2l follows the app's
        // RTL setting.
        sbBAQuestionSlider = IndicatorSeekBar.with(mContext)
                .showTickTexts(true)
                .tickTextsArray(ticksLabels)
                .tickCount(5)
                .indicatorTopContentView(myIndicatorView)
                .trackProgressColor(mContext.getResources().getColor(R.color.ba_question_slider_grey))
                .indicatorColor(mContext.getResources().getColor(R.color.charcoalGrey) )
                .trackBackgroundColor(mContext.getResources().getColor(R.color.ba_question_slider_grey))
                .tickMarksColor(mContext.getResources().getColor(R.color.ba_question_slider_tick_grey))
                .trackBackgroundSize(8)
                .trackProgressSize(8)
                .showTickMarksType(1)
                .showThumbText(true)
                .r2l(LorrabexApplication.isRtl())
                .indicatorColor(Color.TRANSPARENT)
                .tickMarksSize(8)
                .thumbSize(20)
                .tickTextsSize(getFontSize(likertScaleTextOne.length()))
                .showIndicatorType(2)
                .thumbColor(ContextCompat.getColor(mContext, R.color.branding_primary_light))
                .tickTextsColor(mContext.getResources().getColor(R.color.charcoalGrey))
                .progress(2f)
                .max(5)
                .min(0)
                .build();

        // The seek bar is attached to an IndicatorStayLayout, and that layout, not the bar itself,
        // is added to the container. This is why the next bind removes mIndicatorStayLayout.
        IndicatorStayLayout indicatorStayLayout = new IndicatorStayLayout(mContext);
        indicatorStayLayout.attachTo(sbBAQuestionSlider);
        llBAQuestionSlider.addView(indicatorStayLayout);
        mIndicatorStayLayout = indicatorStayLayout;
        addedSlider = true;

        // Set OnSeekChangeListener
        sbBAQuestionSlider.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                // Every onSeeking call sets the flag, whatever progress it reports.
                answerWasChanged = true;
                // Progress 1, 3 and 4 show labels two, three and four. Progress 0 shows label one,
                // and any other value, such as 5, shows label five.
                if (seekParams.progress == 3) {
                    TextView tvProgress = myIndicatorView.findViewById(R.id.tvProgress_CBSI);
                    tvProgress.setText(likertScaleTextThree);
                } else if (seekParams.progress == 1) {
                    TextView tvProgress = myIndicatorView.findViewById(R.id.tvProgress_CBSI);
                    tvProgress.setText(likertScaleTextTwo);
                } else if (seekParams.progress == 4) {
                    TextView tvProgress = myIndicatorView.findViewById(R.id.tvProgress_CBSI);
                    tvProgress.setText(likertScaleTextFour);
                } else {
                    TextView tvProgress = myIndicatorView.findViewById(R.id.tvProgress_CBSI);
                    tvProgress.setText(seekParams.progress == 0 ? likertScaleTextOne : likertScaleTextFive);
                }
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
            }
        });
    }


    /**
     * Returns 10 for labels longer than 24 characters and 13 otherwise; for example, a
     * 30-character first label gets size 10.
     */
    private int getFontSize(int stringLength) {
        if(stringLength > 24){
            return 10;
        } else {
            return 13;
        }
    }
}
