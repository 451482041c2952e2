package com.syvodor.cabo.view.home.friendlist

import androidx.fragment.app.Fragment

/**
 * Asks to confirm removing a connected friend (relation 2).
 */
class DisconnectUserDialog(fragment: Fragment) : RequestConfirmationDialog(fragment.requireContext())
