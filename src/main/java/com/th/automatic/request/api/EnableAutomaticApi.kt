/*
 * Gives the HTTP library the path of the scene enable endpoint under the list path, with a JSON
 * request body.
 */
package com.th.automatic.request.api

import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestType
import com.hjq.http.model.BodyType

class EnableAutomaticApi : IRequestApi, IRequestType {
    override fun getApi(): String = "smart/scenes/app/list/enable"

    override fun getBodyType(): BodyType = BodyType.JSON
}
