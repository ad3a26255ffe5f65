/*
 * Marks the leaderboard presenter type and adds nothing to BasePresenter.
 */
package com.lorrabex.lorrabex.presentation.feature.leaderboard.contract;

import com.lorrabex.lorrabex.presentation.base.BasePresenter;

public interface ILeaderboardPresenter extends BasePresenter {
}
