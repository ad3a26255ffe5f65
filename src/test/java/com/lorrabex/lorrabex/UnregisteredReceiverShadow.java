package com.lorrabex.lorrabex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowBroadcastReceiver;

import java.util.concurrent.atomic.AtomicBoolean;

import static org.robolectric.Shadows.shadowOf;

/**
 * A broadcast queued for a receiver that is unregistered before it runs is dropped, as Android
 * drops it; Robolectric would still deliver it, for example to a fragment that has stopped and
 * let go of its views.
 */
@Implements(BroadcastReceiver.class)
public class UnregisteredReceiverShadow extends ShadowBroadcastReceiver {
    @RealObject
    private BroadcastReceiver receiver;

    @Override
    public void onReceive(Context context, Intent intent, AtomicBoolean abort) {
        for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (w.broadcastReceiver == receiver) {
                super.onReceive(context, intent, abort);
                return;
            }
        }
    }
}
