/*
 * Backs a pager with one results page per iteration. setData stores the iterations and the Likert
 * configuration, and getItem builds a BehaviorAssessmentResultsFragment for a position from the
 * iteration at that position and the shared configuration.
 */
package com.lorrabex.lorrabex.presentation.feature.behaviorAssessment.feedback;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorrabex.lorrabex.data.repository.questionnaires.model.results.IterationsItem;
import com.lorrabex.lorrabex.data.repository.questionnaires.model.results.QuestionnairesResults;

import java.util.List;

public class FeedbackResultItemsAdapter extends FragmentPagerAdapter {

  /**
   * Stays null until setData runs, and getCount treats that as zero pages.
   */
  private List<IterationsItem> mIterationsItems;
  private QuestionnairesResults mQuestionnairesResults;

  FeedbackResultItemsAdapter(FragmentManager fragmentManager) {
    super(fragmentManager);
  }

  public void setData(QuestionnairesResults questionnairesResults) {

    // The list is taken from the results object as is, with no copy.
    mIterationsItems = questionnairesResults.getIterations();
    mQuestionnairesResults = questionnairesResults;

    // Tells the pager that the page count may have changed.
    notifyDataSetChanged();
  }

  @Override
  public Fragment getItem(int position) {

    // The pager calls this only for a position it has no fragment for yet, so each page's
    // arguments hold that iteration together with the common configuration.
    return BehaviorAssessmentResultsFragment.newInstance(mIterationsItems.get(position), mQuestionnairesResults.getLikertConfiguration());
  }

  @Override
  public int getCount() {
    // Before setData, or when it has not run yet, the pager shows no pages.
    return mIterationsItems != null ? mIterationsItems.size() : 0;
  }
}
