/*
 * Builds the media-style notification for a playback service and makes sure its channel exists.
 * The constructor prepares play and pause actions whose pending intents deliver media button
 * events through MediaButtonReceiver. It then reuses the channel if one is registered, or creates
 * a low-importance one. buildNotification fills a builder from the displayable's title and text
 * and adds the pause or play action depending on p_2.t(playbackState). It ties the media style to
 * the session token and sets the launcher activity as the content action when the app has one.
 */
package com.garlano.ituner.media.service2.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.support.v4.media.d;
import android.support.v4.media.session.MediaSessionCompat$Token;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.core.app.O;
import androidx.core.app.x;
import androidx.media.app.c;
import androidx.media.session.MediaButtonReceiver;

import com.tordato.radios.ve.R;
import com.garlano.ituner.media.service2.session.mapping.MediaServiceDisplayPlayable;
import com.facebook.appevents.p_2;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.collections.m;

public final class NotificationHelper {
    public static final String channelId;
    public static final int contentRequestCode;
    public static final int smallIcon;
    public final Service service;
    public final MediaSessionCompat$Token sessionToken;
    public final NotificationManager notificationManager;
    public final x playAction;
    public final x pauseAction;

    public NotificationHelper(Service service, MediaSessionCompat$Token sessionToken) {
        this.service = service;
        this.sessionToken = sessionToken;
        this.notificationManager = (NotificationManager) service.getSystemService("notification");
        // 4L and 2L are the PlaybackStateCompat play and pause action flags, so tapping these
        // buttons sends those media button events.
        this.playAction = new x(R.drawable.png_notification_play_button, service.getString(R.string.content_description_player_play), MediaButtonReceiver.buildMediaButtonPendingIntent(service, 4L));
        this.pauseAction = new x(R.drawable.png_notification_pause_button, service.getString(R.string.content_description_player_pause), MediaButtonReceiver.buildMediaButtonPendingIntent(service, 2L));
        // The settings below apply only when the channel is first created; an existing channel is
        // returned as is.
        if (this.notificationManager.getNotificationChannel(channelId) != null) {
            timber.log.d.a.a("createChannel: Existing channel reused");
            return;
        }
        // Importance 2 is NotificationManager.IMPORTANCE_LOW.
        NotificationChannel notificationChannel = new NotificationChannel(channelId, "MediaSession", 2);
        notificationChannel.setDescription("MediaSession and MediaPlayer");
        notificationChannel.enableLights(true);
        // -65536 is 0xFFFF0000, opaque red in ARGB.
        notificationChannel.setLightColor(-65536);
        notificationChannel.enableVibration(true);
        // The pattern alternates wait and vibrate durations in milliseconds, starting with a wait.
        notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
        this.notificationManager.createNotificationChannel(notificationChannel);
        timber.log.d.a.a("createChannel: New channel created");
    }

    static {
        // Package.toString() returns the word "package" followed by the name, and that whole text
        // feeds the channel id. Changing this derivation changes the id, and a new channel is then
        // created next to the old one.
        String packageName = NotificationHelper.class.getPackage().toString();
        channelId = d.j(packageName, ".channel");
        smallIcon = R.mipmap.ic_launcher;
        // A fixed request code keeps the content intent's PendingIntent stable across rebuilds.
        contentRequestCode = 501;
    }

    public final Notification buildNotification(PlaybackStateCompat playbackState, MediaServiceDisplayPlayable serviceDisplayable) {
        O builder = new O(this.service, channelId);
        builder.e = O.b(serviceDisplayable.title);
        builder.f = O.b(serviceDisplayable.text);
        // The launcher mipmap is decoded again on every build.
        builder.e(BitmapFactory.decodeResource(this.service.getResources(), smallIcon));
        // Dismissing the notification sends action 1L, the PlaybackStateCompat stop flag.
        PendingIntent deleteIntent = MediaButtonReceiver.buildMediaButtonPendingIntent(this.service, 1L);
        Notification notification = builder.z;
        notification.deleteIntent = deleteIntent;
        builder.u = 1;
        ArrayList arrayList = new ArrayList(3);
        x action = p_2.t(playbackState) ? this.pauseAction : this.playAction;
        if (action != null) {
            builder.b.add(action);
        }
        // The list is empty here, so it receives its own size, 0, and holds [0], the index of the
        // single action added above.
        arrayList.add(Integer.valueOf(arrayList.size()));
        int[] compactActions = m.z0(arrayList);
        c style = new c();
        style.f = this.sessionToken;
        style.d = Arrays.copyOf(compactActions, compactActions.length);
        MediaButtonReceiver.buildMediaButtonPendingIntent(this.service, 1L);
        builder.f(style);
        notification.icon = R.drawable.png_notification_small_icon;
        PackageManager packageManager = this.service.getPackageManager();
        Service service = this.service;
        Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage(this.service.getPackageName());
        // 536870912 is FLAG_ACTIVITY_SINGLE_TOP, and 335544320 combines FLAG_UPDATE_CURRENT with
        // FLAG_IMMUTABLE. With no launcher intent, the content intent stays unset.
        PendingIntent activity = launchIntentForPackage == null ? null : PendingIntent.getActivity(service, contentRequestCode, launchIntentForPackage.setFlags(536870912), 335544320);
        if (activity != null) {
            builder.g = activity;
        }
        return builder.a();
    }
}
