/*
 * Shows an image for cropping and, on the title's right button, posts the cropped bitmap on
 * EventBus and finishes. The image comes from the imgUri extra, or else from the shared
 * CropBmpUtil.displayBmp. The event name tells listeners which source was used, and onDestroy
 * clears displayBmp.
 */
package com.th.crop

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.th.common.base.BaseBindingActivity
import com.th.common.bean.BlueMessage
import com.th.common.utils.BlueDeviceManager
import com.th.common.utils.CropBmpUtil
import com.th.crop.databinding.ActivityCropBinding
import com.xiaojinzi.component.anno.RouterAnno
import org.greenrobot.eventbus.EventBus

/**
 * 图片裁剪界面
 */
@RouterAnno(hostAndPath = "crop/cropPage")
class CropActivity : BaseBindingActivity<ActivityCropBinding>() {

    private var imgUri: Uri? = null

    private fun initView() {
        if (BlueDeviceManager.getInstance().isGroupType1004()) {
            // For group type 1004 the ratio is the size of mBlueEqui to 1, so three entries give
            // 3:1; a null group or list falls back to 1:1.
            mBinding.cropImageView.setAspectRatio(BlueDeviceManager.getInstance().group?.mBlueEqui?.size ?: 1, 1)
        } else {
            mBinding.cropImageView.setAspectRatio(1, 1)
        }
        // Typed getParcelableExtra exists from API 33; older versions use the untyped call with a
        // safe cast, so a non-Uri extra gives null.
        imgUri =
            if (Build.VERSION.SDK_INT >= 33) intent.getParcelableExtra(
                "imgUri", Uri::class.java
            ) else intent.getParcelableExtra<Parcelable>(
                "imgUri"
            ) as? Uri
        imgUri?.let {
            mBinding.cropImageView.setImageUriAsync(it)
        } ?: kotlin.run {
            CropBmpUtil.displayBmp?.let {
                mBinding.cropImageView.setImageBitmap(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onDestroy() {
        CropBmpUtil.displayBmp = null
        super.onDestroy()
    }

    override fun rightClick() {
        // A null crop posts nothing, but the screen still finishes.
        val bitmap = mBinding.cropImageView.getCroppedImage()
        bitmap?.let {
            if (imgUri != null) {
                EventBus.getDefault().post(BlueMessage("EVENT_CROP_IMG", it))
            } else if (CropBmpUtil.displayBmp != null) {
                EventBus.getDefault().post(BlueMessage("EVENT_CROP_BMP", it))
            }
        }
        finish()
    }

    override fun rightImgResId() = R.drawable.ic_right_done

    override fun titleResId() = R.string.crop

    override fun initViewBinding() = ActivityCropBinding.inflate(layoutInflater)

    override fun showTitleRightView() = true
}
