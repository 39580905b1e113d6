/*
 * Lists the user's DIY modes from the local database and lets the user check one, which sends that
 * mode's settings to the device, or delete one. The selection is kept as an index in selectPos,
 * with lastPos used to redraw the row that lost the check. Deleting an item shifts that index so
 * the same item stays checked. sendDiyData builds two packets from the item, parameters and then
 * colors, and posts a sub-mode event afterward.
 */
package com.th.hc.adapters

import android.graphics.Color
import android.view.View
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.clj.fastble.utils.HexUtil
import com.th.common.bean.BlueMessage
import com.th.common.db.DBManager
import com.th.common.db.DiyAddModeData
import com.th.common.ext.clickNoRepeat
import com.th.hc.R
import com.th.hc.command.HCCommandUtil
import com.th.hc.databinding.ItemListDiyBinding
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import org.greenrobot.eventbus.EventBus

class DiyListAdapter : BaseQuickAdapter<DiyAddModeData, BaseDataBindingHolder<ItemListDiyBinding>>(R.layout.item_list_diy) {

    private var selectPos = -1
    private var lastPos = -1


    /**
     * Matches by diyId and deletes the record from both the database and the list, then shifts the
     * selection: e.g. with selectPos 3, deleting index 1 makes it 2, and deleting index 3 clears
     * it.
     */
    private fun deleteItem(diyItem: DiyAddModeData) {
        val iterator = data.iterator()
        var index = 0
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (diyItem.diyId == item.diyId) {
                DBManager.get().diyAddModeDataDao.delete(diyItem)
                iterator.remove()
                if (index == selectPos) selectPos = -1 else if (index < selectPos) selectPos--
                lastPos = -1
                notifyDataSetChanged()
                break
            }
            index++
        }
    }

    fun clearSelect() {
        selectPos = -1
        lastPos = -1
        notifyDataSetChanged()
    }

    fun getSelectPos(): Int {
        return selectPos
    }

    fun selectItem(pos: Int) {
        lastPos = selectPos
        selectPos = pos
        notifyItemChanged(lastPos)
        notifyItemChanged(selectPos)
    }

    //发送数据
    fun sendDiyData(item: DiyAddModeData) {
        // diyOrder must decode to at least one byte, because its first byte is the level that
        // starts both packets.
        val bytes = HexUtil.decodeHex(item.diyOrder)
        val level = bytes[0]

        //添加颜色数据
        val byteList = ArrayList<Byte>()
        byteList.add(level)

        val size = item.color.size
        for (k in 0 until size) {
            val r = Color.red(item.color[k]).toByte()
            val g = Color.green(item.color[k]).toByte()
            val b = Color.blue(item.color[k]).toByte()
            byteList.add(r)
            byteList.add(g)
            byteList.add(b)
        }
        val light = item.light
        val lightSpeed = item.lightspeed
        val paragraph = item.paragraph

        // The parameter packet is five bytes, level, light, lightspeed, paragraph and a trailing
        // zero, and it is sent before the colors.
        val modeSetting = byteArrayOf(level,light.toByte(),lightSpeed.toByte(),paragraph.toByte(),0)
        HCCommandUtil.setDIYParams(modeSetting)
        HCCommandUtil.setDIYColor(byteList.toByteArray())
        EventBus.getDefault().post(BlueMessage("MSG_EVENT_SET_SUB_MODE"))
    }

    override fun convert(holder: BaseDataBindingHolder<ItemListDiyBinding>, item: DiyAddModeData) {
        val binding = holder.dataBinding
        if (binding != null) {
            val position = getItemPosition(item)
            binding.run {
                // Tapping the check icon on an unchecked row selects that row and sends its
                // settings; tapping the row that is already checked does nothing.
                ivCheck.setImageResource(if (selectPos == position) R.drawable.icon_checked_on else R.drawable.icon_checked_off)
                ivCheck.clickNoRepeat {
                    if (selectPos != position) {
                        selectItem(position)
                        sendDiyData(item)
                    }
                }

                ivType.visibility = View.VISIBLE
                Glide.with(context).asGif().load(item.diyIcon)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).into(ivType)
                tvType.text = item.diyName

                // The delete runs at once, with no confirmation step.
                tvDelete.clickNoRepeat {
                    deleteItem(item)
                }

                executePendingBindings()
            }
        }
    }

}
