/*
 * Lets the user pick a rise sound and a burst sound for one ModelItem and hands both choices to a
 * caller-supplied callback. show() stores the model, and onCreateDialog later builds the window
 * and runs initView. initView fills two spinners from one shared list, preselects the indices
 * saved in AppPrefs, and plays a preview each time an entry is chosen. Confirming passes the model
 * and the two raw spinner indices to the callback.
 */
package com.th.hc.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.th.common.JoyApp
import com.th.common.db.ModelItem
import com.th.common.ext.clickNoRepeat
import com.th.common.utils.AppPrefs
import com.th.common.utils.SoundPoolUtil
import com.th.hc.R
import com.th.hc.databinding.DialogFireAudioBinding
import org.angmarch.views.NiceSpinner
import kotlin.random.Random

class FireAudioDialog : DialogFragment() {

    /**
     * Set through setSelectedListener. It may stay null, and the confirm button then only
     * dismisses the dialog.
     */
    private var selectedCallback: ((modelItem: ModelItem, riseId: Int, boomId: Int) -> Unit)? = null
    private lateinit var mModelItem: ModelItem
    private lateinit var mBinding: DialogFireAudioBinding

    private fun initView() {
        // Both spinners share this list: index 0 is "none", 1 to 5 are the numbered effects and 6
        // is "random". The listeners below rely on that layout.
        val mAudioData: MutableList<String> = ArrayList()
        mAudioData.add(getString(R.string.hc_yh_audio_none))
        for (i in 1..5) {
            mAudioData.add(getString(R.string.hc_yh_audio_sound_effect) + i)
        }
        mAudioData.add(getString(R.string.random))
        mBinding.spinnerRise.attachDataSource(mAudioData)
        mBinding.spinnerBoom.attachDataSource(mAudioData)
        // Restores the saved index for this model. The values 1 and 5 are the fallbacks passed to
        // AppPrefs.
        val riseAudioId = AppPrefs.getFireAudioRise(mModelItem.modelId, 1)
        mBinding.spinnerRise.selectedIndex = riseAudioId
        val boomAudioId = AppPrefs.getFireAudioBoom(mModelItem.modelId, 5)
        mBinding.spinnerBoom.selectedIndex = boomAudioId
        mBinding.spinnerRise.setOnSpinnerItemSelectedListener { _: NiceSpinner, _: View?, position: Int, _: Long ->
            if (position < 6) {
                val rawRes = JoyApp.app.fireAudioRiseMap[position]
                if (rawRes != null)
                    SoundPoolUtil.getInstance().playRes(rawRes)
            } else {
                // Index 6 previews a random effect: nextInt(1, 6) yields 1 to 5, so for example a
                // draw of 3 plays the sound stored under key 3.
                val result = Random.nextInt(1, 6)
                val rawRes = JoyApp.app.fireAudioRiseMap[result]
                if (rawRes != null)
                    SoundPoolUtil.getInstance().playRes(rawRes)
            }
        }
        mBinding.spinnerBoom.setOnSpinnerItemSelectedListener { _: NiceSpinner, _: View?, position: Int, _: Long ->
            if (position < 6) {
                val rawRes = JoyApp.app.fireAudioBoomMap[position]
                if (rawRes != null)
                    SoundPoolUtil.getInstance().playRes(rawRes)
            } else {
                val result = Random.nextInt(1, 6)
                val rawRes = JoyApp.app.fireAudioBoomMap[result]
                if (rawRes != null)
                    SoundPoolUtil.getInstance().playRes(rawRes)
            }
        }
        mBinding.ivClose.clickNoRepeat {
            dismiss()
        }
        mBinding.tvSure.clickNoRepeat {
            dismiss()
            // The raw spinner indices are passed on, so a "random" choice arrives as 6 and not as
            // a resolved effect. Nothing here writes them back to AppPrefs.
            selectedCallback?.invoke(mModelItem, mBinding.spinnerRise.selectedIndex, mBinding.spinnerBoom.selectedIndex)
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.BottomDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mBinding = DialogFireAudioBinding.inflate(layoutInflater)
        val contentView: View = mBinding.root
        dialog.setContentView(contentView)
        dialog.setCanceledOnTouchOutside(false)
        val window = dialog.window
        val params = window?.attributes
        params?.gravity = Gravity.CENTER
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = params
        initView()
        return dialog
    }

    fun setSelectedListener(listener: (modelItem: ModelItem, riseId: Int, boomId: Int) -> Unit) {
        this.selectedCallback = listener
    }

    /**
     * super.show commits a fragment transaction that runs later, so mModelItem is set before
     * onCreateDialog and initView read it. Calling only the inherited show would leave it
     * uninitialized.
     */
    fun show(manager: FragmentManager, modelItem: ModelItem) {
        super.show(manager, tag)
        mModelItem = modelItem
    }

    /**
     * False before the Dialog has been created or after it is gone, because the fragment's dialog
     * is null then.
     */
    val isShowing: Boolean
        get() = dialog != null && dialog!!.isShowing
}
