package de.pellatec.truth

/** Lists of strings keyed by two levels of names. */
internal data class MapSettings(
    val entries: Map<String, Map<String, List<String>>>,
) : ConfigMarker
