/*
 * Turns each incoming Firebase data message into one system notification that shows the app name
 * and the message text and opens ProgramsHomeActivity when tapped. onMessageReceived takes the
 * text from the data payload and passes it to sendNotification. On Android O and later,
 * sendNotification first registers three notification channels and builds against the new-lorrabex
 * channel. It then attaches the tap intent and posts under a fixed ID. The channel ids, names and
 * descriptions are public constants at the end of the class.
 */
package com.lorrabex.lorrabex.presentation.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.presentation.feature.programs.home.ProgramsHomeActivity;
import com.lorrabex.lorrabex.presentation.util.FlavorUtil;

import java.util.ArrayList;
import java.util.List;

public class MessagingService extends FirebaseMessagingService {

    /**
     * Every notification is posted with this same ID, so a new push replaces the one already shown
     * instead of stacking beside it.
     */
    public static final int NOTIFICATION_ID = 1;

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);

        // This is null when the data payload has no "message" key, and the notification is then
        // built with no body text.
        String messageBody = message.getData().get("message");
        sendNotification(messageBody);
    }

    private void sendNotification(final String messageBody) {
        // Masking to the low 28 bits keeps the cast int non-negative. It also gives each
        // notification its own request code, so its PendingIntent is not shared with an earlier
        // one.
        final int uniqueIntId = (int) (System.currentTimeMillis() & 0xfffffff);
        final String appName = getPackageManager().getApplicationLabel(getApplicationInfo()).toString();
        final NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        final NotificationCompat.Builder builder;
        // From Android O a notification must name a channel, so the channels are registered before
        // the channel-bound builder is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannels(notificationManager);
            builder = sendNewLorrabexNotification();
        } else {
            builder = new NotificationCompat.Builder(getApplicationContext());
        }

        final Intent intentMy = new Intent(this, ProgramsHomeActivity.class);
        intentMy.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent defIntent = PendingIntent.getActivity(this, 0, intentMy, PendingIntent.FLAG_ONE_SHOT);

        // On clicking notification, open the programs home screen
        PendingIntent pendingIntent = PendingIntent.getActivity(this,
                uniqueIntId /* Request code */, intentMy,
                PendingIntent.FLAG_UPDATE_CURRENT);

        builder
                .setSmallIcon(FlavorUtil.isMhg() ? R.drawable.ic_mhg_logo_icon : R.drawable.ic_launcher_mm)
                .setContentTitle(appName)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody))
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setContentIntent(defIntent);

        // This later setContentIntent call wins, so a tap fires pendingIntent with the
        // per-notification request code.
        builder.setContentIntent(pendingIntent);
        final Notification notification = builder.build();
        // getSystemService can return null, so posting is skipped rather than throwing.
        if (notificationManager != null) {
            notificationManager.notify(NOTIFICATION_ID, notification);
        }
    }

    /**
     * Build notification for a new lorrabex
     */
    private NotificationCompat.Builder sendNewLorrabexNotification() {
        // The channel id must match one registered in createNotificationChannels, or the
        // notification is not shown on Android O and later.
        return new NotificationCompat.Builder(getApplicationContext(), NOTIFICATION_CHANNEL_NEW_LORRABEX_ID);
    }

    /**
     * All three channels are registered on every push, though this service only posts to the
     * new-lorrabex one.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createNotificationChannels(NotificationManager notificationManager) {
        final List<NotificationChannel> channelList = new ArrayList<>();
        // new lorrabex
        channelList.add(getNotificationChannel(NOTIFICATION_CHANNEL_NEW_LORRABEX_ID, NOTIFICATION_CHANNEL_NEW_LORRABEX_NAME,
                NOTIFICATION_CHANNEL_NEW_LORRABEX_DESCRIPTION));
        // lorrabex reminder
        channelList.add(getNotificationChannel(NOTIFICATION_CHANNEL_REMINDER_LORRABEX_ID, NOTIFICATION_CHANNEL_REMINDER_LORRABEX_NAME,
                NOTIFICATION_CHANNEL_REMINDER_LORRABEX_DESCRIPTION));
        // updates
        channelList.add(getNotificationChannel(NOTIFICATION_CHANNEL_UPDATES_LORRABEX_ID, NOTIFICATION_CHANNEL_UPDATES_LORRABEX_NAME,
                NOTIFICATION_CHANNEL_UPDATES_LORRABEX_DESCRIPTION));

        // Re-creating a channel that already exists only updates its name and description, so
        // repeating this on every push does not reset importance or other settings the user
        // changed.
        if (null != notificationManager) {
            notificationManager.createNotificationChannels(channelList);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private NotificationChannel getNotificationChannel(final String channelId,
                                                       final String channelName,
                                                       final String description) {
        // IMPORTANCE_LOW posts without sound. The green light only shows on devices that have a
        // notification LED.
        final NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
        notificationChannel.setDescription(description);
        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(Color.GREEN);

        return notificationChannel;
    }

    // new lorrabex
    public static final String NOTIFICATION_CHANNEL_NEW_LORRABEX_NAME = "New Mindmarkers";
    public static final String NOTIFICATION_CHANNEL_NEW_LORRABEX_DESCRIPTION = "Informs you when a new Lorrabex has arrived.";
    /**
     * Channel ids identify the user's per-channel settings, so changing one creates a separate
     * channel instead of renaming the old one.
     */
    public static final String NOTIFICATION_CHANNEL_NEW_LORRABEX_ID = "lorrabex_new";
    // lorrabex reminder
    public static final String NOTIFICATION_CHANNEL_REMINDER_LORRABEX_NAME = "Reminders";
    public static final String NOTIFICATION_CHANNEL_REMINDER_LORRABEX_DESCRIPTION = "Let's you know that you have incomplete Mindmarkers that need your attention.";
    public static final String NOTIFICATION_CHANNEL_REMINDER_LORRABEX_ID = "lorrabex_reminders";
    // updates
    public static final String NOTIFICATION_CHANNEL_UPDATES_LORRABEX_NAME = "General updates";
    public static final String NOTIFICATION_CHANNEL_UPDATES_LORRABEX_DESCRIPTION = "General messages that are not directly related to a Lorrabex and/or training program.";
    public static final String NOTIFICATION_CHANNEL_UPDATES_LORRABEX_ID = "updates";
}
