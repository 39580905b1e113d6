/*
 * Describes the form-encoded request for the rhythm curtain list, giving the HTTP library its
 * endpoint path and body type.
 */
package com.th.curtains.api

import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestType
import com.hjq.http.model.BodyType

class RhythmListApi :IRequestApi,IRequestType{
    override fun getApi(): String {
        return "model/multi/app/getRhythmCurtainList"
    }

    override fun getBodyType(): BodyType {
        return BodyType.FORM
    }
}
