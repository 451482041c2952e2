/*
 * Edits or starts a group, depending on whether the "thread" argument names a thread in the local
 * database; a missing or unknown id falls back to create mode. The chosen type (mGroupType) and
 * the uploaded picture URL (uploadedPath) are screen state that the buttons read only when tapped,
 * so a picture counts only if its upload has finished by then. Create mode checks the name and
 * hands name, type and picture to the member picker. Edit mode writes name and picture onto the
 * thread, saves it locally and pushes its meta.
 */
package com.syvodor.cabo.view.home.chat.group

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.syvodor.cabo.R
import com.syvodor.cabo.data.remote.network.NetworkResponse
import com.syvodor.cabo.databinding.FragmentCreateGroupBinding
import com.syvodor.cabo.utils.Utils
import com.syvodor.cabo.utils.hideKeyboard
import com.syvodor.cabo.view.home.chat.ChatListViewModel
import com.syvodor.cabo.view.home.chat.ChatListViewModelSyntheticLambda42
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import sdk.chat.core.session.ChatSDK
import sdk.chat.core.image.ImageUploadResult
import sdk.guru.common.RX

/**
 * The create-group form: a name, public or private, and a picture. "Create" opens the member
 * picker (AddUserToGroupFragment with isFromCreate), which creates the thread. Opened with a
 * "thread" argument (editGroupDetailsFragment) it edits that group's name instead.
 */
@AndroidEntryPoint
class CreateGroupFragment : Hilt_CreateGroupFragment(R.layout.fragment_create_group, false) {

    val viewModel: ChatListViewModel by activityViewModels()
    override fun getViewModelClass() = viewModel

    var binding: FragmentCreateGroupBinding? = null
    /** The uploaded group picture's URL, set when the upload finishes; "" for none. */
    var uploadedPath: String = ""
    /**
     * Either "public" or "private"; changed only through selectType, and it starts as private.
     */
    var mGroupType = "private"
    /**
     * Entity id from the "thread" argument; empty means create mode.
     */
    var mThreadId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mThreadId = arguments?.getString("thread") ?: ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentCreateGroupBinding.bind(view)
        binding?.fragment = this
        binding?.viewModel = viewModel
        binding?.toolbar?.findViewById<AppCompatImageView>(R.id.back)?.setOnClickListener { popBackStack() }
        binding?.publicContainer?.setOnClickListener { selectType("public") }
        binding?.privateContainer?.setOnClickListener { selectType("private") }
        selectType(mGroupType)
        viewModel.getCurrentUser()
        binding?.ivAddPhoto?.setOnClickListener { checkGalleryPermission() }

