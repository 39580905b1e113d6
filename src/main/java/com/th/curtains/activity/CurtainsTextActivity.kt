/*
 * Shows saved curtain text entries as a row of grid views inside llText, animates that row with
 * one of six effects and sends matching commands to the device. History entries load from
 * DBManager into the adapter. Tapping an entry copies its text beans into mCurrentTextList, sends
 * them through CommandUtil and rebuilds the preview with resetMarquee. resetMarquee inflates one
 * grid view per bean and sums their widths into mScrollWidth, then startAnim picks an animator
 * from mDirectionResId and sends the effect command. Effect index, brightness and speed live in
 * the shared CurtainAttribute singleton, and the animation is cancelled in onStop and rebuilt on
 * the next onResume.
 */
package com.th.curtains.activity

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fondesa.recyclerviewdivider.BaseDividerItemDecoration
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.th.common.base.BaseBindingActivity
import com.th.common.bean.BlueMessage
import com.th.common.db.CurtainsTextBean
import com.th.common.db.CurtainsTextHistoryBean
import com.th.common.db.DBManager
import com.th.common.ext.clickNoRepeat
import com.th.common.protocol.curtain.CurtainAttribute
import com.th.common.utils.BlueDeviceManager
import com.th.common.utils.DialogUtils
import com.th.common.utils.PidUtil
import com.th.common.utils.RouterUtil
import com.th.common.utils.ScreenUtils
import com.th.common.utils.ScreenUtils2
import com.th.common.widget.GridPathView
import com.th.curtains.R
import com.th.curtains.adapter.CurtainsTextHistoryParentAdapter
import com.th.curtains.command.CommandUtil
import com.th.curtains.databinding.ActivityCurtainsTextBinding
import com.th.curtains.utils.AnimIndexUtils
import com.xiaojinzi.component.anno.RouterAnno

/**
 * 窗帘文字
 */
@RouterAnno(hostAndPath = "curtains/curtainsText")
class CurtainsTextActivity : BaseBindingActivity<ActivityCurtainsTextBinding>() {
    /**
     * Sum of the measured widths of the inflated item views, in pixels. resetMarquee sets it, and
     * the horizontal shifts use it both as the scroll distance and as the base for their duration.
     */
    private var mScrollWidth = 0 //LinearLayout的宽度
    /**
     * Index into mDirectionRes. The arrow buttons wrap it at both ends, so it stays within 0..5.
     */
    private var mDirection = 0
    /**
     * Set in onStop so that onResume knows to rebuild the preview, because onStop cancels the
     * animator.
     */
    private var stoped = false
    /**
     * The single current animator. Each effect method replaces it, and startAnim and
     * clearViewAnimation cancel the previous one first.
     */
    private var anim: ObjectAnimator? = null
    private val mCurrentTextList: MutableList<CurtainsTextBean> = ArrayList()
    /**
     * Screen Y of llText and its height, captured once after the first layout in initView. The
     * vertical effects use them as translationY endpoints.
     */
    private var mLlTextLocationY = 0
    private var mLlTextHeight = 0
    /**
     * String resource of the current effect. startAnim compares it against each entry to choose
     * the animator and passes it to sendAnimaEffect.
     */
    private var mDirectionResId = R.string.regular
    /**
     * The position in this array is the animIndex stored in CurtainAttribute; for example, index 1
     * is left shift.
     */
    private val mDirectionRes = arrayOf(
        R.string.regular,
        R.string.left_shift,
        R.string.right_shift,
        R.string.move_up,
        R.string.move_down,
        R.string.flicker
    )
    private var mHistoryAdapter = CurtainsTextHistoryParentAdapter()
    /**
     * Position of the chosen history entry in the adapter data. It is -1 when nothing is chosen,
     * both initially and after a delete.
     */
    private var mHistorySelected = -1

