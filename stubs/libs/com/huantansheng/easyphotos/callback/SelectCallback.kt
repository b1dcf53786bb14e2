// Stand-in for EasyPhotos (com.huantansheng.easyphotos): receives the picked images.
package com.huantansheng.easyphotos.callback

import com.huantansheng.easyphotos.models.album.entity.Photo

abstract class SelectCallback {

    abstract fun onResult(photos: ArrayList<Photo>?, isOriginal: Boolean)
}
