/*
 * Holds one shared CacheDataBean that initData fills by parsing the JSON in CacheData.data off the
 * main thread. The three convert methods then read that same object and build display beans for a
 * given pid. Each keeps only entries whose mold contains the pid and picks each name from a
 * lowercase language code. The converters only see what has been copied into the cache when they
 * run, so they should be called after initData's coroutine has finished. Until then, they read
 * whatever the fields held before.
 */
package com.th.common.cache

import com.google.gson.Gson
import com.th.common.bean.NewClassicBean
import com.th.common.db.DeviceListBean
import com.th.common.db.ModelItem
import com.th.common.db.PhoneListBean
import com.th.common.utils.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HCCache private constructor() {
    companion object {
        /**
         * Lazy with SYNCHRONIZED mode builds exactly one HCCache even when several threads touch
         * instance at the same time, and the private constructor blocks any other way to create
         * one.
         */
        val instance: HCCache by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            HCCache()
        }
        /**
         * The property instance already compiles to a Java getter named getInstance(), so this
         * function needs a different JVM name to avoid a signature clash; Java callers use
         * instanceOf().
         */
        @JvmName("instanceOf") fun getInstance() = instance
    }

    /**
     * The single store shared by every method here: initData writes into it and the converters
     * read from it, so callers holding getCacheData() see later updates.
     */
    private val mCacheData = CacheDataBean()

    fun getCacheData() = mCacheData

    /**
     * 将缓存中的经典灯光进行数据转换
     */
    fun convertClassicData(pid: String): List<NewClassicBean> {
        val datas = mutableListOf<NewClassicBean>()
        // The classic list takes its language from the HTTP API parameter, while the device and
        // phone converters use the system language. For example, "ZH" lowercases to "zh" and
        // selects the Chinese titles, while an unmatched code such as "pt" falls to English.
        val lang = AppUtils.getHttpApiLanguageParam().lowercase()
        // A null modelClassicsInit is treated as empty, so the result is an empty list rather than
        // an error.
        for (china in mCacheData.modelClassicsInit.orEmpty()) {
            val models = china.modelTitleMold
            // Entries whose mold does not contain pid are skipped, so a pid matching nothing
            // returns an empty list.
            if (models.contains(pid)) {
                val bean = NewClassicBean().apply {
                    modelTitleId = china.modelTitleId
                    // The cached value is only a file name, and this prefix resolves it inside the
                    // app's bundled assets under cache/imgs.
                    modelTitleIcon= "file:///android_asset/cache/imgs/${china.modelTitleIcon}"
                    modelTitleName = when(lang){
                        "zh" -> china.modelTitleZh
                        "fr" -> china.modelTitleFr
                        "de" -> china.modelTitleDe
                        "it" -> china.modelTitleIt
                        "es" -> china.modelTitleEs
                        "ja" -> china.modelTitleJa
                        else -> china.modelTitleEn
                    }
                    val modelItemList = mutableListOf<ModelItem>()
                    // Every model in the group is copied with its name localized in the same way
                    // as the title, keeping the source order.
                    for (modelItem in china.modelList) {
                        val model = ModelItem().apply {
                            modelFireworks = modelItem.modelFireworks
                            modelGif = modelItem.modelGif
                            modelIcon = modelItem.modelIcon
                            modelId = modelItem.modelId
                            modelName = when(lang){
                                "zh" -> modelItem.modelNameZh
                                "fr" -> modelItem.modelNameFr
                                "de" -> modelItem.modelNameDe
                                "it" -> modelItem.modelNameIt
                                "es" -> modelItem.modelNameEs
                                "ja" -> modelItem.modelNameJa
                                else -> modelItem.modelNameEn
                            }
                            modelOrder = modelItem.modelOrder
                            modelSpeed = modelItem.modelSpeed
                            soundEffectsFlag = modelItem.soundEffectsFlag
                            modelCollect = modelItem.modelCollect
                        }
                        modelItemList.add(model)
                    }
                    modelClassicsAppQoList = modelItemList
                }
                datas.add(bean)
            }
        }
        return datas
    }

    /**
     * 将缓存中的设备列表灯光进行数据转换
     */
    fun convertDeviceData(pid: String): List<DeviceListBean> {
        val deviceList = mutableListOf<DeviceListBean>()
        // The language code is lowercased before matching, so "FR" and "fr" both select the French
        // name.
        val lang = AppUtils.getSystemLanguage().lowercase()
        // The safe calls return an empty list when rhythmInit or its deviceList is null.
        instance.getCacheData().rhythmInit?.deviceList?.forEach { data->
            if(data.rhythmDeviceMold.contains(pid)){
                val deviceBean = DeviceListBean()
                deviceBean.rhythmName = when(lang){
                    "zh" -> data.rhythmNameZh
                    "fr" -> data.rhythmNameFr
                    "de" -> data.rhythmNameDe
                    "it" -> data.rhythmNameIt
                    "es" -> data.rhythmNameEs
                    "ja" -> data.rhythmNameJa
                    else -> data.rhythmNameEn
                }
                deviceBean.rhythmId = data.rhythmId
                deviceBean.rhythmOrder = data.rhythmOrder
                deviceBean.rhythmType = data.rhythmType
                val rhythmModel = data.rhythmModel
                // When the source has no rhythmModel entries, rhythmModelDirection is not assigned
                // and keeps whatever DeviceListBean initializes it to.
                if(!rhythmModel.isNullOrEmpty()){
                    val modelList = mutableListOf<DeviceListBean.RhythmModelDirectionBean>()
                    rhythmModel.forEach {
                        val model = DeviceListBean.RhythmModelDirectionBean().apply {
                            rhythmId = it.rhythmId
                            rhythmOrder = it.rhythmOrder
                            rhythmType = it.rhythmType
                            rhythmName = when(lang){
                                "zh" -> it.rhythmNameZh
                                "fr" -> it.rhythmNameFr
                                "de" -> it.rhythmNameDe
                                "it" -> it.rhythmNameIt
                                "es" -> it.rhythmNameEs
                                "ja" -> it.rhythmNameJa
                                else -> it.rhythmNameEn
                            }
                        }
                        modelList.add(model)
                    }
                    deviceBean.rhythmModelDirection = modelList
                }
                deviceList.add(deviceBean)
            }
        }
        return deviceList
    }

    /**
     * 将缓存中的手机律动进行数据转换
     */
    fun convertPhoneData(pid: String): List<PhoneListBean> {
        val phoneList = mutableListOf<PhoneListBean>()
        val lang = AppUtils.getSystemLanguage().lowercase()
        // Mirrors convertDeviceData but reads phoneList and builds PhoneListBean objects, using
        // the same pid filter and language rules.
        instance.getCacheData().rhythmInit?.phoneList?.forEach { data->
            if(data.rhythmDeviceMold.contains(pid)){
                val phoneBean = PhoneListBean()
                phoneBean.rhythmName = when(lang){
                    "zh" -> data.rhythmNameZh
                    "fr" -> data.rhythmNameFr
                    "de" -> data.rhythmNameDe
                    "it" -> data.rhythmNameIt
                    "es" -> data.rhythmNameEs
                    "ja" -> data.rhythmNameJa
                    else -> data.rhythmNameEn
                }
                phoneBean.rhythmId = data.rhythmId
                phoneBean.rhythmOrder = data.rhythmOrder
                phoneBean.rhythmType = data.rhythmType
                val rhythmModel = data.rhythmModel
                // As with devices, an empty or null rhythmModel leaves rhythmModelDirection
                // unassigned.
                if(!rhythmModel.isNullOrEmpty()){
                    val modelList = mutableListOf<PhoneListBean.RhythmModelDirectionBean>()
                    rhythmModel.forEach {
                        val model = PhoneListBean.RhythmModelDirectionBean().apply {
                            rhythmId = it.rhythmId
                            rhythmOrder = it.rhythmOrder
                            rhythmType = it.rhythmType
                            rhythmName = when(lang){
                                "zh" -> it.rhythmNameZh
                                "fr" -> it.rhythmNameFr
                                "de" -> it.rhythmNameDe
                                "it" -> it.rhythmNameIt
                                "es" -> it.rhythmNameEs
                                "ja" -> it.rhythmNameJa
                                else -> it.rhythmNameEn
                            }
                        }
                        modelList.add(model)
                    }
                    phoneBean.rhythmModelDirection = modelList
                }
                phoneList.add(phoneBean)
            }
        }
        return phoneList
    }


    fun initData() {
        // The coroutine starts on Main so that the field assignments below run on the main thread,
        // while the parsing is moved to IO.
        GlobalScope.launch(Dispatchers.Main) {
            val data = withContext(Dispatchers.IO) {
                //放在子线程进行解析
                try {
                    // Parsing the whole bundled JSON can be slow, which is why it runs inside
                    // withContext(Dispatchers.IO).
                    return@withContext Gson().fromJson(CacheData.data, CacheDataBean::class.java)
                }catch (e:Exception){
                    // Any parse failure yields a fresh CacheDataBean, whose default values then
                    // overwrite the six cached fields below.
                    return@withContext CacheDataBean()
                }
            }
            // Fields are copied into the existing mCacheData instead of replacing the object, so
            // references already taken through getCacheData stay valid and see the new data.
            mCacheData.diyInit = data.diyInit
            mCacheData.galleryInit = data.galleryInit
            mCacheData.modelInit = data.modelInit
            mCacheData.rhythmInit = data.rhythmInit
            mCacheData.modelClassicsInit = data.modelClassicsInit
            mCacheData.rhythmCurtainInit = data.rhythmCurtainInit
        }
    }
}
