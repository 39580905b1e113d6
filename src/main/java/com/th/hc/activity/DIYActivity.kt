/*
 * Lets the user build or edit a custom lighting mode: pick a mode template as a tab, put together
 * a list of colors, set brightness, speed and direction, preview the result on the connected
 * device and save it to the local database. onCreate calls initView, which wires everything in one
 * pass. It loads the templates from the DAO, or from the cached initial list when the DAO has
 * none, and builds the tab navigator. It then either restores the DiyAddModeData passed as
 * "editdiy" or starts with three default colors. The click handlers read the shared fields
 * mTabPosition, absolute, depth and tabgraphdirection when they preview or save, and onEvent
 * updates the name and direction from dialog results.
 */
package com.th.hc.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.clj.fastble.utils.HexUtil
import com.hjq.toast.ToastUtils
import com.th.common.adapter.MagicIndicatorAdapter
import com.th.common.base.BaseBindingActivity
import com.th.common.bean.BlueMessage
import com.th.common.bean.ItemColor
import com.th.common.cache.HCCache
import com.th.common.db.DBManager
import com.th.common.db.DiyAddModeData
import com.th.common.db.DiyListQoListBean
import com.th.common.dialogs.EditNameDialog
import com.th.common.ext.clickNoRepeat
import com.th.common.utils.AppUtils
import com.th.common.utils.BlueDeviceManager
import com.th.common.utils.ByteUtils
import com.th.common.utils.PidUtil
import com.th.common.widget.LinearColorView
import com.th.hc.R
import com.th.hc.adapters.DIYColorAdapter
import com.th.hc.command.HCCommandUtil
import com.th.hc.databinding.ActivityDiyBinding
import com.th.hc.dialogs.DiyDirectionDialog
import com.xiaojinzi.component.anno.RouterAnno
import session.AppSession
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import java.util.Locale

@RouterAnno(hostAndPath = "hc/diy")
class DIYActivity : BaseBindingActivity<ActivityDiyBinding>() {
    private var mTabPosition = 0 //选中的延象模式position
    /**
     * Direction code that setDirectionText maps from 0 to 3 onto labels. It is sent as the fourth
     * byte of the DIY params and saved as the record's paragraph.
     */
    private var tabgraphdirection: Byte = 0
    private var mColorAdapter: DIYColorAdapter = DIYColorAdapter()
    private var absolute = 30 //亮度
    private var depth = 30 //速度
    /**
     * Mode templates that mTabPosition indexes into. They come from the DAO, or from
     * loadLocalDiyType when the DAO returns nothing.
     */
    private var mDiyListQoListData: MutableList<DiyListQoListBean> = mutableListOf()
    /**
     * Red, green and blue, filled in by initView. initColorList cycles through them, so they must
     * be added before any call to initColorList with a count above zero.
     */
    private val mRGBList: MutableList<Int> = mutableListOf()
    /**
     * Non-null means edit mode: saving then updates this record instead of inserting a new one.
     */
    private var mDiyAddModeData: DiyAddModeData? = null

    /**
     * Caps the color count at 5 when the device cannot split large writes, and otherwise returns
     * the number unchanged. For example, 8 gives 5 without split writes and 8 with them.
     */
    private fun checkColorNum(numberMin: Int) = if (!BlueDeviceManager.getInstance().isSplitWriteLarge() && numberMin > 5) 5 else numberMin


    /**
     * Replaces the adapter's colors with diyNumber entries cycling red, green, blue, so 4 gives R,
     * G, B, R. It leaves the selection alone, so callers clear it and select the last item
     * themselves.
     */
    private fun initColorList(diyNumber: Int) {
        mColorAdapter.data.clear()
        for (i in 0 until diyNumber) {
            mColorAdapter.addData(ItemColor(mRGBList[i % 3], false))
        }
    }

