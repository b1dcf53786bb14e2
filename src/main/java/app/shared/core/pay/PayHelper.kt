package app.shared.core.pay

import android.app.Activity
import android.content.Context
import app.shared.core.http.request.ActionDispatcher
import com.gushenge.core.data.UserManager
import com.tellerel.core.utils.GameRouter

/** Buys a package (money, type): the backend makes the order, the payment service takes it, the user hears how it went. */
object PayHelper {

    fun pay(context: Context, activity: Activity, money: String, type: String) = with(ActionDispatcher) {
        service.order(money, type, UserManager.getToken()).then({ order ->
            PaymentStandIn.pay(activity, order) { paid -> GameRouter.showToast(if (paid) "支付成功" else "支付未完成，订单$order 未付款") }
        })
    }
}
