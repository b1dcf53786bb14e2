// Hand-written stand-in for the removed kotlin-android-extensions plugin: the names it generated for this layout.
package kotlinx.android.synthetic.main.activity_recover_small

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.core.R

val Activity.root_list: SwipeRefreshLayout get() = findViewById<SwipeRefreshLayout>(R.id.root_list)
val Activity.recover_recycler: RecyclerView get() = findViewById<RecyclerView>(R.id.recover_recycler)
val Activity.no_data: View get() = findViewById<View>(R.id.no_data)
val Activity.recover_notes: View get() = findViewById<View>(R.id.recover_notes)
