/*
 * Defines what a stats screen view must offer: setters for points, knowledge and progress, an
 * update call, and an online check.
 */
package com.lorrabex.lorrabex.presentation.feature.stats.contract;

import com.lorrabex.lorrabex.presentation.base.BaseView;

public interface IStatsView extends BaseView {

    void setPoints(long points);

    void setKnowledge(int knowledge);

    void setProgress(double progress);

    void update();

    boolean isOnline();
}
