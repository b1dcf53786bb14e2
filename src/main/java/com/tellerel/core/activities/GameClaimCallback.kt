/*
 * Called with the claim result. It ignores the result's contents and turns the claim button found
 * from the given view into its claimed state: claimed background, white text and the claimed
 * label.
 */
package com.tellerel.core.activities

import android.view.View
import android.widget.Button
import com.core.R
import com.tellerel.core.http.bean.Codes3
import org.jetbrains.anko.textColorResource

class GameClaimCallback(private val view: View) : (Codes3) -> Unit {
    override fun invoke(codes: Codes3) {
        view.findViewById<Button>(R.id.btnLingqu).apply {
            setBackgroundResource(R.drawable.bg_ovechers_jianbian_gray)
            textColorResource = R.color.white
            text = "已领取"
        }
    }
}
