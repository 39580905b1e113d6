/*
 * A fragment with an animation direction picker, brightness and speed sliders, and a three-column
 * grid of saved DIY images. Each control writes its value into the shared CurtainAttribute
 * singleton, and most also send a command through CommandUtil. Every time the fragment becomes
 * visible, it reloads the saved DIY items from the database. Tapping an item sends its grid
 * rectangles. Long-pressing an item opens an edit or delete menu. Incoming BlueMessage events only
 * trigger splicing playback or sync while the fragment is visible to the user.
 */
package com.th.curtains.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.th.common.base.BaseBindingLifeFragment
import com.th.common.bean.BlueMessage
import com.th.common.db.CurtainsDiyBean
import com.th.common.db.DBManager
import com.th.common.ext.clickNoRepeat
import com.th.common.protocol.curtain.CurtainAttribute
import com.th.common.utils.BlueDeviceManager
import com.th.common.utils.PidUtil
import com.th.common.utils.RouterUtil
import com.th.common.utils.ScreenUtils2
import com.th.common.widget.GridPathView
import com.th.curtains.R
import com.th.curtains.adapter.CurtainsDiyListAdapter
import com.th.curtains.command.CommandUtil
import com.th.curtains.databinding.FragmentImgDiyListBinding
import com.th.curtains.dialog.ItemLongClickMenuDialog
import com.th.curtains.utils.AnimIndexUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImgDiyListFragment : BaseBindingLifeFragment<FragmentImgDiyListBinding>() {

    /**
     * The position of each entry is the direction index stored in mCurrentDirection and animIndex,
     * so reordering entries changes which effect each index selects.
     */
    private val mDirectionResIds = arrayOf(
        R.string.regular,
        R.string.left_shift,
        R.string.right_shift,
        R.string.move_up,
        R.string.move_down,
        R.string.flicker
    )

    /**
     * Always kept between 0 and mDirectionResIds.size - 1 by the wrap-around in the previous and
     * next handlers.
     */
    private var mCurrentDirection: Int = 0

    private lateinit var mAdapter: CurtainsDiyListAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        addListener()
    }

    private fun initView() {
        // The effect is sent as soon as the view is built, so the device shows the stored
        // direction without any user input.
        mCurrentDirection = AnimIndexUtils.parseAminIndex(CurtainAttribute.getInstance().animIndex)
        sendAnimEffect()
        mBinding.directionText.setText(mDirectionResIds[mCurrentDirection])
        mBinding.brightSeekBar.setRangeProgress(CurtainAttribute.getInstance().brightness)
        mBinding.brightText.text = "${CurtainAttribute.getInstance().brightness}%"
        mBinding.speedSeekBar.setRangeProgress(CurtainAttribute.getInstance().speed)
        mBinding.speedText.text = "${CurtainAttribute.getInstance().speed}"
        mAdapter = CurtainsDiyListAdapter()
        mBinding.rvDiy.layoutManager = GridLayoutManager(mContext, 3)
        mBinding.rvDiy.adapter = mAdapter
        mContext.dividerBuilder()
            .size(ScreenUtils2.dpToPx(10f))
            .color(Color.TRANSPARENT)
            .build()
            .addTo(mBinding.rvDiy)
    }

    private fun addListener() {
        mBinding.ivPrevious.clickNoRepeat {
            mCurrentDirection--
            if (mCurrentDirection < 0) {
                mCurrentDirection = mDirectionResIds.size - 1
            }

            // The new index is written back to the shared attribute before sending, so other
            // readers of animIndex see the current choice.
            CurtainAttribute.getInstance().animIndex = mCurrentDirection
            sendAnimEffect()
        }

        mBinding.ivNext.clickNoRepeat {
            mCurrentDirection++
            if (mCurrentDirection == mDirectionResIds.size) {
                mCurrentDirection = 0
            }
            CurtainAttribute.getInstance().animIndex = mCurrentDirection
            sendAnimEffect()
        }

        // The attribute and label update on every callback, but a command is only sent when
        // isFromUser is true, so programmatic progress changes never send anything.
        mBinding.brightSeekBar.setRangeCallback { seekBar, _, isFromUser ->
            CurtainAttribute.getInstance().brightness = seekBar.rangeProgress
            mBinding.brightText.text = "${seekBar.rangeProgress}%"
            if (isFromUser){
                CommandUtil.sendLightBright(CurtainAttribute.getInstance().brightness)
            }

        }

        mBinding.speedSeekBar.setRangeCallback { seekBar, _, isFromUser ->
            CurtainAttribute.getInstance().speed = seekBar.rangeProgress
            mBinding.speedText.text = "${seekBar.rangeProgress}"
            if (isFromUser){
                CommandUtil.sendLightSpeed(CurtainAttribute.getInstance().speed)
            }
        }

        mBinding.rlAddDiy.clickNoRepeat {
            RouterUtil.getInstance().routerActivity(this, "curtains/curtainsDiy")
        }

        mAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                mAdapter.selectItem(position)
                // The rectangles come from the clicked cell's own GridPathView, not from the
                // stored bean.
                val gridPathView: GridPathView = view.findViewById(R.id.path_view)
                // This cast assumes every adapter item is a CurtainsDiyBean, which matches what
                // onVisible loads.
                val item = mAdapter.data[position] as CurtainsDiyBean
                // The dialog is opened before sending, and this fragment closes it only on the
                // "reconnection" event.
                showSendDataDialog()
                CommandUtil.sendImgData(item.wSize, item.hSize, gridPathView.rectList)
            }
        })

        mAdapter.setOnItemLongClickListener { adapter, view, position ->
            val item = mAdapter.data[position] as CurtainsDiyBean
            ItemLongClickMenuDialog().show(childFragmentManager,object  :ItemLongClickMenuDialog.ItemLongClickMenuListener{
                override fun onEdit() {
                    val bundle = Bundle()
                    // The "editdiy" key carries the database id of the item to edit.
                    bundle.putLong("editdiy", item.id)
                    RouterUtil.getInstance().routerActivity("curtains/curtainsDiy",bundle)
                }
                override fun onDelete() {
                    // Removes the first item whose id matches from both the database and the
                    // adapter list, then clears the selection.
                    val iterator = mAdapter.data.iterator()
                    while (iterator.hasNext()){
                        val next = iterator.next() as CurtainsDiyBean
                        if (next.id==item.id){
                            DBManager.get().curtainsDiyBeanDao.delete(next)
                            iterator.remove()
                            mAdapter.clearSelect()
                            break
                        }
                    }
                }
            })
            // Returning true marks the long press as handled.
            true
        }
    }

    private fun sendAnimEffect() {
        val stringId = mDirectionResIds[mCurrentDirection]
        mBinding.directionText.setText(stringId)
        CommandUtil.sendAnimaEffect(stringId)
        // For group type 1004, P022 devices start splicing playback directly, and all other
        // devices go through sendSplicingSyncData.
        if (BlueDeviceManager.getInstance().isGroupType1004) {
            if (PidUtil.isP022()){
                CommandUtil.splicingTimePlay()
            }else{
                sendSplicingSyncData()
            }
        }
    }

    private fun sendSplicingSyncData() {
        // On P022 this syncs the splicing time, and on other devices it sets up the broadcast
        // receiver instead.
        if (PidUtil.isP022()){
            CommandUtil.syncSplicingTime()
        }else{
            CommandUtil.setBroadcastReceiver()
        }
    }

    override fun onEvent(blueMessage: BlueMessage) {
        super.onEvent(blueMessage)
        when (blueMessage.type) {
            "EVENT_SYNC_SPLICING_TIME" -> {
                // Events that arrive while the fragment is hidden are ignored, except
                // "reconnection", which always closes the send dialog.
                if (isVisibleToUser()){
                    sendSplicingSyncData()
                }
            }

            "EVENT_SPLICING_START_PLAY" -> {
                if (isVisibleToUser()){
                    CommandUtil.splicingTimePlay()
                }
            }
            "reconnection" -> {
                dismissSendDataDialog()
            }

            "EVENT_SPLICING_SEND_BROADCAST"->{
                if (isVisibleToUser())
                    CommandUtil.splicingPlayQuickly()
            }
        }
    }

    override fun initViewBinding(inflater: LayoutInflater): FragmentImgDiyListBinding {
        return FragmentImgDiyListBinding.inflate(inflater)
    }

    override fun onVisible() {
        super.onVisible()
        if (BlueDeviceManager.getInstance().isGroupType1004) {
            // This light mode is sent again every time the fragment becomes visible, but only for
            // group type 1004.
            CommandUtil.sendLightMode(5, 0, 0)
        }

        lifecycleScope.launch {
            // The database read runs on the IO dispatcher, and the adapter is then updated back in
            // lifecycleScope. The list is cleared before adding, so repeated visibility never
            // duplicates items.
            val curtainsDiyBeanList = withContext(Dispatchers.IO) {
                DBManager.get().loadAllCurtainsDiyBean()
            }
            mAdapter.data.clear()
            mAdapter.addData(curtainsDiyBeanList)
            mAdapter.notifyDataSetChanged()
        }
    }
}
