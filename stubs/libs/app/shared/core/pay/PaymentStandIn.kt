// Stand-in for the payment service that takes the app's orders (a billing service is not rebuilt
// here): it answers every order as unpaid. Only test code may make it answer paid.
package app.shared.core.pay

import android.app.Activity

object PaymentStandIn {

    /** Whether orders count as paid; false unless a test sets it. */
    @JvmStatic
    var paid = false

    fun pay(activity: Activity, order: String, answer: (Boolean) -> Unit) = activity.runOnUiThread { answer(paid) }
}
