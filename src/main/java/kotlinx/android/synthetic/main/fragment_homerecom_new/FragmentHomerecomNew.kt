// Hand-written stand-in for the removed kotlin-android-extensions plugin: the names it generated for this layout.
package kotlinx.android.synthetic.main.fragment_homerecom_new

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.core.R

val Fragment.srlRoot: SwipeRefreshLayout get() = requireView().findViewById<SwipeRefreshLayout>(R.id.srlRoot)
val Fragment.rvRecomNew: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.rvRecomNew)
