/*
 * Feeds a RecyclerView with the sign-up options held in a list of Sso objects, one row per option.
 * setOptions replaces the list and redraws every row; each OptionHolder then fills its title, icon
 * and top or bottom separator from the item at its position. A row click looks up the Sso at the
 * holder's current position and hands it to the registered OnItemClickListener.
 */
package com.lorrabex.lorrabex.presentation.feature.authorization.registration.options;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.data.repository.authorization.model.Sso;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.OnItemClickListener;

import java.util.List;

public class OptionsAdapter extends RecyclerView.Adapter<OptionsAdapter.OptionHolder> {

    /**
     * Held by reference, not copied; stays null until setOptions, and getItemCount treats null as
     * zero rows.
     */
    private List<Sso> mData;

    private Context mContext;
    private OnItemClickListener<Sso> mListener;

    public OptionsAdapter(Context context) {
        super();
        this.mContext = context;
    }

    public void setOptions(List<Sso> list) {
        mData = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OptionHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new OptionHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_item_sso_registration, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OptionHolder optionHolder, int position) {
        optionHolder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener<Sso> listener) {
        this.mListener = listener;
    }

    protected class OptionHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTitle_LISR)
        TextView tvTitle;

        @BindView(R.id.ivSsoIcon_LISR)
        ImageView ivIcon;

        @BindView(R.id.sBottom_LISR)
        View sBottom;

        @BindView(R.id.sTop_LISR)
        View sTop;

        public OptionHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(view -> {
                if (getAdapter().mListener != null) {
                    // getLayoutPosition is read at click time, so the Sso passed on matches what
                    // the row shows after any rebinding; with no listener set the click is
                    // ignored.
                    getAdapter().mListener.onItemClick(mData.get(getLayoutPosition()));
                }
            });
        }

        void bind(int position) {
            Sso sso = mData.get(position);
            // Despite its name, prev is the item after this one, or null on the last row.
            Sso prev = position + 1 < mData.size() ? mData.get(position + 1) : null;
            // Both separators are reset first because a recycled holder keeps the visibility left
            // by its previous item.
            sTop.setVisibility(View.GONE);
            sBottom.setVisibility(View.GONE);

            if (sso.getType().equals("email")) {
                // configure default email
                tvTitle.setText(LorrabexApplication.getLocalizedString("register_with_email"));
                sTop.setVisibility(View.VISIBLE);
                ivIcon.setImageResource(R.drawable.ic_email);
            } else {
                if (sso.getType().equals("public")) {
                    // A bottom separator closes a run of public options: for types [public,
                    // public, email], row 0 gets none because row 1 is also public, while row 1
                    // gets one because the next row is email.
                    if (prev == null || !prev.getType().equals("public")) {
                        sBottom.setVisibility(View.VISIBLE);
                    }
                }
                tvTitle.setText(sso.getDisplayName());

                // DiskCacheStrategy.ALL keeps both the downloaded image and its resized version on
                // disk, so a recycled row reloads its icon quickly.
                Glide.with(mContext)
                        .load(sso.getIcon())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(ivIcon);
            }
        }

        private OptionsAdapter getAdapter() {
            return OptionsAdapter.this;
        }
    }
}
