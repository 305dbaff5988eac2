/*
 * Declares the controls a media player offers: loading a source with a title, subtitle and image,
 * starting and stopping playback, seeking, reporting its state, and setting volume and gain.
 */
package com.garlano.mytunercustomplayer;

public interface CustomPlayer {
    void setDataSource(String url, String title, String subtitle, String imageUrl);

    boolean isReady();

    long getCurrentPosition();

    long getDuration();

    String getUrl();

    boolean isPlaying();

    void pause();

    void play();

    void reset();

    void release();

    void seekWithFlag(long positionMs, boolean flag);

    void seekTo(long positionMs);

    void seekToDefaultPosition();

    void setVolume(float volume);

    void setGain(short gain);
}
