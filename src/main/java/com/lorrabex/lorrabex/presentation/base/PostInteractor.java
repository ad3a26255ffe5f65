/*
 * Variant of Interactor whose Observable is built from the parameter passed to execute, with the
 * same threading and HTTP error handling.
 */
package com.lorrabex.lorrabex.presentation.base;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

/*
 * Base class for use cases that take a parameter.
 * */
public abstract class PostInteractor<T> extends Interactor {

	private Subscription mPostSubscription = Subscriptions.empty();

	public void execute(T param, Observer observer) {
		mPostSubscription = this.buildPostObservable(param).subscribeOn(Schedulers.newThread())
				.onBackpressureBuffer()
				.observeOn(AndroidSchedulers.mainThread())
				.doOnError(e -> handleError(e))
				.subscribe(observer);
	}

	/**
	 * Marked final so subclasses supply their work only through buildPostObservable.
	 */
	@Override
	protected final Observable buildObserver() {
		return null;
	}

	/**
	 * Cancels both the inherited subscription and the parameterised one.
	 */
	@Override
	public void unSubscribe() {
		super.unSubscribe();
		if (!mPostSubscription.isUnsubscribed()) {
			mPostSubscription.unsubscribe();
		}
	}

	protected abstract Observable buildPostObservable(T param);
}
