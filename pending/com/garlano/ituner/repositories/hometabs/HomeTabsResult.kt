/*
 * Pairs a tab list with a code for where it came from, printing that code as a readable name.
 */
package com.garlano.ituner.repositories.hometabs

// -------------------------------------------------------------------------------------------
// HomeTabsResult

data class HomeTabsResult(
    val tabs: List<HomeTabInfo>,
    val source: Int,
) {
    /**
     * Combines source through g.e with the tabs' hash times 31. Equality is still the generated
     * comparison of both fields.
     */
    override fun hashCode(): Int = androidx.constraintlayout.core.g.e(source) + tabs.hashCode() * 31

    override fun toString(): String {
        // A code outside 1 to 3 prints as the text "null".
        val sourceName = when (source) {
            SOURCE_REMOTE -> "REMOTE"
            SOURCE_CACHED -> "FALLBACK_CACHED"
            SOURCE_DEFAULT -> "FALLBACK_STATIC"
            else -> "null"
        }
        return "HomeTabsResult(tabs=$tabs, source=$sourceName)"
    }

    companion object {
        // SOURCE_REMOTE = 1, SOURCE_CACHED = 2, SOURCE_DEFAULT = 3.
        const val SOURCE_REMOTE = 1
        const val SOURCE_CACHED = 2
        const val SOURCE_DEFAULT = 3
    }
}
