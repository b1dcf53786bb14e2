// Stand-in for BannerViewPager (com.zhpan.bannerview), which no registry serves: a looping page
// carousel on ViewPager2 with the members the app calls, written from its callers.
package com.zhpan.bannerview

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2

abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bindData(data: T, position: Int, pageSize: Int)
}

abstract class BaseBannerAdapter<T, VH : BaseViewHolder<T>> : RecyclerView.Adapter<VH>() {
    internal var data: List<T> = emptyList()
    internal var onPageClick: ((Int) -> Unit)? = null

    abstract fun getLayoutId(viewType: Int): Int
    abstract fun createViewHolder(parent: ViewGroup, itemView: View, viewType: Int): VH

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        createViewHolder(parent, LayoutInflater.from(parent.context).inflate(getLayoutId(viewType), parent, false), viewType)

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bindData(data[position], position, data.size)
        holder.itemView.setOnClickListener { onPageClick?.invoke(holder.bindingAdapterPosition) }
    }

    override fun getItemCount() = data.size
}

class BannerViewPager<T, VH : BaseViewHolder<T>> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), DefaultLifecycleObserver {

    fun interface OnPageClickListener {
        fun onPageClick(position: Int)
    }

    private val pager = ViewPager2(context)
    private val handler = Handler(Looper.getMainLooper())
    private var adapter: BaseBannerAdapter<T, VH>? = null
    private var onPageClick: OnPageClickListener? = null
    private var interval = 3000
    private var pageMargin = 0
    private var revealWidth = 0
    private var pageStyle = 0
    private var looping = false
    private val next = object : Runnable {
        override fun run() {
            val count = adapter?.itemCount ?: 0
            // Past the last page this wraps to page 0, which scrolls back across every page; when
            // looping, the library instead keeps paging forward over a very large item count.
            if (count > 1) pager.currentItem = (pager.currentItem + 1) % count
            handler.postDelayed(this, interval.toLong())
        }
    }

    init {
        // Only the pager is added, so this stub draws no page indicator; the library's
        // BannerViewPager shows one under the pages by default.
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Stops the loop while the owner is paused and for good when it is destroyed. */
    fun setLifecycleRegistry(lifecycle: Lifecycle) = apply { lifecycle.addObserver(this) }

    fun setOnPageClickListener(listener: OnPageClickListener) = apply { onPageClick = listener }

    fun setAdapter(adapter: BaseBannerAdapter<T, VH>) = apply { this.adapter = adapter }

    fun setInterval(interval: Int) = apply { this.interval = interval }

    fun setPageMargin(margin: Int) = apply { pageMargin = margin }

    fun setRevealWidth(width: Int) = apply { revealWidth = width }

    /** 8 (MULTI_PAGE_SCALE): the neighbours show at the sides, scaled down. */
    fun setPageStyle(style: Int) = apply { pageStyle = style }

    fun create(data: List<T>) {
        val adapter = adapter ?: throw IllegalStateException("setAdapter first")
        adapter.data = data
        adapter.onPageClick = { onPageClick?.onPageClick(it) }
        val transformer = CompositePageTransformer()
        transformer.addTransformer(MarginPageTransformer(pageMargin))
        // Only MULTI_PAGE_SCALE changes the layout here, and any other style value gives plain
        // full-width pages; the library also lays out its other multi-page styles.
        if (pageStyle == MULTI_PAGE_SCALE) {
            val inner = pager.getChildAt(0) as RecyclerView
            inner.setPadding(revealWidth + pageMargin, 0, revealWidth + pageMargin, 0)
            inner.clipToPadding = false
            pager.offscreenPageLimit = 1
            transformer.addTransformer { page, position ->
                val scale = 1 - 0.15f * Math.min(1f, Math.abs(position))
                page.scaleY = scale
            }
        }
        pager.setPageTransformer(transformer)
        pager.adapter = adapter
        startLoop()
    }

    fun startLoop() {
        if (looping || adapter == null) return
        looping = true
        handler.postDelayed(next, interval.toLong())
    }

    fun stopLoop() {
        looping = false
        handler.removeCallbacks(next)
    }

    override fun onPause(owner: LifecycleOwner) = stopLoop()

    override fun onResume(owner: LifecycleOwner) = startLoop()

    override fun onDestroy(owner: LifecycleOwner) = stopLoop()

    companion object {
        const val MULTI_PAGE_SCALE = 8
    }
}
