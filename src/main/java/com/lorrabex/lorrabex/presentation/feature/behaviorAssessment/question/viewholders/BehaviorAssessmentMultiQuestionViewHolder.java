/*
 * Wraps a RecyclerView row view without looking up any child views. Its bind accepts a position
 * but changes nothing on the row.
 */
package com.lorrabex.lorrabex.presentation.feature.behaviorAssessment.question.viewholders;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BehaviorAssessmentMultiQuestionViewHolder extends RecyclerView.ViewHolder {



    public BehaviorAssessmentMultiQuestionViewHolder(@NonNull View itemView) {
        super(itemView);

    }

    public void bind(int position) {

    }
}
