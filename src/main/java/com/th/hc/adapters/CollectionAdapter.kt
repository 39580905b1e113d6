/*
 * Shows cloud-stored effect items in two row layouts: fire rows, which have an animated image and
 * a speaker button, and effect rows, which have a name and a speed bar. One row at a time is
 * highlighted through selectPos and lastPos, and selectItem redraws only the rows it touches. The
 * collect star goes through CollectRequest, and the local flag flips only after the server call
 * succeeds. A finished speed drag sends the effect to the device with sendClassData and saves the
 * speed. Speaker taps are passed to the callback set by setClickSpeakerListener, and
 * fireAudioEnable picks the speaker icon.
 */
package com.th.hc.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.clj.fastble.utils.HexUtil
import com.hjq.http.listener.OnHttpListener
import com.hjq.toast.ToastUtils
import com.th.common.JoyApp
import com.th.common.bean.BlueMessage
import com.th.common.db.ModelItem
import com.th.common.ext.clickNoRepeat
import com.th.common.http.model.HttpData
import com.th.common.utils.DialogUtils
import com.th.common.widget.RangeSeekBar
import com.th.hc.R
import com.th.hc.command.HCCommandUtil
import com.th.hc.request.CollectRequest
import com.th.ota.utils.BleUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import org.greenrobot.eventbus.EventBus

/**
 * @Description:    云端收藏列表适配器
 */
