package com.syvodor.cabo.utils

import android.graphics.drawable.shapes.RectShape
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.amulyakhare.textdrawable.TextDrawable
import com.amulyakhare.textdrawable.util.ColorGenerator
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.syvodor.cabo.R
import com.syvodor.cabo.data.entities.Friend
import com.syvodor.cabo.data.entities.LanguageMap
import com.syvodor.cabo.view.home.chat.group.ThreadDetails
import com.syvodor.cabo.view.home.translation.TranslationViewState
import com.google.gson.Gson
import de.hdodenhof.circleimageview.CircleImageView
import sdk.chat.core.dao.Thread
import sdk.chat.core.session.ChatSDK
import java.util.Locale

/**
 * Picks a drawable named after the lowercased flag code, or after the language code when the flag
 * code is empty. For example, flag code "US" looks up drawable/us.
 */
@BindingAdapter("image_from_res")
fun bindFlagImage(view: ImageView, languageMap: LanguageMap?) {
  view.context?.let {
    languageMap?.let {
      val resourceId: Int = if (languageMap.flagCode!!.isNotEmpty()) view.context.resources
        .getIdentifier(
          "drawable/${
            languageMap.flagCode!!.lowercase(Locale.getDefault())
          }", null, view.context.packageName
        ) else view.context.resources
        .getIdentifier(
          "drawable/${
            languageMap.languageCode!!.lowercase(Locale.getDefault())
          }", null, view.context.packageName
        );

      // getIdentifier returns 0 when no drawable has that name, so the view is left as it was.
      if (resourceId != 0) {
        Glide.with(view.context)
          .load(resourceId)
          .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA))
          .into(view)
      }
    }
  }
}

/**
 * Needs a non-empty string, because firstName[0] throws otherwise; the caller checks for null or
 * empty first.
 */
fun getInitials(firstName: String): String {
  lateinit var firstNameInitial: String
  if (firstName.contains(" ")) {
    val names = firstName.split(" ")
    if(names.isEmpty()){
      firstNameInitial =
        "${names[0][0].uppercaseChar()}${names[1][0].uppercaseChar()}"
    }else{
      firstNameInitial =  firstName[0].toString()
    }
  } else {
    firstNameInitial =  firstName[0].toString()
  }

  return firstNameInitial;
}

@BindingAdapter("image_url")
fun loadImage(view: CircleImageView, imageUrl: String?) {
  // A null or empty URL skips getProperImageUrl, and an empty result also falls back to the
  // placeholder.
  val imageName = if (imageUrl.isNullOrEmpty()) "" else Utils.getProperImageUrl(imageUrl)
  if (imageName.isNotEmpty()) {
    Glide.with(view)
      .load(imageName)
      .placeholder(R.drawable.icon_user_chat_place_holder)
      .into(view)
  } else {
    Glide.with(view)
      .load(R.drawable.icon_user_chat_place_holder)
      .into(view)
  }
}

/**
 * Group URLs are loaded exactly as given, and both branches load the image at 300x300.
 */
@BindingAdapter("group_image_url")
fun loadImageGroup(view: CircleImageView, imageUrl: String?) {
  if (!imageUrl.isNullOrEmpty()) {
    Glide.with(view)
      .load(imageUrl)
      .placeholder(R.drawable.icon_user_chat_place_holder)
      .override(300, 300)
      .into(view)
  } else {

    Glide.with(view)
      .load(R.drawable.icon_user_chat_place_holder)
      .override(300, 300)
      .into(view)
  }
}

