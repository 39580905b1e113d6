package com.th.curtains.api

import com.hjq.http.config.IRequestApi

class GalleryPageApi : IRequestApi {
    override fun getApi(): String {
        // Relative endpoint path for the one page of a gallery class.
        return "model/multi/app/getGalleryPage"
    }
}
