/*
 * Fragment that lists the resource categories for one id, passed in its arguments under
 * "extra_string". initialize builds the adapter and the RecyclerView. onResume subscribes to the
 * ResourcesViewModel's LiveData for that id and, as each list arrives, updates progress, the
 * empty-state layout and the adapter's data. updateResources asks the view model to reload the
 * same id. A row tap opens ResourcesListActivity for that category. The view model is obtained in
 * onCreate, so the later calls rely on it existing by then.
 */
package com.lorrabex.lorrabex.presentation.feature.resource.category;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.data.repository.resource.categories.model.ResourcesCategory;
import com.lorrabex.lorrabex.data.viewmodels.ResourcesViewModel;
import com.lorrabex.lorrabex.presentation.base.BaseFragment;
import com.lorrabex.lorrabex.presentation.base.DataviewLoadingHandler;
import com.lorrabex.lorrabex.presentation.base.OnItemClickListener;
import com.lorrabex.lorrabex.presentation.feature.resource.category.contract.IResourcesCategoriesView;
import com.lorrabex.lorrabex.presentation.feature.resource.list.ResourcesListActivity;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;
import java.util.Objects;

public class ResourcesCategoriesFragment extends BaseFragment implements IResourcesCategoriesView, OnItemClickListener<ResourcesCategory> {

    @BindView(R.id.rvResourcesCategories_FRC)
    RecyclerView rvResourcesCategories;
    @BindView(R.id.pb_FRC)
    AVLoadingIndicatorView pbLoading;
    @BindView(R.id.rlNoContent_FRC)
    RelativeLayout rlNoContent;

    private ResourcesCategoriesAdapter mAdapter;
    /**
     * Set on a tap and cleared 500 ms later, so a double tap opens the list activity only once.
     */
    private boolean mItemClicked = false;
    private DataviewLoadingHandler dataViewLoadingHandler = new DataviewLoadingHandler();


    private ResourcesViewModel mResourcesViewModel;
    private LiveData<List<ResourcesCategory>> mObservedCategories;

    /**
     * Stores the id under the "extra_string" key, which onResume and updateResources read back.
     */
    public static ResourcesCategoriesFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("extra_string", id);

        ResourcesCategoriesFragment fragment = new ResourcesCategoriesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initLocalization() {
        super.initLocalization();
        // The adapter exists only after initialize. Redrawing re-runs bind, which fetches the
        // plural word and the localized number again.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_resources_categories);

        // The view model is scoped to this fragment, so it outlives configuration changes of the
        // fragment.
        mResourcesViewModel = ViewModelProviders.of(this).get(ResourcesViewModel.class);

    }


    @Override
    protected void initialize() {
        super.initialize();
        initList();
    }

    @Override
    public void showProgress() {
        dataViewLoadingHandler.startLoading(pbLoading);
    }

    @Override
    public void hideProgress() {
        dataViewLoadingHandler.stopLoading(pbLoading);
    }

    @Override
    public void showMessage(String message) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setResourcesCategories(List<ResourcesCategory> resourcesCategories) {
        mAdapter.setData(resourcesCategories);
    }

    @Override
    public void navigateToResourcesList(@NonNull ResourcesCategory category) {
        startActivity(ResourcesListActivity.getIntent(Objects.requireNonNull(getActivity()), category));
    }

    @Override
    public void showNoContent(boolean isVisible) {
        if (rlNoContent != null) {
            rlNoContent.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void updateResources() {
        // Reloads only when the view model exists and a non-null id was passed in; otherwise it
        // does nothing.
        if (mResourcesViewModel != null && getArguments() != null && getArguments().containsKey("extra_string") && getArguments().getString("extra_string") != null) {
            mResourcesViewModel.loadResourceCatogories(getArguments().getString("extra_string"));
        }
    }

    @Override
    public boolean isOnline() {
        return super.isOnline();
    }

    @Override
    public void onItemClick(ResourcesCategory item) {
        if (!mItemClicked) {
            mItemClicked = true;
            navigateToResourcesList(item);

            // new Handler() binds to the current thread's looper, here the main thread, so the
            // flag is reset on the UI thread after 500 ms.
            new Handler().postDelayed(() -> mItemClicked = false, 500);
        }
    }

    @Override
    public void onResume() {
        if (getArguments() != null && getArguments().containsKey("extra_string") && getArguments().getString("extra_string") != null) {

            showProgress();

        // Observers left from an earlier resume are removed first, so repeated resumes do not keep
        // adding observers to the old LiveData.
        if (mObservedCategories != null) {
            mObservedCategories.removeObservers(this);
        }
        mObservedCategories = mResourcesViewModel.getResourceCategories(getArguments().getString("extra_string"));
        mObservedCategories.observe(this, resourcesCategories -> {
            // A null emission is ignored and the spinner stays visible. An empty list shows the
            // no-content layout and leaves the adapter empty.
            if (resourcesCategories != null) {
                showNoContent(resourcesCategories.size() == 0);
                hideProgress();
                setResourcesCategories(resourcesCategories);
            }
        });
        }

        super.onResume();
    }

    private void initList() {
        // getActivity supplies the context that the adapter uses for the arrow's tint colour.
        mAdapter = new ResourcesCategoriesAdapter(this, getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvResourcesCategories.setLayoutManager(layoutManager);
        rvResourcesCategories.setAdapter(mAdapter);
    }
}
