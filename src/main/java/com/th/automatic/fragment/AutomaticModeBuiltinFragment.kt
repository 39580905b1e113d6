/*
 * Shows a wheel picker of built-in modes: the list is parsed from a JSON asset, its titles are
 * replaced by a string array, and the wheel selection is kept in lightMode. onViewCreated loads
 * the list first because the listener and the initial scroll both index into modes.
 */
package com.th.automatic.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.th.automatic.R
import com.th.automatic.databinding.FragmentAutomaticModeBuiltinBinding
import com.th.common.base.BaseBindingLifeFragment
import com.th.common.bean.ModeBean
import com.th.common.utils.StringUtils
import io.reactivex.rxjava3.core.ObservableEmitter

class AutomaticModeBuiltinFragment : BaseBindingLifeFragment<FragmentAutomaticModeBuiltinBinding>() {

    private var mDebounceSubscriber: ObservableEmitter<() -> Unit>? = null

    private var modes: List<ModeBean> = mutableListOf()

    /**
     * Current choice. A caller may set it before the view exists to preselect a mode; each wheel
     * selection then overwrites it.
     */
    var lightMode: ModeBean? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPickerView()
        initListener()
        initView()
    }

    private fun initListener() {
        mBinding.pickerMode.setOnWheelChangedListener(object : OnWheelChangedListener {
            override fun onWheelScrolled(view: WheelView, offset: Int) {
            }

            override fun onWheelSelected(view: WheelView, position: Int) {
                // The wheel shows titles in the same order as modes, so a wheel position is also
                // an index into modes.
                lightMode = modes[position]
            }

            override fun onWheelScrollStateChanged(view: WheelView, state: Int) {
            }

            override fun onWheelLoopFinished(view: WheelView) {
            }
        })
    }

    private fun initPickerView() {
        val string = StringUtils.readAssetFile(activity, "qc_mode.json")
        val type = object : TypeToken<List<ModeBean>>() {}.type
        modes = Gson().fromJson(string, type)
        val titles = resources.getStringArray(R.array.mode).asList()
        // Titles are paired with parsed entries by index, so the asset needs at least as many
        // entries as the string array.
        titles.indices.forEach {
            modes[it].title = titles[it]
        }
        mBinding.pickerMode.setData(titles)
    }

    private fun initView() {
        lightMode?.let {
            // Matches by command rather than by object, because the preset may be a separate
            // instance. The return leaves initView at the first match.
            modes.indices.forEach { position ->
                if (modes[position].command == it.command) {
                    mBinding.pickerMode.scrollTo(position)
                    return
                }
            }
        }
    }

    fun getSceneMode(): ModeBean? {
        // Valid only after initPickerView has filled modes. With no selection, the first parsed
        // mode is used.
        return lightMode ?: modes[0]
    }

    fun newInstance(position: Int) = AutomaticModeBuiltinFragment().apply {
        arguments = Bundle().apply {
            putInt("position", position)
        }
    }

    override fun initViewBinding(inflater: LayoutInflater): FragmentAutomaticModeBuiltinBinding {
        return FragmentAutomaticModeBuiltinBinding.inflate(inflater)
    }
}
