/*
 * Popup menu listing two actions, add device and one-key batch, that passes the tapped row's
 * position to the callback and closes. Every show variant dims the host activity's window to half
 * alpha, and the dismiss listener restores full alpha. The list is a RecyclerView driven by a
 * CommonAdapter over CommonTimeItem entries.
 */
package com.th.common.dialogs

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.fondesa.recyclerviewdivider.dividerBuilder
import com.th.common.R
import com.th.common.adapter.CommonAdapter
import com.th.common.adapter.RecycleViewLineDivider
import com.th.common.bean.CommonTimeItem
import com.th.common.databinding.ItemMainAddBinding
import com.th.common.databinding.PopMainAddBinding
import com.th.common.ext.clickNoRepeat
import com.th.common.ext.resToColor
import com.th.common.ext.resToString
import com.th.common.utils.ScreenUtils2

class MainAddPop(val context: Activity, callback: (Int) -> Unit) :
    PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    init {
        val inflate = PopMainAddBinding.inflate(LayoutInflater.from(context))
        val list = mutableListOf<CommonTimeItem>()
        // Order sets the callback index: 0 for add device, 1 for batch. CommonTimeItem carries the
        // icon resource in type and the label in content.
        list.add(CommonTimeItem(R.drawable.ic_main_pop_add, R.string.add_device.resToString()))
        list.add(CommonTimeItem(R.drawable.ic_main_pop_batch, R.string.title_one_key.resToString()))
        inflate.list.run {
            layoutManager = LinearLayoutManager(inflate.list.context)
            // Two decorations are attached: the drawable divider and a 1 dp colored divider from
            // the divider builder.
            addItemDecoration(
                RecycleViewLineDivider(
                    inflate.list.context,
                    DividerItemDecoration.VERTICAL,
                    R.drawable.divider_countdown
                )
            )
            inflate.list.context.dividerBuilder()
                .color(R.color.color_DADADA.resToColor())
                .size(ScreenUtils2.dpToPx(1f))
                .build()
                .addTo(this)

            adapter = object : CommonAdapter<CommonTimeItem, ItemMainAddBinding>(
                inflate.list.context, list
            ) {
                override fun convert(mBinding: ItemMainAddBinding, t: CommonTimeItem, position: Int) {
                    mBinding.textView.text = t.content
                    mBinding.iconView.setImageResource(t.type)
                    // Position is the bound row's index. With this fixed two-item list, it is 0 or
                    // 1.
                    mBinding.layout.clickNoRepeat {
                        callback.invoke(position)
                        dismiss()
                    }
                }

                override fun getViewBinding(
                    parent: ViewGroup,
                    viewType: Int
                ): ItemMainAddBinding {
                    return ItemMainAddBinding.inflate(
                        LayoutInflater.from(inflate.list.context),
                        parent,
                        false
                    )
                }
            }
            // Inside run, this resolves to the popup's listener. It undoes the dim whenever the
            // popup closes, including through taps outside.
            setOnDismissListener { bgAlpha(1f) }
        }
        contentView = inflate.root
        // Focusable together with outside-touchable lets a tap outside or the back key close the
        // popup.
        isOutsideTouchable = true
        isFocusable = true
    }

    /**
     * Changes the alpha of the whole activity window. FLAG_DIM_BEHIND is added on each call and is
     * not cleared here.
     */
    private fun bgAlpha(alpha: Float) {
        val lp = context.window.attributes
        lp.alpha = alpha
        context.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        context.window.attributes = lp
    }

    override fun showAsDropDown(anchor: View?) {
        super.showAsDropDown(anchor)
        bgAlpha(0.5f)
    }

    /**
     * Puts the popup's top at the anchor's bottom edge, 15 dp in from the screen's end: an anchor
     * at screen y 200 with height 48 gives y 248. The showAtLocation override then dims again to
     * the same 0.5.
     */
    fun showAtDropDown(anchor: View) {
        bgAlpha(0.5f)
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        val y = location[1] + anchor.height
        showAtLocation(anchor, Gravity.TOP or Gravity.END, ScreenUtils2.dpToPx(15f), y)
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
        bgAlpha(0.5f)
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int) {
        super.showAsDropDown(anchor, xoff, yoff)
        bgAlpha(0.5f)
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int) {
        super.showAsDropDown(anchor, xoff, yoff, gravity)
        bgAlpha(0.5f)
    }
}
