/*
 * Binds a mutable list of items to RecyclerView rows: subclasses create the view binding for each
 * new row and fill it from the item at a position, while the adapter counts rows by the list's
 * size.
 */
package com.th.logger.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * 通用的适配器
 */
abstract class CommonAdapter<T, V : ViewBinding>(
    val mContext: Context?,
    val data: MutableList<T>
) : RecyclerView.Adapter<ViewHolder<V>>() {

    var mInflater: LayoutInflater = LayoutInflater.from(mContext)

    override fun getItemCount(): Int {
        return data.size
    }

    fun getItem(position: Int) = data[position]

    /**
     * Replaces the contents in place, so the list given to the constructor is cleared and refilled
     * too, then every row is redrawn.
     */
    fun updateData(newData: List<T>) {
        data.clear()
        data.addAll(newData)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder<V>, position: Int) {
        convert(holder.v, data[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<V> {
        return ViewHolder(getViewBinding(parent, viewType))
    }

    /**
     * 用于获取当前布局中的控件，
     */
    abstract fun getViewBinding(parent: ViewGroup, viewType: Int): V

    abstract fun convert(v: V, item: T, position: Int)
}
