/*
 * Declares a final subclass of a greenrobot EventBus library class that adds no members.
 */
package com.garlano.mytunerlib;

import org.greenrobot.eventbus.h;

public final class AppEventBus extends h {
}
