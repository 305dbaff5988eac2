package com.garlano.ituner.usecases.playables.suggestions

import com.google.firebase.perf.logging.b
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class SuggestionPositionsLoader(
  private val resultHolder: Ref.ObjectRef<List<String>>,
  private val json: JSONObject,
  private val position: Int
) : () -> Unit {
  // Parses the entry for the given slot (0..2, anything else is the fourth) into resultHolder.
  override fun invoke() {
    // getString throws JSONException when the key is missing, so resultHolder keeps its previous
    // element.
    when (position) {
      0 -> resultHolder.element = b.d(json.getString("pos_1"))
      1 -> resultHolder.element = b.d(json.getString("pos_2"))
      2 -> resultHolder.element = b.d(json.getString("pos_3"))
      else -> resultHolder.element = b.d(json.getString("pos_4"))
    }
  }
}
