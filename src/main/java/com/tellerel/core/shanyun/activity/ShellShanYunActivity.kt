/*
 * Shows a screen for offering a game sub-account for sale, with a grid of up to six chosen photos
 * and checks that send the user to login or identity pages. Photos picked through EasyPhotos go to
 * ImageUploadViewModel, and its image list observer copies them into selectedImages. The adapter
 * was built over that same list, so each refresh edits the adapter's data in place before
 * notifyDataSetChanged. A trailing placeholder cell marks where more photos can be added, and the
 * click handler tells it apart from real photos by comparing each cell with the deal_add drawable
 * Uri.
 */
package com.tellerel.core.shanyun.activity

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.core.data.viewmodel.ImageUploadViewModel
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.core.R
import com.gushenge.atools.util.ViewUtils
import com.gushenge.core.beans.IndexTop
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.tellerel.core.uis.DialogUtils
import com.tellerel.core.utils.ActivityUtils
import com.tellerel.core.utils.GameRouter
import com.tellerel.core.utils.GlobalConfig
import org.jetbrains.anko.startActivity

class ShellShanYunActivity : AppCompatActivity() {

    private val indexTops = ArrayList<IndexTop>()

    private val viewModel by viewModels<ImageUploadViewModel>()
    /**
     * The adapter holds this same list object, so the observer has to change its contents and
     * never replace it; otherwise the grid would keep showing the old list.
     */
    private var selectedImages = arrayListOf<Uri>()

    private val imageAdapter = ImageAdapter(R.layout.deal_images_item, selectedImages)

    /**
     * Opens the album with a limit of count picks and passes each returned photo's Uri to the view
     * model; a null result adds nothing.
     */
    private fun startPhotoPicker(count: Int) {
        EasyPhotos.createAlbum(this, false, GlobalConfig.getEngine()).setCount(count).setFileProviderAuthority("/")
            .start(object : SelectCallback() {
                override fun onResult(resultPhotos: ArrayList<Photo>?, isOriginal: Boolean) {
                    resultPhotos?.forEach {
                        viewModel.addImage(it.uri)
                    }
                }
            })
    }

    fun getIndexTops(): ArrayList<IndexTop> {
        return indexTops
    }
    private fun bindViews() {
        findViewById<TextView>(R.id.pop_choose).setOnClickListener {
            GameRouter.showToast("暂无游戏")
            // Login is checked first. A missing or empty uname opens LoginAiWanActivity. A
            // logged-in user whose shiming flag is not "1" is sent to ShiMingWanActivity with type
            // 2, and this screen closes. Otherwise only the toast shows.
            val sp = getSharedPreferences("users_info", MODE_PRIVATE)
            val uname = sp?.getString("uname", null)
            val shiming = sp?.getString("shiming", null)
            if (uname == null || "" == uname) {
                startActivity<LoginAiWanActivity>()
            } else {
                if(shiming != "1") {
                    startActivity<ShiMingWanActivity>("type" to 2)
                    finish()
                }
            }
        }

        //选择用户名为账号下的小号
        findViewById<TextView>(R.id.choose_admin).setOnClickListener {
            GameRouter.showToast("该账户下没有游戏小号")
        }


        viewModel.imageList().observe(this) {
            it.let {
                // The list is rebuilt from scratch on each emission, so the placeholder is added
                // at most once.
                selectedImages.clear()
                selectedImages.addAll(
                    it
                )
                // 不足6张时在末尾追加“添加”占位图
                if (it.size < 6) {
                    val uri = GameRouter.getDrawableUri(this, R.drawable.deal_add)
                    selectedImages.add(uri)
                }
                // Scrolling is off, so the height must fit every row. More than three cells means
                // two rows of the 3-column grid at 205dp; otherwise one row at 110dp. For example,
                // 3 photos plus the placeholder make 4 cells and get 205dp.
                ViewUtils.setHeight(
                    findViewById<RecyclerView>(R.id.rvImages),
                    ActivityUtils.dp2px(
                        this,
                        if (selectedImages.size > 3) {
                            205
                        } else {
                            110
                        }
                    )
                )
                imageAdapter.notifyDataSetChanged()
            }
        }


        // Scrolling is disabled in both directions, so the grid shows only what fits in the height
        // set by the observer.
        val layoutManager: GridLayoutManager = object : GridLayoutManager(this, 3) {
            override fun canScrollHorizontally(): Boolean {
                return false
            }

            override fun canScrollVertically(): Boolean {
                return false
            }
        }

        findViewById<RecyclerView>(R.id.rvImages).let {
            it.layoutManager = layoutManager
            it.adapter = imageAdapter
        }
        imageAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val itemUri = GameRouter.getDrawableUri(this@ShellShanYunActivity, R.drawable.deal_add)
                // 处理点击操作
                if (position == selectedImages.size - 1) {
                    if (selectedImages[position] == itemUri) {
                        // The picker limit counts only real photos, not the placeholder. For
                        // example, 2 photos give 6 - 2 = 4 more.
                        startPhotoPicker(6 - (selectedImages.size - 1))
                    } else {
                        GameRouter.previewImages(this@ShellShanYunActivity, selectedImages, position)
                    }
                } else {
                    // Removing the placeholder does not shift earlier positions, since it can only
                    // sit last, so position still points at the tapped photo.
                    GameRouter.previewImages(this@ShellShanYunActivity, selectedImages.filter { it != itemUri }, position)
                }
            }
        })


        //获取cdk
        findViewById<Button>(R.id.get_cdk).setOnClickListener {

        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_add_page)
        bindViews()

        // Shows a dialog that cannot be cancelled. The first callback sends a user whose shiming
        // flag is not "1" to ShiMingWanActivity. The second makes the get_cdk button unclickable
        // and grey.
        DialogUtils.show(this, "我要卖号", "1.出售申请提交后，官方将冻结小号审核信息，该小号在该游戏中的角色都将移除，无法登陆；\n" +
            "2.审核小号信息需保证真实有效，若审核不通过，或者您下架商品，可重新登录小号；\n" +
            "3.一旦售出，无法找回小号；\n" +
            "4.售出将收取5%手续费（最低5元），月度会员只需收取4%手续费（最低4元），季度会员只需收取3%手续费，年度会员免手续费！剩余收益发送至您的钱包内。\n" +
            "5.商品售出后，买家3天内无投诉，收益可解冻提现。                        ", "立即出售", "放弃出售", {
            val sp = getSharedPreferences("users_info", MODE_PRIVATE)
            val shiming = sp?.getString("shiming", null)
            if(shiming != "1") {
                startActivity<ShiMingWanActivity>()
            }
        }, {
            findViewById<Button>(R.id.get_cdk).isClickable = false
            findViewById<Button>(R.id.get_cdk).background =resources.getDrawable(R.drawable.button_bj_grey)
        }).setCancelable(false)
    }


    /**
     * Loads each Uri, real photo or placeholder alike, into the item's ImageView through Glide.
     */
    private class ImageAdapter(layout: Int, beans: ArrayList<Uri>) :
        BaseQuickAdapter<Uri, BaseViewHolder>(layout, beans) {
        override fun convert(helper: BaseViewHolder, item: Uri) {
            val imageView = helper.getView<ImageView>(R.id.imageView)
            Glide.with(context).load(item).into(imageView)
        }
    }


}
