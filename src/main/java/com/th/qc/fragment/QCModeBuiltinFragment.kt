/*
 * Shows a wheel of built-in light modes with brightness and speed sliders. Each change is sent to
 * the light through CommandUtil and mirrored in the shared GlobalLight state. The mode list comes
 * first from the local database or a bundled asset, then is replaced by a server response that is
 * also saved for the next load. Strobe modes from a second asset are appended when the light
 * supports them, and the wheel is rebuilt from the list. Bluetooth events re-run the load or the
 * rebuild.
 */
package com.th.qc.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.clj.fastble.utils.HexUtil
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.th.common.base.BaseBindingLifeFragment
import com.th.common.bean.BlueMessage
import com.th.common.bean.ModeBean
import com.th.common.bean.QCMode
import com.th.common.db.DBManager
import com.th.common.ext.forItem
import com.th.common.ext.toIntE
import com.th.common.interfaces.SimpleCallback
import com.th.common.protocol.qc.model.GlobalLight
import com.th.common.utils.StringUtils
import com.th.common.utils.PidUtil
import com.th.qc.R
import com.th.qc.command.CommandUtil
import com.th.qc.databinding.FragmentQcModeBuiltinBinding
import com.th.qc.request.QCModeRequest
import java.util.ArrayList

class QCModeBuiltinFragment : BaseBindingLifeFragment<FragmentQcModeBuiltinBinding>() {
    /**
     * Single list backing the wheel; wheel positions index into it, so it must match the titles
     * last passed to setData.
     */
    var modes: MutableList<ModeBean> = ArrayList()

    private fun initBuiltinSelected() {
        // The first entry whose command equals the light's current mode wins; if none matches, the
        // wheel stays where it is.
        modes.forEachIndexed { index, modeBean ->
            if (modeBean.command == GlobalLight.instance.light.mode) {
                mBinding.pickerMode.scrollTo(index)
                // Returns from initBuiltinSelected itself, since forEachIndexed is inlined.
                return
            }
        }
    }

    private fun initListener(){
        mBinding.sbBright.setRangeCallback { handler, left, right ->
            GlobalLight.instance.light.bright = handler.rangeProgress
            mBinding.tvBright.text = "${GlobalLight.instance.light.bright}%"
            // The label and GlobalLight follow every move, but a command goes out only when the
            // callback's third argument is true.
            if (right) {
                CommandUtil.sendLightBright(GlobalLight.instance.light.bright)
            }
        }

        mBinding.sbSpeed.setRangeCallback { handler, left, right ->
            GlobalLight.instance.light.speed = handler.rangeProgress
            mBinding.tvSpeed.text = "${GlobalLight.instance.light.speed}%"
            if (right) {
                CommandUtil.sendLightSpeed(GlobalLight.instance.light.speed)
            }
        }

        mBinding.pickerMode.setOnWheelChangedListener(object: OnWheelChangedListener{
            override fun onWheelScrolled(view: WheelView, offset: Int) {
            }

            override fun onWheelSelected(view: WheelView, position: Int) {
                // Works because the wheel was given the titles of modes in the same order.
                setSeekBar(modes[position])
            }

            override fun onWheelScrollStateChanged(view: WheelView, state: Int) {
            }

            override fun onWheelLoopFinished(view: WheelView) {
            }
        })
    }

    private fun initPickerView() {
        // The contains check keeps strobe entries from being added twice, since this runs from
        // onViewCreated, initView, an event and the server callback. Titles are matched by index,
        // so the asset must not hold more entries than the mode_strobe array.
        if(GlobalLight.instance.isSupportStore){
            val strobeArray = resources.getStringArray(R.array.mode_strobe)
            val titles:MutableList<String> = strobeArray.toMutableList()
            val json = StringUtils.readAssetFile(
                activity,
                "qc_strobe_mode.json",
            )
            val type = object : TypeToken<List<ModeBean>>() {}.type
            val bean = Gson().fromJson<List<ModeBean>>(json, type)
            bean.forItem { i, modeBean ->
                if(!modes.contains(modeBean)){
                    modeBean.title = titles[i]
                    modes.add(modeBean)
                }
            }
        }

        mBinding.pickerMode.setData(modes.map {
            it.title
        })
    }

