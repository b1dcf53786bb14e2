package com.gushenge.core.constants.http

object HttpConfig {

    /**
     * Every backend URL passes through here. With the system property app.server set (for example
     * http://127.0.0.1:8080), https://host/path becomes http://127.0.0.1:8080/host/path; unset,
     * the URL is returned as it is.
     */
    @JvmStatic
    fun resolve(url: String): String {
        val server = System.getProperty("app.server")
        if (server.isNullOrEmpty()) return url
        return server.trimEnd('/') + "/" + url.substringAfter("://")
    }

    /** The Referer the H5 checkout's pages are loaded with: the shop's own site. */
    @JvmStatic
    fun referer(): String = "http://shop.example/"
}
