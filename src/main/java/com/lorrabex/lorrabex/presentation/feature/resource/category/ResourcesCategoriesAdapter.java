/*
 * Shows resource categories in a RecyclerView, one row per category, with its title, its
 * description and a localized, pluralized count of its resources. The owner hands over the list
 * through setData, which redraws every row. Each holder binds its views with ButterKnife, tints
 * its arrow in the branding colour and reports taps through the OnItemClickListener given at
 * construction. All holders share the adapter's context, used for colour lookup, and its shortcode
 * handler, used for description cleanup.
 */
package com.lorrabex.lorrabex.presentation.feature.resource.category;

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
import com.lorrabex.lorrabex.data.repository.resource.categories.model.ResourcesCategory;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.OnItemClickListener;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.resourceShortcodes.ResourceShortCodeDataHandler;
import com.lorrabex.lorrabex.presentation.localization.plurals.PluralsHelper;
import com.lorrabex.lorrabex.presentation.util.StringUtil;

import java.util.List;

/**
 * Data adapter for {@link RecyclerView} to show {@link ResourcesCategory} list.
 */
class ResourcesCategoriesAdapter extends RecyclerView.Adapter<ResourcesCategoriesAdapter.ResourcesCategoriesHolder> {

    private List<ResourcesCategory> mData;
    private OnItemClickListener<ResourcesCategory> mItemClickListener;
    private Context mContext;

    private ResourceShortCodeDataHandler mResourceShortCodeDataHandler;

    ResourcesCategoriesAdapter(@NonNull OnItemClickListener<ResourcesCategory> itemClickListener, Context context) {
        mItemClickListener = itemClickListener;
        mContext = context;
        mResourceShortCodeDataHandler = new ResourceShortCodeDataHandler();
    }

    @NonNull
    @Override
    public ResourcesCategoriesHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        return new ResourcesCategoriesHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_resources_categories, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ResourcesCategoriesHolder resourcesCategoriesHolder, int i) {
        // getItemCount returns 0 while mData is null, so RecyclerView asks for no positions until
        // setData has been called.
        resourcesCategoriesHolder.bind(mData.get(i));
    }

    /**
     * The list is kept by reference rather than copied, and all rows are redrawn rather than
     * diffed.
     */
    public void setData(List<ResourcesCategory> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    class ResourcesCategoriesHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle_LIRC)
        TextView tvTitle;
        @BindView(R.id.tvDescription_LIRC)
        TextView tvDescription;
        @BindView(R.id.tvResourceCount_LIRC)
        TextView tvCount;
        @BindView(R.id.ivArrow_LIRC)
        ImageView ivArrow;

        ResourcesCategoriesHolder(View itemView) {
            super(itemView);
            // The views must be bound before initBranding runs, because it reads ivArrow.
            ButterKnife.bind(this, itemView);
            initBranding();
        }

        /**
         * Brand client images
         */
        private void initBranding() {
            ivArrow.setColorFilter(ContextCompat.getColor(mContext, R.color.branding_primary_light), PorterDuff.Mode.SRC_IN);
        }

        public void bind(@NonNull ResourcesCategory category) {
            tvTitle.setText(StringUtil.stripHtml(category.getTitle()));
            tvDescription.setText(StringUtil.stripHtml(category.getDescription()));


            // If the description holds shortcodes, the HTML-stripped text also goes through
            // shortcodeRemover. Otherwise the same stripped text set just above is set again.
            if(!mResourceShortCodeDataHandler.hasShortcodes(category.getDescription()))
             tvDescription.setText(StringUtil.stripHtml(category.getDescription()));
            else
                tvDescription.setText(mResourceShortCodeDataHandler.shortcodeRemover(StringUtil.stripHtml(category.getDescription())));



            String pluralResource = PluralsHelper.getValue("resource", category.getResources().size());
            // The number is formatted with RTL-aware localized digits and followed by the plural
            // word. For example, 3 resources gives the localized 3, a space, and whatever
            // PluralsHelper returns for "resource" with a count of 3.
            tvCount.setText(String.format("%s " + pluralResource, StringUtil.getLocalizedNumber(category.getResources().size(), LorrabexApplication.isRtl())));
        }

        @OnClick({R.id.llContainer_LIRC, R.id.tvTitle_LIRC, R.id.tvDescription_LIRC})
        void onClick() {
            // getLayoutPosition maps the tapped row back to its category in mData at the moment of
            // the click.
            mItemClickListener.onItemClick(mData.get(getLayoutPosition()));
        }
    }
}