    private fun initView() {
        // Class id 2 is the same one fetched and deleted in requestQCMode.
        val qcModeList = DBManager.get().loadQCModeByPidAndClassId(PidUtil.pid, 2L)
        if (qcModeList.isEmpty()) {
            val json = StringUtils.readAssetFile(
                activity,
                "qc_mode.json",
            )
            val type = object : TypeToken<List<ModeBean>>() {}.type
            modes.clear()
            val bean = Gson().fromJson<List<ModeBean>>(json, type)
            modes.addAll(bean)
            val titles = resources.getStringArray(R.array.mode)
            // Titles are assigned by position, so the asset needs at least as many entries as the
            // mode array has strings.
            titles.forItem { i, s ->
                modes[i].title = s
            }
        } else {
            modes.clear()
            qcModeList.forEach {
                // The mode command is the fourth byte of the hex order string
                val bytes = HexUtil.decodeHex(it.fullColorOrder)
                // A fullColorBright or fullColorSpeed value of 1 becomes true; any other value
                // becomes false.
                modes.add(
                    ModeBean(bytes[3].toIntE(), it.fullColorBright == 1, it.fullColorSpeed == 1, it.fullColorName
                    )
                )
            }
        }
        // Rebuilds the wheel before the selection step so the scroll index refers to the current
        // list.
        initPickerView()
        val light = GlobalLight.instance.light
        mBinding.sbBright.setRangeProgress(light.bright)
        mBinding.tvBright.text = "${mBinding.sbBright.rangeProgress}%"
        mBinding.sbSpeed.setRangeProgress(light.speed)
        mBinding.tvSpeed.text = "${mBinding.sbSpeed.rangeProgress}%"
        initBuiltinSelected()
    }

    override fun onEvent(blueMessage: BlueMessage) {
        super.onEvent(blueMessage)
        when (blueMessage.type) {
            "MSG_EVENT_READ_LIGHT" -> {
                // A fresh light reading reloads the list and sliders from storage.
                initView()
            }
            "MSG_EVENT_LIGHT_SUPPORT_FUNCTION" -> {
                initPickerView()
            }
        }
    }

    private fun requestQCMode() {
        QCModeRequest.getQCModeByClass(this, PidUtil.pid, 2L, object :
            SimpleCallback<List<QCMode>?> {
            override fun onSuccess(list: List<QCMode>?) {
                if (!list.isNullOrEmpty()) {
                    // Only a non-empty response replaces the stored rows: old rows for this pid
                    // and class are deleted, then each new row is inserted with the pid set. An
                    // empty or failed response leaves local data and the wheel unchanged.
                    DBManager.get().qcModeDao.deleteInTx(DBManager.get().loadQCModeByPidAndClassId(PidUtil.pid, 2L))
                    modes.clear()
                    list.forEach {
                        it.pid = PidUtil.pid
                        DBManager.get().qcModeDao.insert(it)
                        val bytes = HexUtil.decodeHex(it.fullColorOrder.trim())
                        modes.add(
                            ModeBean(bytes[3].toIntE(), it.fullColorBright == 1, it.fullColorSpeed == 1, it.fullColorName
                            )
                        )
                    }
                    // Re-adds strobe modes after the server list but does not re-run the mode
                    // selection step.
                    initPickerView()
                }
            }

            override fun onFailed(e: Exception?) {

            }

        })
    }

    companion object {
        @JvmStatic
        fun newInstance(position: Int): QCModeBuiltinFragment {
            val fragment = QCModeBuiltinFragment()
            val bundle = Bundle()
            // Stored under "position"; this class never reads it back.
            bundle.putInt("position", position)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shows whatever modes holds now, before initView reloads it; requestQCMode finishes
        // asynchronously.
        initPickerView()
        initListener()
        initView()
        requestQCMode()
    }

    override fun onVisible() {
        super.onVisible()
        // Resets recordSceneIndex whenever this page becomes visible.
        GlobalLight.instance.recordSceneIndex = 0
    }

    fun setSeekBar(mode: ModeBean) {
        GlobalLight.instance.builtinMode = mode.command
        GlobalLight.instance.light.mode = mode.command
        mBinding.layoutBright.isEnabled = true
        // INVISIBLE rather than GONE keeps the speed row's space in the layout.
        mBinding.layoutSpeed.visibility = if (mode.isCanAdjustSpeed) View.VISIBLE else View.INVISIBLE
        // The chosen mode is sent as soon as the wheel settles on it.
        CommandUtil.sendLightMode(GlobalLight.instance.builtinMode, 0xff)
    }

    override fun initViewBinding(inflater: LayoutInflater) = FragmentQcModeBuiltinBinding.inflate(inflater)
}
