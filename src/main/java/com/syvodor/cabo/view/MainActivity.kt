/*
 * Hosts the root navigation graph and runs app-wide work that outlives any single screen. This
 * covers the locale override, the start destination chosen by login state, Remote Config update
 * checks, connection-request reminders, notification pop-ups, storing reported messages and BLE
 * advertising. onCreate wires the observers and Rx subscriptions once. onResume repeats the
 * login-dependent work (chat event subscription, invite link, permission chain for advertising)
 * and fetches Remote Config again. onPause and onDestroy stop advertising, and onDestroy also
 * disposes the subscriptions. The permission chain shares permissionIndex and permissionList
 * between requestNextPermission and onRequestPermissionsResult, and advertising starts only after
 * the index has passed the last entry.
 */
package com.syvodor.cabo.view

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeAdvertiser
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.view.View
import android.view.autofill.AutofillManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.syvodor.cabo.BuildConfig
import com.syvodor.cabo.MainApplication
import com.syvodor.cabo.MessageEventNotification
import com.syvodor.cabo.R
import com.syvodor.cabo.data.entities.LanguageMap
import com.syvodor.cabo.data.entities.ThreadDetailsReport
import com.syvodor.cabo.data.remote.ForceUpdate
import com.syvodor.cabo.data.repository.SettingsRepository
import com.syvodor.cabo.databinding.ActivityMainBinding
import com.syvodor.cabo.event.MessageEvent
import com.syvodor.cabo.event.RxBus
import com.syvodor.cabo.event.WizardEvent
import com.syvodor.cabo.utils.SharedPreferenceStorage
import com.syvodor.cabo.utils.ShareLink
import com.syvodor.cabo.utils.Utils
import com.syvodor.cabo.view.home.AppUpdateDialog
import com.syvodor.cabo.view.home.AppUpdateDialogClickListener
import com.syvodor.cabo.view.home.ConnectionRequestReminderDialog
import com.syvodor.cabo.view.home.chat.ChatListViewModel
import com.syvodor.cabo.view.home.translation.TranslationFragment
import com.syvodor.cabo.view.home.chat.chatdetail.ViewGroupBottomSheet
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch
import sdk.chat.core.dao.Message
import sdk.chat.core.events.EventType
import sdk.chat.core.events.NetworkEvent
import sdk.chat.core.session.ChatSDK
import sdk.guru.common.DisposableMap
import sdk.guru.common.RX
import java.util.ArrayList
import java.util.Locale
import javax.inject.Inject

