/*
 * Loads the support options through the interactor and tells the view which of them to show.
 * initialize starts the load and shows progress; each result goes to SupportObserver, which hides
 * progress, stores the Support in mSupport and runs doOnNext. That method shows contact, email and
 * FAQ only when both the name and the link are non-null and non-empty, and calls showNoContent
 * when none of the three qualifies. The click handlers read links from mSupport, so they rely on a
 * load having delivered a result first.
 */
package com.lorrabex.lorrabex.presentation.feature.support;

import com.google.gson.Gson;
import com.lorrabex.lorrabex.data.repository.authorization.model.Support;
import com.lorrabex.lorrabex.data.repository.authorization.model.SupportItem;
import com.lorrabex.lorrabex.presentation.base.Interactor;
import com.lorrabex.lorrabex.presentation.feature.support.contract.ISupportPresenter;
import com.lorrabex.lorrabex.presentation.feature.support.contract.ISupportView;

import rx.Observer;

public class SupportPresenter implements ISupportPresenter {

    private Interactor mInteractor;
    private ISupportView mView;
    private Gson mGson;
    /**
     * Holds the latest loaded options; null until the first onNext, then replaced by each later
     * result.
     */
    private Support mSupport;

    public SupportPresenter(Interactor interactor,
                            ISupportView view) {
        this.mView = view;
        this.mInteractor = interactor;
        mGson = new Gson();
    }

    @Override
    public void initialize() {
        mInteractor.execute(new SupportObserver());
        mView.showProgress();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // Unsubscribing stops pending results from reaching the view; onStart does not restart the
        // load.
        mInteractor.unSubscribe();
    }

    @Override
    public void onEmailClick() {
        // sendEmail adds the mailto: prefix, so this link is used as the address part.
        mView.sendEmail(mSupport.getEmail().getLink());
    }

    @Override
    public void onFaqClick() {
        mView.showLink(mSupport.getFaq().getLink());
    }

    @Override
    public void onContactClick() {
        mView.showLink(mSupport.getContact().getLink());
    }

    @Override
    public void refreshSupport() {
        // A fresh observer is used for each load, and this path skips showProgress.
        mInteractor.execute(new SupportObserver());
    }

    private class SupportObserver implements Observer<Support> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            // On error, the presenter hides the spinner and, if nothing has loaded yet, shows the
            // no-content state. Otherwise rows, title and mSupport keep their previous state.
            mView.hideProgress();
            // A failed refresh after a successful load leaves the earlier options on screen.
            if (mSupport == null) {
                mView.showNoContent();
            }
        }

        @Override
        public void onNext(Support support) {
            mView.hideProgress();
            // It is stored before doOnNext, because that method reads everything from mSupport.
            mSupport = support;
            doOnNext();
        }
    }

    private void doOnNext(){
        SupportItem contact = mSupport.getContact();
        boolean contactHidden = false;
        // For example, a contact named "Chat" with an empty link counts as hidden, so
        // setContactName is never called for it.
        if (contact == null || mSupport.getContact().getName() == null || mSupport.getContact().getName().isEmpty() ||
                mSupport.getContact().getLink() == null || mSupport.getContact().getLink().isEmpty()) {
            contactHidden = true;
        } else {
            mView.setContactName(mSupport.getContact().getName());
        }

        boolean emailHidden = false;
        if (mSupport.getEmail() == null || mSupport.getEmail().getName() == null || mSupport.getEmail().getName().isEmpty() ||
                mSupport.getEmail().getLink() == null || mSupport.getEmail().getLink().isEmpty()) {
            emailHidden = true;
        } else {
            mView.setEmailName(mSupport.getEmail().getName());
        }

        boolean faqHidden = false;
        if (mSupport.getFaq() == null || mSupport.getFaq().getName() == null || mSupport.getFaq().getName().isEmpty() ||
                mSupport.getFaq().getLink() == null || mSupport.getFaq().getLink().isEmpty()) {
            faqHidden = true;
        } else {
            mView.setFaqName(mSupport.getFaq().getName());
        }
        // The no-content text appears only when all three fail; for example, a valid email alone
        // leaves the title as it was.
        if(contactHidden && emailHidden && faqHidden){
            mView.showNoContent();
        }
    }
}
