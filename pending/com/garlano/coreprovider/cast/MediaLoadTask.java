/*
 * Runnable with three behaviours picked by kind. Kind 0 comes from the five-argument constructor
 * and loads a DataSourceInfo stream on a CastSession. It stops any current media, builds live
 * music-track metadata and load options, registers the manager's status callback, and attaches a
 * LoadResultCallback to the load request. Kind 1 and other kinds only pass owner, session,
 * position, autoplay and data on to W.a, with session cast to a View for kind 1 and to an Activity
 * otherwise. The fields are typed Object and run casts them back according to kind.
 */
package com.garlano.coreprovider.cast;

import android.app.Activity;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadOptions;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.images.WebImage;
import com.inmobi.media.M9;
import com.inmobi.media.W;

import java.io.IOException;

public final class MediaLoadTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object session;
    public final Object data;
    public final boolean autoplay;
    public final long position;

    /**
     * With kind 0, run would cast owner to CastManager, so this constructor fits only kind 1
     * (session used as a View) or other kinds (session used as an Activity).
     */
    public MediaLoadTask(W owner, KeyEvent.Callback session, long position, boolean autoplay, M9 data, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.session = session;
        this.position = position;
        this.autoplay = autoplay;
        this.data = data;
    }

    public MediaLoadTask(CastManager manager, CastSession session, DataSourceInfo data, boolean autoplay, long position) {
        this.kind = 0;
        this.owner = manager;
        this.session = session;
        this.data = data;
        this.autoplay = autoplay;
        this.position = position;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                CastManager manager = (CastManager) this.owner;
                // Marks a load in progress. RemoteStatusCallback skips PAUSED updates while this
                // is set, and LoadResultCallback or an UNKNOWN or IDLE status clears it.
                manager.loading = true;
                CastSession session = (CastSession) this.session;
                RemoteMediaClient client = session.getRemoteMediaClient();
                RemoteStatusCallback callback = manager.statusCallback;
                // The shared callback is unregistered before the stop, so the stop's status
                // updates do not reach the listener. It is registered again just before the new
                // load.
                if (client != null) {
                    client.unregisterCallback(callback);
                    client.stop();
                }

                MediaMetadata movieMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MUSIC_TRACK);
                DataSourceInfo dataSource = (DataSourceInfo) this.data;
                movieMetadata.putString(MediaMetadata.KEY_TITLE, dataSource.title);
                movieMetadata.putString(MediaMetadata.KEY_ARTIST, dataSource.subtitle);
                movieMetadata.addImage(new WebImage(Uri.parse(dataSource.imageUrl)));
                timber.log.d.a.a("Cast stream: " + dataSource.streamUrl + "\n" + "Mime type: ".concat(MediaUtils.getMimeType(dataSource.streamUrl)) + "\n");
                // The content type comes from the URL suffix: for example, a .m3u8 stream becomes
                // application/vnd.apple.mpegurl. The stream is always declared live.
                MediaInfo mediaInfo = new MediaInfo.Builder(dataSource.streamUrl)
                        .setContentType(MediaUtils.getMimeType(dataSource.streamUrl))
                        .setStreamType(MediaInfo.STREAM_TYPE_LIVE)
                        .setMetadata(movieMetadata)
                        .build();

                MediaLoadOptions.Builder options1b = new MediaLoadOptions.Builder()
                        .setAutoplay(this.autoplay);
                // A negative position leaves the play position at the receiver default. Zero or
                // more is passed on as the start offset.
                if (this.position >= 0L) {
                    options1b.setPlayPosition(this.position);
                }
                MediaLoadOptions options1 = options1b.build();

                // The client is checked only after the request is built. A session without a
                // client fails here with a RuntimeException, which the catches below do not cover.
                if (client == null) {
                    throw new RuntimeException("Remote media client can't be null here");
                }

                // The four caught exception types are logged and dropped. loading then stays true
                // until a status update clears it.
                try {
                    client.registerCallback(callback);
                    // Routes messages on the client's namespace to the client, so it receives this
                    // session's media channel traffic.
                    session.setMessageReceivedCallbacks(client.getNamespace(), client);

                    PendingResult<RemoteMediaClient.MediaChannelResult> safeResult = client.load(mediaInfo, options1);
                    LoadResultCallback callback1 = new LoadResultCallback(manager, options1, client);
                    safeResult.setResultCallback(callback1);
                } catch (IllegalArgumentException e) {
                    timber.log.d.a.d(e, e.getMessage());
                } catch (IOException e) {
                    timber.log.d.a.d(e, e.getMessage());
                } catch (IllegalStateException e) {
                    timber.log.d.a.d(e, e.getMessage());
                } catch (SecurityException e) {
                    timber.log.d.a.d(e, e.getMessage());
                }
                return;
            case 1:
                W.a((W) this.owner, (View) this.session, this.position, this.autoplay, (M9) this.data);
                return;
            default:
                W.a((W) this.owner, (Activity) this.session, this.position, this.autoplay, (M9) this.data);
                return;
        }
    }
}
