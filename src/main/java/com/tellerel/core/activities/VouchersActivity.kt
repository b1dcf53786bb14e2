/*
 * Fetches the voucher list and shows each voucher as a row with a claim button. loadVouchers
 * builds VoucherAdapter in the request callback. convert fills the amount, minimum spend, game
 * name and validity, attaches a VoucherClickListener for that row, and greys the button when num
 * is "0". A tap sends the voucher id, and the response code decides whether the button is disabled
 * or kept active; the response message is shown in both cases.
 */
package com.tellerel.core.activities

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.shared.core.http.request.ActionDispatcher.GameApi
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.core.R
import com.tellerel.core.http.bean.VoucherBeanItem
import com.tellerel.core.utils.GameRouter
import kotlinx.android.synthetic.main.activity_vouchers.*

class VouchersActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vouchers)
        loadVouchers()
    }

    private fun initViews(){
    }

    class VoucherAdapter(layoutId: Int, data: ArrayList<VoucherBeanItem>): BaseQuickAdapter<VoucherBeanItem, BaseViewHolder>(layoutId, data) {

        override fun convert(helper: BaseViewHolder, item: VoucherBeanItem) {
            // Example: jian 10 and money 100 put 10 in money and 满100可用 in money_use; the validity
            // shows start_time and end_time joined by a dash.
            helper.setText(R.id.money, item.jian)
                .setText(R.id.money_use,"满"+item.money+"可用")
                    .setText(R.id.vouch_name,item.gname)
                    .setText(R.id.vouch_time,item.start_time+"-"+item.end_time)


            // Binding runs again for recycled views, so this replaces the listener with one tied
            // to the current item and holder. Set first, as it makes the button clickable.
            helper.getView<TextView>(R.id.get_vouch).setOnClickListener(VoucherClickListener(item,helper))

            // num "0" greys out and disables the claim button.
            if (item.num == "0"){
                helper.getView<TextView>(R.id.get_vouch).setBackgroundResource(R.drawable.bg_ovechers_jianbian_gray)
                helper.getView<TextView>(R.id.get_vouch).isClickable = false
            }else{
                helper.getView<TextView>(R.id.get_vouch).setBackgroundResource(R.drawable.bg_ovechers_jianbian)
                helper.getView<TextView>(R.id.get_vouch).isClickable = true
            }
        }
    }

    // Holds the holder as well as the item, so the response can restyle that row's button.
    private class VoucherClickListener(
        private val item: VoucherBeanItem,private val helper: BaseViewHolder) :View.OnClickListener {

        override fun onClick(v: View?) {
            // The callback reads code and message from the response. code is compared as text, so
            // any code other than 1 or 2 leaves the button as it was and shows nothing.
            GameApi.receiveVoucher(item.id) {
                if (code.toString() == "2"){
                    // Code 2 greys out and disables the button, then shows message.
                    helper.getView<TextView>(R.id.get_vouch).setBackgroundResource(R.drawable.bg_ovechers_jianbian_gray)
                    helper.getView<TextView>(R.id.get_vouch).isClickable = false
                    GameRouter.showMessage(message)
                }else if (code.toString() == "1"){
                    // Code 1 shows message and keeps the button active, so the user can tap again.
                    GameRouter.showMessage(message)
                    helper.getView<TextView>(R.id.get_vouch).setBackgroundResource(R.drawable.bg_ovechers_jianbian)
                    helper.getView<TextView>(R.id.get_vouch).isClickable = true
                }

            }
        }
    }

    private fun loadVouchers() {

        // it is the voucher list from the response; the list's adapter exists only after this
        // callback runs.
        GameApi.voucherList(this) {
            val layoutManager1 = LinearLayoutManager(this)
            vouch_recycler.layoutManager = layoutManager1

            val adapter1 = VoucherAdapter(R.layout.vouchers_recyclerview,it)
            vouch_recycler.adapter = adapter1

        }
    }

}
