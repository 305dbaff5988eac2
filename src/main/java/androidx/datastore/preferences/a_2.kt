/*
 * Returns the data-migration list for a preferences store; it is always empty, so no migrations
 * run and the context goes unused.
 */
package androidx.datastore.preferences

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences

object a_2 : kotlin.jvm.functions.Function1<Context, List<DataMigration<Preferences?>>> {
    override fun invoke(context: Context): List<DataMigration<Preferences?>> {
        return emptyList()
    }
}
