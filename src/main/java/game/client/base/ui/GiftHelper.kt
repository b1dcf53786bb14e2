package game.client.base.ui

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.shared.core.http.request.ActionDispatcher
import com.core.R
import com.tellerel.core.http.bean.Lb
import com.tellerel.core.utils.GameRouter

/** Claims the pack at position of the page's list: its code goes to the clipboard and the row turns to copying it. */
object GiftHelper {

    fun receive(context: Context, activity: Activity, list: MutableList<Lb>, position: Int) =
        ActionDispatcher.receiveTeQuan(list[position].id) { code ->
            list[position].card_no = code
            list[position].status = 2
            activity.findViewById<RecyclerView>(R.id.game_recyclerview)?.adapter?.notifyItemChanged(position)
            (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("data", code))
            GameRouter.showToast("领取成功，礼包码已复制")
        }
}
