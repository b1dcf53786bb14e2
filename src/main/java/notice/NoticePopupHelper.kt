/*
 * Opens the announcement dialog on the activity, which is passed as both receiver and argument.
 */
package notice

import android.app.Activity

import app.ui.dialog.showAnnouncementDialog

object NoticePopupHelper {

    /** The announcement panel (app.ui.dialog). */
    fun show(activity: Activity) {
        activity.showAnnouncementDialog(activity)
    }
}
