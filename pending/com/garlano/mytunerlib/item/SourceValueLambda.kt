/*
 * A callable wrapper that reads the current value from the owner's provider.
 */
package com.garlano.mytunerlib.item

internal class SourceValueLambda(private val owner: ItemSource) {
    suspend operator fun invoke(): Any? = owner.provider.currentValue()
}
