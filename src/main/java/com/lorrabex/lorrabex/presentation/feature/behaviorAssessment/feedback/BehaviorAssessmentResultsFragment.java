/*
 * Shows one iteration's Likert responses as a vertical list inside a page. newInstance packs the
 * iteration and the Likert configuration into the fragment arguments. After the activity exists,
 * the fragment reads them back, sets the localized title, and filters the iteration's mindmarkers
 * down to the Likert ones for BehaviorAssessmentResponsesAdapter.
 */
package com.lorrabex.lorrabex.presentation.feature.behaviorAssessment.feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.data.repository.questionnaires.model.LikertConfiguration;
import com.lorrabex.lorrabex.data.repository.questionnaires.model.results.IterationsItem;
import com.lorrabex.lorrabex.data.repository.questionnaires.model.results.MindmarkersItem;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.BaseFragment;

import java.util.ArrayList;

public class BehaviorAssessmentResultsFragment extends BaseFragment {

  @BindView(R.id.tvMyResponsesTitle_ABF)
  TextView tvMyResponsesTitle;
  @BindView(R.id.rvBAFeedbackResponses_ABF)
  RecyclerView rvBAFeedbackResponses;

  /**
   * Filled from the arguments in getIterationItem and stays null if that argument is absent.
   */
  IterationsItem iterationsItem;

  public static BehaviorAssessmentResultsFragment newInstance(IterationsItem iterationsItem, LikertConfiguration likertConfiguration) {

    Bundle args = new Bundle();

    // These keys must match the ones read back in getIterationItem and getLikertConfiguration.
    args.putParcelable("extra_questionnaires_item", iterationsItem);
    args.putParcelable("extra_likert_configuration", likertConfiguration);
    BehaviorAssessmentResultsFragment fragment = new BehaviorAssessmentResultsFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View fragmentView = inflater.inflate(R.layout.fragment_ba_feedback_results, container, false);
    // Binding happens here, so the view fields are only usable from this point until the view is
    // destroyed.
    ButterKnife.bind(this, fragmentView);

    return fragmentView;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // This must run first because initResponseList reads the field it sets; without the argument
    // the field stays null and the filtering loop fails.
    getIterationItem();
    initTranslations();
    initResponseList(iterationsItem, getLikertConfiguration());
  }

  void getIterationItem() {

    if (getArguments() != null && getArguments().containsKey("extra_questionnaires_item")) {
      // Getting iteration information
      iterationsItem = getArguments().getParcelable("extra_questionnaires_item");
    }
  }

  LikertConfiguration getLikertConfiguration() {

    if (getArguments() != null && getArguments().containsKey("extra_likert_configuration")) {

      // Getting likert configuration
      return getArguments().getParcelable("extra_likert_configuration");
    }

    // A missing configuration is handed on to the adapter as null.
    return null;
  }

  /**
   * Initializes the translations of strings to the layout.
   */
  private void initTranslations() {
    // Appends a colon to the localized text for the key ba_your_responses.
    tvMyResponsesTitle.setText(String.format("%s:", LorrabexApplication.getLocalizedString("ba_your_responses")));
  }

  /**
   * Initializes the responses list to the adapter.
   */
  private void initResponseList(IterationsItem iterationsItem, LikertConfiguration configuration) {

    ArrayList<MindmarkersItem> mindmarkersItems = new ArrayList<>();

    for (MindmarkersItem lorrabexItem : iterationsItem.getMindmarkers()) {

      // Only items whose type is exactly "likert" (case-sensitive) are kept; for example, three
      // mindmarkers of which two are Likert give a two-row list.
      if (lorrabexItem.getType().equals("likert")) {
        mindmarkersItems.add(lorrabexItem);
      }
    }

    BehaviorAssessmentResponsesAdapter adapter = new BehaviorAssessmentResponsesAdapter(mindmarkersItems, configuration);

    LinearLayoutManager layout = new LinearLayoutManager(getContext());

    // Nested scrolling is turned off so an enclosing scrolling container handles the scroll
    // gestures.
    rvBAFeedbackResponses.setNestedScrollingEnabled(false);
    rvBAFeedbackResponses.setHasFixedSize(true);
    // The view cache matches the item count, so each row stays cached once it is created instead
    // of being rebound when it scrolls back into view.
    rvBAFeedbackResponses.setItemViewCacheSize(mindmarkersItems.size());
    rvBAFeedbackResponses.setLayoutManager(layout);
    rvBAFeedbackResponses.setAdapter(adapter);
  }
}
