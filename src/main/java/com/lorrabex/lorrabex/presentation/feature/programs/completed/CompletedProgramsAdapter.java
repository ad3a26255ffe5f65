/*
 * Shows completed programs in a RecyclerView, one row per Program, and reports row taps to the
 * listener given at construction. setData replaces the whole list and redraws every row; until it
 * is first called the list is empty. Each holder binds its views when it is created. bind fills
 * the row for its position and resets the row's click handler to that program.
 */
package com.lorrabex.lorrabex.presentation.feature.programs.completed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.data.repository.program.model.Program;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.OnItemClickListener;
import com.lorrabex.lorrabex.presentation.util.StringUtil;
import com.lorrabex.lorrabex.presentation.widget.HtmlTextView;

import java.util.List;

class CompletedProgramsAdapter extends RecyclerView.Adapter<CompletedProgramsAdapter.CompletedProgramHolder> {

    /**
     * Held by reference, not copied; the caller's later edits to the list show only after the next
     * notify.
     */
    private List<Program> mData;

    private OnItemClickListener<Program> mItemClickListener;
    private Context mContext;

    CompletedProgramsAdapter(@NonNull final OnItemClickListener<Program> clickListener, Context context) {
        mItemClickListener = clickListener;
        mContext = context;
    }

    @Override
    public CompletedProgramHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves attaching to RecyclerView while the parent still supplies the row's
        // layout params.
        return new CompletedProgramHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_completed_program, parent, false));
    }

    @Override
    public void onBindViewHolder(CompletedProgramHolder holder, int position) {
        holder.bind(mData.get(position));
    }

    public void setData(List<Program> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Before the first setData the list is null and counts as zero rows, so onBindViewHolder
        // is never called against it.
        return mData != null ? mData.size() : 0;
    }

    class CompletedProgramHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTitle_LICP)
        HtmlTextView tvTitle;

        @BindView(R.id.tvResourceCount_LICP)
        TextView tvCount;

        @BindView(R.id.ivArrow_LICP)
        ImageView ivArrow;

        CompletedProgramHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(@NonNull final Program program) {
            // The count view shows only the localized "completed_on" label; no date or count from
            // the program goes into it.
            tvCount.setText(String.format("%s", LorrabexApplication.getLocalizedString("completed_on")));
            tvTitle.setHtml(StringUtil.decodeHtml(program.getTitle()));
            // Set again on every bind because holders are reused across positions; the lambda
            // captures this row's program so a tap reports the right item.
            itemView.setOnClickListener(v -> mItemClickListener.onItemClick(program));
        }
    }
}
