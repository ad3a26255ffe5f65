/*
 * Shows the user's open programs as a swipeable card pager, or a no-content panel with a register
 * button when there are none. Each onResume re-subscribes to the view model's open-programs data.
 * An emission is acted on only when the separate status value reports success; then either
 * showNoContent runs, or hideNoContent plus setItems. setItems rebuilds the adapter and page
 * transformer each time, mirrors the pager for right-to-left layouts, and restores a target
 * program from currentItemPosition or from a program id left in the navigation preferences.
 */
package com.lorrabex.lorrabex.presentation.feature.programs.list;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.analytics.Tracker;
import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.data.model.status.Status;
import com.lorrabex.lorrabex.data.repository.program.model.Program;
import com.lorrabex.lorrabex.data.viewmodels.ProgramViewModel;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.BaseFragment;
import com.lorrabex.lorrabex.presentation.base.DataviewLoadingHandler;
import com.lorrabex.lorrabex.presentation.feature.programs.home.HomeNavigation;
import com.lorrabex.lorrabex.presentation.feature.programs.list.contract.IProgramsView;
import com.lorrabex.lorrabex.presentation.feature.programs.page.CardPagerAdapter;
import com.lorrabex.lorrabex.presentation.feature.programs.page.ShadowTransformer;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

public class ProgramsListFragment extends BaseFragment implements IProgramsView {

    @BindView(R.id.vpPrograms_FPL)
    ViewPager vpPrograms;
    @BindView(R.id.pbPrograms_FPL)
    AVLoadingIndicatorView pbPrograms;
    @BindView(R.id.rlNoContent_FPL)
    View rlNoContent;
    @BindView(R.id.tvNothing)
    TextView tvNothing;
    @BindView(R.id.tvNothingRegistrationCode)
    TextView tvNothingRegistrationCode;
    @BindView(R.id.tvRegister_FPL)
    TextView tvRegister;

    private Tracker mTracker;
    /**
     * -1 means no position has been chosen yet; setItems refocuses only when it holds another
     * value.
     */
    private Integer currentItemPosition = -1;
    private ShadowTransformer transformer;
    private CardPagerAdapter mAdapter;
    /**
     * Last list handed to setItems; it stays null until then, and the position lookups search it.
     */
    private List<Program> items;
    private ProgramViewModel programViewModel;
    private DataviewLoadingHandler dataViewLoadingHandler;

