/*
 * Shows a dialog built from a layout resource and keeps it in a file-private reference so that a
 * separate function can close it. Each show first dismisses the dialog already tracked, so at most
 * one dialog from this file is held. After showing, the window is placed on the right and fills
 * the screen in landscape, or sits at the bottom with full width in other orientations.
 */
package app.ui.dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.res.Configuration
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.core.R

private var dialog: AlertDialog? = null

fun dismissAddSmallAccountDialog() {
    if (dialog != null && dialog?.isShowing!!) {
        dialog?.dismiss()
    }
}

private fun inflateDialogView(context: Context?, activity: Activity?): View {
    return View.inflate(context, R.layout.dialog_appraise_add, null)
}

fun Activity.showAddSmallAccountDialog(context: Activity) {
    // Closes any earlier dialog before the reference is overwritten, so it does not stay on screen
    // untracked.
    dismissAddSmallAccountDialog()
    dialog = AlertDialog.Builder(this, R.style.appraisedialog)
        .setView(inflateDialogView(this, context)).create()
    dialog?.show()

    val w = dialog?.window

    if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        // 面板靠右

        w?.setGravity(Gravity.RIGHT)
        // Removing the decor padding lets MATCH_PARENT reach the screen edges.
        w?.decorView?.setPadding(0, 0, 0, 0)

        // 填充整个屏幕
        val lp = w?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.MATCH_PARENT

        // Assigning the edited attributes back applies the new width and height to the window.
        w?.attributes = lp
    } else {
        // 面板靠下

        w?.setGravity(Gravity.BOTTOM)
        w?.decorView?.setPadding(0, 0, 0, 0)

        // 宽度填满屏幕
        val lp = w?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT

        w?.attributes = lp
    }
}
