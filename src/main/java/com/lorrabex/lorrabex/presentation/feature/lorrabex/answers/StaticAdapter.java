/*
 * Holds the answer list shown by AnswersView. The count is 0 while no data is set. Each call to
 * getView inflates a new row and ignores convertView, which is why the ViewHolder lint warning is
 * suppressed.
 */
package com.lorrabex.lorrabex.presentation.feature.lorrabex.answers;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.Answer;

import java.util.List;

public class StaticAdapter extends BaseAdapter {

    private List<Answer> mData;

    public void setData(List<Answer> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Answer getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position also serves as the item id, because answers have no stable id here.
        return position;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // attachToRoot is false, so the caller adds the row itself, as AnswersView does with
        // addView.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_answer, parent, false);

        TextView tvText = view.findViewById(R.id.tvText_LIA);
        tvText.setText(mData.get(position).getText());

        return view;
    }
}
