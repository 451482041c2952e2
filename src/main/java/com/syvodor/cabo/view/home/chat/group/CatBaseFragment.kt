package com.syvodor.cabo.view.home.chat.group

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel

/**
 * Typed base of AddUserToGroupFragment: B is the screen's binding and VM its view model. It sits
 * on the screen's Hilt base, so injection runs on attach.
 */
abstract class CatBaseFragment<B : ViewDataBinding, VM : ViewModel>(layoutId: Int, isTabHostFragment: Boolean) :
    Hilt_AddUserToGroupFragment(layoutId, isTabHostFragment)
