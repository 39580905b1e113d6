/*
 * A bottom sheet for editing a custom light scene: an ordered list of colours, each either RGB or
 * white temperature, plus an effect, brightness and speed. initView loads the saved colours whose
 * remarks equal mac, seeding red, green and blue when none exist. It then appends two placeholder
 * beans that the grid draws as add and remove buttons, and the pickers edit the bean at
 * commonColorIndex in place. Confirm drops the placeholders, packs the colours into bytes and
 * rewrites the stored rows. It then updates GlobalLight's mode, subMode, bright and speed, sends
 * commands and invokes callback. initMacAndList must run before any database access because mac is
 * the row key.
 */
package com.th.qc.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import com.hjq.toast.ToastUtils
import com.th.common.adapter.CommonAdapter
import com.th.common.databinding.ItemCommonColorBinding
import com.th.common.db.DBManager
import com.th.common.db.QCSceneColorBean
import com.th.common.protocol.qc.model.GlobalLight
import com.th.common.protocol.qc.model.Light
import com.th.common.storage.QCSceneColorBeanDao
import com.th.common.utils.BlueDeviceManager
import com.th.common.utils.PidUtil
import com.th.common.utils.AppPrefs
import com.th.common.utils.ViewUtils
import com.th.common.widget.LinearColorView
import com.th.common.widget.LinearWhiteView
import com.th.qc.R
import com.th.qc.command.CommandUtil
import com.th.qc.databinding.DialogCustomSceneBinding
import com.th.qc.databinding.ItemCommonAddBinding
import com.th.qc.databinding.ItemCommonReductionBinding
import java.util.Random

class CustomSceneDialog : BottomSheetDialogFragment() {
    /**
     * Default three-colour set, rebuilt from fresh beans by every initMacAndList call; it seeds
     * the database when nothing is stored and refills the list on reset.
     */
    private val initColorList by lazy { mutableListOf<QCSceneColorBean>() }