class CollectionAdapter(val lifecycleOwner: LifecycleOwner,private val isFire:Boolean) :
    BaseMultiItemQuickAdapter<ModelItem, BaseViewHolder>(null) {
    /**
     * Type 1 maps to the effect row layout and type 2 to the fire row layout; convert picks its
     * branch by the holder's view type, so any type other than 2 is bound as an effect row.
     */
    init {
        addItemType(1,R.layout.item_list_collection)
        addItemType(2,R.layout.item_list_fire)
    }

    /**
     * Callback for speaker taps on fire rows, given the row position captured at bind time and the
     * item; while it is null, taps do nothing.
     */
    private var clickSpeaker:((Int,ModelItem) -> Unit)? = null

    /**
     * Index of the highlighted row, or -1 for none; lastPos keeps the previous index so both rows
     * can be redrawn when the selection moves.
     */
    private var selectPos = -1
    private var lastPos = -1

    /**
     * Chooses the speaker or muted icon on fire rows that have sound effects; changing it redraws
     * the whole list.
     */
    private var fireAudioEnable = true

    //收藏与取消
    private fun collectItem(modelitem: ModelItem,position: Int) {
        // Needs a current top activity, because the non-null assertion throws without one; the
        // dialog is dismissed on both success and failure.
        val dialog = DialogUtils.loadingDialog(JoyApp.app.topActivity!!, "")
        CollectRequest.collectItem(lifecycleOwner, modelitem.modelId, object : OnHttpListener<HttpData<Any>> {
            override fun onSucceed(result: HttpData<Any>?) {
                dialog.dismiss()
                // The request acts as a toggle: the local flag flips only after success, e.g. 0
                // becomes 1, so a failed request leaves the star unchanged and only shows the
                // error message.
                if (modelitem.modelCollect == 0) {
                    modelitem.modelCollect = 1
                } else {
                    modelitem.modelCollect = 0
                }
                notifyItemChanged(position)
            }

            override fun onFail(e: Exception?) {
                dialog.dismiss()
                if (e != null) { ToastUtils.show(e.message) }
            }
        })
    }

    fun clearSelect() {
        selectPos = -1
        lastPos = -1
        notifyDataSetChanged()
    }

    fun getSelectPos(): Int {
        return selectPos
    }

    /**
     * Redraws only the old and new rows; e.g. moving from row 2 to row 5 sets lastPos to 2 and
     * selectPos to 5, then rebinds those two rows.
     */
    fun selectItem(pos: Int) {
        lastPos = selectPos
        selectPos = pos
        notifyItemChanged(lastPos)
        notifyItemChanged(selectPos)
    }

    //发送数据
    fun sendClassData(modelItem: ModelItem) {
        val showList = HexUtil.hexStringToBytes(modelItem.modelOrder)
        // Animated items in a non-fire list send the decoded order bytes unchanged with the flag
        // false; every other case first combines the order with the speed byte through
        // BleUtils.insert and sends with the flag true.
        if (modelItem.modelGif != 0 && !isFire){
            val showListGif = HexUtil.hexStringToBytes(modelItem.modelOrder)
            HCCommandUtil.sendStringOrder(showListGif!!, false)
        }else{
            val bytes = BleUtils.insert(showList, modelItem.modelSpeed.toByte())
            HCCommandUtil.sendStringOrder(bytes!!, true)
        }

        // After sending, a sub-mode event is posted on the default EventBus for its subscribers.
        val blueMessage = BlueMessage("MSG_EVENT_SET_SUB_MODE")
        EventBus.getDefault().post(blueMessage)
    }

    fun setClickSpeakerListener(clickSpeaker: ((Int,ModelItem) -> Unit)){
        this.clickSpeaker = clickSpeaker
    }

    fun setFireAudioEnable(fireAudioEnable: Boolean) {
        this.fireAudioEnable = fireAudioEnable
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: ModelItem) {
        // The position is found from the item, not the holder, and the click handlers below
        // capture this value.
        val position = getItemPosition(item)
        when (holder.itemViewType) {
            2 -> {
                // The selection frame shows only on the row whose position matches selectPos.
                holder.setGone(R.id.iv_select_frame, selectPos != position)

                val collect = holder.getView<ImageView>(R.id.iv_collect)
                val gif = holder.getView<ImageView>(R.id.iv_gif)
                val speaker = holder.getView<ImageView>(R.id.iv_speaker)

                collect.isSelected = (item.modelCollect == 1)
                Glide.with(context).asGif().load(item.modelIcon)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).into(gif)

                // Rows with a zero soundEffectsFlag hide the speaker and get no speaker click
                // handler.
                if (item.soundEffectsFlag != 0){
                    speaker.visibility = View.VISIBLE
                    if (fireAudioEnable){
                        speaker.setImageResource(R.drawable.speaker)
                    }else{
                        speaker.setImageResource(R.drawable.speaker_mute)
                    }
                    speaker.clickNoRepeat {
                        clickSpeaker?.invoke(position, item)
                    }
                }else{
                    speaker.visibility = View.GONE
                }

                collect.clickNoRepeat {
                    collectItem(item,position)
                }
            }
            else -> {
                val tvEffectName = holder.getView<TextView>(R.id.tv_effect_name)
                val sbSpeed = holder.getView<RangeSeekBar>(R.id.sb_speed)
                val tvPercent = holder.getView<TextView>(R.id.tv_percent)
                val collect = holder.getView<AppCompatImageView>(R.id.iv_collect)
                val gif = holder.getView<ImageView>(R.id.iv_type)

                holder.setGone(R.id.iv_select_frame, selectPos != position)
                tvEffectName.text = item.modelName
                tvEffectName.isSelected = (selectPos == position)
                sbSpeed.setRangeProgress(item.modelSpeed)
                tvPercent.text = String.format("%d%%", item.modelSpeed)
                // The speed bar accepts input only on the selected row, so a row must first be
                // chosen through selectItem before its speed can be dragged.
                sbSpeed.isEnabled = (selectPos == position)

                // Every progress change updates the label and the item's modelSpeed in memory;
                // only when isFinish is true is the effect resent to the device and the new speed
                // saved through CollectRequest.setSpeed.
                sbSpeed.setRangeCallback { rangeSeekBar, _, isFinish ->
                    val currentSpeed = rangeSeekBar.rangeProgress.toInt()
                    tvPercent.text = String.format("%d%%", currentSpeed)
                    item.modelSpeed = currentSpeed

                    if (isFinish) {
                        sendClassData(item)
                        //调speed接口
                        CollectRequest.setSpeed(lifecycleOwner, item.modelId, currentSpeed)
                    }
                }

                // Animated items show the GIF in place of the percentage group; other items hide
                // the image and show the percentage.
                if (item.modelGif == 1) {
                    holder.setGone(R.id.percent_group, true)
                    holder.setGone(R.id.iv_type, false)
                    Glide.with(context).asGif().load(item.modelIcon)
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).into(gif)
                } else {
                    holder.setGone(R.id.percent_group, false)
                    holder.setGone(R.id.iv_type, true)
                }

                collect.isSelected = (item.modelCollect == 1)
                collect.clickNoRepeat {
                    collectItem(item,position)
                }

            }
        }
    }

}
