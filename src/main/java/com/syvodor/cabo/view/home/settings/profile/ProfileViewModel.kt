/*
 * Holds the profile screen's observable state: the matched language, the logged-in user, the
 * screen's view state and a fetched friend, each filled by extension functions in this package
 * that launch work in viewModelScope.
 */
package com.syvodor.cabo.view.home.settings.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syvodor.cabo.data.entities.Friend
import com.syvodor.cabo.data.entities.LanguageMap
import com.syvodor.cabo.data.entities.User
import com.syvodor.cabo.data.remote.CaboRemoteDataSource
import com.syvodor.cabo.data.repository.CaboRepository
import com.syvodor.cabo.data.repository.SettingsRepository
import com.syvodor.cabo.utils.Resource
import com.syvodor.cabo.view.base.BaseViewModel
import kotlinx.coroutines.launch

/**
 * caboRepository and caboRemoteDataSource are public properties so the extension functions in
 * other files can reach them.
 */
class ProfileViewModel(
    val caboRepository: CaboRepository,
    settingsRepository: SettingsRepository,
    val caboRemoteDataSource: CaboRemoteDataSource
) : BaseViewModel<ProfileViewModel>() {

    val languageMap = MutableLiveData<LanguageMap>()
    val userLD = MutableLiveData<User>()
    val viewState = MutableLiveData<ProfileViewState>()
    val friendLiveData: MutableLiveData<Resource<Friend>> = MutableLiveData()

    init {
        var user = User()
        viewModelScope.launch {
            val userResult = caboRepository.getLoggedInUser()
            userResult?.let {
                user = it
            }
        }
    }

}
