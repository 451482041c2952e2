/*
 * Asks the user for permission to read contacts and, once it is granted, starts
 * ContactSyncService. If the request is refused, it shows either a rationale dialog or a dialog
 * that opens the app's settings page. The No button goes to the dashboard if ChatSDK is signed in;
 * otherwise it retries the chat sign-in. Each time the view is created, reAuthenticate watches the
 * shared ChatListViewModel's user and signs in to ChatSDK with the stored credentials or with
 * default authentication. Its subscriptions go into the view model's compositeDisposable.
 */
package com.syvodor.cabo.view.home.friendlist

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.syvodor.cabo.R
import com.syvodor.cabo.databinding.FragmentPermissionBinding
import com.syvodor.cabo.event.MessageEvent
import com.syvodor.cabo.event.RxBus
import com.syvodor.cabo.utils.FBAnalyticsHelper
import com.syvodor.cabo.utils.OnSingleClickListener
import com.syvodor.cabo.view.home.chat.ChatListViewModel
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import dagger.hilt.android.AndroidEntryPoint
import sdk.chat.core.session.ChatSDK
import sdk.chat.core.types.AccountDetails
import sdk.guru.common.RX

@AndroidEntryPoint
class ContactPermissionFragment : Hilt_ContactPermissionFragment(R.layout.fragment_permission, false) {
    /**
     * Set in onCreateView and cleared in onDestroyView, so every access uses safe calls and does
     * nothing while there is no view.
     */
    var binding: FragmentPermissionBinding? = null
    /**
     * activityViewModels returns the activity's instance, so userLD and compositeDisposable are
     * shared with other fragments of that activity and outlive this view.
     */
    val viewModel: ChatListViewModel by activityViewModels()
    override fun getViewModelClass(): ViewModel = viewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_permission, container, false, null)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the layout's fragment variable to this fragment.
        binding?.fragment = this
        viewModel.contactSyncStatus.statusLD.observe(viewLifecycleOwner, Observer {
        })
        // Dexter checks READ_CONTACTS and calls one of the listener methods below. If the
        // permission is already held, onPermissionGranted runs without a system prompt.
        binding?.buttonAllowContacts?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick() {
                // The activity is null once the fragment is detached; a tap then does nothing.
                activity?.let { activity ->
                    Dexter.withActivity(activity)
                        .withPermission(Manifest.permission.READ_CONTACTS)
                        .withListener(object : PermissionListener {
                            override fun onPermissionGranted(response: PermissionGrantedResponse) {
                                // The service starts on every grant, including taps made after the
                                // permission was already given.
                                this@ContactPermissionFragment.activity?.let {
                                    it.startService(
                                        Intent(
                                            it,
                                            ContactSyncService::class.java,
                                        )
                                    )
                                }
                            }

                            override fun onPermissionDenied(response: PermissionDeniedResponse) {
                                // Permanently denied: offer to open the app's settings page
                                if (response.isPermanentlyDenied) {
                                    // The positive button leads to settings and the negative
                                    // button only closes the dialog; in both cases the permission
                                    // stays denied for now.
                                    showAlert(getString(R.string.label_permission_denied_permanently),
                                        getString(R.string.msg_permission_denied_permanently),
                                        getString(R.string.label_go_to_settings),
                                        { d: DialogInterface?, w: Int ->
                                            d!!.dismiss()
                                            // The settings intent with a package URI for this app
                                            // opens its details page, where the user can turn the
                                            // permission on by hand.
                                            val intent =
                                                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                            val uri = Uri.fromParts(
                                                "package", activity.packageName, null
                                            )
                                            intent.data = uri
                                            activity.startActivity(intent)
                                        }, getString(R.string.label_never_mind), { d: DialogInterface?, w: Int ->
                                            d!!.dismiss()

                                        })
                                }
                            }

                            // Dexter waits for the token. continuePermissionRequest shows the
                            // system prompt again, and cancelPermissionRequest ends the request as
                            // denied.
                            override fun onPermissionRationaleShouldBeShown(
                                request: PermissionRequest?, token: PermissionToken?
                            ) {
                                showAlert(getString(R.string.label_alert),
                                    getString(R.string.msg_contact_permission_rationale),
                                    getString(R.string.label_ask_again),
                                    { d: DialogInterface?, w: Int ->
                                        d!!.dismiss()
                                        token?.continuePermissionRequest()
                                    }, getString(R.string.label_never_mind), { d: DialogInterface?, w: Int ->
                                        d!!.dismiss()
                                        token?.cancelPermissionRequest()
                                    })

                            }

                        }).check()
                }

            }
        })
        // Passing false sends the user to the dashboard with no arguments.
        binding?.noButton?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick() {
                navigateToHome(false)
            }
        })
        // Runs on every view creation, for example after a configuration change.
        reAuthenticate()
    }

    fun reAuthenticate() {
        // Re-authenticates only when cached credentials exist and the SDK is not yet authenticated
        // this session; otherwise this does nothing.
        if (ChatSDK.auth().cachedCredentialsAvailable() && !ChatSDK.auth().isAuthenticatedThisSession) {
            // getCurrentUser loads the user, and the observer below reacts to each value userLD
            // emits while the view is alive.
            viewModel.getCurrentUser()
            viewModel.userLD.observe(viewLifecycleOwner, { data ->
                if (data != null && data.chatsdkEmail != "") {
                    // Adding the subscription to the view model's compositeDisposable lets the
                    // view model dispose of it.
                    viewModel.compositeDisposable?.add(
                        ChatSDK.auth()
                            .authenticate(
                                AccountDetails.username(
                                    data.chatsdkEmail, data.chatsdkPassword
                                )
                            )
                            .observeOn(RX.main()).doOnSubscribe { disposable ->

                            }.doOnDispose {

                            }
                            .doFinally {

                            }.subscribe(
                                {

                                }, { throwable ->
                                    // A failed sign-in is told; a tap on Yes or No tries again
                                    showToast(throwable.message ?: context?.getString(R.string.msg_unknown_error))
                                })

                    )
                } else {
                    // No stored chat credentials for the user: use the default authentication
                    viewModel.compositeDisposable?.add(ChatSDK.auth().authenticate()
                        .observeOn(RX.main()).doOnSubscribe { disposable ->

                        }.doOnDispose {

                        }.doFinally {

                        }.subscribe({

                        }) { e: Throwable ->
                            showToast(e.message ?: context?.getString(R.string.msg_unknown_error))
                        })

                }
            })
        }
    }

    /**
     * Only an authenticated session moves on. In that case toContacts true passes the argument
     * "toContacts" = true to dashboardFragment, and false passes no arguments.
     */
    fun navigateToHome(toContacts: Boolean) {
        // If auth() is null or not authenticated, the user stays on this screen and another
        // sign-in attempt starts.
        if (ChatSDK.auth() != null) {
            if (ChatSDK.auth().isAuthenticated) {
                if (toContacts) {
                    navigateWithoutBackStack(
                        R.id.dashboardFragment, bundleOf("toContacts" to true)
                    )
                } else {
                    navigateWithoutBackStack(
                        R.id.dashboardFragment, null
                    )
                }
                // The analytics event and the RxBus message are sent only after the navigation
                // call, and only on the authenticated path.
                FBAnalyticsHelper.logEvent(
                    requireActivity(), "login_to_homescreen"
                )
                // Publishes an empty MessageEvent to RxBus subscribers once the user has been sent
                // to the dashboard.
                RxBus.publish(MessageEvent())
            } else {
                reAuthenticate()
            }
        } else {
            reAuthenticate()
        }
    }
}
