/*
 * Builds a tabbed pager with one CurtainsModeFragment per GalleryClass. initView connects a
 * CommonNavigator over tabList to the ViewPager and first shows the classes cached in the
 * database. When the table is empty, it seeds the table from a bundled JSON asset. It then
 * requests the current classes from CurtainRepository. A non-null result rebuilds the tabs with
 * showLocal false and replaces the cached rows. commonNavigator must exist before initTab runs,
 * because initTab calls notifyDataSetChanged on it.
 */
package com.th.curtains.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.th.common.JoyApp
import com.th.common.adapter.MagicIndicatorAdapter
import com.th.common.base.BaseBindingActivity
import com.th.common.db.DBManager
import com.th.common.db.GalleryClass
import com.th.common.ext.initFragment
import com.th.common.ext.isHasContent
import com.th.common.interfaces.RequestCallback
import com.th.common.utils.MagicBindVpUtils
import com.th.common.utils.StringUtils
import com.th.curtains.R
import com.th.curtains.databinding.ActivityCurtainsModeBinding
import com.th.curtains.fragment.CurtainsModeFragment
import com.th.curtains.request.CurtainRepository
import com.xiaojinzi.component.anno.RouterAnno
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import java.util.ArrayList

@RouterAnno(hostAndPath = "curtains/curtains_mode")
class CurtainsModeActivity :
    BaseBindingActivity<ActivityCurtainsModeBinding>() {

    /**
     * The same list instance is handed to MagicIndicatorAdapter, so initTab refills it in place
     * and only has to notify the navigator.
     */
    private val tabList: MutableList<String> = ArrayList()
    private lateinit var commonNavigator: CommonNavigator
    var fragmentList: MutableList<Fragment> = ArrayList()

    private fun initLoadLocal() {
        val list = DBManager.get().daoSession.galleryClassDao.loadAll()
        // With no cached rows, the asset list is parsed, added to the loaded list and inserted in
        // one transaction. Later reads then find it in the database.
        if (list == null || list.isEmpty()) {
            val json = StringUtils.readAssetFile(JoyApp.getApp(), "curtains_gallery_class.json")
            if (json.isHasContent()) {
                val type = object : TypeToken<List<GalleryClass>>() {}.type
                val localList: List<GalleryClass>? = Gson().fromJson(json, type)
                list.addAll(localList!!)
                DBManager.get().daoSession.galleryClassDao.insertInTx(list)
            }
        }
        if (!list!!.isEmpty()) {
            initTab(list, true)
        }
    }

    private fun initTab(data: List<GalleryClass>, showLocal: Boolean) {
        // Saves the current page before rebuilding. For example, if page 2 is open when the remote
        // list replaces the local one, the pager returns to page 2.
        val index = mBinding.vpMode.currentItem
        tabList.clear()
        fragmentList.clear()
        for (gc in data) {
            tabList.add(gc.galleryClassName)
            // Passes showLocal through to each page: true for the cached tabs and false for the
            // repository result.
            fragmentList.add(CurtainsModeFragment.newInstance(gc, showLocal))
        }
        mBinding.vpMode.initFragment(
            supportFragmentManager,
            fragmentList,
            tabList,
        )
        commonNavigator.notifyDataSetChanged()
        mBinding.vpMode.currentItem = index
    }

    private fun initView() {
        commonNavigator = CommonNavigator(this).apply {
            // Tapping tab number it switches the pager to that same index.
            adapter = MagicIndicatorAdapter(tabList) {
                mBinding.vpMode.currentItem = it
            }
            isAdjustMode = false
        }

        mBinding.magicIndicator.navigator = commonNavigator
        mBinding.vpMode.setScanScroll(false)
        MagicBindVpUtils.bindForViewPager(mBinding.vpMode, mBinding.magicIndicator)
        //展示本地缓存
        initLoadLocal()

        // Runs after the local tabs are shown. deleteAll precedes insertInTx, so the table then
        // holds only the classes just received.
        CurtainRepository.getInstance().getGalleryClasses(this, object : RequestCallback<List<GalleryClass>>{
            override fun result(data: List<GalleryClass>?) {
                data?.let {
                    initTab(data, false)
                    DBManager.get().daoSession.galleryClassDao.deleteAll()
                    DBManager.get().daoSession.galleryClassDao.insertInTx(data)
                }
            }

        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initListener()
    }

    private fun initListener() {

    }

    override fun initViewBinding(): ActivityCurtainsModeBinding {
        return ActivityCurtainsModeBinding.inflate(layoutInflater)
    }

    override fun titleResId(): Int {
        return R.string.curtain_mode
    }
}