    public static ProgramsListFragment newInstance(Bundle bundle) {
        ProgramsListFragment fragment = new ProgramsListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    public ProgramsListFragment() {
        // Created in the constructor so the loading handler exists before onCreate calls
        // showProgress.
        dataViewLoadingHandler = new DataviewLoadingHandler();
    }

    @Override
    protected void initLocalization() {
        super.initLocalization();

        // Undoes a leftover right-to-left mirror once the layout direction is no longer RTL: the
        // pager rotation and the adapter order are reset together, so they stay paired.
        if (mAdapter != null && vpPrograms != null && getBaseActivity().getLayoutDirection() != View.LAYOUT_DIRECTION_RTL && vpPrograms.getRotationY() != 0) {
            vpPrograms.setRotationY(0);
            mAdapter.normaize();
        }

        tvRegister.setText(LorrabexApplication.getLocalizedString("register_now"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_programs_list);
        programViewModel = ViewModelProviders.of(this).get(ProgramViewModel.class);
        // The spinner starts before any data arrives; only a successful status in the observer
        // hides it.
        showProgress();

    }

    @Override
    public void showProgress() {
        // The null checks let these calls run before the views are bound or after they are
        // cleared.
        if (pbPrograms != null)
            dataViewLoadingHandler.startLoading(pbPrograms);
    }

    @Override
    public void hideProgress() {
        if (pbPrograms != null)
            dataViewLoadingHandler.stopLoading(pbPrograms);
    }

    @Override
    public void showMessage(String message) {
        if (getActivity() != null)
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void initBranding() {
        super.initBranding();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setItems(List<Program> programs) {
        // Without a bound pager there is nothing to fill, and the list is not stored in that case.
        if (vpPrograms == null) {
            return;
        }

        mAdapter = new CardPagerAdapter(programs);
        items = programs;
        // Listeners from the previous transformer must be removed, or the old transformer keeps
        // reacting to page changes on the new adapter.
        if (transformer != null) {
            // The transformer is registered twice: by its constructor and by the call below.
            vpPrograms.removeOnPageChangeListener(transformer);
            vpPrograms.removeOnPageChangeListener(transformer);
        }
        transformer = new ShadowTransformer(vpPrograms, mAdapter);
        transformer.enableScaling(true);
        vpPrograms.setAdapter(mAdapter);
        vpPrograms.setPageTransformer(false, transformer);
        // Keeps up to three pages on each side of the current one attached.
        vpPrograms.setOffscreenPageLimit(3);
        vpPrograms.addOnPageChangeListener(transformer);

        // Mirroring is posted so it runs after the pager has taken the new adapter; the 180°
        // rotation and the adapter reversal are applied as a pair.
        if (getBaseActivity().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            vpPrograms.post(() -> {
                vpPrograms.setRotationY(180);
                mAdapter.reverse();
            });
        }

        // With no fragment arguments, the pager is filled but its visibility and focus are left
        // unchanged.
        if(getArguments() == null) {
            return;
        }

        vpPrograms.setVisibility(View.VISIBLE);

        if (currentItemPosition != -1) {
            focusOnProgram();
        }

        // A program id stored by another screen is consumed here. For example, id 42 found at
        // index 2 moves the pager to page 2, and the key is then reset to -1 so later calls ignore
        // it.
        if (getNavigationSharedPreferences().contains("extra_program_id")) {
            int id = getNavigationSharedPreferences().getInt("extra_program_id", -1);

            if (id != -1) {
                setCurrentItemPosition(id);
                getNavigationSharedPreferences().edit().putInt("extra_program_id", -1).apply();
            }
        }
    }

    @Override
    public void updateLayoutDirection() {
        if (vpPrograms != null) {
            // Rotation is posted, but the adapter branch below reads the rotation immediately,
            // before this reset runs, so a pager still mirrored from RTL gets its adapter
            // normalised.
            vpPrograms.post(() -> {
                if (getBaseActivity().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                    vpPrograms.setRotationY(180);
                } else if (vpPrograms.getRotationY() != 0) {
                    vpPrograms.setRotationY(0);
                }
            });
        }
        if (mAdapter != null) {
            if (getBaseActivity().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                mAdapter.reverse();
            } else if (vpPrograms != null && vpPrograms.getRotationY() != 0) {
                mAdapter.normaize();
            }
        }
    }

    /**
     * Falls back to 0, the first page, when the list is null or no program has the id.
     */
    private int getProgramPosition(int id, List<Program> pos) {
        if (pos != null) {
            for (Program program : pos) {
                if (program.getId() == id) {
                    return pos.indexOf(program);
                }
            }
        }

        return 0;
    }


    @Override
    public void focusOnProgram() {
        // Smooth-scrolls to the stored position; currentItemPosition is an Integer, which is why
        // it has a null check.
        if (items != null && currentItemPosition != null && vpPrograms != null) {
            vpPrograms.setCurrentItem(currentItemPosition, true);
            transformer.setIsFocus(true);
        }
    }

    @Override
    public void refreshPrograms() {
        programViewModel.loadPrograms();
    }

    @Override
    public void setCurrentItemPosition(int programId) {
        // Expects setItems to have run, because vpPrograms and transformer are used here without
        // null checks.
        currentItemPosition = getProgramPosition(programId, items);

        vpPrograms.setCurrentItem(currentItemPosition);
        transformer.setIsFocus(true);
    }

    @Override
    public void showNoContent(boolean hasCompletedPrograms) {
        if (rlNoContent != null) {
            rlNoContent.setVisibility(View.VISIBLE);

            tvNothing.setText(LorrabexApplication.getLocalizedString("nothing_here"));
            tvNothingRegistrationCode.setText(LorrabexApplication.getLocalizedString("you_have_code"));

            // Emptying the held list means a later id lookup falls back to position 0.
            if (items != null)
                items.clear();
        }

        if (vpPrograms != null) {

            vpPrograms.setVisibility(View.GONE);
        }
    }

    private void hideNoContent() {
        if (rlNoContent != null) {

            rlNoContent.setVisibility(View.GONE);
        }

        if (vpPrograms != null) {

            vpPrograms.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.cvRegister_FPL)
    void onRegisterClick() {
        // When the host does not implement HomeNavigation, the register button does nothing.
        if (getBaseActivity() instanceof HomeNavigation) {
            ((HomeNavigation) getBaseActivity()).navigateToNewProgram();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Observers are re-created on every resume; createObservers removes the old ones first.
        createObservers();
    }

    private SharedPreferences getNavigationSharedPreferences() {
        // Application-wide private preferences file, so a value written under this name elsewhere
        // in the app is visible here.
        return LorrabexApplication.getInstance().getSharedPreferences("navigation_preferences", Context.MODE_PRIVATE);
    }

    private void createObservers() {
        showProgress();
        // Removing this fragment's observers before adding one keeps repeated onResume calls from
        // stacking duplicate callbacks.
        programViewModel.getOpenPrograms().removeObservers(this);
        programViewModel.getOpenPrograms().observe(this, programs -> {
            // Status comes from a separate LiveData, read at emission time; if it is null or not a
            // success, the emission is ignored and the spinner stays visible.
            final Status status = programViewModel.getProgramStatus().getValue();
            if (status != null && status.getCurrentStatus().getSuccess()) {
                hideProgress();
                if (status.getSuccess().getEmpty()) {
                    showNoContent(status.getSuccess().getProgram().getCompletedItems() > 0);
                } else {
                    hideNoContent();
                    setItems(programs);
                }
            }
        });
    }
}
