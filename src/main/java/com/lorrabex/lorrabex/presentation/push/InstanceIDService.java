/*
 * Reacts to Firebase instance-ID token refreshes by storing the new push token in the
 * application's header provider. When an auth token is present, it then sends the updated headers
 * to the server through a HeadersInteractor built on a new AuthRepository. Results are only
 * logged.
 */
package com.lorrabex.lorrabex.presentation.push;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.lorrabex.lorrabex.data.net.retrofit.ServiceProvider;
import com.lorrabex.lorrabex.data.repository.authorization.AuthRepository;
import com.lorrabex.lorrabex.data.repository.authorization.AuthorizationService;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;

import rx.Observer;

public class InstanceIDService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        FirebaseInstanceId.getInstance().getToken();
        String token = FirebaseInstanceId.getInstance().getToken();
        sendRegistrationToServer(token);
        Log.d("PushToken", "onTokenRefresh: token refreshed");
    }

    private void sendRegistrationToServer(String token) {
        // The token is stored before the auth check, so the provider keeps the latest push token
        // even when the auth token is empty.
        LorrabexApplication.getInstance().getHeaderProvider().setPusToken(token);

        // getAuthToken must not return null here, because equals is called on its result.
        if (LorrabexApplication.getInstance().getHeaderProvider().getAuthToken().equals("")) {
            return;
        }

        HeadersInteractor headersInteractor = new HeadersInteractor(
                new AuthRepository(new ServiceProvider().provideService(AuthorizationService.class), null));

        // Errors are logged without detail and are not retried.
        headersInteractor.execute(new Observer() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.d("PushToken", "onError: ");
            }

            @Override
            public void onNext(Object o) {
                Log.d("PushToken", "onNext: token updated");
            }
        });
    }
}
