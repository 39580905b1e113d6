/*
 * Shows the user's saved DIY frame animations in a three-column grid loaded from the local
 * database, and lets the user send one to the curtain, set brightness and per-frame duration, or
 * add, edit and delete entries. A tap stores the item's index in mCurrentPosition, which the speed
 * slider callback and the exit-confirmation event both read to find the animation they act on.
 * Each time the fragment becomes visible, the list is reloaded from the database on an IO thread
 * and replaces the adapter data. Bluetooth events arrive through onEvent, and the splicing events
 * send commands only while this fragment is visible to the user.
 */
package com.th.curtains.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.th.common.base.BaseBindingLifeFragment
import com.th.common.bean.BlueMessage
import com.th.common.db.DBManager
import com.th.common.ext.clickNoRepeat
import com.th.common.protocol.curtain.CurtainAttribute
import com.th.common.utils.BlueDeviceManager
import com.th.common.utils.PidUtil
import com.th.common.utils.AppPrefs
import com.th.common.utils.RouterUtil
import com.th.common.utils.ScreenUtils
import com.th.curtains.adapter.AnimDiyListAdapter
import com.th.curtains.command.CommandUtil
import com.th.curtains.databinding.FragmentAnimDiyListBinding
import com.th.curtains.dialog.ItemLongClickMenuDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AnimDiyListFragment : BaseBindingLifeFragment<FragmentAnimDiyListBinding>() {
    private val mAdapter = AnimDiyListAdapter()
    /**
     * Index of the tapped item in mAdapter.data, or -1 when nothing is selected; a delete resets
     * it to -1.
     */
    private var mCurrentPosition = -1

    private fun initView() {
        mBinding.rvDiy.layoutManager = GridLayoutManager(mContext, 3)
        mBinding.rvDiy.adapter = mAdapter
        // With no item animator, notifyItemChanged redraws a cell in place instead of running the
        // default change animation.
        mBinding.rvDiy.itemAnimator = null
        // A transparent 10dp divider works only as even spacing between grid cells.
        val divider = mContext.dividerBuilder().size(ScreenUtils.dpToPx(10f)).color(Color.TRANSPARENT).build()
        divider.addTo(mBinding.rvDiy)


        mBinding.sbBright.rangeProgress = CurtainAttribute.getInstance().brightness
        mBinding.tvBright.text = "${CurtainAttribute.getInstance().brightness}%"

        //速度进度与帧时长方向相反
        mBinding.sbSpeed.rangeProgress = 550
        // This label is set on its own and is not derived from the 550 progress above; it is
        // replaced once the slider callback or an item tap recomputes it.
        val duration = 0.5f
        mBinding.tvSpeed.text = String.format("%.3fs", duration)
    }

    private fun addListener() {
        //亮度
        mBinding.sbBright.setRangeCallback { seekBar, leftValue, fromUser ->
            CurtainAttribute.getInstance().brightness = seekBar.rangeProgress
            mBinding.tvBright.text = "${seekBar.rangeProgress}%"
            if (fromUser) {
                CommandUtil.sendLightBright(CurtainAttribute.getInstance().brightness)
            }
        }
        //速度

        mBinding.sbSpeed.setRangeCallback { seekBar, leftValue, fromUser ->
            //进度值反转为帧时长(毫秒)
            val p = mBinding.sbSpeed.maxValue + mBinding.sbSpeed.minValue - mBinding.sbSpeed.rangeProgress
            val duration = p / 1000f

            mBinding.tvSpeed.text = String.format("%.3fs", duration)

            if (fromUser) {
                //更新帧动画速度
                if (mCurrentPosition in 0 until mAdapter.data.size) {
                    val imgData = mAdapter.data[mCurrentPosition]
                    imgData.frameDuration = p.toLong()
                    mAdapter.notifyItemChanged(mCurrentPosition)
                    // Saving to the database keeps the new duration when onVisible reloads the
                    // list.
                    DBManager.get().curtainsDiyAnimBeanDao.update(imgData)
                }
                CommandUtil.setUserDiyAnimDuration(p)
            }
        }

        mBinding.rlAddDiy.clickNoRepeat {
            RouterUtil.getInstance().routerActivity(
                this@AnimDiyListFragment, "curtains/curtainsDiyAnim"
            )
        }


        mAdapter.setOnItemClickListener { adapter, view, position ->
            mAdapter.selectItem(position)
            mCurrentPosition = position
            val imgData = mAdapter.data[position]
            showSendDataDialog()
            // A non-zero cached value sends the frames at once; zero first asks the device about
            // leaving DIY mode, and the reply comes back as EVENT_ASK_USER_DIY_EXIT.
            if (AppPrefs.getCachedValue() != 0) {
                CommandUtil.sendDynamicImageData(mContext, imgData)
            } else {
                CommandUtil.askDiyAnimExit(imgData.timestamp)
            }

            // The same max + min − value flip maps the stored duration back to a slider position,
            // e.g. 200 ms with range 100 to 1000 gives progress 900.
            val p = mBinding.sbSpeed.maxValue + mBinding.sbSpeed.minValue - imgData.frameDuration.toInt()
            mBinding.sbSpeed.rangeProgress = p
            val duration = imgData.frameDuration.toInt() / 1000f
            mBinding.tvSpeed.text = String.format("%.3fs", duration)
        }

        mAdapter.setOnItemLongClickListener { adapter, view, position ->
            val imgData = mAdapter.data[position]
            val dialog = ItemLongClickMenuDialog()
            dialog.show(
                childFragmentManager,
                object : ItemLongClickMenuDialog.ItemLongClickMenuListener {
                    override fun onDelete() {
                        // Matching on id rather than position removes the record that was
                        // long-pressed even if the list order has changed.
                        val iterator = mAdapter.data.iterator()
                        while (iterator.hasNext()) {
                            val item = iterator.next()
                            if (item.id == imgData.id) {
                                //同步删除数据库
                                DBManager.get().curtainsDiyAnimBeanDao.delete(item)
                                iterator.remove()
                                // Clearing the selection stops later slider moves from writing to
                                // whatever item now holds the old index.
                                mCurrentPosition = -1
                                mAdapter.clearSelect()
                                break
                            }
                        }
                    }

                    override fun onEdit() {
                        RouterUtil.getInstance()
                            .routerActivity("curtains/curtainsDiyAnim", Bundle().apply {
                                // The editor receives the record id under the "editdiy" key so it
                                // opens that animation.
                                putLong("editdiy", imgData.id)
                            })
                    }
                })
            // Returning true consumes the long press so it does not also count as a tap.
            true
        }
    }


    override fun initViewBinding(inflater: LayoutInflater): FragmentAnimDiyListBinding {
        return FragmentAnimDiyListBinding.inflate(inflater)
    }

    override fun onEvent(blueMessage: BlueMessage) {
        super.onEvent(blueMessage)
        when (blueMessage.type) {
            "reconnection" -> {
                dismissSendDataDialog()
            }

            "EVENT_SYNC_SPLICING_TIME" -> {
                if (isVisibleToUser()) {
                    //仅在当前Fragment显示的时候下发数据
                    sendSplicingSyncData()
                }
            }

            "EVENT_ASK_USER_DIY_EXIT" -> {
                // The value is cast to Boolean, so any other type throws; false resends the frames
                // of the item at mCurrentPosition.
                val isExit = blueMessage.value as Boolean
                if (isExit) {
                    dismissSendDataDialog()
                } else {
                    CommandUtil.sendDynamicImageData(mContext, mAdapter.data[mCurrentPosition])
                }
            }

            "EVENT_SPLICING_START_PLAY" -> {
                if (isVisibleToUser()) {
                    CommandUtil.splicingTimePlay()
                }
            }

            "EVENT_SPLICING_SEND_BROADCAST" -> {
                if (isVisibleToUser()) {
                    CommandUtil.splicingPlayQuickly()
                }
            }
        }
    }

    //同步 拼接的时间
    private fun sendSplicingSyncData() {
        // P022 devices get a splicing time sync; all others get the broadcast-receiver command.
        if (PidUtil.isP022()) {
            CommandUtil.syncSplicingTime()
        } else {
            CommandUtil.setBroadcastReceiver()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        addListener()
    }

    override fun onVisible() {
        super.onVisible()
        // Groups of type 1004 are first switched to light mode 5 before the list is shown.
        if (BlueDeviceManager.getInstance().isGroupType1004) {
            CommandUtil.sendLightMode(5, 1, 0)
        }
        // The launch is tied to the fragment's lifecycle, so the reload is cancelled if the
        // fragment is destroyed.
        lifecycleScope.launch {
            val list = withContext(Dispatchers.IO) {
                DBManager.get().loadAllCurtainsDiyAnimBean()
            }
            mAdapter.data.clear()
            mAdapter.addData(list)
            mAdapter.notifyDataSetChanged()
        }
    }
}
