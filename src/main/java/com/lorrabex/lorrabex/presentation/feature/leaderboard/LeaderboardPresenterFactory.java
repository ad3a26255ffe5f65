/*
 * Builds a LeaderboardPresenter for a view. It creates a LeaderboardService from ServiceProvider,
 * wraps it in a new repository and a LeaderboardInteractor, and reads the training id from the
 * fragment arguments. Each call creates a fresh service, repository and interactor.
 */
package com.lorrabex.lorrabex.presentation.feature.leaderboard;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.lorrabex.lorrabex.data.net.retrofit.ServiceProvider;
import com.lorrabex.lorrabex.data.repository.leaderboard.ILeaderboardRepository;
import com.lorrabex.lorrabex.data.repository.leaderboard.LeaderboardRepository;
import com.lorrabex.lorrabex.data.repository.leaderboard.LeaderboardService;
import com.lorrabex.lorrabex.presentation.base.PresenterFactory;
import com.lorrabex.lorrabex.presentation.feature.leaderboard.contract.ILeaderboardPresenter;
import com.lorrabex.lorrabex.presentation.feature.leaderboard.contract.ILeaderboardView;

public class LeaderboardPresenterFactory implements PresenterFactory<ILeaderboardPresenter, ILeaderboardView> {

    @Override
    public ILeaderboardPresenter providePresenter(Bundle arguments, ILeaderboardView view) {
        return new LeaderboardPresenter(view, new LeaderboardInteractor(provideRepository()), getTrainingId(arguments));
    }

    /**
     * The id must be stored under "extra_string", the key that LeaderboardFragment.newInstance
     * writes. An absent, null or empty value throws IllegalArgumentException, so no presenter is
     * created without a training.
     */
    private String getTrainingId(@NonNull Bundle arguments) {
        String trainingId = null;
        if (arguments.containsKey("extra_string")) {
            trainingId = arguments.getString("extra_string");
        }
        if (trainingId == null || trainingId.isEmpty()) {
            throw new IllegalArgumentException(LeaderboardPresenter.class.getSimpleName() + " requires trainingId");
        }
        return trainingId;
    }

    private ILeaderboardRepository provideRepository(){
        return new LeaderboardRepository(provideService());
    }

    private LeaderboardService provideService(){
        return new ServiceProvider().provideService(LeaderboardService.class);
    }
}
