package com.syvodor.cabo.utils

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase

/**
 * A single shared instance, so every caller logs through the same Firebase and AppsFlyer clients.
 */
object FBAnalyticsHelper {
  val firebaseAnalytics = Firebase.analytics
  private val appsflyerLib = AppsFlyerLib.getInstance()
  // Events that are also forwarded to AppsFlyer; filled on first use
  private val eventNames = ArrayList<String>()

  /**
   * The list is built on the first call and reused afterwards, because it is only refilled while
   * empty.
   */
  private fun isNeedToPushToAppsflyer(eventName: String): Boolean {
    if (eventNames.isEmpty()) {
      eventNames.addAll(listOf(
        "app_launch",
        "first_name_click",
        "last_name_click",
        "email_click",
        "password_click",
        "confirm_password_click",
        "phone_click",
        "dob_day_click",
        "dob_month_click",
        "dob_year_click",
        "male_click",
        "screen_name_click",
        "female_click",
        "info_message_click",
        "registeration_complete_button_click",
        "primary_language",
        "email_reg_success",
        "google_reg_success",
        "total_reg_success",
        "login_button_click",
        "register_button_click",
        "google_button_click",
        "bottom_menu_messages_click",
        "bottom_menu_scan_click",
        "bottom_menu_translation_click",
        "bottom_menu_contacts_click",
        "bottom_menu_settings_click",
        "toolbar_share_click",
        "about_cabo_click",
        "about_invite_click",
        "about_feedback_click",
        "feedback_send_click",
        "chatdetail_add_contact_click",
        "chatdetail_block_click",
        "chatdetail_back_translation_click",
        "chatdetail_attachment_click",
        "chatdetail_send_click",
        "chatdetail_private_send_click",
        "chatdetail_public_send_click",
        "chatdetail_mic_click",
        "empty_invite_click",
        "empty_import_click",
        "empty_scan_click",
        "request_friend_accept_click",
        "request_friend_reject_click",
        "request_friend_block_click",
        "translation_mic_click",
        "translation_voice_from_language",
        "translation_voice_to_language",
        "translation_text_translation_click",
        "translation_voice_back_translation",
        "translation_voice_copy",
        "translation_voice_to_audio",
        "translation_text_to_language",
        "translation_text_translate_button",
        "translation_text_back_translation",
        "translation_text_copy",
        "translation_text_to_audio",
        "contact_import_click",
        "contact_chat_click",
        "contact_invite_click",
        "settings_feedback_click",
        "settings_logout_click",
        "blockedusers_unblock_click",
        "login_to_homescreen",
        "create_group",
        "created_public_group",
        "created_private_group",
        "public_report_message_click",
        "private_report_message_click",
        "public_leave_group_click",
        "private_leave_group_click",
        "delete_group_click",
        "public_invite_group_click",
        "private_invite_group_click",
        "public_group_joined",
        "private_group_joined",
        "phonenumber_login",
        "email_login",
        "phonelogin_success",
        "emaillogin_success"
      ))
    }
    // Matching is exact and case-sensitive; names not in the list are never sent to AppsFlyer.
    return eventNames.contains(eventName)
  }

  /**
   * Every event goes to Firebase, but only listed names are also sent to AppsFlyer.
   */
  fun logEvent(context: Context, eventName: String) {
    firebaseAnalytics.logEvent(eventName, null)
    if (isNeedToPushToAppsflyer(eventName))
      appsflyerLib.logEvent(context, eventName, null)
  }

  fun logEventWithParam(
    context: Context,
    eventName: String,
    eventParamName: String,
    eventParamValue: String
  ) {
    try{
      var value = eventParamValue
      // Values are cut to their first 100 characters; for example, a 150-character value keeps
      // characters 1 to 100.
      if (value.length > 100) {
        value = value.take(100)
      }

      // Firebase receives the event with this single parameter.
      firebaseAnalytics.logEvent(eventName) {
        param(eventParamName, value)

      }

      // The AppsFlyer check uses the event name, while the AppsFlyer event is logged under
      // eventParamName.
      if (isNeedToPushToAppsflyer(eventName))
        appsflyerLib.logEvent(context, eventParamName, mapOf<String, Any>(eventParamName to value))
    }catch (e:Exception){
      // Logging failures are printed and never reach the caller.
      e.printStackTrace()
    }
  }
}
