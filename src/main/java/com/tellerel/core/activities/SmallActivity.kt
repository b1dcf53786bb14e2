/*
 * Sell screen: loads the user's small accounts into a spinner; submit sends the chosen one's id,
 * title and price to DealRepository.sellSmall and closes on success.
 */
package com.tellerel.core.activities

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import app.shared.core.http.request.ActionDispatcher.GameApi
import com.core.R
import com.gushenge.core.repository.DealRepository
import com.tellerel.core.http.bean.RecoverSmallListItem
import com.tellerel.core.uis.TitleView
import com.tellerel.core.utils.GameRouter

/** 我要卖号: puts one of the user's small accounts up for sale in the account market at a price. */
class SmallActivity : BaseActivity() {

    /**
     * Empty until loading replaces it; a submit before then asks the user to pick an account.
     */
    private var smalls = arrayListOf<RecoverSmallListItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_small)
        findViewById<TitleView>(R.id.titleView).setText("我要卖号")
        val spinner = findViewById<Spinner>(R.id.small_list)
        GameApi.getRecoverSmallList {
            // Only a code of 1 fills the spinner; otherwise the message is toasted and smalls
            // keeps its old list.
            if (code != 1) return@getRecoverSmallList GameRouter.toast(message)
            smalls = data
            spinner.adapter = ArrayAdapter(this@SmallActivity, android.R.layout.simple_list_item_1, smalls.map { "${it.user_name}  ${it.game}" })
        }
        findViewById<View>(R.id.small_submit).setOnClickListener {
            // getOrNull turns the spinner's -1 for no selection into null instead of an exception.
            val small = smalls.getOrNull(spinner.selectedItemPosition)
            val price = findViewById<EditText>(R.id.small_price).text.toString().trim()
            // Only the selection and price are checked; the title is read at send time and may be
            // empty.
            when {
                small == null -> GameRouter.toast("请选择要出售的小号")
                price.isEmpty() -> GameRouter.toast("请输入价格")
                else -> DealRepository.sellSmall(small.id, findViewById<EditText>(R.id.small_title).text.toString().trim(), price) {
                    GameRouter.toast("发布成功")
                    finish()
                }
            }
        }
    }
}
