package com.tellerel.core.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.core.MyApplication

object GameRouter {

    fun showToast(msg: String) {
        Toast.makeText(MyApplication.instance, msg, Toast.LENGTH_SHORT).show()
    }

    /** images holds URL strings or Uris; the one at position opens in the device's image viewer. */
    fun previewImages(context: Context, images: List<*>, position: Int) {
        context.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(images[position].toString()), "image/*"))
    }

    fun getDrawableUri(context: Context, resId: Int): Uri {
        return Uri.parse("android.resource://" + context.packageName + "/" + resId)
    }
}

fun String.showToast() = GameRouter.showToast(this)
