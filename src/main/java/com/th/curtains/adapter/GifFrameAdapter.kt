/*
 * Shows GIF frames as thumbnails, and only selected frames show their two overlay images. Tapping
 * firstImage records which frame is being edited and stores its bitmap in CropBmpUtil.displayBmp.
 * It then routes to the crop page. The caller can read getEditPosition afterwards to learn which
 * frame was sent.
 */
package com.th.curtains.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.th.common.ext.clickNoRepeat
import com.th.common.utils.CropBmpUtil
import com.th.common.utils.RouterUtil
import com.th.curtains.R
import com.th.curtains.bean.GifFrameBean
import com.th.curtains.databinding.ItemGifFrameBinding

class GifFrameAdapter : BaseQuickAdapter<GifFrameBean, BaseDataBindingHolder<ItemGifFrameBinding>>(R.layout.item_gif_frame) {

    /**
     * Stays -1 until a frame's edit image is first tapped. After that it keeps the most recently
     * tapped position.
     */
    private var editPosition = -1

    /**
     * Selects only the frame at index and clears every other frame. An index outside the list,
     * such as -1, clears them all. Every row is then redrawn.
     */
    fun singleSelectItem(index: Int) {
        data.forEachIndexed { i: Int, gifFrameBean: GifFrameBean ->
            gifFrameBean.select = i == index
        }
        notifyDataSetChanged()
    }

    fun getEditPosition(): Int {
        return editPosition
    }

    override fun convert(holder: BaseDataBindingHolder<ItemGifFrameBinding>, item: GifFrameBean) {

        holder.dataBinding?.run {
            secondImage.setImageBitmap(item.frame)
            thirdImage.visibility = if (item.select) View.VISIBLE else View.GONE
            fourthImage.visibility = if (item.select) View.VISIBLE else View.GONE

            firstImage.clickNoRepeat {
                // The position is looked up when the image is tapped, not when the row is bound.
                editPosition = getItemPosition(item)
                CropBmpUtil.displayBmp = item.frame
                RouterUtil.getInstance().routerActivity(context, "crop/cropPage")
            }

            executePendingBindings()
        }


    }
}
