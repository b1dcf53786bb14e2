package com.tellerel.core.activities

import com.gushenge.core.data.UserManager

/** Plays the H5 game of the "gid" extra as the logged-in user. */
class H5Activity : BrowserActivity() {

    override fun pageTitle() = "开始游戏"

    override fun pageUrl() =
        "https://www.apphost.example/api/app/v3/?ct=app&ac=h5game&gid=" + intent.getStringExtra("gid") + "&token=" + UserManager.getToken()
}
