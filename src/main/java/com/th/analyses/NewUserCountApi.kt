/*
 * Describes the request for the "userStatistics/app/submit" endpoint, which declares a form body
 * type.
 */
package com.th.analyses

import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestType
import com.hjq.http.model.BodyType

class NewUserCountApi : IRequestApi, IRequestType {
    override fun getApi(): String {
        return "userStatistics/app/submit"
    }

    override fun getBodyType(): BodyType {
        return BodyType.FORM
    }
}
