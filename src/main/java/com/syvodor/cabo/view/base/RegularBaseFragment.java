/*
 * Base class for screens. The layout id goes to Fragment's own constructor, so the fragment
 * inflates it itself; 0 gives no view. Navigation goes through rootNavController when one is set,
 * otherwise through the nearest NavHostFragment. The activity-scoped ChatListViewModel is created
 * lazily and shared by every screen of the activity. Image picking sets userNavigatedToGallery
 * before leaving the app. A camera request may first pass through the permission request and come
 * back in onRequestPermissionsResult.
 */
package com.syvodor.cabo.view.base;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavAction;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.syvodor.cabo.BaseActivity;
import com.syvodor.cabo.R;
import com.syvodor.cabo.utils.FBAnalyticsHelper;
import com.syvodor.cabo.view.home.chat.ChatListViewModel;

import java.io.File;

/**
 * Base of the app's screens: the layout it shows, the activity-wide chat list ViewModel, navigation,
 * alerts, the loading overlay, analytics, and picking an image from the gallery or the camera.
 */
public abstract class RegularBaseFragment extends Fragment {
    /** Request code of the gallery pick; the camera uses PICK_CAMERA_IMAGE_REQUEST. */
    public static final int PICK_GALLERY_IMAGE_REQUEST = 1030;
    /**
     * A subclass's activity-result handling tells the camera result apart from a gallery pick by
     * this code.
     */
    public static final int PICK_CAMERA_IMAGE_REQUEST = 1031;
    /**
     * Matched only in onRequestPermissionsResult, which then either opens the camera or shows a
     * toast.
     */
    private static final int CAMERA_PERMISSION_REQUEST = 1032;

    public final int layoutId;
    public final boolean isTabHostFragment;
    /**
     * When set, every navigation method uses this controller instead of looking one up from the
     * fragment's position.
     */
    public NavController rootNavController;
    /**
     * Set to true just before the gallery or camera opens, and never set back to false in this
     * class.
     */
    public boolean userNavigatedToGallery = false;
    private ChatListViewModel viewModelChatList;

    /**
     * Gives layout 0 and false; the system needs a public no-argument constructor to recreate a
     * fragment.
     */
    public RegularBaseFragment() {
        this(0, false);
    }

    public RegularBaseFragment(int layoutId, boolean isTabHostFragment) {
        super(layoutId);
        this.layoutId = layoutId;
        this.isTabHostFragment = isTabHostFragment;
    }

