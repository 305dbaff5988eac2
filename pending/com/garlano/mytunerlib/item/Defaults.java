/*
 * Single shared BaseState instance, reached through the static INSTANCE field.
 */
package com.garlano.mytunerlib.item;

import com.garlano.mytunerlib.item.state.common.base.BaseState;

public final class Defaults extends BaseState {
    public static final Defaults INSTANCE = new Defaults();
}
