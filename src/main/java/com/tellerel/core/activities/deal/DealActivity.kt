/*
 * Shows a paged, sortable and searchable deal list on one RecyclerView. Its first row is a header
 * and each later row holds one deal in a nested grid. refresh() asks DealRepository for page 1
 * with the current sortType, pageStart and keyword, rebuilds topList and dealList with a type-0
 * placeholder first, then notifies mainAdapter. The header's sort popup, search box and clear icon
 * change sortType or keyword and call refresh() again, while swipe-to-refresh calls it unchanged.
 * Reaching the end of the list triggers the load-more listener, which compares currentPage with
 * maxPage and either ends paging or calls loadMore() to append rows.
 */
package com.tellerel.core.activities.deal

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.core.R
import com.core.binding.DealItemBinding
import com.core.binding.DealTagBinding
import com.gushenge.atools.util.StatusBarUtils
import com.gushenge.core.beans.Deal
import com.gushenge.core.data.ParamKeys
import com.gushenge.core.repository.DealRepository
import com.tellerel.core.activities.BaseActivity
import com.tellerel.core.activities.BaseFragmentActivity
import com.tellerel.core.activities.RecoverSmallActivity
import com.tellerel.core.activities.SmallActivity
import com.tellerel.core.utils.ActivityUtils
import com.tellerel.core.utils.ImageUtils
import com.tellerel.core.utils.onClick
import ui.widget.popup.list.PopListUtils

