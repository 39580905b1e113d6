/*
 * Describes the request for the "alexa/app/voiceBingStatus" endpoint, which sends its body as
 * JSON.
 */
package com.project.huancaiapp.https.alexa

import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestType
import com.hjq.http.model.BodyType

class ThirdPartyBindStateApi : IRequestApi, IRequestType {
    override fun getApi(): String {
        return "alexa/app/voiceBingStatus"
    }

    override fun getBodyType(): BodyType {
        return BodyType.JSON
    }
}
