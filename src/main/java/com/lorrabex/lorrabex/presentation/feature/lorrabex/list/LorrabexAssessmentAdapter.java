/*
 * Feeds a RecyclerView of assessment items. setData splits the list into completed and pending
 * items through a LorraBexDataHandler, and each row's view type is then chosen from the sizes of
 * those two lists. Completed items fill the first positions, and the first pending item gets the
 * pending layout. Every later row gets the closed layout, which is bound from the pending list by
 * offset. Each holder is bound by Butter Knife, tints or locks its views, and forwards taps to the
 * listener given to setOnClickListener. Shared helpers format relative times, action labels and
 * titles in the user's locale.
 */
package com.lorrabex.lorrabex.presentation.feature.lorrabex.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.lorrabex.lorrabex.presentation.util.StringUtil;
import com.lorrabex.lorrabex.presentation.widget.AnswerStatusBadge;
import com.lorrabex.lorrabex.presentation.widget.CheckBoxView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LorrabexAssessmentAdapter extends RecyclerView.Adapter {

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder. Completed
     * rows use 0, the single pending row uses 1, and every remaining row uses 2.
     */
    private final int ITEM_VIEW_MM_COMPLETED = 0;
    private final int ITEM_VIEW_MM_PENDING = 1;
    private final int ITEM_VIEW_MM_CLOSED = 2;

    /**
     * The list last passed to setData. getItemCount reports its size, and a null list makes the
     * adapter empty.
     */
    private List<Lorrabex> mData;

    /**
     * Filled from the data handler by splitData. Completed rows index mCompleted directly, while
     * pending and closed rows index mPending at position minus mCompleted.size().
     */
    private ArrayList<Lorrabex> mCompleted = new ArrayList<>();
    private ArrayList<Lorrabex> mPending = new ArrayList<>();

    /**
     * For new and non-new items respectively, these hold the indices into mData recorded by
     * setItemPositionsLists.
     */
    private ArrayList<Integer> pendingMindmarkersListPositions = new ArrayList<>();
    private ArrayList<Integer> completedMindmarkersListPositions = new ArrayList<>();

    /**
     * Must be set before any tap, because both click handlers call it without a null check.
     */
    private OnItemClickListener<Lorrabex> mListener;

    private Context mContext;
    /**
     * Built from the cached user's language. It is used for number formatting, for upper-casing
     * action labels, and as the default locale for relative times.
     */
    private Locale mLocale;

    private LorraBexDataHandler lorraBexDataHandler;

    /**
     * The cached user is read during construction, so the application must already hold a cached
     * user with a language when the adapter is created.
     */
    LorrabexAssessmentAdapter(Context context) {
        mContext = context;
        mLocale = new Locale(LorrabexApplication.getInstance().getCachedUser().getUser().getLanguage().getLocale());
        lorraBexDataHandler = new LorraBexDataHandler();
    }

    /**
     * Replaces the data and rebuilds the split lists. Passing null leaves the old split lists in
     * place and skips notifyDataSetChanged, while getItemCount drops to zero.
     */
    public void setData(List<Lorrabex> data) {
        mData = data;
        splitData();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions below mCompleted.size() are completed rows, and whenever the first test holds,
        // the second does too. Example with 3 completed and 2 pending items: positions 0 to 2 give
        // type 0, position 3 gives type 1, and position 4 gives type 2.
        if (mCompleted.size() > position && position <= mCompleted.size()+1) {
            return ITEM_VIEW_MM_COMPLETED;
        } else if (mPending.size() > 0 && position == mCompleted.size()) {
            return ITEM_VIEW_MM_PENDING;
        } else {
            return ITEM_VIEW_MM_CLOSED;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder;

        // Each view type inflates its own row layout without attaching it to the parent, as
        // RecyclerView requires; any other value throws.
        switch (viewType) {
            case ITEM_VIEW_MM_COMPLETED: {
                viewHolder = new CompletedMMViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_mm_assessment_completed, parent, false));
                break;
            }
            case ITEM_VIEW_MM_PENDING: {
                viewHolder = new PendingMMViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_mm_assessment_pending, parent, false));
                break;
            }
            case ITEM_VIEW_MM_CLOSED: {
                viewHolder = new ClosedMMViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_mm_assessment_closed, parent, false));
                break;
            }
            default: {
                throw new IllegalStateException("Unknown ViewType");
            }
        }
        return viewHolder;
    }

    /**
     * Does nothing while mData is null. Otherwise it records the positions, sorts the items by
     * isNew into the handler, replaces the adapter lists with the handler's lists, and then
     * redraws the whole list.
     */
    private void splitData() {

        if (mData != null) {
            setItemPositionsLists();

            // These calls only empty the current list objects; the assignments below replace them
            // with the lists the handler returns.
            mPending.clear();
            mCompleted.clear();

            for (Lorrabex mm : mData) {
                // Items flagged new go to the pending side, and all others go to the completed
                // side.
                if (mm.isNew()) {
                    lorraBexDataHandler.addPendingLorrabexToList(mm);
                } else {
                    lorraBexDataHandler.addCompletedLorrabex(mm);
                }
            }

            mPending = lorraBexDataHandler.getPendingMindmarkers();
            mCompleted = lorraBexDataHandler.getCompletedMindmarkers();

            notifyDataSetChanged();
        }
    }

    /**
     * For each item, stores the index of the first element of mData equal to it, so equal
     * duplicates repeat the same index. indexOf scans the list for every item, so the cost grows
     * with the square of the list size.
     */
    private void setItemPositionsLists() {

        pendingMindmarkersListPositions.clear();
        completedMindmarkersListPositions.clear();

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

    /**
     * Converts an adapter position into an index in the list for that view type: completed rows
     * map to themselves, and pending and closed rows subtract mCompleted.size(). Example: with 3
     * completed items, position 4 maps to mPending index 1. ArrayList.get throws
     * IndexOutOfBoundsException for an index past the end before the null check is reached, and a
     * null element throws IllegalStateException.
     */
    private int getItemDataPosition (int view_type, int adapterPosition) {

        if (view_type == ITEM_VIEW_MM_COMPLETED) {
            if (mCompleted.get(adapterPosition) != null) {
                return adapterPosition;
            } else {
                throw new IllegalStateException("Item is not in this type of list | mCompleted");
            }
        } else if (ITEM_VIEW_MM_PENDING == view_type || ITEM_VIEW_MM_CLOSED == view_type ) {
            if (mPending.get(adapterPosition - mCompleted.size()) != null) {
                return adapterPosition - mCompleted.size();
            } else {
                throw new IllegalStateException("Item is not in this type of list | Pending");
            }
        } else {
            throw new IllegalStateException("Item is not in this list");
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Dispatches on the holder's class rather than on the view type. The closed branch
        // resolves its index with the pending type, which follows the same offset path as the
        // closed type.
        if (holder instanceof PendingMMViewHolder) {
            ((PendingMMViewHolder) holder).bind(position,mPending.get(getItemDataPosition(ITEM_VIEW_MM_PENDING, position)));
        } else if (holder instanceof CompletedMMViewHolder) {
            ((CompletedMMViewHolder) holder).bind(position, mCompleted.get(getItemDataPosition(ITEM_VIEW_MM_COMPLETED, position)));
        } else if (holder instanceof ClosedMMViewHolder) {
            ((ClosedMMViewHolder) holder).bind(mPending.get(getItemDataPosition(ITEM_VIEW_MM_PENDING, position)));
        }
    }

    @Override
    public int getItemCount() {
        // Rows are counted from mData, so every position below this count must map into mCompleted
        // or mPending through getItemDataPosition.
        return mData != null ? mData.size() : 0;
    }

    public void setOnClickListener(OnItemClickListener<Lorrabex> listener) {
        mListener = listener;
    }

    /**
     * Row for a completed item. It shows the type, description, relative time and a score, plus a
     * correctness badge for quiz questions.
     */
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
        @BindView(R.id.llScoreContainer)
        LinearLayout llScoreContainer;

        @BindView(R.id.answerStatusBadge)
        AnswerStatusBadge answerStatusBadge;

        boolean isPending;

        /**
         * Adapter position from the last bind. onClick uses it as an index into mCompleted, which
         * works because completed rows occupy positions 0 to mCompleted.size() minus one.
         */
        int itemPosition = -1;

        /**
         * Binding and tinting happen once per holder, so the tint survives recycling and bind does
         * not repeat it.
         */
        CompletedMMViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            initBranding();
        }

        /**
         * SRC_IN replaces the drawn colour of both images with the branding colour while keeping
         * their alpha shape.
         */
        private void initBranding () {
            ivMmBackground.setColorFilter(ContextCompat.getColor(mContext, R.color.branding_primary_light), PorterDuff.Mode.SRC_IN);
            ivFill.setColorFilter(ContextCompat.getColor(mContext, R.color.branding_primary_light), PorterDuff.Mode.SRC_IN);
        }

        /**
         * The generated binder attaches this to four views; a tap reports the item stored at
         * itemPosition.
         */
        @OnClick({R.id.tvMarkerType_LIM, R.id.tvDescription_LIM, R.id.tvMarkerTypeLarge_LIM, R.id.rlContainer_LIM})
        void onClick() {
            mListener.onItemClick(mCompleted.get(itemPosition));
        }

        @SuppressLint("SetTextI18n")
        void bind(int position, Lorrabex mm) {
            itemPosition = position;

            isPending = mm.isNew();

            String type = mm.getType();

            // getQuestionTitle replaces the title for question types and unknown types, and keeps
            // it for notification and switcher types.
            tvMarkerType.setText(getQuestionTitle(mm.getType(),mm.getTitle()));
            tvMarkerTypeLarge.setText(StringUtil.capitalize(mm.getType()));

            if (mm.getIntroduction() != null) {
                tvDescription.setText(StringUtil.stripHtml(mm.getIntroduction()));
            } else {
                tvDescription.setText(null);
            }

            // Item times are in seconds; getTimeString multiplies by 1000 before comparing with
            // the clock.
            tvDate.setText(getTimeString(mm.getTime()));

            // default values
            tvNewMarker.setText(LorrabexApplication.getLocalizedString("new_upper"));
            // Every visibility is reset on each bind because RecyclerView reuses holders;
            // otherwise a recycled row would keep the previous item's state.
            ivTimeDoneIcon.setVisibility(View.VISIBLE);
            ivTimeIcon.setVisibility(View.GONE);
            tvNewMarker.setVisibility(mm.isNew() ? View.VISIBLE : View.GONE);
            ivFill.setVisibility(View.VISIBLE);
            ivCheck.setVisibility(View.VISIBLE);
            tvMarkerTypeLarge.setVisibility(View.GONE);
            llScoreContainer.setVisibility(View.VISIBLE);
            tvMarkerType.setVisibility(View.VISIBLE);

            // A switch on a null String throws NullPointerException, so every item needs a type. A
            // quiz question also needs a quiz with an answer.
            switch (type) {
                case "notification" : {
                    answerStatusBadge.setVisibility(View.INVISIBLE);
                    break;
                }
                case "quiz_question" : {
                    answerStatusBadge.setVisibility(View.VISIBLE);
                    answerStatusBadge.setIsCorrect(mm.getQuiz().getAnswer().isCorrect());
                    break;
                }
                default: {
                    answerStatusBadge.setVisibility(View.INVISIBLE);
                    break;
                }
            }

            // Set score
            if (mm.getPoints() != null) {
                // Example: 3 of 5 points gives "3/5 pts", with localized digits and the suffix
                // taken from the localized "pts" string. An item without points hides the whole
                // score container instead.
                tvScore.setText(String.format(mLocale, "%s/%s %s", StringUtil.getLocalizedNumber(mm.getPoints().getPoints(), isRtl()), StringUtil.getLocalizedNumber(mm.getPoints().getMaxPoints(),isRtl()), LorrabexApplication.getLocalizedString("pts")));
            } else {
                llScoreContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Row for the first pending item: title, description, an action label and the score area, with
     * the fill and check images hidden.
     */
    class PendingMMViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvMarkerTitle)
        TextView tvMarkerTitle;
        @BindView(R.id.tvDescription_LIM)
        TextView tvDescription;
        @BindView(R.id.ivStroke)
        ImageView ivMarker;
        @BindView(R.id.ivBackground)
        ImageView ivMmBackground;
        @BindView(R.id.ivFill)
        ImageView ivFill;
        @BindView(R.id.ivCheck)
        ImageView ivCheck;
        @BindView(R.id.clScoreContainer)
        ConstraintLayout clScoreContainer;
        @BindView(R.id.tvScore)
        TextView tvScore;
        @BindView(R.id.tvAction_LIM)
        CoordinatorLayout tvAction;
        @BindView(R.id.tvAction_LIM_T)
        TextView tvActionT;

        /**
         * Index into mPending used by onClick. It starts at 0, which is the pending row's index
         * because getItemDataPosition maps that row to 0.
         */
        int itemPosition = 0;

        PendingMMViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            initBranding();
        }

        private void initBranding() {
            ivMmBackground.setColorFilter(ContextCompat.getColor(mContext, R.color.branding_primary_light), PorterDuff.Mode.SRC_IN);
            ivFill.setColorFilter(ContextCompat.getColor(mContext, R.color.branding_primary_light), PorterDuff.Mode.SRC_IN);
        }

        /**
         * Three views share this handler, and it reports mPending.get(itemPosition).
         */
        @OnClick({R.id.tvMarkerTitle, R.id.tvDescription_LIM, R.id.rlContainer_LIM})
        void onClick() {
            mListener.onItemClick(mPending.get(itemPosition));
        }

        @SuppressLint("SetTextI18n")
        void bind(int position, Lorrabex mm) {
            // The type decides which of the description and the score area stay visible, and which
            // action label appears.
            String type = mm.getType();

            if (mm.getIntroduction() != null) {
                tvDescription.setText(StringUtil.stripHtml(mm.getIntroduction()));
            } else {
                tvDescription.setText(null);
            }

            tvMarkerTitle.setText(getQuestionTitle(mm.getType(),mm.getTitle()));
            tvDescription.setVisibility(View.VISIBLE);

            switch (type) {
                // Both types set the action label. Quiz questions then remove the score area and
                // description from the layout with GONE, while notifications keep their space with
                // INVISIBLE and set the description again.
                case "notification" :
                case "quiz_question" : {
                    // position is the adapter position, so the label reads "start" only when no
                    // completed rows come before this one.
                    tvActionT.setText(getActionText(mm.getType(), position));
                    if (type.equals("quiz_question")) {
                        clScoreContainer.setVisibility(View.GONE);
                        tvDescription.setVisibility(View.GONE);
                    }
                    if (type.equals("notification")) {
                        clScoreContainer.setVisibility(View.INVISIBLE);
                        tvDescription.setText(StringUtil.stripHtml(mm.getIntroduction()));
                    }
                    break;
                }
                // Works like a notification, except that the description is always set from the
                // introduction and stays visible.
                case "assessment_switcher" : {
                    tvActionT.setText(getActionText(mm.getType(), position));
                    tvDescription.setText(StringUtil.stripHtml(mm.getIntroduction()));
                    clScoreContainer.setVisibility(View.INVISIBLE);
                    break;
                }
                default: {
                    tvActionT.setText(getActionText(mm.getType(), position));
                    break;
                }
            }

            // These run after the switch, so every type shows the action area and hides the fill
            // and check images.
            tvAction.setVisibility(View.VISIBLE);

            ivFill.setVisibility(View.GONE);
            ivCheck.setVisibility(View.GONE);
        }
    }

    /**
     * Row for every pending item after the first; it shows only a title and a locked check box.
     */
    class ClosedMMViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.clHeaderview)
        ConstraintLayout constraintLayout;

        @BindView(R.id.rlPointContainer)
        ConstraintLayout rlPointContainer;

        @BindView(R.id.llContainer_LIMC)
        ConstraintLayout llContainerLIMC;

        @BindView(R.id.tvClosedModuleTitle)
        TextView tvClosedModuleTitle;

        @BindView(R.id.rlContainer_LIMC) ConstraintLayout rlContainerLIMC;

        @BindView(R.id.incLine_LLM)
        CheckBoxView incLine_LLM;

        @BindView(R.id.ivBackground)
        ImageView ivBackground;

        ClosedMMViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Unlike the other holders, this one runs initBranding on every bind, so the check box is
         * locked again on each reuse.
         */
        public void bind(Lorrabex data) {
            initBranding();
            tvClosedModuleTitle.setText(getQuestionTitle(data.getType(),data.getTitle()));
        }

        private void initBranding() {
            incLine_LLM.setLocked(true);
        }
    }

    /**
     * Example: an item 10 minutes old gives 600 seconds, and 600/60 is 10, below 15, so "just_now"
     * is shown. An item 2 hours old goes to DateUtils with a one-minute minimum resolution. Future
     * times give negative seconds and also show "just_now".
     */
    private String getTimeString(long timestamp) {

        // Changes the process-wide default locale so that DateUtils, which formats in the default
        // locale, writes in the user's language. This also affects later default-locale calls,
        // such as the final toUpperCase in getActionText.
        Locale.setDefault(mLocale);

        long now = System.currentTimeMillis();
        long seconds = (now - (timestamp * 1000L)) / 1000L;

        if ((seconds / 60L) < 15L) {
            return LorrabexApplication.getLocalizedString("just_now");
        } else {
            return (String) DateUtils.getRelativeTimeSpanString((timestamp * 1000L), System.currentTimeMillis(), 60000L);
        }
    }

    /**
     * Position 0 always gets the upper-cased "start" label, whatever the type. At other positions
     * the label depends on the type, and any type not listed gets "answer".
     */
    private String getActionText (String type, int position) {

        if (position == 0) {
            return LorrabexApplication.getLocalizedString("start").toUpperCase(mLocale);
        }

        String actionText = "";

        switch (type) {
            case "notification" : {
                actionText = LorrabexApplication.getLocalizedString("mm_open").toUpperCase(mLocale);
                break;
            }
            case "switcher" : {
                actionText = LorrabexApplication.getLocalizedString("continue_upper");
                break;
            }
            case "assessment_switcher" : {
                actionText = LorrabexApplication.getLocalizedString("continue_upper");
                break;
            }
            default: {
                actionText = LorrabexApplication.getLocalizedString("answer");
                break;
            }
        }

        // Upper-cases again with the default locale, which getTimeString may already have set to
        // mLocale.
        return actionText.toUpperCase();
    }

    /**
     * Question types and any unknown type get the capitalized localized "lorrabex_type_question"
     * string. Notification, switcher and assessment_switcher keep the title passed in.
     */
    private String getQuestionTitle (String type, String title) {
        String defaultTitle = StringUtil.capitalize(LorrabexApplication.getLocalizedString("lorrabex_type_question"));

        switch (type) {
            case "quiz_question" : {
                title = StringUtil.capitalize(LorrabexApplication.getLocalizedString("lorrabex_type_question"));
                break;
            }
            case "open_question" : {
                title = StringUtil.capitalize(LorrabexApplication.getLocalizedString("lorrabex_type_question"));
                break;
            }
            case "survey_question" : {
                title = StringUtil.capitalize(LorrabexApplication.getLocalizedString("lorrabex_type_question"));
                break;
            }
            case "notification" : {
                break;
            }
            case "switcher" : {
                break;
            }
            case "assessment_switcher" : {
                break;
            }
            default: {
                title = defaultTitle;
                break;
            }
        }

        return title;
    }

    /**
     * Reads the application's default locale rather than mLocale, so right-to-left detection
     * follows that setting and not the user locale used for formatting.
     */
    private static boolean isRtl() {
        return TextUtilsCompat.getLayoutDirectionFromLocale(new Locale(LorrabexApplication.getInstance().getDefaultLocale())) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }
}
