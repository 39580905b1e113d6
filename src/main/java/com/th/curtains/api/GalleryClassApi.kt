package com.th.curtains.api

import com.hjq.http.config.IRequestApi

class GalleryClassApi : IRequestApi {
    override fun getApi(): String {
        // Relative endpoint path for the gallery class list.
        return "model/multi/app/getGalleryClassList"
    }
}
