/*
 * Binds a list of expandable groups, each with a title, an icon and a nested list of effect items,
 * and turns taps on those items into BLE commands and HTTP requests. Tapping a nested item clears
 * the selection in the group that held it before, marks the tapped item and sends its order and
 * speed through sendClassData. Dragging an item's seek bar stores the new speed, resends the
 * command and saves the speed remotely. The collect icon flips the item's collected flag only
 * after the request succeeds. Cross-group selection is tracked by two row positions, which
 * resetSelect clears.
 */
package com.th.hc.adapters

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.clj.fastble.utils.HexUtil
import com.hjq.http.listener.OnHttpListener
import com.hjq.toast.ToastUtils
import com.th.common.JoyApp
import com.th.common.bean.NewClassicBean
import com.th.common.db.ModelItem
import com.th.common.ext.clickNoRepeat
import com.th.common.ext.clickNoRepeatNeedLogin
import com.th.common.http.model.HttpData
import com.th.common.utils.DialogUtils
import com.th.common.widget.RangeSeekBar
import com.th.hc.R
import com.th.hc.command.HCCommandUtil
import com.th.hc.databinding.ItemListNewClassicBinding
import com.th.hc.request.CollectRequest
import com.th.ota.utils.BleUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.th.common.widget.nestlistview.ItemHolder
import com.th.common.widget.nestlistview.SimpleItemAdapter

