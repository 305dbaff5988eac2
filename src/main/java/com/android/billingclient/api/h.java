package com.android.billingclient.api;

/**
 * The app's own stream-pick result under a shrunk library name (PlaylistStreamResolver,
 * MediaServicePresenter.playNextStream): status b = 0 with the url c to play, 1 when every stream
 * is used up. Callers always pass 1 as the third value.
 */
public final class h {
    public final int b;
    public final String c;
    public final int a;

    public h(int status, String url, int a) {
        this.b = status;
        this.c = url;
        this.a = a;
    }
}
