package com.gushenge.core.repository

import app.shared.core.http.request.ActionDispatcher.service
import app.shared.core.http.request.ActionDispatcher.then
import com.gushenge.core.beans.Deal
import com.gushenge.core.beans.DealList
import com.gushenge.core.beans.SignV3
import com.gushenge.core.data.UserManager

/** The account market: offers, a user's own offers, and selling a small account; and the user's sign-in calendar. */
object DealRepository {

    val instance get() = this

    /** sortType: 0 latest, 1 price rising, 2 price falling; pageStart is the number of the first page. */
    fun getDealList(sortType: Int, pageStart: Int, page: Int, keyword: String, cb: (DealList) -> Unit) =
        service.dealList(sortType, pageStart, page, keyword).then(cb)

    fun getDealDetail(id: String, cb: (Deal) -> Unit) = service.dealDetail(id).then(cb)

    fun getMyDeals(cb: (ArrayList<Deal>) -> Unit) = service.myDeals(UserManager.getToken()).then(cb)

    fun sellSmall(id: String, name: String, money: String, cb: () -> Unit) =
        service.sellSmall(id, name, money, UserManager.getToken()).then({ cb() })

    fun getSignInfo(cb: SignV3.() -> Unit) = service.signInfo(UserManager.getToken()).then({ it.cb() })
}
