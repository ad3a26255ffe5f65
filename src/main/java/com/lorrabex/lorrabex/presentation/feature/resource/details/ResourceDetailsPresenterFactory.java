/*
 * Builds the resource details presenter from an arguments bundle and the view, wiring by hand an
 * attachment interactor over a repository over a data source factory over a file manager. Nothing
 * is cached, so each providePresenter call builds the whole chain again. provideFileManager runs
 * twice per call, which gives the data source factory and the presenter separate FileManager
 * instances that share the same "file_preferences" SharedPreferences file.
 */
package com.lorrabex.lorrabex.presentation.feature.resource.details;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.lorrabex.lorrabex.data.file.FileManager;
import com.lorrabex.lorrabex.data.file.IFileManager;
import com.lorrabex.lorrabex.data.repository.attachment.AttachmentDataSourceFactory;
import com.lorrabex.lorrabex.data.repository.attachment.AttachmentRepository;
import com.lorrabex.lorrabex.data.repository.attachment.IAttachmentDataSourceFactory;
import com.lorrabex.lorrabex.data.repository.attachment.IAttachmentRepository;
import com.lorrabex.lorrabex.data.repository.resource.model.Resource;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.PostInteractor;
import com.lorrabex.lorrabex.presentation.base.PresenterFactory;
import com.lorrabex.lorrabex.presentation.feature.attachment.AttachmentInteractor;
import com.lorrabex.lorrabex.presentation.feature.resource.details.contract.IResourceDetailsPresenter;
import com.lorrabex.lorrabex.presentation.feature.resource.details.contract.IResourceDetailsView;

public class ResourceDetailsPresenterFactory implements PresenterFactory<IResourceDetailsPresenter, IResourceDetailsView> {

    @Override
    public IResourceDetailsPresenter providePresenter(Bundle arguments, IResourceDetailsView view) {
        // Only the presence of the "extra_parcelable" key is checked, not its value.
        if (!hasResource(arguments))
            throw new IllegalArgumentException("Missing training id || resource cat id || resource id");

        return new ResourceDetailsPresenter(provideAttachmentInteractor(),
                provideFileManager(),
                view,
                getResource(arguments));
    }

    private PostInteractor<String> provideAttachmentInteractor() {
        // The interactor wraps its own repository chain, which is separate from the file manager
        // given to the presenter.
        return new AttachmentInteractor(provideAttachmentRepository());
    }

    private IAttachmentRepository provideAttachmentRepository() {
        return new AttachmentRepository(provideAttachmentDataFactory());
    }

    private IAttachmentDataSourceFactory provideAttachmentDataFactory() {
        return new AttachmentDataSourceFactory(provideFileManager());
    }

    private IFileManager provideFileManager() {
        return new FileManager(providePreferences());
    }

    private SharedPreferences providePreferences() {
        // Uses the application singleton instead of a caller's Context; MODE_PRIVATE keeps the
        // file readable only by this app.
        return LorrabexApplication.getInstance().getSharedPreferences("file_preferences", Context.MODE_PRIVATE);
    }

    private boolean hasResource(Bundle arguments) {
        return arguments.containsKey("extra_parcelable");
    }

    private Resource getResource(Bundle arguments) {
        return arguments.getParcelable("extra_parcelable");
    }
}
