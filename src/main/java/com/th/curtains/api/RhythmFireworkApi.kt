package com.th.curtains.api

import com.hjq.http.config.IRequestApi

class RhythmFireworkApi : IRequestApi {
    override fun getApi(): String {
        // Relative endpoint path for the rhythm curtain effects of the classic rhythm screen.
        return "model/multi/app/getRhythmCurtainFireworkList"
    }
}
