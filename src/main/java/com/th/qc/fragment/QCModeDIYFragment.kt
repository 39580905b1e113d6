package com.th.qc.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.google.android.material.tabs.TabLayout
import com.hjq.toast.ToastUtils
import com.th.common.adapter.CommonAdapter
import com.th.common.base.BaseBindingLifeFragment
import com.th.common.databinding.ItemCommonColorBinding
import com.th.common.db.DBManager
import com.th.common.db.QCSceneColorBean
import com.th.common.protocol.qc.model.GlobalLight
import com.th.common.storage.QCSceneColorBeanDao
import com.th.common.utils.AppPrefs
import com.th.common.utils.BlueDeviceManager
import com.th.common.utils.PidUtil
import com.th.common.utils.ViewUtils
import com.th.common.widget.LinearColorView
import com.th.common.widget.LinearWhiteView
import com.th.qc.R
import com.th.qc.command.CommandUtil
import com.th.qc.databinding.FragmentQcModeDiyBinding
import com.th.qc.databinding.ItemCommonAddBinding
import com.th.qc.databinding.ItemCommonReductionBinding
import java.util.Random

/**
 * QC模式DIY
 */
class QCModeDIYFragment : BaseBindingLifeFragment<FragmentQcModeDiyBinding>() {

    /**
     * Position in colorList of the selected color swatch; the picker listeners write into this
     * entry, and the add and remove buttons move it.
     */
    private var commonColorIndex = 0

    /**
     * Key stored in each color row's remarks, so every device or group keeps its own saved color
     * list; set by initMacAndList before any database access.
     */
    private var mac = ""

    companion object {
        /**
         * Creates the fragment with the given position stored in its arguments under the key
         * "position".
         */
        @JvmStatic
        fun newInstance(position: Int): QCModeDIYFragment {
            val fragment = QCModeDIYFragment()
            val bundle = Bundle()
            bundle.putInt("position", position)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Each time the page becomes visible, the shared light's brightness and speed are loaded into
     * both seek bars and their percent labels, so the sliders show the current light state rather
     * than the last unsaved slider values.
     */
    override fun onVisible() {
        super.onVisible()
        GlobalLight.instance.recordSceneIndex = 2
        val light = GlobalLight.instance.light

        mBinding.sbBright.rangeProgress = light.bright
        mBinding.tvBright.text = "${light.bright}%"
        mBinding.sbSpeed.rangeProgress = light.speed
        mBinding.tvSpeed.text = "${light.speed}%"
    }

    /**
     * Default red, green and blue entries built by initMacAndList; these are used to seed an empty
     * database and to reset, and are copied rather than shown so edits to the list leave them
     * intact.
     */
    private val initColorList = mutableListOf<QCSceneColorBean>()
    /**
     * Colors shown in the grid followed by two placeholder entries that back the add and remove
     * cells, so the real colors are always the first size - 2 items.
     */
    val colorList = mutableListOf<QCSceneColorBean>()

    private fun initView() {
        // Must run first: the query below filters on mac and the empty-database path copies
        // initColorList.
        initMacAndList()

        //模式
        val tabArray = arrayOf(getString(R.string.qc_scene_colorful), getString(R.string.qc_scene_white))
        tabArray.forEach {
            mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(it))
        }
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.position == 0) {
                    mBinding.linearColorView.visibility = View.VISIBLE
                    mBinding.linearWhiteView.visibility = View.GONE
                } else {
                    mBinding.linearColorView.visibility = View.GONE
                    mBinding.linearWhiteView.visibility = View.VISIBLE
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })

        //颜色
        colorList.clear()
        // Loads the saved colors whose remarks match the current device or group key.
        val allColors = DBManager.get().qcSceneColorBeanDao.queryBuilder().where(QCSceneColorBeanDao.Properties.Remarks.eq(mac)).list()
        if (allColors.isNullOrEmpty()) {
            // With nothing saved, the grid gets fresh copies of the defaults with null ids while
            // the defaults themselves are written to the database.
            colorList.addAll(initColorList.map { QCSceneColorBean(null, it.color, it.colorW, it.type, it.remarks) })
            DBManager.get().qcSceneColorBeanDao.insertOrReplaceInTx(initColorList)
        } else {
            colorList.addAll(allColors)
        }

