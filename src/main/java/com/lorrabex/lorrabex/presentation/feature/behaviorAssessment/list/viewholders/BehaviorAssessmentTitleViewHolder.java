/*
 * Shows a header row whose text is the title of the given questionnaire item; the position
 * argument is not used. ButterKnife looks up the text view once in the constructor, so bind only
 * sets the text.
 */
package com.lorrabex.lorrabex.presentation.feature.behaviorAssessment.list.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.data.repository.questionnaires.model.QuestionnairesItem;

public class BehaviorAssessmentTitleViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvBACompletedHeaderTitle_LIBAHT)
    TextView tvBACompletedHeaderTitle;

    public BehaviorAssessmentTitleViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(int position, QuestionnairesItem questionnairesItem) {
        tvBACompletedHeaderTitle.setText(questionnairesItem.getTitle());
    }
}
