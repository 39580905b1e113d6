/*
 * Shows a bottom-sheet color picker where the user chooses a color either on a color wheel or with
 * three RGB seek bars, and paints the current choice on a preview swatch. Both inputs write into
 * previewColor: the wheel through colorObserver, the seek bars through setPreviewColor. The bars
 * are only loaded from previewColor when the RGB tab is clicked, so the wheel and the bars are not
 * kept in sync while the user drags. Confirming hands previewColor to the callback given to
 * show(manager, call), posts it on the default EventBus, and then closes the sheet.
 */
package com.th.common.dialogs

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.SeekBar
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.th.common.R
import com.th.common.bean.BlueMessage
import com.th.common.databinding.DialogCustomColorBinding
import com.th.common.ext.clickNoRepeat
import com.th.common.ext.getResColor
import com.th.common.widget.sweepcolor.ColorWheelView.ColorObserver

class CustomColorDialog : BottomSheetDialogFragment() {
    private lateinit var mBinding: DialogCustomColorBinding
    /**
     * Holds the color that confirm will deliver. initView replaces the starting red with the color
     * built from the seek bars' initial progress before anything reads it.
     */
    private var previewColor = Color.RED
    /**
     * Set only by show(manager, call). It stays null when the sheet is shown through the
     * two-argument show, and then confirm only posts the event.
     */
    private var colorCallback: ((Int) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window
        // Assigned here, so the lateinit mBinding can be read only from this point on, including
        // in onDestroy.
        mBinding = DialogCustomColorBinding.inflate(inflater, container, false)
        return mBinding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        addListener()
    }

    override fun onDestroy() {
        mBinding.colorView.removeColorListener(colorObserver)
        super.onDestroy()
    }

    private fun initView() {
        previewColor =
            Color.rgb(
                mBinding.redSeekBar.getProgress(),
                mBinding.greenSeekBar.getProgress(),
                mBinding.blueSeekBar.getProgress(),
            )
        mBinding.colorView.setVisibility(View.VISIBLE)
        mBinding.clRgb.setVisibility(View.INVISIBLE)

        // Removing the observer before adding it means a second pass through initView still leaves
        // only one registration of the same observer.
        mBinding.colorView.removeColorListener(colorObserver)
        mBinding.colorView.addColorListener(colorObserver)

        mBinding.colorView.setColor(previewColor, false)
        mBinding.sivColorPreview.setBackgroundColor(previewColor)
        setAllProgressText()
    }