        // An id that is set but not in the local database gives null here, and the screen then
        // behaves as the create form.
        val thread = if (mThreadId.isNotEmpty()) ChatSDK.db().fetchThreadWithEntityID(mThreadId) else null
        if (thread != null) {
            binding?.groupNameEditText?.setText(thread.name)
            binding?.groupType?.visibility = View.GONE
            binding?.btnCreateGroup?.visibility = View.GONE
            binding?.updateGroup?.visibility = View.VISIBLE
            binding?.updateGroup?.setOnClickListener {
                // The name is trimmed, so a name of only spaces counts as empty and shows the
                // error without saving.
                val name = binding?.groupNameEditText?.text?.toString()?.trim() ?: ""
                if (name.isEmpty()) {
                    binding?.nameTextInput?.error = getString(R.string.err_group_name_empty)
                    return@setOnClickListener
                }
                hideKeyboard(this)
                // The thread is changed and saved locally first, and pushThreadMeta then sends its
                // meta to the server. A failed push only shows a toast and leaves the local change
                // in place.
                thread.setName(name)
                if (uploadedPath.isNotEmpty()) thread.setImageUrl(uploadedPath)
                thread.update()
                binding?.chatLoadingAnimation?.visibility = View.VISIBLE
                viewModel.dm.add(
                    ChatSDK.thread().pushThreadMeta(thread).observeOn(RX.main()).subscribe({
                        binding?.chatLoadingAnimation?.visibility = View.GONE
                        viewModel.mEditGroupResponse.postValue(true)
                        popBackStack()
                    }, {
                        binding?.chatLoadingAnimation?.visibility = View.GONE
                        showToast(it.message)
                    })
                )
            }
        } else {
            binding?.updateGroup?.visibility = View.GONE
            binding?.btnCreateGroup?.setOnClickListener {
                val name = binding?.groupNameEditText?.text?.toString()?.trim() ?: ""
                if (name.isEmpty()) {
                    binding?.nameTextInput?.error = getString(R.string.err_group_name_empty)
                    return@setOnClickListener
                }
                binding?.nameTextInput?.error = null
                hideKeyboard(this)
                // Resets the activity-wide create result to null before the picker opens, so an
                // earlier group's result no longer sits in it.
                viewModel.mGroupCreatedResponse.postValue(null)
                navigateWithBundle(
                    R.id.addFriendsListFragment,
                    bundleOf(
                        "isFromCreate" to true,
                        "groupDetails" to name,
                        "https://caboprofileimages.blob.core.windows.net/images/" to uploadedPath,
                        "groupType" to mGroupType
                    )
                )
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // Acts only on a successful gallery pick that carries a data URI; a cancel, another
        // request or an empty result changes nothing. The preview shows at once, before the
        // upload.
        if (requestCode == PICK_GALLERY_IMAGE_REQUEST && resultCode == Activity.RESULT_OK && uri != null) {
            binding?.ivAddPhoto?.setImageURI(uri)
            uploadGroupImage(uri)
        }
    }

    /**
     * Uploads the picked group picture (CaboService UploadImage); ChatListViewModelSyntheticLambda42
     * then keeps its URL in uploadedPath, which the new group or the edit takes over.
     */
    private fun uploadGroupImage(uri: android.net.Uri) {
        binding?.chatLoadingAnimation?.visibility = View.VISIBLE
        binding?.lottieLayer?.playAnimation()
        val resolver = requireContext().contentResolver
        // Launched in lifecycleScope, so the upload is cancelled if the fragment is destroyed
        // first.
        lifecycleScope.launch {
            // The picture is read on the IO dispatcher. A stream that cannot be opened yields null
            // bytes, which skips the upload and ends in the error toast.
            val bytes = withContext(Dispatchers.IO) {
                resolver.openInputStream(uri)?.use { it.readBytes() }
            }
            val response = if (bytes != null) {
                // Every picture goes up as form field "file", named group-<current millis>.jpg,
                // with the logged-in user's id as the second part.
                val part = MultipartBody.Part.createFormData(
                    "file", "group-${System.currentTimeMillis()}.jpg", bytes.toRequestBody("*/*".toMediaType())
                )
                viewModel.caboRepository.uploadImage(part, viewModel.loggedUser.userID.toRequestBody())
            } else null
            // Anything other than a success with a non-empty name in body.data counts as a
            // failure.
            val name = (response as? NetworkResponse.Success)?.body?.data
            if (!name.isNullOrEmpty()) {
                ChatListViewModelSyntheticLambda42(this@CreateGroupFragment, 2)
                    .accept(ImageUploadResult(Utils.getProperImageUrl(name)))
            } else {
                // On failure the loader is stopped here, and uploadedPath keeps its earlier value.
                binding?.lottieLayer?.cancelAnimation()
                binding?.chatLoadingAnimation?.visibility = View.GONE
                showToast(getString(R.string.msg_unknown_error))
            }
        }
    }

    /**
     * Sets the type and paints both boxes: selectType("public") checks public and unchecks
     * private, and any string other than the two unchecks both.
     */
    private fun selectType(type: String) {
        mGroupType = type
        binding?.publicImageCheckBox?.setImageResource(if (type == "public") R.drawable.selected else R.drawable.unselected)
        binding?.privateImageCheckBox?.setImageResource(if (type == "private") R.drawable.selected else R.drawable.unselected)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Every use of binding above goes through ?. and does nothing once it is null.
        binding = null
    }
}
