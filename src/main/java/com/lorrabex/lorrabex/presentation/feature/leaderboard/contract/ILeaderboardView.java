/*
 * Declares what a leaderboard screen offers its presenter: a connectivity check, showing and
 * hiding the list, handing over leaderboard items, and a refresh through update.
 */
package com.lorrabex.lorrabex.presentation.feature.leaderboard.contract;

import androidx.annotation.NonNull;

import com.lorrabex.lorrabex.data.repository.leaderboard.model.LeaderboardItem;
import com.lorrabex.lorrabex.presentation.base.BaseView;

import java.util.List;

public interface ILeaderboardView extends BaseView {
    boolean isOnline();
    void showList();
    void update();
    void setLeaderboardData(@NonNull List<LeaderboardItem> leaderboardItemList);
    void hideList();
}
