/*
 * Lists the titles of an assessment's trainings in a RecyclerView, one row for each entry of the
 * given list. Each row inflates the assessed-program item layout, and its holder decodes HTML in
 * the title before showing it.
 */
package com.lorrabex.lorrabex.presentation.feature.lorrabex.intro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.Assessment;
import com.lorrabex.lorrabex.presentation.util.StringUtil;

import java.util.List;

public class ProgramAdapter extends RecyclerView.Adapter<ProgramAdapter.TitleHolder> {

    private List<Assessment.Training> mData;
    private Context mContext;

    public ProgramAdapter(Context context, List<Assessment.Training> data) {
        mContext = context;
        // The list is kept by reference, so changes to it show only after the adapter is notified.
        mData = data;
    }

    @Override
    public TitleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with parent but attachToRoot false gives the row the parent's layout params
        // without adding it to the parent twice.
        return new TitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_assessed_program, parent, false));
    }

    @Override
    public void onBindViewHolder(TitleHolder holder, int position) {
        holder.bind(mData.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    class TitleHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;

        public TitleHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle_LIAP);
        }

        public void bind(String title) {
            tvTitle.setText(StringUtil.decodeHtml(title));
        }
    }
}
