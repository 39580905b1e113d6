/*
 * Gives the HTTP library the path of the scene removal endpoint and asks for a JSON request body.
 */
package com.th.automatic.request.api

import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestType
import com.hjq.http.model.BodyType

class DeleteAutomaticApi : IRequestApi, IRequestType {
    override fun getApi(): String = "smart/scenes/app/remove"

    override fun getBodyType(): BodyType = BodyType.JSON
}
