/*
 * Adds and removes favourites at the backend with the saved login token; each call tells the
 * RequestCallback only success(), without the response, or error with its text.
 */
package com.gushenge.core.requests

import app.shared.core.http.request.ActionDispatcher
import com.gushenge.core.data.UserManager
import com.gushenge.core.listeners.RequestCallback

/** The user's favourites (type 0: games). */
object ApiManager {

    fun addCollect(gid: String, type: Int, cb: RequestCallback) = with(ActionDispatcher) {
        service.addCollect(gid, type, UserManager.getToken()).then({ cb.success() }, cb::error)
    }

    fun cancelCollect(id: String, type: Int, cb: RequestCallback) = with(ActionDispatcher) {
        service.cancelCollect(id, type, UserManager.getToken()).then({ cb.success() }, cb::error)
    }
}
