package com.th.logger.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * 定义ViewHolder
 */
class ViewHolder<V : ViewBinding>(val v: V) : RecyclerView.ViewHolder(v.root)
