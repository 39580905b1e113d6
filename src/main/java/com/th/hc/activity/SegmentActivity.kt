/*
 * Lists the segment presets stored in the database, lets the user rename or delete them, and sends
 * a tapped preset's 20 segment colors and counts to the bound device. Tapping the right title
 * button switches between normal mode and an edit mode in which rows are checked for deletion, and
 * cancelEdit switches back. Over Wi-Fi a single 80-byte buffer is sent. Over BLE prepareData
 * queues 40 packets and sendData sends one at a time, with each MSG_SET_COLOR or
 * MSG_SET_SEGMENT_BRIGHTNESS event releasing the next. A "lighttype" event or the 15-second timer
 * from startTiming ends the send and closes the progress dialog.
 */
package com.th.hc.activity

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.clj.fastble.BleManager
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.th.common.base.BaseBindingActivity
import com.th.common.bean.BlueMessage
import com.th.common.db.DBManager
import com.th.common.db.SegmentBean
import com.th.common.dialogs.EditNameDialog
import com.th.common.dialogs.ProgressLoadingDialog
import com.th.common.protocol.ProtocolManager
import com.th.common.utils.BleUtils2
import com.th.common.utils.BlueDeviceManager
import com.th.common.utils.DialogUtils
import com.th.common.utils.ScreenUtils2
import com.th.hc.R
import com.th.hc.adapters.SegmentAdapter
import com.th.hc.command.HCCommandUtil
import com.th.hc.databinding.ActivitySegmentBinding
import com.th.segment.SegmentView
import com.xiaojinzi.component.anno.RouterAnno
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import io.reactivex.rxjava3.functions.Consumer
import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.TimeUnit

@RouterAnno(hostAndPath = "hc/segment")
class SegmentActivity : BaseBindingActivity<ActivitySegmentBinding>() {

    /**
     * Its data list is the list the delete loop edits directly, so removing a row there also
     * removes it from what the adapter shows.
     */
    private lateinit var mAdapter: SegmentAdapter
    /**
     * Changes what the left and right title buttons and row taps do; cancelEdit is the only place
     * it goes back to false.
     */
    private var editMode = false

    lateinit var mProgressDialog :ProgressLoadingDialog
    /**
     * Timeout subscription for a BLE send. It is disposed when "lighttype" arrives, when the
     * activity is destroyed, or when the timer itself fires.
     */
    private var mSendTimeOver: Disposable? = null
    /**
     * Filled by prepareData with 2 packets per segment, 40 in all, and emptied one packet per
     * acknowledgement event by sendData.
     */
    private val mInstructionQueue: Queue<ByteArray> = LinkedList() // 存储所有待发送的指令
    private fun initView() {
        mProgressDialog = ProgressLoadingDialog()
        mAdapter = SegmentAdapter()
        mAdapter.isUseEmpty = true
        val view = LayoutInflater.from(this).inflate(R.layout.layout_empty_list, null)
        mAdapter.setEmptyView(view)
        mBinding.rvSegment.apply {
            // With no item animator, check toggles and renames redraw their rows without change
            // animations.
            itemAnimator = null
            adapter = mAdapter
            layoutManager = LinearLayoutManager(this@SegmentActivity, LinearLayoutManager.VERTICAL, false)
        }
        // A 10 dp transparent divider only adds space between rows.
        val dividerDecoration = dividerBuilder()
            .size(ScreenUtils2.dpToPx(10f))
            .color(Color.TRANSPARENT)
            .build()
        dividerDecoration.addTo(mBinding.rvSegment)

        // Rows are read only once, here; later renames and deletes update both the DAO and the
        // adapter row.
        val list = DBManager.get().querySegment()
        mAdapter.addData(list)
        mAdapter.notifyDataSetChanged()

    }

    override fun titleResId(): Int = R.string.segment_list
    override fun showTitleRightTextView(): Boolean = true
    override fun leftTextResId(): Int = R.string.cancel
    override fun rightTextResId(): Int = R.string.qc_edit
    override fun initViewBinding(): ActivitySegmentBinding {
        return ActivitySegmentBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        addListener()
    }

