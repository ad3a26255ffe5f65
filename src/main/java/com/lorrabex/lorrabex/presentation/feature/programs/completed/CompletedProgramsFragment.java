/*
 * Screen listing completed programs in reverse of the order the view model supplies; tapping one
 * opens its modules. onCreate sets the layout and gets a ProgramViewModel, and initUi attaches the
 * adapter. Each onResume shows the spinner and re-subscribes to the view model's
 * completed-programs LiveData. setItems hides the spinner, reverses a copy of the list and hands
 * it to the adapter. Taps return through onItemClick to navigateToDetails, which records the
 * program name on the base activity and starts ModuleActivity.
 */
package com.lorrabex.lorrabex.presentation.feature.programs.completed;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.data.repository.program.model.Program;
import com.lorrabex.lorrabex.data.viewmodels.ProgramViewModel;
import com.lorrabex.lorrabex.presentation.base.BaseFragment;
import com.lorrabex.lorrabex.presentation.base.OnItemClickListener;
import com.lorrabex.lorrabex.presentation.feature.modules.home.ModuleActivity;
import com.lorrabex.lorrabex.presentation.feature.programs.completed.contract.ICompletedProgramsView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CompletedProgramsFragment extends BaseFragment implements ICompletedProgramsView,
        OnItemClickListener<Program> {

    @BindView(R.id.rvPrograms_FCP)
    RecyclerView rvPrograms;
    @BindView(R.id.pb_FCP)
    protected AVLoadingIndicatorView progress;

    /**
     * Created in initUi and null before that, which initLocalization checks.
     */
    private CompletedProgramsAdapter mAdapter;

    public static CompletedProgramsFragment newInstance() {
        Bundle args = new Bundle();
        CompletedProgramsFragment fragment = new CompletedProgramsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private ProgramViewModel programViewModel;

    @Override
    protected void initLocalization() {
        super.initLocalization();

        if(mAdapter != null) {
            // Rebinding every row makes each holder's bind read the localized label again, so a
            // language change shows without reloading data.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_completed_programs);
        programViewModel = ViewModelProviders.of(this).get(ProgramViewModel.class);
    }

    @Override
    protected void initUi() {
        super.initUi();
        mAdapter = new CompletedProgramsAdapter(this, getActivity());
        final LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvPrograms.setLayoutManager(manager);
        rvPrograms.setAdapter(mAdapter);
    }

    @Override
    public void showProgress() {
        // progress is null once the views are unbound, so calls arriving after that do nothing.
        if (progress != null) {
            // Fades over 400 ms by changing alpha only; the indicator keeps its place in the
            // layout.
            progress.animate().setDuration(400L).alpha(1.f).start();
        }
    }

    @Override
    public void hideProgress() {
        if (progress != null) {
            progress.animate().setDuration(400L).alpha(0.f).start();
        }
    }

    @Override
    public void showMessage(String message) {
        // A toast needs a context, and a detached fragment has no activity.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setItems(List<Program> items) {
        hideProgress();
        // Reverses a copy: the view model hands the same list to every observer and on every resume.
        items = new ArrayList<>(items);
        Collections.reverse(items);
        // After the views are unbound the list is dropped without an error.
        if (rvPrograms != null) {
            rvPrograms.setVisibility(View.VISIBLE);
            mAdapter.setData(items);
        }
    }

    @Override
    public void navigateToDetails(Program program) {
        if (getActivity() == null) {
            return;
        }

        // The program name is recorded on the hosting activity before ModuleActivity starts.
        getBaseActivity().setProgramName(program.getTitle());

        getActivity().startActivity(ModuleActivity.getIntent(getActivity(), program));
    }

    @Override
    public void onItemClick(Program program) {
        navigateToDetails(program);
    }

    @Override
    public void onResume() {
        super.onResume();
        showProgress();
        LiveData<List<Program>> completedPrograms = programViewModel.getCompletedPrograms();
        // Removing earlier observers first stops each resume from adding another one, which would
        // call setItems several times for one change.
        completedPrograms.removeObservers(this);
        // LiveData delivers its current value to a new active observer, so the list refreshes on
        // every resume.
        completedPrograms.observe(this, this::setItems);
    }
}
