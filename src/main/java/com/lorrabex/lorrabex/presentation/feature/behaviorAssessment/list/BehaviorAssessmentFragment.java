/*
 * Shows the behavior assessments of one training as a list and opens the feedback screen for a
 * tapped iteration. The training comes from the fragment arguments through LocalDataViewModel, and
 * every training delivered later goes through setTraining, which reloads the questionnaires for
 * that training program and training and hands them to the adapter. onResume reloads the training
 * itself, so each return to the screen refreshes the list. Observers are replaced rather than
 * stacked, so only the latest load updates the adapter.
 */
package com.lorrabex.lorrabex.presentation.feature.behaviorAssessment.list;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.data.model.custom.ProgramTrainingIds;
import com.lorrabex.lorrabex.data.repository.questionnaires.model.IterationsItem;
import com.lorrabex.lorrabex.data.repository.questionnaires.model.QuestionnaireWithIteration;
import com.lorrabex.lorrabex.data.repository.questionnaires.model.Questionnaires;
import com.lorrabex.lorrabex.data.repository.questionnaires.model.QuestionnairesItem;
import com.lorrabex.lorrabex.data.repository.trainings.model.Training;
import com.lorrabex.lorrabex.data.viewmodels.LocalDataViewModel;
import com.lorrabex.lorrabex.data.viewmodels.QuestionnairesViewModel;
import com.lorrabex.lorrabex.data.viewmodels.TrainingViewModel;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.BaseFragment;
import com.lorrabex.lorrabex.presentation.base.OnItemClickListener;
import com.lorrabex.lorrabex.presentation.feature.behaviorAssessment.feedback.BehaviorAssessmentFeedbackActivity;
import com.lorrabex.lorrabex.presentation.widget.CenterLayoutManager;

public class BehaviorAssessmentFragment extends BaseFragment
        implements OnItemClickListener<QuestionnaireWithIteration> {

    /**
     * Assigned by the Butter Knife binding when the view is bound, so it is null before then.
     */
    @BindView(R.id.rvBaList_FBA)
    RecyclerView rvBaList;

    private Training training;
    private BehaviorAssessmentAdapter behaviorAssessmentAdapter;
    /**
     * Latest questionnaires shown, kept to resolve the iteration index when an item is clicked.
     */
    private Questionnaires mQuestionnaires;
    private TrainingViewModel trainingViewModel;
    private QuestionnairesViewModel questionnairesViewModel;
    /**
     * These two are kept so the previous load's observers can be removed before a new load is
     * observed.
     */
    private LiveData<Training> trainingLiveData;
    private LiveData<Questionnaires> questionnairesLiveData;

    /**
     * The training is stored in the arguments under "extra_training", the same key later used for
     * the feedback screen's extra.
     */
    public static BehaviorAssessmentFragment newInstance(Training training) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_training", training);
        BehaviorAssessmentFragment fragment = new BehaviorAssessmentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_behavior_assessment);
        // View models are set up before the list exists; LiveData observers owned by this fragment
        // only deliver once it is started, which comes after onActivityCreated has made the
        // adapter that setQuestionnaireData writes to.
        initViewmodel();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initQuestionnaireList();
    }

    private void initQuestionnaireList() {
        RecyclerView.LayoutManager layoutManager = new CenterLayoutManager(getActivity());
        rvBaList.setLayoutManager(layoutManager);
        behaviorAssessmentAdapter = new BehaviorAssessmentAdapter();
        behaviorAssessmentAdapter.setOnClickListener(this);
        rvBaList.setAdapter(behaviorAssessmentAdapter);
    }

    @Override
    public void initUi() {

    }

    private void initViewmodel() {
        questionnairesViewModel =
                ViewModelProviders.of(this).get(QuestionnairesViewModel.class);
        trainingViewModel =
                ViewModelProviders.of(this).get(TrainingViewModel.class);
        LocalDataViewModel localDataViewModel = ViewModelProviders.of(this).get(LocalDataViewModel.class);
        // Without a training in the arguments nothing is loaded and training stays null, so clicks
        // and onResume do nothing.
        if (localDataViewModel.hasTraining(getArguments())) {
            localDataViewModel.getLocalTraining(getArguments()).observe(this,
                    training -> this.setTraining(training));
        }
    }

    private void setTraining(Training training) {
        this.training = training;
        // Removing the old observers keeps a slower earlier load from overwriting the list for a
        // newer training.
        if (questionnairesLiveData != null) {
            questionnairesLiveData.removeObservers(this);
        }
        questionnairesLiveData = questionnairesViewModel.loadQuestionnaires(
                String.valueOf(this.training.getTrainingProgram().getId()),
                String.valueOf(this.training.getId()));
        questionnairesLiveData.observe(this, questionnaires -> setQuestionnaireData(questionnaires));
    }

    /**
     * Null means the load failed: the message is shown and the list keeps what it had.
     */
    private void setQuestionnaireData(Questionnaires questionnaires) {
        if (questionnaires == null) {
            Toast.makeText(getContext(), LorrabexApplication.getLocalizedString("error_something_went_wrong"), Toast.LENGTH_LONG).show();
            return;
        }
        this.mQuestionnaires = questionnaires;
        behaviorAssessmentAdapter.setData(this.mQuestionnaires);
    }

    /**
     * Finds the questionnaire by id and returns the iteration's index in it via indexOf, which is
     * -1 when the item is not in that list; 0 is returned when no questionnaire has the id.
     */
    private int getIterationItemPosition(int questionnairesId, IterationsItem item) {
        for (QuestionnairesItem questionnairesItem : mQuestionnaires.getQuestionnaires()) {
            if (questionnairesItem.getId() == questionnairesId) {
                return questionnairesItem.getIterations().indexOf(item);
            }
        }
        return 0;
    }

    @Override
    public void onItemClick(QuestionnaireWithIteration item) {
        if (training != null && item != null) {
            Intent intent = new Intent(getContext(), BehaviorAssessmentFeedbackActivity.class);
            intent.putExtra("extra_training", training);
            // The feedback screen receives the questionnaire id as a string, the iteration index
            // inside that questionnaire, and a flag marking the assessment as completed.
            intent.putExtra("extra_questionnaires_item", String.valueOf(item.getQuestionnairesItem().getId()));
            int questionsItemId = item.getQuestionnairesItem().getId();
            intent.putExtra("extra_position", getIterationItemPosition(questionsItemId, item.getIteration()));
            intent.putExtra("ba_completed", true);
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Nothing is reloaded until the first training has arrived, since its program and training
        // ids are needed to ask for it again.
        if (this.training != null) {
            if (trainingLiveData != null) {
                trainingLiveData.removeObservers(this);
            }
            trainingLiveData = trainingViewModel.loadTraining(new ProgramTrainingIds(
                    String.valueOf(this.training.getTrainingProgram().getId()),
                    this.training.getId()));
            trainingLiveData.observe(this, training -> setTraining(training));
        }
    }


}
