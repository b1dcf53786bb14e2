package sdk.game.core.helper

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/** Asks the user to confirm the backend's text before an action goes ahead; an empty text asks nothing. */
object VerifyHelper {

    fun verify(activity: Activity, text: String, onPass: () -> Unit) {
        if (text.isEmpty() || activity.isFinishing) return
        AlertDialog.Builder(activity).setMessage(text)
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ -> onPass() }
            .show()
    }
}
