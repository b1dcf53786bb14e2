/*
 * Sets up the process-wide libraries when the app starts: it stores the instance and initializes
 * LitePal and OkGo. It also swaps Glide's loader for GlideUrl to InputStream for one that passes
 * each image URL through HttpConfig.resolve before the stock HTTP loader fetches it. getProxy
 * creates one HttpProxyCacheServer per application on first use and reuses it afterwards.
 */
package com.core

import android.app.Application
import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader
import com.danikula.videocache.HttpProxyCacheServer
import com.gushenge.core.constants.http.HttpConfig
import com.lzy.okgo.OkGo
import org.litepal.LitePal
import java.io.InputStream

class MyApplication : Application() {

    /**
     * Null until getProxy is first called; from then on the same server is returned.
     */
    private var proxy: HttpProxyCacheServer? = null

    override fun onCreate() {
        super.onCreate()
        // instance is lateinit, so reading it before this line runs throws
        // UninitializedPropertyAccessException.
        instance = this
        LitePal.initialize(this)
        OkGo.getInstance().init(this)
        // images load from the backend's hosts too
        Glide.get(this).registry.replace(GlideUrl::class.java, InputStream::class.java, ResolvingUrlLoader.Factory())
    }

    /**
     * Delegation forwards every ModelLoader member to http; only buildLoadData is replaced, so
     * handles() still comes from the stock loader.
     */
    private class ResolvingUrlLoader(private val http: ModelLoader<GlideUrl, InputStream>) : ModelLoader<GlideUrl, InputStream> by http {
        /**
         * The model's URL text goes through resolve, and a new GlideUrl is built from the result
         * before the stock loader fetches it.
         */
        override fun buildLoadData(model: GlideUrl, width: Int, height: Int, options: Options) =
            http.buildLoadData(GlideUrl(HttpConfig.resolve(model.toStringUrl())), width, height, options)

        class Factory : ModelLoaderFactory<GlideUrl, InputStream> {
            // Each build wraps a new HttpGlideUrlLoader; teardown has nothing to release.
            override fun build(multiFactory: MultiModelLoaderFactory) = ResolvingUrlLoader(HttpGlideUrlLoader())
            override fun teardown() {}
        }
    }

    companion object {
        lateinit var instance: MyApplication
            private set

        /** The video cache that plays each video from its cached copy once it has one. */
        @JvmStatic
        fun getProxy(context: Context): HttpProxyCacheServer? {
            // The cast throws ClassCastException if the context's application is not a
            // MyApplication.
            val app = context.applicationContext as MyApplication
            // The elvis operator returns the stored server, or else creates one, stores it in
            // proxy and returns it.
            return app.proxy ?: HttpProxyCacheServer(app).also { app.proxy = it }
        }
    }
}
