/*
 * Lets the user build a row of 12-row pixel glyphs from typed text and tapped icons, then sends
 * the row to the curtain device and saves it as history. Typed characters become CurtainsTextBean
 * cells, either from stored character data or from a rendered bitmap, while icons come from a byte
 * table. Every glyph is appended to mAdapter, whose list is the payload for sending and saving.
 * After sending, the screen waits for a Bluetooth reply event before it closes.
 */
package com.th.curtains.activity

import android.graphics.Rect
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.toast.ToastUtils
import com.th.common.base.BaseBindingActivity
import com.th.common.bean.BlueMessage
import com.th.common.db.CharBean
import com.th.common.db.CurtainsTextBean
import com.th.common.db.CurtainsTextHistoryBean
import com.th.common.db.DBManager
import com.th.common.ext.clickNoRepeat
import com.th.common.utils.KeyboardUtils
import com.th.common.utils.setItemClickListeners
import com.th.common.utils.ScreenUtils2
import com.th.common.utils.TextPixelUtil
import com.th.common.widget.GridPathView
import com.th.curtains.R
import com.th.curtains.adapter.CurtainsTextEditAdapter
import com.th.curtains.adapter.TextImgIconAdapter
import com.th.curtains.command.CommandUtil
import com.th.curtains.databinding.ActivityCurtainsTextEditBinding
import com.xiaojinzi.component.anno.RouterAnno
import icondata.IconDataProvider
import icondata.IconPixelUtil
import org.greenrobot.eventbus.EventBus

@RouterAnno(hostAndPath = "curtains/curtainsTextEdit")
class CurtainsTextEditActivity : BaseBindingActivity<ActivityCurtainsTextEditBinding>() {

    /**
     * Holds the ordered glyph list shown in textRecycler; this same list is what gets sent, saved
     * to history, and trimmed by the title's delete button.
     */
    private val mAdapter = CurtainsTextEditAdapter()
    private val mIconAdapter = TextImgIconAdapter()
    /**
     * Loaded from the database in initView, which onCreate runs before addListener, so it is ready
     * before any click can read it.
     */
    private lateinit var mCharDataList:List<CharBean>
    /**
     * Read by position in the icon click handler, in step with the resource IDs from
     * getTextImgData, so both lists must have the same order and this one must be at least as
     * long.
     */
    private val mIconDataList: ArrayList<ByteArray> = IconDataProvider.loadIconData()

    override fun showTitleRightView() = true

    override fun isKeyboardEnable() = true

    override fun initViewBinding() = ActivityCurtainsTextEditBinding.inflate(layoutInflater)


    override fun leftClick() {
        KeyboardUtils.hideKeyboard(this)
        super.leftClick()
    }

