// Part of the OkGo stand-in (see com.lzy.okgo.OkGo): the download records, kept in an SQLite table so
// that they outlive the process.
package com.lzy.okgo.db

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Progress

class DownloadManager private constructor(private val app: Context) :
    SQLiteOpenHelper(app, "okgo.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE download (tag TEXT PRIMARY KEY, url TEXT, filePath TEXT, fraction REAL, totalSize INTEGER, currentSize INTEGER, status INTEGER, extra1 TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    val all: List<Progress> get() = query(null, null)

    fun get(tag: String): Progress? = query("tag = ?", arrayOf(tag)).firstOrNull()

    fun replace(progress: Progress) {
        val values = ContentValues()
        values.put("tag", progress.tag)
        values.put("url", progress.url)
        values.put("filePath", progress.filePath)
        values.put("fraction", progress.fraction)
        values.put("totalSize", progress.totalSize)
        values.put("currentSize", progress.currentSize)
        values.put("status", progress.status)
        // extra1 is stored as its toString() text and read back as a String, so any other
        // Serializable type does not come back as itself. OkGo itself stores the serialized bytes.
        values.put("extra1", progress.extra1?.toString())
        writableDatabase.replace("download", null, values)
    }

    private fun query(where: String?, args: Array<String>?): List<Progress> =
        readableDatabase.query("download", null, where, args, null, null, null).use { c ->
            val list = ArrayList<Progress>()
            while (c.moveToNext()) list.add(Progress().apply {
                tag = c.text("tag")
                url = c.text("url")
                filePath = c.text("filePath")
                fraction = c.getFloat(c.getColumnIndexOrThrow("fraction"))
                totalSize = c.getLong(c.getColumnIndexOrThrow("totalSize"))
                currentSize = c.getLong(c.getColumnIndexOrThrow("currentSize"))
                status = c.getInt(c.getColumnIndexOrThrow("status"))
                extra1 = c.getString(c.getColumnIndexOrThrow("extra1"))
            })
            list
        }

    private fun Cursor.text(column: String) = getString(getColumnIndexOrThrow(column)) ?: ""

    companion object {
        private var instance: DownloadManager? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): DownloadManager {
            val app = OkGo.getInstance().context
            instance?.takeIf { it.app === app }?.let { return it }
            instance?.close()
            return DownloadManager(app).also { instance = it }
        }
    }
}
