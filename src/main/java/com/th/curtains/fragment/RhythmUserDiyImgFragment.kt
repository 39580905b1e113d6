/*
 * Lists saved DIY images in a three-column grid and sends the tapped image's grid rectangles to
 * the device. initView builds this fragment's rhythm effect (key "07", class "01"), with a mode
 * list that changes with whether a device is bound, and sets up the RecyclerView. addListener then
 * attaches the click handler, which posts that effect, stops recording, shows the send dialog and
 * calls sendImgData. The list is read from the database the first time the fragment becomes
 * visible. Events clear the selection when the rhythm changes and close the send dialog on
 * "reconnection".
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
import com.th.common.db.ModelCurtain
import com.th.common.db.RhythmCurtain
import com.th.common.utils.BlueDeviceManager
import com.th.common.utils.ScreenUtils2
import com.th.common.widget.EmptyView
import com.th.common.widget.GridPathView
import com.th.curtains.R
import com.th.curtains.adapter.CurtainsDiyListAdapter
import com.th.curtains.command.CommandUtil
import com.th.curtains.databinding.FragmentRhythmDiyBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class RhythmUserDiyImgFragment: BaseBindingLifeFragment<FragmentRhythmDiyBinding>() {

    private val mAdapter = CurtainsDiyListAdapter()
    /**
     * Assigned at the end of initView. The click handler posts it, so onViewCreated runs initView
     * before addListener.
     */
    private lateinit var mImgEffect: RhythmCurtain

    private fun addListener() {
        mAdapter.setOnItemClickListener { adapter, view, position ->
            mAdapter.selectItem(position)
            EventBus.getDefault().post(BlueMessage("EVENT_CURTAIN_RHYTHM_DIY_IMG", mImgEffect))
            EventBus.getDefault().post(BlueMessage("EVENT_STOP_RECORD"))
            // The rectangles come from the tapped cell's GridPathView, not from the bean. Only the
            // width and height are taken from the data item.
            val pathView = view.findViewById<GridPathView>(R.id.path_view)
            val bean = mAdapter.data[position]
            showSendDataDialog()
            CommandUtil.sendImgData(bean.wSize, bean.hSize, pathView.rectList, true)
        }
    }

    private fun initView() {
        val imgEffect = RhythmCurtain()
        imgEffect.rhythmCurtainKey = "07"
        imgEffect.rhythmCurtainClassValue = "01"
        imgEffect.rhythmCurtainClassHasBin = 0
        // Modes appear in the order they are added below, each pairing a display name with a
        // two-character type value.
        val modelList = ArrayList<ModelCurtain>()
        var modelCurtain = ModelCurtain()
        modelCurtain.rhythmCurtainTypeName = getString(R.string.spectrum)
        modelCurtain.rhythmCurtainTypeValue = "00"
        modelList.add(modelCurtain)
        modelCurtain = ModelCurtain()
        modelCurtain.rhythmCurtainTypeName = getString(R.string.breathe)
        modelCurtain.rhythmCurtainTypeValue = "01"
        modelList.add(modelCurtain)

        // Right shift ("04") is offered only while boundEqui is non-null. The resulting list is
        // 00, 01, 04, 03 when bound, or 00, 01, 03 when not.
        BlueDeviceManager.getInstance().boundEqui?.let {
            modelCurtain = ModelCurtain()
            modelCurtain.rhythmCurtainTypeName = getString(R.string.right_shift)
            modelCurtain.rhythmCurtainTypeValue = "04"
            modelList.add(modelCurtain)
        }
        modelCurtain = ModelCurtain()
        modelCurtain.rhythmCurtainTypeName = getString(R.string.move_up)
        modelCurtain.rhythmCurtainTypeValue = "03"
        modelList.add(modelCurtain)
        // The full mode list is attached to the effect before it is published through mImgEffect.
        imgEffect.modelCurtainQos = modelList
        mImgEffect = imgEffect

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
            // Only the query runs on IO. Clearing and refilling the adapter happens back on the
            // main thread, so each load replaces the whole list.
            val data = withContext(Dispatchers.IO){DBManager.get().loadAllCurtainsDiyBean()}
            mAdapter.data.clear()
            mAdapter.addData(data!!)
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun onEvent(blueMessage: BlueMessage) {
        super.onEvent(blueMessage)
        when (blueMessage.type) {
            "EVENT_CURTAIN_RHYTHM_CHANGE" -> mAdapter.clearSelect()
            "reconnection" -> {
                // Only the send dialog is closed on reconnection; the selection and list stay as
                // they were.
                dismissSendDataDialog()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        addListener()
    }

    override fun onVisibleFirst() {
        super.onVisibleFirst()
        // Loading here rather than in onViewCreated delays the database read until the page is
        // first shown.
        loadData()
    }


    override fun initViewBinding(inflater: LayoutInflater) = FragmentRhythmDiyBinding.inflate(inflater)

}
