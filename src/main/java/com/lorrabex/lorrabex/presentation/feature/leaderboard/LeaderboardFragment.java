/*
 * Shows a training's leaderboard and scrolls it to the current participant's row. newInstance
 * stores the training id in the arguments, where the presenter factory reads it. initialize
 * creates the adapter and layout manager. The presenter then drives the screen through
 * showProgress, hideList, showList and setLeaderboardData. Each time data arrives or the fragment
 * becomes visible, the list is positioned so that the current participant's row sits about halfway
 * down.
 */
package com.lorrabex.lorrabex.presentation.feature.leaderboard;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.data.repository.leaderboard.model.LeaderboardItem;
import com.lorrabex.lorrabex.presentation.base.BaseFragment;
import com.lorrabex.lorrabex.presentation.feature.leaderboard.contract.ILeaderboardPresenter;
import com.lorrabex.lorrabex.presentation.feature.leaderboard.contract.ILeaderboardView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

public class LeaderboardFragment extends BaseFragment<LeaderboardPresenterFactory, ILeaderboardPresenter> implements ILeaderboardView {
    @BindView(R.id.rvLeaderboard_FL)
    RecyclerView rvLeaderboard;
    @BindView(R.id.pb_FL)
    AVLoadingIndicatorView pbLoading;
    private LeaderboardAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Holds the last list passed in, so becoming visible again can repeat the scroll without
     * reloading.
     */
    private List<LeaderboardItem> leaderboardItems;

    public static LeaderboardFragment newInstance(@NonNull String trainingId) {
        Bundle arguments = new Bundle();
        // This key must match the one LeaderboardPresenterFactory reads, and that factory rejects
        // a missing or empty id.
        arguments.putString("extra_string", trainingId);
        LeaderboardFragment fragment = new LeaderboardFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void initLocalization() {
        super.initLocalization();
        // Rebinding every row re-reads localized strings such as "me" and the plural point word.
        if (mAdapter != null) mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (leaderboardItems != null) {
                scrollListToCurrentUserPosition(getCurrentParticipantPosition(leaderboardItems));
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_leaderboard);
    }

    @Override
    protected void initialize() {
        super.initialize();
        initList();
    }

    @Override
    public void showProgress() {
        showProgress(true);
    }

    @Override
    public void hideProgress() {
        showProgress(false);
    }

    @Override
    public void showMessage(String message) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setLeaderboardData(@NonNull List<LeaderboardItem> leaderboardItems) {
        this.leaderboardItems = leaderboardItems;
        // mAdapter is created in initialize, so data can only be set after initialize has run.
        mAdapter.setData(leaderboardItems);
        scrollListToCurrentUserPosition(getCurrentParticipantPosition(leaderboardItems));
    }

    @Override
    public void update() {
        if (getPresenter() != null)
            getPresenter().initialize();
    }

    @Override
    public void hideList() {
        rvLeaderboard.setVisibility(View.GONE);
    }

    @Override
    public void showList() {
        if (rvLeaderboard != null) {
            rvLeaderboard.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean isOnline() {
        return super.isOnline();
    }

    private void initList() {
        mAdapter = new LeaderboardAdapter();
        mLayoutManager = new LinearLayoutManager(getActivity());
        rvLeaderboard.setLayoutManager(mLayoutManager);
        rvLeaderboard.setAdapter(mAdapter);
    }

    /**
     * One flag swaps the list and the loading indicator so that only one of them is visible. The
     * null checks skip views that are not bound.
     */
    private void showProgress(boolean show) {
        if (rvLeaderboard != null) {
            rvLeaderboard.setVisibility(show ? View.GONE : View.VISIBLE);
        }
        if (pbLoading != null) {
            pbLoading.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Returns the index of the first row marked as the current participant. It returns 0 when
     * there is no such row or the list is empty, which leaves the list at the top.
     */
    private int getCurrentParticipantPosition(@NonNull List<LeaderboardItem> leaderboardItems) {
        for (int i = 0; i < leaderboardItems.size(); i++) {
            if (leaderboardItems.get(i).isCurrentParticipant()) return i;
        }
        return 0;
    }

    private void scrollListToCurrentUserPosition(int participantPosition) {
        if (rvLeaderboard == null) return;
        // The target index is stored in the view's tag, so each posted scroll reads the latest
        // request. If two calls arrive before the runnables run, both use the second index.
        rvLeaderboard.setTag(participantPosition);
        rvLeaderboard.post(() -> {
            if (rvLeaderboard == null || rvLeaderboard.getLayoutManager() == null) return;
            int taggedPosition = (int) rvLeaderboard.getTag();
            // Half the list height becomes the row's offset from the top. For example, a
            // 1200-pixel list puts the row's top edge 600 pixels down. With no height yet, the
            // code falls back to a plain scroll.
            int parentHeight = rvLeaderboard.getHeight() / 2;
            if (parentHeight <= 0) {
                rvLeaderboard.scrollToPosition(taggedPosition);
            } else {
                mLayoutManager.scrollToPositionWithOffset(taggedPosition, parentHeight);
            }
        });
    }
}
