/*
 * Binds one chat-list row to a chat SDK Thread. It fills in the avatar, the last-message preview,
 * the time label and the name, and passes row clicks to an OnListItemClickListener. Setters store
 * the new value, set a bit in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the instance lock and redraws only the parts the bits call for.
 * invalidateAll replaces all bits with the one that forces a full redraw and attaches the click
 * listener, and the init block calls it so the first pass always runs.
 */
package com.syvodor.cabo.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.NonNull
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import com.bumptech.glide.Glide
import com.syvodor.cabo.R
import com.syvodor.cabo.chatsdkcustom.ChatSdkUtils
import com.syvodor.cabo.data.entities.syvodor_api.translation.TranslateTextResponse
import com.syvodor.cabo.data.entities.syvodor_api.translation.Translation
import com.syvodor.cabo.generated.callback.OnClickListener
import com.syvodor.cabo.utils.OnListItemClickListener
import com.syvodor.cabo.utils.Utils
import com.google.gson.Gson

import de.hdodenhof.circleimageview.CircleImageView

import java.util.Date

import sdk.chat.core.dao.Thread
import sdk.chat.core.interfaces.ThreadType
import sdk.chat.core.session.ChatSDK

/**
 * Private, so callers go through the two-argument constructor, which fills the bindings array;
 * slots 1 to 4 are the views with expressions, and slots 5 to 7 come from sViewsWithIds.
 */
class ItemAllChatsBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<out Any?>) : com.syvodor.cabo.databinding.ItemAllChatsBinding(bindingComponent, root, 0
        , bindings[7] as View
        , bindings[6] as ImageView
        , bindings[5] as RelativeLayout
        , bindings[1] as CircleImageView
        , bindings[3] as TextView
        , bindings[4] as TextView
        , bindings[2] as TextView
), OnClickListener.Listener {
    /**
     * Bits: 0x4 means data changed, 0x8 means callback changed, 0x10 means full invalidation;
     * every bit starts set until the init block overwrites the value.
     */
    private var mDirtyFlags: Long = -1
    @NonNull
    private val mboundView0: ConstraintLayout
    private val mCallback29: OnClickListener

    /**
     * Clearing the tags of bound views and tagging the root lets the binding be found from its
     * root view; invalidateAll must come last, after the views and mCallback29 exist, because it
     * schedules the first executeBindings.
     */
    init {
        this.img.setTag(null)
        this.mboundView0 = bindings[0] as ConstraintLayout
        this.mboundView0.setTag(null)
        this.textView4.setTag(null)
        this.textView5.setTag(null)
        this.userNameTextView.setTag(null)
        this.setRootTag(root)
        // listeners
        mCallback29 = OnClickListener(this, 1)
        invalidateAll()
    }
    /**
     * Maps 8 view slots from the inflated root and hands them to the private constructor.
     */
    constructor(bindingComponent: DataBindingComponent?, @NonNull root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds))
    /**
     * Overwrites rather than ORs, so pending data or callback bits are dropped; the 0x10 bit alone
     * redraws everything, so nothing is lost.
     */
    override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L
        }
        requestRebind()
    }
    /**
     * True while any bit is set, that is, between a setter or invalidateAll and the next
     * executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }
    /**
     * Routes variable ids 8, 17, 2 and 1 to their setters and returns false for any other id, so
     * the caller knows the variable was not taken.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        if (8 == variableId) {
            setImage(variable as String?)
        }
        else if (17 == variableId) {
            setUtils(variable as Utils?)
        }
        else if (2 == variableId) {
            setData(variable as Thread?)
        }
        else if (1 == variableId) {
            setCallBack(variable as OnListItemClickListener?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * setImage and setUtils only store their value; they set no dirty bit and request no rebind.
     */
    override fun setImage(Image: String?) {
        this.mImage = Image
    }
    override fun setUtils(Utils: Utils?) {
        this.mUtils = Utils
    }
    /**
     * Setting 0x4 makes the next executeBindings redraw the avatar, preview, time and name.
     */
    override fun setData(Data: Thread?) {
        this.mData = Data
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }
    /**
     * The 0x8 bit alone redraws nothing, since executeBindings only tests 0x14 and 0x10; the new
     * callback is read at click time instead.
     */
    override fun setCallBack(CallBack: OnListItemClickListener?) {
        this.mCallBack = CallBack
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    /**
     * No observable fields are bound, so field changes never mark the binding dirty.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            // Copying and clearing the flags inside the lock means setters called during drawing
            // set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // Read once so every section below works on the same thread even if setData runs
        // meanwhile.
        val thread = mData
        // 0x14 covers data (0x4) and full invalidation (0x10); for example, after only setCallBack
        // the flags are 0x8, 0x8 and 0x14 is 0, and the row is left untouched.
        if (dirtyFlags and 0x14L != 0L) {
            // read image
            val imgAndroidViewViewImageViewImageView = img
            val user = thread?.otherUser()
            when {
                // For threads passing typeIs(2) the avatar comes from the other user; every other
                // thread, including a null one, loads the thread's own image URL with the
                // placeholder.
                thread?.typeIs(2) == true->{
                    // Compared as "true" == value, so a missing user or key counts as not deleted.
                    val isDeletedUser = "true" == user?.metaStringForKey("is_deleted")
                    when {
                        isDeletedUser -> Glide.with(imgAndroidViewViewImageViewImageView).load(R.drawable.chat_row_deleted_user_avatar).into(imgAndroidViewViewImageViewImageView)

                        else -> {
                            val url = user?.avatarURL
                            // A null avatar URL is passed as an empty string; a null or empty
                            // result shows the placeholder drawable instead of starting a load.
                            val avatarUrl = Utils.getProperImageUrl(url ?: "")
                            when {
                                avatarUrl == null || avatarUrl.isEmpty() -> Glide.with(imgAndroidViewViewImageViewImageView).load(R.drawable.chat_row_avatar_placeholder).into(imgAndroidViewViewImageViewImageView)

                                else -> Glide.with(imgAndroidViewViewImageViewImageView).load(avatarUrl).placeholder(R.drawable.chat_row_avatar_placeholder).into(imgAndroidViewViewImageViewImageView)
                            }
                        }
                    }
                }
                else -> Glide.with(imgAndroidViewViewImageViewImageView).load(thread?.getImageUrl()).placeholder(R.drawable.chat_row_avatar_placeholder).into(imgAndroidViewViewImageViewImageView)
            }
            // read text
            run lastMessage@{
                try {
                    // Any exception in this block, including one from a null thread, is caught
                    // below and leaves the preview blank.
                    val msgFirst = Utils.getLastMessageFromThread(thread) ?: thread.lastMessage
                    if (msgFirst == null) {
                        textView4.setText("")
                        return@lastMessage
                    }
                    val msg = Utils.getLastMessageFromThread(thread) ?: thread.lastMessage
                    when {
                        // An action message shows no preview here, and an empty text shows a fixed
                        // string.
                        Utils.isAction(msg?.text ?: "") -> textView4.setText("")
                        msgFirst.text.isNullOrEmpty() -> textView4.setText("Encrypted Message")
                        else -> {
                            // The read status is checked before any text, so a message with the -1
                            // status shows the deleted-preview string whatever its text.
                            if (ChatSdkUtils.getReadStatus(msgFirst) != null && msgFirst.readStatusForUser(ChatSDK.currentUser())?.value != null) {
                                val readStatus = msgFirst.readStatusForUser(ChatSDK.currentUser())
                                // -1 marks a deleted message
                                if (readStatus?.value == -1) {
                                    textView4.setText(textView4.context.getString(R.string.message_deleted_preview))
                                    return@lastMessage
                                }
                            }
                            when {
                                // An action message shows only its "translated-text" value, and
                                // only when that value renders as non-empty.
                                Utils.isAction(msgFirst.text ?: "") -> {
                                    if (msgFirst.valueForKey("translated-text").toString().isNotEmpty()) {
                                        textView4.setText(msgFirst.valueForKey("translated-text").toString())
                                    }
                                }
                                // Messages carrying either group-chat marker show a single symbol
                                // at 18sp in place of their text.
                                msgFirst.text?.contains("@-add-group-chat-@") == true -> {
                                    textView4.setText("\u2709")
                                    textView4.setTextSize(18F)
                                }
                                msgFirst.text?.contains("@-invite-group-chat-@") == true || (msgFirst.valueForKey("translated-text") != null && msgFirst.valueForKey("translated-text").toString().contains("@-invite-group-chat-@")) -> {
                                    textView4.setText("\u2709")
                                    textView4.setTextSize(18F)
                                }
                                else -> {
                                    // The user's own messages show their raw text without
                                    // translation, unless they contain the "@-chat-" marker.
                                    val isMe = msgFirst.sender != null && msgFirst.sender.isMe
                                    if (isMe && !msgFirst.text.contains("@-chat-")) {
                                        textView4.setText(msgFirst.text ?: "")
                                        return@lastMessage
                                    }
                                    when {
                                        (msgFirst.valueForKey("translated-text") != null && msgFirst.valueForKey("translated-text").toString().isNotEmpty()) -> {

                                            // Thread types other than 1 and 4 show the stored
                                            // translation as is; for those two types it may hold a
                                            // whole translation response.
                                            val groupType: Int? = msgFirst.thread.type

                                            when {
                                                groupType != 1 && groupType != 4 -> textView4.setText(msgFirst.valueForKey("translated-text").toString())
                                                else -> {
                                                    val groupTranslatedText: String = msgFirst.valueForKey("translated-text").toString()
                                                    try {
                                                        when {
                                                            // Text containing "[" is parsed as a
                                                            // TranslateTextResponse. The first translation whose
                                                            // target language matches the current user's
                                                            // "primary_language" metadata, ignoring case, is
                                                            // shown; otherwise the first translation is shown.
                                                            // For example, with targets es and fr and a primary
                                                            // language of "FR", the fr text is shown.
                                                            groupTranslatedText.contains("[") -> {
                                                                val responseMessage = Gson().fromJson(groupTranslatedText.trim(), TranslateTextResponse::class.java)
                                                                var arrayList: java.util.ArrayList<Translation>? = null
                                                                val translateList = responseMessage?.translations
                                                                if (translateList != null) {
                                                                    arrayList = java.util.ArrayList()
                                                                    for (singleItem in translateList) {
                                                                        if (singleItem.targetLanguageCode.equals(ChatSDK.currentUser().metaValueForKey("primary_language").value.toString(), ignoreCase = true)) {
                                                                            arrayList.add(singleItem)
                                                                        }
                                                                    }
                                                                }
                                                                when {
                                                                    (arrayList != null && arrayList.isNotEmpty()) -> textView4.setText(arrayList[0].translatedText)
                                                                    else -> textView4.setText(responseMessage?.translations?.get(0)?.translatedText)
                                                                }
                                                            }
                                                            else -> textView4.setText(groupTranslatedText.trim())
                                                        }
                                                    } catch (e: Exception) {
                                                        // Reached on bad JSON, or on an empty translations
                                                        // list where get(0) throws; the raw trimmed text is
                                                        // shown instead.
                                                        textView4.setText(groupTranslatedText.trim())
                                                        e.printStackTrace()
                                                    }
                                                }
                                            }
                                        }

                                        else -> textView4.setText(if (!msgFirst.text.contains("@-chat-")) msgFirst.text ?: "" else "")
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    textView4.setText("")
                    e.printStackTrace()
                }
            }
            // read textView5
            run {
                val textView5AndroidSequentialDateThreadUtil0: String?
                val thread1 = thread
                when {
                    thread1 != null -> {
                        val textView5AndroidSequentialDateThreadUtil0AndroidContextContext = textView5.context
                        // Starts from the thread's creation date, or now when it has none, then
                        // prefers the last message's date. If the formatter returns null, it falls
                        // back to the creation-date result again. A null thread sets the label to
                        // null.
                        var timeSpan: String? = Utils.getTimeSpanString(textView5AndroidSequentialDateThreadUtil0AndroidContextContext, thread1.creationDate ?: Date())
                        val msg = Utils.getLastMessageFromThread(thread1)
                        if (msg != null && msg.date != null) {
                            timeSpan = Utils.getTimeSpanString(textView5AndroidSequentialDateThreadUtil0AndroidContextContext, msg.date)
                        }
                        if (timeSpan == null) {
                            timeSpan = Utils.getTimeSpanString(textView5AndroidSequentialDateThreadUtil0AndroidContextContext, thread1.creationDate ?: Date())
                        }
                        textView5AndroidSequentialDateThreadUtil0 = timeSpan
                    }
                    else -> textView5AndroidSequentialDateThreadUtil0 = null
                }
                textView5.setText(textView5AndroidSequentialDateThreadUtil0)
            }
            // read userNameTextView
            run {
                try {
                    // Left unchanged when there is no other user; a thrown exception is only
                    // logged, and the view keeps its previous text.
                    if (thread.otherUser() != null) {
                        val threadType: Int? = thread.type
                        when {
                            // Threads that are not public or private groups show the other user's
                            // display name, falling back to the matching friend's display name
                            // when that is empty; group threads show the thread's display name.
                            threadType != ThreadType.PublicGroup && threadType != ThreadType.PrivateGroup -> {
                                var userName = ""
                                if (thread.otherUser() != null && Utils.getDisplayNameForChatSDKUser(thread.otherUser()).isNotEmpty()) {
                                    val display = Utils.getDisplayNameForChatSDKUser(thread.otherUser())
                                    userName = display
                                }
                                when {
                                    userName != "" -> userNameTextView.setText(userName)
                                    else -> userNameTextView.setText(Utils.getDisplayName(Utils.getFriendFromChatSDKUser(thread.otherUser())))
                                }
                            }
                            else -> userNameTextView.setText(thread.displayName)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // The listener is attached only on a full invalidation, so it is set at the first bind and
        // reused after that.
        if (dirtyFlags and 0x10L != 0L) {
            this.mboundView0.setOnClickListener(mCallback29)
        }
    }
    // Listener Stub Implementations
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View) {
        val data = mData
        val callBack = mCallBack
        if (callBack != null) {
            callBack.onListItemClick(data, callbackArg, 0)
        }
    }
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * Maps layout ids that have no expressions to binding slots 5 to 7, matching the casts in
         * the private constructor.
         */
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.image_relative, 5)
            sViewsWithIds.put(R.id.group_type_image, 6)
            sViewsWithIds.put(R.id.divider2, 7)
        }

    }
}
