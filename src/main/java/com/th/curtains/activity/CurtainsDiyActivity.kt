/*
 * Runs a pixel-grid drawing editor whose cells are shown in two views, mirrored to a connected
 * device through CommandUtil, and saved to the database as a CurtainsDiyBean. onCreate first sizes
 * the grid from the device, then registers the grid callbacks and buttons, then optionally loads a
 * saved drawing, then shows a one-time guide. Grid edits send per-pixel or fill commands and push
 * full-grid snapshots onto mRecordList; revoke and restore move snapshots between that undo stack
 * and the mRestoreList redo stack, redrawing both views and the device each time. Picked images go
 * to a crop or GIF-frame screen, come back as EventBus messages, and are scaled and written cell
 * by cell. The done button stores the selected cells and posts a completion event.
 */
package com.th.curtains.activity

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.th.common.base.BaseBindingActivity
import com.th.common.bean.BlueMessage
import com.th.common.db.CurtainsDiyBean
import com.th.common.db.DBManager
import com.th.common.ext.clickNoRepeat
import com.th.common.utils.BlueDeviceManager
import com.th.common.utils.CropBmpUtil
import com.th.common.utils.DialogUtils
import com.th.common.utils.AppPrefs
import com.th.common.utils.RouterUtil
import com.th.common.utils.ScreenUtils
import com.th.common.utils.ScreenUtils2
import com.th.common.widget.GridPathView
import com.th.curtains.R
import com.th.curtains.command.CommandUtil
import com.th.curtains.databinding.ActivityCurtainsDiyBinding
import com.th.mask.GuideMask
import com.xiaojinzi.component.anno.RouterAnno
import com.th.mask.GuideHost
import com.th.mask.OnTopViewClickListener
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

@RouterAnno(hostAndPath = "curtains/curtainsDiy")
class CurtainsDiyActivity : BaseBindingActivity<ActivityCurtainsDiyBinding>() {
    /**
     * Undo stack. Each entry is a deep copy of every cell of gridPathView.rectList, and the last
     * entry is the current state. Reassigning value triggers the observer that enables the revoke
     * button.
     */
    private val mRecordList = MutableLiveData<MutableList<MutableList<GridPathView.ChildRectF>>>()
    /**
     * Redo stack, filled by revoke(). addRecord() empties it, so redo only works until the next
     * edit is recorded.
     */
    private val mRestoreList = MutableLiveData<MutableList<MutableList<GridPathView.ChildRectF>>>()
    private var mEditBean: CurtainsDiyBean? = null
    /**
     * Taken from the "editdiy" extra. 0 means a new drawing; a positive id means an existing row
     * is loaded and later updated.
     */
    private var mEditDbId = 0L

    override fun titleResId() = R.string.diy

    override fun showTitleRightView() = true

    override fun rightImgResId() = R.drawable.ic_right_done

    override fun initViewBinding() = ActivityCurtainsDiyBinding.inflate(layoutInflater)

    override fun leftClick() {
        showBackTip()
    }

    /**
     * The first callback is empty, so that choice leaves the editor open. The second finishes the
     * activity without saving anything.
     */
    private fun showBackTip() {
        val content = getString(R.string.back_diy_tip)
        DialogUtils.showConfirmDialog(this,
            content,
            {

            },
            {
                finish()
            })
    }

