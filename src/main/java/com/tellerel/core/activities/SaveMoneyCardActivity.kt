/*
 * Shows a card purchase screen. On create the activity requests the card data, and the handler
 * invoked with the result binds it to the layout and builds two lists. The horizontal list holds
 * packages: tapping one highlights it and stores its money and type in fields that the buy button
 * later reads to start payment. The four-column grid holds icons: tapping one swaps it to its
 * selected image and opens a dialog for that position. All click wiring lives in the handler, so
 * none of it exists until the request answers.
 */
package com.tellerel.core.activities

import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.core.R
import com.core.binding.ActivitySaveMoneyCardBinding
import com.tellerel.core.fragments.IconTaskDialogFragment
import com.tellerel.core.http.bean.Icon
import com.tellerel.core.http.bean.Jifenka
import com.tellerel.core.http.bean.SaveMoneyBean
import com.tellerel.core.utils.GameRouter
import com.tellerel.core.utils.MyRecyclerView.XLinearLayoutManager
import app.shared.core.http.request.ActionDispatcher
import app.shared.core.pay.PayHelper

class SaveMoneyCardActivity : BaseActivity() {
    private lateinit var binding: ActivitySaveMoneyCardBinding

    /**
     * Empty until a package row is tapped. The buy button won't pay while either this or
     * selectedType is empty.
     */
    var selectedPrice: String = ""
    var selectedType: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_save_money_card)

        // Starts the request before the back listener is set. The handler runs later with the
        // result and does all list setup.
        loadSaveMoney()
        // 返回按钮
        binding.back.setOnClickListener {
            finish()
        }
    }

    private fun loadSaveMoney() {
        ActionDispatcher.GameApi.getSaveMoneyCard(SaveMoneyHandler())
    }

    private fun initView() {}

    /**
     * Passed to the request as a plain function. When invoked, it binds the bean to the layout's
     * data variable and wires both lists and the buy button.
     */
    private inner class SaveMoneyHandler : (SaveMoneyBean) -> Unit {
        override fun invoke(saveMoney: SaveMoneyBean) {

            binding.setData(saveMoney)

            val layoutManager0 = XLinearLayoutManager(this@SaveMoneyCardActivity).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            findViewById<RecyclerView?>(R.id.vipRv)?.layoutManager = layoutManager0

            val adapter0 = JifenkaAdapter(R.layout.item_save_task, saveMoney.jifenka)
            findViewById<RecyclerView>(R.id.vipRv).adapter = adapter0
            adapter0.setOnItemClickListener { _, _, i ->
                adapter0.setSelectedPosition(i)
                adapter0.notifyDataSetChanged()
                // Reads the same list the adapter was built on, so position i is the tapped
                // package.
                selectedPrice = saveMoney.jifenka[i].money
                selectedType = saveMoney.jifenka[i].type
            }

            findViewById<TextView>(R.id.buyCardTv).setOnClickListener {
                // Both values are set by one tap, so either both are present or neither is. Until
                // then only a toast is shown.
                if (TextUtils.isEmpty(selectedPrice) || TextUtils.isEmpty(selectedType)) {
                  GameRouter.toast("请选择套餐")
                }else{
                    PayHelper.pay(this@SaveMoneyCardActivity, this@SaveMoneyCardActivity,selectedPrice,selectedType)
                }
            }

            findViewById<RecyclerView>(R.id.botRv).layoutManager = GridLayoutManager(this@SaveMoneyCardActivity,4)
            val adapter1 = IconAdapter(
                R.layout.item_icon_task, saveMoney.icon_list
            )
            findViewById<RecyclerView>(R.id.botRv).adapter = adapter1
            adapter1.setOnItemClickListener { _, _, i ->
                adapter1.setSelectedPosition(i)
                adapter1.notifyDataSetChanged()
                // Only the grid position is handed to the dialog, which is shown under the fixed
                // tag "aa".
                val fragment = IconTaskDialogFragment.newInstance(i)
                fragment.show(this@SaveMoneyCardActivity.supportFragmentManager, "aa")

            }
        }
    }

    class JifenkaAdapter(layoutId: Int, list: ArrayList<Jifenka>) :
        BaseQuickAdapter<Jifenka, BaseViewHolder>(layoutId, list) {

        /**
         * -1 matches no row because layout positions start at 0, so every row shows the unselected
         * background until a tap.
         */
        private var selectedPosition: Int = -1

        override fun convert(holder: BaseViewHolder, item: Jifenka) {
            holder.setText(R.id.nameTv, item.name).setText(R.id.moenyTv, item.money)
                .setText(R.id.tv1, item.text1)
                .setText(R.id.tv2, item.text2)

            if (holder.layoutPosition==selectedPosition){
                holder.getView<LinearLayout>(R.id.linBj).setBackgroundResource(R.drawable.vip_xuanzhong)
            }else{
                holder.getView<LinearLayout>(R.id.linBj).setBackgroundResource(R.drawable.vip_weixuan)
            }
        }

        fun setSelectedPosition(position: Int) {
            this.selectedPosition = position
            notifyDataSetChanged()
        }
    }

    class IconAdapter(layoutId: Int, list: ArrayList<Icon>) :
        BaseQuickAdapter<Icon, BaseViewHolder>(layoutId, list) {

        private var selectedPosition: Int = -1

        init {
            addChildClickViewIds(
                R.id.icon
            )
        }

        override fun convert(holder: BaseViewHolder, item: Icon) {
            holder.setText(R.id.text1, item.title)

            // The selected cell loads item.icon and every other cell loads icon_no, so only one
            // icon shows its selected image at a time.
            if (holder.layoutPosition == selectedPosition) {
                Glide.with(context).load(item.icon).into(holder.getView<ImageView>(R.id.icon))
            } else {
                Glide.with(context).load(item.icon_no).into(holder.getView<ImageView>(R.id.icon))
            }
        }

        fun setSelectedPosition(position: Int) {
            this.selectedPosition = position
            notifyDataSetChanged()
        }
    }
}
