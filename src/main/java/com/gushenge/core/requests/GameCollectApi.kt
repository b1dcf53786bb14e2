package com.gushenge.core.requests

import app.shared.core.http.request.ActionDispatcher
import com.gushenge.core.data.UserManager
import com.gushenge.core.listeners.RequestCallback

object GameCollectApi {

    /** The favourite state of the game being looked at, as a Game. */
    fun getCollectInfo(cb: RequestCallback) = with(ActionDispatcher) {
        service.collectInfo(UserManager.getGid(), UserManager.getToken()).then({ cb.success(it) }, cb::error)
    }
}
