/*
 * Drives the curtain device's colour screen. Three pickers (ring, palette and warm/cold arc) and a
 * grid of six preset colours write the chosen RGB into the shared CurtainAttribute singleton and
 * send it through CommandUtil, and a range bar sets brightness. pickerType chooses which picker is
 * shown, and refreshPicker applies that choice. commonColorIndex marks the highlighted preset and
 * is reset to -1 when the user moves a picker. Drag steps update only the preview and the stored
 * values, and sends on release pass through one throttled RxJava stream, so onCreate must build
 * that stream before the listeners that push into it are attached.
 */
package com.th.curtains.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.th.common.adapter.CommonAdapter
import com.th.common.base.BaseBindingActivity
import com.th.common.bean.BlueMessage
import com.th.common.databinding.ItemCommonColorBinding
import com.th.common.db.QCColorBean
import com.th.common.protocol.curtain.CurtainAttribute
import com.th.common.utils.ViewUtils
import com.th.common.widget.ArcSeekBar
import com.th.common.widget.HSVRingColorView
import com.th.curtains.R
import com.th.curtains.command.CommandUtil
import com.th.curtains.databinding.ActivityCurtainsColorBinding
import com.xiaojinzi.component.anno.RouterAnno
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * 窗帘模式-颜色界面
 */
@RouterAnno(hostAndPath = "curtains/curtains_color")
class CurtainsColorActivity : BaseBindingActivity<ActivityCurtainsColorBinding>() {

    /**
     * Emitter of the throttled stream. It is assigned only when initDebounceListener subscribes,
     * so calling onNext before that would hit an uninitialized lateinit. Each item is a deferred
     * send action.
     */
    private lateinit var mDebounceSubscriber: ObservableEmitter<() -> Unit>

    /**
     * Subscription to the throttled stream. It is disposed in onDestroy so that pending send
     * actions stop with the screen.
     */
    private var mDebounceDisposable: Disposable? = null

    // 颜色选择器类型，0-色环，1-调色盘，2-冷暖白
    private var pickerType = 0

    // RGB常用颜色列表
    private val colorList = mutableListOf<QCColorBean>();

    // 常用颜色下标，-1表示未选择任何颜色
    private var commonColorIndex = -1;

    /**
     * Apart from the base class handling, this screen does nothing with the message.
     */
    override fun onEvent(blueMessage: BlueMessage) {
        super.onEvent(blueMessage)
        blueMessage.type
    }

    override fun titleResId(): Int {
        return R.string.curtain_color
    }

    override fun initViewBinding(): ActivityCurtainsColorBinding {
        return ActivityCurtainsColorBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The emitter must exist first, because the listeners registered in initListener call
        // mDebounceSubscriber.onNext.
        initDebounceListener()
        initView()
        initListener()
        CommandUtil.sendLightMode(0, 0, 0)
    }

    override fun onDestroy() {
        // Disposing before super.onDestroy means no throttled action is delivered after the
        // activity starts tearing down its views.
        mDebounceDisposable?.dispose()
        super.onDestroy()
    }

