/*
 * Shows leaderboard entries in a RecyclerView, one row per LeaderboardItem. The fragment passes in
 * a list through setData, which replaces the whole list and rebinds every row. Rows are inflated
 * from list_item_leaderboard and filled by the holder's bind. That method draws the rank in a
 * circle whose text shrinks as digits are added. It also shows the name, or the localized word for
 * the current user, colored initials, and a localized point count with a plural word. Numbers are
 * formatted using isRtl, which checks the app's default locale on every call.
 */
package com.lorrabex.lorrabex.presentation.feature.leaderboard;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.data.repository.leaderboard.model.LeaderboardItem;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.localization.plurals.PluralsHelper;
import com.lorrabex.lorrabex.presentation.util.StringUtil;

import java.util.List;
import java.util.Locale;

public class LeaderboardAdapter extends RecyclerView.Adapter<LeaderboardAdapter.LeaderboardItemHolder> {

    /**
     * Null until setData is first called. getItemCount then reports zero, so onBindViewHolder is
     * never reached without a list.
     */
    @Nullable
    private List<LeaderboardItem> mData;

    @Override
    public LeaderboardItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LeaderboardItemHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_leaderboard, parent, false));
    }

    @Override
    public void onBindViewHolder(LeaderboardItemHolder holder, int position) {
        holder.bind((mData.get(position)));
    }

    public void setData(@NonNull List<LeaderboardItem> mData) {
        // The caller's list object itself is stored, and notifyDataSetChanged rebinds every
        // visible row rather than diffing.
        this.mData = mData;
        notifyDataSetChanged();
    }

    /**
     * Builds a Locale from the app's default locale string and compares its layout direction with
     * RTL. The result is passed to StringUtil.getLocalizedNumber for ranks and points.
     */
    static boolean isRtl() {
        return TextUtilsCompat.getLayoutDirectionFromLocale(
                new Locale(LorrabexApplication.getInstance().getDefaultLocale())) ==
                ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    @Override
    public int getItemCount() {
        return (mData != null ? mData.size() : 0);
    }

    static class LeaderboardItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvOrder_LIL)
        TextView tvOrder;
        @BindView(R.id.tvName_LIL)
        TextView tvName;
        @BindView(R.id.tvPoints_LIL)
        TextView tvPoints;
        @BindView(R.id.flProfileCircle)
        ConstraintLayout flProfileCircle;
        @BindView(R.id.tvProfileLetters)
        TextView tvProfileLetters;

        LeaderboardItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint("SetTextI18n")
        public void bind(@NonNull LeaderboardItem item) {
            initOrderView(item);
            initNameView(item);
            // Initials are the first character of the first name plus the first character of
            // getLastWord of the last name. An empty part contributes no letter.
            tvProfileLetters.setText((StringUtil.getFirstLetter(item.getFirstName()) + StringUtil.getFirstLetter(StringUtil.getLastWord(item.getLastName()))).toUpperCase());
            // SRC_IN keeps the circle's shape and replaces its color with one that
            // StringUtil.getColor derives from the first name.
            flProfileCircle.getBackground().setColorFilter(StringUtil.getColor(item.getFirstName()), PorterDuff.Mode.SRC_IN);
            // Points text is the localized number, a space, and the lowercase plural form of
            // "point" chosen by the points value cast to int.
            tvPoints.setText(String.format(Locale.getDefault(), "%s %s",
                    StringUtil.getLocalizedNumber(item.getPoints(), isRtl()),
                    PluralsHelper.getValue("point", (int) item.getPoints()).toLowerCase()));
        }

        private void initOrderView(@NonNull LeaderboardItem item) {
            // Rank text starts at 14 and loses 2 for each character after the first: "7" gives 14,
            // "42" gives 12 and "305" gives 10. Length is measured on the localized string.
            int startTextSize = 14;
            int extraDigits = StringUtil.getLocalizedNumber(item.getOrder(), isRtl()).length() - 1;
            startTextSize -= 2 * extraDigits;
            tvOrder.setTextSize(startTextSize);
            tvOrder.setText(StringUtil.getLocalizedNumber(item.getOrder(), isRtl()));
            tvOrder.setTextColor(ContextCompat.getColor(itemView.getContext(), item.isCurrentParticipant() ?
                    android.R.color.white :
                    R.color.leaderboard_not_current_user_color));
            // The current participant gets a circle filled with the branding color and a white
            // stroke. Other rows get the plain unselected border drawable.
            if (item.isCurrentParticipant()) {
                GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(itemView.getContext(), R.drawable.leaderboard_selected_item_circle_border);
                drawable.setColor(ContextCompat.getColor(itemView.getContext(), R.color.branding_primary_light));
                // Stroke width comes from a dimension resource and is truncated to whole pixels.
                drawable.setStroke((int) itemView.getContext().getResources().getDimension(R.dimen.stroke_width), Color.WHITE);
                tvOrder.setBackground(drawable);
            } else {
                GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(itemView.getContext(), R.drawable.leaderboard_not_selected_item_circle_border);
                tvOrder.setBackground(drawable);
            }
        }

        private void initNameView(@NonNull LeaderboardItem item) {
            // The full name is HTML-decoded before display. For the current participant it is
            // replaced by the localized "me" string.
            String name = StringUtil.decodeHtml(item.getFirstName() + " " + item.getLastName());
            tvName.setText(item.isCurrentParticipant() ? LorrabexApplication.getLocalizedString("me") : name);
            tvName.setTextColor(ContextCompat.getColor(itemView.getContext(), item.isCurrentParticipant() ?
                    R.color.branding_primary_light :
                    R.color.leaderboard_not_current_user_name_text_color));
        }
    }
}
