/*
 * A top bar for an assessment that shows progress as "current/final" or an upper-cased localized
 * completed label, a localized points count, and a timer badge that starts invisible. Each public
 * setter builds its string into a field and then pushes it to the bound TextView. Construction
 * reads the cached user's language through the application singleton, so that user must be
 * available when the view is inflated.
 */
package com.lorrabex.lorrabex.presentation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;

import java.util.Locale;

public class AssessmentLorrabexTopbar extends ConstraintLayout {

    LayoutInflater layoutInflater;
    View view;
    ViewHolder viewHolder;
    Context context;
    Locale mLocale;

    String assessmentProgress;
    String points;

    public AssessmentLorrabexTopbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        layoutInflater = LayoutInflater.from(this.context);
        view = layoutInflater.inflate(R.layout.widget_assessment_mm_topbar, this, true);
        viewHolder = new ViewHolder(view);
        view.setTag(viewHolder);

        // The number formatting in setPoints and setAssessmentProgress uses this locale, so their
        // digits follow the user's language.
        mLocale = new Locale(LorrabexApplication.getInstance().getCachedUser().getUser().getLanguage().getLocale());

        // The timer stays hidden until a caller shows it through getTimer().
        getTimer().setVisibility(INVISIBLE);

    }

    public TimerBadge getTimer() {
        return viewHolder.tbAssessmentTimer;
    }

    public void setPoints(int p) {
        // Example: 40 gives "40 " followed by the localized pts label upper-cased; toUpperCase
        // uses the device's default locale, not mLocale.
        points = String.format(mLocale, "%d %s", p, LorrabexApplication.getLocalizedString("pts").toUpperCase());
        updatePoints();
    }

    /**
     * Only true sets the completed label; false leaves the previous progress text as it was.
     */
    private void isCompleted(boolean isCompleted) {
        if (isCompleted) {
            assessmentProgress = LorrabexApplication.getLocalizedString("completed").toUpperCase();
            updateAssessmentProgress();
        }
    }

    private void updatePoints() {
        viewHolder.tvAsessmentPoints.setText(points);
    }

    public void setAssessmentProgress(int currentIndex, int finalIndex) {
        // Example: (3, 10) shows "3/10", while (10, 10) shows the completed label instead of
        // "10/10"; any other pair, even one past the final index, is shown as a fraction.
        if (currentIndex != finalIndex) {
            assessmentProgress = String.format(mLocale, "%d/%d", currentIndex, finalIndex);
            updateAssessmentProgress();
        } else {
            isCompleted(true);
        }
    }

    private void updateAssessmentProgress() {
        viewHolder.tvAssessmentsCount.setText(assessmentProgress);
    }

    static class ViewHolder {
        @BindView(R.id.tvAssessmentsCount)
        TextView tvAssessmentsCount;
        @BindView(R.id.tvAsessmentPoints)
        TextView tvAsessmentPoints;
        @BindView(R.id.clAssessmentModuleInformation_FML)
        ConstraintLayout clAssessmentModuleInformationFML;
        @BindView(R.id.tbAssessmentTimer)
        TimerBadge tbAssessmentTimer;


        ViewHolder(@NonNull View view) {
            ButterKnife.bind(this, view);
        }
    }
}
