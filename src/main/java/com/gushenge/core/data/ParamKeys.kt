package com.gushenge.core.data

/** Extra keys shared by the screens. */
object ParamKeys {
    const val title = "title"
    const val url = "url"
    const val Int = "int"
    const val String = "string"
}
