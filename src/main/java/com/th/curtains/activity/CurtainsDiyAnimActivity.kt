/*
 * Edits a multi-frame pixel animation on a grid. Each frame is a CurtainsDiyBean held by
 * mFrameAdapter, and the frame at mCurrentSelectPosition is the one shown in gridPathView. Grid
 * callbacks copy cells into the current frame and push a snapshot onto that frame's undo stack.
 * revoke and restore move snapshots between per-frame undo and redo stacks kept in mRecordMap and
 * mRestoreMap, keyed by the bean's hashCode. Switching frames calls onItemSelectChange and then
 * initCurrentFrameRecord, which loads that frame's stacks into the two LiveData values driving the
 * undo and redo buttons. Picked images return as BlueMessage events handled in onEvent, and saving
 * runs saveAnimBean on the IO dispatcher before finishing.
 */
package com.th.curtains.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.hjq.toast.ToastUtils
import com.th.common.base.BaseBindingActivity
import com.th.common.bean.BlueMessage
import com.th.common.db.CurtainsDiyAnimBean
import com.th.common.db.CurtainsDiyBean
import com.th.common.db.DBManager
import com.th.common.ext.clickNoRepeat
import com.th.common.utils.AppPrefs
import com.th.common.utils.BlueDeviceManager
import com.th.common.utils.CropBmpUtil
import com.th.common.utils.DialogUtils
import com.th.common.utils.RouterUtil
import com.th.common.utils.ScreenUtils
import com.th.common.utils.ScreenUtils2
import com.th.common.widget.GridPathView
import com.th.common.widget.GridPathView.ChildRectF
import com.th.curtains.R
import com.th.curtains.adapter.DiyAnimFrameAdapter
import com.th.curtains.command.CommandUtil
import com.th.curtains.databinding.ActivityCurtainsDiyAnimBinding
import com.th.curtains.dialog.AnimFrameMenuDialog
import com.th.curtains.dialog.AnimSpeedSetDialog
import com.th.mask.GuideBuilder
import com.th.mask.GuideHelper
import com.xiaojinzi.component.anno.RouterAnno
import helper.RecyclerViewHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Reached through the route curtains/curtainsDiyAnim. An optional long extra, editdiy, picks a
 * stored animation to edit (see initData).
 */
@RouterAnno(hostAndPath = "curtains/curtainsDiyAnim")
class CurtainsDiyAnimActivity : BaseBindingActivity<ActivityCurtainsDiyAnimBinding>() {
    /**
     * MAX_FRAME_NUM caps the frame list: the footer refuses to add past it, and the GIF page is
     * told how many slots remain. The two step ids order the guides chained in showGuide.
     */
    companion object {
        const val MAX_FRAME_NUM = 30
        const val GUIDE_STEP_1 = 1
        const val GUIDE_STEP_2 = 2
    }

    /**
     * Stored animation loaded in initData when mEditDbId is positive. It stays null for a new
     * animation or when the query finds nothing.
     */
    internal var mEditBean: CurtainsDiyAnimBean? = null
    /**
     * Id read from the editdiy extra. 0, the default, means a new animation.
     */
    internal var mEditDbId = 0L

    private lateinit var mFrameListFooterView: View
    /**
     * Holds all frames in playback order. Each bean's select flag marks the highlighted thumbnail,
     * and the code sets it on the frame it makes current.
     */
    internal val mFrameAdapter = DiyAnimFrameAdapter()

    /**
     * Index of the frame shown in the grid. Every read uses !!, and it indexes mFrameAdapter.data,
     * so it must stay inside that list. Its observer sets the title to position+1 over the count,
     * e.g. index 1 of 5 frames shows 2/5.
     */
    internal val mCurrentSelectPosition = MutableLiveData<Int>().apply {
        value = 0
    }

    /**
     * Duration handed to AnimSpeedSetDialog when playing, 1000 by default.
     */
    internal var mAnimDuration = 1000

    /**
     * Undo history per frame. The key is the frame bean's hashCode, and the value is a stack of
     * full-grid snapshots whose last entry is the newest.
     */
    private val mRecordMap = mutableMapOf<Int, MutableList<MutableList<GridPathView.ChildRectF>>>()
    /**
     * Redo history per frame with the same keys. revoke pushes onto it, restore pops from it, and
     * addRecord empties the current frame's list.
     */
    private val mRestoreMap = mutableMapOf<Int, MutableList<MutableList<GridPathView.ChildRectF>>>()

