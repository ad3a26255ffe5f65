/*
 * Support-screen view contract: setters for the FAQ, email and contact labels, plus calls to send
 * email, show a link, refresh and show an empty state.
 */
package com.lorrabex.lorrabex.presentation.feature.support.contract;

import com.lorrabex.lorrabex.presentation.base.BaseView;

public interface ISupportView extends BaseView {
    void setFaqName(String faq);

    void setEmailName(String emailName);

    void setContactName(String contactName);

    void sendEmail(String email);

    void showLink(String link);

    void refreshSupport();

    void showNoContent();
}
