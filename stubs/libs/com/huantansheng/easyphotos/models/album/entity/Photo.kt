// Stand-in for EasyPhotos (com.huantansheng.easyphotos): a picked image.
package com.huantansheng.easyphotos.models.album.entity

import android.net.Uri

class Photo(val name: String, val uri: Uri)
