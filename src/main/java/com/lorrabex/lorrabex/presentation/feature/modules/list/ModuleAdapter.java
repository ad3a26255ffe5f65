/*
 * Splits the trainings handed to setData into pending and completed lists held by a
 * ModuleDataHandler. It shows them as one list, with the pending rows first. getItem maps each
 * adapter position onto the two lists. A row's status reads "completed", the count of new
 * mindmarkers, or nothing, and its text colour comes from the program's branding.
 */
package com.lorrabex.lorrabex.presentation.feature.modules.list;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.data.repository.program.model.Program;
import com.lorrabex.lorrabex.data.repository.trainings.model.Training;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.OnItemClickListener;
import com.lorrabex.lorrabex.presentation.feature.modules.list.handlers.ModuleDataHandler;

import java.util.List;

/**
 * Lists a program's trainings: pending ones first, then completed ones (overall progress 100).
 * Each row shows the title and a status in the program's colour; a tap goes to the listener.
 */
public class ModuleAdapter extends RecyclerView.Adapter<ModuleAdapter.ModuleHolder> {

    /**
     * Owns both groups; setData clears each of them before refilling.
     */
    private final ModuleDataHandler mDataHandler = new ModuleDataHandler();
    private Context mContext;
    private Program mProgram;
    private OnItemClickListener<Training> mListener;

    public ModuleAdapter(Context context) {
        mContext = context;
    }

    /**
     * Each training goes to exactly one group; e.g. progress values 100, 40 and 0 give two pending
     * rows followed by one completed row.
     */
    public void setData(List<Training> trainings, Program program) {
        mProgram = program;
        mDataHandler.clearPendingLorrabexList();
        mDataHandler.clearCompletedLorrabexList();
        for (Training training : trainings) {
            if (isCompleted(training)) {
                mDataHandler.addCompletedLorrabex(training);
            } else {
                mDataHandler.addPendingLorrabexToList(training);
            }
        }
        // A full refresh, since both group sizes and the split point may change.
        notifyDataSetChanged();
    }

    public void setOnClickListener(OnItemClickListener<Training> listener) {
        mListener = listener;
    }

    private static boolean isCompleted(Training training) {
        // 100 or more counts as completed, so values above 100 are treated the same as 100.
        return training.getOverallProgress() >= 100;
    }

    private Training getItem(int position) {
        // With 3 pending trainings, position 2 is the last pending one and position 3 maps to
        // completed index 0.
        int pending = mDataHandler.getPendingLorrabexCount();
        return position < pending ? mDataHandler.getPendingModules().get(position)
                : mDataHandler.getCompletedModules().get(position - pending);
    }

    @NonNull
    @Override
    public ModuleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ModuleHolder(LayoutInflater.from(mContext).inflate(R.layout.list_item_module, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ModuleHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @Override
    public int getItemCount() {
        return mDataHandler.getPendingLorrabexCount() + mDataHandler.getCompletedLorrabexCount();
    }

    class ModuleHolder extends RecyclerView.ViewHolder {

        private TextView tvTitle;
        private TextView tvStatus;

        ModuleHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle_LIMO);
            tvStatus = itemView.findViewById(R.id.tvStatus_LIMO);
        }

        void bind(Training training) {
            tvTitle.setText(training.getTitle());
            // Completion is checked first, so a finished training shows "completed" even when it
            // has new mindmarkers.
            if (isCompleted(training)) {
                tvStatus.setText(LorrabexApplication.getLocalizedString("completed"));
            } else if (training.getCountNewMindmarkers() > 0) {
                tvStatus.setText(String.format("%s %s", training.getCountNewMindmarkers(),
                        LorrabexApplication.getLocalizedString("new_upper")));
            } else {
                // Cleared explicitly because a recycled row may still show an earlier status.
                tvStatus.setText("");
            }
            // The colour is hex digits without '#', as in ProgramCardView.setBrandingColors.
            String color = mProgram != null && mProgram.getBranding() != null ? mProgram.getBranding().getColor() : null;
            if (!TextUtils.isEmpty(color)) {
                tvStatus.setTextColor(Color.parseColor("#" + color));
            }
            // A new listener is set at each bind, so a click reports the training this row now
            // shows; the null check allows binding before setOnClickListener.
            itemView.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onItemClick(training);
                }
            });
        }
    }
}