    // 刷新选择器状态
    private fun refreshPicker() {
        // Shows the chosen picker and fades the other tab labels. An inactive warm/cold label
        // stays at 0.7 alpha, while the other inactive labels drop to 0.2. The preview colorView
        // is GONE only in warm/cold mode. Any other value hides only the preview and leaves the
        // rest unchanged.
        when (pickerType) {
            0 -> {
                // 色环
                mBinding.colorView.visibility = View.VISIBLE
                mBinding.hsvRingColor.visibility = View.VISIBLE
                mBinding.colorPicker.visibility = View.INVISIBLE
                mBinding.colorWarmCold.visibility = View.INVISIBLE
                mBinding.wheelPickerTw.alpha = 1.0f
                mBinding.colorPickerTw.alpha = 0.2f
                mBinding.warmColdPickerTw.alpha = 0.7f
            }

            1 -> {
                // 调色盘
                mBinding.colorView.visibility = View.VISIBLE
                mBinding.hsvRingColor.visibility = View.INVISIBLE
                mBinding.colorPicker.visibility = View.VISIBLE
                mBinding.colorWarmCold.visibility = View.INVISIBLE
                mBinding.wheelPickerTw.alpha = 0.2f
                mBinding.colorPickerTw.alpha = 1.0f
                mBinding.warmColdPickerTw.alpha = 0.7f
            }

            2 -> {
                // 冷暖白
                mBinding.colorView.visibility = View.GONE
                mBinding.hsvRingColor.visibility = View.INVISIBLE
                mBinding.colorPicker.visibility = View.INVISIBLE
                mBinding.colorWarmCold.visibility = View.VISIBLE
                mBinding.wheelPickerTw.alpha = 0.2f
                mBinding.colorPickerTw.alpha = 0.2f
                mBinding.warmColdPickerTw.alpha = 1.0f
            }

            else -> mBinding.colorView.visibility = View.GONE
        }
    }

    // 刷新常用颜色值到色环
    private fun refreshCommonColorToWheel(r: Int, g: Int, b: Int) {
        // Pushes one preset into all three RGB displays. A later switch to the ring or palette tab
        // reads that picker's colour, so it picks up this preset instead of an older value.
        mBinding.colorPicker.setColorRgb(r, g, b)
        mBinding.hsvRingColor.setColorWithoutEvent(Color.rgb(r, g, b), false)
        mBinding.colorView.setColor(r, g, b)
    }

    private fun initView() {
        // Starts the bar and the label from the stored brightness, so they reopen at the last
        // value set.
        mBinding.rbColorRed.setRangeProgress(CurtainAttribute.instance.brightness)
        mBinding.txtBrightness.text = "${CurtainAttribute.instance.brightness}%"
        refreshPicker()

        // 初始化前6个常用颜色
        colorList.clear()
        // The list is refilled from initColorList on each initView. Color.red/green/blue split
        // each packed int, e.g. 0xFF336699 gives r 51, g 102, b 153.
        if (colorList.isEmpty()) {
            for (intColor in initColorList) {
                val bean = QCColorBean().apply {
                    this.r = Color.red(intColor)
                    this.g = Color.green(intColor)
                    this.b = Color.blue(intColor)
                }
                colorList.add(bean)
            }
        }

        // 初始化常用颜色RV
        mBinding.rvCommonColor.apply {
            // Six columns, so the six presets fill a single row.
            layoutManager = GridLayoutManager(this@CurtainsColorActivity, 6)
            adapter = object : CommonAdapter<QCColorBean, ItemCommonColorBinding>(
                this@CurtainsColorActivity,
                colorList
            ) {
                override fun convert(
                    v: ItemCommonColorBinding,
                    t: QCColorBean,
                    position: Int
                ) {
                    // A cell is drawn as selected only when its position equals commonColorIndex.
                    v.colorField.setColor(Color.rgb(t.r, t.g, t.b))
                    v.colorField.setSelectState(commonColorIndex == position)
                    v.layout.setOnClickListener {
                        // Keeps the old index so both the previously selected cell and the tapped
                        // one are rebound, moving the highlight to the tapped cell.
                        val temp = commonColorIndex
                        commonColorIndex = position
                        notifyItemChanged(temp)
                        notifyItemChanged(position)
                        // The preset is stored and then sent at once, without the throttle, since
                        // a tap is a single event.
                        CurtainAttribute.instance.staticColorR = t.r
                        CurtainAttribute.instance.staticColorG = t.g
                        CurtainAttribute.instance.staticColorB = t.b
                        CommandUtil.sendLightColor(
                            CurtainAttribute.instance.staticColorR,
                            CurtainAttribute.instance.staticColorG,
                            CurtainAttribute.instance.staticColorB
                        )
                        // 点击后刷新到色环上
                        refreshCommonColorToWheel(t.r, t.g, t.b)
                    }
                }

                override fun getViewBinding(
                    parent: ViewGroup,
                    viewType: Int
                ): ItemCommonColorBinding {
                    // attachToRoot is false because RecyclerView attaches item views itself.
                    return ItemCommonColorBinding.inflate(layoutInflater, parent, false)
                }
            }
        }
    }

