package com.lorrabex.lorrabex.presentation.feature.resource.details.contract;

import com.lorrabex.lorrabex.presentation.base.BasePresenter;
import com.lorrabex.lorrabex.presentation.base.IAttachmentPresenter;

/**
 * Presenter contract for the resource details screen; attachment handling comes from
 * IAttachmentPresenter.
 */
public interface IResourceDetailsPresenter extends BasePresenter, IAttachmentPresenter {
}
