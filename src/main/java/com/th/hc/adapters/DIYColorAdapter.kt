/*
 * Holds the editable list of DIY colors and keeps the selection as a select flag on each
 * ItemColor, not as an index. Callers select a swatch, recolor it with updateSelectItemColor,
 * remove it, or clear all flags. convert tints each swatch with its color and draws a frame behind
 * the selected one.
 */
package com.th.hc.adapters

import android.graphics.PorterDuff
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.th.common.bean.ItemColor
import com.th.hc.R
import com.th.hc.databinding.AdapterNewdynamicBinding

class DIYColorAdapter : BaseQuickAdapter<ItemColor, BaseDataBindingHolder<AdapterNewdynamicBinding>>(R.layout.adapter_newdynamic) {

    fun clearSelect(){
        for (item in data){
            item.select = false
        }
        notifyDataSetChanged()
    }

    /**
     * Removes only the first item whose flag is set and then redraws the list; with nothing
     * selected, the list stays the same.
     */
    fun removeSelect(){
        val iterator = data.iterator()
         while (iterator.hasNext()){
            val next = iterator.next()
            if (next.select){
                iterator.remove()
                break
            }
        }
        notifyDataSetChanged()
    }

    fun selectItem(pos :Int){
        // Positions outside the list are ignored and leave the current flags as they are;
        // otherwise only the item at pos stays flagged.
        if (pos >= 0 && pos < data.size){
            for (i in data.indices){
                data[i].select = i == pos
            }
            notifyDataSetChanged()
        }
    }

    fun updateSelectItemColor(colorInt: Int) {
        // Every flagged item takes the new color and is redrawn one by one.
        for (i in data.indices){
            if (data[i].select){
                data[i].color = colorInt
                notifyItemChanged(i)
            }
        }
    }

    override fun convert(holder: BaseDataBindingHolder<AdapterNewdynamicBinding>, item: ItemColor) {
        val binding = holder.dataBinding
        if (binding != null) {
            binding.run {
                // SRC_ATOP paints the color only over the image's existing pixels, so the swatch
                // keeps its shape.
                ivImageColor.setColorFilter(item.color, PorterDuff.Mode.SRC_ATOP)
                if (item.select){
                    rootLayout.setBackgroundResource(R.drawable.iv_choose)
                }else{
                    rootLayout.background = null
                }
                executePendingBindings()
            }
        }
    }



}