    /**
     * Key written into each bean's remarks and used to filter database rows; it holds either a
     * group id or a device mac, chosen in initMacAndList.
     */
    private var mac = ""
    /**
     * Position in colorList that the pickers write to; the add, remove and click handlers keep it
     * below colorList.size - 2 so it points at a real colour, not a button slot.
     */
    private var commonColorIndex = 0
    /**
     * Real colours followed by exactly two placeholder beans. With three colours the size is 5:
     * positions 0 to 2 are colours, 3 is the add button, 4 is the remove button.
     */
    val colorList by lazy { mutableListOf<QCSceneColorBean>() }
    lateinit var binding: DialogCustomSceneBinding
    /**
     * Invoked after confirm has stored and sent the scene.
     */
    var callback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置对话框的整体主题
        setStyle(STYLE_NORMAL, R.style.AppBottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A window feature must be requested before content is added to the window, so this runs
        // before the binding is inflated.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        initDebounceListener()
        binding = DialogCustomSceneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the sliders and their percent labels always reflect the light
        // state currently held in GlobalLight.
        val mode: Light = GlobalLight.instance.getLight()
        binding.sbBright.setRangeProgress(mode.bright)
        binding.tvBright.setText("" + mode.bright + "%")
        binding.sbSpeed.setRangeProgress(mode.speed)
        binding.tvSpeed.setText("" + mode.speed + "%")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 初始化视图内容
        initView()

        // 设置底部抽屉的行为
        dialog?.apply {
            setOnShowListener {
                // Forces the sheet fully open once shown, instead of leaving it at its collapsed
                // peek height.
                window?.let { window ->
                    val behavior = BottomSheetBehavior.from(
                        window.decorView.findViewById<View>(R.id.design_bottom_sheet)
                    )
                    // 设置 BottomSheet 的初始状态
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    private fun initView() {
        // Must come first: the database query and the default beans below both depend on mac.
        initMacAndList()
        binding.tvClose.setOnClickListener { view: View? -> this@CustomSceneDialog.dismiss() }
        val tabs = arrayOf(getString(R.string.qc_scene_colorful), getString(R.string.qc_scene_white))
        for (tab in tabs) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tab))
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tab 0 shows the RGB picker and tab 1 the white picker; refreshColorSb and
                // addColor switch pickers by selecting these tabs.
                if (tab.position == 0) {
                    binding.linearColorView.visibility = View.VISIBLE
                    binding.linearWhiteView.visibility = View.GONE
                } else {
                    binding.linearColorView.visibility = View.GONE
                    binding.linearWhiteView.visibility = View.VISIBLE
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        // Cleared so a recreated view does not append a second copy of the stored colours.
        colorList.clear()
        val dbList = DBManager.get().qcSceneColorBeanDao.queryBuilder()
            .where(QCSceneColorBeanDao.Properties.Remarks.eq(mac))
            .list()
        // No rows for this key yet, so the defaults are shown and also persisted.
        if (dbList.isNullOrEmpty()) {
            colorList.addAll(initColorList)
            DBManager.get().qcSceneColorBeanDao.insertOrReplaceInTx(initColorList)
        } else colorList.addAll(dbList)
        // Two trailing placeholders whose values are never drawn as colours; getItemViewType maps
        // the last two positions to the add and remove layouts.
        colorList.add(QCSceneColorBean(0, 101, 0))
        colorList.add(QCSceneColorBean(0, 101, 0))
        binding.listColor.layoutManager = GridLayoutManager(activity, 6)
        binding.listColor.adapter = object : CommonAdapter<QCSceneColorBean, ViewBinding>(activity, colorList) {

            override fun convert(v: ViewBinding, t: QCSceneColorBean, position: Int) {
                if (v is ItemCommonColorBinding) {
                    v.colorField.setColor(t.color)
                    // Only the item at commonColorIndex is drawn as selected; a click moves the
                    // selection, redraws the grid and loads that colour into its picker.
                    v.colorField.setSelectState(position == commonColorIndex)
                    v.layout.setOnClickListener {
                        commonColorIndex = position
                        notifyDataSetChanged()
                        refreshColorSb(getItem(commonColorIndex))
                    }
                } else if (v is ItemCommonAddBinding) {
                    v.layout.setOnClickListener {
                        // itemCount includes the two button slots, so a limit of 10 items allows
                        // at most 8 real colours.
                        if (itemCount >= 10) {
                            ToastUtils.show(R.string.max_support_color_num_tip)
                            return@setOnClickListener
                        }
                        // Inserting at size - 2 places the new colour just before the add slot.
                        // With three colours the size is 5, so the insert goes at index 3 and the
                        // buttons shift to 4 and 5.
                        val position = colorList.size - 2
                        addColor(position)
                        commonColorIndex = position
                        notifyDataSetChanged()
                        refreshColorSb(getItem(commonColorIndex))
                    }
                } else if (v is ItemCommonReductionBinding) {
                    v.layout.setOnClickListener {
                        // Three items means one real colour plus the two buttons, so the last
                        // colour cannot be removed.
                        if (itemCount <= 3) {
                            ToastUtils.show(R.string.min_one_color_tip)
                            return@setOnClickListener
                        }
                        colorList.removeAt(commonColorIndex)
                        // The adapter reads the same list, so itemCount is already reduced. With
                        // four colours and index 3, removal leaves itemCount 5; since 3 >= 3, the
                        // index moves to 2, the last real colour.
                        if (commonColorIndex >= itemCount - 2) {
                            commonColorIndex = itemCount - 3
                        }
                        notifyDataSetChanged()
                        refreshColorSb(getItem(commonColorIndex))
                    }
                }
            }

            override fun getViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
                // The layout ids returned by getItemViewType double as view types and choose which
                // binding to inflate.
                return when (viewType) {
                    R.layout.item_common_add -> {
                        ItemCommonAddBinding.inflate(layoutInflater, parent, false)
                    }

                    R.layout.item_common_reduction -> {
                        ItemCommonReductionBinding.inflate(
                            layoutInflater, parent, false
                        )
                    }

                    else -> {
                        ItemCommonColorBinding.inflate(layoutInflater, parent, false)
                    }
                }
            }

            override fun getItemViewType(position: Int): Int {
                return if (position == itemCount - 1) {
                    R.layout.item_common_reduction
                } else if (position == itemCount - 2) {
                    R.layout.item_common_add
                } else {
                    R.layout.item_common_color
                }
            }
        }
        var effect: Array<Int>
        // The strobe effect is offered only when isSupportStore is set, so the tab count here is
        // either two or three.
        if (GlobalLight.instance.isSupportStore)
            effect = arrayOf(
                R.string.scene_mode_dynamic,
                R.string.scene_mode_breathe,
                R.string.scene_mode_strobe
            ) else effect =
            arrayOf(
                R.string.scene_mode_dynamic,
                R.string.scene_mode_breathe
            )
        for (res in effect) {
            binding.tabEffect.addTab(binding.tabEffect.newTab().setText(res))
        }
        binding.tabEffect.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                when (tab.position) {
                    0 -> {
                    }

                    1 -> {
                    }

                    2 -> {
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        // Sub-mode codes 193, 194 and 195 map to effect tabs 0, 1 and 2, the same codes
        // confirmColorScene writes back. Any other value leaves the first tab, which TabLayout
        // selects when it is added.
        when (GlobalLight.instance.subSceneMode) {
            193 -> {
                binding.tabEffect.getTabAt(0)?.select()
                binding.layoutSpeed.visibility = View.VISIBLE
            }

            194 -> {
                binding.tabEffect.getTabAt(1)?.select()
                binding.layoutSpeed.visibility = View.VISIBLE
            }

            195 -> {
                binding.tabEffect.getTabAt(2)?.select()
                binding.layoutSpeed.visibility = View.VISIBLE
            }
        }

        binding.linearColorView.setOnColorChangeListener(object :
            LinearColorView.OnColorChangeListener {

            // A final pick and a live drag both overwrite the selected bean as RGB (type 0) and
            // redraw its cell, so the grid follows the finger.
            override fun onColorSelected(r: Int, g: Int, b: Int) {
                // getOrNull leaves the list untouched if the index is out of range.
                val colorBean =
                    (binding.listColor.adapter as CommonAdapter<QCSceneColorBean, ViewBinding>).data.getOrNull(
                        commonColorIndex
                    )
                colorBean?.apply {
                    color = Color.rgb(r, g, b)
                    type = 0
                }
                binding.listColor.adapter?.notifyItemChanged(commonColorIndex)
            }

            override fun onColorChanged(hexColor: Int) {
            }

            override fun onColorSelecting(r: Int, g: Int, b: Int, hexColor: Int) {
                val colorBean =
                    (binding.listColor.adapter as CommonAdapter<QCSceneColorBean, ViewBinding>).data.getOrNull(
                        commonColorIndex
                    )
                colorBean?.apply {
                    color = Color.rgb(r, g, b)
                    type = 0
                }
                binding.listColor.adapter?.notifyItemChanged(commonColorIndex)
            }

        })
        binding.linearWhiteView.setOnColorTemperatureListener(object :
            LinearWhiteView.OnColorTemperatureListener {
            // A white pick stores the temperature in colorW, the matching display colour in color,
            // and marks the bean as white (type 1).
            override fun onColorTemperatureSelected(colorW: Int, pureColor: Int) {
                val colorBean =
                    (binding.listColor.adapter as CommonAdapter<QCSceneColorBean, ViewBinding>).data.getOrNull(
                        commonColorIndex
                    )
                colorBean?.apply {
                    color = pureColor
                    this.colorW = colorW
                    type = 1
                }
            }

            override fun onColorTemperatureSelecting(colorW: Int, pureColor: Int) {
                val colorBean =
                    (binding.listColor.adapter as CommonAdapter<QCSceneColorBean, ViewBinding>).data.getOrNull(
                        commonColorIndex
                    )
                colorBean?.apply {
                    color = pureColor
                    this.colorW = colorW
                    type = 1
                }
                binding.listColor.adapter?.notifyItemChanged(commonColorIndex)
            }
        })

        // The labels mirror the slider values as percentages; the values themselves are read only
        // at confirm.
        binding.sbBright.setRangeCallback { seekBar, min, max ->
            binding.tvBright.setText("" + seekBar.rangeProgress + "%")
        }
        binding.sbSpeed.setRangeCallback { seekBar, min, max ->
            binding.tvSpeed.setText("" + seekBar.rangeProgress + "%")
        }
        ViewUtils.bindDefaultClick(binding.tvReset) { resetColorScene() }
        // dismiss only hides the sheet; confirmColorScene still reads the effect tab and sliders
        // from the binding afterwards.
        ViewUtils.bindDefaultClick(binding.tvConfirm) {
            dismiss()
            confirmColorScene()
        }
    }
    private fun initMacAndList(){
        // A cached value of 2 keys the scene by group id; any other value uses the bound device's
        // mac.
        mac = if (AppPrefs.getCachedValue() == 2)
            BlueDeviceManager.getInstance().group.id.toString()
        else
            BlueDeviceManager.getInstance().boundEqui.mac!!
        initColorList.clear()
        initColorList.add(QCSceneColorBean().apply {
            color = Color.RED
            // RGB entries carry 101 in colorW, the same value confirmColorScene sends as the
            // fourth byte for every RGB colour.
            colorW = 101
            type = 0
            remarks = mac
        })
        initColorList.add(QCSceneColorBean().apply {
            color = Color.GREEN
            colorW = 101
            type = 0
            remarks = mac
        })
        initColorList.add(QCSceneColorBean().apply {
            color = Color.BLUE
            colorW = 101
            type = 0
            remarks = mac
        })
    }
    private fun addColor(index: Int) {
        // Random hue with full saturation and full value, so each added colour is vivid.
        val color = Color.HSVToColor(floatArrayOf(Random().nextFloat() * 360, 1f, 1f))
        colorList.add(index, QCSceneColorBean().apply {
            this.color = color
            colorW = 101
            type = 0
            remarks = mac
        })
        binding.tabLayout.getTabAt(0)?.select()
    }

    /**
     * Loads the given bean into its matching picker: RGB beans set the colour picker, white beans
     * set the white picker's temperature.
     */
    private fun refreshColorSb(colorBean: QCSceneColorBean) {
        // 更新 UI 控件的状态，例如颜色值或颜色温度值
        if (colorBean.type == 0) {
            binding.tabLayout.getTabAt(0)?.select()
            binding.linearColorView.setColor(colorBean.color)
        } else {
            binding.tabLayout.getTabAt(1)?.select()
            binding.linearWhiteView.setColorW(colorBean.colorW)
        }
    }

    /**
     * All rows for this key are deleted first and the current list is inserted, so removed colours
     * do not survive into the next load.
     */
    private fun refreshDBColorBean(colorBeans: List<QCSceneColorBean>) {
        // 删除旧数据
        DBManager.get().qcSceneColorBeanDao.queryBuilder()
            .where(QCSceneColorBeanDao.Properties.Remarks.eq(mac))
            .buildDelete()
            .executeDeleteWithoutDetachingEntities()

        // 插入新数据
        for (colorBean in colorBeans) {
            DBManager.get().qcSceneColorBeanDao.insertOrReplace(colorBean)
        }
    }

    /**
     * Resets the scene to the three defaults, the two placeholders, selection 0, sliders at 50 and
     * the first effect. Nothing is stored or sent until confirm.
     */
    private fun resetColorScene() {
        colorList.clear()
        initMacAndList()
        colorList.addAll(initColorList)
        colorList.add(QCSceneColorBean(0, 101, 0))
        colorList.add(QCSceneColorBean(0, 101, 0))
        commonColorIndex = 0
        binding.sbBright.setRangeProgress(50)
        binding.sbSpeed.setRangeProgress(50)
        binding.tabEffect.getTabAt(0)?.select()
        binding.listColor.adapter?.notifyDataSetChanged()
    }

    private fun confirmColorScene() {
        // subList is a view of colorList without the two placeholders, so its order matches the
        // grid.
        val realColorList = colorList.subList(0, colorList.size - 2)
        // Four bytes per colour: red, green, blue, then 101 for RGB or colorW for white. Color.RED
        // gives bytes -1, 0, 0, 101, because 255 becomes -1 as a signed byte.
        val colorsValue = mutableListOf<Byte>().apply {
            realColorList.forEach {
                add(Color.red(it.color).toByte())
                add(Color.green(it.color).toByte())
                add(Color.blue(it.color).toByte())
                add((if (it.type == 0) 101 else it.colorW).toByte())
            }
        }
        refreshDBColorBean(realColorList)
        // The mode is 194 for every tab; only subMode and subSceneMode change, to 193, 194 or 195.
        when(binding.tabEffect.selectedTabPosition){
            0 -> {
                GlobalLight.instance.getLight().mode = 194
                GlobalLight.instance.getLight().subMode = 193
                GlobalLight.instance.subSceneMode = 193
            }
            1->{
                GlobalLight.instance.getLight().mode = 194
                GlobalLight.instance.getLight().subMode = 194
                GlobalLight.instance.subSceneMode = 194
            }
            2->{
                GlobalLight.instance.getLight().mode = 194
                GlobalLight.instance.getLight().subMode = 195
                GlobalLight.instance.subSceneMode = 195
            }
        }
        GlobalLight.instance.getLight().bright = binding.sbBright.getRangeProgress()
        GlobalLight.instance.getLight().speed = binding.sbSpeed.getRangeProgress()
        sendData(colorsValue.toByteArray())
        callback?.invoke()
    }

    private fun sendData(colorData: ByteArray) {
        // P031 devices get separate mode, brightness and speed commands, then the colour bytes
        // prefixed with 0xC2. All other devices get one combined command with the unprefixed
        // bytes.
        if (PidUtil.isP031()) {
            CommandUtil.sendLightMode(
                GlobalLight.instance.getLight().mode,
                GlobalLight.instance.getLight().subMode
            )
            CommandUtil.sendLightBright(GlobalLight.instance.getLight().bright)
            CommandUtil.sendLightSpeed(GlobalLight.instance.getLight().speed)
            val colorList = colorData.toMutableList().apply { add(0, 0xC2.toByte()) }
            CommandUtil.sendCustomSceneColor(colorList.toByteArray())
        } else
            CommandUtil.sendCustomSceneAll(
                GlobalLight.instance.getLight().mode,
                GlobalLight.instance.getLight().subMode,
                GlobalLight.instance.getLight().bright,
                GlobalLight.instance.getLight().speed,
                colorData
            )
    }

    /**
     * 可在任意时刻打开对话框。
     */
    override fun show(manager: FragmentManager, tag: String?) {
        // Shows only when not already attached or resumed and the manager has not saved its state,
        // since committing a transaction after state is saved throws.
        if (!isAdded && !isResumed && !manager.isStateSaved) {
            super.show(manager, tag)
        }
    }

    /**
     * 可在任意时刻关闭对话框。
     */
    override fun dismiss() {
        // Ignored unless the fragment is attached and resumed; the confirm path continues either
        // way.
        if (isAdded && isResumed) {
            super.dismiss()
        }
    }

    private fun initDebounceListener() {
    }
}
