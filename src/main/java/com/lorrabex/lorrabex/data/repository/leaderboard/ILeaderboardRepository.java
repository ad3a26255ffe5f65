/*
 * Contract for loading one training's leaderboard, identified by its training id, as an Observable
 * of an Items wrapper.
 */
package com.lorrabex.lorrabex.data.repository.leaderboard;

import androidx.annotation.NonNull;

import com.lorrabex.lorrabex.data.model.Items;
import com.lorrabex.lorrabex.data.repository.leaderboard.model.LeaderboardItem;

import rx.Observable;

public interface ILeaderboardRepository {
    Observable<Items<LeaderboardItem>> getLeaderboard(@NonNull String trainingId);
}
