/*
 * Builds a row for each item of a Questionnair and later reads the user's answers back out of the
 * slider rows. onCreateViewHolder records every holder it creates in holders. getAnswers and
 * answerChanged walk that list rather than the data, so they see only the holders RecyclerView has
 * asked for so far. onBindViewHolder gives slider rows the shared click listener, the
 * questionnaire's likert configuration, and whether the next item is also a likert question. The
 * listener reaches a row only if setOnClickListener was called before that row was bound.
 */
package com.lorrabex.lorrabex.presentation.feature.behaviorAssessment.question;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.data.repository.questionnaires.model.MindmarkersItem;
import com.lorrabex.lorrabex.data.repository.questionnaires.model.Questionnair;
import com.lorrabex.lorrabex.data.repository.questionnaires.model.QuestionnairLorrabex;
import com.lorrabex.lorrabex.data.repository.questionnaires.model.QuestionnaireUpdate;
import com.lorrabex.lorrabex.presentation.base.OnItemClickListener;
import com.lorrabex.lorrabex.presentation.feature.behaviorAssessment.question.viewholders.BehaviorAssessmentDescriptionViewHolder;
import com.lorrabex.lorrabex.presentation.feature.behaviorAssessment.question.viewholders.BehaviorAssessmentMultiQuestionViewHolder;
import com.lorrabex.lorrabex.presentation.feature.behaviorAssessment.question.viewholders.BehaviorAssessmentSliderQuestionViewHolder;

import java.util.ArrayList;

/**
 * Adapter with one row per lorrabex of the questionnaire. The row type comes from each
 * lorrabex's type string.
 */
public class BehaviorAssementQuestionAdapter extends RecyclerView.Adapter {

    /**
     * View type codes: getItemViewType produces them and onCreateViewHolder switches on them, so
     * the two must stay in step.
     */
    private final int BA_QUESTION_SLIDER_LIST_ITEM = 0;
    private final int BA_QUESTION_MULTI_LIST_ITEM = 1;
    private final int BA_QUESTION_DESCRIPTION_LIST_ITEM = 2;

    private OnItemClickListener mListener;
    private Questionnair questionnair;
    private Context mContext;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case BA_QUESTION_SLIDER_LIST_ITEM:
                viewHolder = new BehaviorAssessmentSliderQuestionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_ba_question_slider, parent, false));
                break;
            case BA_QUESTION_MULTI_LIST_ITEM:
                viewHolder = new BehaviorAssessmentMultiQuestionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_ba_question_multi, parent, false));
                break;
            case BA_QUESTION_DESCRIPTION_LIST_ITEM:
                viewHolder = new BehaviorAssessmentDescriptionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_ba_description, parent, false));
                break;
            default:
                // Any view type code other than these three is rejected.
                throw new IllegalStateException("Unknown ViewType");
        }
        // Holders are kept for the adapter's lifetime so answers can be read from them. Recycled
        // holders are reused, not added again.
        holders.add(viewHolder);
        return viewHolder;
    }

    BehaviorAssementQuestionAdapter(Context context, Questionnair questionnair) {
        mContext = context;
        this.questionnair = questionnair;
    }

    private ArrayList<RecyclerView.ViewHolder> holders = new ArrayList<>();

    /**
     * Returns a new update whose mindmarkers list holds one answer per slider holder, in creation
     * order. Other holder types contribute nothing, and with no slider holders the list is empty.
     */
    public QuestionnaireUpdate getAnswers() {
        ArrayList<MindmarkersItem> mindmarkersItems = new ArrayList<>();
        QuestionnaireUpdate questionnaireUpdate = new QuestionnaireUpdate();

        for (RecyclerView.ViewHolder viewHolder : holders) {
            if(viewHolder instanceof BehaviorAssessmentSliderQuestionViewHolder){
                mindmarkersItems.add(((BehaviorAssessmentSliderQuestionViewHolder) viewHolder).getAnswer());
            }
        }
        questionnaireUpdate.setMindmarkers(mindmarkersItems);
        return questionnaireUpdate;
    }

    /**
     * Returns true as soon as any slider holder reports a change. Returns false when none does,
     * including when no holder exists yet.
     */
    boolean answerChanged (){
        for (RecyclerView.ViewHolder viewHolder : holders) {
            if (viewHolder instanceof BehaviorAssessmentSliderQuestionViewHolder){
                if(((BehaviorAssessmentSliderQuestionViewHolder) viewHolder).answerWasChanged()) return true;
            }
        }
        return false;
    }

    @Override
    public int getItemViewType(int position) {
        // Throws on an index outside the list. The switch on the type throws NullPointerException
        // when the type string is null.
        QuestionnairLorrabex questionnairLorrabex = questionnair.getMindmarkers().get(position);
        switch (questionnairLorrabex.getType()) {
            case "likert":
                return BA_QUESTION_SLIDER_LIST_ITEM;
            case "message":
                return BA_QUESTION_DESCRIPTION_LIST_ITEM;
            // Every type other than "likert" or "message" stops layout with this exception.
            default:
                throw new IllegalArgumentException("Missing something here");
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Fetched for every row, but multi rows receive only the position.
        QuestionnairLorrabex questionnairLorrabex = questionnair.getMindmarkers().get(position);
        if (holder instanceof BehaviorAssessmentSliderQuestionViewHolder) {
            ((BehaviorAssessmentSliderQuestionViewHolder) holder).bind(position, mListener, mContext, questionnairLorrabex, questionnair.getLikertConfiguration(), nextItemIsQuestion(position));
        } else if (holder instanceof BehaviorAssessmentMultiQuestionViewHolder) {
            ((BehaviorAssessmentMultiQuestionViewHolder) holder).bind(position);
        } else if (holder instanceof BehaviorAssessmentDescriptionViewHolder) {
            ((BehaviorAssessmentDescriptionViewHolder) holder).bind(position, questionnairLorrabex);
        }
    }

    /**
     * Example: with types likert, message, likert, position 0 gives false, position 1 gives true,
     * and position 2 gives false because no next item exists.
     */
    private boolean nextItemIsQuestion(int position) {
        int nextPosition = position + 1;
        // The bounds check keeps the last row from reading past the end of the list.
        if(nextPosition<questionnair.getMindmarkers().size()){
            return questionnair.getMindmarkers().get(nextPosition).getType().equals("likert");
        }
        return false;
    }

    public void setOnClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        // One row per item; a null questionnaire or a null list throws here.
        return questionnair.getMindmarkers().size();
    }
}
