package com.tellerel.core.download

import android.app.Activity
import android.content.Intent
import androidx.core.content.FileProvider
import com.gushenge.core.beans.Game
import com.gushenge.core.constants.http.HttpConfig
import com.lzy.okgo.OkGo
import com.lzy.okgo.db.DownloadManager
import com.lzy.okgo.model.Progress
import com.lzy.okserver.OkDownload
import com.lzy.okserver.download.DownloadListener
import com.tellerel.core.uis.AnimDownloadProgressButton
import org.litepal.LitePal
import java.io.File

/**
 * A game package's download, shown on its button: "下载(size MB)", the percentage while it runs,
 * then "安装"; a tap on "安装" opens the installer again.
 */
class AnimButtonState {

    /** Starts (or resumes showing) the download of url; when done, stores the game and opens the installer. */
    fun startDownload(activity: Activity, url: String, name: String, icon: String, button: AnimDownloadProgressButton?) {
        val task = OkDownload.getInstance().getTask(url)
            ?: OkDownload.request(url, OkGo.get(HttpConfig.resolve(url))).extra1(name).save()
        if (task.progress.status == Progress.FINISH) {
            install(activity, File(task.progress.filePath))
            return
        }
        task.register(object : DownloadListener(url) {
            override fun onProgress(progress: Progress) {
                button?.progress = progress.fraction * 100
                button?.currentText = "${(progress.fraction * 100).toInt()}%"
            }

            override fun onError(progress: Progress) {
                button?.currentText = "重新下载"
            }

            override fun onFinish(file: File, progress: Progress) {
                button?.progress = 0f
                button?.currentText = "安装"
                val packageName = activity.packageManager.getPackageArchiveInfo(file.path, 0)?.packageName
                if (packageName != null && LitePal.where("aurl = ?", url).find(Game::class.java).isEmpty()) {
                    Game(aurl = url, packageName = packageName).save()
                }
                install(activity, file)
            }
        }).start()
    }

    /** Shows on the button how far the download of url has come. */
    fun checkState(url: String, button: AnimDownloadProgressButton, size: String) {
        val progress = DownloadManager.getInstance().get(url)
        button.currentText = when (progress?.status) {
            Progress.FINISH -> "安装"
            Progress.LOADING -> "${(progress.fraction * 100).toInt()}%"
            else -> "下载($size MB)"
        }
    }

    private fun install(activity: Activity, file: File) {
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive")
        activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION))
    }
}
