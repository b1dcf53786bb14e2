/*
 * Models a response whose data holds two strings, type and status.
 */
package com.tellerel.core.activities.home.model

data class LaunchSwitchResponse(
    var data: Data = Data()
) {
    data class Data(
        var type: String = "",
        var status: String = ""
    )
}
