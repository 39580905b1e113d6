/*
 * Small Android helpers: color lookups through ContextCompat for an activity, fragment or context,
 * taking the first entry out of a mutable map, and copying a bitmap's pixels into an int array.
 */
package com.th.common.ext

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment


fun Activity.getColor(@ColorRes id: Int) = ContextCompat.getColor(this, id)

fun Fragment.getColor(@ColorRes id: Int) = ContextCompat.getColor(requireContext(), id)



/**
 * 移除第一个元素
 */

fun <K, V> MutableMap<K, V>.removeFirstOrNull(): MutableMap.MutableEntry<K, V>? {

    // Map iteration order decides which entry counts as first; removing through the iterator
    // shrinks the map itself.
    val iterator = entries.iterator()

    if (!iterator.hasNext()) {

        return null

    }

    val next = iterator.next()

    iterator.remove()

    return next

}

/**
 * 得到的数据是int
 */

fun Bitmap.getPixelByteData(): IntArray? {

    if (height == 0 || width == 0) {

        return null

    }

    // Each pixel becomes one packed ARGB int, row by row, and stride equals width so rows sit back
    // to back; for example, a 4x3 bitmap gives 12 ints.
    val array = IntArray(height * width)

    getPixels(array, 0, width, 0, 0, width, height)

    return array

}

fun Context.getResColor(@ColorRes id: Int) = ContextCompat.getColor(this, id)
