/*
 * Implements the leaderboard contract by handing the training id straight to the Retrofit
 * LeaderboardService. It adds no caching, mapping or error handling, so the caller gets the
 * service's Observable unchanged.
 */
package com.lorrabex.lorrabex.data.repository.leaderboard;

import androidx.annotation.NonNull;

import com.lorrabex.lorrabex.data.model.Items;
import com.lorrabex.lorrabex.data.repository.leaderboard.model.LeaderboardItem;

import rx.Observable;

public class LeaderboardRepository implements ILeaderboardRepository {
    private LeaderboardService mService;

    public LeaderboardRepository(@NonNull LeaderboardService service) {
        mService = service;
    }

    @Override
    public Observable<Items<LeaderboardItem>> getLeaderboard(@NonNull String trainingId) {
        return mService.getLeaderboard(trainingId);
    }
}
