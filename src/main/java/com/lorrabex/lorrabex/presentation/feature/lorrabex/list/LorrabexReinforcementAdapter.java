/*
 * Builds a RecyclerView list of items split into a pending group and a completed group, with
 * optional header rows. setData stores the list and splitData sorts each item by isNew() through
 * LorraBexDataHandler. The pending count passed to setData, mPending, then decides which headers
 * appear. getItemViewType, getItemOffSet and getItemCount must agree on that row layout.
 * getItemOffSet turns an adapter position into an index in mPendingI or mCompleted. The holders
 * fill their views from one item and send clicks to mListener. A completed row whose id matches
 * the id saved under the "extra_lorrabex" preference plays a one-time fill, check and score
 * count-up animation.
 */
package com.lorrabex.lorrabex.presentation.feature.lorrabex.list;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.Lorrabex;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.OnItemClickListener;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.resourceShortcodes.ResourceShortCodeDataHandler;
import com.lorrabex.lorrabex.presentation.util.StringUtil;
import com.lorrabex.lorrabex.presentation.widget.CounterTextView;
import com.lorrabex.lorrabex.presentation.widget.util.AnimatorListener;

import io.codetail.animation.ViewAnimationUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LorrabexReinforcementAdapter extends RecyclerView.Adapter {
    /**
     * These are final int fields set by constant expressions, so they are constant variables and
     * can be used as case labels in onCreateViewHolder.
     */
    private final int ITEM_VIEW_MM_COMPLETED = 0;
    private final int ITEM_VIEW_MM_PENDING = 1;
    private final int ITEM_VIEW_PENDING_HEADER = 2;
    private final int ITEM_VIEW_COMPLETED_HEADER = 3;
    /**
     * Both lists are replaced by the handler's results on every splitData call. Holders index into
     * them with the index that getItemOffSet produces.
     */
    private ArrayList<Lorrabex> mCompleted = new ArrayList<>();
    private ArrayList<Lorrabex> mPendingI = new ArrayList<>();
    Context mContext;
    private Locale mLocale;
    /**
     * Id of the completed item whose score should animate, or -1 for none. It is loaded from
     * preferences in setData(List, int) and reset to -1 once the animation starts.
     */
    private int mAnimatedScoreId = -1;
    private OnItemClickListener<Lorrabex> mListener;
    private SharedPreferences mPreferences;
    private List<Lorrabex> mData;
    /**
     * Number of header rows added to the data size in getItemCount. getItemCount recomputes it on
     * every call, except when mPending > 1 and completed items exist.
     */
    private int itemOffset = 2;
    /**
     * Pending count given to setData(List, int). It decides whether the pending header exists and
     * feeds the header's "more pending" text.
     */
    private int mPending;
    /**
     * Indices in mData of new and not-new items, appended by setItemPositionsLists on each
     * splitData call.
     */
    private ArrayList<Integer> pendingMindmarkersListPositions = new ArrayList<>();
    private ArrayList<Integer> completedMindmarkersListPositions = new ArrayList<>();
    private LorraBexDataHandler lorraBexDataHandler;
    private ResourceShortCodeDataHandler resourceShortCodeDataHandler;

    LorrabexReinforcementAdapter(Context context) {
        mContext = context;
        // The user's language locale, used for relative time strings, for upper-casing action text
        // and for formatting the score.
        mLocale = new Locale(LorrabexApplication.getInstance().getCachedUser().getUser().getLanguage().getLocale());
        lorraBexDataHandler = new LorraBexDataHandler();
        resourceShortCodeDataHandler = new ResourceShortCodeDataHandler();
        // The same private preferences file that holds the "extra_lorrabex" key read in
        // setData(List, int).
        mPreferences = LorrabexApplication.getInstance().getSharedPreferences("lorrabex_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Maps the three question types to localized labels and returns null for any other type, so
     * callers fall back to the title. type must not be null, because a switch on a null String
     * throws NullPointerException.
     */
    private static String getTypeLabel(String type) {
        String localizedString;
        switch (type) {
            case "quiz_question":
                localizedString = LorrabexApplication.getLocalizedString("lorrabex_type_question");
                break;
            case "open_question":
                localizedString = LorrabexApplication.getLocalizedString("lorrabex_type_open_question");
                break;
            case "survey_question":
                localizedString = LorrabexApplication.getLocalizedString("lorrabex_type_survey_question");
                break;
            default:
                localizedString = null;
        }
        return localizedString;
    }

    private static boolean isRtl() {
        // Uses the application's default locale, not mLocale. The result picks the digit style
        // passed to StringUtil.getLocalizedNumber.
        return (TextUtilsCompat.getLayoutDirectionFromLocale(new Locale(LorrabexApplication.getInstance().getDefaultLocale())) == ViewCompat.LAYOUT_DIRECTION_RTL);
    }

    /**
     * Unlike the overload below, this leaves mPending and mAnimatedScoreId with whatever values
     * they already had.
     */
    public void setData(List<Lorrabex> data) {
        mData = data;
        splitData();
    }

    public void setData(List<Lorrabex> data, int pending) {
        mData = data;
        // splitData calls notifyDataSetChanged before mPending is reassigned a few lines later.
        splitData();
        if (mPreferences.contains("extra_lorrabex")) {
            // The preference holds a string, so it is parsed here. A non-numeric stored value
            // makes Integer.valueOf throw NumberFormatException. The key is not removed, so every
            // call reloads it and restores an id that animateScore had cleared.
            mAnimatedScoreId = Integer.valueOf(mPreferences.getString("extra_lorrabex", ""));
        }
        // This sets itemOffset to 2 when at least one item is new. getItemCount then overwrites it
        // unless mPending > 1 and completed items exist.
        for (Lorrabex mm : mData) {
            if (mm.isNew())
                itemOffset = 2;
        }
        mPending = pending;
    }

    @Override
    public int getItemViewType(int position) {
        // Example with mPending 3 and both groups non-empty: position 0 is the pending header, 1
        // is the single pending item, 2 is the completed header and 3 onward are completed items.
        if (mPending > 1) {
            if (position == 0) {
                return ITEM_VIEW_PENDING_HEADER;
            } else if (mPendingI.size() > 0 && position == 1) {
                return ITEM_VIEW_MM_PENDING;
            } else if (mCompleted.size() > 0 && mPendingI.size() > 0 && position == 2) {
                return ITEM_VIEW_COMPLETED_HEADER;
            } else if (mCompleted.size() > 0 && position > 2) {
                return ITEM_VIEW_MM_COMPLETED;
            } else {
                return ITEM_VIEW_MM_PENDING;
            }
        } else {
            // Example with mPending 1 and both groups non-empty: position 0 is the pending item, 1
            // is the completed header and 2 onward are completed items.
            if (position == 0 && mPendingI.size() > 0) {
                return ITEM_VIEW_MM_PENDING;
            } else if (mCompleted.size() > 0 && mPendingI.size() > 0 && position == 1) {
                return ITEM_VIEW_COMPLETED_HEADER;
            } else if (mCompleted.size() > 0 && position > 1) {
                return ITEM_VIEW_MM_COMPLETED;
            } else if (mCompleted.size() > 0 && mPendingI.size() == 0 && position == 0) {
                return ITEM_VIEW_COMPLETED_HEADER;
            } else if (mCompleted.size() > 0 && mPendingI.size() == 0 && position >= 1) {
                return ITEM_VIEW_MM_COMPLETED;
            } else return ITEM_VIEW_MM_PENDING;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        switch (viewType) {
            case ITEM_VIEW_MM_COMPLETED:
                vh = new CompletedMMViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_mm_completed, parent, false));
                break;
            case ITEM_VIEW_MM_PENDING:
                vh = new PendingMMViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_mm_pending, parent, false));
                break;
            case ITEM_VIEW_PENDING_HEADER:
                // mPending is read here when the holder is created. onBindViewHolder calls
                // initCount again, so a recycled header still shows the current count.
                vh = new PendingHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_mm_header_pending, parent, false), mPending);
                break;
            case ITEM_VIEW_COMPLETED_HEADER:
                vh = new CompletedViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_mm_header_completed, parent, false));
                break;
            default:
                // Reached only for a view type outside the four constants, which getItemViewType
                // never returns.
                throw new IllegalStateException("Unknown ViewType");
        }
        return vh;
    }

    /**
     * Items with isNew() go to the pending group and the rest to the completed group. Afterwards
     * both lists are whatever lorraBexDataHandler returns. A null mData does nothing and sends
     * no notify.
     */
    private void splitData() {
        if (mData != null) {
            setItemPositionsLists();
            mPendingI.clear();
            mCompleted.clear();
            for (Lorrabex mm : mData) {
                if (mm.isNew()) {
                    // The handler collects the items. The lists it returns below become mPendingI
                    // and mCompleted.
                    lorraBexDataHandler.addPendingLorrabexToList(mm);
                } else {
                    lorraBexDataHandler.addCompletedLorrabex(mm);
                }
            }
            mPendingI = lorraBexDataHandler.getPendingMindmarkers();
            mCompleted = lorraBexDataHandler.getCompletedMindmarkers();
            // Every row is rebound afterwards, so holders read the new lists and counts.
            notifyDataSetChanged();
        }
    }

    private void setItemPositionsLists() {
        // Each mm comes from mData, so indexOf always finds it. For an item equal to an earlier
        // one, it returns the earlier index, so duplicates record the same position.
        for (Lorrabex mm : mData) {
            if (mm.isNew()) {
                if (mData.indexOf(mm) != -1) {
                    pendingMindmarkersListPositions.add(mData.indexOf(mm));
                }
            } else {
                if (mData.indexOf(mm) != -1) {
                    completedMindmarkersListPositions.add(mData.indexOf(mm));
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PendingMMViewHolder) {
            // Removes the header rows above this position. For example, with mPending 3, position
            // 1 has offset 1, which gives mPendingI index 0.
            int mmPos = position - getItemOffSet(position);
            PendingMMViewHolder pmh = ((PendingMMViewHolder) holder);
            pmh.bind(mPendingI.get(mmPos));
        } else if (holder instanceof CompletedMMViewHolder) {
            // With mPending 3, position 4 has offset 3 and gives mCompleted index 1. With mPending
            // 1, position 2 has offset 2 and gives index 0.
            int mmPos = position - getItemOffSet(position);
            ((CompletedMMViewHolder) holder).bind(mmPos, mCompleted.get(mmPos));
        } else if (holder instanceof PendingHeaderViewHolder) {
            ((PendingHeaderViewHolder) holder).initCount(mPending);
        } else if (holder instanceof CompletedViewHolder) {
            ((CompletedViewHolder) holder).bind();
        }
    }

    /**
     * Returns how many rows before position are not items of the group being bound. Positions 0
     * and 1 count the pending header when mPending > 1, or the completed header when mPending is 0
     * and completed items exist. From position 2 the offset is 1, 2 or 3 depending on mPending,
     * matching the layouts in getItemViewType. With no completed items the offset is 0 from
     * position 2 on.
     */
    private int getItemOffSet(int position) {
        int offset = 0;
        if (position < 2) {
            if (mPending > 1) {
                offset = 1;
            }
            if (mPending == 0 && mCompleted.size() > 0) {
                offset = offset + 1;
            }
        }
        if (position >= 2) {
            // Example with mPending 0 and completed items: position 2 has offset 1, which gives
            // mCompleted index 1, since position 0 is the completed header.
            if (mPending == 0 &&
                    mCompleted.size() > 0) {
                offset = 1;
            } else if (mPending <= 1 &&
                    mCompleted.size() > 0) {
                offset = 2;
            } else if (mCompleted.size() > 0) {
                offset = 3;
            }
        }
        return offset;
    }

    @Override
    public int getItemCount() {
        // Example: completed items with mPending 1 give one header (the completed one), so 5 items
        // become 6 rows. With no completed items and mPending 3, only the pending header is added.
        // When mPending > 1 and completed items exist, neither branch runs and itemOffset keeps
        // its earlier value, which starts at 2.
        if ((mCompleted.size() > 0 && mPending < 2) || (mCompleted.size() == 0 && mPending > 1)) {
            itemOffset = 1;
        } else if (mPending <= 1) {
            itemOffset = 0;
        }
        Log.d("MediaCodecInfo", "getItemCount: " + itemOffset);
        // A null mData yields only the header rows counted in itemOffset.
        return itemOffset + (mData == null ? 0 : mData.size());
    }

    public void setOnClickListener(OnItemClickListener<Lorrabex> onRecyclerClick) {
        mListener = onRecyclerClick;
    }

    private String getTimeString(long itemTimestamp) {
        String time;
        // Locale.setDefault changes the default locale for the whole process, so DateUtils and any
        // later default-locale formatting use the user's language.
        Locale.setDefault(mLocale);
        long currentTime = System.currentTimeMillis();
        // The item time is in seconds, so it is converted to milliseconds before it is compared
        // with currentTimeMillis.
        itemTimestamp = itemTimestamp * 1000L;
        // Intervals in milliseconds
        long delta = currentTime - itemTimestamp;

        // Integer division by 60 000 ms gives whole minutes. For example, 14 min 59 s ago gives
        // 14, which shows "just now". A timestamp in the future gives a negative delta and also
        // shows "just now".
        if (delta / 1000L / 60L < 15) {
            time = LorrabexApplication.getLocalizedString("just_now");
        } else {
            // From 15 minutes on, DateUtils builds a relative phrase with minute resolution, such
            // as "2 hours ago".
            time = (String) DateUtils.getRelativeTimeSpanString(itemTimestamp, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS);
        }
        return time;
    }

    private String getActionText(String iType) {
        String action;
        // A null iType throws NullPointerException in the string switch. Any type not listed falls
        // back to the "continue" text.
        switch (iType) {
            case "open_question":
            case "quiz_question":
            case "survey_question":
                action = LorrabexApplication.getLocalizedString("answer");
                break;
            case "switcher":
            case "assessment_switcher":
                action = LorrabexApplication.getLocalizedString("next_lorrabex_complete");
                break;
            case "notification":
                action = LorrabexApplication.getLocalizedString("mm_open");
                break;
            default:
                action = LorrabexApplication.getLocalizedString("continue");
        }
        return action;
    }

    @SuppressWarnings("WeakerAccess")
    class PendingHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvPendingMindmarkers_LIMP)
        TextView tvPendingMindmarkers;
        @BindView(R.id.flPendingFirst_LIMP)
        View flPendingFirst;
        @BindView(R.id.flPendingSecond_LIMP)
        View flPendingSecond;
        @BindView(R.id.flPendingThird_LIMP)
        View flPendingThird;
        @BindView(R.id.ivPendingThird_LIMP)
        ImageView ivMmBackgroundThird;
        @BindView(R.id.ivPendingSecond_LIMP)
        ImageView ivMmBackgroundSecond;
        @BindView(R.id.ivPendingFirst_LIMP)
        ImageView ivMmBackgroundFirst;
        @BindView(R.id.tvPendingMindmarkersLabel_LIMP)
        TextView tvPendingMindmarkersLabel;
        @BindView(R.id.lyHeaderPending)
        LinearLayout lyHeaderPending;

        PendingHeaderViewHolder(View view, int pending) {
            super(view);
            ButterKnife.bind(this, view);
            initBranding();
            // The count is applied here for a new header and again in onBindViewHolder each time
            // the header is rebound.
            initCount(pending);
        }

        void initCount(int pending) {
            // Example: pending 3 gives count 2, which hides only the first frame. Count 1 hides
            // the first and second. Each call first makes the frames visible again, so a rebind
            // with a larger count shows them.
            int count = pending - 1;
            flPendingFirst.setVisibility(View.VISIBLE);
            flPendingSecond.setVisibility(View.VISIBLE);
            if (count == 1) {
                flPendingFirst.setVisibility(View.GONE);
                flPendingSecond.setVisibility(View.GONE);
            }
            if (count == 2) {
                flPendingFirst.setVisibility(View.GONE);
            }
            tvPendingMindmarkersLabel.setText(LorrabexApplication.getLocalizedString("failing_behind"));
            tvPendingMindmarkers.setText(String.format("%s %s", StringUtil.getLocalizedNumber(count, isRtl()), LorrabexApplication.getLocalizedString("more_mindmarkers_pending")));
        }

        private void initBranding() {
            // SRC_IN keeps the shape of each drawable but paints it in the branding color, so all
            // three stacked backgrounds share one tint.
            ivMmBackgroundFirst.setColorFilter(ContextCompat.getColor(mContext, R.color.branding_primary_light), android.graphics.PorterDuff.Mode.SRC_IN);
            ivMmBackgroundSecond.setColorFilter(ContextCompat.getColor(mContext, R.color.branding_primary_light), android.graphics.PorterDuff.Mode.SRC_IN);
            ivMmBackgroundThird.setColorFilter(ContextCompat.getColor(mContext, R.color.branding_primary_light), android.graphics.PorterDuff.Mode.SRC_IN);
        }
    }

    class CompletedMMViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvMarkerType_LIM)
        TextView tvMarkerType;
        @BindView(R.id.tvMarkerTypeLarge_LIM)
        TextView tvMarkerTypeLarge;
        @BindView(R.id.tvNewMarker_LIM)
        TextView tvNewMarker;
        @BindView(R.id.tvDescription_LIM)
        TextView tvDescription;
        @BindView(R.id.tvDate_LIM)
        TextView tvDate;
        @BindView(R.id.ivTimeIcon_LIM)
        ImageView ivTimeIcon;
        @BindView(R.id.ivTimeDoneIcon_LIM)
        ImageView ivTimeDoneIcon;
        @BindView(R.id.ivStroke)
        ImageView ivMarker;
        @BindView(R.id.ivBackground)
        ImageView ivMmBackground;
        @BindView(R.id.ivFill)
        ImageView ivFill;
        @BindView(R.id.ivCheck)
        ImageView ivCheck;
        @BindView(R.id.tvScore)
        TextView tvScore;
        @BindView(R.id.llNewScoreContainer)
        LinearLayout llNewScoreContainer;
        @BindView(R.id.llScoreContainer)
        LinearLayout llScoreContainter;
        @BindView(R.id.ctvValue)
        CounterTextView ctvValue;
        @BindView(R.id.tvMaxValue)
        TextView tvMaxValue;
        /**
         * Copy of item.isNew() from the most recent bind.
         */
        boolean isPending;
        /**
         * Index into mCompleted from the latest bind. Until bind runs it stays -1, and a click
         * then would make ArrayList.get throw.
         */
        int itemPosition = -1;

        CompletedMMViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            initBranding();
        }

        private void initBranding() {
            ivMmBackground.setColorFilter(ContextCompat.getColor(mContext, R.color.branding_primary_light), android.graphics.PorterDuff.Mode.SRC_IN);
            ivFill.setColorFilter(ContextCompat.getColor(mContext, R.color.branding_primary_light), android.graphics.PorterDuff.Mode.SRC_IN);
        }

        @OnClick({R.id.tvDescription_LIM, R.id.tvMarkerType_LIM, R.id.rlContainer_LIM, R.id.tvMarkerTypeLarge_LIM})
        void onClick() {
            // mListener must have been set through setOnClickListener, or this call throws
            // NullPointerException.
            mListener.onItemClick(mCompleted.get(itemPosition));
        }

        @SuppressLint("SetTextI18n")
        void bind(int pos, Lorrabex item) {
            // pos is the index in mCompleted that onBindViewHolder computed, not the adapter
            // position.
            itemPosition = pos;
            isPending = item.isNew();
            String typeLabel = getTypeLabel(item.getType());
            if (typeLabel == null) {
                typeLabel = item.getTitle();
            }
            tvMarkerType.setText(typeLabel);
            tvMarkerTypeLarge.setText(typeLabel);
            // Shortcodes are removed before HTML is stripped. A null introduction clears the text,
            // so a recycled holder does not keep the previous item's description.
            if (item.getIntroduction() != null) {
                if (resourceShortCodeDataHandler.hasShortcodes(item.getIntroduction()))
                    tvDescription.setText(StringUtil.stripHtml(resourceShortCodeDataHandler.shortcodeRemover(item.getIntroduction())));
                else
                    tvDescription.setText(StringUtil.stripHtml(item.getIntroduction()));
            } else {
                tvDescription.setText(null);
            }
            tvDate.setText(getTimeString(item.getTime()));
            tvNewMarker.setText(LorrabexApplication.getLocalizedString("new_upper"));

            // Completed rows always show the done icon, the fill, the check and the small type
            // label. These are set on every bind because holders are reused across items.
            ivTimeDoneIcon.setVisibility(View.VISIBLE);
            ivTimeIcon.setVisibility(View.GONE);
            tvNewMarker.setVisibility(item.isNew() ? View.VISIBLE : View.GONE);

            ivFill.setVisibility(View.VISIBLE);
            ivCheck.setVisibility(View.VISIBLE);
            tvMarkerTypeLarge.setVisibility(View.GONE);
            tvMarkerType.setVisibility(View.VISIBLE);
            llNewScoreContainer.setVisibility(View.GONE);

            // Animates only when the saved id equals this item's id and the item is first in
            // mCompleted. For example, a stored "42" matches an item with id "42" at index 0.
            // Integer.valueOf throws if the item id is not numeric.
            if (mAnimatedScoreId == Integer.valueOf(item.getId()) && mCompleted.get(0).getId().equals(item.getId())) {
                if (item.getPoints() != null) {
                    // The reveal animators size themselves from ivMmBackground, whose width and
                    // height are 0 before layout, so the animation waits for the first layout. The
                    // listener removes itself, so later layouts do not replay it.
                    itemView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                            v.removeOnLayoutChangeListener(this);
                            animateScore(item.getPoints().getPoints());
                        }
                    });
                }
            } else {
                // Static path: the final check state and the score container are shown at once,
                // with no animation.
                ivFill.setVisibility(View.VISIBLE);
                ivCheck.setVisibility(View.VISIBLE);
                llNewScoreContainer.setVisibility(View.GONE);
                tvMaxValue.setText(LorrabexApplication.getLocalizedString("pts"));
                llScoreContainter.setVisibility(View.VISIBLE);
                // Raising the Z value draws the score container above its siblings in the same
                // parent.
                llScoreContainter.setZ(10);
            }
            if (item.getPoints() != null) {
                // Example: 7 of 10 points shows "7/10 pts", with digits localized for the current
                // text direction. When points is null, the text is not set here.
                tvScore.setText(String.format(mLocale, "%s/%s %s", StringUtil.getLocalizedNumber(item.getPoints().getPoints(), isRtl()), StringUtil.getLocalizedNumber(item.getPoints().getMaxPoints(), isRtl()), LorrabexApplication.getLocalizedString("pts")));
            }
        }

        /**
         * Hides the check and both score containers, reveals the fill from the center, then
         * reveals the check and counts the score up in the new score container. mAnimatedScoreId
         * is cleared as soon as the fill starts, so a rebind of this row takes the static path.
         */
        void animateScore(long points) {
            ivFill.setVisibility(View.VISIBLE);
            ivCheck.setVisibility(View.INVISIBLE);
            llNewScoreContainer.setVisibility(View.GONE);
            tvMaxValue.setText(LorrabexApplication.getLocalizedString("pts"));
            llScoreContainter.setVisibility(View.GONE);
            Animator fillAnimator = provideFillAnimator();
            fillAnimator.setInterpolator(new AccelerateInterpolator());
            Animator checkAnimator = provideCheckAnimator();
            fillAnimator.addListener(new AnimatorListener() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onAnimationEnd(Animator animation) {
                    ivCheck.setVisibility(View.VISIBLE);
                    checkAnimator.start();

                    llNewScoreContainer.setVisibility(View.VISIBLE);
                    Drawable background = ContextCompat.getDrawable(mContext, R.drawable.shape_background_score);
                    if (background != null)
                        background.setColorFilter(ContextCompat.getColor(mContext, R.color.branding_primary_light), PorterDuff.Mode.SRC_IN);
                    llNewScoreContainer.setBackground(background);

                    // The callback shows the "pts" label once CounterTextView has finished
                    // counting up to points.
                    ctvValue.setValueAnimated(points, () -> tvMaxValue.setVisibility(View.VISIBLE));
                }
            });
            fillAnimator.start();
            mAnimatedScoreId = -1;
        }

        private Animator provideCheckAnimator() {
            // The reveal starts at the left edge, halfway down the background, and its final
            // radius is the larger side. For a 100×80 background the centre is (0, 40) and the
            // radius is 100, enough to cover the width.
            return ViewAnimationUtils.createCircularReveal(ivCheck, 0, ivMmBackground.getHeight() / 2, 0, Math.max(ivMmBackground.getWidth(), ivMmBackground.getHeight())).setDuration(500);
        }

        private Animator provideFillAnimator() {
            // The reveal grows from the background's centre to half its larger side. For a 100×80
            // background the centre is (50, 40) and the radius is 50.
            return ViewAnimationUtils.createCircularReveal(ivFill, ivMmBackground.getWidth() / 2, ivMmBackground.getHeight() / 2, 0, Math.max(ivMmBackground.getWidth() / 2, ivMmBackground.getHeight() / 2)).setDuration(500);
        }
    }

    class CompletedViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvCompletedHeaderTitle)
        TextView tvCompletedHeaderTitle;

        CompletedViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bind() {
            // The header has no per-item data, so binding only sets the localized title.
            tvCompletedHeaderTitle.setText(LorrabexApplication.getLocalizedString("completed"));
        }
    }

    class PendingMMViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvMarkerType_LIM)
        TextView tvMarkerType;
        @BindView(R.id.tvMarkerTypeLarge_LIM)
        TextView tvMarkerTypeLarge;
        @BindView(R.id.tvNewMarker_LIM)
        TextView tvNewMarker;
        @BindView(R.id.tvDescription_LIM)
        TextView tvDescription;
        @BindView(R.id.tvDate_LIM)
        TextView tvDate;
        @BindView(R.id.ivTimeIcon_LIM)
        ImageView ivTimeIcon;
        @BindView(R.id.ivTimeDoneIcon_LIM)
        ImageView ivTimeDoneIcon;
        @BindView(R.id.ivStroke)
        ImageView ivMarker;
        @BindView(R.id.ivBackground)
        ImageView ivMmBackground;
        @BindView(R.id.ivFill)
        ImageView ivFill;
        @BindView(R.id.ivCheck)
        ImageView ivCheck;
        @BindView(R.id.llScoreContainer)
        LinearLayout llScoreContainer;
        @BindView(R.id.tvScore)
        TextView tvScore;
        @BindView(R.id.tvAction_LIM)
        CoordinatorLayout tvAction;
        @BindView(R.id.tvAction_LIM_T)
        TextView tvActionT;
        /**
         * bind never changes this, so every click on a pending row passes mPendingI.get(0).
         */
        int itemPosition = 0;

        PendingMMViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            initBranding();
        }

        private void initBranding() {
            ivMmBackground.setColorFilter(ContextCompat.getColor(mContext, R.color.branding_primary_light), android.graphics.PorterDuff.Mode.SRC_IN);
            ivFill.setColorFilter(ContextCompat.getColor(mContext, R.color.branding_primary_light), android.graphics.PorterDuff.Mode.SRC_IN);
        }

        @OnClick({R.id.tvDescription_LIM, R.id.tvMarkerType_LIM, R.id.rlContainer_LIM, R.id.tvMarkerTypeLarge_LIM})
        void onClick() {
            mListener.onItemClick(mPendingI.get(itemPosition));
        }

        @SuppressLint("SetTextI18n")
        void bind(Lorrabex item) {
            String typeLabel = getTypeLabel(item.getType());
            if (typeLabel == null) {
                typeLabel = item.getTitle();
            }

            tvMarkerType.setText(typeLabel);
            tvMarkerTypeLarge.setText(typeLabel);

            if (item.getIntroduction() != null) {
                if (resourceShortCodeDataHandler.hasShortcodes(item.getIntroduction()))
                    tvDescription.setText(StringUtil.stripHtml(resourceShortCodeDataHandler.shortcodeRemover(item.getIntroduction())));
                else
                    tvDescription.setText(StringUtil.stripHtml(item.getIntroduction()));
            } else {
                tvDescription.setText(null);
            }
            tvDate.setText(getTimeString(item.getTime()));
            tvNewMarker.setText(LorrabexApplication.getLocalizedString("new_upper"));

            // New items show the clock icon and the others show the done icon. Both are set each
            // time because holders are reused.
            if (item.isNew()) {
                ivTimeIcon.setVisibility(View.VISIBLE);
                ivTimeDoneIcon.setVisibility(View.GONE);
            } else {
                ivTimeDoneIcon.setVisibility(View.VISIBLE);
                ivTimeIcon.setVisibility(View.GONE);
            }
            tvNewMarker.setVisibility(item.isNew() ? View.VISIBLE : View.GONE);
            // Upper-casing with mLocale applies the case rules of the user's language rather than
            // those of the device default. A null type throws inside getActionText.
            tvActionT.setText(getActionText(item.getType()).toUpperCase(mLocale));

            // Pending rows show the large type label and the action control, and hide the fill,
            // the check and the score, which belong to the completed state.
            tvMarkerTypeLarge.setVisibility(View.VISIBLE);
            tvMarkerType.setVisibility(View.GONE);
            tvAction.setVisibility(View.VISIBLE);
            ivFill.setVisibility(View.GONE);
            ivCheck.setVisibility(View.GONE);
            llScoreContainer.setVisibility(View.GONE);
        }
    }
}
