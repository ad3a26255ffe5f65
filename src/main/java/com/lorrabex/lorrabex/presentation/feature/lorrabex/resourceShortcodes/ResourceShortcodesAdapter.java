/*
 * Shows a mixed list of resource shortcode entries, each drawn either as a tappable resource card
 * or as a block of HTML text. getItemViewType picks the row kind from whichever field of the item
 * is set, onCreateViewHolder inflates the matching layout, and onBindViewHolder passes the item's
 * content, prefix and suffix to the holder. The context and training id given at construction are
 * forwarded to every resource card, and setData swaps the whole list and redraws it.
 */
package com.lorrabex.lorrabex.presentation.feature.lorrabex.resourceShortcodes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.ResourceShortCodeItem;
import com.lorrabex.lorrabex.data.viewmodels.TrainingViewModel;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.resourceShortcodes.holders.ResourceItemViewHolder;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.resourceShortcodes.holders.TextItemViewHolder;

import java.util.ArrayList;
import java.util.MissingFormatArgumentException;

public class ResourceShortcodesAdapter extends RecyclerView.Adapter {

    /**
     * Row kinds returned by getItemViewType; any other value is rejected when a holder is created.
     */
    private final int LIST_TEXT_ITEM = 1;
    private final int LIST_RESOURCE_ITEM = 2;

    private ArrayList<ResourceShortCodeItem> mData;
    private Context mContext;
    private int mTrainingId;
    private TrainingViewModel trainingViewModel;

    public ResourceShortcodesAdapter(Context context, ArrayList<ResourceShortCodeItem> data, int trainingId) {
        mContext = context;
        mData = data;
        mTrainingId = trainingId;
    }

    public void setData(ArrayList<ResourceShortCodeItem> data) {
        mData = data;
        // Replaces the list reference and redraws every row, since no narrower change is reported.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // An item with a shortcode counts as a resource row even if it also has text, because this
        // check comes first.
        ResourceShortCodeItem currentItem = mData.get(position);
        if (currentItem.getResourceShortcode() != null) {
            return LIST_RESOURCE_ITEM;
        }
        else if (currentItem.getTextResource() != null) {
            return LIST_TEXT_ITEM;
        }
        // An item with neither a shortcode nor text gets -1, which onCreateViewHolder rejects by
        // throwing.
        return -1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case LIST_TEXT_ITEM:
                View textItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_rsc_text, parent, false);
                viewHolder = new TextItemViewHolder(textItemView);
                break;
            case LIST_RESOURCE_ITEM:
                View resourceItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_rsc_shortcode, parent, false);
                viewHolder = new ResourceItemViewHolder(resourceItemView);
                break;
            default:
                throw new MissingFormatArgumentException("Viewtype");
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ResourceShortCodeItem currentItem = mData.get(position);
        // Dispatch is by holder class, so the holder made for this position's view type decides
        // which item fields are read.
        if (holder instanceof ResourceItemViewHolder) {
            ((ResourceItemViewHolder) holder).bind(currentItem.getResourceShortcode(),
                    mContext, mTrainingId, currentItem.getListItem(),
                    currentItem.getListItemPrefix(),
                    currentItem.getListItemSuffix(),
                    mContext.getResources());
        }
        else if (holder instanceof TextItemViewHolder) {
            ((TextItemViewHolder) holder).bind(currentItem.getTextResource(),
                    currentItem.getListItemPrefix(), currentItem.getListItemSuffix());
        }
        else {
            throw new MissingFormatArgumentException("onBindViewHolder");
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


}
