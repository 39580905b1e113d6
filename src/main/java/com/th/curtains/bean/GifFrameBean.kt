/*
 * Pairs one frame bitmap with a flag marking whether it is selected.
 */
package com.th.curtains.bean

import android.graphics.Bitmap

data class GifFrameBean(var frame:Bitmap,var select:Boolean)
