/*
 * Shows one row of text tabs in a RecyclerView, with one grid column per type given to setTypes,
 * each labelled from tabResMap. The item binder highlights the row at selectedIndex. A tap only
 * stores tempIndex and calls the callback, so the caller must call setSelected to move the
 * highlight.
 */
package com.th.common.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.th.common.R
import com.th.common.adapter.CommonAdapter
import com.th.common.databinding.ViewItemTextTabBinding
import com.th.common.databinding.ViewRvTextTabBinding
import com.th.common.ext.clickNoRepeat
import com.th.common.ext.resToString

class RvTextTab @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {

    enum class TAB_TYPE {
        BUILTIN,
        SCENE,
        DIY
    }

    /**
     * Labels are resolved once at construction; each item's text is looked up here by its type.
     */
    val tabResMap: MutableMap<TAB_TYPE, String> = linkedMapOf(
        TAB_TYPE.BUILTIN to R.string.qc_mode_builtin.resToString(),
        TAB_TYPE.SCENE to R.string.qc_mode_scene.resToString(),
        TAB_TYPE.DIY to R.string.scene_mode_diy.resToString()
    )

    private lateinit var mBinding: ViewRvTextTabBinding

    var selectedIndex = 0
        private set

    private var list: MutableList<TAB_TYPE> = mutableListOf()

    /**
     * Position of the last tapped tab, -1 until a tab is tapped; setTypes and setSelected do not
     * clear it.
     */
    var tempIndex = -1

    private var callback: ((index: Int, item: TAB_TYPE) -> Unit)? = null

    init {
        mBinding = ViewRvTextTabBinding.bind(View.inflate(context, R.layout.view_rv_text_tab, this))
        mBinding.tabList.adapter =
            object : CommonAdapter<TAB_TYPE, ViewItemTextTabBinding>(context, list) {
                override fun convert(v: ViewItemTextTabBinding, t: TAB_TYPE, position: Int) {
                    v.textView.text = tabResMap[t]
                    if (selectedIndex == position) {
                        v.textView.setTextColor(Color.WHITE)
                        v.textView.setBackgroundResource(R.drawable.bg_round15_22a3fd)
                    } else {
                        v.textView.setTextColor(Color.parseColor("#ABC4D1"))
                        v.textView.background = null
                    }
                    v.layout.clickNoRepeat {
                        tempIndex = position
                        callback?.invoke(position, t)
                    }
                }

                override fun getViewBinding(parent: ViewGroup, viewType: Int): ViewItemTextTabBinding {
                    return ViewItemTextTabBinding.inflate(LayoutInflater.from(context), parent, false)
                }
            }
    }

    fun setCallback(call: (index: Int, item: TAB_TYPE) -> Unit) {
        callback = call
    }

    /**
     * Rebinds every row so the old highlight is removed; an index with no row leaves no tab
     * highlighted.
     */
    fun setSelected(index: Int) {
        selectedIndex = index
        mBinding.tabList.adapter?.notifyDataSetChanged()
    }

    /**
     * Refills the list in place and resets the selection to the first tab. The span count equals
     * the number of types, so all tabs share one row. GridLayoutManager needs a span count of at
     * least one, so pass one type or more.
     */
    fun setTypes(vararg types: TAB_TYPE) {
        list.clear()
        list.addAll(types)
        selectedIndex = 0
        mBinding.tabList.layoutManager = GridLayoutManager(context, list.size)
        mBinding.tabList.adapter?.notifyDataSetChanged()
    }

}
