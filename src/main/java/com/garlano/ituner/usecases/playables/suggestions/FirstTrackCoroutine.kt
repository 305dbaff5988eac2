/*
 * Awaits the deferred iterator and yields its first element as a Radio, or null if it is empty.
 */
package com.garlano.ituner.usecases.playables.suggestions

import com.garlano.mytuner.dataprovider.db.objects.Radio
import kotlinx.coroutines.Deferred

class FirstTrackCoroutine(private val flow: Deferred<Iterator<*>>) {
  suspend operator fun invoke(): Radio? {
    val iterator = flow.await()
    return if (iterator.hasNext()) {
      // A non-Radio first element throws ClassCastException here.
      iterator.next() as Radio
    } else {
      null
    }
  }
}