    override fun leftClick() {
        // In edit mode the left button shows "cancel" and leaves edit mode instead of closing the
        // screen.
        if (editMode){
            cancelEdit()
        } else {
            super.leftClick()
        }
    }
    override fun rightClick() {
        if (editMode){
            if (mAdapter.hasChecked()){
                val msg = getString(R.string.delete_select_tip)
                DialogUtils.showConfirmDialog(this, msg, {}) {
                    // Removing through the iterator lets rows be dropped during the loop; each
                    // checked row is deleted from the adapter list and from the DAO.
                    val iterator: MutableIterator<SegmentBean> = mAdapter.data.iterator()
                    while (iterator.hasNext()) {
                        val t = iterator.next()
                        if (t.isChecked) {
                            iterator.remove()
                            DBManager.get().segmentBeanDao.delete(t)
                        }
                    }
                    mAdapter.notifyDataSetChanged()
                    // If nothing is left to edit, the screen returns to normal mode.
                    if (mAdapter.data.isEmpty()){
                        cancelEdit()
                    }
                }
            } else {
                TAG
            }
        } else {
            editMode = true
            mAdapter.isEditMode = editMode
            // Clearing checks and selection on entry means edit mode always starts with nothing
            // marked.
            mAdapter.resetCheck()
            mAdapter.clearSelect()
            mAdapter.notifyDataSetChanged()
            //切换标题栏
            mBinding.titleBar.tvLeft.visibility = View.VISIBLE
            mBinding.titleBar.ivBack.visibility = View.GONE
            mBinding.titleBar.tvRight.setText(R.string.delete)
        }
    }

    private fun cancelEdit(){
        // Resetting it to -1 makes a later name-change event do nothing.
        mEditPosition = -1
        editMode = false
        mAdapter.isEditMode = editMode
        mAdapter.resetCheck()
        mAdapter.clearSelect()
        mAdapter.notifyDataSetChanged()

        mBinding.titleBar.tvLeft.visibility = View.GONE
        mBinding.titleBar.ivBack.visibility = View.VISIBLE
        mBinding.titleBar.tvRight.setText(R.string.qc_edit)
    }

