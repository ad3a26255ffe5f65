/*
 * Shows one resource category as a title, a description and a vertical list of its resources, and
 * sends list taps through the presenter, which answers by asking this screen to open the details
 * screen. The category is packed into the launching intent by getIntent and read back by
 * ResourcesPresenterFactory. HTML is stripped from the title and description before display.
 * Shortcodes are also removed from the description when it contains any. Progress callbacks do
 * nothing, and messages appear as short toasts.
 */
package com.lorrabex.lorrabex.presentation.feature.resource.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.data.repository.resource.categories.model.ResourcesCategory;
import com.lorrabex.lorrabex.data.repository.resource.model.Resource;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.AnalyticsHelper;
import com.lorrabex.lorrabex.presentation.base.BaseActivity;
import com.lorrabex.lorrabex.presentation.base.OnItemClickListener;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.resourceShortcodes.ResourceShortCodeDataHandler;
import com.lorrabex.lorrabex.presentation.feature.resource.details.ResourceDetailsActivity;
import com.lorrabex.lorrabex.presentation.feature.resource.list.contract.IResourcesPresenter;
import com.lorrabex.lorrabex.presentation.feature.resource.list.contract.IResourcesView;
import com.lorrabex.lorrabex.presentation.util.StringUtil;

import java.util.List;

/**
 * Lists the resources of one category; a tap opens the resource.
 */
public class ResourcesListActivity extends BaseActivity<ResourcesPresenterFactory, IResourcesPresenter>
        implements IResourcesView, OnItemClickListener<Resource> {

    /**
     * These fields are package-private, not private, so that ResourcesListActivity_ViewBinding in
     * the same package can assign them directly.
     */
    @BindView(R.id.tvTitle_ARL)
    TextView tvTitle;
    @BindView(R.id.tvDescription_ARL)
    TextView tvDescription;
    @BindView(R.id.rvResources_ARL)
    RecyclerView rvResources;

    /**
     * This is created in initialize and filled by setResources, so setResources would hit a null
     * adapter if it ran before initialize.
     */
    private ResourcesAdapter mAdapter;

    /**
     * The category travels as a Parcelable under "extra_parcelable".
     */
    public static Intent getIntent(@NonNull Context context, @NonNull ResourcesCategory category) {
        Intent intent = new Intent(context, ResourcesListActivity.class);
        // ResourcesPresenterFactory checks for this same key and throws IllegalArgumentException
        // when it is absent, so the two strings must stay equal.
        intent.putExtra("extra_parcelable", category);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs on every onCreate, so a recreated activity logs the screen view again.
        new AnalyticsHelper(this, (LorrabexApplication) getApplication(), this).LogScreenview("Resources List screen");
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_resources_list;
    }

    @Override
    protected void initialize() {
        // The adapter must exist before the presenter hands over the resources.
        mAdapter = new ResourcesAdapter(this, this);
        // LinearLayoutManager defaults to vertical, so the resources are stacked one per row.
        rvResources.setLayoutManager(new LinearLayoutManager(this));
        rvResources.setAdapter(mAdapter);
        super.initialize();
    }

    @OnClick(R.id.ivBack_ARL)
    void onBackClick() {
        onBackPressed();
    }

    @Override
    public void setTitle(String title) {
        tvTitle.setText(StringUtil.stripHtml(title));
    }

    @Override
    public void setDescription(String description) {
        ResourceShortCodeDataHandler handler = new ResourceShortCodeDataHandler();
        String text = StringUtil.stripHtml(description);
        // The shortcode check looks at the raw description, but removal is applied to the
        // HTML-stripped text. Without shortcodes, the stripped text is shown as is.
        tvDescription.setText(handler.hasShortcodes(description) ? handler.shortcodeRemover(text) : text);
    }

    @Override
    public void setResources(List<Resource> resources) {
        mAdapter.setData(resources);
    }

    @Override
    public void navigateToResourceDetailsScreen(@NonNull Resource resource) {
        startActivity(ResourceDetailsActivity.getIntent(this, resource));
    }

    @Override
    public void onItemClick(Resource item) {
        // The tap does not navigate here. The presenter decides, and for now it calls back into
        // navigateToResourceDetailsScreen with the same resource.
        getPresenter().performOnListItemClickAction(item);
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showMessage(String message) {
        // A short toast, so repeated messages queue up one after another.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
