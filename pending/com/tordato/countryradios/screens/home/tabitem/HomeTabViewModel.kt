/*
 * Keeps a home tab's loading state in LiveData and starts a load when constructed. refresh()
 * launches TabLoadingLambda in viewModelScope, so loads are cancelled when the model is cleared,
 * and each call starts a separate launch.
 */
package com.tordato.countryradios.screens.home.tabitem

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garlano.ituner.repositories.NearbyRadiosRepository
import com.garlano.ituner.repositories.hometabs.HomeTabsRepository
import com.garlano.ituner.usecases.usercontent.UserContentUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeTabViewModel(
    val tabId: String,
    val hometabsRepository: HomeTabsRepository,
    val repository: NearbyRadiosRepository,
    val useCase: UserContentUseCase
) : ViewModel() {
    val _state: MutableLiveData<HomeTabState> = MutableLiveData()
    val state = _state

    /**
     * refreshIfNewItems treats 0 as nothing loaded and skips the pending check until it changes.
     */
    var lastUpdate: Long = 0L

    init {
        refresh()
    }

    fun refresh() {
        viewModelScope.launch(block = TabLoadingLambda(this, null))
    }

    // Loads the latest update time on the IO dispatcher
    suspend fun countPending(): Long = withContext(Dispatchers.IO, ServerTimestampLambda(2, null))
}
