package com.lorrabex.lorrabex.presentation.feature.resource.details.contract;

import com.lorrabex.lorrabex.data.repository.lorrabex.model.ResourceShortCodeItem;
import com.lorrabex.lorrabex.presentation.base.BaseView;
import com.lorrabex.lorrabex.presentation.base.HasAttachment;

import java.util.ArrayList;

/**
 * View contract for the resource details screen; attachment display comes from HasAttachment.
 */
public interface IResourceDetailsView extends BaseView, HasAttachment {

    void setTitle(String title);

    void setDescription(String description);

    void setResourceShortCodes(int trainingId, ArrayList<ResourceShortCodeItem> shortcodes);
}
