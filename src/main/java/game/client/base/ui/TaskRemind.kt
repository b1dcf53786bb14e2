package game.client.base.ui

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** Tells the user how a task is done. */
object TaskRemind {

    fun show(context: Context, remind: String) {
        AlertDialog.Builder(context).setTitle("任务提示").setMessage(remind).setPositiveButton("知道了", null).show()
    }
}
