package de.pellatec.truth

/** Three-string value holder. */
internal data class StringTriple(
    val first: String,
    val second: String,
    val third: String,
)
