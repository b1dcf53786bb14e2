package com.gushenge.core.repository

import app.shared.core.http.request.ActionDispatcher
import com.gushenge.core.beans.SignV3
import com.gushenge.core.data.UserManager

/** Records the backend keeps for the user: the sign-in calendar. */
object DealRepository {

    val instance get() = this

    fun getSignInfo(cb: SignV3.() -> Unit) = with(ActionDispatcher) {
        service.signInfo(UserManager.getToken()).then({ it.cb() })
    }
}
