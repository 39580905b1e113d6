/*
 * Pairs a color value with a mutable flag marking it selected.
 */
package com.th.common.bean

data class ItemColor(
    var color: Int,
    var select: Boolean = false
)
