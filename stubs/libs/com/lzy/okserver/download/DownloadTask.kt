// Part of the OkServer stand-in (see com.lzy.okserver.OkDownload): one download and its listeners.
package com.lzy.okserver.download

import android.os.Handler
import android.os.Looper
import com.lzy.okgo.db.DownloadManager
import com.lzy.okgo.model.Progress
import com.lzy.okserver.OkDownload
import java.io.File
import java.io.Serializable
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

abstract class DownloadListener(val tag: Any) {
    abstract fun onProgress(progress: Progress)
    abstract fun onError(progress: Progress)
    abstract fun onFinish(file: File, progress: Progress)
}

class DownloadTask(val progress: Progress) {

    private val listeners = LinkedHashMap<Any, DownloadListener>()
    private val main = Handler(Looper.getMainLooper())

    fun extra1(extra: Serializable) = apply { progress.extra1 = extra }

    fun register(listener: DownloadListener) = apply { listeners[listener.tag] = listener }

    fun save() = apply { DownloadManager.getInstance().replace(progress) }

    /** Downloads from the start unless it is running or done already. */
    fun start() {
        if (progress.status == Progress.LOADING || progress.status == Progress.FINISH) return
        progress.status = Progress.LOADING
        // Each start begins again at byte 0 with no Range request, including after an error,
        // whereas OkServer resumes from the bytes already saved.
        progress.currentSize = 0
        progress.fraction = 0f
        save()
        executor.execute { download() }
    }

    private fun download() {
        try {
            val connection = URL(progress.url).openConnection() as HttpURLConnection
            if (connection.responseCode != 200) throw IllegalStateException("HTTP ${connection.responseCode}")
            val name = progress.url.substringAfterLast('/').substringBefore('?').ifEmpty { progress.tag.hashCode().toString() }
            val file = File(OkDownload.getInstance().folder, name)
            file.parentFile!!.mkdirs()
            progress.filePath = file.path
            progress.totalSize = connection.contentLengthLong
            connection.inputStream.use { input ->
                file.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        output.write(buffer, 0, n)
                        progress.currentSize += n
                        if (progress.totalSize > 0) progress.fraction = progress.currentSize.toFloat() / progress.totalSize
                        // Listeners hear of every buffer read, which can be every 8 KB, whereas
                        // OkGo spaces its progress updates by a refresh interval.
                        post { it.onProgress(progress) }
                    }
                }
            }
            progress.fraction = 1f
            progress.status = Progress.FINISH
            save()
            post { it.onFinish(file, progress) }
        } catch (e: Exception) {
            progress.status = Progress.ERROR
            save()
            post { it.onError(progress) }
        }
    }

    private fun post(event: (DownloadListener) -> Unit) {
        main.post { listeners.values.toList().forEach(event) }
    }

    companion object {
        private val executor = Executors.newFixedThreadPool(3)
    }
}
