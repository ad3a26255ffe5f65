/*
 * Adapts a fixed SSO list to popup rows and reports row taps through the listener set here, not
 * through the list view's own. getView inflates a row only when no recycled row is given, and it
 * stores a holder in the row's tag so later binds reuse the text view it found. The holder is also
 * the row's click listener and reads its stored position when the row is tapped.
 */
package com.lorrabex.lorrabex.presentation.feature.authorization.password;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.data.repository.authorization.model.Sso;

import java.util.List;

/**
 * Sso counterpart of widget.adapter.PopupListAdapter: rows of list_item_popup showing each SSO's
 * display name. Clicks go to the listener set here as onItemClick(null, row, position, -1).
 */
public class SsoPopupAdapter extends BaseAdapter {

    /**
     * Must be non-null; it is read on every call, and its size gives the row count.
     */
    private List<Sso> mData;
    private Context mContext;
    private AdapterView.OnItemClickListener mListener;

    public SsoPopupAdapter(Context context, List<Sso> data) {
        mContext = context;
        mData = data;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Sso getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_popup, parent, false);
            holder = new TextViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (TextViewHolder) convertView.getTag();
        }
        // Set on every bind: a recycled holder still has the position of its previous row.
        holder.position = position;
        holder.textView.setText(getItem(position).getDisplayName());
        return convertView;
    }

    private class TextViewHolder implements View.OnClickListener {

        private TextView textView;
        private int position;

        TextViewHolder(View itemView) {
            textView = itemView.findViewById(R.id.tvItem_LIP);
            // The whole row takes the click, so a tap anywhere on it counts.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                // The parent is null and the id is -1, so the listener can rely only on the
                // position.
                mListener.onItemClick(null, view, position, -1);
            }
        }
    }
}
