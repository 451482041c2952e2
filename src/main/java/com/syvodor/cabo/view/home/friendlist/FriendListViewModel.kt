/*
 * Extends BaseViewModel with itself as the type argument; the three constructor arguments are
 * plain parameters and are not kept as properties.
 */
package com.syvodor.cabo.view.home.friendlist

import android.content.Context
import com.syvodor.cabo.data.repository.CaboRepository
import com.syvodor.cabo.data.repository.SettingsRepository
import com.syvodor.cabo.view.base.BaseViewModel

class FriendListViewModel(
    caboRepository: CaboRepository,
    settingsRepository: SettingsRepository,
    context: Context
) : BaseViewModel<FriendListViewModel>() {

    init {
        System.out.println("")
    }

}
