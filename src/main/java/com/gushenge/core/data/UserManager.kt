package com.gushenge.core.data

import android.content.Context
import com.core.MyApplication

/**
 * The logged-in user (kept across starts) and the game being looked at.
 */
object UserManager {

    val instance get() = this

    private var gid = ""

    private val prefs get() = MyApplication.instance.getSharedPreferences("user", Context.MODE_PRIVATE)

    fun getGid() = gid

    fun setGid(gid: String) {
        this.gid = gid
    }

    fun getToken(): String = prefs.getString("token", "")!!

    /** The account name is the user's id at the backend. */
    fun getUid(): String = prefs.getString("uid", "")!!

    fun login(token: String, uid: String) {
        prefs.edit().putString("token", token).putString("uid", uid).apply()
    }
}