        // Two placeholder entries so the adapter has positions for the add and remove cells;
        // getItemViewType maps the last two positions to those buttons.
        colorList.add(QCSceneColorBean(0, 101, 0))
        colorList.add(QCSceneColorBean(0, 101, 0))
        mBinding.listColor.apply {
            layoutManager = GridLayoutManager(activity, 6)
            adapter = object : CommonAdapter<QCSceneColorBean, ViewBinding>(activity, colorList) {
                // The cell type depends only on position. With three colors, for example,
                // positions 0 to 2 are swatches, 3 is add and 4 is remove.
                override fun getItemViewType(position: Int): Int {
                    return if (position == itemCount - 1) {//减号
                        R.layout.item_common_reduction
                    } else if (position == itemCount - 2) {//加号
                        R.layout.item_common_add
                    } else {//颜色
                        R.layout.item_common_color
                    }
                }

                override fun getViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
                    return when (viewType) {
                        R.layout.item_common_add -> ItemCommonAddBinding.inflate(layoutInflater, parent, false)
                        R.layout.item_common_reduction -> ItemCommonReductionBinding.inflate(layoutInflater, parent, false)
                        else -> ItemCommonColorBinding.inflate(layoutInflater, parent, false)
                    }
                }

                override fun convert(v: ViewBinding, t: QCSceneColorBean, position: Int) {
                    when (v) {
                        is ItemCommonColorBinding -> {
                            v.colorField.setColor(t.color)
                            // Only the swatch at commonColorIndex is drawn as selected, so every
                            // selection change needs a full redraw.
                            v.colorField.setSelectState(position == commonColorIndex)
                            v.layout.setOnClickListener {
                                commonColorIndex = position
                                notifyDataSetChanged()
                                // Moves the picker to the tab and value matching the tapped color.
                                refreshColorSb(getItem(commonColorIndex))
                            }
                        }
                        is ItemCommonAddBinding -> {
                            v.layout.setOnClickListener {
                                // itemCount includes the two button cells, so 10 items means 8
                                // colors. An ninth color is refused.
                                if (itemCount >= 10) {
                                    ToastUtils.show(R.string.max_support_color_num_tip)
                                    return@setOnClickListener
                                }
                                // Inserts just before the two placeholders. With three colors the
                                // size is 5, so the new color goes to index 3, the size becomes 6,
                                // and 6 - 3 selects it.
                                addColor(colorList.size - 2)
                                commonColorIndex = colorList.size - 3
                                notifyDataSetChanged()

                                refreshColorSb(getItem(commonColorIndex))
                            }
                        }
                        is ItemCommonReductionBinding -> {
                            v.layout.setOnClickListener {
                                // Three items is one color plus the two buttons, so removal is
                                // refused and at least one color is kept.
                                if (itemCount <= 3) {
                                    ToastUtils.show(R.string.min_one_color_tip)
                                    return@setOnClickListener
                                }
                                // Removes the selected color itself. The placeholders are never
                                // removed, because a swatch is always selected.
                                colorList.removeAt(commonColorIndex)
                                // Pulls the selection back onto the last remaining color when it
                                // would otherwise point at the add cell. For example, removing
                                // index 2 of three colors leaves 4 items, so the index becomes 1.
                                if (commonColorIndex >= itemCount - 2) {
                                    commonColorIndex = itemCount - 3
                                }
                                notifyDataSetChanged()

                                refreshColorSb(getItem(commonColorIndex))
                            }
                        }
                    }
                }
            }
        }

        //特效
        val array = if (GlobalLight.instance.isSupportStore) arrayOf(
            R.string.scene_mode_dynamic,
            R.string.scene_mode_breathe,
            R.string.scene_mode_strobe
        ) else arrayOf(
            R.string.scene_mode_dynamic, R.string.scene_mode_breathe
        )
        array.forEach {
            mBinding.tabEffect.addTab(mBinding.tabEffect.newTab().setText(it))
        }
        mBinding.tabEffect.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                when (tab.position) {
                    0 -> {//动态
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
        // Restores the effect tab from the saved sub mode. Codes 193, 194 and 195 map to tabs 0, 1
        // and 2, which is the same mapping confirmColorScene writes. Any other value leaves the
        // tab choice and speed row as they already are.
        when (GlobalLight.instance.subSceneMode) {
            193 -> {
                mBinding.tabEffect.getTabAt(0)?.select()
                mBinding.layoutSpeed.visibility = View.VISIBLE
            }
            194 -> {
                mBinding.tabEffect.getTabAt(1)?.select()
                mBinding.layoutSpeed.visibility = View.VISIBLE
            }
            195 -> {
                mBinding.tabEffect.getTabAt(2)?.select()
                mBinding.layoutSpeed.visibility = View.VISIBLE
            }
        }

        mBinding.linearColorView.setOnColorChangeListener(object : LinearColorView.OnColorChangeListener {
            override fun onColorChanged(hexColor: Int) {

            }

            // Live drag on the color picker recolors the selected entry and marks it as a colorful
            // entry (type 0). Only that swatch is redrawn.
            override fun onColorSelecting(r: Int, g: Int, b: Int, hexColor: Int) {
                val adapter = mBinding.listColor.adapter as CommonAdapter<QCSceneColorBean, ViewBinding>
                adapter.data.getOrNull(commonColorIndex)?.apply {
                    color = Color.rgb(r, g, b)
                    type = 0
                }
                mBinding.listColor.adapter?.notifyItemChanged(commonColorIndex)
            }
            // The final pick does the same as a live drag, so the swatch matches where the drag
            // ended.
            override fun onColorSelected(r: Int, g: Int, b: Int) {
                val adapter = mBinding.listColor.adapter as CommonAdapter<QCSceneColorBean, ViewBinding>
                adapter.data.getOrNull(commonColorIndex)?.apply {
                    color = Color.rgb(r, g, b)
                    type = 0
                }
                mBinding.listColor.adapter?.notifyItemChanged(commonColorIndex)
            }
        })
        mBinding.linearWhiteView.setOnColorTemperatureListener(object : LinearWhiteView.OnColorTemperatureListener {
            // A white pick stores both the display color and the colorW value and marks the entry
            // as white (type 1). confirmColorScene then sends colorW instead of 101.
            override fun onColorTemperatureSelected(colorW: Int, color: Int) {
                val adapter = mBinding.listColor.adapter as CommonAdapter<QCSceneColorBean, ViewBinding>
                adapter.data.getOrNull(commonColorIndex)?.apply {
                    setColor(color)
                    setColorW(colorW)
                    type = 1
                }
            }

            // Same update during a drag, plus a redraw of the selected swatch.
            override fun onColorTemperatureSelecting(colorW: Int, color: Int) {
                val adapter = mBinding.listColor.adapter as CommonAdapter<QCSceneColorBean, ViewBinding>
                adapter.data.getOrNull(commonColorIndex)?.apply {
                    setColor(color)
                    setColorW(colorW)
                    type = 1
                }
                mBinding.listColor.adapter?.notifyItemChanged(commonColorIndex)
            }
        })
        //亮度
        mBinding.sbBright.setRangeCallback { range, _, _ ->
            mBinding.tvBright.text = "${range.rangeProgress}%"
        }
        //速度
        mBinding.sbSpeed.setRangeCallback { range, _, _ ->
            mBinding.tvSpeed.text = "${range.rangeProgress}%"
        }

        //重置
        ViewUtils.bindDefaultClick(mBinding.tvReset) { resetColorScene() }
        //确定
        ViewUtils.bindDefaultClick(mBinding.tvConfirm) { confirmColorScene() }
    }

    /**
     * Chooses the storage key: the current group's id when the cached preference equals 2,
     * otherwise the bound device's mac. The three default entries are then rebuilt and tagged with
     * that key.
     */
    private fun initMacAndList() {
        mac = if (AppPrefs.getCachedValue() == 2) {
            BlueDeviceManager.getInstance().group.id.toString()
        } else {
            BlueDeviceManager.getInstance().boundEqui.mac!!
        }

        // Cleared first so that calling this again does not stack duplicate defaults.
        initColorList.clear()
        initColorList.add(
            QCSceneColorBean().apply {
                color = 0xFFFF0000.toInt()
                colorW = 101
                type = 0
            }
        )
        initColorList.add(
            QCSceneColorBean().apply {
                color = 0xFF00FF00.toInt()
                colorW = 101
                type = 0
            }
        )
        initColorList.add(
            QCSceneColorBean().apply {
                color = 0xFF0000FF.toInt()
                colorW = 101
                type = 0
            }
        )
        initColorList.forEach { it.remarks = mac }
    }

    /**
     * 确认
     */
    private fun confirmColorScene() {
        // Packs four bytes per color: red, green, blue, then colorW for white entries or 101 for
        // colorful ones. A default red entry, for example, gives 255, 0, 0, 101 as unsigned
        // values.
        val colorByteList = mutableListOf<Byte>()
        // Drops the two placeholder entries. This is a view over colorList, so it must be used
        // before colorList changes again.
        val subList = colorList.subList(0, colorList.size - 2)
        subList.forEach {
            colorByteList.add(Color.red(it.color).toByte())
            colorByteList.add(Color.green(it.color).toByte())
            colorByteList.add(Color.blue(it.color).toByte())
            colorByteList.add((if (it.type == 0) 101 else it.colorW).toByte())
        }
        // The edited list is saved before anything is sent, so it is restored on the next visit
        // even if sending does nothing.
        refreshDBColorBean(subList)

        GlobalLight.instance.apply {
            // Every effect tab sets mode 194 and a sub mode of 193, 194 or 195. subSceneMode is
            // set as well so the same tab is reselected when the view is next built.
            when (mBinding.tabEffect.selectedTabPosition) {
                0 -> {
                    light.mode = 194
                    light.subMode = 193
                    subSceneMode = 193
                }
                1 -> {
                    light.mode = 194
                    light.subMode = 194
                    subSceneMode = 194
                }
                2 -> {
                    light.mode = 194
                    light.subMode = 195
                    subSceneMode = 195
                }
            }
            // Brightness and speed are read from the sliders only here; the slider callbacks
            // update the labels alone.
            light.bright = mBinding.sbBright.rangeProgress
            light.speed = mBinding.sbSpeed.rangeProgress
        }

        sendData(colorByteList.toByteArray())
    }

    /**
     * Selecting the tab fires the tab listener, which shows the matching picker; the picker is
     * then moved to the entry's stored color or colorW.
     */
    private fun refreshColorSb(mode: QCSceneColorBean) {
        if (mode.type == 0) {
            mBinding.tabLayout.getTabAt(0)?.select()
            mBinding.linearColorView.setColor(mode.color)
        } else {
            mBinding.tabLayout.getTabAt(1)?.select()
            mBinding.linearWhiteView.setColorW(mode.colorW)
        }
    }

    /**
     * Replaces this key's saved colors: all rows with the key are deleted, then each current entry
     * is inserted. Loaded rows keep their ids; new ones have null ids.
     */
    private fun refreshDBColorBean(colorList: List<QCSceneColorBean>) {
        DBManager.get().qcSceneColorBeanDao
            .queryBuilder()
            .where(QCSceneColorBeanDao.Properties.Remarks.eq(mac))
            .buildDelete()
            .executeDeleteWithoutDetachingEntities()
        colorList.forEach {
            DBManager.get().qcSceneColorBeanDao.insertOrReplace(it)
        }
    }

    /**
     * 重置
     */
    private fun resetColorScene() {
        // Rebuilds the list from copies of the defaults plus the two placeholders, moves the
        // selection to the first color, and sets brightness and speed to 50 and the effect to the
        // first tab. Nothing is saved or sent until confirm.
        colorList.clear()
        colorList.addAll(initColorList.map { QCSceneColorBean(null, it.color, it.colorW, it.type, it.remarks) })
        colorList.add(QCSceneColorBean(0, 101, 0))
        colorList.add(QCSceneColorBean(0, 101, 0))
        commonColorIndex = 0

        mBinding.sbBright.rangeProgress = 50
        mBinding.tvBright.text = "50%"
        mBinding.sbSpeed.rangeProgress = 50
        mBinding.tvSpeed.text = "50%"
        mBinding.tabEffect.getTabAt(0)?.select()
        mBinding.listColor.adapter?.notifyDataSetChanged()
    }

    private fun sendData(colorData: ByteArray) {
        // On P031 devices mode, brightness, speed and colors go out as separate commands, with
        // 0xC2 placed before the color bytes. Other devices get one combined command.
        if (PidUtil.isP031()) {
            CommandUtil.sendLightMode(GlobalLight.instance.light.mode, GlobalLight.instance.light.subMode)
            CommandUtil.sendLightBright(GlobalLight.instance.light.bright)
            CommandUtil.sendLightSpeed(GlobalLight.instance.light.speed)
            val sceneColorList = colorData.toMutableList()
            sceneColorList.add(0, 0xC2.toByte())
            CommandUtil.sendCustomSceneColor(sceneColorList.toByteArray())
        } else {
            CommandUtil.sendCustomSceneAll(
                GlobalLight.instance.light.mode, GlobalLight.instance.light.subMode,
                GlobalLight.instance.light.bright, GlobalLight.instance.light.speed, colorData
            )
        }
    }

    /**
     * Inserts a random fully saturated, full-value hue as a colorful entry at the given index,
     * tagged with the current key. Callers pass colorList.size - 2 so it lands before the
     * placeholders.
     */
    private fun addColor(index: Int) {
        val hsv = floatArrayOf(Random().nextFloat() * 360f, 1f, 1f)
        val sceneColorBean = QCSceneColorBean()
        sceneColorBean.setColor(Color.HSVToColor(hsv))
        sceneColorBean.setColorW(101)
        sceneColorBean.setType(0)
        sceneColorBean.setRemarks(mac)
        colorList.add(index, sceneColorBean)
        // Shows the colorful picker, because the new entry has type 0.
        mBinding.tabLayout.getTabAt(0)?.select()//显示左边的视图
    }

    override fun initViewBinding(inflater: LayoutInflater) = FragmentQcModeDiyBinding.inflate(inflater)
}
