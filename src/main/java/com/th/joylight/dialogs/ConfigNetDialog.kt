/*
 * Shows the progress and outcome of a device network setup in one dialog, redrawing its views for
 * six states. Callers show it and then push states through updateConfigState, while the dialog's
 * show listener resets it to LOADING. The single action button acts on the last stored state.
 * Results go to the rest of the app as BlueMessage events on the default EventBus rather than
 * callbacks, and state changes that arrive while the dialog is not showing are dropped.
 */
package com.th.joylight.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.th.common.bean.BlueMessage
import com.th.common.ext.clickNoRepeat
import com.th.common.utils.AppPrefs
import com.th.common.utils.BlueDeviceManager
import com.th.joylight.R
import com.th.joylight.databinding.DialogConfigNetBinding
import org.greenrobot.eventbus.EventBus

class ConfigNetDialog : DialogFragment() {
  /**
   * Last state applied by updateConfigState; it is read by the action button and isSuccess, and
   * changes only while the dialog is showing.
   */
  private var mState = LOADING
  private lateinit var mBinding: DialogConfigNetBinding

  private fun initView() {
    val requestBuilder = Glide.with(this).asGif().load(R.drawable.gif_loading)
    requestBuilder.into(mBinding.ivConfigIng)
    // LOADING needs no branch because it hides the button. The Wi-Fi hint states go back to
    // waiting, FAIL posts a retry event but leaves the dialog and state as they are, and SUCCESS
    // or DISCONNECT post the finish event and close.
    mBinding.tvAction.clickNoRepeat {
      when (mState) {
        SUCCESS -> {
          EventBus.getDefault().post(BlueMessage("MSG_EVENT_NEED_FINISH"))
          val equi = BlueDeviceManager.getInstance().boundEqui
          // The extra socket event is posted only when a bound device exists and is a socket, so a
          // null device just skips it.
          if (equi != null && equi.isSocket) {
            EventBus.getDefault().post(BlueMessage("EVENT_SOCKET_CONFIG_STATE", true))
          }
          dismiss()
        }

        WIFI_RUO, WIFI_BU_JIA -> {
          //换成等待
          updateConfigState(LOADING)
        }

        FAIL -> {
          EventBus.getDefault().post(BlueMessage("EVENT_RETRY_CONFIG"))
        }

        DISCONNECT -> {
          EventBus.getDefault().post(BlueMessage("MSG_EVENT_NEED_FINISH"))
          dismiss()
        }
      }
    }
    mBinding.ivClose.clickNoRepeat {
      dismiss()
    }
  }

  /**
   * Reads false before onCreateDialog has built the dialog, which makes early updateConfigState
   * calls no-ops.
   */
  private val isShowing: Boolean
    get() = dialog?.isShowing ?: false

  /**
   * If the fragment is not added or not resumed, the call is ignored and the dialog stays up, for
   * example while the host is paused.
   */
  override fun dismiss() {
    if (isAdded && isResumed) {
      super.dismiss()
    }
  }

  fun isSuccess(): Boolean {
    return mState == SUCCESS
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = Dialog(requireContext(), R.style.BottomDialog)
    dialog.requestWindowFeature(STYLE_NO_TITLE)
    val inflate = DialogConfigNetBinding.inflate(layoutInflater)
    mBinding = inflate
    dialog.setContentView(inflate.root)
    dialog.setCanceledOnTouchOutside(false)
    // Returning true for the back key consumes it. Together with the outside-touch setting, this
    // means only ivClose or the action button can close the dialog.
    dialog.setOnKeyListener { dialog1: DialogInterface?, keyCode: Int, event: KeyEvent? -> keyCode == KeyEvent.KEYCODE_BACK }
    // Every time the dialog appears it starts at LOADING, so a state sent before it is visible is
    // lost and must be sent again after showing.
    dialog.setOnShowListener { dialog1: DialogInterface? -> updateConfigState(LOADING) }
    val window = dialog.window
    val params = window?.attributes
    params?.gravity = Gravity.CENTER
    params?.width = WindowManager.LayoutParams.MATCH_PARENT
    window?.attributes = params
    // Must run after mBinding is assigned, because initView uses the binding.
    initView()
    return dialog
  }

  override fun show(manager: FragmentManager, tag: String?) {
    // Repeated calls on an already added fragment are skipped. Calls made after the manager has
    // saved its state are also skipped, because committing then would throw IllegalStateException.
    if (!isAdded && !isResumed && !manager.isStateSaved) {
      super.show(manager, tag)
    }
  }

