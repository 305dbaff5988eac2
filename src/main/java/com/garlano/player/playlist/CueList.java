/*
 * Subtitle with one fixed cue list that applies at every playback time. getCues ignores the time
 * it is given, the only event time is 0, and no next event is ever reported.
 */
package com.garlano.player.playlist;

import com.google.android.exoplayer2.text.Subtitle;

import java.util.ArrayList;
import java.util.List;

public final class CueList implements Subtitle {
    public List cues = null;

    public CueList() {
        this.cues = new ArrayList();
    }

    public CueList(List cues) {
        this.cues = cues;
    }

    public void addCue(StringArrayMap cue) {
        this.cues.add(cue);
    }

    @Override
    public List getCues(long param1) {
        // Returns the live list rather than a copy, so a later addCue also shows up in lists
        // already handed out.
        return this.cues;
    }

    @Override
    public long getEventTime(int param1) {
        return 0;
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }

    @Override
    public int getNextEventTimeIndex(long param1) {
        // -1 means no event follows the given time.
        return -1;
    }
}
