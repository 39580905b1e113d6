/*
 * A generic RecyclerView adapter over a mutable list passed in by the caller. Subclasses create
 * each row's ViewBinding in getViewBinding and fill it in convert. onCreateViewHolder wraps that
 * binding in ViewHolder. onBindViewHolder then passes the binding, the list item and the position
 * to convert.
 */
package com.th.common.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class CommonAdapter<T, V : ViewBinding>(
    val mContext: Context?,
    val data: MutableList<T>
) :
    RecyclerView.Adapter<ViewHolder<V>>() {
    var mInflater: LayoutInflater
    abstract fun getViewBinding(parent: ViewGroup, viewType: Int): V
    abstract fun convert(v: V, t: T, position: Int)
    fun getItem(position: Int): T {
        return data[position]
    }


    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Replaces the contents of the same list object in place, so the list passed to the
     * constructor changes too. Every row is then redrawn.
     */
    fun updateData(newData: List<T>) {
        this.data.clear()
        this.data.addAll(newData)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder<V>, position: Int) {
        val item = getItem(position)
        convert(holder.v, item, position)
    }

    init {
        mInflater = LayoutInflater.from(mContext)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<V> {
        return ViewHolder(getViewBinding(parent, viewType))
    }

}
