/*
 * Holds one row's ViewBinding and uses its root as the item view.
 */
package com.th.common.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class ViewHolder<V : ViewBinding>(val v: V) : RecyclerView.ViewHolder(v.root)
