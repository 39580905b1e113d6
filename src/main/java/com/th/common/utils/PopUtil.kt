/*
 * Shows a full-width popup menu just below an anchor view, with a sync entry and a help entry.
 * Tapping either entry runs its action first and then dismisses the popup.
 */
package com.th.common.utils

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.th.common.R
import com.th.common.ext.clickNoRepeat

object PopUtil {

    fun showSplicingSyncPop(activity: Activity,anchor:View,syncClick:()->Unit) {

        val contentView = LayoutInflater.from(activity).inflate(R.layout.pop_splicing_sync_menu, null)
        val popWindow = PopupWindow(
            contentView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val title=contentView.findViewById<LinearLayout>(R.id.ll_replay)
        val tip=contentView.findViewById<LinearLayout>(R.id.ll_replay_help)
        //设置加载动画
        popWindow.animationStyle = R.style.showPopupAnimation //设置动画
        // With both set, a touch outside the popup dismisses it.
        popWindow.isOutsideTouchable = true
        popWindow.isFocusable = true

        // The popup's top goes at the anchor's bottom edge on screen: an anchor at y 300 with
        // height 120 gives y 420. The x offset is 0 because the window spans the full width.
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        popWindow.showAtLocation(
            anchor,
            Gravity.TOP,
            0,
            location[1] + anchor.height
        )

        title.clickNoRepeat {
            syncClick.invoke()
            popWindow.dismiss()
        }
        tip.clickNoRepeat {
            DialogUtils.showSplicingSyncTipDialog(activity)
            popWindow.dismiss()
        }
    }

}
