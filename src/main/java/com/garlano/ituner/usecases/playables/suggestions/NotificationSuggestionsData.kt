/*
 * Holds a delay in seconds and the four Radio entries for suggestion positions one to four.
 */
package com.garlano.ituner.usecases.playables.suggestions

import com.garlano.mytuner.dataprovider.db.objects.Radio

data class NotificationSuggestionsData(
  val scheduleDelaySeconds: Int,
  val position1: Radio,
  val position2: Radio,
  val position3: Radio,
  val position4: Radio
)
