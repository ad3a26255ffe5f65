/*
 * Retrofit endpoint that issues GET trainings/{id}/leaderboard with the training id placed in the
 * path. The response is parsed into Items of LeaderboardItem.
 */
package com.lorrabex.lorrabex.data.repository.leaderboard;

import com.lorrabex.lorrabex.data.model.Items;
import com.lorrabex.lorrabex.data.repository.leaderboard.model.LeaderboardItem;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

public interface LeaderboardService {
    @GET("trainings/{id}/leaderboard")
    Observable<Items<LeaderboardItem>> getLeaderboard(@Path("id") String trainingId);
}
