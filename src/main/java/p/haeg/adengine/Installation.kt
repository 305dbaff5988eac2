package p.haeg.adengine

import com.appharbr.sdk.engine.AppHarbr
import java.util.UUID

/**
 * This app installation as the engine knows it: a random id kept in the engine's preferences.
 */
class Installation private constructor(val id: String) {

    companion object {
        @Volatile
        private var instance: Installation? = null

        /** Null while the SDK has no context. */
        @Synchronized
        fun getInstance(): Installation? {
            instance?.let { return it }
            val context = AppHarbr.getContext() ?: return null
            val preferences = context.getSharedPreferences("ah_installation", 0)
            val id = preferences.getString("installation_id", null)
                ?: UUID.randomUUID().toString().also { preferences.edit().putString("installation_id", it).apply() }
            return Installation(id).also { instance = it }
        }
    }
}
