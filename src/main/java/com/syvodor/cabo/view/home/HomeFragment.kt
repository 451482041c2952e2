/*
 * Hosts the home screen's bottom navigation and swaps the selected tab's fragment into
 * nav_host_fragment through the child fragment manager. The three companion lists run in parallel
 * and are indexed by tab position, so tab n uses TAB_TITLES[n], TAB_EVENTS[n] and TAB_CLASSES[n].
 * onCreate starts the view model's setup only on a fresh creation. onCreateView binds this
 * fragment and the view model into the layout. onViewCreated builds the tab items, installs the
 * selection listener that logs and calls showTab, and then selects a tab.
 */
package com.syvodor.cabo.view.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import com.syvodor.cabo.R
import com.syvodor.cabo.databinding.FragmentHomeBinding
import com.syvodor.cabo.view.base.RegularBaseFragment
import com.tenclouds.fluidbottomnavigation.FluidBottomNavigationItem
import com.tenclouds.fluidbottomnavigation.OnTabSelectedListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The home screen: five tabs (chats, scan, translation, contacts, settings) in the bottom
 * navigation, each tab's screen shown in the content area.
 */
@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment(R.layout.fragment_home, false) {

    /**
     * Scoped to this fragment by viewModels(), so the same instance survives configuration
     * changes.
     */
    val homeViewModel: HomeViewModel by viewModels()
    /**
     * Only non-null between onCreateView and onDestroyView.
     */
    var binding: FragmentHomeBinding? = null

    /**
     * Hands the fragment-scoped view model to the base class.
     */
    override fun getViewModelClass(): ViewModel = homeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Home is opened once per login: the chat id, device token and language go to the server.
        if (savedInstanceState == null) {
            // lifecycleScope cancels this work if the fragment is destroyed first; a fragment
            // recreated from saved state skips it.
            lifecycleScope.launch { homeViewModel.initStuff() }
            // after a login the password manager offers to save it
            if (arguments?.getBoolean("isFromLogin") == true) homeViewModel.initStuffLogin(requireActivity())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
        binding?.homeFragment = this
        binding?.homeViewModel = homeViewModel
        // The view's lifecycle, not the fragment's, drives the LiveData bindings, so they stop
        // when the view is destroyed.
        binding?.lifecycleOwner = viewLifecycleOwner
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the binding is already gone, no tabs are set up.
        val navigation = binding?.fluidBottomNavigation ?: return
        navigation.items = TAB_TITLES.map { FluidBottomNavigationItem(getString(it)) }
        navigation.onTabSelectedListener = object : OnTabSelectedListener {
            override fun onTabSelected(position: Int) {
                // Position must be 0 to 4, because it indexes TAB_EVENTS here and TAB_CLASSES in
                // showTab.
                RegularBaseFragment.logFBEvent(requireActivity(), TAB_EVENTS[position])
                showTab(position)
            }
        }
        // After recreation the child fragment manager has already restored the last tab's
        // fragment.
        val current = childFragmentManager.findFragmentById(R.id.nav_host_fragment)
        // Maps the restored fragment back to its tab, so a restored TranslationFragment gives 2;
        // no fragment or an unknown class gives -1.
        val shown = TAB_CLASSES.indexOf(current?.javaClass?.name)
        // With -1, the default applies: tab 3 when the toContacts argument is true, otherwise tab
        // 0.
        if (shown >= 0) {
            navigation.selectTab(shown)
        } else {
            // ContactPermissionFragment opens home on the contacts tab
            navigation.selectTab(if (arguments?.getBoolean("toContacts") == true) 3 else 0)
        }
    }

    /** Shows the tab's screen in the content area, keeping the one already there. */
    fun showTab(position: Int) {
        // A position outside 0 to 4 throws here.
        val name = TAB_CLASSES[position]
        val current = childFragmentManager.findFragmentById(R.id.nav_host_fragment)
        // Reselecting the displayed tab returns early, so its fragment and state are not
        // recreated.
        if (current?.javaClass?.name == name) return
        // The fragment factory builds the screen from its class name, so no tab class is
        // referenced directly.
        val fragment: Fragment = childFragmentManager.fragmentFactory
            .instantiate(requireContext().classLoader, name)
        // The tag is "tab" plus the position, so tab 2 gets "tab2". commitNow applies the change
        // at once, which the next findFragmentById relies on, and no back stack entry is added, so
        // Back does not step through tabs.
        childFragmentManager.beginTransaction()
            .replace(R.id.nav_host_fragment, fragment, "tab$position")
            .commitNow()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive by the fragment.
        binding = null
    }

    companion object {
        /** The tabs' screens in tab order (other areas' screens, made by the fragment factory). */
        val TAB_CLASSES = listOf(
            "com.syvodor.cabo.view.home.chat.ChatListFragment",
            "com.syvodor.cabo.view.home.scan.ScanFragment",
            "com.syvodor.cabo.view.home.translation.TranslationFragment",
            "com.syvodor.cabo.view.home.friendlist.FriendListFragment",
            "com.syvodor.cabo.view.home.settings.SettingsFragment"
        )
        /**
         * Analytics event names, one logged on each tab selection.
         */
        val TAB_EVENTS = listOf(
            "bottom_menu_messages_click",
            "bottom_menu_scan_click",
            "bottom_menu_translation_click",
            "bottom_menu_contacts_click",
            "bottom_menu_settings_click"
        )
        /**
         * String resources for the tab labels, in tab order.
         */
        val TAB_TITLES = listOf(
            R.string.home_tab_chats,
            R.string.home_tab_scan,
            R.string.home_tab_translation,
            R.string.home_tab_contacts,
            R.string.home_tab_settings
        )
    }
}
