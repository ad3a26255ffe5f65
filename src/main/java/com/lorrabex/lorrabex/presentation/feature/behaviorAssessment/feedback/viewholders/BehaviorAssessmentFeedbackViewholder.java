/*
 * Renders one answered question as a list row: the question text plus five answer slots, each
 * showing either a dot or a label. The constructor binds the views and records the root's inflated
 * background and the first label's inflated visibility. bind and resetSlot restore those values,
 * so a recycled row keeps nothing from the item it showed before. bind picks the background by row
 * parity, reads the user's locale and passes the answer and Likert style to setAnswer. setAnswer
 * builds the five labels and turns only the matching slot from a dot into a label.
 */
package com.lorrabex.lorrabex.presentation.feature.behaviorAssessment.feedback.viewholders;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.data.repository.questionnaires.model.LikertConfiguration;
import com.lorrabex.lorrabex.data.repository.questionnaires.model.results.MindmarkersItem;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;

import java.util.Locale;

public class BehaviorAssessmentFeedbackViewholder extends RecyclerView.ViewHolder {

    public BehaviorAssessmentFeedbackViewholder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Read after ButterKnife.bind, because the view fields are null until then. Even rows get
        // this drawable back after a recycled view held the odd-row colour.
        mDefaultBackground = clBaFeedbackRoot.getBackground();
        // The first label's inflated visibility serves as the hidden state for all five labels in
        // resetSlot.
        mHiddenTextVisibility = tvBaFeedbackOneText.getVisibility();
    }

    private final Drawable mDefaultBackground;
    private final int mHiddenTextVisibility;

    @BindView(R.id.clBaFeedbackRoot_LIBFS)
    ConstraintLayout clBaFeedbackRoot;
    @BindView(R.id.tvBAMultiQuestionDescription_LIBFS)
    TextView tvBAMultiQuestionDescription;
    @BindView(R.id.tvBaFeedbackOneText_LIBFS)
    TextView tvBaFeedbackOneText;
    @BindView(R.id.ivBaFeedbackOneDot_LIBFS)
    ImageView ivBaFeedbackOneDot;
    @BindView(R.id.tvBaFeedbackTwoText_LIBFS)
    TextView tvBaFeedbackTwoText;
    @BindView(R.id.ivBaFeedbackTwoDot_LIBFS)
    ImageView ivBaFeedbackTwoDot;
    @BindView(R.id.tvBaFeedbackThreeText_LIBFS)
    TextView tvBaFeedbackThreeText;
    @BindView(R.id.ivBaFeedbackThreeDot_LIBFS)
    ImageView ivBaFeedbackThreeDot;
    @BindView(R.id.tvBaFeedbackFourText_LIBFS)
    TextView tvBaFeedbackFourText;
    @BindView(R.id.ivBaFeedbackFourDot_LIBFS)
    ImageView ivBaFeedbackFourDot;
    @BindView(R.id.tvBaFeedbackFiveText_LIBFS)
    TextView tvBaFeedbackFiveText;
    @BindView(R.id.ivBaFeedbackFiveDot_LIBFS)
    ImageView ivBaFeedbackFiveDot;

    private static final String LIKERT_CUSTOM_STYLE = "numbers";

    /**
     * Reset on every bind from the cached user's language and read by getLocaleNumber, so
     * setAnswer relies on bind having set it first.
     */
    private Locale mLocale;


    public void bind(int position, MindmarkersItem item, LikertConfiguration likertConfiguration){
        // Position 3 gives 3 % 2 = 1, so the row is odd and gets the light colour. Position 4 is
        // even and gets mDefaultBackground.
        boolean isEven = position % 2 == 0;
        // Built anew on each bind from the cached user's language locale, so a language change
        // shows on the next bind.
        mLocale = new Locale(LorrabexApplication.getInstance().getCachedUser().getUser().getLanguage().getLocale());
        // odd rows get the light background
        if(!isEven){
            clBaFeedbackRoot.setBackground(new ColorDrawable(itemView.getResources().getColor(R.color.cardview_light_white_background)));
        } else {
            clBaFeedbackRoot.setBackground(mDefaultBackground);
        }
        String likertType = likertConfiguration.getStyle();
        tvBAMultiQuestionDescription.setText(item.getDescription());
        setAnswer(item.getAnswer(), likertType);
    }

    /**
     * Formatting with the locale rather than the default lets %d use that locale's digits when it
     * defines its own zero digit.
     */
    private String getLocaleNumber(int number){
        return String.format(mLocale, "%d", number);
    }

    private void setAnswer(int answer, String likertConfiguration){
        // When the style equals "numbers", the labels are locale-formatted 1 to 5. Otherwise each
        // label is the localized string under "ba_" + style + "_" + n; for example, the style
        // "agree" gives "ba_agree_3" for the third slot. equals is called on the style itself, so
        // a null style throws NullPointerException here.
        String answerOne = likertConfiguration.equals(LIKERT_CUSTOM_STYLE) ? getLocaleNumber(1) : LorrabexApplication.getLocalizedString("ba_" + likertConfiguration + "_1");
        String answerTwo = likertConfiguration.equals(LIKERT_CUSTOM_STYLE) ? getLocaleNumber(2) : LorrabexApplication.getLocalizedString("ba_" + likertConfiguration + "_2");
        String answerThree = likertConfiguration.equals(LIKERT_CUSTOM_STYLE) ? getLocaleNumber(3) : LorrabexApplication.getLocalizedString("ba_" + likertConfiguration + "_3");
        String answerFour = likertConfiguration.equals(LIKERT_CUSTOM_STYLE) ? getLocaleNumber(4) : LorrabexApplication.getLocalizedString("ba_" + likertConfiguration + "_4");
        String answerFive = likertConfiguration.equals(LIKERT_CUSTOM_STYLE) ? getLocaleNumber(5) : LorrabexApplication.getLocalizedString("ba_" + likertConfiguration + "_5");

        // All slots are reset first, then only the matching slot is changed. An answer outside 1
        // to 5 falls to default and shows no label.
        resetSlot(ivBaFeedbackOneDot, tvBaFeedbackOneText);
        resetSlot(ivBaFeedbackTwoDot, tvBaFeedbackTwoText);
        resetSlot(ivBaFeedbackThreeDot, tvBaFeedbackThreeText);
        resetSlot(ivBaFeedbackFourDot, tvBaFeedbackFourText);
        resetSlot(ivBaFeedbackFiveDot, tvBaFeedbackFiveText);
        // For an answer of 3, slot three's dot is set to GONE and its label is shown with
        // answerThree, while the other four slots keep the dots that resetSlot restored.
        switch (answer){
            case 1:
                ivBaFeedbackOneDot.setVisibility(View.GONE);
                tvBaFeedbackOneText.setVisibility(View.VISIBLE);
                tvBaFeedbackOneText.setText(answerOne);
                break;
            case 2:
                ivBaFeedbackTwoDot.setVisibility(View.GONE);
                tvBaFeedbackTwoText.setVisibility(View.VISIBLE);
                tvBaFeedbackTwoText.setText(answerTwo);
                break;
            case 3:
                ivBaFeedbackThreeDot.setVisibility(View.GONE);
                tvBaFeedbackThreeText.setVisibility(View.VISIBLE);
                tvBaFeedbackThreeText.setText(answerThree);
                break;
            case 4:
                ivBaFeedbackFourDot.setVisibility(View.GONE);
                tvBaFeedbackFourText.setVisibility(View.VISIBLE);
                tvBaFeedbackFourText.setText(answerFour);
                break;
            case 5:
                ivBaFeedbackFiveDot.setVisibility(View.GONE);
                tvBaFeedbackFiveText.setVisibility(View.VISIBLE);
                tvBaFeedbackFiveText.setText(answerFive);
                break;
                default:
        }
    }

    /**
     * Returns one slot to its resting state: the dot is visible and the label takes the visibility
     * captured in the constructor.
     */
    private void resetSlot(ImageView dot, TextView text){
        dot.setVisibility(View.VISIBLE);
        text.setVisibility(mHiddenTextVisibility);
    }
}
