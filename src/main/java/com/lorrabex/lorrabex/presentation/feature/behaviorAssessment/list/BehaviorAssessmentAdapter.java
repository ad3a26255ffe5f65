/*
 * Flattens the questionnaires into one RecyclerView list where each questionnaire gives a header
 * row followed by one row per iteration. setData rebuilds the position table before notifying, and
 * getItemViewType, getItemCount and onBindViewHolder read that table or the same data, so they
 * agree on positions. Clicks on iteration rows go to the listener given through
 * setOnClickListener.
 */
package com.lorrabex.lorrabex.presentation.feature.behaviorAssessment.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.data.repository.questionnaires.model.IterationsItem;
import com.lorrabex.lorrabex.data.repository.questionnaires.model.Questionnaires;
import com.lorrabex.lorrabex.data.repository.questionnaires.model.QuestionnairesItem;
import com.lorrabex.lorrabex.presentation.base.OnItemClickListener;
import com.lorrabex.lorrabex.presentation.feature.behaviorAssessment.list.viewholders.BehaviorAssessmentCompletedViewHolder;
import com.lorrabex.lorrabex.presentation.feature.behaviorAssessment.list.viewholders.BehaviorAssessmentTitleViewHolder;

import java.util.ArrayList;

public class BehaviorAssessmentAdapter extends RecyclerView.Adapter {
    private Questionnaires questionnaires;
    private OnItemClickListener mListener;
    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder; any other
     * value throws there.
     */
    private final int BA_LIST_TEXT_ITEM = 0;
    private final int BA_LIST_COMPLETED_BA_ITEM = 1;
    /**
     * One entry per questionnaire, in questionnaire order, filled by getListItemType.
     */
    private ArrayList<BaPositions> baPositions = new ArrayList<>();

    public BehaviorAssessmentAdapter() {
    }

    public void setData(Questionnaires questionnaires) {
        this.questionnaires = questionnaires;
        // The table must be rebuilt before notifyDataSetChanged, because the layout pass that
        // follows asks for view types by position.
        getListItemType();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        switch (i) {
            case BA_LIST_TEXT_ITEM:
                return new BehaviorAssessmentTitleViewHolder(LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.list_item_ba_header_title, viewGroup, false));
            case BA_LIST_COMPLETED_BA_ITEM:
                return new BehaviorAssessmentCompletedViewHolder(LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.list_item_ba_completed, viewGroup, false));
            default:
                throw new IllegalStateException("Unknown ViewType");
        }
    }

    public void setOnClickListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    // Maps each questionnaire to its header position followed by the positions of its iterations.
    private void getListItemType() {
        baPositions.clear();
        int question = 0;
        int counter = 0;
        for (QuestionnairesItem questionnaire : questionnaires.getQuestionnaires()) {
            BaPositions positions = new BaPositions(question);
            // The first questionnaire starts at position 0, and each later header takes the
            // position right after the previous iteration: with two questionnaires of 2 and 1
            // iterations, the headers land at 0 and 3 and the iterations at 1, 2 and 4.
            if (question != 0) {
                counter++;
            } else {
                counter = 0;
            }
            positions.addTextItemPositions(counter);
            for (IterationsItem iteration : questionnaire.getIterations()) {
                counter++;
                positions.addBaItemPositions(counter);
            }
            this.baPositions.add(positions);
            question++;
        }
    }

    /**
     * Returns the index of the questionnaire owning a header or iteration position, so with
     * headers at 0 and 3, position 4 gives 1; positions not in the table fall back to 0.
     */
    private int getQuestionnaireFromPosition(int position) {
        for (BaPositions baPositions : this.baPositions) {
            if (baPositions.getBaItemPositions().contains(position)) {
                return baPositions.getPosition();
            } else if (baPositions.getTextItemPositions().contains(position)) {
                return baPositions.getPosition();
            }
        }
        return 0;
    }

    /**
     * Returns the index inside the owning questionnaire's iteration list, so position 4 with
     * headers at 0 and 3 gives 0; a header position also yields 0 because each header list holds
     * one entry, and unknown positions give 0.
     */
    private int getItemPosition(int position){
        for (BaPositions baPositions : this.baPositions) {
            if (baPositions.getBaItemPositions().contains(position)) {
                return baPositions.getBaItemPositions().indexOf(position);
            } else if (baPositions.getTextItemPositions().contains(position)) {
                return baPositions.getTextItemPositions().indexOf(position);
            }
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof BehaviorAssessmentTitleViewHolder) {
            if (questionnaires.getQuestionnaires() != null) {
                ((BehaviorAssessmentTitleViewHolder) viewHolder).bind(
                        i,
                        questionnaires.getQuestionnaires().get(getQuestionnaireFromPosition(i)));

            }
        } else if (viewHolder instanceof BehaviorAssessmentCompletedViewHolder) {
            if (questionnaires.getQuestionnaires() != null) {
                // Iteration rows are bound only when the owning questionnaire has an iteration
                // list; the iteration is picked by its index in that list, and the whole
                // questionnaire is passed along with the listener.
                if (questionnaires.getQuestionnaires().get(getQuestionnaireFromPosition(i)).getIterations() != null) {
                    IterationsItem iterationsItem = questionnaires.getQuestionnaires().get(getQuestionnaireFromPosition(i))
                            .getIterations().get(getItemPosition(i));

                    ((BehaviorAssessmentCompletedViewHolder) viewHolder)
                            .bind(i, mListener, iterationsItem,
                                    questionnaires.getQuestionnaires().get(getQuestionnaireFromPosition(i)));
                }
            }
        }
    }

    @Override
    public int getItemViewType(int listItem) {
        // Header positions are checked first, and positions absent from the table are treated as
        // headers.
        for (BaPositions baPositions : this.baPositions) {
            if (baPositions.getTextItemPositions().contains(listItem)){
                return BA_LIST_TEXT_ITEM;
            } else if (baPositions.getBaItemPositions().contains(listItem)) {
                return BA_LIST_COMPLETED_BA_ITEM;
            }
        }
        return BA_LIST_TEXT_ITEM;
    }

    @Override
    public int getItemCount() {
        int size = 0;
        if (questionnaires != null)
            for (QuestionnairesItem item : questionnaires.getQuestionnaires()) {
                // Each questionnaire adds its iterations plus one header, matching the positions
                // handed out in getListItemType; before any data arrives the count is 0.
                size = size + item.getIterations().size() + 1 /*textSize*/;
            }
        return size;
    }
}