    private fun addListener() {
        // The preview area and the add icon both open the same editor route.
        mBinding.viewLayer.clickNoRepeat {
            RouterUtil.getInstance().routerActivity(
                this@CurtainsTextActivity,
                "curtains/curtainsTextEdit"
            )
        }
        mBinding.ivAddText.clickNoRepeat {
            RouterUtil.getInstance().routerActivity(
                this@CurtainsTextActivity,
                "curtains/curtainsTextEdit"
            )
        }

        mBinding.ivPrevious.clickNoRepeat {
            // Stepping back from index 0 wraps to the last effect (flicker, index 5).
            mDirection--
            if (mDirection < 0) {
                mDirection = mDirectionRes.size - 1
            }
            mDirectionResId = mDirectionRes[mDirection]
            mBinding.tvDirection.setText(mDirectionResId)
            CurtainAttribute.getInstance().animIndex = mDirection
            // Before rebuilding, the chosen entry's text is reloaded from the adapter. With no
            // selection, the current list is reused as it is.
            if (!mHistoryAdapter.data.isEmpty() && mHistorySelected >= 0) {
                mCurrentTextList.clear()
                mCurrentTextList.addAll((mHistoryAdapter.data[mHistorySelected]!!).textBeans)
            }
            // resetMarquee re-inflates the views and then calls startAnim, which sends the new
            // effect to the device.
            resetMarquee()
        }
        mBinding.ivNext.clickNoRepeat {
            // Stepping past the last index wraps back to 0 (regular).
            mDirection++
            if (mDirection >= mDirectionRes.size) {
                mDirection = 0
            }
            mDirectionResId = mDirectionRes[mDirection]
            mBinding.tvDirection.setText(mDirectionResId)
            CurtainAttribute.getInstance().animIndex = mDirection
            if (!mHistoryAdapter.data.isEmpty() && mHistorySelected >= 0) {
                mCurrentTextList.clear()
                mCurrentTextList.addAll((mHistoryAdapter.data[mHistorySelected]!!).textBeans)
            }
            resetMarquee()
        }

        // Each move updates the shared brightness and the label. The device command goes out only
        // when the drag finishes, not once per step.
        mBinding.sbBright.setRangeCallback { rangeSeekBar, isMoving, isFinished ->
            CurtainAttribute.getInstance().brightness = rangeSeekBar.rangeProgress
            mBinding.tvBright.text =
                CurtainAttribute.getInstance().brightness.toString() + "%"
            if (isFinished) CommandUtil.sendLightBright(CurtainAttribute.getInstance().brightness)
        }
        // Same pattern as brightness: the label tracks the drag, and sendLightSpeed fires only
        // when the drag finishes.
        mBinding.sbSpeed.setRangeCallback { rangeSeekBar, isMoving, isFinished ->
            CurtainAttribute.getInstance().speed = rangeSeekBar.rangeProgress
            mBinding.tvSpeed.text = CurtainAttribute.getInstance().speed.toString()
            if (isFinished) {
                CommandUtil.sendLightSpeed(CurtainAttribute.getInstance().speed)
            }
        }

        mHistoryAdapter.setOnRvClickListener(object : CurtainsTextHistoryParentAdapter.OnRvClickListener {
            // Tapping makes the entry current, shows the sending dialog and sends its text beans.
            // For the 1004 group type the preview is not rebuilt here; onEvent rebuilds it when
            // the splicing start or sync events arrive.
            override fun onRvClick(position: Int, item: CurtainsTextHistoryBean) {
                mHistorySelected = position
                Log.d(TAG, "onRvClick: $mHistorySelected")
                mCurrentTextList.clear()
                mCurrentTextList.addAll(item.textBeans)
                showSendDataDialog()
                CommandUtil.sendTextData(item.textBeans)
                if (!BlueDeviceManager.getInstance().isGroupType1004) {
                    resetMarquee()
                }
            }

            // A long press asks for confirmation before removing the entry from both the database
            // and the adapter.
            override fun onRvLongClick(item: CurtainsTextHistoryBean) {
                deleteText(item)
            }
        })

        mBinding.ivHelp.clickNoRepeat {
            DialogUtils.showSplicingSyncTipDialog(this@CurtainsTextActivity)
        }
    }

    /**
     * Called on stop and destroy. clearAnimation affects only view animations, so the
     * ObjectAnimator has to be cancelled separately.
     */
    private fun clearViewAnimation() {
        mBinding.llText.clearAnimation()
        if (anim != null) {
            anim!!.cancel()
        }
    }

