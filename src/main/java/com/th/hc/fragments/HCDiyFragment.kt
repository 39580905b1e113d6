/*
 * Shows the user's custom (DIY) modes in a vertical list read from diyAddModeDataDao, and lets the
 * user add, edit or select one. The list is filled when the view is created and refilled from the
 * database on every later visibility callback. The first visibility callback instead asks
 * RhythmRepository for DIY types for the stored equipment type. Tapping an item's type label opens
 * the "hc/diy" route with that item for editing. Tapping its equipment area marks the item
 * selected and hands it to sendDiyData.
 */
package com.th.hc.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.th.common.base.BaseBindingLifeFragment
import com.th.common.db.DBManager
import com.th.common.ext.clickNoRepeat
import com.th.common.utils.AppPrefs
import com.th.common.utils.RouterUtil
import com.th.hc.R
import com.th.hc.adapters.DiyListAdapter
import com.th.hc.databinding.FragmentHcDiyBinding
import app.repository.RhythmRepository
import java.io.Serializable

/**
 * 自编（自定义模式）
 */
class HCDiyFragment : BaseBindingLifeFragment<FragmentHcDiyBinding>() {
    /**
     * One adapter instance serves the fragment's whole life; its data list is cleared and refilled
     * in place rather than replaced.
     */
    private val mAdapter = DiyListAdapter()

    override fun initViewBinding(inflater: LayoutInflater): FragmentHcDiyBinding {
        return FragmentHcDiyBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        addListener()
    }

    private fun initView() {
        mBinding.recycleDiy.let { rv ->
            rv.adapter = mAdapter
            rv.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
            val list = DBManager.get().diyAddModeDataDao.loadAll()
            mAdapter.data.clear()
            mAdapter.data.addAll(list)
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun onVisibleFirst() {
        super.onVisibleFirst()
        RhythmRepository.getInstance().requestDiyTypes(this, AppPrefs.getEquiptype().toInt())
    }

    override fun onVisibleExceptFirst() {
        super.onVisibleExceptFirst()
        // Reloading here lets entries added or edited on the "hc/diy" screen show up when the user
        // comes back, and any earlier selection is dropped.
        val list = DBManager.get().diyAddModeDataDao.loadAll()
        mAdapter.data.clear()
        mAdapter.data.addAll(list)
        mAdapter.clearSelect()
    }

    /**
     * 在切换Fragment的时候，清除选中数据
     */
    override fun onInvisible() {
        super.onInvisible()
        // clearSelect is called only when the adapter reports a non-negative selection position
        // and the fragment is no longer visible to the user.
        if (!isVisibleToUser && mAdapter.getSelectPos() >= 0) {
            mAdapter.clearSelect()
        }
    }

    private fun addListener() {
        mBinding.tvAddDiy.clickNoRepeat {
            //点击添加
            RouterUtil.getInstance().routerActivity(this, "hc/diy")
        }

        mAdapter.addChildClickViewIds(R.id.tv_type, R.id.ll_equip)
        mAdapter.setOnItemChildClickListener { _, view, i ->
            if (view.id == R.id.tv_type) {
                RouterUtil.getInstance()
                    .routerActivity(
                        "hc/diy",
                        Bundle().apply {
                            // The item is cast to Serializable so it can travel in the Bundle; an
                            // item type that does not implement Serializable makes this cast
                            // throw.
                            putSerializable("editdiy", mAdapter.data[i] as Serializable)
                        }
                    )
            } else if (view.id == R.id.ll_equip) {
                //选中当前项
                mAdapter.selectItem(i)
                mAdapter.sendDiyData(mAdapter.getItem(i))
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = HCDiyFragment()
    }
}
