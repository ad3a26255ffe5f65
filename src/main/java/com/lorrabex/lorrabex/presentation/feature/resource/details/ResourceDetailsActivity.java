/*
 * Screen that shows one resource: the toolbar title, a branded header, either an HTML description
 * or a short-code layout, a progress bar and toast messages. The presenter built by
 * ResourceDetailsPresenterFactory drives it through the IResourceDetailsView callbacks, and this
 * class passes the layout and toolbar ids to its AttachmentActivity base. onCreate also gets an
 * activity-scoped LocalDataViewModel and logs a screen view for analytics.
 */
package com.lorrabex.lorrabex.presentation.feature.resource.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.ResourceShortCodeItem;
import com.lorrabex.lorrabex.data.repository.resource.model.Resource;
import com.lorrabex.lorrabex.data.viewmodels.LocalDataViewModel;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.AnalyticsHelper;
import com.lorrabex.lorrabex.presentation.base.attachment.AttachmentActivity;
import com.lorrabex.lorrabex.presentation.feature.resource.details.contract.IResourceDetailsPresenter;
import com.lorrabex.lorrabex.presentation.feature.resource.details.contract.IResourceDetailsView;
import com.lorrabex.lorrabex.presentation.util.StringUtil;
import com.lorrabex.lorrabex.presentation.widget.HtmlTextView;
import com.lorrabex.lorrabex.presentation.widget.ResourceShortCodeLayout;

import java.util.ArrayList;

public class ResourceDetailsActivity
        extends AttachmentActivity<ResourceDetailsPresenterFactory, IResourceDetailsPresenter>
        implements IResourceDetailsView {

    /**
     * These fields are filled by ResourceDetailsActivity_ViewBinding and set back to null by its
     * unbind, so they must not be used once the binding is cleared.
     */
    @BindView(R.id.rblHeader) View flHeader;
    @BindView(R.id.tvDescription_ARD) HtmlTextView tvDescription;
    @BindView(R.id.pbLoading_ARD) ProgressBar pbLoading;
    @BindView(R.id.vResourceShortCodes_ARD) ResourceShortCodeLayout vResourceShortCodes;
    private LocalDataViewModel localDataViewModel;

    /**
     * This intent carries no resource extra, and the presenter factory throws
     * IllegalArgumentException when its arguments lack the "extra_parcelable" key.
     */
    public static Intent getIntent(@NonNull Context context) {
        return new Intent(context, ResourceDetailsActivity.class);
    }

    public static Intent getIntent(@NonNull Context context, @NonNull Resource resource) {
        Intent intent = new Intent(context, ResourceDetailsActivity.class);
        // The key must match the one ResourceDetailsPresenterFactory checks and reads, or the
        // presenter cannot be built.
        intent.putExtra("extra_parcelable", resource);
        return intent;
    }

    @Override
    protected void initBranding() {
        super.initBranding();

        // Tints the header with the light primary branding colour after the base branding has run.
        flHeader.setBackgroundColor(ContextCompat.getColor(this, R.color.branding_primary_light));

        enableBackButton(true);
    }

    @Override public void onBackPressed() {
        // The default back behaviour runs only when handleBackPress returns true; otherwise the
        // back press is consumed here.
        if (handleBackPress()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this activity, so the same LocalDataViewModel instance survives configuration
        // changes.
        localDataViewModel = ViewModelProviders.of(this).get(LocalDataViewModel.class);
        setAnalytics();
    }

    /**
     * Logs a screen view named "Resource Content screen" each time the activity is created,
     * including after a recreation.
     */
    private void setAnalytics() {
        (new AnalyticsHelper(this, (LorrabexApplication) getApplication(), this)).LogScreenview("Resource Content screen");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initialize() {
        super.initialize();
    }

    @Override
    public void showProgress() {
        showProgress(true);
    }

    @Override
    public void hideProgress() {
        showProgress(false);
    }

    @Override
    public void showMessage(String message) {
        // Null or empty messages are dropped, so no blank toast appears.
        if (message != null && !message.isEmpty())
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setTitle(String title) {
        getTitleText().setText(title);
    }

    @Override
    public void setDescription(String description) {
        // The text goes through StringUtil.decodeHtml before HtmlTextView renders it.
        tvDescription.setHtml(StringUtil.decodeHtml(description));
    }

    @Override
    public void setResourceShortCodes(int trainingId, ArrayList<ResourceShortCodeItem> shortcodes) {
        // Hides the description so the short codes take its place; the presenter calls either this
        // or setDescription in each initialize, never both.
        tvDescription.setVisibility(View.GONE);
        vResourceShortCodes.setVisibility(View.VISIBLE);
        vResourceShortCodes.setResourceShortcode(trainingId, shortcodes);
    }

    private void showProgress(boolean show) {
        // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
        pbLoading.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_resource_details;
    }

    @Override
    public int getToolbarId() {
        return R.id.toolbar_ARD;
    }
}
