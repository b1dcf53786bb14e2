package com.tellerel.core.fragments.games

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.Jzvd
import app.shared.core.http.request.ActionDispatcher.GameApi
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.core.MyApplication
import com.core.R
import com.tellerel.core.fragments.BaseGameFragment
import com.tellerel.core.http.bean.SubGameData
import com.tellerel.core.utils.GameRouter
import com.tellerel.core.utils.JzvdStdVolumeFullscreen
import com.tellerel.core.utils.MyRecyclerView.XLinearLayoutManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class SubscribeGameFragment : BaseGameFragment() {
    lateinit var hostActivity: Activity
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        hostActivity = requireActivity()
        return inflater.inflate(R.layout.fragment_subscribe_game, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The request starts before the refresh layout is configured. The callback binds nothing
        // if the view is already gone when the response arrives.
        loadSubscribeGames()

        requireView().findViewById<SmartRefreshLayout>(R.id.roots).setEnableRefresh(false)
    }


    fun loadSubscribeGames() {
        GameApi.getSubscribeGames {
            if (code == 1) {
                // When status is 0 nothing is bound and no message is shown, so the list stays
                // empty.
                if (status != 0) {
                    val llm = XLinearLayoutManager(hostActivity)
                    llm.orientation = RecyclerView.VERTICAL
                    val gameRv = view?.findViewById<RecyclerView>(R.id.subGameRv) ?: return@getSubscribeGames
                    gameRv.layoutManager = llm
                    val subGameAdapter = SubGameAdapter(R.layout.item_game_subscribe, data)
                    gameRv.adapter = subGameAdapter
                    // A tap is routed by position into data, which is the same list the adapter
                    // was built from, so each index maps to the game shown.
                    subGameAdapter.setOnItemClickListener(object : OnItemClickListener {
                        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                            GameRouter.startGameDetail(
                                    this@SubscribeGameFragment,
                                    data[position].id
                            )
                        }

                    })
                }

            } else {
                GameRouter.toast(message)
            }

        }
    }

    class SubGameAdapter(val layoutResId: Int, beans: ArrayList<SubGameData>) :
            BaseQuickAdapter<SubGameData, BaseViewHolder>(
                    layoutResId,
                    beans
            ) {

        init {
            addChildClickViewIds(R.id.image)
        }

        /**
         * Binds one subscribed game. Rows are recycled, so each view hidden here for one game is
         * shown again here for a game that needs it.
         */
        override fun convert(helper: BaseViewHolder, b: SubGameData) {
            helper.setText(R.id.game_name, b.name)
                    .setText(R.id.desc, b.point + "分  " + b.type)
            Glide.with(context).load(b.icon)
                    .into(helper.getView<ImageView>(R.id.icon_img))
            helper.setText(R.id.game_time, b.shoufa)
            // A tag view shows only while the game has a tag for it; past three tags the first
            // three are shown.
            helper.setGone(R.id.bq1, b.biaoqian.size < 1).setGone(R.id.bq2, b.biaoqian.size < 2).setGone(R.id.bq3, b.biaoqian.size < 3)
            when (minOf(b.biaoqian.size, 3)) {
                1 -> {
                    helper.getView<TextView>(R.id.bq1).text = b.biaoqian[0]
                    helper.getView<TextView>(R.id.bq2).visibility = View.GONE
                    helper.getView<TextView>(R.id.bq3).visibility = View.GONE
                }
                2 -> {
                    helper.getView<TextView>(R.id.bq1).text = b.biaoqian[0]
                    helper.getView<TextView>(R.id.bq2).text = b.biaoqian[1]
                    helper.getView<TextView>(R.id.bq3).visibility = View.GONE
                }
                3 -> {
                    helper.getView<TextView>(R.id.bq1).text = b.biaoqian[0]
                    helper.getView<TextView>(R.id.bq2).text = b.biaoqian[1]
                    helper.getView<TextView>(R.id.bq3).text = b.biaoqian[2]
                }
                // With no tags all three tag views are hidden.
                0 -> helper.getView<TextView>(R.id.bq1).visibility = View.GONE
            }
            // A video row gets a cover image loaded into the player's thumbnail view and the
            // player is set up with the proxied address and shown with the start button. A
            // non-video row hides both the player and the start button.
            if (b.is_video) {
                helper.setGone(R.id.image, false).setGone(R.id.start, false)
                // Both assertions throw if the context or the proxy is null, so a video row can
                // only bind while the adapter has a context.
                val proxy = MyApplication.getProxy(context!!)!!
                val proxyUrl = proxy.getProxyUrl(b.video)
                Glide.with(context).load(b.image)
                        .into(helper.getView<JzvdStdVolumeFullscreen>(R.id.image).posterImageView)
                helper.getView<JzvdStdVolumeFullscreen>(R.id.image).setUp(
                        proxyUrl, "", 0
                )
            } else {
                helper.getView<JzvdStdVolumeFullscreen>(R.id.image)
                        .visibility = View.GONE
                helper.getView<ImageView>(R.id.start).visibility =
                        View.GONE
            }
            val llm = XLinearLayoutManager(context)
            llm.orientation = RecyclerView.HORIZONTAL
            helper.getView<RecyclerView>(R.id.imageRv).layoutManager = llm
            val imageBannerAdapter =
                    ImageBannerAdapter(R.layout.game_detail_banner_item_new, b.imgs)
            helper.getView<RecyclerView>(R.id.imageRv).adapter = imageBannerAdapter
            // A tap opens the preview at the tapped index, so position must index b.imgs as handed
            // to the banner adapter.
            imageBannerAdapter.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(
                        adapter: BaseQuickAdapter<*, *>,
                        view: View,
                        position: Int
                ) {
                    GameRouter.previewImages(context, b.imgs, position)
                }
            })
        }
    }

    class ImageBannerAdapter(val layoutResId: Int, beans: ArrayList<String>) :
            BaseQuickAdapter<String, BaseViewHolder>(
                    layoutResId,
                    beans
            ) {

        override fun convert(helper: BaseViewHolder, item: String) {
            Glide.with(context).load(item).into(helper.getView<ImageView>(R.id.image))
        }


    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Playback is paused together with the fragment and resumed in onResume, so the video does
        // not keep playing in the background.
        Jzvd.releaseAllVideos()
    }

    override fun onResume() {
        super.onResume()
        Jzvd.goOnPlayOnResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
