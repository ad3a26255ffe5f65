/*
 * Loads one training's leaderboard and passes it to the view. initialize hides the list, shows
 * progress and starts the interactor with the training id. The inner observer shows the list with
 * its items on each result and hides progress on completion or error. onStop unsubscribes the
 * running request.
 */
package com.lorrabex.lorrabex.presentation.feature.leaderboard;

import com.google.gson.Gson;
import com.lorrabex.lorrabex.data.model.Items;
import com.lorrabex.lorrabex.data.repository.leaderboard.model.LeaderboardItem;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.PostInteractor;
import com.lorrabex.lorrabex.presentation.feature.leaderboard.contract.ILeaderboardPresenter;
import com.lorrabex.lorrabex.presentation.feature.leaderboard.contract.ILeaderboardView;

import java.net.SocketTimeoutException;

import rx.Observer;

public class LeaderboardPresenter implements ILeaderboardPresenter {
    private ILeaderboardView mView;
    private PostInteractor<String> mInteractor;
    private Gson mGson;
    private String mTrainingId;

    public LeaderboardPresenter(ILeaderboardView mView, PostInteractor<String> interactor, String trainingId) {
        this.mView = mView;
        this.mInteractor = interactor;
        this.mTrainingId = trainingId;
        this.mGson = new Gson();
    }

    @Override
    public void initialize() {
        mView.hideList();
        mView.showProgress();
        mInteractor.execute(mTrainingId, new LeaderboardObservable());
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        mInteractor.unSubscribe();
    }

    class LeaderboardObservable implements Observer<Items<LeaderboardItem>> {

        @Override
        public void onCompleted() {
            mView.hideProgress();
        }

        @Override
        public void onError(Throwable e) {
            mView.hideProgress();
            // The error message is skipped only for a socket timeout while offline. A timeout
            // while online, or any other error, shows it.
            if (!(e instanceof SocketTimeoutException) || mView.isOnline())
                mView.showMessage(LorrabexApplication.getLocalizedString("error_something_went_wrong"));
        }

        @Override
        public void onNext(Items<LeaderboardItem> leaderboardItemItems) {
            // Showing the list undoes the hideList called in initialize, before the data is set.
            mView.showList();
            mView.setLeaderboardData(leaderboardItemItems.getItems());
        }
    }
}
