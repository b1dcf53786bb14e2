// Stand-in for AndroidVideoCache (com.danikula.videocache), which no registry serves. No local
// proxy runs here (no video plays under Robolectric): getProxyUrl hands back the cached copy of a
// video when the cache folder holds one, and the address itself otherwise, as the library does when
// its proxy is not reachable.
package com.danikula.videocache

import android.content.Context
import android.net.Uri
import java.io.File
import java.security.MessageDigest

class HttpProxyCacheServer(context: Context) {

    private val cacheRoot = File(context.cacheDir, "video-cache")

    fun getProxyUrl(url: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(url.toByteArray())
        val cached = File(cacheRoot, digest.joinToString("") { "%02x".format(it) })
        return if (cached.isFile) Uri.fromFile(cached).toString() else url
    }
}
