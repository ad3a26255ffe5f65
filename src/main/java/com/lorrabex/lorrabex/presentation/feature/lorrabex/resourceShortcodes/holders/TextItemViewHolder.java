/*
 * Holds a single HTML text view and renders shortcode text into it, wrapped in the optional
 * list-item prefix and suffix.
 */
package com.lorrabex.lorrabex.presentation.feature.lorrabex.resourceShortcodes.holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.presentation.widget.HtmlTextView;

public class TextItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvResourceTextItem_LIRSC)
    HtmlTextView tvResourceTextItem;

    public TextItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(String text, String listItemPrefix, String listItemSuffix) {
        // A null prefix or suffix is skipped; with prefix "(", text "Read" and suffix ")", the
        // view gets "(Read)".
        if (listItemPrefix != null) {
            text = listItemPrefix + text;
        }
        if (listItemSuffix != null) {
            text = text + listItemSuffix;
        }
        tvResourceTextItem.setHtml(text);
    }
}
