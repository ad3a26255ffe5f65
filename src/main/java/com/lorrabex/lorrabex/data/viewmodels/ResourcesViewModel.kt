/*
 * Loads the resource categories of one training through the resource interactor and exposes them
 * as a single LiveData. getResourceCategories starts a fresh load on every call and returns the
 * same holder, which changes whenever a non-null result arrives.
 */
package com.lorrabex.lorrabex.data.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.crashlytics.android.Crashlytics
import com.lorrabex.lorrabex.data.handlers.ResourceHandler
import com.lorrabex.lorrabex.data.model.Items
import com.lorrabex.lorrabex.data.repository.resource.categories.model.ResourcesCategory

import io.fabric.sdk.android.Fabric

import rx.Observer

class ResourcesViewModel : ViewModel() {

    private var resourcesCategories = MutableLiveData<List<ResourcesCategory>>()
    private val resourceHandler = ResourceHandler()

    fun getResourceCategories(trainingId: String): LiveData<List<ResourcesCategory>> {
        loadResourceCatogories(trainingId)
        return resourcesCategories
    }

    fun loadResourceCatogories(trainingId: String) {
        resourceHandler.provideInteractor().execute(trainingId, object : Observer<Items<ResourcesCategory>> {
            // Failures are only logged, and only when Fabric is initialised; the last posted
            // categories stay.
            override fun onError(e: Throwable?) {
                if (Fabric.isInitialized())
                    Crashlytics.logException(e)
            }

            override fun onNext(resourceCategoryItems: Items<ResourcesCategory>?) {
                // A null delivery is skipped rather than clearing the list.
                if (resourceCategoryItems != null) {
                    var list = resourceCategoryItems.items
                    // Tag every resource with the training it was loaded for
                    for (category in list) {
                        for (resource in category.resources) {
                            // Resources are changed in place before the list is posted.
                            resource.trainingId = trainingId
                        }
                    }
                    resourcesCategories.postValue(list)
                }
            }

            override fun onCompleted() {
            }

        })
    }


}