  /**
   * desc is used only by FAIL and DISCONNECT. For example, (FAIL, "timeout", true) shows the close
   * icon, "timeout" and a Retry button, while leaving the flag at false hides the button and
   * leaves only the close icon.
   */
  fun updateConfigState(state: Int, desc: String? = null, failShowActionBtn: Boolean = false) {
    if (!isShowing) {
      return
    }
    when (state) {
      LOADING -> {
        mBinding.ivConfigBg.setImageResource(R.drawable.bg_config_ing)
        mBinding.ivClose.visibility = View.GONE
        mBinding.ivConfigType.visibility = View.GONE
        mBinding.tvConfigTypeTip.text = getString(R.string.device_connecting)
        mBinding.tvConfigTypeTip.setTextColor(resources.getColor(R.color.color_00A3F8))
        mBinding.tvDesc.visibility = View.VISIBLE
        mBinding.tvDesc.text = getString(R.string.device_config_time_tip)
        mBinding.groupLoading.visibility = View.VISIBLE
        mBinding.tvAction.visibility = View.GONE
      }

      FAIL, DISCONNECT -> {
        mBinding.ivConfigBg.setImageResource(R.drawable.bg_config_fail)
        mBinding.ivClose.visibility = View.VISIBLE
        mBinding.ivConfigType.visibility = View.GONE
        mBinding.tvConfigTypeTip.text = getString(R.string.device_config_fail_tip)
        mBinding.tvConfigTypeTip.setTextColor(Color.BLACK)
        mBinding.tvDesc.visibility = View.VISIBLE
        mBinding.tvDesc.text = desc
        mBinding.groupLoading.visibility = View.GONE
        mBinding.tvAction.setText(R.string.retry)
        if (failShowActionBtn) {
          mBinding.tvAction.visibility = View.VISIBLE
        } else {
          mBinding.tvAction.visibility = View.GONE
        }
        // A failed or lost connection clears the startWifiConfig preference.
        AppPrefs.putBoolean2("startWifiConfig", false)
      }

      SUCCESS -> {
        val requestBuilder = Glide.with(this).asGif().load(R.drawable.gif_success)
        requestBuilder.into(mBinding.ivConfigType)

        mBinding.ivConfigBg.setImageResource(R.drawable.bg_config_success)
        mBinding.ivClose.visibility = View.GONE
        mBinding.ivConfigType.visibility = View.VISIBLE
        mBinding.tvConfigTypeTip.text = getString(R.string.device_config_success_tip)
        mBinding.tvConfigTypeTip.setTextColor(resources.getColor(R.color.color_00A3F8))
        mBinding.tvDesc.visibility = View.VISIBLE
        mBinding.tvDesc.text = getString(R.string.wifi_config_success_tip)
        mBinding.groupLoading.visibility = View.GONE
        mBinding.tvAction.visibility = View.VISIBLE
        mBinding.tvAction.setText(R.string.ok)
      }

      WIFI_RUO -> {
        mBinding.ivConfigBg.setImageResource(R.drawable.bg_config_wifi_ruo)
        mBinding.ivClose.visibility = View.GONE
        mBinding.ivConfigType.visibility = View.VISIBLE
        mBinding.ivConfigType.setImageResource(R.drawable.ic_wifi_ruo)
        mBinding.tvConfigTypeTip.text = getString(R.string.check_wifi_ruo)
        mBinding.tvConfigTypeTip.setTextColor(resources.getColor(R.color.color_00A3F8))
        mBinding.tvDesc.visibility = View.VISIBLE
        mBinding.tvDesc.text = getString(R.string.wifi_ruo_hepl)
        mBinding.groupLoading.visibility = View.GONE
        mBinding.tvAction.visibility = View.VISIBLE
        mBinding.tvAction.setText(R.string.i_know)
      }

      WIFI_BU_JIA -> {
        mBinding.ivConfigBg.setImageResource(R.drawable.bg_config_wifi_ruo)
        mBinding.ivClose.visibility = View.GONE
        mBinding.ivConfigType.visibility = View.VISIBLE
        mBinding.ivConfigType.setImageResource(R.drawable.ic_wifi_bu_jia)
        mBinding.tvConfigTypeTip.text = getString(R.string.check_wifi_bu_jia)
        mBinding.tvConfigTypeTip.setTextColor(resources.getColor(R.color.color_00A3F8))
        mBinding.tvDesc.visibility = View.VISIBLE
        mBinding.tvDesc.text = getString(R.string.wifi_bu_jia_help)
        mBinding.groupLoading.visibility = View.GONE
        mBinding.tvAction.visibility = View.VISIBLE
        mBinding.tvAction.setText(R.string.i_know)
      }
    }
    // Runs after any branch. A value outside the constants changes no view but is still stored,
    // and from then on the action button matches no branch and does nothing.
    mState = state
  }

  /**
   * The state codes only need to differ from one another, since they are compared for equality and
   * never used in arithmetic.
   */
  companion object {
    const val LOADING = 1
    const val FAIL = 2
    const val SUCCESS = 3
    const val WIFI_RUO = 4
    const val WIFI_BU_JIA = 5
    const val DISCONNECT = 6
  }
}