    private fun initView() {
        mRGBList.add(Color.RED)
        mRGBList.add(Color.GREEN)
        mRGBList.add(Color.BLUE)
        mBinding.seekBarLight.setRangeProgress(absolute)
        mBinding.tvLight.text = "$absolute%"
        mBinding.seekBarSpeed.setRangeProgress(depth)
        mBinding.tvSpeed.text = "$depth%"
        mDiyListQoListData = DBManager.get().getDiyListQoListBeanDao().loadAll()

        // Fallback to the cached initial templates. These go only into the in-memory list and are
        // not written to the DAO.
        if (mDiyListQoListData.isEmpty()) {
            loadLocalDiyType()
        }
        val layoutManager = LinearLayoutManager(this@DIYActivity, LinearLayoutManager.HORIZONTAL, false)


        mBinding.apply {
            rvColor.layoutManager = layoutManager
            rvColor.adapter = mColorAdapter
        }
        // The picker starts at red. Both of its selection callbacks recolor whichever adapter item
        // is selected, so the picker edits colors in place.
        mBinding.colorView.setColor(Color.RED)
        mBinding.colorView.setOnColorChangeListener(object : LinearColorView.OnColorChangeListener {
            override fun onColorChanged(hexColor: Int) {
            }

            // Fires continuously while dragging, so the selected item follows the picker live.
            // onColorChanged is left empty.
            override fun onColorSelecting(r: Int, g: Int, b: Int, hexColor: Int) {
                mColorAdapter.updateSelectItemColor(hexColor)
            }

            override fun onColorSelected(r: Int, g: Int, b: Int) {
                mColorAdapter.updateSelectItemColor(Color.rgb(r, g, b))
            }
        })

        // The dialog gets the current name and nametype 3. The edited name comes back through
        // onEvent as "editDiyName".
        mBinding.layoutName.clickNoRepeat {
            val dialog = EditNameDialog()
            val bundle = Bundle()
            bundle.putString("editName", mBinding.tvName.text.toString())
            bundle.putInt("nametype", 3)
            dialog.arguments = bundle
            dialog.show(supportFragmentManager, EditNameDialog::class.java.simpleName)
        }
        // Tabs are built only when templates exist. The later handlers guard on the same
        // isNotEmpty check before indexing by mTabPosition.
        if (mDiyListQoListData.isNotEmpty()) {
            val titles: MutableList<String> = mutableListOf()
            for (i in mDiyListQoListData.indices) {
                titles.add(mDiyListQoListData[i].diyName)
            }

            val navigator = CommonNavigator(this)
            mBinding.magicIndicator.navigator = navigator

            val adapter = MagicIndicatorAdapter(titles) { position ->
                val lastPosition = mTabPosition
                // Tab click handler: it moves the indicator, updates mTabPosition, and refreshes
                // the direction row and icon for the new template.
                mBinding.magicIndicator.onPageSelected(position)
                mTabPosition = position
                if (mDiyListQoListData.isNotEmpty()) {
                    val diyListQoListBeanData: DiyListQoListBean = mDiyListQoListData[mTabPosition]
                    if (PidUtil.isP01A()) mBinding.llDirection.visibility = View.GONE else {
                        if (diyListQoListBeanData.diyDirectionMap.diyForward != null && diyListQoListBeanData.diyDirectionMap.diyIntrovert != null) mBinding.llDirection.visibility = View.VISIBLE else mBinding.llDirection.visibility = View.GONE
                    }
                    Glide.with(this).asGif().load(diyListQoListBeanData.diyIcon).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).into(mBinding.ivDiyIcon)
                    val diyNumber = diyListQoListBeanData.getDiyNumber()

                    // Colors are rebuilt only when the tab actually changes, so tapping the
                    // current tab keeps the user's edits. For example, a template with diyNumber 7
                    // on a device without split writes yields 5 colors.
                    if (lastPosition != mTabPosition) {
                        initColorList(checkColorNum(diyNumber))
                    }
                    mColorAdapter.clearSelect()
                    mColorAdapter.selectItem(mColorAdapter.data.size - 1)
                }
            }
            navigator.adapter = adapter
            // Shows the icon and direction row for tab 0, since mTabPosition still holds its
            // initial value here.
            showTabIconAndDirection()
        }
        mDiyAddModeData = intent.getSerializableExtra("editdiy") as DiyAddModeData?
        if (mDiyAddModeData != null && mDiyListQoListData.isNotEmpty()) { //编辑的跳过来
            // Finds the template whose diyId matches the edited record. If none matches,
            // mTabPosition stays 0.
            for (i in mDiyListQoListData.indices) {
                if (mDiyAddModeData!!.diyId == mDiyListQoListData[i].diyId) {
                    mTabPosition = i
                    mBinding.magicIndicator.onPageSelected(mTabPosition)
                    showTabIconAndDirection()
                }
            }

            mBinding.tvName.text = mDiyAddModeData!!.editName
            // Colors restored from the record are appended to the adapter, which holds nothing yet
            // on this path.
            for (i in mDiyAddModeData!!.getColor()) {
                mColorAdapter.addData(ItemColor(i, false))
            }
            mColorAdapter.selectItem(mColorAdapter.data.size - 1)
            // Brightness and speed are restored from the record and pushed to both sliders and
            // their labels.
            absolute = mDiyAddModeData!!.getLight().toInt()
            depth = mDiyAddModeData!!.getLightspeed().toInt()
            mBinding.seekBarLight.setRangeProgress(absolute)
            mBinding.tvLight.text = "$absolute%"
            mBinding.seekBarSpeed.setRangeProgress(depth)
            mBinding.tvSpeed.text = "$depth%"
        } else { //增加自定义
            // A new mode starts with R, G, B whatever the template's diyNumber. A template's count
            // is applied only once the user switches tabs.
            initColorList(3)
            mColorAdapter.clearSelect()
            mColorAdapter.selectItem(mColorAdapter.data.size - 1)
        }


