/*
 * Suspending extension on b that returns whatever I0 returns.
 */
package com.garlano.mytunerlib.storage.flow

import com.google.firebase.crashlytics.internal.persistence.b

internal suspend fun b.initLambda() = I0()