    /**
     * Row whose rename dialog is open, or -1 when none; EVENT_CHANGE_SEGMENT_NAME writes the new
     * name to this row.
     */
    private var mEditPosition = -1
    private fun addListener() {
        // 保存当前 item 对象，在确认的时候更新 item
        mAdapter.addChildClickViewIds(R.id.tv_name, R.id.iv_check)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tv_name -> {
                    mEditPosition = position
                    val bean = mAdapter.getItem(position)
                    val dialog = EditNameDialog()
                    val bundle = Bundle()
                    bundle.putInt(
                        "nametype",
                        6
                    )
                    // The dialog starts with the current name; the result comes back through
                    // onEvent as EVENT_CHANGE_SEGMENT_NAME.
                    bundle.putString("editName", bean.name)
                    dialog.arguments = bundle
                    dialog.show(supportFragmentManager, "EditNameDialog")
                }
                R.id.iv_check -> {
                    val bean = mAdapter.getItem(position)
                    bean.isChecked = !bean.isChecked
                    mAdapter.notifyItemChanged(position)
                }
            }
        }
        mAdapter.setOnItemClickListener { _, view, position ->
            if (editMode){
                val bean = mAdapter.getItem(position)
                bean.isChecked = !bean.isChecked
                mAdapter.notifyItemChanged(position)
            }else {
                val bean = mAdapter.getItem(position)
                mAdapter.selectItem(position)

                EventBus.getDefault().post(
                    BlueMessage(
                        "EVENT_SEND_SEGMENT",
                        bean.segmentInfo
                    )
                )
                ProtocolManager.getInstance().judgeType({
                    // WI-FI下发送
                    val segmentView =
                        view.findViewById<SegmentView>(R.id.segmentView)
                    // 20 segments × 4 bytes. Segment i takes bytes 4(i-1) to 4(i-1)+3, so segment
                    // 1 uses 0–3 and segment 20 uses 76–79.
                    val data = ByteArray(80) // rgb 索引
                    var k = 0
                    for (i in 1..20) {
                        val segmentColor = segmentView.getSegmentColorByIndex(i)
                        val segmentNum = segmentView.getSegmentNumByIndex(i)
                        // toByte keeps the low 8 bits, so a channel value of 255 is stored as -1
                        // with the same bit pattern.
                        data[k++] = Color.red(segmentColor).toByte() // R
                        data[k++] = Color.green(segmentColor).toByte() // G
                        data[k++] = Color.blue(segmentColor).toByte() // B
                        data[k++] = segmentNum.toByte() // index
                    }
                    HCCommandUtil.setAllSegmentDataByWiFi(data)

                }, {
                    val boundEqui = BlueDeviceManager.getInstance().getBoundEqui();
                    // If no bound device is connected, nothing is sent and no dialog is shown.
                    if (boundEqui == null || !BleManager.getInstance()
                            .isConnected(boundEqui.getMac())) {
                        return@judgeType;
                    }
                    // 蓝牙下发送
                    mProgressDialog.show(supportFragmentManager, 40);
                    // The timeout starts before the first packet goes out, so a device that never
                    // answers still ends the send.
                    startTiming()
                    var view2 = view.findViewById<SegmentView>(R.id.segmentView)
                    // 整理数据
                    prepareData(view2);
                })
            }
        }
    }
    /**
     * For segments 1..20 it queues a color packet (0x04: R, G, B, index) and then a count packet
     * (0x03: count, index). Clearing the queue first discards any packets left from an earlier
     * send that did not finish.
     */
    internal fun prepareData(segmentView: SegmentView) {
        mInstructionQueue.clear()
        for (i in 1..20) {
            val segmentColor = segmentView.getSegmentColorByIndex(i)
            // Color
            val r = Color.red(segmentColor).toByte()
            val g = Color.green(segmentColor).toByte()
            val b = Color.blue(segmentColor).toByte()
            val index = i.toByte()
            val colorData = byteArrayOf(r, g, b, index)
            mInstructionQueue.offer(
                BleUtils2.packBleData(
                    0x04.toByte(),
                    *colorData.copyOf(4)
                )
            )
            val segmentNum = segmentView.getSegmentNumByIndex(i).toByte()
            val indexNum = byteArrayOf(segmentNum, index)
            mInstructionQueue.offer(
                BleUtils2.packBleData(
                    0x03.toByte(),
                    *indexNum.copyOf(2)
                )
            )
        }
        // Only the first packet is sent here; the rest are sent from onEvent.
        sendData()
    }

    /**
     * Progress is 40 minus what remains. After the first poll 39 remain, so progress is 1; after
     * the last poll it is 40. Once the queue is empty, the next call sends readProperty.
     */
    private fun sendData() {
        if (mInstructionQueue.peek() != null) {
            val send = mInstructionQueue.poll()
            mProgressDialog.updateProgress(40 - mInstructionQueue.size)
            BlueDeviceManager.getInstance().sendByType(send)
        } else {
            HCCommandUtil.readProperty()
        }
    }
    internal fun startTiming() {
        if (mSendTimeOver != null) {
            mSendTimeOver!!.dispose()
        }
        // 2500 × 6 = 15,000 ms. The first interval tick arrives after 15 s, and the handler
        // disposes the subscription, so it acts only once.
        mSendTimeOver = Observable.interval(2500 * 6, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<Long> {
                mSendTimeOver?.dispose()
                // ------------ 发送失败 -------------
                mInstructionQueue.clear()
                mProgressDialog.dismiss()
                dismissLoading()
            }, Consumer { })
    }

    override fun onDestroy() {
        // Disposing here keeps the timer from reaching the dialog after the activity is gone.
        mSendTimeOver?.dispose()
        super.onDestroy()
    }

    override fun onEvent(blueMessage: BlueMessage) {
        super.onEvent(blueMessage)

        when (blueMessage.type) {
            "MSG_SET_COLOR", "MSG_SET_SEGMENT_BRIGHTNESS" -> {
                sendData()
            }
            "EVENT_CHANGE_SEGMENT_NAME"->{
                // A rename result with no pending row is ignored.
                if (mEditPosition<0){
                    return
                }
                val bean = mAdapter.getItem(mEditPosition) as SegmentBean
                val name = blueMessage.value  as String
                bean.name = name
                DBManager.get().segmentBeanDao.update(bean);
                mAdapter.notifyItemChanged(mEditPosition)
            }
            "lighttype"->{
                // Ends a BLE send: the dialog closes and the timeout is cancelled so it cannot
                // fire later.
                mProgressDialog.dismiss()
                mSendTimeOver?.let {
                    it.dispose()
                }
            }
        }
    }
}