    override fun rightImgResId() = R.drawable.ic_delete_enable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        addListener()
    }

    private fun addListener() {
        // Treats the keyboard as open when the root view is more than 100 px taller than the
        // visible frame and KeyboardUtils agrees. For example, a 2000 px root with a 1200 px
        // visible frame gives 800, so the input row is shown and focused.
        mBinding.root.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            mBinding.root.getWindowVisibleDisplayFrame(r)
            val heightDiff: Int = mBinding.root.rootView.height - (r.bottom - r.top)
            if (heightDiff > 100 && KeyboardUtils.isKeyboardVisible(this)) {
                //键盘激活状态
                mBinding.inputLayout.visibility = View.VISIBLE
                mBinding.inputEdit.requestFocus()
            } else {
                //键盘非激活状态
                mBinding.inputLayout.visibility = View.INVISIBLE
            }
        }
        mBinding.ivEnter.clickNoRepeat {
            if(mBinding.inputEdit.text.isNotEmpty())
            {
                val color = mBinding.colorPickView.color
                mBinding.inputEdit.text.toString().toCharArray().forEach { charc ->
                    val charData = TextPixelUtil.getCharDataByBitmap(charc)
                    mAdapter.addData(CurtainsTextBean().apply {
                        data = ArrayList()
                        // Printable ASCII from space up to '~' counts as a character and is 6
                        // cells wide, so 'A' gives width 6; anything else, such as a CJK
                        // character, is 12 wide.
                        isChar = charc in '\u0020' until '\u007F'
                        this.color = color
                        width = if(isChar)  6 else 12
                        if(isChar)
                        {
                            // Uses the first stored CharBean with a matching code; if none
                            // matches, the glyph is still added with width 6 but with no cells.
                            mCharDataList.filter { it.charCode == charc.code }.takeIf { it.isNotEmpty() }?.let {
                                it[0].charData.forEach { cb ->
                                    data.add(GridPathView.ChildRectF(cb.isSelect,false,cb.x, cb.y,color))
                                }
                            }
                        }else
                        {
                            // Cells are added one row at a time with the row index as y and the
                            // column as x, so a 12-wide glyph adds 144 cells, and charData is
                            // indexed [y][x].
                            for (col in 0 until 12) {
                                for (row in 0 until width) {
                                    data.add(
                                        GridPathView.ChildRectF(charData[col][row] != 0,false,row, col,color)
                                    )
                                }
                            }
                        }
                    })
                }
                // Glyphs are added one at a time in the loop, so the list is refreshed once at the
                // end and scrolled so the newest glyph is visible.
                mAdapter.notifyDataSetChanged()
                if(mAdapter.data.isNotEmpty())
                    mBinding.textRecycler.scrollToPosition(mAdapter.data.size - 1)
                mBinding.inputEdit.setText("")
            }
        }
        mAdapter.setOnItemClickListener { _, _, _ ->
            KeyboardUtils.hideKeyboard(this)
        }
        mBinding.textRecycler.setItemClickListeners(
            View.OnClickListener {
                KeyboardUtils.hideKeyboard(this)
            },
            View.OnLongClickListener {
                false
            }
        )
        // Enter key-down with non-empty text reuses the enter button's click path and consumes the
        // event; all other keys pass through.
        mBinding.inputEdit.setOnKeyListener { v, keyCode, event ->
            if (mBinding.inputEdit.text.isNotEmpty() && keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                mBinding.ivEnter.performClick()
                return@setOnKeyListener true
            }
            false
        }
        mBinding.inputEdit.setOnEditorActionListener { _, actionId, event ->
            // 点击回车时, actionId 为 4、6 或者 事件 event 的 keyCode 为 66 及 KEYCODE_ENTER
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                // Returns false below, so the IME's default action still runs after the input row
                // is hidden.
                mBinding.inputLayout.visibility = View.INVISIBLE
            }
            false
        }
        mBinding.tvReset.clickNoRepeat {
            mBinding.inputEdit.setText("")
            mAdapter.data.clear()
            mAdapter.notifyDataSetChanged()
        }
        // Icons are always 12 by 12 and use the color currently picked, laid out in the same
        // row-major order as wide characters.
        mIconAdapter.setOnItemClickListener { _, _, position ->
            val iconData = IconPixelUtil.toPixelMatrix( mIconDataList[position])
            val color = mBinding.colorPickView.color
            mAdapter.addData(CurtainsTextBean().apply {
                data = ArrayList()
                isChar = false
                width = 12
                this.color =color
                for (col in 0 until 12) {
                    for (row in 0 until width) {
                        data.add(
                            GridPathView.ChildRectF(iconData[col][row] != 0,false,row, col,color)
                        )
                    }
                }
            })
            mAdapter.notifyDataSetChanged()
            mBinding.textRecycler.scrollToPosition(mAdapter.data.size - 1)
        }
       mBinding.tvSure.clickNoRepeat {
           if(mAdapter.data.isEmpty())
           {
               finish()
           }else {
               // More than 40 glyphs is refused with a toast, and nothing is sent or saved.
               if(mAdapter.data.size>40)
               {
                   ToastUtils.show(getString(R.string.max_word_num_tip))
               }else{
                   // The dialog stays open until onEvent gets a reply or a reconnection message.
                   showSendDataDialog()
                   CommandUtil.sendTextData(mAdapter.data)
                   val historyBean = CurtainsTextHistoryBean()
                   // The history gets its own list, so later edits to the adapter list do not
                   // change it, but the glyph objects themselves are shared.
                   val textBeans = arrayListOf<CurtainsTextBean>()
                   textBeans.addAll(mAdapter.data)
                   historyBean.textBeans = textBeans
                   DBManager.get().curtainsTextHistoryBeanDao.insert(historyBean)
               }
           }
       }
    }

    private fun getTextImgData(): IntArray {
        // IDs that cannot be resolved become 0. The typed array is recycled once the IDs have been
        // copied out.
        val typedArray = resources.obtainTypedArray(R.array.text_icon)
        val resourceIds = IntArray(typedArray.length()) { index ->
            typedArray.getResourceId(index, 0)
        }
        typedArray.recycle()
        return resourceIds
    }

    private fun initView() {
        mCharDataList = DBManager.get().charBeanDao.loadAll()

        // Deferred with post so the progress is set after the picker has been attached, not during
        // onCreate.
        mBinding.colorPickView.post {
            mBinding.colorPickView.setProgress(50)
        }
        mBinding.textRecycler.run {
            layoutManager = LinearLayoutManager(
                this@CurtainsTextEditActivity,
                RecyclerView.HORIZONTAL,
                false
            )
            adapter = mAdapter
        }
        mBinding.iconsRecycler.run {
            layoutManager = GridLayoutManager(
                this@CurtainsTextEditActivity, 2
            ).apply {
                orientation = GridLayoutManager.HORIZONTAL
                offsetChildrenVertical(ScreenUtils2.dpToPx(5f))
            }
            // Fills the icon adapter before it is attached, so no change notification is needed.
            for (icon in  getTextImgData()) {
                mIconAdapter.data.add(icon)
            }
            adapter = mIconAdapter
        }
    }

    override fun onEvent(blueMessage: BlueMessage) {
        super.onEvent(blueMessage)
        when (blueMessage.type) {
            "EVENT_FINISH_BY_BLE_REPLY" -> {
                dismissSendDataDialog()
                EventBus.getDefault().post(BlueMessage("EVENT_CURTAINS_EDIT_TEXT_DONE"))
                finish()
            }
            "reconnection" -> {
                dismissSendDataDialog()
            }
        }
    }

    override fun rightClick() {
        super.rightClick()
        if(mAdapter.data.isNotEmpty())
          // Deletes only the last glyph, and does nothing when the list is empty.
          mAdapter.remove(mAdapter.data[mAdapter.data.size-1])
    }
}
