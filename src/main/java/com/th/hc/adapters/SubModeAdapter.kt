/*
 * Shows a list of mode items in one of two row layouts and lets the user select a row, set its
 * speed, favourite it and toggle its sound icon. `convert` builds each row from the item and from
 * the adapter's shared state: `selectPos` and `fireAudioEnable`. On the selected type-1 row,
 * moving the speed bar writes the new speed into the item. When the callback's third argument is
 * true, that write leads to `sendClassData`, which turns `modelOrder` into bytes, sends them and
 * posts an event. `collectItem` calls the collect request and flips `modelCollect` only after it
 * succeeds.
 */
package com.th.hc.adapters

import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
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
import com.th.common.ext.clickNoRepeatNeedLogin
import com.th.common.ext.resToColor
import com.th.common.http.model.HttpData
import com.th.common.utils.DialogUtils
import com.th.hc.R
import com.th.hc.command.HCCommandUtil
import com.th.hc.databinding.ItemListSubModelBinding
import com.th.hc.request.CollectRequest
import com.th.ota.utils.BleUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import org.greenrobot.eventbus.EventBus

/**
 * `isFire` makes `sendClassData` insert the speed byte even for animated items.
 */
class SubModeAdapter(private val isFire: Boolean, lifecycleOwner: LifecycleOwner) :
    BaseMultiItemQuickAdapter<ModelItem, BaseViewHolder>(null) {

    val lifecycleOwner = lifecycleOwner
    private var clickSpeaker: ((position: Int, item: ModelItem) -> Unit)? = null

    /**
     * A value of -1 means no row is selected; this is changed only by `selectItem` and
     * `clearSelect`.
     */
    var selectPos = -1
        private set
    /**
     * Remembers the previous selection so `selectItem` can redraw both the old and the new row.
     */
    private var lastPos = -1

    /**
     * Chooses the speaker or muted icon on type-2 rows; `setFireAudioEnable` changes it and
     * redraws every row.
     */
    private var fireAudioEnable = true

    /**
     * Type 1 rows use the sub-model layout with a speed bar; type 2 rows use the fire layout with
     * a speaker icon.
     */
    init {
        addItemType(1, R.layout.item_list_sub_model)
        addItemType(2, R.layout.item_list_fire)
    }

    override fun convert(holder: BaseViewHolder, item: ModelItem) {
        // The position comes from looking up the item on each bind; it is compared with
        // `selectPos` and captured by the click lambdas below.
        val pos = getItemPosition(item)
        if (holder.itemViewType == 2) {
            val ivSelectFrame = holder.getView<ImageView>(R.id.iv_select_frame)
            val ivCollect = holder.getView<ImageView>(R.id.iv_collect)
            val ivIcon = holder.getView<ImageView>(R.id.iv_gif)
            val ivSpeaker = holder.getView<ImageView>(R.id.iv_speaker)
            ivCollect.isSelected = item.modelCollect == 1
            if (selectPos == pos) {
                ivSelectFrame.visibility = View.VISIBLE
            } else {
                ivSelectFrame.visibility = View.GONE
            }
            Glide.with(context).asGif().load(item.modelIcon).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).into(ivIcon)
            // The speaker appears only when `soundEffectsFlag` is nonzero; a tap hands the
            // position and item to the listener from `setClickSpeakerListener`.
            if (item.soundEffectsFlag != 0) {
                ivSpeaker.visibility = View.VISIBLE
                if (fireAudioEnable) {
                    ivSpeaker.setImageResource(R.drawable.speaker)
                } else {
                    ivSpeaker.setImageResource(R.drawable.speaker_mute)
                }
                ivSpeaker.clickNoRepeat { clickSpeaker?.invoke(pos, item) }
            } else {
                ivSpeaker.visibility = View.GONE
            }
            ivCollect.clickNoRepeatNeedLogin {
                collectItem(item, pos)
            }
        } else {
            // If no binding can be made for the row view, the row is left as it was.
            val itemBindingKt = DataBindingUtil.bind<ItemListSubModelBinding>(holder.itemView) ?: return
            if (selectPos == pos) {
                itemBindingKt.ivSelectFrame.visibility = View.VISIBLE
                itemBindingKt.ivSelectFrame.isSelected = true
                itemBindingKt.sbSpeed.isEnabled = true
                // Only the selected row gets an enabled bar and this callback. For example,
                // dragging to 40 stores `modelSpeed` 40 and shows "40%". The command is sent only
                // when the callback's third argument is true.
                itemBindingKt.sbSpeed.setRangeCallback { view, isLeft, percent ->
                    val rangeSpeed = view.rangeProgress
                    item.modelSpeed = rangeSpeed
                    itemBindingKt.tvBaibi.text = "$rangeSpeed%"
                    if (percent) {
                        sendClassData(pos, item)
                    }
                }
                itemBindingKt.tvType.setTextColor(R.color.color_00A3F8.resToColor())
            } else {
                itemBindingKt.ivSelectFrame.visibility = View.GONE
                itemBindingKt.ivSelectFrame.isSelected = false
                itemBindingKt.sbSpeed.isEnabled = false
                itemBindingKt.tvType.setTextColor(R.color.color_ABC4D1.resToColor())
            }
            // When `modelGif` is 1, the speed controls are hidden and the animated icon is shown.
            // Otherwise the bar and label are restored from the stored `modelSpeed`.
            if (item.modelGif == 1) {
                itemBindingKt.llSpeed.visibility = View.GONE
                itemBindingKt.ivType.visibility = View.VISIBLE
                Glide.with(context).asGif().load(item.modelIcon).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).into(itemBindingKt.ivType)
            } else {
                itemBindingKt.llSpeed.visibility = View.VISIBLE
                itemBindingKt.ivType.visibility = View.GONE
                itemBindingKt.sbSpeed.setRangeProgress(item.modelSpeed)
                itemBindingKt.tvBaibi.text = "${item.modelSpeed}%"
            }

            itemBindingKt.tvType.text = item.modelName
            itemBindingKt.ivCollect.isSelected = item.modelCollect == 1
            itemBindingKt.ivCollect.clickNoRepeatNeedLogin { collectItem(item, pos) }
            // Applies the binding changes at once rather than on the next frame.
            itemBindingKt.executePendingBindings()
        }
    }

    private fun collectItem(item: ModelItem, pos: Int) {
        // The dialog is shown on the current top activity and is dismissed in both callbacks.
        val loadingDialog = DialogUtils.loadingDialog(JoyApp.getApp().topActivity!!, "")
        CollectRequest.collectItem(lifecycleOwner, item.modelId, object : OnHttpListener<HttpData<Any>> {
            override fun onSucceed(result: HttpData<Any>?) {
                loadingDialog.dismiss()
                // A value of 0 becomes 1, and any other value becomes 0; only this row is redrawn.
                if (item.modelCollect == 0) {
                    item.modelCollect = 1
                } else {
                    item.modelCollect = 0
                }
                notifyItemChanged(pos)
            }

            override fun onFail(e: java.lang.Exception?) {
                loadingDialog.dismiss()
                e?.let {
                    // A null exception shows no message.
                    ToastUtils.show(e.message)
                }
            }
        })
    }

    /**
     * Resets both positions to -1 and redraws all rows.
     */
    fun clearSelect() {
        selectPos = -1
        lastPos = selectPos
        notifyDataSetChanged()
    }

    fun selectItem(pos: Int) {
        lastPos = selectPos
        selectPos = pos
        notifyItemChanged(lastPos)
        notifyItemChanged(selectPos)
    }

    /**
     * Speed changes on a non-animated row, or any row when `isFire` is set, send the order with
     * the speed byte added and `true`.
     */
    fun sendClassData(pos: Int, item: ModelItem) {
        var bytes = HexUtil.hexStringToBytes(item.modelOrder)
        if (item.modelGif == 0 || isFire) {    // 非动图或火焰模式时把速度插入命令
            bytes = BleUtils.insert(bytes, item.modelSpeed.toByte())
            HCCommandUtil.sendStringOrder(bytes, true)
        } else {
            // Animated items outside fire mode send the plain order bytes with `false`.
            bytes = HexUtil.hexStringToBytes(item.modelOrder)
            HCCommandUtil.sendStringOrder(bytes, false)
        }
        // The event is posted after either kind of send.
        EventBus.getDefault().post(BlueMessage("MSG_EVENT_SET_SUB_MODE"))
    }

    fun setClickSpeakerListener(listener: (pos: Int, item: ModelItem) -> Unit) {
        clickSpeaker = listener
    }

    fun setFireAudioEnable(enable: Boolean) {
        this.fireAudioEnable = enable
        this.notifyDataSetChanged()
    }

}
