/*
 * Java shape of a Kotlin suspend function taking a boolean; an implementation may return
 * COROUTINE_SUSPENDED and resume the continuation later.
 */
package com.garlano.mytunerlib.security.callback;

import kotlin.coroutines.g;

public interface FlagProvider {
    Object check(boolean flag, g continuation);
}