class NewClassicAdapter(val lifecycleOwner: LifecycleOwner) :
        BaseQuickAdapter<NewClassicBean, BaseDataBindingHolder<ItemListNewClassicBinding>>(R.layout.item_list_new_classic) {


    /**
     * Row of the group whose nested items were last marked selected, or -1 for none; a tap in
     * another row uses it to clear that group's flags.
     */
    private var lastSelectParentPos = -1
    private var selectParentPos = -1

    /**
     * Parses the hex order string to bytes and joins it with the speed, cut to its low 8 bits by
     * toByte (e.g. 100 stays 100), then hands the bytes to HCCommandUtil.
     */
    internal fun sendClassData(item: ModelItem) {
        val send = BleUtils.insert(
                HexUtil.hexStringToBytes(item.modelOrder),
                item.modelSpeed.toByte()
        )
        HCCommandUtil.sendStringOrder(send, true)
    }

    /**
     * Clears only the tracked positions; the items' isSelect flags are left as they are.
     */
    fun resetSelect() {
        selectParentPos = -1
        lastSelectParentPos = -1
    }

    override fun convert(
            holder: BaseDataBindingHolder<ItemListNewClassicBinding>,
            item: NewClassicBean
    ) {

        holder.dataBinding?.let { db ->
            val itemPosition = getItemPosition(item)
            // Colour shown until the Glide load at the end replaces it.
            db.ivClassicImg.setImageResource(R.color.color_00A3F8)
            db.tvTitle.text = item.modelTitleName

            // expand
            val list = mutableListOf<ModelItem>()
            // A null list is treated as empty; the copy holds the same ModelItem objects, so flags
            // set through the nested adapter change the bean itself.
            val items = item.modelClassicsAppQoList
            for (i in items ?: listOf()) {
                list.add(i)
            }
            val layoutClassicSubEffect = R.layout.layout_classic_sub_effect
            val nestAdapter = object : SimpleItemAdapter<ModelItem>(layoutClassicSubEffect, list) {
                override fun onBind(pos: Int, modelItem: ModelItem, holder: ItemHolder) {
                    val tvEffectName = holder.getView<TextView>(R.id.tv_effect_name)
                    tvEffectName.text = modelItem.modelName
                    tvEffectName.isSelected = modelItem.isSelect
                    if (tvEffectName.isSelected) {
                        holder.getView<ConstraintLayout>(R.id.cl_root)
                                .setBackgroundResource(R.drawable.bg_round15_2e87b6)
                    } else {
                        holder.getView<ConstraintLayout>(R.id.cl_root)
                                .setBackgroundResource(R.color.transparent)
                    }
                    val ivCollect = holder.getView<AppCompatImageView>(R.id.iv_collect)
                    val sbSpeed = holder.getView<RangeSeekBar>(R.id.sb_speed)
                    val tvPercent = holder.getView<TextView>(R.id.tv_percent)
                    sbSpeed.setRangeProgress(modelItem.modelSpeed)
                    // A speed of 50 shows as "50%".
                    tvPercent.text = String.format("%d%%", modelItem.modelSpeed)
                    // Only the selected item's speed can be dragged.
                    sbSpeed.isEnabled = modelItem.isSelect
                    sbSpeed.setRangeCallback { rangeSeekBar: RangeSeekBar, _: Boolean, fromUser: Boolean ->
                        val progress = rangeSeekBar.rangeProgress
                        tvPercent.text = String.format("%d%%", progress)
                        modelItem.modelSpeed = progress
                        // Only user drags send the BLE command and the HTTP update; other progress
                        // changes just update the text and model.
                        if (fromUser) {
                            sendClassData(modelItem)
                            // 速度改变后http 修改
                            CollectRequest.setSpeed(lifecycleOwner, modelItem.modelId, progress)
                        }
                    }
                    ivCollect.isSelected = modelItem.modelCollect == 1
                    ivCollect.clickNoRepeatNeedLogin {
                        // Dismissed in both onSucceed and onFail.
                        val dialog = DialogUtils.loadingDialog(JoyApp.app.topActivity!!, "")
                        CollectRequest.collectItem(lifecycleOwner, modelItem.modelId,
                                object : OnHttpListener<HttpData<Any>> {
                                    override fun onSucceed(result: HttpData<Any>?) {
                                        dialog.dismiss()
                                        // Flipped locally only after success: 0 becomes 1 and any
                                        // other value becomes 0, then the nested list is redrawn
                                        // to update the icon.
                                        if (modelItem.modelCollect == 0) {
                                            modelItem.modelCollect = 1
                                        } else {
                                            modelItem.modelCollect = 0
                                        }
                                        db.lvSubEffect.updateUI()
                                    }

                                    // On failure the flag stays unchanged; a toast appears only
                                    // when an exception is given.
                                    override fun onFail(e: Exception?) {
                                        dialog.dismiss()
                                        e?.let {
                                            ToastUtils.show(e.message)
                                        }
                                    }
                                })
                    }
                }
            }
            // Example: with row 1 last selected, a tap in row 3 clears every item in row 1,
            // rebinds row 1 and makes row 3 the last selected. A tap within the same row skips
            // that clearing.
            db.lvSubEffect.setOnItemClickListener { _, _, position ->
                selectParentPos = itemPosition
                if (selectParentPos != lastSelectParentPos) {
                    if (lastSelectParentPos >= 0) {
                        val lastItemModels = data[lastSelectParentPos].modelClassicsAppQoList!!
                        for (i in lastItemModels.indices) {
                            lastItemModels[i].isSelect = false
                        }
                        notifyItemChanged(lastSelectParentPos)
                    }
                    lastSelectParentPos = selectParentPos
                }
                // select
                for (i in nestAdapter.datas.indices) {
                    nestAdapter.datas[i].isSelect = (position == i)
                }
                db.lvSubEffect.updateUI()

                // ble 发送指令
                val select = nestAdapter.datas[position]
                sendClassData(select)
            }
            db.lvSubEffect.adapter = nestAdapter
            // Collapsing hides the list and clears this group's selection flags, so a collapsed
            // group shows nothing selected.
            if (item.isExpend) {
                db.lvSubEffect.visibility = View.VISIBLE
                db.ivExpand.setImageResource(R.drawable.ic_expand)
            } else {
                db.lvSubEffect.visibility = View.GONE
                db.ivExpand.setImageResource(R.drawable.ic_shrink)
                for (i in nestAdapter.datas.indices) {
                    nestAdapter.datas[i].isSelect = false
                }
            }
            // Rebinding the row rebuilds the nested adapter in the new expand state.
            db.clTitle.clickNoRepeat {
                item.isExpend = !item.isExpend
                notifyItemChanged(itemPosition)
            }
            // DiskCacheStrategy.ALL caches both the source and the transformed image.
            Glide.with(context)
                    .load(item.modelTitleIcon)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .into(db.ivClassicImg)
            // Applies pending binding changes now instead of on the next frame.
            db.executePendingBindings()
        }

    }
}
