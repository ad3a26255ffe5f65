/*
 * A leaderboard fragment typed to the leaderboard presenter factory and presenter. Its only
 * override passes view creation straight to BaseFragment, so it adds no behaviour of its own and
 * does not implement ILeaderboardView.
 */
package com.lorrabex.lorrabex.presentation.feature.leaderboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.lorrabex.lorrabex.presentation.base.BaseFragment;
import com.lorrabex.lorrabex.presentation.feature.leaderboard.contract.ILeaderboardPresenter;

public class LeadFeagment extends BaseFragment<LeaderboardPresenterFactory, ILeaderboardPresenter> {
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
