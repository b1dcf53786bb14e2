// Stand-in for EasyPhotos (com.huantansheng.easyphotos), which no registry here serves: an album
// that lists the images the device holds (MediaStore), newest first, lets the user tick some and
// hands back at most the count set.
package com.huantansheng.easyphotos

import android.app.AlertDialog
import android.content.ContentUris
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.engine.ImageEngine
import com.huantansheng.easyphotos.models.album.entity.Photo

object EasyPhotos {

    fun createAlbum(activity: FragmentActivity, isShowCamera: Boolean, imageEngine: ImageEngine) = AlbumBuilder(activity)

    class AlbumBuilder(private val activity: FragmentActivity) {

        private var count = 1

        fun setCount(count: Int) = apply { this.count = count }

        /** Only the camera, which this album does not offer, would need the authority. */
        fun setFileProviderAuthority(authority: String) = this

        fun start(callback: SelectCallback) {
            val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val photos = ArrayList<Photo>()
            activity.contentResolver.query(images, arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME),
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")?.use {
                while (it.moveToNext()) photos.add(Photo(it.getString(1), ContentUris.withAppendedId(images, it.getLong(0))))
            }
            val checked = BooleanArray(photos.size)
            AlertDialog.Builder(activity)
                .setTitle("选择图片（最多" + count + "张）")
                .setMultiChoiceItems(photos.map { it.name }.toTypedArray(), checked) { _, which, isChecked -> checked[which] = isChecked }
                .setPositiveButton("完成") { _, _ -> callback.onResult(ArrayList(photos.filterIndexed { i, _ -> checked[i] }.take(count)), false) }
                .setNegativeButton("取消", null)
                .show()
        }
    }
}
