/*
 * Shows each resource's title, with HTML stripped, in a row whose arrow is tinted with the primary
 * branding colour. Row taps are reported to the listener given at construction, together with the
 * tapped resource. setData replaces the list reference and refreshes all rows, and the holder
 * reads that same list when a click arrives.
 */
package com.lorrabex.lorrabex.presentation.feature.resource.list;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.data.repository.resource.model.Resource;
import com.lorrabex.lorrabex.presentation.base.OnItemClickListener;
import com.lorrabex.lorrabex.presentation.util.StringUtil;

import java.util.List;

/**
 * Data adapter for {@link RecyclerView} to show a {@link Resource} list.
 */
class ResourcesAdapter extends RecyclerView.Adapter<ResourcesAdapter.ResourceHolder> {
    private List<Resource> mData;
    private OnItemClickListener<Resource> mItemClickListener;
    private Context mContext;

    /**
     * The context is kept to resolve the arrow tint colour in each new holder.
     */
    ResourcesAdapter(@NonNull OnItemClickListener<Resource> itemClickListener, Context context) {
        mItemClickListener = itemClickListener;
        mContext = context;
    }

    @NonNull
    @Override
    public ResourceHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        return new ResourceHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_resource, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ResourceHolder holder, int i) {
        // Only the title changes per row; the arrow tint is set once, when the holder is created.
        holder.tvTitle.setText(StringUtil.stripHtml(mData.get(i).getTitle()));
    }

    public void setData(List<Resource> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Until setData is called the list is null, and the adapter reports no rows.
        return mData != null ? mData.size() : 0;
    }

    class ResourceHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle_LIR)
        TextView tvTitle;
        @BindView(R.id.ivArrow_LIR)
        ImageView ivArrow;

        ResourceHolder(View itemView) {
            super(itemView);
            // Binding must come before the tint, since ivArrow stays null until ButterKnife
            // assigns it.
            ButterKnife.bind(this, itemView);
            ivArrow.setColorFilter(ContextCompat.getColor(mContext, R.color.branding_primary_light), PorterDuff.Mode.SRC_IN);
        }

        @OnClick(R.id.llContainer_LIR)
        void onClick() {
            // The position is read at click time, so it follows the row's current place in the
            // list.
            mItemClickListener.onItemClick(mData.get(getLayoutPosition()));
        }
    }
}
