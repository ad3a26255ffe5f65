/*
 * Turns a training id into the repository's leaderboard request. PostInteractor supplies execute
 * and unSubscribe, and this class only builds the observable by passing the id straight to
 * getLeaderboard.
 */
package com.lorrabex.lorrabex.presentation.feature.leaderboard;

import androidx.annotation.NonNull;

import com.lorrabex.lorrabex.data.repository.leaderboard.ILeaderboardRepository;
import com.lorrabex.lorrabex.presentation.base.PostInteractor;

import rx.Observable;

public class LeaderboardInteractor extends PostInteractor<String> {

    private ILeaderboardRepository mRepository;

    public LeaderboardInteractor(@NonNull ILeaderboardRepository mRepository) {
        this.mRepository = mRepository;
    }

    @Override
    protected Observable buildPostObservable(String trainingId) {
        return mRepository.getLeaderboard(trainingId);
    }
}