    private fun initListener() {
        // Switching to the ring reads its current colour into the shared RGB fields, updates the
        // preview and sends the colour immediately, so the device matches the picker now shown.
        ViewUtils.bindDefaultClick(mBinding.wheelPickerTw) {
            // 色环
            pickerType = 0
            refreshPicker()
            CurtainAttribute.instance.staticColorR =
                Color.red(mBinding.hsvRingColor.getColor())
            CurtainAttribute.instance.staticColorG =
                Color.green(mBinding.hsvRingColor.getColor())
            CurtainAttribute.instance.staticColorB =
                Color.blue(mBinding.hsvRingColor.getColor())
            mBinding.colorView.setColor(mBinding.hsvRingColor.getColor())
            CommandUtil.sendLightColor(
                CurtainAttribute.instance.staticColorR,
                CurtainAttribute.instance.staticColorG,
                CurtainAttribute.instance.staticColorB
            )
        }

        // Same sequence as the ring tab, but the colour is read from the palette.
        ViewUtils.bindDefaultClick(mBinding.colorPickerTw) {
            // 调色盘
            pickerType = 1
            refreshPicker()
            CurtainAttribute.instance.staticColorR =
                Color.red(mBinding.colorPicker.getColor())
            CurtainAttribute.instance.staticColorG =
                Color.green(mBinding.colorPicker.getColor())
            CurtainAttribute.instance.staticColorB =
                Color.blue(mBinding.colorPicker.getColor())
            mBinding.colorView.setColor(mBinding.colorPicker.getColor())
            CommandUtil.sendLightColor(
                CurtainAttribute.instance.staticColorR,
                CurtainAttribute.instance.staticColorG,
                CurtainAttribute.instance.staticColorB
            )
        }

        ViewUtils.bindDefaultClick(mBinding.warmColdPickerTw) {
            // 冷暖白
            pickerType = 2
            refreshPicker()

            //设置冷暖白
            val color: Int = mBinding.colorWarmCold.getColor()
            // The warm/cold colour is sent directly and is not written to staticColorR/G/B. Those
            // fields keep the last ring, palette or preset colour.
            CommandUtil.sendLightColor(
                Color.red(color),
                Color.green(color),
                Color.blue(color)
            )
        }

        // 色环刷值自动回调监听
        mBinding.hsvRingColor.setColorCallback { color, fromUser, up ->
            mBinding.colorView.setColor(color)
            // Stored on every callback, whether or not it came from the user, so the shared RGB
            // follows the ring.
            CurtainAttribute.instance.staticColorR = Color.red(color)
            CurtainAttribute.instance.staticColorG = Color.green(color)
            CurtainAttribute.instance.staticColorB = Color.blue(color)
            // A command is queued only when the user releases the ring. Intermediate drag values
            // only update the preview and the fields.
            if (fromUser && up) {
                // The lambda reads the fields when it runs after throttling, so it sends the
                // latest stored colour, not necessarily the one from this callback.
                mDebounceSubscriber.onNext {
                    CommandUtil.sendLightColor(
                        CurtainAttribute.instance.staticColorR,
                        CurtainAttribute.instance.staticColorG,
                        CurtainAttribute.instance.staticColorB
                    )
                }
            }
            // Any user move of the ring clears the preset highlight. notifyDataSetChanged rebinds
            // every cell because the old index is already overwritten.
            if (commonColorIndex >= 0 && fromUser) {
                commonColorIndex = -1;
                mBinding.rvCommonColor.adapter?.notifyDataSetChanged()
            }
        }

        // 调色盘刷值监听
        mBinding.colorPicker.setOnColorChangeListener(object :
            HSVRingColorView.OnColorChangeListener {
            override fun onColorChanged(rgb: Int) {}

            // Release on the palette. Unlike the ring's action, this one captures the r, g, b of
            // this call. The throttle keeps only the last action in each 150 ms window.
            override fun onColorSelected(r: Int, g: Int, b: Int) {
                mBinding.colorView.setColor(r, g, b)
                CurtainAttribute.instance.staticColorR = r
                CurtainAttribute.instance.staticColorG = g
                CurtainAttribute.instance.staticColorB = b

                mDebounceSubscriber.onNext {
                    CommandUtil.sendLightColor(r, g, b)
                }
                if (commonColorIndex >= 0) {
                    commonColorIndex = -1;
                    mBinding.rvCommonColor.adapter?.notifyDataSetChanged()
                }
            }

            // While dragging, only the preview and the stored values change, and nothing is sent.
            override fun onColorSelecting(r: Int, g: Int, b: Int, argb: Int) {
                mBinding.colorView.setColor(r, g, b)
                CurtainAttribute.instance.staticColorR = r
                CurtainAttribute.instance.staticColorG = g
                CurtainAttribute.instance.staticColorB = b
            }
        })

        // 冷暖白刷值自动回调监听
        mBinding.colorWarmCold.setOnProgressChangeListener(object :
            ArcSeekBar.OnProgressChangeListener {
            // The preset highlight is cleared as soon as the arc is touched, before any value
            // changes.
            override fun onStartTrackingTouch(seekBar: ArcSeekBar) {
                if (commonColorIndex >= 0) {
                    commonColorIndex = -1;
                    mBinding.rvCommonColor.adapter?.notifyDataSetChanged()
                }
            }

            override fun onStopTrackingTouch(seekBar: ArcSeekBar) {
                // On release the progress is stored as staticColorW. The arc's colour is read
                // inside the throttled action, so the value sent is the one current when the
                // action runs.
                CurtainAttribute.instance.staticColorW = seekBar.progress
                mDebounceSubscriber.onNext {
                    //冷暖白颜色
                    val color: Int = mBinding.colorWarmCold.getColor()
                    CommandUtil.sendLightColor(
                        Color.red(color),
                        Color.green(color),
                        Color.blue(color)
                    )
                }
            }

            override fun onProgressChanged(
                seekBar: ArcSeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                // Keeps staticColorW in step with the arc while dragging. No command is sent here.
                CurtainAttribute.instance.staticColorW = progress
            }

        })

        // 亮度调节
        mBinding.rbColorRed.setRangeCallback { view, start, end ->
            CurtainAttribute.instance.brightness = view.getRangeProgress()
            mBinding.txtBrightness.text = "${CurtainAttribute.instance.brightness}%"
            // The label follows the bar live, but brightness is sent only when the callback
            // reports end.
            if (end) {
                CommandUtil.sendLightBright(CurtainAttribute.instance.brightness)
            }
        }
    }

    private fun initDebounceListener() {
        // The create block runs at subscribe time, which assigns mDebounceSubscriber synchronously
        // here. throttleLast(150 ms) forwards only the last action of each window: if actions
        // arrive at 10, 60 and 140 ms, only the 140 ms one runs, at the window's end. observeOn
        // runs the actions on the main thread because some of them read views.
        mDebounceDisposable = Observable.create { e: ObservableEmitter<() -> Unit> ->
            mDebounceSubscriber = e
        }.throttleLast(150, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
            it()
        }
    }

    /**
     * Six preset colours, one per grid column, which initView turns into the QCColorBean list.
     */
    companion object {
        // 预设常用色值
        val initColorList = intArrayOf(
            Color.parseColor("#FF0000"),
            Color.parseColor("#00FF00"),
            Color.parseColor("#0000FF"),
            Color.parseColor("#00FFFF"),
            Color.parseColor("#FFFF00"),
            Color.parseColor("#FF00FF")
        )
    }
}
