package com.gushenge.core.service

import app.shared.core.http.request.ActionDispatcher
import com.gushenge.core.data.UserManager
import com.gushenge.core.listeners.RequestCallback

/** The daily sign-in, once a day: the backend's message, or why it refused, goes to the callback. */
object SignService {

    fun sign(cb: RequestCallback) = with(ActionDispatcher) {
        service.sign(UserManager.getToken()).then({ cb.onSuccess(it) }, cb::onError)
    }
}
