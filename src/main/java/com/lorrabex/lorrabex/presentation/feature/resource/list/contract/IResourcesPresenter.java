/*
 * Declares the presenter contract for the resource list screen, adding one callback that receives
 * the tapped, non-null Resource.
 */
package com.lorrabex.lorrabex.presentation.feature.resource.list.contract;

import androidx.annotation.NonNull;

import com.lorrabex.lorrabex.data.repository.resource.model.Resource;
import com.lorrabex.lorrabex.presentation.base.BasePresenter;

public interface IResourcesPresenter extends BasePresenter {
  void performOnListItemClickAction(@NonNull final Resource resource);
}