    /** Unknown errors of the screen's ViewModel are shown, and reported to the log endpoint by the activity. */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // By default this is the chat list ViewModel; when the returned ViewModel is not a
        // BaseViewModel, no error observer is added.
        ViewModel vm = getViewModelClass();
        if (vm instanceof BaseViewModel && getActivity() instanceof BaseActivity) {
            ((BaseViewModel<?>) vm).getMOnUnknownError().observe(getViewLifecycleOwner(), error -> {
                // Null errors are skipped; only non-null ones reach the activity's alert.
                if (error != null) ((BaseActivity) requireActivity()).showUnknownErrorAlert(error, true);
            });
        }
    }

    /** The screen's own ViewModel. */
    public ViewModel getViewModelClass() {
        return getViewModelChatList();
    }

    /** The chat list ViewModel of the activity, shared by every screen. */
    public ChatListViewModel getViewModelChatList() {
        if (viewModelChatList == null) {
            // Scoped to the activity, so all fragments of that activity receive the same instance.
            viewModelChatList = new ViewModelProvider(requireActivity()).get(ChatListViewModel.class);
        }
        return viewModelChatList;
    }

    private NavController navController() {
        return rootNavController != null ? rootNavController : NavHostFragment.findNavController(this);
    }

    public void navigate(int id) {
        navController().navigate(id);
    }

    public void navigateWithBundle(int id, Bundle bundle) {
        NavController controller = navController();
        // An answer that arrives again after the screen has moved on (the chat sign-up can report success twice) goes nowhere
        NavDestination current = controller.getCurrentDestination();
        // A null current destination skips the check. Otherwise the id must be an action of the
        // current destination or a node found by the graph's findNode. Any other id would make
        // navigate throw IllegalArgumentException, so the call returns silently instead.
        if (current != null && current.getAction(id) == null && controller.getGraph().findNode(id) == null) return;
        controller.navigate(id, bundle);
    }

    /** Goes to the destination and takes the current screen off the back stack; home stays beneath the contact picker. */
    public void navigateWithoutBackStack(int id, Bundle bundle) {
        NavController controller = navController();
        NavOptions.Builder options = new NavOptions.Builder();
        NavDestination current = controller.getCurrentDestination();
        NavAction action = current != null ? current.getAction(id) : null;
        // An action id is resolved to its destination id, so both the action and the direct
        // destination id count as going to the picker.
        boolean pickerFromHome = current != null && current.getId() == R.id.navigation_home
                && (action != null ? action.getDestinationId() : id) == R.id.caboContactSelectionFragment;
        if (current != null && !pickerFromHome) {
            // popUpTo with inclusive true takes the current destination off the back stack as the
            // new one goes on.
            options.setPopUpTo(current.getId(), true);
        }
        controller.navigate(id, bundle, options.build());
    }

    public void popBackStack() {
        navController().popBackStack();
    }

    /** Opens the chat with the user of that chat id; an earlier chat's thread is no longer the selected one. */
    public void navigateToChatDetail(String chatId, boolean fromFriendList) {
        // Cleared before navigating, so the chat screen does not start with an earlier thread
        // selected.
        getViewModelChatList().getCurrentSelectedThread().setValue(null);
        Bundle bundle = new Bundle();
        bundle.putString("userID", chatId);
        bundle.putBoolean("fromFriendList", fromFriendList);
        navigateWithBundle(R.id.chatDetailFragment, bundle);
    }

    /** Back to the login screen with the account's email and password filled in. */
    public void navigateToLogin(String email, String password) {
        Bundle bundle = new Bundle();
        bundle.putString("email", email);
        bundle.putString("password", password);
        // The current screen is popped, so back from login does not return to it.
        navigateWithoutBackStack(R.id.loginFragment, bundle);
    }

    private View findProgress(int id) {
        // The fragment's own view is searched first, then the whole activity; when neither holds
        // the id, the show and hide methods do nothing.
        View view = getView() != null ? getView().findViewById(id) : null;
        if (view == null && getActivity() != null) {
            view = getActivity().findViewById(id);
        }
        return view;
    }

    public void showLoadingProgress(int id) {
        View view = findProgress(id);
        if (view != null) view.setVisibility(View.VISIBLE);
    }

    public void hideLoadingProgress(int id) {
        View view = findProgress(id);
        if (view != null) view.setVisibility(View.GONE);
    }

    /** Hides the loading overlay of that screen; keepTouch leaves the screen blocked while it waits. */
    public void removeWrapperLoader(int id, boolean keepTouch) {
        hideLoadingProgress(id);
        if (!keepTouch && getActivity() != null) {
            // Clearing the flag when it is not set changes nothing.
            getActivity().getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    public void showToast(String message) {
        // Null or empty messages, or a fragment without a context, produce no toast.
        if (message != null && !message.isEmpty() && getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
        }
    }

    public void showSimpleAlert(String message) {
        showSimpleAlert(getString(R.string.app_name), message);
    }

    public void showSimpleAlert(String title, String message) {
        // requireContext throws IllegalStateException when the fragment is not attached.
        new AlertDialog.Builder(requireContext())
            .setCancelable(true)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(getString(R.string.ok), (dialog, which) -> dialog.dismiss())
            .create()
            .show();
    }

    /** The alert shown when the user was removed from a group: OK goes back. */
    public void showSimpleAlertRemoved(String message) {
        // Not cancelable, so back or an outside touch cannot close it without the back navigation.
        new AlertDialog.Builder(requireContext())
            .setCancelable(false)
            .setTitle(getString(R.string.app_name))
            .setMessage(message)
            .setPositiveButton(getString(R.string.ok), (dialog, which) -> {
                dialog.dismiss();
                popBackStack();
            })
            .create()
            .show();
    }

    public void showAlert(String title, String message, String positiveBtnText, DialogInterface.OnClickListener positiveBtnListener,
            String negativeBtnText, DialogInterface.OnClickListener negativeBtnListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
            .setCancelable(false)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveBtnText, positiveBtnListener);
        // The negative button appears only with non-empty text; a null listener on either button
        // just dismisses the dialog.
        if (negativeBtnText != null && !negativeBtnText.isEmpty()) {
            builder.setNegativeButton(negativeBtnText, negativeBtnListener);
        }
        builder.create().show();
    }

    public static void logFBScreenView(String screenName, Activity activity) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        // Logs the standard screen_view event with the name as its screen_name parameter.
        FBAnalyticsHelper.INSTANCE.getFirebaseAnalytics().logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    public static void logFBEvent(Activity activity, String eventName) {
        FBAnalyticsHelper.INSTANCE.logEvent(activity, eventName);
    }

    /** Opens the gallery to pick an image; the result comes back with PICK_GALLERY_IMAGE_REQUEST. */
    public void checkGalleryPermission() {
        // No permission is asked before the pick, and the flag is set before the other app opens.
        userNavigatedToGallery = true;
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, PICK_GALLERY_IMAGE_REQUEST);
    }

    /** Asks for the camera if needed, then takes a picture into getFileUri(). */
    public void checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            // Already granted opens the camera right away; otherwise the request result continues
            // in onRequestPermissionsResult.
            openCamera();
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_PERMISSION_REQUEST) {
            // An empty grantResults, as when the request is interrupted, counts as a denial and
            // shows the toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                showToast(getString(R.string.camera_permission_denied));
            }
        }
    }

    private void openCamera() {
        userNavigatedToGallery = true;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getFileUri());
        // Lets the camera app write to the content URI, which it could not do without this grant.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, PICK_CAMERA_IMAGE_REQUEST);
    }

    /** Where the camera writes the picture it takes. */
    public Uri getFileUri() {
        // The fixed name in the cache directory means each new picture overwrites the last one.
        File file = new File(requireContext().getCacheDir(), "camera_image.jpg");
        // getUriForFile throws IllegalArgumentException unless a FileProvider with this authority
        // covers the cache directory.
        return FileProvider.getUriForFile(requireContext(), requireContext().getPackageName() + ".fileprovider", file);
    }
}
