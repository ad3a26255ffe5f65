/*
 * Presenter that loads the resource categories for one id through the injected interactor and
 * passes the outcome to the view. initialize and updateResources both show progress and start the
 * same request. The inner observer stamps each resource with the id, reports whether the list is
 * empty, hands the list over, and hides progress when the stream completes or fails. onStop
 * unsubscribes, and row taps are debounced for 500 ms before the view is asked to navigate.
 */
package com.lorrabex.lorrabex.presentation.feature.resource.category;

import android.os.Handler;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.lorrabex.lorrabex.data.model.Items;
import com.lorrabex.lorrabex.data.repository.resource.categories.model.ResourcesCategory;
import com.lorrabex.lorrabex.data.repository.resource.model.Resource;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.PostInteractor;
import com.lorrabex.lorrabex.presentation.feature.resource.category.contract.IResourcesCategoriesPresenter;
import com.lorrabex.lorrabex.presentation.feature.resource.category.contract.IResourcesCategoriesView;

import java.net.SocketTimeoutException;

import rx.Observer;

/**
 * API for observing our currently available {@link Resource}s categories.
 */
public class ResourcesCategoriesPresenter implements IResourcesCategoriesPresenter {

    private IResourcesCategoriesView mView;
    private PostInteractor<String> mInteractor;
    private Gson mGson;
    private Handler mHandler;
    private String mId;
    private boolean mItemClicked;

    public ResourcesCategoriesPresenter(IResourcesCategoriesView view, String id, PostInteractor<String> interactor) {
        mView = view;
        mGson = new Gson();
        // The Handler is bound to the looper of the constructing thread, so the debounce reset
        // posted from it runs on that thread.
        mHandler = new Handler();
        mInteractor = interactor;
        mId = id;
    }

    @Override
    public void initialize() {
        mView.showProgress();
        mInteractor.execute(mId, new ResourcesCategoriesObservable());
    }

    @Override
    public void updateResources() {
        mView.showProgress();
        mInteractor.execute(mId, new ResourcesCategoriesObservable());
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
        mInteractor.unSubscribe();
    }

    @Override
    public void performOnListItemClickAction(@NonNull ResourcesCategory item) {
        if (!mItemClicked) {
            mItemClicked = true;
            mView.navigateToResourcesList(item);
            mHandler.postDelayed(() -> mItemClicked = false, 500);
        }
    }

    private class ResourcesCategoriesObservable implements Observer<Items<ResourcesCategory>> {

        @Override
        public void onCompleted() {
            mView.hideProgress();
        }

        @Override
        public void onError(Throwable e) {
            mView.hideProgress();
            // Every error shows a generic message except a socket timeout while offline, which
            // stays silent. For example, a timeout while isOnline returns true still shows the
            // message.
            if (!(e instanceof SocketTimeoutException) || (e instanceof SocketTimeoutException && mView.isOnline())) {
                mView.showMessage(LorrabexApplication.getLocalizedString("error_something_went_wrong"));
            }
        }

        @Override
        public void onNext(Items<ResourcesCategory> items) {

            // Each resource receives mId as its training id before the view gets the list.
            for (ResourcesCategory category : items.getItems()) {
                for (Resource resource : category.getResources()) {
                    resource.setTrainingId(mId);
                }
            }
            mView.showNoContent(items.getItems().isEmpty());
            mView.setResourcesCategories(items.getItems());
        }
    }
}
