/*
 * Hosts the module list for one program. The activity starts with either a program or a program id
 * in its extras. On the first resume it resolves the program through LocalDataViewModel, either
 * directly or by id through ProgramViewModel. Each delivered program goes to setProgram, which
 * records the program id in preferences, saves its branding color, sets up the toolbar and adds a
 * ModuleFragment for it. An offline banner is toggled 500 ms after each network change. Back
 * navigation either rebuilds the parent task, navigates up, or finishes, depending on the extras.
 */
package com.lorrabex.lorrabex.presentation.feature.modules.home;

import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.data.repository.program.model.Program;
import com.lorrabex.lorrabex.data.viewmodels.LocalDataViewModel;
import com.lorrabex.lorrabex.data.viewmodels.ProgramViewModel;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.AnalyticsHelper;
import com.lorrabex.lorrabex.presentation.base.BaseActivity;
import com.lorrabex.lorrabex.presentation.feature.modules.list.ModuleFragment;
import com.lorrabex.lorrabex.presentation.util.StringUtil;

public class ModuleActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {


    public static final int REQUEST_DETAILS = 358;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tvTitleHome_TCML)
    TextView tvTitleHomeTCML;
    @BindView(R.id.tvDescriptionHome_TCML)
    TextView tvDescriptionHomeTCML;
    Program program;
    @BindView(R.id.flPrograms_APL)
    FrameLayout flPrograms;
    LocalDataViewModel localDataViewModel;
    ProgramViewModel programViewModel;
    @BindView(R.id.vOffline_AML)
    View vOffline_AML;
    Handler mHandler;
    SharedPreferences sharedPreferences;
    /**
     * Never reset, so once one resume has registered observers, later resumes do not look the
     * program up again.
     */
    private boolean programObserved;

    /**
     * Passes the whole program as an extra; for this entry point 'update' is always true.
     */
    public static Intent getIntent(@NonNull Context context, @NonNull Program program) {
        Intent intent = new Intent(context, ModuleActivity.class);
        intent.putExtra("extra_program", program);
        intent.putExtra("update", true);
        return intent;
    }

    /**
     * The caller's flag is written under both 'update' and 'extra_update_navigation', so whichever
     * key is read from the extras gives the same value.
     */
    public static Intent getIntent(@NonNull Context context, @NonNull String programId, @NonNull Boolean updateNavigation) {
        Intent intent = new Intent(context, ModuleActivity.class);
        intent.putExtra("extra_program_id", programId);
        intent.putExtra("update", updateNavigation);
        intent.putExtra("extra_update_navigation", updateNavigation);
        return intent;
    }

    /**
     * Id-only variant; like the program variant, it sets 'update' to true.
     */
    public static Intent getIntent(@NonNull Context context, @NonNull String programId) {
        Intent intent = new Intent(context, ModuleActivity.class);
        intent.putExtra("extra_program_id", programId);
        intent.putExtra("update", true);
        return intent;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    /**
     * This runs on every resume, but the program is looked up and observers are registered only
     * once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Bundle extras = getIntent().getExtras();
        if (extras != null && !programObserved) {
            programObserved = true;
            localDataViewModel = ViewModelProviders.of(this).get(LocalDataViewModel.class);
            programViewModel = ViewModelProviders.of(this).get(ProgramViewModel.class);

            // When the view model finds a program in the extras, that program is used directly.
            // Otherwise an id is resolved first and then fetched through getProgram. If neither
            // check passes, nothing is observed.
            if (localDataViewModel.hasProgram(extras)) {
                localDataViewModel.getLocalProgram(extras).observe(this, this::setProgram);
            } else if (localDataViewModel.hasProgramId(extras)) {
                localDataViewModel.getLocalProgramId(extras).observe(this, (String programId) -> {
                    getProgram(programId);
                });
            }
        }
    }

    /**
     * Runs for every id the id LiveData emits, adding one more observer each time, so each id
     * delivered leads to a fetch and a setProgram call.
     */
    private void getProgram(String programId) {
        programViewModel.getProgram(programId).observe(this, this::setProgram);
    }

    @Override
    protected void initializeUi() {
        super.initializeUi();
    }

    @Override
    public void onNetworkChange(final boolean connected) {
        super.onNetworkChange(connected);
        // The banner update is posted 500 ms later on the handler created in onCreate. The null
        // check covers the view not being bound when the post runs.
        mHandler.postDelayed(() -> {
            if (vOffline_AML != null) {
                if (connected) {
                    vOffline_AML.setVisibility(View.GONE);
                } else {
                    hideKeyboard();
                    vOffline_AML.setVisibility(View.VISIBLE);
                }
            }
        }, 500);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        return false;
    }

    /**
     * Called from setProgram for every delivered program. The branding color is saved in the
     * 'color_preferences' file under a key of the same name. Any exception while reading it is
     * printed, and setup continues. A null program sends the user back through onBackPressed.
     */
    public void initUi() {
        if (this.program != null) {

            String PREFERENCES = "color_preferences";
            sharedPreferences = LorrabexApplication.getInstance().getSharedPreferences(PREFERENCES, 0);

            try {
                if (this.program.getBranding() != null) {
                    sharedPreferences.edit().putString(PREFERENCES, this.program.getBranding().getColor()).apply();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            initToolbarNavigation();
            initFragments();

        } else {
            onBackPressed();
        }
    }

    /**
     * Looks the toolbar up again instead of using the bound field. The title is the cached user's
     * company name, upper-cased and stripped of HTML; the description line shows the program
     * title.
     */
    private void initToolbarNavigation() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView tvTitle = toolbar.findViewById(R.id.tvTitleHome_TCML);
        String title = LorrabexApplication.getInstance().getCachedUser().getUser().getCompany().getName().toUpperCase();
        tvTitle.setText(StringUtil.stripHtml(title));
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.branding_primary_light));
        tvDescriptionHomeTCML.setText(this.program.getTitle());
        setSupportActionBar(toolbar);
        enableBackButton(true);
    }

    public void initFragments() {
        // This runs each time setProgram delivers a program.
        getFragmentNavigator().addFragmentWithContainer(ModuleFragment.newInstance(this.program), R.id.flPrograms_APL);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_module_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onNetworkChange posts to mHandler, so the handler has to exist by then; it is created
        // here.
        mHandler = new Handler();
        ButterKnife.bind(this);
        setAnalytics();

    }

    private void setAnalytics() {
        AnalyticsHelper analyticsHelper = new AnalyticsHelper(this, (LorrabexApplication) getApplication(), this);
        analyticsHelper.LogScreenview("Module List screen");

    }

    @Override
    public void onBackPressed() {
        final Intent upIntent;
        // If the parent has to be recreated in a new task, the parent stack is started with a
        // cleared task. Otherwise updateNavigation decides from the extras: true navigates up to
        // the parent, false only finishes this activity.
        upIntent = NavUtils.getParentActivityIntent(ModuleActivity.this);

        if (NavUtils.shouldUpRecreateTask(ModuleActivity.this, upIntent)) {
            upIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            TaskStackBuilder.create(ModuleActivity.this)
                    .addNextIntentWithParentStack(upIntent).startActivities();
        } else {
            if (super.updateNavigation(getIntent().getExtras())) {
                NavUtils.navigateUpTo(ModuleActivity.this, upIntent);
            } else {
                finish();
            }
        }
    }

    /**
     * Receives every program the observers deliver. The id is stored before the UI is built. A
     * null program is still passed on to initUi, which then navigates back.
     */
    public void setProgram(Program program) {
        this.program = program;
        saveFocusProgramId(this.program);
        initUi();
    }

    /**
     * Stores the program's integer id in 'navigation_preferences' under 'extra_program_id'; a null
     * program writes nothing.
     */
    public void saveFocusProgramId(Program program) {
        String PREFERENCES = "navigation_preferences";
        if (program != null) {
            SharedPreferences sharedPreferences = LorrabexApplication.getInstance().getSharedPreferences(PREFERENCES, 0);
            sharedPreferences.edit().putInt("extra_program_id", program.getId()).apply();
        }
    }

}
