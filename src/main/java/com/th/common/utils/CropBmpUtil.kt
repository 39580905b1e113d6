/*
 * Process-wide mutable holders for one display bitmap and frame list.
 */
package com.th.common.utils

import android.graphics.Bitmap

object CropBmpUtil {
    var displayBmp :Bitmap? = null
    var selectGifFrames: MutableList<Bitmap> = arrayListOf()
}
