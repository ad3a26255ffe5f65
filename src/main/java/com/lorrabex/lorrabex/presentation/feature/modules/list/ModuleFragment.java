/*
 * Shows the trainings of one program as a list inside its host activity. The program arrives in
 * the fragment arguments. On each resume the fragment drops its earlier LiveData observers and
 * then resolves the program, either directly or by id through ProgramViewModel. It fetches that
 * program's trainings through TrainingViewModel and binds them to a new ModuleAdapter. Tapping a
 * training starts HomeActivity for that training and program; an empty list or a missing list view
 * sends the host back.
 */
package com.lorrabex.lorrabex.presentation.feature.modules.list;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.data.repository.program.model.Program;
import com.lorrabex.lorrabex.data.repository.trainings.model.Training;
import com.lorrabex.lorrabex.data.viewmodels.LocalDataViewModel;
import com.lorrabex.lorrabex.data.viewmodels.ProgramViewModel;
import com.lorrabex.lorrabex.data.viewmodels.TrainingViewModel;
import com.lorrabex.lorrabex.presentation.base.BaseActivity;
import com.lorrabex.lorrabex.presentation.base.BaseFragment;
import com.lorrabex.lorrabex.presentation.base.DataviewLoadingHandler;
import com.lorrabex.lorrabex.presentation.base.OnItemClickListener;
import com.lorrabex.lorrabex.presentation.feature.home.HomeActivity;
import com.lorrabex.lorrabex.presentation.feature.modules.list.handlers.presenter.IModuleView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class ModuleFragment extends BaseFragment implements IModuleView, OnItemClickListener<Training> {

    @BindView(R.id.rvModule)
    RecyclerView rvModule;
    @BindView(R.id.pbModules_FML)
    AVLoadingIndicatorView pbModulesLoader;

    private Context context;
    private TrainingViewModel trainingViewModel;
    private Program program;
    private ProgramViewModel programViewModel;
    private LocalDataViewModel localDataViewModel;
    private DataviewLoadingHandler dataViewLoadingHandler = new DataviewLoadingHandler();
    /**
     * Holds the LiveData sources this fragment observes, collected through track so onResume can
     * remove their observers before registering new ones. Without this, each resume would add
     * another observer, and results would be delivered several times.
     */
    private final List<LiveData<?>> observedData = new ArrayList<>();

    private <T> LiveData<T> track(LiveData<T> data) {
        observedData.add(data);
        return data;
    }

    /**
     * Uses the same 'extra_program' key as ModuleActivity's program intent.
     */
    public static ModuleFragment newInstance(Program program) {
        Bundle args = new Bundle();
        args.putParcelable("extra_program", program);
        ModuleFragment fragment = new ModuleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set here in onCreate, before onCreateView runs; onCreateView gets its view
        // from the base class and then binds the fields.
        setContentView(R.layout.fragment_module_list);
        trainingViewModel = ViewModelProviders.of(this).get(TrainingViewModel.class);

        localDataViewModel = ViewModelProviders.of(this).get(LocalDataViewModel.class);
        programViewModel = ViewModelProviders.of(this).get(ProgramViewModel.class);

        context = super.getContext();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();

        Bundle bundle = getArguments();
        // The loader starts before the lookup and stops only in setItems, so it stays visible
        // until trainings arrive.
        showProgress();
        for (LiveData<?> data : observedData) {
            data.removeObservers(this);
        }
        observedData.clear();
        // Same order as in ModuleActivity: a full program first, otherwise an id that is fetched
        // through getProgram.
        if (localDataViewModel.hasProgram(bundle)) {
            track(localDataViewModel.getLocalProgram(bundle)).observe(this, this::setProgram);
        } else if (localDataViewModel.hasProgramId(bundle)) {
            track(localDataViewModel.getLocalProgramId(bundle)).observe(this, (String programId) -> {
                getProgram(programId);
            });
        }
    }

    @Override
    public void setItems(List<Training> trainings) {
        hideProgress();

        // An empty list asks the host to go back but does not return, so an empty adapter is still
        // attached before the activity reacts.
        if (trainings.size() == 0) {
            navigateToHome();
        }

        if (rvModule != null) {
            // A new adapter and layout manager are created on every delivery; the existing ones
            // are not updated.
            ModuleAdapter moduleAdapter = new ModuleAdapter(context);
            moduleAdapter.setData(trainings, program);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            rvModule.setLayoutManager(linearLayoutManager);
            moduleAdapter.setOnClickListener(this);
            rvModule.setAdapter(moduleAdapter);
        } else {
            navigateToHome();
        }
    }

    @Override
    public void navigateToHome() {
        // Uses the host's back handling, which for ModuleActivity either navigates up or finishes.
        // With no host attached, it does nothing.
        final Activity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    private void getTrainings(String programId) {
        track(trainingViewModel.getTrainings(programId)).observe(this, this::setItems);
    }

    public void setProgram(Program program) {
        this.program = program;
        // The numeric id is turned into a string for the training query. Each delivered program
        // registers one more trainings observer, which is tracked so the next resume removes it.
        getTrainings(String.valueOf(this.program.getId()));
    }

    private void getProgram(String programId) {
        track(programViewModel.getProgram(programId)).observe(this, this::setProgram);
    }

    @Override
    public boolean isOnline() {
        return super.isOnline();
    }

    @Override
    public void showProgress() {
        dataViewLoadingHandler.startLoading(pbModulesLoader);
    }

    @Override
    public void hideProgress() {
        dataViewLoadingHandler.stopLoading(pbModulesLoader);
    }

    @Override
    public void showMessage(String message) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onItemClick(Training item) {
        // Only a BaseActivity host starts HomeActivity, with request code 256, so the result goes
        // back to that activity.
        if (getContext() instanceof BaseActivity) {
            ((BaseActivity) getContext()).startActivityForResult(HomeActivity.getIntent(getContext(), item, program), 256);
        }
    }

    @Override
    public void openTraining(Training training, Program program) {

    }
}
