/*
 * Shows the stored curtain DIY entries in a three-column grid where a tap toggles selection, and
 * lets the user delete the selected entries or open one for editing. loadData reads every entry on
 * the IO dispatcher and then replaces the adapter list. selectCnt counts the selected items, and
 * updateRightBtnState sets the delete and edit buttons from that count. A BlueMessage of type
 * EVENT_CURTAINS_DIY_DONE clears the selection and reloads from the database. initView must run
 * before addListener, because the listeners use mAdapter.
 */
package com.th.curtains.activity

import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.th.common.base.BaseBindingActivity
import com.th.common.bean.BlueMessage
import com.th.common.db.DBManager
import com.th.common.ext.clickNoRepeat
import com.th.common.utils.RouterUtil
import com.th.common.utils.ScreenUtils2
import com.th.curtains.R
import com.th.curtains.adapter.CurtainsDiyListEditAdapter
import com.th.curtains.databinding.ActivityCurtainsDiyListEditBinding
import com.xiaojinzi.component.anno.RouterAnno
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

@RouterAnno(hostAndPath = "curtains/curtainsDiyListEdit")
class CurtainsDiyListEditActivity : BaseBindingActivity<ActivityCurtainsDiyListEditBinding>() {

    /**
     * Created in initView; addListener and loadData both rely on it already being initialised.
     */
    private lateinit var mAdapter: CurtainsDiyListEditAdapter

    /**
     * Number of items whose select flag is true. For example, selecting two items gives 2, which
     * enables delete and disables edit. onEvent resets it to 0.
     */
    private var selectCnt = 0


    private fun initView() {
        // Both buttons start disabled because nothing is selected yet.
        mBinding.ivEdit.isEnabled = false
        mBinding.ivDelete.isEnabled = false
        mAdapter = CurtainsDiyListEditAdapter()
        val spanCount = 3
        mBinding.rvDiy.run {
            layoutManager = GridLayoutManager(this@CurtainsDiyListEditActivity, spanCount)
            adapter = mAdapter
            itemAnimator = null //防止数据刷新 item 动画影响
        }
        // A transparent 10dp divider that only adds spacing between grid cells.
        val divider = dividerBuilder()
            .size(ScreenUtils2.dpToPx(10f))
            .color(Color.TRANSPARENT)
            .build()
        divider.addTo(mBinding.rvDiy)
        loadData()

    }

    private fun addListener() {
        // Flips the tapped item's flag and moves selectCnt by one in the same direction, so the
        // count stays equal to the number of selected items.
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.data[position]
            item.select = !item.select
            if(item.select){
                selectCnt++
            } else {
                selectCnt--
            }
            mAdapter.notifyDataSetChanged()
            updateRightBtnState()
        }
        mBinding.ivDelete.clickNoRepeat {
            // An explicit iterator lets selected items be removed from the adapter list during the
            // walk. Each one is deleted from the database before it is removed from the list.
            val iterator = mAdapter.data.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (item.select) {
                    DBManager.get().curtainsDiyBeanDao.delete(item)
                    iterator.remove()
                }
            }
            mAdapter.notifyDataSetChanged()
            // Announces that the stored DIY entries changed, so any receiver can refresh.
            EventBus.getDefault().post(BlueMessage("EVENT_CURTAINS_DIY_DONE"))
            updateRightBtnState()
        }
        mBinding.ivEdit.clickNoRepeat {
            // Routes to the DIY screen with the entry id under the key "editdiy". The button is
            // enabled only when exactly one item is selected.
            for (item in mAdapter.data) {
                if (item.select) {
                    val bundle = Bundle()
                    bundle.putLong("editdiy", item.id)
                    RouterUtil.getInstance().routerActivity("curtains/curtainsDiy", bundle)
                }
            }
        }

    }

    private fun loadData() {
        lifecycleScope.launch {
            // The database read runs off the main thread. The adapter is updated after withContext
            // returns to the lifecycleScope dispatcher.
            val list = withContext(Dispatchers.IO) {
                DBManager.get().loadAllCurtainsDiyBean()
            }
            mAdapter.data.clear()
            mAdapter.addData(list)
            mAdapter.notifyDataSetChanged()
        }
    }

    private fun updateRightBtnState(){
        // One or more selected items enable delete, while edit needs exactly one. For example, a
        // count of 3 enables delete and disables edit.
        mBinding.ivDelete.isEnabled = selectCnt >= 1
        mBinding.ivEdit.isEnabled = selectCnt==1
    }

    override fun initViewBinding(): ActivityCurtainsDiyListEditBinding {
        return ActivityCurtainsDiyListEditBinding.inflate(layoutInflater)
    }

    override fun titleResId() = R.string.curtain_diy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        addListener()
    }


    override fun onEvent(blueMessage: BlueMessage) {
        super.onEvent(blueMessage)
        // Resets the buttons, the count and the list, then reloads the entries from the database.
        if (blueMessage.type == "EVENT_CURTAINS_DIY_DONE") {
            mBinding.ivEdit.isEnabled = false
            mBinding.ivDelete.isEnabled = false
            selectCnt = 0
            mAdapter.data.clear()
            loadData()
        }
    }


}
