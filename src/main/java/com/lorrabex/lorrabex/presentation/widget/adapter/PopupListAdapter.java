/*
 * Feeds a list of Language entries into an AdapterView popup, one row per entry showing its title,
 * its internal title and, when it has content, a localized "recommended" label. getView inflates a
 * row only when no recycled view is passed, keeps a holder in the view's tag and rebinds it on
 * every call. Row clicks go through the holder to the listener given to setOnItemClickListener.
 */
package com.lorrabex.lorrabex.presentation.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.data.repository.authorization.model.Language;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;

import java.util.List;

public class PopupListAdapter extends BaseAdapter {

    private List<Language> mData;
    private Context mContext;
    /**
     * Read at click time, so a listener set after rows exist still gets their clicks; while it is
     * null, clicks are ignored.
     */
    private AdapterView.OnItemClickListener mListener;

    public PopupListAdapter(Context context, List<Language> data) {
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
    public Language getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextViewHolder textViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_popup, parent, false);
            textViewHolder = new TextViewHolder(convertView);
            convertView.setTag(textViewHolder);
        } else {
            textViewHolder = (TextViewHolder) convertView.getTag();
        }
        // Rewritten on each call because a recycled row's holder still carries the position of the
        // row it showed before.
        textViewHolder.setPosition(position);
        textViewHolder.bind(getItem(position));
        return convertView;
    }

    private class TextViewHolder implements View.OnClickListener {

        private TextView textView;
        private TextView tvLanguageName;
        private TextView tvRecommended;
        private int position;

        public TextViewHolder(View itemView) {
            textView = itemView.findViewById(R.id.tvItem_LIP);
            tvLanguageName = itemView.findViewById(R.id.tvLanguageName_LIP);
            tvRecommended = itemView.findViewById(R.id.tvRecommended_LIP);
            itemView.setOnClickListener(this);
        }

        public void bind(Language language) {
            textView.setText(language.getTitle());
            tvLanguageName.setText(language.getInternalTitle());
            if (language.hasContent()) {
                tvRecommended.setText(LorrabexApplication.getLocalizedString("recommended"));
            } else {
                // Cleared explicitly so a recycled row that last showed a recommended entry does
                // not keep the label.
                tvRecommended.setText("");
            }
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                // The click reports a null AdapterView and an id of -1, so listeners can rely only
                // on the view and the position.
                mListener.onItemClick(null, view, position, -1);
            }
        }
    }
}
