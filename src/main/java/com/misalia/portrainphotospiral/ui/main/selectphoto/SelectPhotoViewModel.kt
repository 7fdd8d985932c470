/*
 * Backs photo selection: gallery and folder lists are read from the repository on background IO
 * threads and posted to LiveData for observers, while the first image's path is returned directly.
 */
package com.misalia.portrainphotospiral.ui.main.selectphoto

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.misalia.portrainphotospiral.data.model.DataImage
import com.misalia.portrainphotospiral.data.repository.Repository
import com.misalia.portrainphotospiral.ui.main.selectphoto.model.Bucket
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class SelectPhotoViewModel @Inject constructor(
    val repository: Repository
)  : ViewModel() {

    /**
     * Both the whole-gallery load and a single folder's load post here. They run one at a time in
     * the order asked for, so the last one asked for is shown.
     */
    var listImageGallery: MutableLiveData<List<DataImage>> = MutableLiveData()
    var listFolder: MutableLiveData<List<Bucket>> = MutableLiveData()
    /**
     * limitedParallelism(1) lets at most one coroutine on this view of the IO threads run at a
     * time, which serializes the two gallery loads.
     */
    private val galleryDispatcher = Dispatchers.IO.limitedParallelism(1)

    /**
     * Runs on the caller's thread with no coroutine, so any repository cost falls on the caller.
     */
    fun getImageFirst(): String {
        return repository.getPathImageFirstGallery()
    }

    fun getImageGallery() {
        viewModelScope.launch(galleryDispatcher) {
            val list = repository.getAllImageGallery()
            listImageGallery.postValue(list)
        }
    }
    fun getAllFolder(){
        // Uses the unrestricted IO dispatcher, so repeated calls can overlap and post in any
        // order.
        viewModelScope.launch (Dispatchers.IO) {
            val list = repository.getImageBuckets()
            listFolder.postValue(list)
        }
    }
    fun getImageFolder(bucketName: String){
        viewModelScope.launch(galleryDispatcher) {
            val list = repository.getAllImagesByBucket(bucketName)
            listImageGallery.postValue(list)
        }

    }

}
