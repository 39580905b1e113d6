package com.th.common.cache

/**
 * Seed JSON parsed into CacheDataBean by HCCache.initData: every list present and empty.
 */
object CacheData {
    const val data =
        """{"diyInit":[],"galleryInit":[],"modelClassicsInit":[],"modelInit":[],"rhythmCurtainInit":[],"rhythmInit":{"deviceList":[],"phoneList":[]}}"""
}
