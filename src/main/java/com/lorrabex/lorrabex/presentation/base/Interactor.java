/*
 * Runs a subclass-built Observable on a new thread and delivers its results on the Android main
 * thread. Selected HTTP errors are also routed to app-wide handlers.
 */
package com.lorrabex.lorrabex.presentation.base;

import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;

import java.net.HttpURLConnection;

import retrofit2.HttpException;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

/*
 * Base class for all use cases.
 * */
public abstract class Interactor {

	/**
	 * Starts empty, so unSubscribe is harmless before execute. Each execute replaces the stored
	 * subscription, so unSubscribe cancels only the latest run.
	 */
	private Subscription mGetSubscription = Subscriptions.empty();

	public void execute(Observer observer) {
		mGetSubscription = this.buildObserver()
				.subscribeOn(Schedulers.newThread())
				.onBackpressureBuffer()
				.observeOn(AndroidSchedulers.mainThread())
				.doOnError(e -> handleError(e))
				.subscribe(observer);
	}

	/**
	 * Runs before the observer's onError, which still receives the error. Status 412 starts the
	 * password-update flow, 418 the agreement flow, and 401 or 403 the unauthorised flow; other
	 * errors are left to the observer.
	 */
	protected void handleError(Object e) {
		if (e instanceof HttpException) {
			switch (((HttpException) e).code()) {
				case HttpURLConnection.HTTP_PRECON_FAILED:
					LorrabexApplication.getInstance().onPasswordUpdate();
					break;
				case 418:
					LorrabexApplication.getInstance().onAgreement();
					break;
				case HttpURLConnection.HTTP_UNAUTHORIZED:
					LorrabexApplication.getInstance().onUnauthorised();
					break;
				case HttpURLConnection.HTTP_FORBIDDEN:
					LorrabexApplication.getInstance().onUnauthorised();
					break;
			}
		}
	}

	public void unSubscribe() {
		if (!mGetSubscription.isUnsubscribed()) {
			mGetSubscription.unsubscribe();
		}
	}

	protected abstract Observable buildObserver();
}
