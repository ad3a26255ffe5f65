/*
 * Feeds a list of mindmarker items into a RecyclerView, one slider row per item, and passes the
 * shared Likert configuration to every row so each one can show its response on the same scale.
 */
package com.lorrabex.lorrabex.presentation.feature.behaviorAssessment.feedback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.data.repository.questionnaires.model.LikertConfiguration;
import com.lorrabex.lorrabex.data.repository.questionnaires.model.results.MindmarkersItem;
import com.lorrabex.lorrabex.presentation.feature.behaviorAssessment.feedback.viewholders.BehaviorAssessmentFeedbackViewholder;

import java.util.List;

/**
 * Extends the raw adapter type, so holders arrive as the general ViewHolder and onBindViewHolder
 * has to check their type.
 */
public class BehaviorAssessmentResponsesAdapter extends RecyclerView.Adapter {
    private LikertConfiguration mLikertConfiguration;
    private List<MindmarkersItem> mMindmarkersItemList;

    /**
     * Stores the given list itself, not a copy, so later changes to it only show after a notify
     * call.
     */
    BehaviorAssessmentResponsesAdapter(List<MindmarkersItem> mindmarkersItemList, LikertConfiguration likertConfiguration) {
        mLikertConfiguration = likertConfiguration;
        mMindmarkersItemList = mindmarkersItemList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed with attachToRoot false, so the row gets the parent's layout params
        // while RecyclerView still does the attaching.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_ba_feedback_slider, parent, false);
        return new BehaviorAssessmentFeedbackViewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever creates this holder type, so the check always passes here.
        if (holder instanceof BehaviorAssessmentFeedbackViewholder) {
            ((BehaviorAssessmentFeedbackViewholder) holder).bind(position, mMindmarkersItemList.get(position), mLikertConfiguration);
        }
    }

    @Override
    public int getItemCount() {
        // A null list would throw here; callers pass an empty list when there are no items.
        return mMindmarkersItemList.size();
    }
}
