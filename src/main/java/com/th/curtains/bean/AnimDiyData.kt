/*
 * Holds an animation as frames, each a list of grid cells, and a duration.
 */
package com.th.curtains.bean

import com.th.common.widget.GridPathView

data class AnimDiyData(var frames:MutableList<MutableList<GridPathView.ChildRectF>>,var duration:Long)