class DealActivity : BaseActivity() {
    lateinit var dealItemAdapter: DealItemAdapter
    /**
     * Index picked in the sort popup, 0 to 2, and passed to every getDealList call.
     */
    private var sortType: Int = 0
    /**
     * Sent unchanged as the pageStart argument of both requests; nothing in this class changes it.
     */
    private var pageStart = 1
    private var keyword = ""
    /**
     * Both are overwritten from the p and max_p of each response, and onLoadMore compares them to
     * decide whether paging has ended.
     */
    private var currentPage = 1
    private var maxPage = 1
    /**
     * Filled only by refresh() and shown by the horizontal strip inside the header row.
     */
    private val topList = arrayListOf<Deal>()
    private val dealList = arrayListOf<Deal>()
    /**
     * Built over dealList at construction. refresh() edits dealList in place and then calls
     * notifyDataSetChanged instead of giving the adapter a new list.
     */
    private val mainAdapter = DealMainAdapter(dealList)
    inner class DealMainAdapter(beans: ArrayList<Deal>) :
        BaseMultiItemQuickAdapter<Deal, BaseViewHolder>(beans), LoadMoreModule {
        // Rows pick their layout from Deal.itemType: 0 uses the header layout and 1 the deal-row
        // layout.
        init {
            addItemType(0, R.layout.item_deallist_top)
            addItemType(1, R.layout.item_home_dealist_recy)
        }

        // The header branch attaches new listeners and a new DealTopItemAdapter each time the row
        // binds, and type-1 rows likewise get a new single-item DealItemAdapter.
        override fun convert(holder: BaseViewHolder, item: Deal) {
            when (holder.itemViewType) {
                0 -> {
                    onClick(holder.getView(R.id.btSold), this@DealActivity) {
                        ActivityUtils.startActivity(this@DealActivity, SmallActivity::class.java)
                    }
                    onClick(holder.getView(R.id.btHistory), this@DealActivity) {
                        // These launches of BaseFragmentActivity differ by the ParamKeys.Int
                        // extra: 6 here, 7 for btDealKnow, and 9 with the deal id for top items.
                        ActivityUtils.startActivity(this@DealActivity, BaseFragmentActivity::class.java, ParamKeys.Int to 6)
                    }

                    val btDealKnow: TextView = holder.getView(R.id.btDealKnow)
                    btDealKnow.setOnClickListener(object : View.OnClickListener{
                        override fun onClick(v: View){
                            ActivityUtils.startActivity(this@DealActivity, BaseFragmentActivity::class.java, ParamKeys.Int to 7)
                        }
                    })

                    onClick(holder.getView(R.id.btService), this@DealActivity) {
                        ActivityUtils.startActivity(this@DealActivity, RecoverSmallActivity::class.java)
                    }

                    val rvTop: RecyclerView = holder.getView(R.id.rvTop)
                    rvTop.layoutManager = LinearLayoutManager(this@DealActivity,LinearLayoutManager.HORIZONTAL,false)
                    // The strip reads topList, which refresh() clears and refills before
                    // notifying, so a header rebind after a refresh shows the new top items.
                    rvTop.adapter = DealTopItemAdapter(R.layout.item_deallist_top_item, topList)

                    val tvSort : TextView = holder.getView(R.id.tvSort)
                    tvSort.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            val sortNames = arrayListOf("最近发布","价格升序","价格倒序",)
                            // The callback gets the picked index i, which becomes sortType and
                            // also selects the label shown on tvSort, before the list reloads from
                            // page 1. The popup opens 10 dp below tvSort.
                            PopListUtils.create(this@DealActivity,sortNames){ i ->
                                sortType = i
                                tvSort.text = sortNames[i]
                                refresh()

                            }.showAsDropDown(tvSort, 0, ActivityUtils.dp2px(this@DealActivity, 10))



                        }
                    })

                    val etSearch: EditText = holder.getView(R.id.etSearch)
                        val ivClose: ImageView = holder.getView(R.id.ivClose)
                        // Submitting stores the text in keyword and reloads from page 1, and later
                        // loadMore() calls reuse that keyword.
                        etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                            override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                                // This reads the field rather than view, and returning true consumes
                                // every editor action, not only search.
                                keyword = etSearch.text.toString()
                                refresh()
                                return true
                            }

                        })

                        // Clearing resets keyword before refresh(), so the reload is unfiltered,
                        // and it empties the EditText so the box matches.
                        ivClose.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View) {
                                keyword = ""
                                etSearch.setText("")
                                refresh()
                            }
                        })

                }
                1 -> {
                    val rvList = holder.getView<RecyclerView>(R.id.rvList)
                    // Each nested grid has two columns, but its adapter holds only this row's
                    // item, so one card fills one cell.
                    val layoutManager = GridLayoutManager(context, 2)
                    layoutManager.orientation = LinearLayoutManager.VERTICAL
                    rvList?.layoutManager = layoutManager
                    // dealItemAdapter is lateinit and assigned only when a type-1 row binds.
                    // Reading it earlier throws.
                    dealItemAdapter = DealItemAdapter(R.layout.item_home_dealist, arrayListOf(item))

                    rvList.adapter = dealItemAdapter
                    dealItemAdapter.setOnItemClickListener(object : OnItemClickListener{
                        override fun onItemClick(
                            adapter: BaseQuickAdapter<*, *>,
                            view: View,
                            position: Int
                        ) {
                            // Item clicks are ignored here
                        }

                    })
                }
            }

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_deal_v3)
        StatusBarUtils.setStatusBarLightMode(this, false)

        val rvList: RecyclerView = findViewById(R.id.rvList)
        rvList.adapter = mainAdapter

        refresh()
        // Load More
        mainAdapter.loadMoreModule.isAutoLoadMore = true
        mainAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        mainAdapter.loadMoreModule.setOnLoadMoreListener(object :OnLoadMoreListener{
            override fun onLoadMore() {
                // Paging ends only once currentPage exceeds maxPage. For example, currentPage 3
                // with maxPage 2 ends it, while 2 with 2 still calls loadMore().
                if (maxPage < currentPage) {
                    mainAdapter.loadMoreModule.loadMoreEnd()
                }else{
                    loadMore()
                    mainAdapter.loadMoreModule.loadMoreComplete()
                }
            }

        })


        val srlRefresh: SwipeRefreshLayout = findViewById(R.id.srlRefresh)
        srlRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                refresh()
                // The spinner is turned off right after refresh() is called, without waiting for
                // its callback.
                srlRefresh.isRefreshing = false
            }

        })


    }

    /**
     * Requests page currentPage with the current sort and keyword, stores the returned p and
     * max_p, and appends the list through addData, leaving topList and the header row untouched.
     */
    private fun loadMore() {
        DealRepository.instance.getDealList(sortType,pageStart,currentPage,keyword) {
            currentPage = it.p
            maxPage = it.max_p
            mainAdapter.addData(it.list)
        }

    }

    private fun refresh() {

        // Always asks for page 1. The response replaces both lists, and p and max_p reset the
        // paging state that onLoadMore checks.
        DealRepository.instance.getDealList(sortType,pageStart,1,keyword) {
            topList.clear()
            dealList.clear()
            topList.addAll(it.top)
            // Header placeholder row (item type 0)
            dealList.add(Deal(itemType = 0))
            dealList.addAll(it.list)
            currentPage = it.p
            maxPage = it.max_p
            mainAdapter.notifyDataSetChanged()
        }

    }

    /**
     * Binds each top deal through DealItemBinding, and a tap passes item.id on as the String
     * extra.
     */
    private inner class DealTopItemAdapter(layoutResId: Int, data: ArrayList<Deal>) :
        BaseQuickAdapter<Deal, BaseDataBindingHolder<DealItemBinding>>(layoutResId, data) {
        override fun convert(
            holder: BaseDataBindingHolder<DealItemBinding>,
            item: Deal
        ) {
            // dataBinding is nullable, and when it is null the row is left unbound.
            holder.dataBinding?.setData(item)
            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    ActivityUtils.startActivity(this@DealActivity, BaseFragmentActivity::class.java, ParamKeys.Int to 9 , ParamKeys.String to item.id)
                }
            })
        }
    }

    /**
     * Declared nested rather than inner, so it cannot reach the activity. It only fills text and
     * the first image of each deal.
     */
    class DealItemAdapter(
        val itemLayout: Int, beans: MutableList<Deal>
    ) : BaseQuickAdapter<Deal, BaseViewHolder>(itemLayout, beans) {
        @SuppressLint("SetTextI18n")
        override fun convert(helper: BaseViewHolder, item: Deal) {
            // Title, time and price come straight from name, create_time and money, with a fixed
            // prefix before the time and the price.
            helper.setText(R.id.tvTitle, item.name)
                .setText(R.id.tvTime, "发布于 ${item.create_time}")
                .setText(R.id.price, "¥${item.money}")
            val ivImage: ImageView = helper.getView(R.id.ivImage)
            ImageUtils.loadImage(
                ivImage,
                item.imgs.firstOrNull()
            )

        }

    }

    /**
     * Binds plain strings into DealTagBinding.
     */
    private inner class DealTagAdapter(layoutResId: Int, data: ArrayList<String>) :
        BaseQuickAdapter<String, BaseDataBindingHolder<DealTagBinding>>(layoutResId, data) {
        override fun convert(
            holder: BaseDataBindingHolder<DealTagBinding>,
            item: String
        ) {
            // When dataBinding is null, nothing is set.
            holder.dataBinding?.setData(item)
        }
    }

}