    private fun addListener() {
        val tvTabColorful = mBinding.tvTabColorful
        tvTabColorful.clickNoRepeat {
            mBinding.colorView.setVisibility(View.VISIBLE)
            mBinding.clRgb.setVisibility(View.INVISIBLE)
            mBinding.tvTabColorful.setBackgroundResource(R.drawable.bg_round15_gradient_a4d2ff_00a3f8)
            mBinding.tvTabRgb.setBackgroundResource(R.color.transparent)
            mBinding.tvTabColorful.setTextColor(requireContext().getResColor(R.color.white))
            mBinding.tvTabRgb.setTextColor(requireContext().getResColor(R.color.color_ABC4D1))
        }
        val tvTabRgb = mBinding.tvTabRgb
        tvTabRgb.clickNoRepeat {
            mBinding.colorView.setVisibility(View.INVISIBLE)
            mBinding.clRgb.setVisibility(View.VISIBLE)
            mBinding.tvTabColorful.setBackgroundResource(R.color.transparent)
            mBinding.tvTabRgb.setBackgroundResource(R.drawable.bg_round15_gradient_a4d2ff_00a3f8)
            mBinding.tvTabColorful.setTextColor(requireContext().getResColor(R.color.color_ABC4D1))
            mBinding.tvTabRgb.setTextColor(requireContext().getResColor(R.color.white))
            // The color is copied first because each setProgress below fires onProgressChanged,
            // and that recomputes previewColor from bars that are only partly updated. For
            // example, with 0xFF3366CC the bars become 51, 102 and 204, and previewColor is back
            // to that color only after the third call.
            val pickedColor = previewColor
            mBinding.redSeekBar.setProgress(Color.red(pickedColor))
            mBinding.greenSeekBar.setProgress(Color.green(pickedColor))
            mBinding.blueSeekBar.setProgress(Color.blue(pickedColor))
        }
        mBinding.redSeekBar.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean,
                ) {
                    // Rebuilds previewColor from all three bars, not just this one, so the swatch
                    // shows the combined color whichever bar moved.
                    setPreviewColor()
                    mBinding.tvRedValue.setText(progress.toString())
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }
            },
        )
        mBinding.greenSeekBar.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean,
                ) {
                    setPreviewColor()
                    mBinding.tvGreenValue.setText(progress.toString())
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }
            },
        )
        mBinding.blueSeekBar.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean,
                ) {
                    setPreviewColor()
                    mBinding.tvBlueValue.setText(progress.toString())
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }
            },
        )
        val tvReset = mBinding.tvReset
        tvReset.clickNoRepeat {
            // 255, 127 and 127 give the opaque color 0xFFFF7F7F. setProgress fires a listener only
            // when a value changes, so setPreviewColor and setAllProgressText run explicitly as
            // well, which updates the swatch and labels even when the bars already held these
            // values.
            previewColor = Color.rgb(255, 127, 127)
            mBinding.redSeekBar.setProgress(255)
            mBinding.greenSeekBar.setProgress(127)
            mBinding.blueSeekBar.setProgress(127)
            setPreviewColor()
            setAllProgressText()
            mBinding.colorView.setColor(previewColor, false)
        }
        val tvSure = mBinding.tvSure
        tvSure.clickNoRepeat {
            // The callback runs before the event is posted and before the sheet closes.
            // dismissAllowingStateLoss goes around the guarded dismiss override below.
            colorCallback?.invoke(previewColor)
            org.greenrobot.eventbus.EventBus.getDefault()
                .post(BlueMessage("EVENT_CUSTOM_COLOR", previewColor))
            dismissAllowingStateLoss()
        }
    }

    private fun setAllProgressText() {
        mBinding.tvRedValue.setText(mBinding.redSeekBar.getProgress().toString())
        mBinding.tvGreenValue.setText(mBinding.greenSeekBar.getProgress().toString())
        mBinding.tvBlueValue.setText(mBinding.blueSeekBar.getProgress().toString())
    }

    /**
     * Called from every seek bar listener and from reset. It keeps the swatch matching the bars.
     */
    private fun setPreviewColor() {
        previewColor =
            Color.rgb(
                mBinding.redSeekBar.getProgress(),
                mBinding.greenSeekBar.getProgress(),
                mBinding.blueSeekBar.getProgress(),
            )
        mBinding.sivColorPreview.setBackgroundColor(previewColor)
    }

    /**
     * Reacts only when fromUser is true and ignores shouldPropagate. It updates previewColor and
     * the swatch, but not the seek bars or their labels.
     */
    private val colorObserver =
        ColorObserver { color, fromUser, shouldPropagate ->
            if (fromUser) {
                previewColor = color
                mBinding.sivColorPreview.setBackgroundColor(color)
            }
        }

    fun show(
        manager: FragmentManager,
        call: (Int) -> Unit,
    ) {
        // The callback is stored before showing, so it is already in place when the user confirms.
        // getTag() is null until the fragment has been added with a tag.
        colorCallback = call
        val tag: String? = getTag()
        show(manager, tag)
    }

    override fun show(
        manager: FragmentManager,
        tag: String?,
    ) {
        val isAdded = this.isAdded
        val resumed = this.isResumed
        val stateSaved = manager.isStateSaved
        // Showing is skipped when the fragment is already added or resumed, or when the manager
        // has saved its state. A repeated call is therefore ignored instead of adding the fragment
        // twice.
        if (isAdded || resumed || stateSaved) {
            return
        }
        super.show(manager, tag)
    }

    override fun dismiss() {
        val isAdded = this.isAdded
        val resumed = this.isResumed
        // Closes only while the fragment is both added and resumed, and does nothing otherwise.
        if (isAdded && resumed) {
            super.dismiss()
        }
    }
}
