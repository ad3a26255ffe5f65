/*
 * Shows a questionnaire item's description text as a RecyclerView row. The constructor binds the
 * description TextView through ButterKnife, and bind copies the item's description into it.
 */
package com.lorrabex.lorrabex.presentation.feature.behaviorAssessment.question.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.data.repository.questionnaires.model.QuestionnairLorrabex;

public class BehaviorAssessmentDescriptionViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvBAMultiQuestionDescription_LIBD) TextView tvBAMultiQuestionDescription;

    public BehaviorAssessmentDescriptionViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * The position argument is unused. The item must be non-null because its description is read
     * directly.
     */
    public void bind(int position, QuestionnairLorrabex mindmarkersItem) {
        tvBAMultiQuestionDescription.setText(mindmarkersItem.getDescription());
    }
}
