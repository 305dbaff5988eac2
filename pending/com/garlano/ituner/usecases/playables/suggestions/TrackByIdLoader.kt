/*
 * Looks up a Radio by id in the DAO session held by the SpeedTestListener singleton; the result
 * may be null.
 */
package com.garlano.ituner.usecases.playables.suggestions

import com.garlano.ituner.MyApplication
import com.garlano.mytuner.dataprovider.db.objects.Radio
import com.garlano.player.playlist.parser.SpeedTestListener

object TrackByIdLoader : (Long) -> Radio? {
  override fun invoke(id: Long): Radio? {
    MyApplication.getInstance()
    return Radio.findById(SpeedTestListener.getInstance().daoSession, id)
  }
}