        val pid = PidUtil.getPid().uppercase()
        // P019, P01A and P020 hide the brightness row.
        val visibility = if (pid == "P019" || pid == "P01A" || pid == "P020") View.GONE else View.VISIBLE
        mBinding.layoutLight.visibility = visibility
        if (pid == "P019" || pid == "P01A" || pid == "P020") {
            val deviceInfo = AppSession.getInstance().deviceInfo
            deviceInfo?.let {
                // On these devices, absolute is instead taken from the device info's address byte,
                // converted to hex and back to an int.
                absolute = ByteUtils.hexToInt(ByteUtils.byteToHex(deviceInfo.getAddress()))
            }
        }

        mColorAdapter.setOnItemClickListener { adapter, view, position ->
            mColorAdapter.selectItem(position)
        }

        mBinding.ivaddColor.clickNoRepeat {
            // The maximum is 8, or 5 without split writes. The check size > max - 1 blocks adding
            // once size reaches the maximum, so with a maximum of 5 and 5 colors the toast shows.
            // Otherwise the picker's current color is added and selected.
            val diyNumberMin = checkColorNum(8)
            if (mColorAdapter.data.size > diyNumberMin - 1) {
                val format = String.format(Locale.getDefault(), getString(R.string.max_hc_diy_color_num_tip), diyNumberMin)
                ToastUtils.show(format)
            } else {
                mColorAdapter.addData(ItemColor(mBinding.colorView.getColor(), false))
                mColorAdapter.clearSelect()
                mColorAdapter.selectItem(mColorAdapter.data.size - 1)
            }
        }
        mBinding.ivreductionColor.clickNoRepeat {
            // The minimum is the template's diyNumberMin passed through checkColorNum, or 3 when
            // there are no templates. Removal is refused when size <= minimum, so with a minimum
            // of 2 and 2 colors the toast shows. Either way the selection then moves to the last
            // item.
            val diyNumberMin = if (mDiyListQoListData.isNotEmpty()) {
                checkColorNum(mDiyListQoListData[mTabPosition].diyNumberMin)
            } else 3
            if (mColorAdapter.data.size <= diyNumberMin) {
                val format = String.format(getString(R.string.min_select_color_tip), diyNumberMin)
                ToastUtils.show(format)
            } else mColorAdapter.removeSelect()
            mColorAdapter.clearSelect()
            mColorAdapter.selectItem(mColorAdapter.data.size - 1)
        }

