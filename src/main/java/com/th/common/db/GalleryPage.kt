package com.th.common.db

/**
 * One page of the cloud gallery list for a gallery class.
 */
class GalleryPage(
    var currPage: Int = 0,
    var totalPage: Int = 0,
    var list: MutableList<GalleryInfo> = mutableListOf()
)
