/*
 * Static single-call wrappers around Android APIs for Wi-Fi ranging, cell info, display cutouts,
 * audio and window layout, each delegating to the object passed in.
 */
package com.welnevo;

import android.media.AudioManager;
import android.net.wifi.rtt.RangingRequest;
import android.telephony.CellInfo;
import android.view.DisplayCutout;
import android.view.WindowManager;

import java.util.List;

public abstract class PlatformApiHelper {
    public static void addAccessPoints(RangingRequest.Builder builder, List list) {
        builder.addAccessPoints(list);
    }

    public static void getCellConnectionStatus(CellInfo cellInfo) {
        cellInfo.getCellConnectionStatus();
    }

    public static void getSafeInsetBottom(DisplayCutout displayCutout) {
        displayCutout.getSafeInsetBottom();
    }

    public static int getStreamMinVolume(AudioManager audioManager) {
        // The stream type is fixed at 3, and the AudioManager's minimum volume for it is returned
        // unchanged.
        return audioManager.getStreamMinVolume(3);
    }

    public static void setAlwaysCutoutMode(WindowManager.LayoutParams layoutParams) {
        // The three cutout setters change the passed LayoutParams in place: this one writes 3, the
        // short-edges one writes 1, and setCutoutMode writes whatever the caller supplies.
        layoutParams.layoutInDisplayCutoutMode = 3;
    }

    public static void setCutoutMode(WindowManager.LayoutParams layoutParams, int mode) {
        layoutParams.layoutInDisplayCutoutMode = mode;
    }

    public static void setShortEdgesCutoutMode(WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode = 1;
    }
}
// com.welnevo.PlatformApiHelper
