/*
 * Adapter item carrying any nullable value, printed as Item(value=...).
 */
package com.tordato.countryradios.base.adapters.utils

data class ValueItem(val value: Any?) : AdapterItem {
    override fun toString(): String = "Item(value=$value)"
}
