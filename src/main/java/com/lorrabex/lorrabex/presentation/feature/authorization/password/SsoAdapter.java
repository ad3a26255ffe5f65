/*
 * Shows at most three SSO providers in a RecyclerView and forwards taps to one listener.
 * getItemCount caps the number of cells, and isMore turns the last visible position into the
 * "more" cell only when the list is longer than the cap. The list is held by reference and read on
 * every bind, so a change to it takes effect only through another setData call.
 */
package com.lorrabex.lorrabex.presentation.feature.authorization.password;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.data.repository.authorization.model.Sso;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.OnItemClickListener;

import java.util.List;

/**
 * Horizontal list of SSO options (rows of list_item_sso_registration, as in OptionsAdapter). With
 * more than MAX_VISIBLE options, the last cell is a "more" cell whose click reports a null item,
 * so the screen can show every option in a popup.
 */
public class SsoAdapter extends RecyclerView.Adapter<SsoAdapter.SsoHolder> {

    /**
     * Number of cells shown at once, the "more" cell included.
     */
    private static final int MAX_VISIBLE = 3;

    private List<Sso> mData;
    private Context mContext;
    private OnItemClickListener<Sso> mListener;

    public SsoAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener<Sso> listener) {
        mListener = listener;
    }

    public void setData(List<Sso> data) {
        // The list is kept by reference, so changing it without calling setData again leaves the
        // cells out of date.
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * Returns the full list, not only the visible part, so the popup can list every option.
     */
    public List<Sso> getData() {
        return mData;
    }

    @NonNull
    @Override
    public SsoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SsoHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_sso_registration, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SsoHolder holder, int position) {
        // Example: with 5 options, positions 0 and 1 bind options and position 2 binds the "more"
        // cell, so options 2 to 4 are reachable only through the popup.
        holder.bind(isMore(position) ? null : mData.get(position));
    }

    @Override
    public int getItemCount() {
        // Before setData, or after setData(null), nothing is shown.
        if (mData == null) {
            return 0;
        }
        // Exactly 3 options shows all three; 4 or more shows two options plus "more".
        return Math.min(mData.size(), MAX_VISIBLE);
    }

    private boolean isMore(int position) {
        // Runs only for positions that exist, so getItemCount was positive and mData is non-null
        // here.
        return mData.size() > MAX_VISIBLE && position == MAX_VISIBLE - 1;
    }

    class SsoHolder extends RecyclerView.ViewHolder {

        private TextView tvTitle;
        private ImageView ivIcon;

        SsoHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle_LISR);
            ivIcon = itemView.findViewById(R.id.ivSsoIcon_LISR);
        }

        /**
         * A null sso binds the "more" cell.
         */
        void bind(Sso sso) {
            // The listener is set again on each bind because a recycled cell may have shown
            // another option; mListener is read at click time, so a later setOnItemClickListener
            // still applies.
            itemView.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onItemClick(sso);
                }
            });
            if (sso == null) {
                tvTitle.setText(LorrabexApplication.getLocalizedString("show_more"));
                // Cancels a load started while this cell showed an option.
                Glide.clear(ivIcon);
                ivIcon.setImageResource(R.drawable.vector_dots);
            } else {
                tvTitle.setText(sso.getDisplayName());
                // DiskCacheStrategy.ALL caches both the downloaded icon and its resized result on
                // disk.
                Glide.with(mContext)
                        .load(sso.getIcon())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(ivIcon);
            }
        }
    }
}