        mBinding.tvPreview.clickNoRepeat {
            if (mDiyListQoListData.isNotEmpty()) {
                // Command byte for the mode: the first byte of the template's hex diyOrder string.
                val diyOrder = HexUtil.decodeHex(mDiyListQoListData[mTabPosition].diyOrder)[0]
                val list: MutableList<Byte> = java.util.ArrayList()
                list.add(diyOrder)
                val size = mColorAdapter.data.size
                // Color payload is the order byte followed by r, g, b for each color, so 3 colors
                // give 10 bytes. toByte turns channel values above 127 into negative bytes but
                // keeps the same bit pattern.
                for (i in 0 until size) {
                    val colorItem = mColorAdapter.data[i]
                    val r = Color.red(colorItem.color).toByte()
                    val g = Color.green(colorItem.color).toByte()
                    val b = Color.blue(colorItem.color).toByte()
                    list.add(r)
                    list.add(g)
                    list.add(b)
                }
                // Params are order, brightness, speed, direction and a trailing 0. They are sent
                // before the colors.
                val byte = byteArrayOf(diyOrder, absolute.toByte(), depth.toByte(), tabgraphdirection, 0)
                HCCommandUtil.setDIYParams(byte)
                HCCommandUtil.setDIYColor(list.toByteArray())
            }
        }
        mBinding.llDirection.clickNoRepeat {
            DiyDirectionDialog().show(supportFragmentManager, DiyDirectionDialog::class.java.simpleName)
        }
        // In edit mode the direction comes from paragraph, and the !! throws if the record has
        // none. Codes 1 to 3 pick their labels, and any other value falls back to left-to-right.
        // setDirectionText instead leaves the text unchanged for values outside 0 to 3.
        if (mDiyAddModeData != null) {
            tabgraphdirection = mDiyAddModeData!!.paragraph!!.toByte()
            if (tabgraphdirection.toInt() == 1) {
                mBinding.tvDirection.text = getString(R.string.right_to_left)
            } else if (tabgraphdirection.toInt() == 2) {
                mBinding.tvDirection.text = getString(R.string.inside_to_outside)
            } else if (tabgraphdirection.toInt() == 3) {
                mBinding.tvDirection.text = getString(R.string.outside_to_inside)
            } else {
                mBinding.tvDirection.text = getString(R.string.left_to_right)
            }
        } else {
            mBinding.tvDirection.text = getString(R.string.left_to_right)
        }
        //亮度进度条
        mBinding.seekBarLight.setRangeCallback { rangeseekbar, isStart, isEnd ->
            absolute = rangeseekbar.getRangeProgress()
            // Keeps absolute in step with the slider, because preview and save read the field
            // rather than the slider.
            mBinding.tvLight.text = "$absolute%"
        }
        mBinding.tvReset.clickNoRepeat {
            // Reset returns the indicator to tab 0, both sliders to 30% and the colors to R, G, B.
            // It does not change the direction, the icon or the name.
            mBinding.magicIndicator.onPageSelected(0)
            mTabPosition = 0
            mBinding.seekBarLight.setRangeProgress(30)
            mBinding.tvLight.setText("30%")
            mBinding.seekBarSpeed.setRangeProgress(30)
            mBinding.tvSpeed.setText("30%")
            initColorList(3)
            mColorAdapter.clearSelect()
            mColorAdapter.selectItem(mColorAdapter.data.size - 1)
        }

