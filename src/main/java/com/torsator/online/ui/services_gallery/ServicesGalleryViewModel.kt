/*
 * Loads the condominium's service photos and publishes them as three separate flows: the photos, a
 * loading flag and an error message. The first fetch starts in init, as soon as the view model is
 * created. Each call sets the loading flag and clears the error, then ends with either new photos
 * or a message.
 */
package com.torsator.online.ui.services_gallery

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torsator.online.data.network.ApiService
import com.torsator.online.data.network.ServicesGalleryPhoto
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ServicesGalleryViewModel @Inject constructor(
    private val apiService: ApiService
) : ViewModel() {

    private val _photos = MutableStateFlow<List<ServicesGalleryPhoto>>(emptyList())
    val photos: StateFlow<List<ServicesGalleryPhoto>> = _photos

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error

    init {
        fetchPhotos()
    }

    fun fetchPhotos() {
        viewModelScope.launch {
            _isLoading.value = true
            // Clears any earlier message. The previous photos are kept until a success replaces
            // them.
            _error.value = null
            try {
                val response = apiService.getServicesGallery()
                // A non-2xx status gets a fixed message. A 2xx reply that has no body, or whose
                // status is not "success", shows the server's message or a fallback.
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null && body.status == "success") {
                        // A successful reply with null data shows as an empty gallery.
                        _photos.value = body.data ?: emptyList()
                    } else {
                        _error.value = body?.message ?: "Erro ao carregar a galeria de serviços."
                    }
                } else {
                    _error.value = "Erro na comunicação com o servidor."
                }
            } catch (e: Exception) {
                _error.value = "Falha na conexão: " + e.message
            } finally {
                // finally clears the flag after success, error and exception alike, so the spinner
                // does not stay on once the call has ended.
                _isLoading.value = false
            }
        }
    }
}
