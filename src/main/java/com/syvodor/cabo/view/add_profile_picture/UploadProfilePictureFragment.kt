/*
 * Lets a user choose a profile picture from the gallery or camera, turn it into a readable local
 * file, and then either upload it or hand its path back to the profile editor. Tapping the picture
 * area opens UploadOptionsBottomSheet, whose choice comes back through onItemClick to the
 * inherited permission checks. The chosen image returns in onActivityResult, which stores a file
 * path in selectedImagePath. The upload button reads that field. The navigation flags read in
 * onViewCreated decide whether the path is uploaded through UploadProfilePicViewModel, posted to
 * SharedViewModel, or skipped, and the viewState observer turns upload results into progress,
 * alerts and navigation.
 */
package com.syvodor.cabo.view.add_profile_picture

import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.syvodor.cabo.R
import com.syvodor.cabo.databinding.FragmentUploadProfilePictureBinding
import com.syvodor.cabo.utils.FBAnalyticsHelper
import com.syvodor.cabo.utils.FileUtil
import com.syvodor.cabo.utils.OnSingleClickListener
import com.syvodor.cabo.utils.URIPathHelper
import com.syvodor.cabo.view.home.settings.profile.edit_profile.SharedViewModel

import dagger.hilt.android.AndroidEntryPoint

import id.zelory.compressor.Compressor

import java.io.File
import java.util.Calendar
import java.util.UUID

import kotlinx.coroutines.launch

