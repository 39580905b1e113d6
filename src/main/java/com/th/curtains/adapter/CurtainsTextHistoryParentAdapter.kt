/*
 * Binds each history entry to a row that holds a horizontal nested list of that entry's text
 * items. Taps and long presses on the child items or on the nested list are all passed to a single
 * listener. A tap reports the entry and its parent position; a long press reports only the entry.
 */
package com.th.curtains.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.th.common.db.CurtainsTextHistoryBean
import com.th.common.utils.setItemClickListeners
import com.th.curtains.R
import com.th.curtains.databinding.ItemListCurtainsTextHistoryParentBinding

class CurtainsTextHistoryParentAdapter : BaseQuickAdapter<CurtainsTextHistoryBean, BaseDataBindingHolder<ItemListCurtainsTextHistoryParentBinding>>(
    R.layout.item_list_curtains_text_history_parent
) {

    /**
     * This listener is read inside each click lambda at click time, so setting it after rows are
     * bound still takes effect. While it is null, clicks do nothing.
     */
    private var mRvClickListener: OnRvClickListener? = null
    fun setOnRvClickListener(l: OnRvClickListener) {
        mRvClickListener = l
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemListCurtainsTextHistoryParentBinding>,
        item: CurtainsTextHistoryBean
    ) {
        val dataBind = holder.dataBinding ?: return
        // A new child adapter and layout manager are built on every bind, so a recycled row never
        // keeps the text items of the entry it showed before.
        val curtains = CurtainsTextHistoryAdapter()
        curtains.addData(item.textBeans)
        dataBind.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        dataBind.recyclerView.adapter = curtains

        //长按历史文本
        curtains.setOnItemLongClickListener { adapter, view, position ->
            mRvClickListener?.onRvLongClick(item)
            // Returning true consumes the long press, so no ordinary click follows it.
            true
        }
        //item单击处理
        val cPos = getItemPosition(item)
        curtains.setOnItemClickListener { adapter, view, position ->
            mRvClickListener?.onRvClick(cPos, item)
        }

        // The nested RecyclerView itself gets the same two callbacks. The second callback returns
        // true as its long-click result.
        dataBind.recyclerView.setItemClickListeners(
            { mRvClickListener?.onRvClick(cPos, item) },
            { mRvClickListener?.onRvLongClick(item);true }
        )

        // This applies the pending binding at once, so the row is laid out with its new content in
        // this pass.
        dataBind.executePendingBindings()
    }

    interface OnRvClickListener {
        fun onRvClick(position: Int, item: CurtainsTextHistoryBean)
        fun onRvLongClick(item: CurtainsTextHistoryBean)
    }


}
