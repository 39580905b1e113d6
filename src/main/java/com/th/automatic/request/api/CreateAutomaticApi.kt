/*
 * Gives the HTTP library the path of the create-scene endpoint and asks for a JSON request body.
 */
package com.th.automatic.request.api

import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestType
import com.hjq.http.model.BodyType

class CreateAutomaticApi : IRequestApi, IRequestType {
    override fun getApi(): String = "smart/scenes/app/create"

    override fun getBodyType(): BodyType = BodyType.JSON
}