@AndroidEntryPoint
class UploadProfilePictureFragment : Hilt_UploadProfilePictureFragment(R.layout.fragment_upload_profile_picture, false),
    UploadOptionsBottomSheet.ItemClickListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through a safe call; the
     * two !! uses sit inside lets that have just found ivAddPhoto on this binding.
     */
    var binding: FragmentUploadProfilePictureBinding? = null
    /**
     * Scoped to the activity, so the path posted in edit-profile mode reaches whichever fragment
     * of the same activity reads imagePath.
     */
    private val sharedViewModel: SharedViewModel by activityViewModels()
    val viewModel: UploadProfilePicViewModel by viewModels()

    override fun getViewModelClass(): ViewModel {
        return viewModel
    }

    /**
     * Together with fromEditProfile, selects the mode: both false is the post-signup flow that
     * ends at login, fromScan uploads and records the name, fromEditProfile skips the upload.
     */
    var fromScan: Boolean = false
    /**
     * Replaced on every upload tap by userId followed by the current millis, so userId "u42" at
     * millis 123456 gives "u42123456".
     */
    var imageName: String = ""
    var userId: String = ""
    var email: String = ""
    var password: String = ""
    var fromEditProfile: Boolean = false
    /**
     * An empty string means no usable image yet; both the upload guard and the button highlight
     * test for emptiness.
     */
    var selectedImagePath: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        println("do nothing")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_upload_profile_picture, container, false
        )
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing bundle or key falls back to an empty string or false, so a bare navigation
        // behaves like the post-signup flow with blank credentials.
        imageName = arguments?.getString("imageName") ?: ""
        userId = arguments?.getString("userID") ?: ""
        email = arguments?.getString("email") ?: ""
        password = arguments?.getString("password") ?: ""
        fromScan = arguments?.getBoolean("fromScan", false) ?: false
        fromEditProfile = arguments?.getBoolean("isFromProfile", false) ?: false

        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            @Suppress("KotlinConstantConditions")
            when (viewState) {
                null -> { //do nothing
                }
                is UploadImageViewState.Loading ->
                    showLoadingProgress(R.id.progressScreen)

                is UploadImageViewState.ImageUploadSuccess -> {
                    // In scan mode a successful upload only passes the returned file name to
                    // updateProfPicName and leaves the progress screen showing; it is hidden only
                    // in the other branches.
                    if (fromScan) {
                        viewModel.updateProfPicName(viewState.fileName)
                    } else {
                        hideLoadingProgress(R.id.progressScreen)
                        navigateToLogin(email, password)
                        FBAnalyticsHelper.logEvent(requireActivity(), "upload_profilepic_success")
                    }

                }
                is UploadImageViewState.ImageUploadFailed -> {
                    hideLoadingProgress(R.id.progressScreen)
                    showSimpleAlert(viewState.message)
                }
            }
        }

        // The emitted name is ignored; only the edit-profile flag decides whether the upload and
        // skip buttons are shown.
        viewModel.imageNameLiveData.observe(viewLifecycleOwner) {
            if (fromEditProfile) {
                binding?.btnUpload?.isVisible = false
                binding?.btnSkip?.isVisible = false
            } else {
                binding?.btnUpload?.isVisible = true
                binding?.btnSkip?.isVisible = true
            }
        }

        // Registers this fragment as the sheet's listener, so the user's choice comes back through
        // onItemClick.
        binding?.roundedBg?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick() {
                val bottomSheetDialog = UploadOptionsBottomSheet()
                bottomSheetDialog.mListener = this@UploadProfilePictureFragment
                bottomSheetDialog.show(parentFragmentManager, bottomSheetDialog.tag)
            }
        })

        binding?.btnUpload?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick() {
                // The name is rebuilt on each tap, even when the path check below then rejects the
                // tap.
                imageName = userId + Calendar.getInstance().timeInMillis
                activity?.let {
                    if (selectedImagePath.isEmpty()) {
                        val errMsg = getString(R.string.msg_select_image)
                        showSimpleAlert(errMsg)
                    } else {
                        // Edit-profile mode does no upload here; the local path goes to the shared
                        // view model and the screen closes. postValue delivers the path on the
                        // main thread after this handler returns.
                        if (fromEditProfile) {
                            sharedViewModel.imagePath.postValue(selectedImagePath)
                            popBackStack()
                        } else {
                            // The view model runs the upload on the IO dispatcher
                            viewModel.uploadProfilePic(
                                selectedImagePath, it.cacheDir, imageName, it.contentResolver, userId
                            )
                        }
                    }
                }

            }
        })

        binding?.btnSkip?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick() {
                // Any flow entered from scan or edit-profile just returns; only the post-signup
                // flow moves on to login with the stored credentials.
                if (fromScan.or(fromEditProfile)) {
                    popBackStack()
                } else {
                    navigateToLogin(email, password)
                    FBAnalyticsHelper.logEvent(requireActivity(), "upload_profilepic_skip")
                }
            }
        })
    }

    /**
     * The match is on these exact strings; any other item is ignored.
     */
    override fun onItemClick(item: String) {
        if (item == "Gallery") {
            checkGalleryPermission()
        } else if (item == "Camera") {
            checkCameraPermission()
        }
    }

    /**
     * Only a successful result changes the selection. The highlight check at the end still runs
     * for cancelled results and reflects any earlier pick.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1030) {
                val selectedUri = intent?.data
                if (selectedUri != null) {
                    // The preview loads straight from the uri, so the picture appears even when no
                    // file path can be resolved below.
                    binding?.ivAddPhoto?.context?.let {
                        Glide.with(it).load(selectedUri)
                            .centerCrop()
                            .placeholder(R.drawable.ic_placeholder).into(binding!!.ivAddPhoto)
                    }
                    activity?.let {
                        var realFilePath: String? = null
                        // Document uris are matched by provider authority first, then a plain
                        // content uri is queried for its data column, and a file uri uses its own
                        // path; any other scheme leaves the path null and falls through to the
                        // cache copy.
                        when {
                            DocumentsContract.isDocumentUri(it, selectedUri) -> {
                                when {
                                    isExternalStorageDocument(selectedUri) -> {
                                        val docId = DocumentsContract.getDocumentId(selectedUri)
                                        // A document id such as "primary:DCIM/a.jpg" splits into
                                        // "primary" and "DCIM/a.jpg", giving the external storage
                                        // root plus "/DCIM/a.jpg"; other volume names leave the
                                        // path null.
                                        val split =
                                            docId.split(":".toRegex()).toTypedArray()
                                        val type = split[0]
                                        if ("primary".equals(type, ignoreCase = true)) {
                                            realFilePath =
                                                Environment.getExternalStorageDirectory()
                                                    .toString() + "/" + split[1]
                                        }
                                    }
                                    isDownloadsDocument(selectedUri) -> {
                                        // A numeric document id is appended to the public
                                        // downloads URI before the data column is queried; any
                                        // other id leaves the path null.
                                        val id = DocumentsContract.getDocumentId(selectedUri)
                                        val rowId = id.toLongOrNull()
                                        if (rowId != null) {
                                            val contentUri = ContentUris.withAppendedId(
                                                Uri.parse("content://downloads/public_downloads"),
                                                rowId
                                            )
                                            realFilePath =
                                                URIPathHelper.getDataColumn(
                                                    it,
                                                    contentUri,
                                                    null,
                                                    null
                                                )
                                        }
                                    }
                                    isMediaDocument(selectedUri) -> {
                                        // A document id such as "image:123" gives type "image" and
                                        // row id "123", which is looked up by _id in the images
                                        // table; a type other than image, video or audio leaves
                                        // contentUri null.
                                        val docId = DocumentsContract.getDocumentId(selectedUri)
                                        val split =
                                            docId.split(":".toRegex()).toTypedArray()
                                        val type = split[0]
                                        var contentUri: Uri? = null
                                        when (type) {
                                            "image" -> {
                                                contentUri =
                                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                                            }
                                            "video" -> {
                                                contentUri =
                                                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                                            }
                                            "audio" -> {
                                                contentUri =
                                                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                                            }
                                        }
                                        val selection = "_id=?"
                                        val selectionArgs = arrayOf(
                                            split[1]
                                        )
                                        realFilePath =
                                            URIPathHelper.getDataColumn(
                                                it,
                                                contentUri,
                                                selection,
                                                selectionArgs
                                            )
                                    }
                                }
                            }
                            "content".equals(selectedUri.scheme, ignoreCase = true) ->
                                realFilePath = URIPathHelper.getDataColumn(
                                    it,
                                    selectedUri,
                                    null,
                                    null
                                )
                            "file".equals(selectedUri.scheme, ignoreCase = true) ->
                                realFilePath = selectedUri.path
                        }

                        // A uri without a readable file path (scoped storage) is copied into the
                        // cache. A uri that cannot be read leaves the path empty, and tapping
                        // upload then shows msg_select_image instead of uploading.
                        selectedImagePath = realFilePath?.takeIf { path -> File(path).canRead() }
                            ?: runCatching {
                                // The current millis and a random UUID form the cache file name,
                                // so repeated picks do not collide; runCatching turns any copy
                                // failure into an empty path.
                                FileUtil.from(it, selectedUri, "${System.currentTimeMillis()}${UUID.randomUUID()}").absolutePath
                            }.getOrDefault("")
                    }
                }
            } else if (requestCode == PICK_CAMERA_IMAGE_REQUEST) {
                // The camera result carries no data uri here; the photo location comes from
                // getFileUri.
                val takenPhotoUri: Uri = getFileUri()
                binding?.ivAddPhoto?.context?.let {
                    Glide.with(it).load(takenPhotoUri)
                        .centerCrop()
                        .placeholder(R.drawable.ic_placeholder).into(binding!!.ivAddPhoto)
                }
                activity?.let {
                    // Compressor.compress suspends, so this work runs in a coroutine tied to the
                    // fragment's lifecycle, and selectedImagePath is set only after
                    // onActivityResult has returned.
                    lifecycleScope.launch {
                        val compressedImageFile = Compressor.compress(
                            requireContext(), FileUtil.from(
                                requireContext(), takenPhotoUri,
                                "${System.currentTimeMillis()}${
                                    UUID.randomUUID()
                                }"
                            )
                        )

                        // The compressed copy, not the original capture, is what gets uploaded or
                        // posted.
                        selectedImagePath = compressedImageFile.absolutePath
                        if (selectedImagePath.isNotEmpty()) {
                            // Highlight the upload button once the captured photo is ready
                            binding?.btnUpload?.setBackgroundResource(R.drawable.bg_primary_square)
                        }
                    }
                }

            }
        }
        // This catches a gallery pick, whose path is set synchronously above; a camera photo is
        // usually not ready yet at this point, which is why the coroutine repeats the highlight.
        if (selectedImagePath.isNotEmpty()) {
            binding?.btnUpload?.setBackgroundResource(R.drawable.bg_primary_square)
        }
    }

    /**
     * These three authority checks route the document-uri branch of onActivityResult to external
     * storage, downloads or the media provider.
     */
    private fun isExternalStorageDocument(uri: Uri): Boolean {
        return "com.android.externalstorage.documents" == uri.authority
    }

    private fun isDownloadsDocument(uri: Uri): Boolean {
        return "com.android.providers.downloads.documents" == uri.authority
    }

    private fun isMediaDocument(uri: Uri): Boolean {
        return "com.android.providers.media.documents" == uri.authority
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the picker, camera or bottom sheet logs the
        // screen view again.
        logFBScreenView("Upload profile picture page", requireActivity())
    }
}
