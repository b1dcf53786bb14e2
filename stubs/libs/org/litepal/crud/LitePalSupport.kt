// Part of the LitePal stand-in (see org.litepal.LitePal): the base of a stored model.
package org.litepal.crud

import org.litepal.LitePal

open class LitePalSupport {

    /** Stores this object as a new row of its class's table. */
    open fun save(): Boolean = LitePal.database(javaClass).insert(javaClass.simpleName, null, LitePal.values(this)) != -1L
}
