/*
 * Holds the list of onboarding pages as LiveData. The activity writes through mutableItems, and
 * observers read the same object through items, so both names see every update.
 */
package ai.prinolix.background.onboarding

import ai.prinolix.background.models.VideoModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import javax.inject.Inject

class OnBoardingViewModel @Inject constructor(
) : ViewModel() {


    val mutableItems = MutableLiveData<List<VideoModel>>()
    val items: MutableLiveData<List<VideoModel>> = mutableItems

}
