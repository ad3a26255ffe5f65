/*
 * Lists answers and keeps at most one selected. A tap tells the listener which answer was chosen,
 * clears the answer selected before and marks the tapped one. The selection is kept both in each
 * Answer's selected flag and in mCurrentSelection. Binding restores a row's activated state from
 * the flag, so recycled rows show the right state.
 */
package com.lorrabex.lorrabex.presentation.feature.lorrabex.answers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.Answer;
import com.lorrabex.lorrabex.presentation.base.OnItemClickListener;

import java.util.List;

public class AnswersAdapter extends RecyclerView.Adapter<AnswersAdapter.AnswerHolder> {

    /**
     * NO_POSITION means nothing has been selected yet.
     */
    private int mCurrentSelection = RecyclerView.NO_POSITION;

    private List<Answer> mData;
    private OnItemClickListener<Answer> mListener;

    class AnswerHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvText_LIA)
        TextView tvText;

        @BindView(R.id.rlContainer_LIA)
        RelativeLayout rlContainer;

        public AnswerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.rlContainer_LIA, R.id.tvText_LIA})
        void onClick() {
            toggle(rlContainer);
        }

        void setText(String text) {
            tvText.setText(text);
        }

        void toggle(View container) {
            // The listener is told before the selection changes; setOnItemClickListener must have
            // been called first, or this throws a NullPointerException.
            mListener.onItemClick(mData.get(getLayoutPosition()));

            // Example: with row 0 selected, tapping row 2 clears row 0's flag and rebinds it as
            // inactive, then flags row 2 and activates its container directly without a rebind.
            if (mCurrentSelection != RecyclerView.NO_POSITION) {
                mData.get(mCurrentSelection).setSelected(false);
                notifyItemChanged(mCurrentSelection);
            }

            mCurrentSelection = getLayoutPosition();
            mData.get(getLayoutPosition()).setSelected(true);
            container.setActivated(true);
        }
    }

    @Override
    public AnswerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_answer, parent, false);
        return new AnswerHolder(view);
    }

    @Override
    public void onBindViewHolder(AnswerHolder holder, int position) {
        Answer item = mData.get(position);
        // Activation is set from the model on every bind, because a recycled holder may still show
        // another row's state.
        holder.itemView.setActivated(item.isSelected());
        holder.setText(item.getText());
    }

    @Override
    public int getItemCount() {
        // A null list, before the first setData call, counts as empty.
        return mData != null ? mData.size() : 0;
    }

    public void setData(List<Answer> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<Answer> listener) {
        mListener = listener;
    }
}
