package com.tellerel.core.activities

import com.gushenge.core.data.UserManager

/** The points mall, where the user spends the points of tasks and sign-ins. */
class PointsMallActivity : BrowserActivity() {

    override fun pageTitle() = "积分商城"

    override fun pageUrl() = "https://www.apphost.example/api/app/v3/?ct=app&ac=jifen&app=1&token=" + UserManager.getToken()
}
