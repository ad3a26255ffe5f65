/*
 * Shows one completed questionnaire iteration as a list row. bind stores the click listener and a
 * new QuestionnaireWithIteration pairing the questionnaire with that iteration, fills the date and
 * score text, and marks the row as done. Every clickable child routes to onBaClick, which hands
 * that stored pair to the listener, so a click always reflects the most recent bind. The language
 * code of the application's cached user sets the number format of the score and, through
 * getTimeString, the default locale of the whole process.
 */
package com.lorrabex.lorrabex.presentation.feature.behaviorAssessment.list.viewholders;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.data.repository.questionnaires.model.IterationsItem;
import com.lorrabex.lorrabex.data.repository.questionnaires.model.QuestionnaireWithIteration;
import com.lorrabex.lorrabex.data.repository.questionnaires.model.QuestionnairesItem;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.OnItemClickListener;
import com.lorrabex.lorrabex.presentation.widget.CheckBoxView;

import java.util.Locale;

public class BehaviorAssessmentCompletedViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvDate_LIBC)
    TextView tvDate;
    @BindView(R.id.clContainer_LIBC)
    ConstraintLayout clContainer;
    @BindView(R.id.tvScore_LIBC)
    TextView tvScore;
    @BindView(R.id.ivTimeDoneIcon_LIBC)
    ImageView ivTimeDoneIcon;
    @BindView(R.id.ivFill)
    ImageView ivFill;
    @BindView(R.id.ivCheck)
    ImageView ivCheck;
    @BindView(R.id.incLine_LIBC)
    CheckBoxView incLine;

    private Locale mLocale;
    private QuestionnaireWithIteration questionnaireWithIteration;
    private OnItemClickListener mOnclickListener;

    public BehaviorAssessmentCompletedViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Tapping any of these nine views has the same effect. A click before the first bind, or with
     * a null listener, is ignored.
     */
    @OnClick({R.id.tvDate_LIBC
            , R.id.clContainer_LIBC
            , R.id.tvScore_LIBC
            , R.id.incLine_LIBC
            , R.id.abvArrowButtonCompleted_LIBC
            , R.id.ivScoreIcon_LIBC
            , R.id.clInfoContainer_LIBC
            , R.id.clMainContainer_LIBC
            , R.id.ivTimeDoneIcon_LIBC})
    public void onBaClick() {
        if (mOnclickListener != null) {
            mOnclickListener.onItemClick(questionnaireWithIteration);
        }
    }

    public void bind(int position, OnItemClickListener onItemClickListener, IterationsItem iterationsItem, QuestionnairesItem questionnairesItem) {
        mOnclickListener = onItemClickListener;
        questionnaireWithIteration = new QuestionnaireWithIteration(questionnairesItem, iterationsItem);
        // Read on every bind, so a language change in the cached user shows on the next rebind.
        // The chain assumes the cached user, its user and its language are all present.
        mLocale = new Locale(LorrabexApplication.getInstance().getCachedUser().getUser().getLanguage().getLocale());

        // With a null iteration the date and score texts keep what they showed before, but the
        // icon and check state below are still set.
        if (iterationsItem != null) {
            tvDate.setText(getTimeString(iterationsItem.getCompletedDate()));
            // Shows one decimal in the user's locale: 7.46 points shows "7.5" followed by the
            // localized label, and a locale with a comma separator shows "7,5".
            tvScore.setText(String.format(mLocale, "%.1f %s", iterationsItem.getPoints(), LorrabexApplication.getLocalizedString("ba_points_scored")));
        }
        ivTimeDoneIcon.setVisibility(View.VISIBLE);
        incLine.setCompleted(true);
    }

    // time is in seconds; anything under 15 minutes old is shown as "just now"
    private String getTimeString(long time) {
        Locale userLocale = new Locale(LorrabexApplication.getInstance().getCachedUser().getUser().getLanguage().getLocale());
        // Changes the default locale for the whole process, so DateUtils below and any later
        // default-locale formatting elsewhere use the user's language.
        Locale.setDefault(userLocale);
        long currentTime = System.currentTimeMillis();
        time = time * 1000;
        long diffSeconds = (currentTime - time) / 1000;
        long diffMinutes = diffSeconds / 60;
        // Example: completed 600 seconds ago gives 10 minutes and "just now"; 1200 seconds ago
        // gives 20 minutes and a relative phrase. A completion time in the future gives a negative
        // difference and also shows "just now".
        if (diffMinutes < 15) {
            return LorrabexApplication.getLocalizedString("just_now");
        }
        // Minute resolution phrases spans under an hour in minutes and longer spans in coarser
        // units.
        return (String) DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS);
    }
}
