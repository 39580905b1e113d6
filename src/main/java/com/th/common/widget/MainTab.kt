/*
 * Shows a row of tab icons in a RecyclerView whose GridLayoutManager has one column per tab, with
 * each tab type mapped to a normal and a selected drawable. setTypes fills the shared list that
 * the adapter reads and resets the selection to the first tab. setSelected moves the highlight and
 * rebinds every item. A tap only records tempIndex and passes the position to the callback, so the
 * host must call setSelected to change which icon is highlighted.
 */
package com.th.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.th.common.R
import com.th.common.adapter.CommonAdapter
import com.th.common.databinding.ViewMianTabBinding
import com.th.common.databinding.ViewTabItemBinding
import com.th.common.ext.clickNoRepeat

/**
 * Tab bar laid out as a grid, one icon per [TAB_TYPE]; the selected tab shows its selected icon.
 */
class MainTab : RelativeLayout {
    private val mBinding: ViewMianTabBinding
    /**
     * Has an entry for every TAB_TYPE value, so the !! lookups in convert never meet a missing
     * key.
     */
    private val tabResMap = mutableMapOf<TAB_TYPE, TabRes>().apply {
        this[TAB_TYPE.LIGHT] = TabRes(R.drawable.tab_light_normal, R.drawable.tab_light_selected)
        this[TAB_TYPE.MODE] = TabRes(R.drawable.tab_mode_normal, R.drawable.tab_mode_selected)
        this[TAB_TYPE.MUSIC] = TabRes(R.drawable.tab_music_normal, R.drawable.tab_music_selected)
        this[TAB_TYPE.TIMER] = TabRes(R.drawable.tab_timer_normal, R.drawable.tab_timer_selected)
        this[TAB_TYPE.DIY] = TabRes(R.drawable.tab_diy_normal, R.drawable.tab_diy_selected)
    }
    var selectedIndex = 0
        private set
    /**
     * The adapter is built over this same instance, so setTypes edits it in place rather than
     * replacing it.
     */
    private var list = ArrayList<TAB_TYPE>()
    private var callback: ((Int) -> Unit)? = null
    var enableClick = true
    var tempIndex = -1

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    init {
         mBinding = ViewMianTabBinding.bind(View.inflate(context, R.layout.view_mian_tab, this))
        mBinding.tabList.adapter = object :
            CommonAdapter<TAB_TYPE, ViewTabItemBinding>(context, list) {

            override fun convert(v: ViewTabItemBinding, t: TAB_TYPE, position: Int) {
                if (selectedIndex == position) {
                    v.icon.setImageResource(tabResMap[t]!!.selRes)
                } else {
                    v.icon.setImageResource(tabResMap[t]!!.norRes)
                }

                // While enableClick is false, taps are dropped without touching tempIndex or the
                // callback.
                v.layout.clickNoRepeat {
                    if (enableClick) {
                        tempIndex = position
                        callback?.invoke(position)
                    }
                }


            }

            override fun getViewBinding(parent: ViewGroup, viewType: Int): ViewTabItemBinding {
               return  ViewTabItemBinding.inflate(LayoutInflater.from(context),parent,false)
            }

        }
    }

    fun setCallback(call: (Int) -> Unit) {
        callback = call
    }

    fun setSelected(index: Int) {
        selectedIndex = index
        mBinding.tabList.adapter?.notifyDataSetChanged()
    }

    fun setTypes(vararg types: TAB_TYPE) {
        list.clear()
        list.addAll(types)
        selectedIndex = 0
        // One column per type puts all tabs in a single row. At least one type is needed, because
        // GridLayoutManager rejects a span count of zero.
        mBinding.tabList.layoutManager = GridLayoutManager(context, list.size)
        mBinding.tabList.adapter?.notifyDataSetChanged()
    }


    data class TabRes(
        val norRes: Int,
        val selRes: Int
    )

    enum class TAB_TYPE {
        LIGHT,
        MODE,
        MUSIC,
        TIMER,
        DIY
    }


}
