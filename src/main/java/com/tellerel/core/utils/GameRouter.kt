package com.tellerel.core.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.core.MyApplication
import com.gushenge.core.data.UserManager
import com.tellerel.core.activities.GameDetailNewActivity
import com.tellerel.core.activities.LoginActivity
import java.security.MessageDigest

object GameRouter {

    fun showToast(msg: String) {
        Toast.makeText(MyApplication.instance, msg, Toast.LENGTH_SHORT).show()
    }

    /** images holds URL strings or Uris; the one at position opens in the device's image viewer. */
    fun previewImages(context: Context, images: List<*>, position: Int) {
        context.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(images[position].toString()), "image/*"))
    }

    fun toast(msg: String) = showToast(msg)

    fun showMessage(msg: String) = showToast(msg)

    /** Opens the detail page of game gid, which is the game being looked at from then on. */
    fun openGameDetail(context: Context?, gid: String) {
        context ?: return
        UserManager.setGid(gid)
        context.startActivity(Intent(context, GameDetailNewActivity::class.java).putExtra("gid", gid))
    }

    fun startGameDetail(context: Context?, gid: String) = openGameDetail(context, gid)

    fun startGameDetail(fragment: Fragment, gid: String) = openGameDetail(fragment.context, gid)

    fun startGameDetailFromFragment(fragment: Fragment, gid: String) = openGameDetail(fragment.context, gid)

    fun isLogin() = UserManager.getToken().isNotEmpty()

    /** True when a user is logged in; else opens the login page. */
    fun checkLogin(context: Context): Boolean {
        if (!isLogin()) context.startActivity(Intent(context, LoginActivity::class.java))
        return isLogin()
    }

    fun md5(text: String) = MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    fun getDrawableUri(context: Context, resId: Int): Uri {
        return Uri.parse("android.resource://" + context.packageName + "/" + resId)
    }
}

fun String.showToast() = GameRouter.showToast(this)
