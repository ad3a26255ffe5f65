/*
 * RecyclerView adapter with a single view type that inflates answer rows and has each holder bind
 * itself by position. It always reports five items, so only rows 0 to 4 are created and bound,
 * whatever data exists.
 */
package com.lorrabex.lorrabex.presentation.widget.multiAnswer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.presentation.base.OnItemClickListener;
import com.lorrabex.lorrabex.presentation.widget.multiAnswer.viewholders.MultiAnswerAnswerItemViewHolder;

public class MultiAnswerViewAdapter extends RecyclerView.Adapter {

    /**
     * This is the only view type. getItemViewType is not overridden, so every row reports type 0
     * and reaches this case.
     */
    private final int MUQ_QUESTION_LIST_ITEM = 0;
    private OnItemClickListener mListener;

    public MultiAnswerViewAdapter() {
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case MUQ_QUESTION_LIST_ITEM:
                View view = inflater.inflate(R.layout.custom_list_item_answer, parent, false);
                holder = new MultiAnswerAnswerItemViewHolder(view);
                break;
            // Any other type throws here rather than returning a null holder.
            default:
                throw new IllegalStateException("Unknown ViewType");
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The check guards the cast, so holders of any other class are left untouched.
        if (holder instanceof MultiAnswerAnswerItemViewHolder) {
            MultiAnswerAnswerItemViewHolder vh = (MultiAnswerAnswerItemViewHolder) holder;

            vh.bind(position);
        }
    }

    @Override
    public int getItemCount() {
        return 5;
    }

    public void setOnClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }
}
