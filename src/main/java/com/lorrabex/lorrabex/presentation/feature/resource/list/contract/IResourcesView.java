/*
 * Declares what the resource list view must do: show a title, a description and a list of Resource
 * items, and open a details screen for a chosen Resource.
 */
package com.lorrabex.lorrabex.presentation.feature.resource.list.contract;

import androidx.annotation.NonNull;

import com.lorrabex.lorrabex.data.repository.resource.model.Resource;
import com.lorrabex.lorrabex.presentation.base.BaseView;

import java.util.List;

public interface IResourcesView extends BaseView{

  void setTitle(final String title);

  void setDescription(final String description);

  void setResources(final List<Resource> mResources);

  void navigateToResourceDetailsScreen(@NonNull final Resource resource);
}