/**
 * Hilt fills settingsRepository during super.onCreate, so attachBaseContext, which runs before
 * that, has to build its own SettingsRepository.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(),
    ViewGroupBottomSheet.ViewGroupBottomSheetInterface {
    /**
     * Both view models are assigned in onCreate, so nothing may read them earlier;
     * callFirstTranslationApi checks isInitialized on viewModels for this reason.
     */
    lateinit var viewModel: MainActivityViewModel
    lateinit var viewModels: ChatListViewModel
    var rootNavController: NavController? = null
    /**
     * Holds the RxBus MessageEvent subscription made in onCreate, which is disposed in onDestroy.
     */
    var bLEDisposable: Disposable? = null
    var binding: ActivityMainBinding? = null

    var notificationDisposable: Disposable? = null
    var dialogNotification: AlertDialog? = null
    var connectWaitDialog: AlertDialog? = null
    /**
     * Set to true only when the reminder dialog is really shown, and cleared by every way of
     * closing it, so repeated checkForReminder calls never stack two reminders.
     */
    var isConnectionReminderDialogShowing = false
    var isFriendConnectionDialogShowing = false
    /**
     * Disposed together with the other subscriptions in onDestroy.
     */
    val disposableList = DisposableMap()

    @Inject
    lateinit var settingsRepository: SettingsRepository
    var threadUpdatedSubscription: Disposable? = null
    /**
     * handleReportMessage matches each incoming report against this list to skip duplicates; when
     * the list is null, no report is saved.
     */
    var reportedMessageList: List<ThreadDetailsReport>? = ArrayList<ThreadDetailsReport>()
    /**
     * Runs before onCreate, so the saved language applies before any view is inflated; with an
     * empty tag the system locale is left unchanged.
     */
    override fun attachBaseContext(context: Context) {
        super.attachBaseContext(context)
        val settingsRepository =
            SettingsRepository(SharedPreferenceStorage(this))
        val tag = settingsRepository.primaryLanguage
        if (tag.isNotEmpty()) {
            // Only the first two dash-separated parts are used: "pt-BR" gives Locale("pt", "BR"),
            // "hi" gives Locale("hi"), and "zh-Hans-CN" gives Locale("zh", "Hans").
            val locale = tag.split("-").let {
                if (it.size > 1) Locale(it[0], it[1]) else Locale(it[0])
            }
            Locale.setDefault(locale)
            recreateActivity(locale)
        }
    }
    /**
     * Does not restart the activity; it writes the locale into the current Resources configuration
     * so that later getString calls resolve in that language.
     */
    fun recreateActivity(locale: Locale) {
        val configuration = resources.configuration
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On API 24+ the locale list is also made the process default, so code that reads
            // LocaleList.getDefault agrees with Locale.getDefault set just before.
            LocaleList.setDefault(LocaleList(locale))
            configuration.setLocales(LocaleList(locale))
            configuration.setLocale(locale)
        } else {
            configuration.setLocale(locale)
        }
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // The decor view excludes itself and all descendants from autofill, so no screen hosted in
        // this window gets autofill suggestions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val afm = this.getSystemService(AutofillManager::class.java)
            afm?.disableAutofillServices()
            window.decorView.importantForAutofill =
                View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
        }
        viewModel = ViewModelProvider(this).get(MainActivityViewModel::class.java)
        viewModels = ViewModelProvider(this).get(ChatListViewModel::class.java)
        // The bundled language mapping is parsed into Utils.rawLanguageList before the navigation
        // graph is set, so the list is filled before the first destination is created.
        val token = ArrayTutorialTypeToken()
        val postTutorial: List<LanguageMap> = Gson().fromJson(
            assets.open("LanguageListMapping.json").bufferedReader()
                .use { bufferedReader -> bufferedReader.readText() }, token.type
        )
        postTutorial.let {
            Utils.rawLanguageList = it
        }
        rootNavController = Navigation.findNavController(findViewById(R.id.main_nav_host))
        // The language_changed flag is passed as the start destination's argument; when it is
        // true, the loading overlay is hidden at once instead of waiting for the first public
        // group.
        var bundleOf = bundleOf("language_changed" to false)
        intent.extras?.let {
            if (it.getBoolean("language_changed")) {
                hideFirstDialog(true)
                bundleOf = bundleOf("language_changed" to true)
            }
        }
        rootNavController?.setGraph(R.xml.root_nav_graph, bundleOf)
        // A missing primary language takes priority over login state: even a logged-in user is
        // sent to the language screen. popBackStack removes the start destination so Back does not
        // return to it.
        if (settingsRepository.primaryLanguage.isEmpty()) {
            rootNavController?.popBackStack()
            rootNavController?.navigate(R.id.action_splash_to_language, null)
        } else if (settingsRepository.isLoggedIn) {
            lifecycleScope.launch {
                // Navigate again when the profile is incomplete or the phone number is not verified
                if ((viewModel.getUserData() != null && viewModel.getUserData()?.phoneNumber != null
                            && viewModel.getUserData()?.phoneNumber.isNullOrEmpty())
                    || viewModel.getUserData()?.screenName.isNullOrEmpty()
                    || viewModel.getUserData()?.isPhoneNumberVerified != "1"
                ) {
                    val bundle = bundleOf(
                        "isFromLogin" to true
                    )
                    rootNavController?.popBackStack()
                    rootNavController?.navigate(R.id.action_homeScreen, bundle)
                }
            }
        } else {
            rootNavController?.popBackStack()
            rootNavController?.navigate(R.id.action_splash_to_language, null)
        }
        listenForChatSDKEvents()
        // Observers are tied to this activity's lifecycle, so they stop delivering once it is
        // destroyed.
        viewModel.chatRequestLiveData.observe(this, MainActivityExternalSyntheticLambda15(this, 0))
        viewModel.friendRequestLiveData.observe(this, MainActivityExternalSyntheticLambda16(this, 0))
        viewModel.blockLiveData.observe(this, MainActivityExternalSyntheticLambda17(this, 0))

        // After a login (MessageEvent action 2) advertising starts
        bLEDisposable = RxBus.listen(MessageEvent::class.java)
            .distinctUntilChanged()
            .subscribe(MainActivityExternalSyntheticLambda10(this, 0))

        //New message notification handling
        notificationDisposable =
            RxBus.listen(MessageEventNotification::class.java).observeOn(RX.main())
                .distinctUntilChanged().subscribe(MessageNotificationPopUpConsumer(this))
        // false means the reminder is skipped when the activity was opened after a language
        // change.
        checkForReminder(false)
        // isNewLogin lives in the companion object, so any part of the process can post to it and
        // this activity reacts while it is started.
        isNewLogin.observe(this, NewLoginReminderObserver(this))
        callFBRemoteConfig(false)
        // true hides the overlay only if loadedFirstPublicGroup is also true (see
        // hideFirstDialog); false shows it, but at most once per activity instance.
        viewModels.loadedPublicGroup.observe(this) {
            if (it) {
                hideFirstDialog(false)
            } else {
                showFirstDialog()
            }
        }
        // Both title and body extras must be present; when only one is present, no pop-up is
        // shown.
        if (intent.hasExtra("title") && intent.hasExtra("body")) {
            showNotificationPopUp(intent.getStringExtra("title"), intent.getStringExtra("body"))
        }
        intent.extras?.clear()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 69 is the uCrop request code, 96 its error result code
        if (resultCode == RESULT_OK && requestCode == 69) {
            val resultUri = data?.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")
            TranslationFragment.croppedImageUri = resultUri
            RxBus.publish(WizardEvent(4, System.currentTimeMillis()))
        } else if (resultCode == 96) {
            val cropError = data?.getSerializableExtra("com.yalantis.ucrop.Error") as Throwable?
            showToast("Error while fetching text from image")
            cropError?.localizedMessage
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is reset before the toast, so the language-changed message appears only once
        // per change, not on every resume.
        if (viewModel.settingsRepository.isLanguageChanged) {
            viewModel.settingsRepository.isLanguageChanged = false
            showToast(getString(R.string.language_changed_msg))
        }
        if (settingsRepository.isLoggedIn) {
            // Called again on each resume; listenForChatSDKEvents disposes the earlier
            // subscription first, so handlers never pile up.
            listenForChatSDKEvents()
            // A group invite link the app was opened with (SplashActivity keeps it) opens its group.
            if (ShareLink.APP_SHARE_LINK.isNotEmpty()) {
                com.syvodor.cabo.view.home.chat.group.GroupInviteLink.open(this, ShareLink.APP_SHARE_LINK)
            }
            //Advertise code
            if (bluetoothAdapter?.isEnabled == true) {
                startAdvertising()
            }
            // While isDenied is true, resuming does not check the location permission again.
            if (!isDenied) {
                Dexter.withContext(this).withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    .withListener(CheckLocationPermissionListener(this, this)).check()
            }
        }
        callFBRemoteConfig(false)
    }

    /**
     * isContentChanged only controls user feedback: when true, a failed fetch shows a toast; when
     * false, failures are silent.
     */
    fun callFBRemoteConfig(isContentChanged: Boolean) {
        // Fetch and activate Firebase Remote Config
        val rc = FirebaseRemoteConfig.getInstance()
        // A minimum fetch interval of 0 makes each call (on create and on every resume) ask the
        // server instead of reusing cached values, subject to Firebase's own throttling.
        rc.setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0)
                .build()
        )
        // addOnCompleteListener also fires for failed tasks, so AppUpdateCheckListener runs on
        // failure too, next to the failure listener.
        rc.fetchAndActivate().addOnCompleteListener(AppUpdateCheckListener(this, isContentChanged))
            .addOnFailureListener {
                if (isContentChanged)
                    showToast("Something went wrong")
            }
    }

    override fun onPause() {
        // Stopped before super.onPause, so advertising ends while the activity is still fully set
        // up.
        stopAdvertisingIfBluetoothEnabled()
        super.onPause()
    }

    override fun onDestroy() {
        notificationDisposable?.dispose()
        bLEDisposable?.dispose()
        disposableList.dispose()
        // Disposed only if still active, the same check listenForChatSDKEvents makes before it
        // resubscribes.
        if (null != threadUpdatedSubscription && !threadUpdatedSubscription!!.isDisposed) {
            threadUpdatedSubscription?.dispose()
        }
        stopAdvertisingIfBluetoothEnabled()
        super.onDestroy()
    }

    /**
     * Builds one of three dialogs, and isForceUpdate wins over isUpdateAvailable. Force mode has
     * no close icon and shows remote text. Update-available mode is informational: its button
     * closes the dialog. The remaining mode has remote text and a visible close icon.
     */
    fun createUpdateDialog(
        forceUpdate: ForceUpdate, isForceUpdate: Boolean, isUpdateAvailable: Boolean
    ): AlertDialog {
        val alertDialog = AppUpdateDialog(this)
        alertDialog.updateButton.visibility = View.VISIBLE
        alertDialog.tvVersion.visibility = View.VISIBLE
        // For example, latestVersionName "2.4.1" is shown as "v.2.4.1".
        alertDialog.tvVersion.text = "v." + forceUpdate.latestVersionName

        // A non-empty appUrl opens through CreateUpdateDialogOpenUrlAction; otherwise the store
        // page for this package opens. The dialog is dismissed only after that succeeds. If no app
        // can handle the intent, the exception is caught and the dialog stays up.
        alertDialog.updateButton.setOnClickListener {
            try {
                if (!forceUpdate.appUrl.isNullOrEmpty()) {
                    CreateUpdateDialogOpenUrlAction(forceUpdate, this).invoke()
                } else {
                    val appPackageName = packageName // getPackageName() from Context or Activity object
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=$appPackageName")
                        )
                    )
                }
                alertDialog.dialog?.dismiss()
            } catch (anfe: ActivityNotFoundException) {
            }
        }
        if (isForceUpdate) {
            alertDialog.closeIcon.visibility = View.GONE
            // Remote Config may return the literal placeholder keys; those are swapped for
            // localized strings, and any other value is shown verbatim.
            if (forceUpdate.forceUpdateTitle == "force_update_default_title") {
                alertDialog.title.text = getString(R.string.default_title)
            } else {
                alertDialog.title.text = forceUpdate.forceUpdateTitle
            }
            if (forceUpdate.forceUpdateMsg == "force_update_default_message") {
                alertDialog.description.text = getString(R.string.default_message)
            } else {
                alertDialog.description.text = forceUpdate.forceUpdateMsg
            }
        } else if (isUpdateAvailable) {
            alertDialog.title.text = getString(R.string.msg_update)
            alertDialog.description.text = getString(R.string.msg_update_description)
            alertDialog.updateButton.text = getString(R.string.close)
            // Replaces the store-opening listener set above, so in this mode the button only
            // dismisses.
            alertDialog.updateButton.setOnClickListener {
                alertDialog.dialog?.dismiss()
            }
            alertDialog.closeIcon.visibility = View.GONE
            alertDialog.ivUpdateImage.visibility = View.GONE
        } else {
            if (forceUpdate.updateTitle == "update_default_title") {
                alertDialog.title.text = getString(R.string.default_title)
            } else {
                alertDialog.title.text = forceUpdate.updateTitle
            }
            if (forceUpdate.updateMsg == "update_default_message") {
                alertDialog.description.text = getString(R.string.update_description)
            } else {
                alertDialog.description.text = forceUpdate.updateMsg
            }
            alertDialog.closeIcon.visibility = View.VISIBLE
        }
        // Back and outside touches cannot dismiss the dialog; in force mode, with the close icon
        // gone, the update button is the only way out.
        alertDialog.cancelable = false
        alertDialog.closeIcon.setOnClickListener(AppUpdateDialogClickListener(CreateUpdateDialogDismiss, alertDialog))
        alertDialog.onCancelListener(CreateUpdateDialogCancel)
        return alertDialog.create()
    }

    /**
     * The dialog is always built, but it is shown only when neither this reminder nor the
     * companion's isConnectionDialogShowing is up; otherwise it is discarded.
     */
    @SuppressLint("StringFormatInvalid")
    fun showConnectionRequestReminderDialog() {
        val alertDialog = ConnectionRequestReminderDialog(this)
        alertDialog.cancelable = true
        alertDialog.closeIcon.setOnClickListener {
            isConnectionReminderDialogShowing = false
            alertDialog.dialog?.dismiss()
        }
        alertDialog.showButton.setOnClickListener {
            isConnectionReminderDialogShowing = false
            // Setting mSelectRequest to true on the shared ChatListViewModel is how the Show
            // button reaches the request list.
            viewModels.mSelectRequest.value = true
            alertDialog.dialog?.dismiss()
        }
        alertDialog.skipButton.setOnClickListener {
            isConnectionReminderDialogShowing = false
            alertDialog.dialog?.dismiss()
        }
        alertDialog.onCancelListener {
            isConnectionReminderDialogShowing = false
        }
        val dialog = alertDialog.create()
        if (!isConnectionReminderDialogShowing && !isConnectionDialogShowing) {
            dialog.show()
            isConnectionReminderDialogShowing = true
        }
    }

    /**
     * Needs both the app's login flag and a ChatSDK session authenticated now with a current user
     * entity ID. The friend-request fetch runs in a coroutine, and the dialog appears only for a
     * non-empty list.
     */
    fun checkForReminder(isLoginRequired: Boolean) {
        if (settingsRepository.isLoggedIn && ChatSDK.auth() != null) {
            if (ChatSDK.auth().isAuthenticatedThisSession && ChatSDK.currentUser() != null && ChatSDK.currentUser().entityID != null) {
                val entityId = ChatSDK.currentUser().entityID ?: ""
                lifecycleScope.launch {
                    val friendRequestList = viewModel.getFriendRequestList(entityId)
                    if (friendRequestList.isNotEmpty()) {
                        // true bypasses the language_changed check, so a fresh login always gets
                        // the reminder when requests exist.
                        if (isLoginRequired) {
                            showConnectionRequestReminderDialog()
                        } else if (intent.extras?.getBoolean("language_changed") != true) {
                            showConnectionRequestReminderDialog()
                        }
                    }
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only a grant moves the chain forward. After a denial the index stays where it is and
        // nothing more is requested until startAdvertising resets the chain. Results with any
        // other request code are ignored here.
        if (requestCode == REQUEST_BLUETOOTH_PERMISSION) {
            if (grantResults.isNotEmpty()) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    permissionIndex++
                    requestNextPermission(permissionList)
                }
            }
        }
    }

    fun showNotificationPopUp(notificationTitle: String?, notificationMessage: String?) {
        // Any pop-up still showing is dismissed first, so only the newest notification stays on
        // screen.
        if (dialogNotification != null && dialogNotification!!.isShowing) {
            dialogNotification!!.dismiss()
        }
        val alertDialog = NotificationDialog(this)
        // Not cancelable, so the user must press the okay button to close it.
        alertDialog.cancelable = false
        alertDialog.titleTextView.text = notificationTitle
        alertDialog.contentTextView.text = notificationMessage

        alertDialog.okayButton.setOnClickListener {
            alertDialog.dialog?.dismiss()
        }
        dialogNotification = alertDialog.create()
        dialogNotification!!.show()
    }

    var isDenied = false

    /**
     * Requests the permissions one after another, then starts BLE advertising
     */
    fun requestNextPermission(permissions: Array<out String>) {
        if (permissionIndex < permissions.size) {
            val permission = permissions[permissionIndex]
            if (ContextCompat.checkSelfPermission(
                    this, permission
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                permissionIndex++
                if (ContextCompat.checkSelfPermission(
                        this, permission
                    ) != PackageManager.PERMISSION_DENIED
                ) {
                    requestNextPermission(permissions)
                }

            } else {
                ActivityCompat.requestPermissions(
                    this, arrayOf(permission), REQUEST_BLUETOOTH_PERMISSION
                )
            }
        } else {
            // On API 31+ advertising also needs BLUETOOTH_CONNECT to be granted at the end; below
            // that, an enabled adapter is enough.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (ContextCompat.checkSelfPermission(
                        applicationContext, Manifest.permission.BLUETOOTH_CONNECT
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    if (bluetoothAdapter?.isEnabled == true) {
                        viewModel.startAdvertisingBle(bluetoothAdapter, mBluetoothLeAdvertiser)
                    }
                }
            } else {
                if (bluetoothAdapter?.isEnabled == true) {
                    viewModel.startAdvertisingBle(bluetoothAdapter, mBluetoothLeAdvertiser)
                }
            }
        }
    }

    /**
     * Chain position and list shared with onRequestPermissionsResult; startAdvertising resets both
     * before each walk.
     */
    var permissionIndex = 0
    var permissionList = arrayOf<String>()

    /**
     * Resolved once on first access and then cached, unlike the bluetoothAdapter getter, which
     * asks the system every time.
     */
    private val mBluetoothAdapter: BluetoothAdapter? by lazy {
        bluetoothManager.adapter
    }

    private val mBluetoothLeAdvertiser: BluetoothLeAdvertiser? by lazy {
        mBluetoothAdapter?.bluetoothLeAdvertiser
    }

    /**
     * Returns early on devices without the BLE feature, and does nothing while the adapter is off.
     */
    fun startAdvertising() {
        if (!packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            // Device does not support Bluetooth Low Energy
            return
        }
        if (bluetoothAdapter?.isEnabled == true) {
            permissionIndex = 0
            // The base list holds 4 entries; on API 31+ three more are appended, so the walk
            // covers 7.
            permissionList = arrayOf(
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.POST_NOTIFICATIONS
            )

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                permissionList += arrayOf<String>(
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_ADVERTISE
                )
            }

            requestNextPermission(permissionList)
        }
    }

    /**
     * Stops advertising only when Bluetooth is on and both the cached adapter and advertiser were
     * resolved; otherwise it does nothing.
     */
    fun stopAdvertisingIfBluetoothEnabled() {
        if (bluetoothAdapter?.isEnabled == true) {
            if (mBluetoothLeAdvertiser != null && mBluetoothAdapter != null) {
                viewModel.stopAdvertising(mBluetoothLeAdvertiser)
            }
        }
    }


    /**
     * The overlay is hidden only while it is visible and either the first public group has loaded
     * or a language change is in progress. For example, a visible overlay with
     * loadedFirstPublicGroup false and isLanguageChange false stays up. Without a binding or an
     * overlay view, the method returns early.
     */
    fun hideFirstDialog(isLanguageChange: Boolean) {
        if (binding == null) {
            return
        }
        val loadingProgress: View? =
            if (binding!!.loadingProgressLayout != null && binding!!.root.findViewById<View>(
                    R.id.loadingProgressLayout
                ) != null
            ) binding!!.root.findViewById(R.id.loadingProgressLayout) else null
        if (loadingProgress == null) {
            return
        }

        when (val isLoading =
            binding != null && binding!!.root.findViewById<View>(R.id.loadingProgressLayout) != null && binding!!.root.findViewById<View>(
                R.id.loadingProgressLayout
            ).visibility == View.VISIBLE) {
            true -> when (viewModels.loadedFirstPublicGroup == true || isLanguageChange) {
                true -> hideLoadingProgress(R.id.loadingProgressLayout)
                else -> Unit
            }
            else -> Unit
        }
    }

    /**
     * Never reset, so showFirstDialog shows the overlay at most once per activity instance, even
     * if loadedPublicGroup turns false again later.
     */
    var isCalledFirstLoader = false
    /**
     * The overlay is shown only while it is GONE. post defers it until the view is attached and
     * laid out. The flag is set right away, so a second call before the posted task runs is
     * ignored.
     */
    fun showFirstDialog() {
        if (binding == null) return
        val loadingProgress: View? =
            if (binding!!.loadingProgressLayout != null && binding!!.root.findViewById<View>(
                    R.id.loadingProgressLayout
                ) != null
            ) binding!!.root.findViewById(R.id.loadingProgressLayout) else null
        if (loadingProgress == null) return
        when (val value =
            binding != null && binding!!.root.findViewById<View>(R.id.loadingProgressLayout) != null && binding!!.root.findViewById<View>(
                R.id.loadingProgressLayout
            ).visibility == View.GONE && !isCalledFirstLoader) {
            true -> {
                binding!!.loadingProgressLayout.post {
                    showLoadingProgress(
                        R.id.loadingProgressLayout,
                        getString(R.string.message_loading)
                    )
                }
                isCalledFirstLoader = true
            }
            false -> Unit
        }
    }

    fun handleReportMessage(message: Message?, isDeleted: Boolean = false) {
        try {
            // The report is JSON carried in the message's "translated-text" value; text without
            // "{" is treated as an ordinary message and ignored.
            val messageText =
                message?.valueForKey("translated-text").toString().trim()
            if (messageText.contains("{")) {
                val threadDetails =
                    Gson().fromJson(messageText, ThreadDetailsReport::class.java)
                // A deletion removes the stored report by its message ID (an empty string if
                // absent) and returns before any duplicate or thread check.
                if (isDeleted) {
                    lifecycleScope.launch {
                        viewModel.deleteReportMessage(
                            threadDetails?.reportedMessageId ?: ""
                        )
                    }
                    return
                }
                // A report counts as a duplicate only when both the message ID and the reporter
                // match. The same message reported by two different users is saved twice.
                val isAlreadyReported = reportedMessageList?.any {
                    it.reportedMessageId == threadDetails?.reportedMessageId &&
                            it.reportedByUserEntityID == threadDetails.reportedByUserEntityID
                }
                // If the thread lookup throws, the thread is treated as not deleted, so the report
                // is still saved.
                val isThreadAlreadyDeleted = try {
                    ChatSDK.db().fetchOrCreateThreadWithEntityID(
                        threadDetails?.groupEntityID
                    ).isDeleted ?: false
                } catch (e: Exception) {
                    false
                }
                if (isAlreadyReported == false && !isThreadAlreadyDeleted) {
                    // Every null field is replaced with an empty string before saving, so the
                    // stored record never holds nulls.
                    val reportedData = ThreadDetailsReport(
                        groupEntityID = threadDetails?.groupEntityID ?: "",
                        groupName = threadDetails?.groupName ?: "",
                        groupImage = threadDetails?.groupImage ?: "",
                        reportedUserEntityID = threadDetails?.reportedUserEntityID
                            ?: "",
                        reportedUserName = threadDetails?.reportedUserName
                            ?: "",
                        reportedTime = threadDetails?.reportedTime
                            ?: "",
                        reportedMessageId = threadDetails?.reportedMessageId
                            ?: "",
                        reportedMessageText = threadDetails?.reportedMessageText
                            ?: "",
                        reportedByUserEntityID = threadDetails?.reportedByUserEntityID
                            ?: "",
                        reportedByUserName = threadDetails?.reportedByUserName
                            ?: ""
                    )
                    viewModel.saveReportMessage(reportedData)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only MessageAdded events reach MainActivityEventConsumer. Any live earlier subscription is
     * disposed first, which keeps one subscription even though onCreate and every onResume call
     * this.
     */
    fun listenForChatSDKEvents() {
        val filter = NetworkEvent.filterType(EventType.MessageAdded)
        if (null != threadUpdatedSubscription && !threadUpdatedSubscription!!.isDisposed) {
            threadUpdatedSubscription?.dispose()
        }
        threadUpdatedSubscription =
            ChatSDK.events().sourceOnMain().filter(filter).subscribe(MainActivityEventConsumer(this, 0))
    }

    override fun callbackMethodViewGroup(entityId: String?) {
        val currentThread = ChatSDK.db().fetchOrCreateThreadWithEntityID(entityId)
        // postValue delivers the thread to observers asynchronously, so it can reach them after
        // the navigate call below has already run.
        lifecycleScope.launch {
            viewModels.currentSelectedThread.postValue(currentThread)
        }
        val bundle = bundleOf(
            "thread" to currentThread.entityID
        )
        rootNavController?.navigate(R.id.action_create_group, bundle)
    }

    /**
     * Runs only when no token is stored, the user is logged in and MainApplication.urlKey is
     * non-empty; it then sends the fixed pair "hi" to ["en"].
     */
    fun callFirstTranslationApi() {
        if (::viewModels.isInitialized) {
            if (viewModels.tokenRepository.getToken().isEmpty()) {
                if (viewModels.settingsRepository.isLoggedIn) {
                    if (MainApplication.urlKey != "") {
                        viewModels.executeTranslation("hi", arrayListOf("en"))
                    }

                }
            }
        }
    }

    /**
     * Static fields, so their values outlive this activity instance and are shared with every
     * other class that reads them.
     */
    companion object {
        @JvmField
        var cNewChatStatus = false

        @JvmField
        var cRequestStatus = false

        @JvmField
        var cGroupChatStatus = false

        @JvmField
        val isNewLogin = MutableLiveData(false)

        @JvmField
        var isConnectionDialogShowing = false
    }

    private val bluetoothManager by lazy {
        getSystemService(BLUETOOTH_SERVICE) as BluetoothManager
    }
    /**
     * Looked up fresh on each access, so an adapter switched on or off later is seen immediately.
     * It uses BluetoothManager on API 26+ and getDefaultAdapter below that, and is null on devices
     * without Bluetooth.
     */
    val bluetoothAdapter: BluetoothAdapter?
        get() {
            val bluetoothAdapter: BluetoothAdapter?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val bluetoothManager =
                    getSystemService(BLUETOOTH_SERVICE) as BluetoothManager
                bluetoothAdapter = bluetoothManager.adapter
            } else {
                bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            }
            return bluetoothAdapter
        }
    /**
     * Request code shared by requestNextPermission and onRequestPermissionsResult to recognise the
     * permission chain's results.
     */
    val REQUEST_BLUETOOTH_PERMISSION = 1

}
