/*
 * Lists the user's saved DIY animations from the database in a three-column grid and, when one is
 * tapped, selects it, posts this fragment's rhythm effect over EventBus, stops recording and
 * starts sending that animation to the device. Views and the click listener are set up in
 * onViewCreated, but the list is only loaded the first time the fragment becomes visible. When the
 * cached preference is 0, a tap only sends askDiyAnimExit, and the real send waits for an
 * EVENT_ASK_USER_DIY_EXIT reply. mCurrentPosition carries the tapped index from the click to that
 * reply.
 */
package com.th.curtains.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.th.common.base.BaseBindingLifeFragment
import com.th.common.bean.BlueMessage
import com.th.common.db.DBManager
import com.th.common.db.RhythmCurtain
import com.th.common.utils.AppPrefs
import com.th.common.utils.ScreenUtils2
import com.th.common.widget.EmptyView
import com.th.curtains.adapter.AnimDiyListAdapter
import com.th.curtains.command.CommandUtil
import com.th.curtains.databinding.FragmentRhythmDiyBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class RhythmUserDiyAnimFragment : BaseBindingLifeFragment<FragmentRhythmDiyBinding>() {

    private val mAdapter = AnimDiyListAdapter()
    /**
     * Built once in initView and posted with every item click, so initView must run before the
     * listener can fire.
     */
    private lateinit var mAnimEffect: RhythmCurtain
    /**
     * Stays -1 until the first click; the false branch of EVENT_ASK_USER_DIY_EXIT reads it to find
     * the item to send.
     */
    private var mCurrentPosition:Int = -1

    private fun addListener() {
        mAdapter.setOnItemClickListener { adapter, view, position ->
            mAdapter.selectItem(position)
            EventBus.getDefault().post(BlueMessage("EVENT_CURTAIN_RHYTHM_DIY_IMG", mAnimEffect))
            // Remembered so a later EVENT_ASK_USER_DIY_EXIT reply sends the same item that was
            // tapped here.
            mCurrentPosition = position
            EventBus.getDefault().post(BlueMessage("EVENT_STOP_RECORD"))
            val bean = mAdapter.data[position]
            showSendDataDialog()
            // With a cached value of 0, nothing is sent yet: askDiyAnimExit goes out with the
            // item's timestamp and the reply event decides what follows. Any other value sends the
            // item's data at once.
            if (AppPrefs.getCachedValue() == 0) {
                CommandUtil.askDiyAnimExit(bean.timestamp)
            } else {
                CommandUtil.sendDynamicImageData(mContext,bean, true)
            }
        }
    }

    private fun initView() {
        val animEffect = RhythmCurtain()
        animEffect.rhythmCurtainKey = "07"
        animEffect.rhythmCurtainClassValue = "02"
        animEffect.rhythmCurtainClassHasBin = 0
        mAnimEffect = animEffect
        with(mBinding.rvDiy) {
            layoutManager =  GridLayoutManager(mContext,3)
            adapter = mAdapter
            //禁止Item变化动画
            itemAnimator = null
        }
        // The divider has colour 0, so it only adds 10dp of spacing between cells.
        val divider = mContext.dividerBuilder().size(ScreenUtils2.dpToPx(10f)).color(0).build()
        divider.addTo(mBinding.rvDiy)
        // When the list has no rows, the adapter shows EmptyView in place of the grid.
        mAdapter.isUseEmpty = true
        mAdapter.setEmptyView(EmptyView(mContext))
    }

    private fun loadData() {
        lifecycleScope.launch {
            // Only the query runs on IO. The adapter is changed back on the main thread, and the
            // list is replaced rather than merged.
            val data = withContext(Dispatchers.IO){DBManager.get().loadAllCurtainsDiyAnimBean()}
            mAdapter.data.clear()
            mAdapter.addData(data!!)
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun onEvent(blueMessage: BlueMessage) {
        super.onEvent(blueMessage)
        when (blueMessage.type) {
            "EVENT_CURTAIN_RHYTHM_CHANGE" -> mAdapter.clearSelect()
            "EVENT_SPLICING_START_PLAY" -> {
                // Acts only while isVisibleToUser is true, so a hidden instance does not call
                // splicingTimePlay.
                if (isVisibleToUser) CommandUtil.splicingTimePlay()
            }
            "EVENT_ASK_USER_DIY_EXIT" -> {
                // A true reply ends the send by closing the dialog and restarting recording. A
                // false reply sends the remembered item's data.
                if(blueMessage.value as Boolean){
                    dismissSendDataDialog()
                    EventBus.getDefault().post(BlueMessage("EVENT_START_RECORD"))
                }else{
                    CommandUtil.sendDynamicImageData(mContext,mAdapter.data[mCurrentPosition], true)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        addListener()
    }

    /**
     * Loading here rather than in onViewCreated delays the database read until the page is first
     * shown.
     */
    override fun onVisibleFirst() {
        super.onVisibleFirst()
        loadData()
    }

    override fun initViewBinding(inflater: LayoutInflater) = FragmentRhythmDiyBinding.inflate(inflater)

}
