/*
 * Shows the saved curtain DIY animations from the database in a three-column grid and lets the
 * user toggle items, then delete the selected ones or open a single one for editing. loadData
 * reads the database off the main thread and refills the adapter. Each item tap flips that bean's
 * select flag and keeps selectCnt in step, and updateRightBtnState enables the buttons from that
 * count. Deleting removes rows from both the database and the adapter list, then posts
 * EVENT_CURTAINS_DIY_DONE, the same type onEvent answers by resetting the count and reloading.
 */
package com.th.curtains.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.th.common.base.BaseBindingActivity
import com.th.common.bean.BlueMessage
import com.th.common.db.DBManager
import com.th.common.ext.clickNoRepeat
import com.th.common.utils.RouterUtil
import com.th.common.utils.ScreenUtils2
import com.th.curtains.R
import com.th.curtains.adapter.CurtainsDiyAnimListEditAdapter
import com.th.curtains.databinding.ActivityCurtainsDiyAnimListEditBinding
import com.xiaojinzi.component.anno.RouterAnno
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

@RouterAnno(hostAndPath = "curtains/curtainsDiyAnimListEdit")
class CurtainsDiyAnimListEditActivity :
    BaseBindingActivity<ActivityCurtainsDiyAnimListEditBinding>() {

    private lateinit var mAdapter: CurtainsDiyAnimListEditAdapter
    /**
     * Count of beans whose select flag is true; it must change with every flip of that flag, since
     * the buttons are enabled from this count alone, not from the list.
     */
    private var selectCnt = 0

    private fun initView() {
        // Both buttons start disabled because nothing is selected yet; updateRightBtnState takes
        // over once items are tapped.
        mBinding.ivEdit.isEnabled = false
        mBinding.ivDelete.isEnabled = false
        mAdapter = CurtainsDiyAnimListEditAdapter()
        mBinding.rvDiy.layoutManager = GridLayoutManager(this, 3)
        mBinding.rvDiy.adapter = mAdapter
        // With no item animator, the notifyItemChanged issued on each tap redraws the cell at
        // once, without the default change animation.
        mBinding.rvDiy.itemAnimator = null
        val divider = dividerBuilder()
            .size(ScreenUtils2.dpToPx(10f))
            .color(Color.TRANSPARENT).build()
        divider.addTo(mBinding.rvDiy)
        loadData()
    }

    private fun loadData() {
        lifecycleScope.launch {
            val list = withContext(Dispatchers.IO) {
                return@withContext DBManager.get().loadAllCurtainsDiyAnimBean()
            }
            // Clearing before adding makes a reload replace the list rather than append to it;
            // selectCnt is not touched here, so callers such as onEvent reset it.
            mAdapter.data.clear()
            mAdapter.addData(list)
            mAdapter.notifyDataSetChanged()
        }
    }

    private fun addListener() {
        mAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                var bean = mAdapter.data[position]
                // Example: with selectCnt at 1, tapping an unselected bean raises it to 2, so edit
                // becomes disabled while delete stays enabled.
                bean.select = !bean.select
                if (bean.select) {
                    selectCnt++
                } else {
                    selectCnt--
                }
                mAdapter.notifyItemChanged(position)
                updateRightBtnState()
            }

        })
        mBinding.ivDelete.clickNoRepeat {
            // An explicit iterator lets selected beans be removed from the adapter list during the
            // walk without a concurrent-modification error; each one is deleted through the DAO on
            // the calling thread before it leaves the list.
            var it = mAdapter.data.iterator()
            while (it.hasNext()) {
                var bean = it.next()
                if (bean.select) {
                    DBManager.get().getCurtainsDiyAnimBeanDao().delete(bean)
                    it.remove()
                }
            }
            mAdapter.notifyDataSetChanged()
            // The posted type is the one onEvent handles, which resets selectCnt and reloads the
            // list from the database.
            EventBus.getDefault().post(BlueMessage("EVENT_CURTAINS_DIY_DONE"))
            updateRightBtnState()
        }

        mBinding.ivEdit.clickNoRepeat {
            // Walks the whole list and routes once for each selected bean, passing its id as a
            // Long under editdiy; the button is enabled only when selectCnt is 1, so a single
            // screen opens.
            mAdapter.data.forEach {
                if (it.select) {
                    RouterUtil.getInstance().routerActivity("curtains/curtainsDiyAnim", Bundle().apply {
                        this.putLong("editdiy",it.id.toLong())
                    })
                }
            }
        }
    }

    private fun updateRightBtnState() {
        // Delete accepts any non-empty selection, edit exactly one: with 2 selected, delete is
        // enabled and edit is not.
        mBinding.ivDelete.isEnabled = selectCnt >= 1
        mBinding.ivEdit.isEnabled = selectCnt == 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView();
        addListener()
    }

    override fun titleResId(): Int {
        return R.string.curtain_diy
    }

    override fun initViewBinding(): ActivityCurtainsDiyAnimListEditBinding {
        return ActivityCurtainsDiyAnimListEditBinding.inflate(layoutInflater)
    }

    override fun onEvent(blueMessage: BlueMessage) {
        super.onEvent(blueMessage)
        if(blueMessage.type == "EVENT_CURTAINS_DIY_DONE"){
            // The buttons and the count are reset before the reload, so counting starts again from
            // zero for the freshly loaded list.
            mBinding.ivEdit.isEnabled = false
            mBinding.ivDelete.isEnabled = false
            selectCnt = 0
            mAdapter.data.clear()
            loadData()
        }

    }
}
