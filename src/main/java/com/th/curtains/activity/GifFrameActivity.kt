/*
 * Lets the user pick frames from a GIF whose Uri and frame limit come in the intent. Every frame
 * is decoded into a three-column grid. The chosen Bitmaps are kept in the shared list
 * CropBmpUtil.selectGifFrames, not in this activity. onCreate runs initView first, which empties
 * that list, reads the limit and marks the first mMaxSelectNum frames as selected. Taps keep each
 * GifFrameBean.select flag and the shared list in step. Confirm only posts EVENT_SELECT_GIF_FRAME
 * and closes, and an EVENT_CROP_BMP message swaps a cropped Bitmap into both places.
 */
package com.th.curtains.activity

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.hjq.toast.ToastUtils
import com.th.common.base.BaseBindingActivity
import com.th.common.bean.BlueMessage
import com.th.common.ext.clickNoRepeat
import com.th.common.utils.CropBmpUtil
import com.th.common.utils.ScreenUtils2
import com.th.curtains.R
import com.th.curtains.adapter.GifFrameAdapter
import com.th.curtains.bean.GifFrameBean
import com.th.curtains.databinding.ActivityGifFrameBinding
import com.xiaojinzi.component.anno.RouterAnno
import pl.droidsonroids.gif.GifDrawable
import org.greenrobot.eventbus.EventBus

/**
 * gif帧选择
 */
@RouterAnno(hostAndPath = "curtains/gifFrame")
class GifFrameActivity : BaseBindingActivity<ActivityGifFrameBinding>() {

    /**
     * True means the next select-all tap clears everything. decodeGif sets it when the limit
     * covers every frame, so the first tap then clears.
     */
    private var selectAll = false

    private val mGifFrames = mutableListOf<Bitmap>()
    private val mAdapter = GifFrameAdapter()

    /**
     * Most frames that may be selected, from the maxFrameNum extra. A value of 1 or less means
     * single choice.
     */
    private var mMaxSelectNum = 1

    private fun addListener() {
        mBinding.ivSelectAll.clickNoRepeat {
            // Flips first, then rebuilds the shared list from empty. With a limit of 3 and 5
            // frames, selecting all marks frames 0 to 2 and leaves 3 and 4 off.
            selectAll = !selectAll
            CropBmpUtil.selectGifFrames.clear()
            mAdapter.data.forEach {
                if (selectAll && CropBmpUtil.selectGifFrames.size < mMaxSelectNum) {
                    it.select = true
                    CropBmpUtil.selectGifFrames.add(it.frame)
                } else {
                    it.select = false
                }
            }
            mAdapter.notifyDataSetChanged()
        }

        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.data[position]
            // In single mode the shared list holds only the tapped frame.
            if (mMaxSelectNum <= 1) {
                //单选
                CropBmpUtil.selectGifFrames.clear()
                CropBmpUtil.selectGifFrames.add(item.frame)
                mAdapter.singleSelectItem(position)
            } else {
                //多选
                if (!item.select && CropBmpUtil.selectGifFrames.size >= mMaxSelectNum) {
                    ToastUtils.show(R.string.max_frame_num_tip)
                } else {
                    item.select = !item.select
                    mAdapter.notifyItemChanged(position)
                    if (item.select) {
                        CropBmpUtil.selectGifFrames.add(item.frame)
                    } else {
                        // Removing by Bitmap keeps the other entries in the order they were
                        // picked.
                        CropBmpUtil.selectGifFrames.remove(item.frame)
                    }
                }
            }
        }

        mBinding.tvSure.clickNoRepeat {
            // The event carries no frames. The selection stays in CropBmpUtil.selectGifFrames,
            // which is not cleared here.
            EventBus.getDefault().post(BlueMessage("EVENT_SELECT_GIF_FRAME"))
            finish()
        }
    }

    /**
     * 解码gif获取帧
     * */
    private fun decodeGif(imgUri: Uri) {
        // Only the local lists are cleared. The shared selection is emptied by initView
        // beforehand, otherwise the default frames would be added twice.
        mGifFrames.clear()
        mAdapter.data.clear()
        val gif = GifDrawable(getContentResolver(), imgUri)
        val frameCount = gif.numberOfFrames
        for (i in 0 until frameCount) {
            val frame = gif.seekToFrameAndGet(i)
            mGifFrames.add(frame)
            //默认把前面的帧直接选中
            val defaultSelect = i < mMaxSelectNum
            mAdapter.addData(GifFrameBean(frame, defaultSelect))
            if (defaultSelect) {
                CropBmpUtil.selectGifFrames.add(frame)
            }
        }
        gif.recycle()
        mAdapter.notifyDataSetChanged()
        // For example, with a limit of 3 and a 2-frame GIF every frame is already selected, so the
        // select-all state starts as true.
        if (mMaxSelectNum >= mAdapter.data.size) {
            selectAll = true
        }
    }

    private fun initView() {
        CropBmpUtil.selectGifFrames.clear()
        mMaxSelectNum = intent.getIntExtra("maxFrameNum", 1)
        // Select-all is hidden when only one frame may be chosen.
        mBinding.ivSelectAll.visibility = if (mMaxSelectNum <= 1) View.GONE else View.VISIBLE
        // From API 33 the typed getParcelableExtra is used, and older versions use a cast. A
        // missing or non-Uri extra gives null, and then no frames are decoded.
        val uri =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra(
                "imgUri", Uri::class.java
            ) else intent.getParcelableExtra<Parcelable>("imgUri") as? Uri
        uri?.let { decodeGif(it) }
        mBinding.rvFrame.layoutManager = GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        mBinding.rvFrame.adapter = mAdapter
        // A 10dp transparent divider serves as spacing between cells.
        dividerBuilder().size(ScreenUtils2.dpToPx(10f)).color(Color.TRANSPARENT).build().addTo(mBinding.rvFrame)
    }

    override fun initViewBinding(): ActivityGifFrameBinding {
        return ActivityGifFrameBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        addListener()
    }

    override fun onEvent(blueMessage: BlueMessage) {
        super.onEvent(blueMessage)
        when (blueMessage.type) {
            //裁剪后的bmp
            "EVENT_CROP_BMP" -> {
                val editPosition = mAdapter.getEditPosition()
                if (editPosition >= 0 && editPosition < mAdapter.data.size) {
                    val bmp = blueMessage.value as Bitmap
                    // The selection keeps its own order: the edited frame is replaced where it
                    // stands in it, if it is selected.
                    val selected = CropBmpUtil.selectGifFrames.indexOf(mAdapter.data[editPosition].frame)
                    // The bean takes the new Bitmap too, so later taps add or remove the cropped
                    // frame rather than the old one.
                    mAdapter.data[editPosition].frame = bmp
                    if (selected >= 0) {
                        CropBmpUtil.selectGifFrames[selected] = bmp
                    }
                    mAdapter.notifyItemChanged(editPosition)
                }
            }
        }
    }
}