        mBinding.llSureadd.clickNoRepeat {
            // Edit path: it copies id, icon, count and order from the currently selected template,
            // so switching tabs while editing changes the mode type. diyName keeps the raw text
            // while editName is trimmed.
            if (mDiyAddModeData != null && mDiyListQoListData.isNotEmpty()) {
                mDiyAddModeData!!.diyId = mDiyListQoListData[mTabPosition].diyId
                mDiyAddModeData!!.diyName = mBinding.tvName.text.toString()
                mDiyAddModeData!!.diyIcon = mDiyListQoListData[mTabPosition].diyIcon
                mDiyAddModeData!!.diyNumber = mDiyListQoListData[mTabPosition].diyNumber
                mDiyAddModeData!!.diyOrder = mDiyListQoListData[mTabPosition].diyOrder
                mDiyAddModeData!!.editName = mBinding.tvName.text.toString().trim()
                val color: MutableList<Int> = java.util.ArrayList()
                for (i in mColorAdapter.data) {
                    color.add(i.color)
                }
                mDiyAddModeData!!.setColor(color)
                mDiyAddModeData!!.setLight(absolute)
                mDiyAddModeData!!.setLightspeed(depth)
                mDiyAddModeData!!.setParagraph(tabgraphdirection)
                // Updates the existing row, then closes the screen.
                DBManager.get().getDiyAddModeDataDao().updateInTx(mDiyAddModeData)
                finish()
            } else {
                // With no templates, tapping save does nothing.
                if (mDiyListQoListData.isNotEmpty()) {
                    // A new mode needs a non-blank name; otherwise a toast asks for one and the
                    // screen stays open.
                    if (mBinding.tvName.text.toString().trim() != "") {
                        val diyAddModeData = DiyAddModeData()
                        diyAddModeData.setDiyId(mDiyListQoListData[mTabPosition].diyId)
                        diyAddModeData.setDiyName(mBinding.tvName.text.toString())
                        diyAddModeData.setDiyIcon(mDiyListQoListData[mTabPosition].getDiyIcon())
                        diyAddModeData.setDiyNumber(mDiyListQoListData[mTabPosition].getDiyNumber())
                        diyAddModeData.setDiyOrder(mDiyListQoListData[mTabPosition].getDiyOrder())
                        diyAddModeData.setEditName(mBinding.tvName.text.toString().trim())
                        val color: MutableList<Int> = java.util.ArrayList()
                        for (i in mColorAdapter.data) {
                            color.add(i.color)
                        }
                        diyAddModeData.setColor(color)
                        diyAddModeData.setLight(absolute)
                        diyAddModeData.setLightspeed(depth)
                        diyAddModeData.setParagraph(tabgraphdirection)
                        // insertOrReplaceInTx replaces any existing row that has the same key.
                        DBManager.get().getDiyAddModeDataDao().insertOrReplaceInTx(diyAddModeData)
                        finish()
                    } else ToastUtils.show(getString(R.string.edit_custom_name))
                }
            }
        }
        mBinding.seekBarSpeed.setRangeCallback { rangeseekbar, isStart, isEnd ->
            depth = rangeseekbar.getRangeProgress()
            mBinding.tvSpeed.text = "$depth%"
        }
    }

    /**
     * Loads the icon of the tab at mTabPosition and shows its direction row when it has both
     * directions (never on P01A).
     */
    private fun showTabIconAndDirection() {
        Glide.with(this).asGif().load(mDiyListQoListData[mTabPosition].diyIcon).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).into(mBinding.ivDiyIcon)
        if (PidUtil.isP01A()) mBinding.llDirection.visibility = View.GONE else {
            if (mDiyListQoListData[mTabPosition].diyDirectionMap.diyForward != null && mDiyListQoListData[mTabPosition].diyDirectionMap.diyIntrovert != null) mBinding.llDirection.visibility = View.VISIBLE else mBinding.llDirection.visibility = View.GONE
        }
    }

    /**
     * Builds templates from the cached diyInit list. A null list adds none, because orEmpty gives
     * no indices. The name follows the system language code, with English for any code not listed.
     * Icons are resolved under the app's asset cache/imgs folder, and each template's four
     * direction fields are copied into its direction map.
     */
    private fun loadLocalDiyType() {

        var language = AppUtils.getSystemLanguage().lowercase()
        val diyInit = HCCache.getInstance().getCacheData().diyInit
        for (i in diyInit.orEmpty().indices) {
            val diyDirection = DiyListQoListBean.DiyDirectionMapBean()
            val name = when (language) {
                "zh" -> diyInit[i].getDiyNameZh()
                "es" -> diyInit[i].getDiyNameEs()
                "ja" -> diyInit[i].getDiyNameJa()
                "de" -> diyInit[i].getDiyNameDe()
                "fr" -> diyInit[i].getDiyNameFr()
                "it" -> diyInit[i].getDiyNameIt()
                else -> diyInit[i].getDiyNameEn()
            }
            diyDirection.setDiyReverse(diyInit[i].diyReverse)
            diyDirection.setDiyExtroversion(diyInit[i].getDiyExtroversion())
            diyDirection.setDiyForward(diyInit[i].getDiyForward())
            diyDirection.setDiyIntrovert(diyInit[i].diyIntrovert)
            val diyListQoList = DiyListQoListBean()
            diyListQoList.setDiyId(diyInit[i].getDiyId())
            diyListQoList.setDiyIcon("file:///android_asset/cache/imgs/" + diyInit[i].getDiyIcon())
            diyListQoList.setDiyName(name)
            diyListQoList.setDiyNumber(diyInit[i].diyNumber)
            diyListQoList.setDiyOrder(diyInit[i].getDiyOrder())
            diyListQoList.setDiyNumberMin(diyInit[i].getDiyNumberMin())
            diyListQoList.setDiyDirectionMap(diyDirection)
            mDiyListQoListData.add(diyListQoList)
        }
    }

    override fun initViewBinding(): ActivityDiyBinding {
        return ActivityDiyBinding.inflate(layoutInflater)
    }

    public override fun titleResId(): Int {
        return R.string.new_diy
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()

    }

    /**
     * Receives dialog results. "editDiyName" sets the shown name, and "SET_DIY_DIRECTION" stores
     * the byte and relabels the direction. Both cast msg.value, so a value of another type throws.
     */
    override fun onEvent(msg: BlueMessage) {
        super.onEvent(msg)
        when (msg.getType()) {
            "editDiyName" -> mBinding.tvName.text = msg.value as String
            "SET_DIY_DIRECTION" -> {
                tabgraphdirection = msg.value as Byte
                setDirectionText()
            }

            else -> {}
        }
    }

    /**
     * Maps codes 0 to 3 onto direction labels. Any other value leaves the current text as it is.
     */
    private fun setDirectionText() {
        when (tabgraphdirection.toInt()) {
            0 -> {
                mBinding.tvDirection.setText(R.string.left_to_right)
            }

            1 -> {
                mBinding.tvDirection.setText(R.string.right_to_left)
            }

            2 -> {
                mBinding.tvDirection.setText(R.string.inside_to_outside)
            }

            3 -> {
                mBinding.tvDirection.setText(R.string.outside_to_inside)
            }
        }
    }
}