    /**
     * The current frame's undo stack, usually the same list object as its mRecordMap entry. Its
     * observer enables ivRevoke only when the stack is non-empty, and a null value disables it.
     */
    private val mCurrentFrameRecordList =
        MutableLiveData<MutableList<MutableList<GridPathView.ChildRectF>>>()
    /**
     * The current frame's redo stack. Its observer enables ivRestore in the same way.
     */
    private val mCurrentFrameRestoreList =
        MutableLiveData<MutableList<MutableList<GridPathView.ChildRectF>>>()

    /**
     * Wires every view and grid callback. It must run after initView, because it uses
     * mFrameListFooterView, which initView inflates.
     */
    private fun addListener() {
        mCurrentSelectPosition.observe(this) {
            setPageTitle("${it + 1}/${mFrameAdapter.data.size}")
        }
        // onSelected and onBucketCallback copy cells into the current frame. onChangedList and
        // onBucketCallback push an undo snapshot. onSelectChange forwards single cells to
        // CommandUtil.
        mBinding.gridPathView.setOnSelectResultListener(object :
            GridPathView.OnSelectResultListener {
            override fun onChangedList(changedChildList: List<ChildRectF>) {
                addRecord()
            }

            override fun onBucketCallback() {
                val pixel = mBinding.gridPathView.selectColor
                // Passes the fill colour's RGB bytes and the rectangle from 0,0 to column-1,row-1.
                // For example, a 20-column, 20-row grid gives the corners 0,0 and 19,19.
                CommandUtil.setBucket(
                    Color.red(pixel).toByte(),
                    Color.green(pixel).toByte(),
                    Color.blue(pixel).toByte(),
                    0, 0, (mBinding.gridPathView.column - 1).toByte(),
                    (mBinding.gridPathView.row - 1).toByte()
                )
                // Each selected cell is copied into a fresh ChildRectF, so later edits to the
                // grid's own objects do not change the stored frame.
                val diyBean = mFrameAdapter.data[mCurrentSelectPosition.value!!]
                diyBean.data.clear()
                mBinding.gridPathView.selectList.forEach {
                    val rect = GridPathView.ChildRectF()
                    rect.select = it.select
                    rect.indexX = it.indexX
                    rect.indexY = it.indexY
                    rect.updateThisTime = it.updateThisTime
                    rect.rectColor = it.rectColor
                    diyBean.data.add(rect)
                }
                mFrameAdapter.notifyItemChanged(mCurrentSelectPosition.value!!)
                addRecord()
            }

            override fun onSelectChange(changeRect: ChildRectF) {
                val red = Color.red(changeRect.rectColor)
                val green = Color.green(changeRect.rectColor)
                val blue = Color.blue(changeRect.rectColor)
                // A selected cell is sent with its own colour, and a deselected one with 0,0,0.
                if (changeRect.select) {
                    CommandUtil.drawPixel(red, green, blue, changeRect.indexX, changeRect.indexY)
                } else {
                    CommandUtil.drawPixel(0, 0, 0, changeRect.indexX, changeRect.indexY)
                }
            }

            override fun onSelected(selectChildList: List<GridPathView.ChildRectF>) {
                // Replaces the frame's data with copies of the selected cells. No snapshot is
                // pushed here.
                val diyBean = mFrameAdapter.data[mCurrentSelectPosition.value!!]
                diyBean.data.clear()
                selectChildList.forEach {
                    val rect = GridPathView.ChildRectF()
                    rect.select = it.select
                    rect.indexX = it.indexX
                    rect.indexY = it.indexY
                    rect.updateThisTime = it.updateThisTime
                    rect.rectColor = it.rectColor
                    diyBean.data.add(rect)
                }
                mFrameAdapter.notifyItemChanged(mCurrentSelectPosition.value!!)
            }
        })
        // Clears the grid and calls diyBoardClean, but leaves the frame's data and undo history as
        // they were.
        mBinding.ivClear.clickNoRepeat {
            mBinding.gridPathView.clearAllSelect()
            mBinding.gridPathView.invalidate()
            CommandUtil.diyBoardClean()
        }
        mBinding.optionsGroup.setOnCheckedChangeListener { _, checkId ->
            when (checkId) {
                R.id.rb_pen -> {
                    mBinding.gridPathView.setDrawingMode(GridPathView.DrawingMode.DRAWING)
                }

                R.id.rb_eraser -> {
                    mBinding.gridPathView.setDrawingMode(GridPathView.DrawingMode.ERASER)
                }

                R.id.rb_scale_move -> {
                    mBinding.gridPathView.setDrawingMode(GridPathView.DrawingMode.SCALE_MOVE)
                }

                R.id.rb_bucket -> {
                    mBinding.gridPathView.setDrawingMode(GridPathView.DrawingMode.BUCKET)
                }
            }
        }
        // A colour picked from the list becomes the grid's drawing colour.
        mBinding.customColorList.addColorCallback {
            mBinding.gridPathView.selectColor = it
        }
        mBinding.ivChooseImg.clickNoRepeat {
            // Only images can be picked. The result is handled by pickImage.
            pickImage.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            )
        }
        mFrameListFooterView.clickNoRepeat {
            // Below the cap of 30, this clears the first selected thumbnail, appends a new
            // selected frame, makes it current, shows it, loads its empty history, and scrolls to
            // it, offset by the footer width.
            if (mFrameAdapter.data.size < MAX_FRAME_NUM) {
                for (i in 0 until mFrameAdapter.data.size) {
                    val item = mFrameAdapter.data[i]
                    if (item.select) {
                        item.select = false
                        mFrameAdapter.notifyItemChanged(i)
                        break
                    }
                }
                val newFrame = initNewFrame()
                mFrameAdapter.data.add(newFrame)
                mFrameAdapter.notifyDataSetChanged()
                // The position must change before onItemSelectChange, which writes into the frame
                // at mCurrentSelectPosition.
                mCurrentSelectPosition.value = mFrameAdapter.data.size - 1
                onItemSelectChange(newFrame)
                initCurrentFrameRecord()
                (mBinding.rvFrame.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                    mCurrentSelectPosition.value!!,
                    mFrameListFooterView.width
                )
            } else {
                ToastUtils.show(R.string.max_frame_num_tip)
            }
        }
        mFrameAdapter.setOnItemClickListener { _, _, position ->
            resetListSelectState()
            mCurrentSelectPosition.value = position
            val item = mFrameAdapter.data[position]
            item.select = true
            mFrameAdapter.notifyItemChanged(mCurrentSelectPosition.value!!)
            onItemSelectChange(item)
            initCurrentFrameRecord()
        }
        mBinding.ivPlay.clickNoRepeat {
            val dialog = AnimSpeedSetDialog()
            // Passes the full frame list and grid size together with the current duration.
            // AnimDurationListener receives the dialog's callbacks.
            dialog.show(
                supportFragmentManager,
                mFrameAdapter.data,
                mBinding.gridPathView.column,
                mBinding.gridPathView.row,
                mAnimDuration,
                AnimDurationListener(this)
            )
        }
        mFrameAdapter.setOnItemLongClickListener(object : OnItemLongClickListener {
            override fun onItemLongClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ): Boolean {
                val dialog = AnimFrameMenuDialog()
                // The long-pressed position is passed to FrameMenuListener. Returning true
                // consumes the long press.
                dialog.show(
                    supportFragmentManager,
                    FrameMenuListener(this@CurtainsDiyAnimActivity, position)
                )
                return true
            }
        })
        mCurrentFrameRecordList.observe(this) {
            // Reads the LiveData's own value rather than the observer argument. Null and empty
            // both disable undo.
            mCurrentFrameRecordList.value?.run {
                mBinding.ivRevoke.isEnabled = this.isNotEmpty()
            } ?: run {
                mBinding.ivRevoke.isEnabled = false
            }
        }
        mCurrentFrameRestoreList.observe(this) {
            mCurrentFrameRestoreList.value?.run {
                mBinding.ivRestore.isEnabled = this.isNotEmpty()
            } ?: run {
                mBinding.ivRestore.isEnabled = false
            }
        }
        mBinding.ivRevoke.clickNoRepeat {
            revoke()
        }
        mBinding.ivRestore.clickNoRepeat {
            restore()
        }
    }

    private fun addRecord() {
        // The old redo list is cleared in place before it is replaced. Any mRestoreMap entry that
        // points at the same object therefore becomes empty too.
        mCurrentFrameRestoreList.value?.clear()
        mCurrentFrameRestoreList.value = mutableListOf()
        // Snapshots every grid cell from getRectList, not only the selected ones, as deep copies.
        // If a stack is loaded it is appended to; otherwise a new stack is created. Either way the
        // stack is registered in mRecordMap under the current frame's hashCode.
        mCurrentFrameRecordList.value?.let {
            val list = mutableListOf<GridPathView.ChildRectF>()
            mBinding.gridPathView.getRectList().forEach { list2 ->
                list2.forEach {
                    val rect = GridPathView.ChildRectF()
                    rect.select = it.select
                    rect.indexX = it.indexX
                    rect.indexY = it.indexY
                    rect.updateThisTime = it.updateThisTime
                    rect.rectColor = it.rectColor
                    list.add(rect)
                }
            }
            it.add(list)
            // Reassigning the same list still notifies the observer, which turns ivRevoke on.
            mCurrentFrameRecordList.value = it
            mRecordMap[mFrameAdapter.data[mCurrentSelectPosition.value!!].hashCode()] = it
        } ?: run {
            val recordList = mutableListOf<MutableList<GridPathView.ChildRectF>>()
            val list = mutableListOf<GridPathView.ChildRectF>()
            mBinding.gridPathView.getRectList().forEach { list2 ->
                list2.forEach {
                    val rect = GridPathView.ChildRectF()
                    rect.select = it.select
                    rect.indexX = it.indexX
                    rect.indexY = it.indexY
                    rect.updateThisTime = it.updateThisTime
                    rect.rectColor = it.rectColor
                    list.add(rect)
                }
            }
            recordList.add(list)
            mCurrentFrameRecordList.value = recordList
            mRecordMap[mFrameAdapter.data[mCurrentSelectPosition.value!!].hashCode()] = recordList
        }
    }

    /**
     * Pushes a deep copy of a snapshot taken off the undo stack onto the redo stack. When no redo
     * stack is loaded it creates and registers one, as addRecord does for undo.
     */
    private fun addRestore(record: MutableList<GridPathView.ChildRectF>) {
        mCurrentFrameRestoreList.value?.let {
            val list = mutableListOf<GridPathView.ChildRectF>()
            record.forEach {
                val rect = GridPathView.ChildRectF()
                rect.select = it.select
                rect.indexX = it.indexX
                rect.indexY = it.indexY
                rect.updateThisTime = it.updateThisTime
                rect.rectColor = it.rectColor
                list.add(rect)
            }
            it.add(list)
            mCurrentFrameRestoreList.value = it
            mRestoreMap[mFrameAdapter.data[mCurrentSelectPosition.value!!].hashCode()] = it
        } ?: run {
            val restoreList = mutableListOf<MutableList<GridPathView.ChildRectF>>()
            val list = mutableListOf<GridPathView.ChildRectF>()
            record.forEach {
                val rect = GridPathView.ChildRectF()
                rect.select = it.select
                rect.indexX = it.indexX
                rect.indexY = it.indexY
                rect.updateThisTime = it.updateThisTime
                rect.rectColor = it.rectColor
                list.add(rect)
            }
            restoreList.add(list)
            mCurrentFrameRestoreList.value = restoreList
            mRestoreMap[mFrameAdapter.data[mCurrentSelectPosition.value!!].hashCode()] = restoreList
        }
    }

    /**
     * GIFs go to the frame picker with the number of free slots, e.g. 30 minus 4 existing frames
     * gives 26. Other images go to the crop page with the full cap. A cancelled pick returns a
     * null uri, and then nothing happens.
     */
    private val pickImage =
        this@CurtainsDiyAnimActivity.registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            uri?.run {
                val mimeType = this@CurtainsDiyAnimActivity.contentResolver.getType(this)
                if (mimeType == "image/gif") {
                    RouterUtil.getInstance().routerActivity(this@CurtainsDiyAnimActivity,
                        "curtains/gifFrame",
                        Bundle().apply {
                            putParcelable("imgUri", uri)
                            putInt("maxFrameNum", MAX_FRAME_NUM - mFrameAdapter.data.size)
                        })
                } else {
                    RouterUtil.getInstance().routerActivity(this@CurtainsDiyAnimActivity,
                        "crop/cropPage",
                        Bundle().apply {
                            putParcelable("imgUri", uri)
                            putInt("maxFrameNum", MAX_FRAME_NUM)
                        })
                }
            }
        }

    private val selectImageLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val uri = result.data?.data
                uri?.run {
                    val mimeType = this@CurtainsDiyAnimActivity.contentResolver.getType(this)
                    if (mimeType == "image/gif") {
                        RouterUtil.getInstance().routerActivity(this@CurtainsDiyAnimActivity,
                            "curtains/gifFrame",
                            Bundle().apply {
                                putParcelable("imgUri", uri)
                                putInt("maxFrameNum", MAX_FRAME_NUM - mFrameAdapter.data.size)
                            })
                    } else {
                        RouterUtil.getInstance().routerActivity(this@CurtainsDiyAnimActivity,
                            "crop/cropPage",
                            Bundle().apply {
                                putParcelable("imgUri", uri)
                                putInt("maxFrameNum", MAX_FRAME_NUM)
                            })
                    }
                }
            }
        }

    /**
     * Passes the whole grid, using the current frame's wSize and hSize as its size.
     */
    private fun drawEditPic() {
        val createItem = mFrameAdapter.data[mCurrentSelectPosition.value!!]
        CommandUtil.drawEditDiyPic(
            createItem.wSize,
            createItem.hSize,
            mBinding.gridPathView.getRectList()
        )
    }

    /**
     * Turns a bitmap into the current frame's cells, one per pixel at column j and row i. A cell
     * is selected unless its colour equals Color.TRANSPARENT (0). For a 3x2 bitmap k runs from 0
     * to 5, and k=4 is column 1 of row 1. The grid is updated cell by cell and redrawn once, then
     * an undo snapshot is pushed.
     */
    private fun getBmpPixels(bitmap: Bitmap) {
        val width = bitmap.width
        val height = bitmap.height
        // 一维矩阵
        val pixIntArray = IntArray(width * height)
        // 按行扫描赋值
        bitmap.getPixels(pixIntArray, 0, width, 0, 0, width, height)
        var k = 0
        // Old cells are removed first, so the frame holds exactly width*height cells afterwards.
        mFrameAdapter.data[mCurrentSelectPosition.value!!].data.clear()
        for (i in 0 until height) {
            for (j in 0 until width) {
                val colorValue = pixIntArray[k++]
                mFrameAdapter.data[mCurrentSelectPosition.value!!].data.add(
                    ChildRectF(
                        colorValue != Color.TRANSPARENT, false, j, i, colorValue
                    )
                )
                mBinding.gridPathView.updateSelectItem(
                    j, i, colorValue != Color.TRANSPARENT, colorValue, false
                )
            }
        }
        mBinding.gridPathView.invalidate()
        mFrameAdapter.notifyItemChanged(mCurrentSelectPosition.value!!)
        addRecord()
    }

    /**
     * Loads the current frame's undo and redo stacks from the maps into the LiveData values. For a
     * frame seen for the first time, empty lists are registered but the LiveData is set to null.
     * That disables both buttons, and the next addRecord creates and registers a fresh stack.
     */
    internal fun initCurrentFrameRecord() {
        val item = mFrameAdapter.data[mCurrentSelectPosition.value!!]
        mRecordMap[item.hashCode()]?.let {
            mCurrentFrameRecordList.value = it
        } ?: run {
            mRecordMap[item.hashCode()] = mutableListOf()
            mCurrentFrameRecordList.value = null
        }
        mRestoreMap[item.hashCode()]?.let {
            mCurrentFrameRestoreList.value = it
        } ?: run {
            mRestoreMap[item.hashCode()] = mutableListOf()
            mCurrentFrameRestoreList.value = null
        }
        // A frame with content but no history starts it with that content, so undo returns to it.
        if (mCurrentFrameRecordList.value.isNullOrEmpty() && item.data?.any { it.select } == true) addRecord()
    }

    private fun initData() {
        // A positive id loads the stored animation and applies it in a lifecycle coroutine.
        // Otherwise the editor starts with one empty frame at position 0. If the query returns
        // null, no frame is added.
        mEditDbId = intent.getLongExtra("editdiy", 0L)
        if (mEditDbId > 0) {
            mEditBean = DBManager.get().queryCurtainsDiyAnimBean(mEditDbId)
            mEditBean?.run {
                lifecycleScope.launch {
                    applyAnimBean(this@CurtainsDiyAnimActivity, this@run)
                }
            }
        } else {
            val newItem = initNewFrame()
            mFrameAdapter.addData(newItem)
            mFrameAdapter.notifyDataSetChanged()
            mCurrentSelectPosition.value = 0
            onItemSelectChange(newItem)
            initCurrentFrameRecord()
        }
    }

    /**
     * Builds a frame of getMaxPacketSize() columns by 20 rows, marked selected, with empty cell
     * data. The 20 matches the height bitmaps are scaled to in onEvent.
     */
    internal fun initNewFrame(): CurtainsDiyBean {
        return CurtainsDiyBean().apply {
            wSize = BlueDeviceManager.getInstance().getMaxPacketSize()
            hSize = 20
            select = true
            data = mutableListOf()
        }
    }

    private fun initView() {
        mBinding.ivRevoke.isEnabled = false
        mBinding.ivRestore.isEnabled = false
        // The scroll view's on-screen rect is read in post, because it is only known after layout.
        mBinding.gridParentScroll.post {
            val gridRect = Rect()
            mBinding.gridParentScroll.getGlobalVisibleRect(gridRect)
            mBinding.gridPathView.initScreenInfo(gridRect)
        }
        mBinding.gridPathView.gridBasicSize = ScreenUtils.getScreenWidth().toFloat() - ScreenUtils2.dpToPx(60f)
        // The light mode values sent depend on isGroupType1004.
        if (BlueDeviceManager.getInstance().isGroupType1004()) {
            CommandUtil.sendLightMode(5, 3, 0)
        } else {
            CommandUtil.sendLightMode(3, 1, 0)
        }

        mBinding.customColorList.setFragmentManager(supportFragmentManager)
        // The column count matches the frame width from initNewFrame and the bitmap width used in
        // onEvent.
        mBinding.gridPathView.column = BlueDeviceManager.getInstance().getMaxPacketSize()
        // Inflated here so that addListener can attach the add-frame click to it.
        mFrameListFooterView = LayoutInflater.from(this).inflate(R.layout.footer_diy_frame_list, null)
        mFrameAdapter.addFooterView(mFrameListFooterView, orientation = LinearLayout.HORIZONTAL)
        mBinding.rvFrame.run {
            layoutManager = LinearLayoutManager(this@CurtainsDiyAnimActivity, RecyclerView.HORIZONTAL, false)
            adapter = mFrameAdapter
            this@CurtainsDiyAnimActivity.dividerBuilder().run {
                size(ScreenUtils2.dpToPx(10f))
                color(Color.TRANSPARENT)
                build().addTo(mBinding.rvFrame)
            }
            // Without an item animator, the frequent notifyItemChanged calls redraw thumbnails
            // without the default change animation.
            itemAnimator = null
        }
    }

    /**
     * Shows a frame. It uses the newest undo snapshot if the frame has a non-empty history, and
     * otherwise the bean's own data. It then clears the grid and board, rewrites the current
     * frame's data from that list, and sends the whole grid. The snapshot's cell objects are added
     * directly, not copied.
     */
    internal fun onItemSelectChange(curtainsDiyBean: CurtainsDiyBean) {
        // The cells are collected before diyBean.data.clear() because diyBean may be this same
        // bean. Clearing first would lose its cells.
        val controlList = mutableListOf<ChildRectF>()
        mRecordMap[curtainsDiyBean.hashCode()]?.let {
            if (it.isEmpty()) null else it
        }?.let {
            controlList.addAll(it[it.size - 1])
        } ?: run {
            controlList.addAll(curtainsDiyBean.data)
        }

        mBinding.gridPathView.clearAllSelect(false)
        CommandUtil.diyBoardClean()
        // The write goes to the frame at mCurrentSelectPosition, so callers must point it at
        // curtainsDiyBean beforehand.
        val diyBean = mFrameAdapter.data[mCurrentSelectPosition.value!!]
        diyBean.data.clear()
        controlList.forEach {
            diyBean.data.add(it)
            mBinding.gridPathView.updateSelectItem(it.indexX, it.indexY, it.select, it.rectColor, false)
        }

        mFrameAdapter.notifyItemChanged(mCurrentSelectPosition.value!!)

        mBinding.gridPathView.invalidate()
        CommandUtil.drawEditDiyPic(
            diyBean.wSize,
            diyBean.hSize,
            mBinding.gridPathView.getRectList()
        )
    }

    /**
     * Clears select on the first selected frame only, then stops.
     */
    internal fun resetListSelectState() {
        for (i in 0 until mFrameAdapter.data.size) {
            val item = mFrameAdapter.data[i]
            if (item.select) {
                item.select = false
                mFrameAdapter.notifyItemChanged(i)
                break
            }
        }
    }

    /**
     * Redo pops the newest redo snapshot and appends it to the undo stack. It then repaints the
     * grid, frame data and board from that snapshot, sized by the grid's column and row. The work
     * is applied only when an undo stack is loaded.
     */
    private fun restore() {
        mCurrentFrameRestoreList.value?.run {
            val removeLastOrNull = this.removeLastOrNull()
            removeLastOrNull?.let {
                mCurrentFrameRestoreList.value = this
                mRestoreMap[mFrameAdapter.data[mCurrentSelectPosition.value!!].hashCode()] = this
                mCurrentFrameRecordList.value?.let {
                    it.add(removeLastOrNull)
                    mCurrentFrameRecordList.value = it
                    mRecordMap[mFrameAdapter.data[mCurrentSelectPosition.value!!].hashCode()] = it
                    mBinding.gridPathView.clearAllSelect(false)
                    removeLastOrNull.forEach {
                        mBinding.gridPathView.updateSelectItem(
                            it.indexX,
                            it.indexY,
                            it.select,
                            it.rectColor,
                            false
                        )
                    }
                    mBinding.gridPathView.invalidate()
                    val curtainsDiyBean = mFrameAdapter.data[mCurrentSelectPosition.value!!]
                    curtainsDiyBean.data.clear()
                    curtainsDiyBean.data.addAll(removeLastOrNull)
                    mFrameAdapter.notifyItemChanged(mCurrentSelectPosition.value!!)
                    CommandUtil.drawEditDiyPic(
                        mBinding.gridPathView.column,
                        mBinding.gridPathView.row,
                        mBinding.gridPathView.getRectList()
                    )
                }
            }
        }
    }

    /**
     * Undo moves the newest snapshot to the redo stack and shows the one below it. For example,
     * with [A,B,C], C goes to redo and B is painted. When nothing is left, the grid, board and
     * frame data are cleared.
     */
    private fun revoke() {
        mCurrentFrameRecordList.value?.run {
            val removeLastOrNull = this.removeLastOrNull()
            removeLastOrNull?.let {
                mCurrentFrameRecordList.value = this
                mRecordMap[mFrameAdapter.data[mCurrentSelectPosition.value!!].hashCode()] = this
                addRestore(removeLastOrNull)
            }
            if (this.isNotEmpty()) {
                mBinding.gridPathView.clearAllSelect(false)
                val newRecordList = this[this.size - 1]
                newRecordList.forEach {
                    mBinding.gridPathView.updateSelectItem(
                        it.indexX,
                        it.indexY,
                        it.select,
                        it.rectColor,
                        false
                    )
                }
                val curtainsDiyBean = mFrameAdapter.data[mCurrentSelectPosition.value!!]
                curtainsDiyBean.data.clear()
                curtainsDiyBean.data.addAll(newRecordList)
                mFrameAdapter.notifyItemChanged(mCurrentSelectPosition.value!!)
                mBinding.gridPathView.invalidate()
                CommandUtil.drawEditDiyPic(
                    mBinding.gridPathView.column,
                    mBinding.gridPathView.row,
                    mBinding.gridPathView.getRectList()
                )
            } else {
                mBinding.gridPathView.clearAllSelect(false)
                mBinding.gridPathView.invalidate()
                CommandUtil.diyBoardClean()
                mFrameAdapter.data[mCurrentSelectPosition.value!!].data.clear()
                mFrameAdapter.notifyItemChanged(mCurrentSelectPosition.value!!)
            }
        }
    }

    /**
     * Flattens frames into one [indexX, indexY, rectColor, select as 1 or 0] list per cell. For
     * example, a selected opaque red cell at 3,5 gives [3, 5, -65536, 1].
     */
    internal fun saveRect(data: MutableList<MutableList<GridPathView.ChildRectF>>): MutableList<MutableList<MutableList<Int>>> {
        val list = mutableListOf<MutableList<MutableList<Int>>>()
        data.forEach { e ->
            val subList = mutableListOf<MutableList<Int>>()
            e.forEach {
                val childList = mutableListOf<Int>()
                childList.add(it.indexX)
                childList.add(it.indexY)
                childList.add(it.rectColor)
                childList.add(if (it.select) 1 else 0)
                subList.add(childList)
            }
            list.add(subList)
        }
        return list
    }

    /**
     * finish() runs only from the dialog's second callback. The first does nothing, so the editor
     * stays open.
     */
    private fun showBackTip() {
        DialogUtils.showConfirmDialog(this@CurtainsDiyAnimActivity,
            getString(R.string.back_diy_tip),
            {}) {
            finish()
        }
    }

    /**
     * Step two of the first-run guide: highlights the scale and move button.
     */
    private fun showFirstGuide(): GuideBuilder {
        val guideBuilder = GuideBuilder(this)
        guideBuilder.setTopView(mBinding.scaleMoveButton).setBgColor(getResColor(R.color.color_000000_alpha_80))
            .setLayoutRes(R.layout.layout_guide_scale)
        return guideBuilder
    }

    private fun showFrameGuide(): GuideBuilder {
        // Highlights the first frame thumbnail, so at least one child must already be laid out in
        // rvFrame.
        val itemView = RecyclerViewHelper.getChildViewAt(mBinding.rvFrame, 0)
        val guideBuilder = GuideBuilder(this)
        guideBuilder.setTopView(itemView!!).setBgColor(getResColor(R.color.color_000000_alpha_80))
            .setLayoutRes(R.layout.layout_guide_frame)
        return guideBuilder
    }

    /**
     * Standalone frame guide shown once, closed by its tv_i_know button.
     */
    private fun showFrameGuideOnly() {
        val itemView = RecyclerViewHelper.getChildViewAt(mBinding.rvFrame, 0)
        val guideBuilder = GuideBuilder(this)
        guideBuilder.setTopView(itemView!!).setBgColor(getResColor(R.color.color_000000_alpha_80))
            .setLayoutRes(R.layout.layout_guide_frame2)
            .addClickListener(
                R.id.tv_i_know, FrameGuideOnlyClickListener()
            ).show()
    }

    private fun showGuide() {
        // On first launch both flags are cleared and two chained steps show: the frame list, then
        // the scale button. Later, the frame guide alone shows while its own flag is still true.
        if (AppPrefs.getBoolean2("SP_FIRST_GUIDE_MOVE_SCALE", true)) {
            AppPrefs.putBoolean2("SP_FIRST_GUIDE_FRAME", false)
            AppPrefs.putBoolean2("SP_FIRST_GUIDE_MOVE_SCALE", false)
            GuideHelper.Builder().addGuide(GUIDE_STEP_1, showFrameGuide())
                .addGuide(GUIDE_STEP_2, showFirstGuide()).build().setOnFinish(CurtainsGuideCallback())
        } else {
            if (AppPrefs.getBoolean2("SP_FIRST_GUIDE_FRAME", true)) {
                AppPrefs.putBoolean2("SP_FIRST_GUIDE_FRAME", false)
                showFrameGuideOnly()
            }
        }
    }

    override fun leftClick() {
        showBackTip()
    }

    /**
     * Super is not called, so back opens the confirmation instead of closing at once.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        showBackTip()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The view must be set up before listeners, and listeners before data, because initData's
        // position changes drive the title observer. The guide is posted so rvFrame has laid out
        // its first thumbnail.
        super.onCreate(savedInstanceState)
        initView()
        addListener()
        initData()
        mBinding.rvFrame.post {
            showGuide()
        }
    }

    override fun onEvent(blueMessage: BlueMessage) {
        super.onEvent(blueMessage)
        // Bitmaps are scaled to getMaxPacketSize() by 20, one pixel per grid cell.
        val width = BlueDeviceManager.getInstance().getMaxPacketSize()
        when (blueMessage.type) {
            "EVENT_CROP_IMG" -> {
                blueMessage.value?.let {
                    // A cropped image replaces the current frame's cells and is then sent.
                    val scaledBitmap = Bitmap.createScaledBitmap(it as Bitmap, width, 20, true)
                    getBmpPixels(scaledBitmap)
                    drawEditPic()
                }
            }

            "EVENT_SELECT_GIF_FRAME" -> {
                // Each GIF frame becomes a new frame. The position is set first, because
                // initCurrentFrameRecord and getBmpPixels both act on the current frame. Each
                // frame gets a fresh undo entry from getBmpPixels.
                if (!CropBmpUtil.selectGifFrames.isEmpty()) {
                    CropBmpUtil.selectGifFrames.forEach {
                        val newFrame = initNewFrame()
                        mFrameAdapter.addData(newFrame)
                        mCurrentSelectPosition.value = mFrameAdapter.data.size - 1
                        initCurrentFrameRecord()
                        val scaledBitmap = Bitmap.createScaledBitmap(it, width, 20, true)
                        getBmpPixels(scaledBitmap)
                    }
                    // Afterwards only the last added frame keeps select, matching
                    // mCurrentSelectPosition.
                    for (i in 0 until mFrameAdapter.data.size) {
                        val item = mFrameAdapter.data[i]
                        item.select = i == mCurrentSelectPosition.value!!
                        mFrameAdapter.notifyItemChanged(i)
                    }
                    // Only the last added frame, now current, is sent.
                    drawEditPic()
                }
            }
        }
    }

    override fun rightClick() {
        // saveAnimBean runs on IO and is joined before the loading view closes and
        // EVENT_CURTAINS_DIY_DONE is posted. With no frames the activity just finishes.
        if (mFrameAdapter.data.isNotEmpty()) {
            lifecycleScope.launch {
                showLoading()
                val job = launch(Dispatchers.IO) {
                    saveAnimBean(this@CurtainsDiyAnimActivity)
                }
                job.join()
                dismissLoading()
                EventBus.getDefault().post(BlueMessage("EVENT_CURTAINS_DIY_DONE"))
                finish()
            }
        } else {
            finish()
        }
    }

    override fun rightImgResId(): Int {
        return R.drawable.ic_right_done
    }

    override fun showTitleRightView(): Boolean {
        return true
    }

    override fun titleResId(): Int {
        return R.string.diy
    }

    override fun initViewBinding(): ActivityCurtainsDiyAnimBinding {
        return ActivityCurtainsDiyAnimBinding.inflate(layoutInflater)
    }

}