    /**
     * super is not called, so system back never closes the screen directly; only the dialog's
     * finish path does.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        showBackTip()
    }

    /**
     * initView sets the column count from the device before initData runs, so a saved drawing's
     * width overrides that default.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        addListener()
        initData()
        showFirstGuide()
    }

    /**
     * Clears both views, sets the column count to the saved width, and replays each saved cell
     * into both views. It then sends the whole picture to the device and records it as the first
     * undo snapshot. Only the column count is applied to the views; the saved height is passed
     * only to drawEditDiyPic.
     */
    private fun initData() {
        mEditDbId = intent.getLongExtra("editdiy", 0L)
        if (mEditDbId > 0L) {
            mEditBean = DBManager.get().queryCurtainsDiyBean(mEditDbId)
            mBinding.gridPathView.clearAllSelect(false)
            mBinding.pathPreview.clearAllSelect(false)
            mEditBean?.let { bean ->
                mBinding.gridPathView.column = bean.getWSize()
                mBinding.pathPreview.column = bean.getWSize()
                lifecycleScope.launch {
                    bean.getData()?.forEach {
                        mBinding.gridPathView.updateSelectItem(
                            it.indexX,
                            it.indexY,
                            it.select,
                            it.rectColor,
                            false
                        )
                        mBinding.pathPreview.updateSelectItem(
                            it.indexX,
                            it.indexY,
                            it.select,
                            it.rectColor,
                            false
                        )
                    }
                    // The updates above pass false, and both views are redrawn once here after the
                    // whole batch.
                    mBinding.gridPathView.invalidate()
                    mBinding.pathPreview.invalidate()
                    CommandUtil.drawEditDiyPic(
                        bean.getWSize(),
                        bean.getHSize(),
                        mBinding.gridPathView.rectList
                    )
                    // This baseline snapshot lets the first undo after an edit return to the
                    // loaded drawing. Undoing past it clears the board.
                    addRecord()

                }

            }
        }
    }

    /**
     * With no selected cells it closes without writing, even in edit mode, so an existing row
     * stays as it was. Otherwise it runs in lifecycleScope with a loading indicator, updates or
     * inserts the row, posts EVENT_CURTAINS_DIY_DONE, and finishes.
     */
    override fun rightClick() {
        if (mBinding.gridPathView.selectList.isEmpty()) {
            finish()
            return
        }

        lifecycleScope.launch {
            showLoading()
            if (mEditDbId > 0L) {
                // If no bean was found for the id, nothing is written, but the event is still
                // posted and the screen still closes.
                mEditBean?.let { bean ->
                    bean.getData()?.apply {
                        // The stored list is emptied and refilled in place with the current
                        // selection, then rectData is rebuilt from it.
                        clear()
                        addAll(mBinding.gridPathView.selectList)
                    }
                    // Whole seconds: for example, 12345 ms becomes 12.
                    bean.setSaveTimeIndex(System.currentTimeMillis() / 1000)
                    bean.setRectData(saveRect(bean.getData()))
                    DBManager.get().getCurtainsDiyBeanDao().update(mEditBean)
                }

            } else {
                // The grid's current column and row counts are saved as the width and height.
                val bean = CurtainsDiyBean().apply {
                    setData(mutableListOf<GridPathView.ChildRectF>().apply {
                        addAll(mBinding.gridPathView.selectList)
                    })
                    setSaveTimeIndex(System.currentTimeMillis() / 1000)
                    setWSize(mBinding.gridPathView.column)
                    setHSize(mBinding.gridPathView.row)
                    setRectData(saveRect(getData()))
                }
                DBManager.get().getCurtainsDiyBeanDao().insert(bean)
            }
            dismissLoading()
            EventBus.getDefault().post(BlueMessage("EVENT_CURTAINS_DIY_DONE"))
            finish()
        }
    }

    /**
     * Undo and redo buttons start disabled until their stacks have entries.
     */
    private fun initView() {
        mBinding.ivRevoke.setEnabled(false)
        mBinding.ivRestore.setEnabled(false)
        // Posted so it runs after layout; before that, getGlobalVisibleRect would not yet give the
        // container's on-screen bounds.
        mBinding.gridContainer.post {
            val rect = Rect()
            mBinding.gridContainer.getGlobalVisibleRect(rect)
            mBinding.gridPathView.initScreenInfo(rect)
        }
        // Screen width minus 60dp. For example, 1080px at density 3 gives 1080 - 180 = 900.
        mBinding.gridPathView.gridBasicSize = ScreenUtils.getScreenWidth()
            .toFloat() - ScreenUtils2.dpToPx(60f)
        // The light-mode arguments depend on the device group type.
        if (BlueDeviceManager.getInstance().isGroupType1004()) {
            CommandUtil.sendLightMode(5, 3, 0)
        } else {
            CommandUtil.sendLightMode(3, 1, 0)
        }

        mBinding.colorRecyclerView.setFragmentManager(supportFragmentManager)
        mBinding.gridPathView.column = BlueDeviceManager.getInstance().getMaxPacketSize()
        mBinding.pathPreview.column = BlueDeviceManager.getInstance().getMaxPacketSize()
    }

