package ai.prinolix.custom.ui.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Has no injected dependencies; the state starts at CategoryNoneEvent until a search replaces it.
 */
class CustomViewModel @Inject constructor() : ViewModel() {

    /**
     * A [MutableStateFlow] which updates whenever the user search query is changed.
     */
    val queryFlow = MutableStateFlow<CustomUiEvent>(CategoryNoneEvent)


    /**
     * [queryFlow] exposed to observers, bound to the view model's coroutine context.
     */
    val queryState = queryFlow.asLiveData(viewModelScope.coroutineContext)



}
