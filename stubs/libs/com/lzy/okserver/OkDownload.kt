// Stand-in for OkServer (com.lzy.okserver), which no registry serves: downloads over HTTP into the
// app's files, one task per tag, with progress; the members the app calls, written from its callers.
package com.lzy.okserver

import android.content.Context
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Progress
import com.lzy.okgo.request.GetRequest
import com.lzy.okserver.download.DownloadTask
import java.io.File

class OkDownload private constructor(private val app: Context) {

    internal val tasks = HashMap<String, DownloadTask>()
    val folder: File get() = File(app.filesDir, "download")

    fun getTask(tag: String): DownloadTask? = tasks[tag]

    companion object {
        private var instance: OkDownload? = null

        /** One per application: a new one starts with no tasks. */
        @JvmStatic
        @Synchronized
        fun getInstance(): OkDownload {
            val app = OkGo.getInstance().context
            return instance?.takeIf { it.app === app } ?: OkDownload(app).also { instance = it }
        }

        @JvmStatic
        fun request(tag: String, request: GetRequest<File>): DownloadTask {
            val progress = Progress()
            progress.tag = tag
            progress.url = request.url
            return getInstance().tasks.getOrPut(tag) { DownloadTask(progress) }
        }

        /** Tasks for the records saved before, so that their state is known again. */
        @JvmStatic
        fun restore(records: List<Progress>): List<DownloadTask> =
            records.map { getInstance().tasks.getOrPut(it.tag) { DownloadTask(it) } }
    }
}