    /**
     * The flag is cleared before the mask is shown, so the guide appears only on the first visit.
     */
    private fun showFirstGuide() {
        if (AppPrefs.getBoolean2("SP_FIRST_GUIDE_MOVE_SCALE", true)) {
            AppPrefs.putBoolean2("SP_FIRST_GUIDE_MOVE_SCALE", false)
            val color = getResColor(R.color.color_000000_alpha_80)
            GuideMask(this)
                .highlight(mBinding.guideTarget)
                .setMaskColor(color)
                .setTopView(R.layout.layout_guide_scale)
                .addOnTopViewClickListener(R.id.tv_i_know, object : OnTopViewClickListener<GuideHost> {
                    override fun onClick(current: View, currentHost: GuideHost) {
                        currentHost.dismiss()
                    }
                })
                .show()
        }
    }

    private fun addListener() {
        mBinding.gridPathView.setOnSelectResultListener(object : GridPathView.OnSelectResultListener {
            // Rebuilds the preview from the full list of selected cells reported by the grid.
            override fun onSelected(selectChildList: List<GridPathView.ChildRectF>) {
                mBinding.pathPreview.clearAllSelect(false)
                for (rectF in selectChildList) {
                    mBinding.pathPreview.updateSelectItem(
                        rectF.indexX,
                        rectF.indexY,
                        rectF.select,
                        rectF.rectColor,
                        false
                    )
                }
                mBinding.pathPreview.invalidate()
            }

            // Sends one pixel per changed cell. For example, colour 0xFFFF3366 becomes r=255,
            // g=51, b=102. A deselected cell is sent as black (0,0,0).
            override fun onSelectChange(changeRect: GridPathView.ChildRectF) {
                val r = Color.red(changeRect.rectColor)
                val g = Color.green(changeRect.rectColor)
                val b = Color.blue(changeRect.rectColor)
                if (changeRect.select) {
                    CommandUtil.drawPixel(r, g, b, changeRect.indexX, changeRect.indexY)
                } else {
                    CommandUtil.drawPixel(0, 0, 0, changeRect.indexX, changeRect.indexY)
                }
            }

            // Each batch change reported by the grid becomes one undo step.
            override fun onChangedList(changedChildList: List<GridPathView.ChildRectF>) {
                addRecord()
            }

            // Fills the whole grid on the device from (0,0) to (column-1,row-1); 32 columns by 20
            // rows gives (31,19). Channels above 127 become negative bytes, for example 200
            // becomes -56, with the same bit pattern. Every selected cell is then drawn in the
            // preview with the fill colour.
            override fun onBucketCallback() {
                val col = mBinding.gridPathView.selectColor
                CommandUtil.setBucket(
                    Color.red(col).toByte(),
                    Color.green(col).toByte(),
                    Color.blue(col).toByte(),
                    0,
                    0,
                    (mBinding.gridPathView.column - 1).toByte(),
                    (mBinding.gridPathView.row - 1).toByte()
                )
                addRecord()
                mBinding.pathPreview.clearAllSelect(false)
                mBinding.gridPathView.selectList.forEach() {
                    mBinding.pathPreview.updateSelectItem(
                        it.indexX,
                        it.indexY,
                        true,
                        col,
                        false
                    )
                }
                mBinding.pathPreview.invalidate()
            }

        })
        // Clears both views using clearAllSelect's default argument and blanks the device board.
        // No snapshot is pushed here directly.
        mBinding.ivClear.clickNoRepeat() {
            mBinding.gridPathView.clearAllSelect()
            mBinding.gridPathView.invalidate()

            mBinding.pathPreview.clearAllSelect()
            mBinding.pathPreview.invalidate()
            CommandUtil.diyBoardClean()
        }
        // Each radio button selects one GridPathView drawing mode; any other id is ignored.
        mBinding.rgDrawingMode.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_pen -> {
                    mBinding.gridPathView.setDrawingMode(GridPathView.DrawingMode.DRAWING)

                }

                R.id.rb_eraser -> {
                    mBinding.gridPathView.setDrawingMode(GridPathView.DrawingMode.ERASER)

                }

                R.id.rb_bucket -> {
                    mBinding.gridPathView.setDrawingMode(GridPathView.DrawingMode.BUCKET)

                }

                R.id.rb_scale_move -> {
                    mBinding.gridPathView.setDrawingMode(GridPathView.DrawingMode.SCALE_MOVE)

                }

            }
        }
        // The picked colour is used by later pen and fill actions.
        mBinding.colorRecyclerView.addColorCallback() {
            mBinding.gridPathView.selectColor = it
        }
        mBinding.ivChooseImg.clickNoRepeat() {
            pickImage.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }
        // Enables revoke only while the undo stack exists and is non-empty.
        mRecordList.observe(this) {
            mRecordList.value?.let { data ->
                mBinding.ivRevoke.setEnabled(data.isNotEmpty())
            } ?: let {
                mBinding.ivRevoke.setEnabled(false)
            }
        }
        mBinding.ivRevoke.clickNoRepeat() {
            revoke()
        }
        // Same rule for restore and the redo stack.
        mRestoreList.observe(this) {
            mRestoreList.value?.let { data ->
                mBinding.ivRestore.setEnabled(data.isNotEmpty())
            } ?: let {
                mBinding.ivRestore.setEnabled(false)
            }
        }
        mBinding.ivRestore.clickNoRepeat() {
            restore()
        }
    }


    /**
     * Starts a new history branch. The redo stack is emptied and replaced, so its observer
     * disables restore. Every cell, selected or not, is copied field by field, so later grid edits
     * cannot alter the snapshot. On first use a new outer list is created. A 32x20 grid adds 640
     * copies per call.
     */
    private fun addRecord() {
        mRestoreList.value?.clear()
        mRestoreList.value = mutableListOf()
        mRecordList.value?.let { recordData ->
            val rectF = mutableListOf<GridPathView.ChildRectF>()
            mBinding.gridPathView.rectList.forEach {
                it.forEach {
                    rectF.add(GridPathView.ChildRectF().apply {
                        select = it.select
                        indexX = it.indexX
                        indexY = it.indexY
                        updateThisTime = it.updateThisTime
                        rectColor = it.rectColor
                    })
                }
            }
            recordData.add(rectF)
            mRecordList.value = recordData
        } ?: let {
            val addData = mutableListOf<MutableList<GridPathView.ChildRectF>>()
            val rectF = mutableListOf<GridPathView.ChildRectF>()
            mBinding.gridPathView.rectList.forEach {
                it.forEach {
                    rectF.add(GridPathView.ChildRectF().apply {
                        select = it.select
                        indexX = it.indexX
                        indexY = it.indexY
                        updateThisTime = it.updateThisTime
                        rectColor = it.rectColor
                    })
                }
            }
            addData.add(rectF)
            mRecordList.value = addData
        }
    }

    /**
     * Deep-copies a snapshot onto the redo stack, creating the stack if it does not exist yet.
     */
    private fun addRestore(record: MutableList<GridPathView.ChildRectF>) {
        mRestoreList.value?.let { recordData ->
            val rectF = mutableListOf<GridPathView.ChildRectF>()
            record.forEach {
                rectF.add(GridPathView.ChildRectF().apply {
                    select = it.select
                    indexX = it.indexX
                    indexY = it.indexY
                    updateThisTime = it.updateThisTime
                    rectColor = it.rectColor
                })
            }
            recordData.add(rectF)
            mRestoreList.value = recordData
        } ?: let {
            val addData = mutableListOf<MutableList<GridPathView.ChildRectF>>()
            val rectF = mutableListOf<GridPathView.ChildRectF>()
            record.forEach {
                rectF.add(GridPathView.ChildRectF().apply {
                    select = it.select
                    indexX = it.indexX
                    indexY = it.indexY
                    updateThisTime = it.updateThisTime
                    rectColor = it.rectColor
                })
            }
            addData.add(rectF)
            mRestoreList.value = addData
        }
    }

    /**
     * Both events scale a bitmap to the device's max packet size by 20 rows with filtering, then
     * load it into the grid. For the crop event the message value must be a Bitmap. For GIFs only
     * the first selected frame is used, and nothing happens if none is selected.
     */
    override fun onEvent(blueMessage: BlueMessage) {
        super.onEvent(blueMessage)
        val maxColumnSize = BlueDeviceManager.getInstance().getMaxPacketSize()
        when (blueMessage.type) {
            "EVENT_CROP_IMG" -> {
                val cropBmp = blueMessage.value
                cropBmp?.let { bmp ->
                    val scaleBmp = Bitmap.createScaledBitmap(bmp as Bitmap, maxColumnSize, 20, true)

                    getBmpPixels(scaleBmp)
                }

            }

            "EVENT_SELECT_GIF_FRAME" -> {
                if (CropBmpUtil.selectGifFrames.isNotEmpty()) {
                    val bmp = CropBmpUtil.selectGifFrames[0]
                    val scaleBmp = Bitmap.createScaledBitmap(bmp, maxColumnSize, 20, true)
                    getBmpPixels(scaleBmp)
                }
            }

        }
    }

    /**
     * Reads pixels row-major, so index = row * width + column; width 32, row 2, column 5 is index
     * 69. An ARGB value of exactly 0 (transparent) leaves the cell unselected. Any other value,
     * including opaque black 0xFF000000, selects the cell in that colour. The preview is cleared
     * first. The grid is not, but every cell inside width x height is overwritten. The result is
     * sent to the device and recorded as one undo step.
     */
    private fun getBmpPixels(bitmap: Bitmap) {
        val width = bitmap.width
        val height = bitmap.height
        val arrayWidth = width * height
        val pixels = IntArray(arrayWidth)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        mBinding.pathPreview.clearAllSelect(false)
        var pixelIndex = 0
        for (i in 0 until height) {
            for (j in 0 until width) {
                val color = pixels[pixelIndex]
                mBinding.gridPathView.updateSelectItem(
                    j,
                    i,
                    color != 0,
                    color,
                    false
                )
                mBinding.pathPreview.updateSelectItem(
                    j,
                    i,
                    color != 0,
                    color,
                    false
                )
                pixelIndex++
            }
        }
        mBinding.gridPathView.invalidate()
        mBinding.pathPreview.invalidate()
        CommandUtil.drawEditDiyPic(width, height, mBinding.gridPathView.rectList)
        addRecord()
    }

    /**
     * Registered as a property initializer, so registration happens while the activity is being
     * constructed, before it starts. A null uri means nothing was picked and is ignored.
     */
    private val pickImage = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        if (uri != null) {
            val type = contentResolver.getType(uri)
            // GIFs go to frame selection and other images go to cropping; both receive the uri
            // under "imgUri".
            if (type != null && type == "image/gif") {
                Bundle().run {
                    putParcelable("imgUri", uri)
                    RouterUtil.getInstance().routerActivity(this@CurtainsDiyActivity, "curtains/gifFrame", this)
                }
            } else {
                Bundle().run {
                    putParcelable("imgUri", uri)
                    RouterUtil.getInstance().routerActivity(this@CurtainsDiyActivity, "crop/cropPage", this)
                }
            }

        }
    }


    /**
     * Flattens each cell to [indexX, indexY, colour, selected]. A selected cell (3,4) coloured
     * 0xFFFF0000 becomes [3, 4, -65536, 1].
     */
    private fun saveRect(data: MutableList<GridPathView.ChildRectF>): MutableList<MutableList<Int>> {
        val rectData = mutableListOf<MutableList<Int>>()
        data.forEach { rect ->
            val item = mutableListOf<Int>()
            item.add(rect.indexX)
            item.add(rect.indexY)
            item.add(rect.rectColor)
            item.add(if (rect.select) 1 else 0)
            rectData.add(item)
        }
        return rectData
    }

    /**
     * Pops the current snapshot onto the redo stack, then redraws both views and the device from
     * the snapshot now on top. If the stack becomes empty, the views and the device board are
     * cleared instead. Does nothing while the undo stack does not exist.
     */
    private fun revoke() {
        mRecordList.value?.let { recordData ->
            val record = recordData.removeLastOrNull()
            record?.let {
                // Reassigning value makes the observer recheck whether revoke stays enabled.
                mRecordList.value = recordData
                addRestore(record)//加入到恢复队列
            }
            if (recordData.isNotEmpty()) {
                mBinding.gridPathView.clearAllSelect(false)
                mBinding.pathPreview.clearAllSelect(false)
                recordData[recordData.size - 1].forEach {
                    mBinding.gridPathView.updateSelectItem(
                        it.indexX,
                        it.indexY,
                        it.select,
                        it.rectColor,
                        false
                    )
                    mBinding.pathPreview.updateSelectItem(
                        it.indexX,
                        it.indexY,
                        it.select,
                        it.rectColor,
                        false
                    )
                }
                mBinding.gridPathView.invalidate()
                mBinding.pathPreview.invalidate()
                // Sends the whole grid rather than single pixels, since many cells may differ
                // between snapshots.
                CommandUtil.drawEditDiyPic(
                    mBinding.gridPathView.column,
                    mBinding.gridPathView.row, mBinding.gridPathView.rectList
                )
            } else {
                mBinding.gridPathView.clearAllSelect(false)
                mBinding.gridPathView.invalidate()

                mBinding.pathPreview.clearAllSelect(false)
                mBinding.pathPreview.invalidate()
                CommandUtil.diyBoardClean()
            }
        }
    }

    /**
     * Pops the newest redo snapshot, pushes it back onto the undo stack, and redraws both views
     * and the device from it. The snapshot is only pushed and drawn when the undo stack exists.
     */
    private fun restore() {
        mRestoreList.value?.let { restoreData ->
            val restore = restoreData.removeLastOrNull()
            restore?.let {
                // Reassigning value lets the observer disable restore once the redo stack is
                // empty.
                mRestoreList.value = restoreData
                mRecordList.value?.let { recordData ->
                    recordData.add(it)
                    mRecordList.value = recordData
                    mBinding.gridPathView.clearAllSelect(false)
                    mBinding.pathPreview.clearAllSelect(false)
                    it.forEach {
                        mBinding.gridPathView.updateSelectItem(
                            it.indexX,
                            it.indexY,
                            it.select,
                            it.rectColor,
                            false
                        )
                        mBinding.pathPreview.updateSelectItem(
                            it.indexX,
                            it.indexY,
                            it.select,
                            it.rectColor,
                            false
                        )
                    }
                    mBinding.gridPathView.invalidate()
                    mBinding.pathPreview.invalidate()
                    CommandUtil.drawEditDiyPic(
                        mBinding.gridPathView.column,
                        mBinding.gridPathView.row, mBinding.gridPathView.rectList
                    )
                }

            }
        }
    }
}
