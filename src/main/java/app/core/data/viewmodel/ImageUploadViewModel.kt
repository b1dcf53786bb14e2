package app.core.data.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The images picked for an upload, in the order they were added.
 */
class ImageUploadViewModel : ViewModel() {

    private val images = MutableLiveData<List<Uri>>(emptyList())

    fun imageList(): LiveData<List<Uri>> = images

    fun addImage(uri: Uri) {
        images.value = images.value.orEmpty() + uri
    }
}