    private fun currentIsRight(): Boolean {
        return mDirectionResId == R.string.right_shift
    }

    /**
     * 删除此文字
     *
     * @param item item
     */
    private fun deleteText(item: CurtainsTextHistoryBean) {
        DialogUtils.showConfirmDialog(
            this, getString(R.string.curtain_delete_custom_tip),
            {}
        ) {
            // The selection is cleared because adapter positions shift after the removal.
            mHistorySelected = -1
            DBManager.get().curtainsTextHistoryBeanDao.delete(item)
            mHistoryAdapter.remove(item)
        }
    }

    /**
     * 闪烁
     */
    private fun flicker() {
        // Fades alpha from 1 to 0.1 and back over 2.5 s, restarting from the beginning forever.
        anim = ObjectAnimator.ofFloat(mBinding.llText, "alpha", 1f, 0.1f, 1f)
        anim?.duration = 2500
        anim?.interpolator = LinearInterpolator()
        anim?.repeatMode = ValueAnimator.RESTART
        anim?.repeatCount = ValueAnimator.INFINITE
        anim?.start()
    }

    private fun initView() {
        // The 1004 group type shows the help icon, which opens the splicing sync tip, and sends a
        // different light mode command.
        if (BlueDeviceManager.getInstance().isGroupType1004) {
            mBinding.ivHelp.visibility = View.VISIBLE
            CommandUtil.sendLightMode(5, 2, 0)
        } else {
            mBinding.ivHelp.visibility = View.GONE
            CommandUtil.sendLightMode(2, 0, 0);
        }
        // The controls start from the values held in the shared CurtainAttribute.
        mBinding.sbBright.rangeProgress = CurtainAttribute.getInstance().brightness
        mBinding.tvBright.text = CurtainAttribute.getInstance().brightness.toString() + "%"
        mBinding.sbSpeed.rangeProgress = CurtainAttribute.getInstance().speed
        mBinding.tvSpeed.text = CurtainAttribute.getInstance().speed.toString()
        // The stored animIndex passes through AnimIndexUtils before it indexes mDirectionRes.
        mDirection = AnimIndexUtils.parseAminIndex(CurtainAttribute.getInstance().animIndex)
        mDirectionResId = mDirectionRes[mDirection]
        mBinding.tvDirection.setText(mDirectionResId)
        // Position and height are only valid after layout, so they are read in a posted runnable.
        // Until it runs both stay 0, and a vertical effect would animate from 0 to 0.
        mBinding.llText.post(Runnable {
            val location = intArrayOf(0, 0)
            mBinding.llText.getLocationOnScreen(location)
            mLlTextLocationY = location[1]
            mLlTextHeight = mBinding.llText.getHeight()
            Log.d(
                TAG,
                "initView: mLlTextLocationY=$mLlTextLocationY, mLlTextHeight=$mLlTextHeight"
            )
        })

        mBinding.rvTextHistory.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mBinding.rvTextHistory.adapter = mHistoryAdapter
        // A transparent 10 dp divider adds spacing between the history rows.
        val decoration: BaseDividerItemDecoration = dividerBuilder()
            .size(ScreenUtils2.dpToPx(10f)).color(Color.TRANSPARENT).build()
        decoration.addTo(mBinding.rvTextHistory)

        loadTextHistory()
    }

    private fun loadTextHistory() {
        // Clears the adapter, reloads every history entry from the database, then refreshes the
        // whole list.
        mHistoryAdapter.data.clear()
        val list = DBManager.get().loadAllTextHistory()
        mHistoryAdapter.addData(list)
        mHistoryAdapter.notifyDataSetChanged()
    }

    /**
     * 下移
     */
    private fun moveDown() {
        // Slides the row from one row height above its layout position down to mLlTextLocationY.
        // For example, with a height of 100 and a screen Y of 400, it goes from -100 to 400 over 3
        // s. The end value is a screen coordinate, while translationY is relative to the layout
        // position.
        anim = ObjectAnimator.ofFloat(
            mBinding.llText, "translationY",
            -mLlTextHeight.toFloat(), mLlTextLocationY.toFloat()
        )
        anim?.duration = 3000
        anim?.interpolator = LinearInterpolator()
        anim?.repeatMode = ValueAnimator.RESTART
        anim?.repeatCount = ValueAnimator.INFINITE
        anim?.start()
    }

