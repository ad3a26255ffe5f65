package com.lorrabex.lorrabex.presentation.application;

import android.provider.Settings;

import com.lorrabex.lorrabex.data.net.retrofit.HttpClientWrapper;
import com.lorrabex.lorrabex.data.net.retrofit.LorrabexRetrofitWrapper;

import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Robolectric uses this in place of LorrabexApplication (its "Test" prefix). A device has an
 * ANDROID_ID, which Robolectric leaves unset and the app sends as X-DeviceID; and each test starts
 * like a new process, without the HTTP singletons (and their headers) of the test before.
 */
public class TestLorrabexApplication extends LorrabexApplication {

    @Override
    public void onCreate() {
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric-device");
        try {
            for (Class<?> singleton : new Class<?>[]{HttpClientWrapper.class, LorrabexRetrofitWrapper.class}) {
                java.lang.reflect.Field instance = singleton.getDeclaredField("sInstance");
                instance.setAccessible(true);
                instance.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Robolectric's MediaPlayer decodes nothing: every source it is given plays as a 10 s clip.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        super.onCreate();
    }
}
