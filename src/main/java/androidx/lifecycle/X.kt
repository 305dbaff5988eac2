package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

/**
 * Stands for the lifecycle KTX scopes under their shrunk name X: h(viewModel) is viewModelScope,
 * f(owner) is lifecycleScope.
 */
object X {
    @JvmStatic
    fun h(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    @JvmStatic
    fun f(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope
}