    /**
     * 上移
     */
    private fun moveUp() {
        // The reverse of moveDown: it goes from the screen Y value up to minus the row height, for
        // example 400 to -100 over 3 s, and restarts each cycle.
        anim = ObjectAnimator.ofFloat(
            mBinding.llText, "translationY",
            mLlTextLocationY.toFloat(), -mLlTextHeight.toFloat()
        )
        anim?.duration = 3000
        anim?.interpolator = LinearInterpolator()
        anim?.repeatMode = ValueAnimator.RESTART
        anim?.repeatCount = ValueAnimator.INFINITE
        anim?.start()
    }

    /**
     * 重置跑马灯
     */
    private fun resetMarquee() {
        // The width is recomputed from zero because every view is removed and re-inflated from
        // mCurrentTextList.
        mScrollWidth = 0
        mBinding.llText.removeAllViews()
        for (bean in mCurrentTextList) {
            val view = LayoutInflater.from(this)
                .inflate(R.layout.item_list_curtains_text_edit, mBinding.llText, false)
            val pathView = view.findViewById<GridPathView>(R.id.path_view)
            // The grid's column count comes from the bean width. Each stored cell's selection and
            // colour is reapplied after all cells are cleared.
            pathView.column = bean.width
            pathView.clearAllSelect()
            bean.data?.forEach {
                pathView.updateSelectItem(it.indexX, it.indexY, it.select, it.rectColor)
            }
            pathView.invalidate()
            // The view is measured before it is attached, with unbounded width and an exact 97 dp
            // height. This makes measuredWidth the grid's natural width, which feeds the scroll
            // distance.
            view.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(ScreenUtils2.dpToPx(97f), View.MeasureSpec.EXACTLY)
            )
            mScrollWidth += view.measuredWidth
            mBinding.llText.addView(view)
        }
        // With an empty list, startAnim still sends the effect command but starts no animator.
        startAnim()
    }

    /**
     * 发送拼接同步数据
     */
    private fun sendSplicingSyncData() {
        // P022 products sync the splicing time; other products send the broadcast receiver
        // command.
        if (PidUtil.isP022()) {
            CommandUtil.syncSplicingTime()
        } else {
            CommandUtil.setBroadcastReceiver()
        }
    }

    /**
     * 开始滚动
     */
    private fun startAnim() {
        // Resets translation and alpha so that a new effect starts from the layout position at
        // full opacity, not from wherever the old animator left the row.
        mBinding.llText.clearAnimation()
        mBinding.llText.translationX = 0f
        mBinding.llText.translationY = 0f
        mBinding.llText.alpha = 1F
        if (anim != null) {
            anim!!.cancel()
        }
        if (mCurrentTextList.isNotEmpty()) {
            // Regular leaves the row still.
            if (mDirectionResId == R.string.regular) {
                mBinding.llText.clearAnimation()
            } else if (mDirectionResId == R.string.left_shift) {
                startScrollRL()
            } else if (mDirectionResId == R.string.right_shift) {
                startScrollLR()
            } else if (mDirectionResId == R.string.move_up) {
                moveUp()
            } else if (mDirectionResId == R.string.move_down) {
                moveDown()
            } else if (mDirectionResId == R.string.flicker) {
                flicker()
            }
        }
        // The effect is sent even when there is no text. For the 1004 group type, a splicing play
        // command (P022) or a sync command follows.
        CommandUtil.sendAnimaEffect(mDirectionResId)
        if (BlueDeviceManager.getInstance().isGroupType1004) {
            if (PidUtil.isP022()) {
                CommandUtil.splicingTimePlay()
            } else {
                sendSplicingSyncData()
            }
        }
    }

    /**
     * 文字长，右移
     */
    private fun startScrollLR() {
        Log.d(TAG, "scrollWidth: $mScrollWidth")
        // The duration is 5 ms per pixel of text, with a minimum of 5 s. For example, 600 px gives
        // 3000 ms, which is raised to 5000, while 1500 px gives 7500 ms.
        var duration = mScrollWidth * 5
        duration = if (duration < 5000) 5000 else duration
        // Moves from fully off the left edge (minus the total width) to the screen's right edge,
        // so the text enters on the left and leaves on the right.
        anim = ObjectAnimator.ofFloat(
            mBinding.llText, "translationX",
            (-mScrollWidth).toFloat(), ScreenUtils.getScreenWidth().toFloat()
        )
        anim?.duration = duration.toLong()
        anim?.interpolator = LinearInterpolator()
        anim?.repeatMode = ValueAnimator.RESTART
        anim?.repeatCount = ValueAnimator.INFINITE
        anim?.start()
    }

    /**
     * 文字长，左移
     */
    private fun startScrollRL() {
        Log.d(TAG, "scrollWidth: $mScrollWidth")
        // Same duration rule as startScrollLR.
        var duration = mScrollWidth * 5
        duration = if (duration < 5000) 5000 else duration
        Log.d(TAG, "duration: $duration")
        // Moves from the right screen edge to minus the total width, so the whole row passes out
        // of view on the left before restarting.
        anim = ObjectAnimator.ofFloat(
            mBinding.llText, "translationX",
            ScreenUtils.getScreenWidth().toFloat(), (-mScrollWidth).toFloat()
        )
        anim?.duration = duration.toLong()
        anim?.interpolator = LinearInterpolator()
        anim?.repeatMode = ValueAnimator.RESTART
        anim?.repeatCount = ValueAnimator.INFINITE
        anim?.start()
    }

    /**
     * 选中第一条记录并重置跑马灯
     */
    private fun userListDataResetMarquee() {
        // Picks the first history entry after a reload and does nothing if the list is empty.
        if (!mHistoryAdapter.data.isEmpty()) {
            mHistorySelected = 0
            mCurrentTextList.clear()
            mCurrentTextList.addAll((mHistoryAdapter.data[mHistorySelected]!!).textBeans)
            resetMarquee()
        }
    }

    override fun initViewBinding(): ActivityCurtainsTextBinding {
        return ActivityCurtainsTextBinding.inflate(layoutInflater)
    }

    override fun titleResId(): Int {
        return R.string.curtain_text
    }

    override fun showTitleRightView(): Boolean {
        // Only the 1004 group type shows the replay title button.
        return BlueDeviceManager.getInstance().isGroupType1004
    }

    override fun rightImgResId(): Int {
        return R.drawable.ic_replay
    }

    override fun rightClick() {
        // The loading indicator is dismissed when MSG_DISMISS_LOADING arrives in onEvent.
        showLoading()
        sendSplicingSyncData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        addListener()
    }

    override fun onDestroy() {
        // Cancels the animator before destruction.
        clearViewAnimation()
        super.onDestroy()
    }

    override fun onEvent(blueMessage: BlueMessage) {
        super.onEvent(blueMessage)
        // The splicing start and sync events rebuild the preview, which restarts its animation. A
        // broadcast event triggers splicingPlayQuickly. The edit-done event reloads the history
        // and selects its first entry.
        when (blueMessage.type) {
            "EVENT_SPLICING_START_PLAY", "EVENT_SYNC_SPLICING_TIME" -> resetMarquee()
            "EVENT_SPLICING_SEND_BROADCAST" -> CommandUtil.splicingPlayQuickly()
            "MSG_DISMISS_LOADING" -> dismissLoading()
            "reconnection" -> dismissSendDataDialog()
            "EVENT_CURTAINS_EDIT_TEXT_DONE" -> {
                loadTextHistory()
                userListDataResetMarquee()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds only after a stop. The first resume after onCreate does nothing here, because
        // stoped is still false.
        if (stoped) {
            stoped = false
            resetMarquee()
        }
    }

    override fun onStop() {
        super.onStop()
        // Marks the stop so the next onResume rebuilds the preview, and cancels the animator.
        stoped = true
        clearViewAnimation()
    }
}
