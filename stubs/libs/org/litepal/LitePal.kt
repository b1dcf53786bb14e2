// Stand-in for LitePal (org.litepal), which no registry serves: a small object store on Android's
// SQLite, one table per model class (its String, Int, Long and Boolean fields), with the members the
// app calls, written from its callers.
package org.litepal

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import java.lang.reflect.Field
import java.lang.reflect.Modifier

object LitePal {

    private var helper: SQLiteOpenHelper? = null

    @JvmStatic
    fun initialize(context: Context) {
        helper?.close()
        // This stub fixes the database name at litepal.db and the version at 1, and creates no
        // tables until first use; real LitePal takes the name, version and mapped classes from
        // litepal.xml in assets.
        helper = object : SQLiteOpenHelper(context, "litepal.db", null, 1) {
            override fun onCreate(db: SQLiteDatabase) {}
            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        }
    }

    /** conditions: an SQL condition with ? marks, then a value for each mark. */
    @JvmStatic
    fun where(vararg conditions: String) = FluentQuery(conditions[0], conditions.drop(1).toTypedArray())

    internal fun database(type: Class<*>): SQLiteDatabase {
        val db = (helper ?: throw IllegalStateException("LitePal.initialize first")).writableDatabase
        val columns = columns(type).joinToString("") { ", ${it.name} ${if (it.type == String::class.java) "TEXT" else "INTEGER"}" }
        db.execSQL("CREATE TABLE IF NOT EXISTS ${type.simpleName} (id INTEGER PRIMARY KEY AUTOINCREMENT$columns)")
        return db
    }

    internal fun columns(type: Class<*>): List<Field> =
        type.declaredFields.filter {
            // Only String, Int, Long and Boolean fields become columns in this stub; real LitePal
            // also stores types such as Float, Double and Date.
            !Modifier.isStatic(it.modifiers) && it.type in listOf(String::class.java, Int::class.java, Long::class.java, Boolean::class.java)
        }.onEach { it.isAccessible = true }

    internal fun values(model: Any) = ContentValues().apply {
        for (f in columns(model.javaClass)) when (val v = f.get(model)) {
            is String -> put(f.name, v)
            is Int -> put(f.name, v)
            is Long -> put(f.name, v)
            is Boolean -> put(f.name, if (v) 1 else 0)
        }
    }
}

class FluentQuery internal constructor(private val where: String, private val args: Array<String>) {

    fun <T> find(type: Class<T>): List<T> {
        val fields = LitePal.columns(type)
        return LitePal.database(type).query(type.simpleName, null, where, args, null, null, "id").use { c ->
            val list = ArrayList<T>()
            while (c.moveToNext()) {
                val row = type.getDeclaredConstructor().newInstance()
                for (f in fields) {
                    val i = c.getColumnIndexOrThrow(f.name)
                    f.set(row, when (f.type) {
                        String::class.java -> c.getString(i)
                        Int::class.java -> c.getInt(i)
                        Long::class.java -> c.getLong(i)
                        else -> c.getInt(i) != 0
                    })
                }
                list.add(row)
            }
            list
        }
    }
}
