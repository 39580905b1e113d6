package com.th.common.utils

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Click and long click on the list's empty area (where no item lies); items keep their own
 * listeners.
 */
fun RecyclerView.setItemClickListeners(click: View.OnClickListener, longClick: View.OnLongClickListener) {
    val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            if (findChildViewUnder(e.x, e.y) == null) click.onClick(this@setItemClickListeners)
            return false
        }

        override fun onLongPress(e: MotionEvent) {
            if (findChildViewUnder(e.x, e.y) == null) longClick.onLongClick(this@setItemClickListeners)
        }
    })
    addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            detector.onTouchEvent(e)
            return false
        }
    })
}
