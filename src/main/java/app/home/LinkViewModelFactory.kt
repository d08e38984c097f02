package app.home

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.data.DownloadRepository
import app.data.MediaRepository

class LinkViewModelFactory(
    private val app: Application,
    private val insUserRepository: DownloadRepository,
    private val insMediaRepository: MediaRepository,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        LinkViewModel(app, insUserRepository, insMediaRepository) as T
}
