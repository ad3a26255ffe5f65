/*
 * Fills the resource details screen from a Resource passed in at construction; this class sends no
 * request of its own and only hands the interactor to the attachment base and unsubscribes it on
 * destroy. initialize sets the title and then shows either the short codes taken from the
 * description or the description itself.
 */
package com.lorrabex.lorrabex.presentation.feature.resource.details;

import com.lorrabex.lorrabex.data.file.IFileManager;
import com.lorrabex.lorrabex.data.repository.resource.model.Resource;
import com.lorrabex.lorrabex.presentation.base.Interactor;
import com.lorrabex.lorrabex.presentation.base.PostInteractor;
import com.lorrabex.lorrabex.presentation.base.attachment.AttachmentPresenter;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.resourceShortcodes.ResourceShortCodeDataHandler;
import com.lorrabex.lorrabex.presentation.feature.resource.details.contract.IResourceDetailsPresenter;
import com.lorrabex.lorrabex.presentation.feature.resource.details.contract.IResourceDetailsView;

/**
 * Presenter that shows a resource's title and either its description or its short codes.
 */
class ResourceDetailsPresenter extends AttachmentPresenter implements IResourceDetailsPresenter {

    private Resource mResource;
    private IResourceDetailsView mView;
    private Interactor mInteractor;
    private ResourceShortCodeDataHandler mResourceShortCodeDataHandler;

    ResourceDetailsPresenter(PostInteractor<String> interactor,
                             IFileManager fileManager,
                             IResourceDetailsView view,
                             Resource resource) {
        // The resource's attachment goes to AttachmentPresenter, so resource must be non-null or
        // construction fails with a NullPointerException.
        super(interactor, fileManager, resource.getAttachment(), view);
        mView = view;
        mResource = resource;
        mInteractor = interactor;
        mResourceShortCodeDataHandler = new ResourceShortCodeDataHandler();
    }

    @Override
    public void initialize() {
        super.initialize();

        // A missing attachment only shows an error toast; the title and body are still filled in
        // below.
        if (getAttachment() == null) {
            mView.showMessage("Error fetching resource");
        }

        mView.setTitle(mResource.getTitle());

        // The description decides the body: if it holds short codes they replace it, otherwise it
        // is shown as HTML.
        if(mResourceShortCodeDataHandler.hasShortcodes(mResource.getDescription()))
            mView.setResourceShortCodes(Integer.valueOf(mResource.getTrainingId()),
                    mResourceShortCodeDataHandler.updateWithResourceShortCodes(mResource.getDescription()));
        else
            mView.setDescription(mResource.getDescription());
    }

    @Override
    public void onStart() {
    }

    /**
     * Unsubscribes the interactor that was given to the base presenter, which ties its work to the
     * screen's lifetime.
     */
    public void onDestroy() {
        mInteractor.unSubscribe();
    }
}
