package ai.prinolix.custom.ui.main

import androidx.lifecycle.ViewModel
import com.tapjoy.w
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
    val queryState = w.c(queryFlow, com.bumptech.glide.c.I(this).r(), 2)



}
