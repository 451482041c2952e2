/*
 * Holds the chosen image path, gender and birth-date parts as LiveData, so screens sharing one
 * instance observe the same values.
 */
package com.syvodor.cabo.view.home.settings.profile.edit_profile

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

class SharedViewModel : ViewModel() {

    val imagePath = MediatorLiveData<String>()

    val selectedMonth = MediatorLiveData<String>()

    val selectedGender = MediatorLiveData<String>()

    val selectedDay = MediatorLiveData<Int>()

    val selectedYear = MediatorLiveData<Int>()



}