@BindingAdapter("image_from_text_drawable")
fun loadImageWithTextDrawable(userImage: CircleImageView?, contactDetails: Friend?) {
  if (userImage != null) {
    if (contactDetails != null) {
      try {
        val isDeleteUser: String? = contactDetails.isDeletedUser
        // Only the exact lowercase "true" marks a deleted user, and a null value compares false.
        if (isDeleteUser.equals("true", ignoreCase = false)) {
          Glide.with(userImage)
            .load(R.drawable.deleted_user_image)
            .into(userImage)
        } else {
          val imageName = contactDetails.imageName
          val imageUrl = Utils.getProperImageUrl(imageName)
          if (!imageUrl.isNullOrEmpty()) {
            Glide.with(userImage)
              .load(imageUrl)
              .placeholder(R.drawable.icon_user_chat_place_holder)
              .into(userImage)
          } else {
            val firstName = contactDetails.firstName
            if (!firstName.isNullOrEmpty()) {
              // No picture: draw the user's initials on a colour derived from the name
              val firstNameInitial = getInitials(contactDetails.firstName)
              val generator = ColorGenerator.MATERIAL
              // The colour comes from the name's hash, so the same name gets the same colour on
              // every bind.
              val color1 = generator.getColor(contactDetails.firstName.hashCode())

              // This draws a 100x100 square holding the initials in 37-size text.
              val drawable1: TextDrawable = TextDrawable.builder()
                .beginConfig()
                .fontSize(37)
                .width(100)
                .height(100)
                .endConfig()
                .buildRect(firstNameInitial, color1)

              userImage.setImageDrawable(drawable1)
            } else {
              Glide.with(userImage)
                .load(R.drawable.icon_user_chat_place_holder)
                .into(userImage)
            }
          }
        }
      } catch (e: Exception) {
        // Any failure in the steps above leaves the placeholder showing instead of a stale image.
        Glide.with(userImage)
          .load(R.drawable.icon_user_chat_place_holder)
          .into(userImage)
        e.printStackTrace()
      }
    }
  }
}

/**
 * The group name is shown first, so it stays visible if parsing fails partway.
 */
@BindingAdapter("translatedThreadMessageTitle")
fun setTranslatedThreadMessageTitle(view: TextView?, threadDetails: ThreadDetails?) {
  if (view != null && threadDetails != null) {
    val defaultTitle = threadDetails.groupName
    try {
      view.text = defaultTitle
      val translated_titles: String? = threadDetails.title_translations
      // Only values containing "[" are parsed as JSON; anything else shows the group name.
      if (translated_titles != null && translated_titles.contains("[")) {
        val titleTranslationData =
          Gson().fromJson(translated_titles, TranslationViewState.TitleTranslationSuccess::class.java)
        val translations = titleTranslationData?.translations
        val currentLanguage = ChatSDK.currentUser().metaStringForKey("primary_language")
        // Without a match for the user's language, this shows the first translation when its
        // source language differs from the user's, and otherwise translatingText or "cabo".
        val text =
          if ((translations?.size ?: 0) > 0 && translations?.get(0)?.sourceLanguageCode != currentLanguage) (titleTranslationData?.translations?.get(
            0
          )?.translatedText ?: "") else (titleTranslationData?.translatingText
            ?: "cabo")
        // A translation into the user's own language takes precedence
        val filtered = translations?.filter { it.targetLanguageCode.equals(currentLanguage) }
        if (filtered != null && filtered.isNotEmpty()) {
          view.text = filtered[0].translatedText ?: ""
        } else {
          view.text = text
        }
      } else {
        view.text = defaultTitle
      }
    } catch (e: Exception) {
      e.localizedMessage
      // Any parse or lookup error goes back to the plain group name.
      view.text = defaultTitle
    }
  }

}

/**
 * Same rules as the thread message title, but the translations come from the thread's
 * "title_translations" meta value.
 */
@BindingAdapter("translatedThreadTitle")
fun setTranslatedTitle(view: TextView, thread: Thread?) {
  if (thread != null) {
    val defaultTitle = thread.name
    try {
      view.text = defaultTitle ?: ""
      val translated_titles: String? =
        thread.metaValueForKey("title_translations").stringValue
      // The JSON must deserialize into TitleTranslationSuccess; a malformed value lands in the
      // catch below.
      if (translated_titles != null && translated_titles.contains("[")) {
        val titleTranslationData =
          Gson().fromJson(translated_titles, TranslationViewState.TitleTranslationSuccess::class.java)
        val translations = titleTranslationData?.translations
        val currentLanguage = ChatSDK.currentUser().metaStringForKey("primary_language")
        val text =
          if ((translations?.size ?: 0) > 0 && translations?.get(0)?.sourceLanguageCode != currentLanguage) (titleTranslationData?.translations?.get(
            0
          )?.translatedText ?: "") else (titleTranslationData?.translatingText
            ?: "cabo")
        // A translation whose target is the user's primary language wins over the fallback text.
        val filtered = translations?.filter { it.targetLanguageCode.equals(currentLanguage) }
        if (filtered != null && filtered.isNotEmpty()) {
          view.text = filtered[0].translatedText ?: ""
        } else {
          view.text = text
        }
      } else {
        view.text = defaultTitle
      }
    } catch (e: Exception) {
      e.localizedMessage
      view.text = defaultTitle
    }
  }
}
