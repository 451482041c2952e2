/*
 * Helpers shared across screens. The only state is rawLanguageList, which languageList fills from
 * the asset on first need, so the language lookups work even before MainActivity has loaded it.
 * The lookups run both the asked-for tag and each entry's code or locale through
 * normalizeLanguageTag, then try looser matches in turn. The name helpers chain:
 * getDisplayNameForChatSDKUser builds a Friend from chat meta values, and getDisplayName asks
 * getIsLastNamePrivate whether to hide the last name. The intent helpers try a main target and
 * fall back: SMS to the share sheet, the TTS installer to settings then a toast, and the store app
 * to its web page.
 */
package com.syvodor.cabo.utils

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.speech.tts.TextToSpeech
import android.telephony.TelephonyManager
import android.text.format.DateFormat
import android.text.format.DateUtils
import android.util.Patterns
import android.view.View
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syvodor.cabo.BuildConfig
import com.syvodor.cabo.R
import com.syvodor.cabo.data.entities.Friend
import com.syvodor.cabo.data.entities.LanguageMap
import sdk.chat.core.dao.Message
import sdk.chat.core.dao.Thread
import sdk.chat.core.dao.User
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.regex.Pattern

/** App-wide helpers. */
object Utils {

    /** Package of the Google text-to-speech engine the translation screen speaks with. */
    private const val GOOGLE_TTS_PACKAGE = "com.google.android.tts"

    /**
     * The app's languages, as MainActivity reads them from assets/LanguageListMapping.json. Empty
     * until then; the lookups below read the asset themselves while it is empty.
     */
    @JvmField
    var rawLanguageList: List<LanguageMap> = emptyList()

    /**
     * A text made of emoji only (with spaces between them). Such a text has nothing to translate,
     * so the chat sends it as typed.
     */
    @JvmField
    val r: Pattern = Pattern.compile(
        "^[\\s\\p{So}\\p{Sk}\\x{200D}\\x{FE0F}\\x{20E3}\\x{E0020}-\\x{E007F}]*\\p{So}" +
                "[\\s\\p{So}\\p{Sk}\\x{200D}\\x{FE0F}\\x{20E3}\\x{E0020}-\\x{E007F}]*$"
    )

    /** Hands back the stored value; the value itself is kept as the app received it. */
    @JvmStatic
    fun readObfuscatedString(value: String): String = value

    /** Six random digits, zero-padded. */
    @JvmStatic
    fun getRandomNumberString(): String = String.format("%06d", Random().nextInt(999999))

    /** The address of a profile image from its stored name; a full address is kept as it is. */
    @JvmStatic
    fun getProperImageUrl(imageName: String): String =
        if (imageName.startsWith("http") || imageName.startsWith("file:")) imageName
        else BuildConfig.BACKEND_URL + "images/" + imageName

    // ---------------------------------------------------------------------------------------------
    // Languages
    // ---------------------------------------------------------------------------------------------

    /**
     * rawLanguageList, or the asset read (and kept) when MainActivity has not filled it yet. An
     * unreadable asset gives an empty list.
     */
    private fun languageList(context: Context?): List<LanguageMap> {
        // Once the list holds entries it is returned without touching the asset. A null context
        // cannot open the asset, so the list comes back as it stands, possibly empty.
        if (rawLanguageList.isNotEmpty() || context == null) return rawLanguageList
        try {
            // use closes the reader after readText, also when reading throws.
            val json = context.assets.open("LanguageListMapping.json").bufferedReader()
                .use { it.readText() }
            // The anonymous TypeToken subclass keeps the element type at runtime. Without it Gson
            // would build plain maps instead of LanguageMap objects.
            val type = object : TypeToken<List<LanguageMap>>() {}.type
            // Gson gives null for an empty asset text, hence the nullable type.
            val list: List<LanguageMap>? = Gson().fromJson(json, type)
            // A null or empty result leaves rawLanguageList empty, so the next call reads the
            // asset again.
            if (!list.isNullOrEmpty()) rawLanguageList = list
        } catch (e: Exception) {
            // A missing asset or malformed JSON is only logged, and the caller gets the list as it
            // was.
            e.printStackTrace()
        }
        return rawLanguageList
    }

    /**
     * One spelling for codes and locales: "zh-rTW" (resource qualifier), "zh_TW" and "zh-TW" all
     * become "zh-tw", and the legacy Java codes iw, in and ji become he, id and yi.
     */
    private fun normalizeLanguageTag(tag: String?): String {
        // Null gives the empty tag, which every lookup treats as "no match".
        if (tag == null) return ""
        // Trace of "zh-rTW": the qualifier regex turns "-rTW" into "-TW", the case is lowered to
        // "zh-tw", and the text is split into ["zh", "tw"]. The regex runs before lowercasing, so
        // it only catches an upper-case region after a lower-case r. Empty pieces are dropped, so
        // "en--US" gives ["en", "us"].
        val parts = tag.trim()
            .replace(Regex("[-_]r([A-Z]{2})$"), "-$1")
            .replace('_', '-')
            .lowercase(Locale.ROOT)
            .split("-")
            .filter { it.isNotEmpty() }
            .toMutableList()
        // A tag made only of separators, such as "_", leaves no parts.
        if (parts.isEmpty()) return ""
        // Only the language part is remapped, so "iw-IL" becomes "he-il".
        parts[0] = when (parts[0]) {
            "iw" -> "he"
            "in" -> "id"
            "ji" -> "yi"
            else -> parts[0]
        }
        return parts.joinToString("-")
    }

    /**
     * Example: "zh-tw" gives "zh". A tag with no dash is returned whole.
     */
    private fun languagePart(tag: String): String = tag.substringBefore('-')

    /** The entry with no language behind it, handed back when a code matches nothing. */
    private fun emptyLanguageMap(): LanguageMap =
        LanguageMap(displayName = "", languageCode = "", locale = "", flagCode = "", country = "", icon = 0)

    /**
     * The language entry for a translation code such as "fr", "zh-TW" (also written "zh_TW" or
     * "zh-rTW") or a regional "pt-BR". The code is matched against languageCode, then locale, then
     * by its language part alone. A code that matches nothing gives an entry whose fields are all
     * empty, so callers read an empty displayName and languageCode.
     */
    @JvmStatic
    fun getLanguageMapWithCode(context: Context, languageCode: String): LanguageMap {
        // The list is read first, so this call may load the asset.
        val list = languageList(context)
        val code = normalizeLanguageTag(languageCode)
        // Returning early keeps an empty code from matching an entry whose own code normalizes to
        // empty.
        if (code.isEmpty()) return emptyLanguageMap()
        // The steps go from strict to loose, and within a step the first entry in asset order
        // wins. Example: "pt-BR" with only a "pt" entry fails steps one and two and matches in
        // step three. "zh-HK" with only "zh-CN" and "zh-TW" entries reaches step four, which picks
        // whichever of them comes first.
        return list.firstOrNull { normalizeLanguageTag(it.languageCode) == code }
            ?: list.firstOrNull { normalizeLanguageTag(it.locale) == code }
            ?: list.firstOrNull { normalizeLanguageTag(it.languageCode) == languagePart(code) }
            ?: list.firstOrNull { languagePart(normalizeLanguageTag(it.languageCode)) == languagePart(code) }
            ?: emptyLanguageMap()
    }

    /**
     * The language entry for an app locale such as "en_US", "en-US", "zh-rTW" or a bare "en": an
     * exact locale match first, then the locale's language part against the entries' locales and
     * language codes. Null when nothing matches.
     */
    @JvmStatic
    fun getLanguageMapWithLocale(context: Context, locale: String?): LanguageMap? {
        // Same list loading as getLanguageMapWithCode.
        val list = languageList(context)
        val tag = normalizeLanguageTag(locale)
        // Null or blank locales return null, so callers fall back on their own defaults.
        if (tag.isEmpty()) return null
        // Example: "en_US" matches an entry whose locale is "en-US" in step one. A bare "en"
        // matches the entry with languageCode "en" in step two. "fr-CA" with only an "fr-FR"
        // locale matches in step three through the shared "fr".
        return list.firstOrNull { normalizeLanguageTag(it.locale) == tag }
            ?: list.firstOrNull { normalizeLanguageTag(it.languageCode) == tag }
            ?: list.firstOrNull { languagePart(normalizeLanguageTag(it.locale)) == languagePart(tag) }
            ?: list.firstOrNull { normalizeLanguageTag(it.languageCode) == languagePart(tag) }
    }

    /**
     * The translation code of the language behind an app locale ("en-US" gives "en", "zh-rTW"
     * gives "zh-TW"). A locale that matches no entry gives its own language part, and an empty one
     * gives "en".
     */
    @JvmStatic
    fun getLanguageCodeFromLocale(context: Context, locale: String?): String {
        // The entry found by locale supplies the translation code exactly as stored in the asset.
        val languageMap = getLanguageMapWithLocale(context, locale)
        // An entry with an empty languageCode is treated like no match.
        if (languageMap != null && languageMap.languageCode.isNotEmpty()) return languageMap.languageCode
        // Example: an unknown "xx_YY" normalizes to "xx-yy" and gives "xx".
        val language = languagePart(normalizeLanguageTag(locale))
        return language.ifEmpty { "en" }
    }

    /** "en-US" becomes "en_US", the spelling of a Java locale. */
    @JvmStatic
    fun replaceDashWithUnderScore(value: String?): String = value?.replace("-", "_") ?: ""

    /**
     * The region the phone number fields start with, as an upper-case ISO country code: the SIM's
     * country, then the network's, then the device locale's; "US" when none is known.
     */
    @JvmStatic
    fun getRegionCode(context: Context): String {
        // as? turns a missing or unexpected service into null, and the two telephony candidates
        // then become null as well.
        val telephonyManager =
            context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        // Each telephony read has its own try, so a failing SIM lookup still lets the network
        // lookup run.
        val candidates = listOf(
            try { telephonyManager?.simCountryIso } catch (e: Exception) { null },
            try { telephonyManager?.networkCountryIso } catch (e: Exception) { null },
            Locale.getDefault().country
        )
        // Only exactly two letters after trimming count, so blank or odd-length values move on to
        // the next source.
        val region = candidates.firstOrNull { !it.isNullOrBlank() && it.trim().length == 2 }
        // The trim is repeated because the filter only tested a trimmed copy. A value such as "de"
        // becomes "DE".
        return region?.trim()?.uppercase(Locale.ROOT) ?: "US"
    }

    // ---------------------------------------------------------------------------------------------
    // Dates
    // ---------------------------------------------------------------------------------------------

    /**
     * The time shown beside a chat or message: the clock time for today, "Yesterday" for the day
     * before, the weekday within the last week, then the short date (with the year when it is not
     * this year). A null date gives an empty string.
     */
    @JvmStatic
    fun getTimeSpanString(context: Context, date: Date?): String {
        if (date == null) return ""
        // now is read once, so every branch compares against the same instant.
        val now = Calendar.getInstance()
        val then = Calendar.getInstance().apply { time = date }
        // Midnight at the start of today in the device's time zone. Cloning leaves now untouched
        // for the year test and the relative span below.
        val startOfToday = (now.clone() as Calendar).apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val dayMillis = DateUtils.DAY_IN_MILLIS
        return when {
            // Today, and anything dated later than now, shows the time of day.
            !then.before(startOfToday) -> DateFormat.getTimeFormat(context).format(date)
            // Before today but no earlier than one day before midnight, that is yesterday. With
            // day resolution, getRelativeTimeSpanString gives the locale's word for yesterday.
            then.timeInMillis >= startOfToday.timeInMillis - dayMillis ->
                DateUtils.getRelativeTimeSpanString(
                    date.time, now.timeInMillis, DateUtils.DAY_IN_MILLIS
                ).toString()
            // Midnight six days back: if today is Friday, that is last Saturday. Saturday to
            // Wednesday show a weekday name, because Thursday was caught above.
            then.timeInMillis >= startOfToday.timeInMillis - 6 * dayMillis ->
                DateUtils.formatDateTime(context, date.time, DateUtils.FORMAT_SHOW_WEEKDAY)
            // Older than a week but in this calendar year: abbreviated month and day without the
            // year.
            then.get(Calendar.YEAR) == now.get(Calendar.YEAR) ->
                DateUtils.formatDateTime(
                    context, date.time,
                    DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR or DateUtils.FORMAT_ABBREV_MONTH
                )
            else -> DateUtils.formatDateTime(
                context, date.time,
                DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_NUMERIC_DATE
            )
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Users
    // ---------------------------------------------------------------------------------------------

    /**
     * A Friend built from a chat user's meta values, as ChatRepository.pushUserData writes them:
     * user_id, first_name, last_name, screen_name, primary_language, phone_number,
     * is_lastname_private and is_deleted, with the chat entity ID as chatID. A null user gives an
     * empty Friend.
     */
    @JvmStatic
    fun getFriendFromChatSDKUser(user: User?): Friend {
        val friend = Friend()
        if (user == null) return friend
        // A user without an entity ID gets an empty chatID rather than null.
        friend.chatID = user.entityID ?: ""
        // Parsing through Double accepts "42" and "42.0" alike, both giving 42. A missing or
        // unparseable value gives 0.
        friend.userID = user.metaStringForKey("user_id")?.trim()?.toDoubleOrNull()?.toLong() ?: 0L
        friend.firstName = user.metaStringForKey("first_name") ?: ""
        friend.lastName = user.metaStringForKey("last_name") ?: ""
        // user.name wins when set. Otherwise the two names are joined and trimmed, so first "Sam"
        // with no last name gives "Sam" with no trailing space.
        friend.name = user.name ?: (friend.firstName + " " + friend.lastName).trim()
        friend.emailAddress = user.email ?: ""
        friend.imageName = user.avatarURL ?: ""
        friend.phoneNumber = user.metaStringForKey("phone_number") ?: ""
        friend.primaryLanguage = user.metaStringForKey("primary_language") ?: ""
        val screenName = user.metaStringForKey("screen_name") ?: ""
        friend.screenName = screenName
        // Both screen-name fields get the same value, so getDisplayName's fallbacks find it under
        // either field.
        friend.scName = screenName
        // Set only when the meta value exists, so Friend keeps its own default otherwise.
        user.metaStringForKey("is_lastname_private")?.let { friend.isLastNamePrivate = it }
        // The flag stays a string, and a missing value is written as "false".
        friend.isDeletedUser = user.metaStringForKey("is_deleted") ?: "false"
        return friend
    }

    /**
     * "true" when the last name is to be hidden: the flag is "true" (or missing, which reads as
     * private like Friend's default) and there is a last name to hide. An empty last name gives
     * "false", as there is nothing to hide.
     */
    @JvmStatic
    fun getIsLastNamePrivate(lastName: String?, isLastNamePrivate: String?): String {
        // isNullOrBlank makes a last name of spaces count as empty too.
        if (lastName.isNullOrBlank()) return "false"
        val flag = isLastNamePrivate?.trim()
        // Trace: null, "", " TRUE " and "1" give "true". "false", "0" and any other text give
        // "false". The result is a string to match Friend's flag.
        return if (flag.isNullOrEmpty() || flag.equals("true", ignoreCase = true) || flag == "1") "true"
        else "false"
    }

    /**
     * The name shown for a friend: the first name, followed by the last name unless it is private;
     * then the full name, the screen name; empty when the friend has none of them.
     */
    @JvmStatic
    fun getDisplayName(friend: Friend?): String {
        if (friend == null) return ""
        // The names are trimmed so that whitespace-only names count as empty below.
        val firstName = friend.firstName.trim()
        val lastName = friend.lastName.trim()
        if (firstName.isNotEmpty() || lastName.isNotEmpty()) {
            // Private last name: only the first name shows. With no first name the screen name
            // stands in, so the hidden last name never appears. Example: "Sam" and "Roe" with the
            // flag missing gives "Sam".
            return if (getIsLastNamePrivate(lastName, friend.isLastNamePrivate) == "true") {
                firstName.ifEmpty { friend.screenName?.trim().orEmpty().ifEmpty { friend.scName?.trim().orEmpty() } }
            } else {
                (firstName + " " + lastName).trim()
            }
        }
        // Reached only when both names are blank.
        return friend.name.trim()
            .ifEmpty { friend.screenName?.trim().orEmpty() }
            .ifEmpty { friend.scName?.trim().orEmpty() }
    }

    /** getDisplayName for a chat user, read through getFriendFromChatSDKUser. */
    @JvmStatic
    fun getDisplayNameForChatSDKUser(user: User?): String =
        if (user == null) "" else getDisplayName(getFriendFromChatSDKUser(user))

    // ---------------------------------------------------------------------------------------------
    // Messages
    // ---------------------------------------------------------------------------------------------

    /** Control events between users ("@-chat-request-@", "@-chat-block-user-@" and the rest). */
    @JvmStatic
    fun isAction(text: String?): Boolean = text?.contains("@-chat-") == true

    /**
     * Any marker the app sends as message text, group ones ("@-group-created-@",
     * "@-add-group-chat-@", "@-invite-group-chat-@", ...) included.
     */
    @JvmStatic
    fun isActionGroup(text: String?): Boolean =
        text != null && Regex("@-[A-Za-z0-9_-]*-@").containsMatchIn(text)

    /**
     * The thread's last message a user wrote: control events ("@-chat-") and messages removed for
     * the current user are skipped. Null when there is none.
     */
    @JvmStatic
    fun getLastMessageFromThread(thread: Thread?): Message? =
        thread?.messages?.lastOrNull { message ->
            message != null && !isAction(message.text) && !message.isRemovedForUSer
        }

    // ---------------------------------------------------------------------------------------------
    // Validation
    // ---------------------------------------------------------------------------------------------

    /**
     * True when the address is rejected: a non-empty text that is not an email address. An empty
     * one is left to the callers' own missing-field checks.
     */
    @JvmStatic
    fun validateEmail(email: String?): Boolean {
        val address = email?.trim() ?: return false
        if (address.isEmpty()) return false
        return !Patterns.EMAIL_ADDRESS.matcher(address).matches()
    }

    /**
     * True when a non-empty password cannot be used: shorter than the six characters the chat
     * sign-in needs, or holding spaces. An empty one is left to the missing-field checks.
     */
    @JvmStatic
    fun isPasswordNotValid(password: String?): Boolean {
        // Null and empty both return false, leaving the message to the missing-field checks.
        if (password.isNullOrEmpty()) return false
        // Example: "abc12" (five characters) and "abc 123" (a space) give true, while "abc123"
        // gives false.
        return password.length < 6 || password.any { it.isWhitespace() }
    }

    /**
     * The base the server builds a screen name from: the first word of the name, letters and
     * digits only, at most 12 characters; "user" when nothing is left.
     */
    @JvmStatic
    fun getRandomScreenName(name: String?): String {
        // Trace: "  José-Luis 2 " is trimmed and split on whitespace, the first word is
        // "José-Luis", and the filter leaves "JoséLuis". isLetterOrDigit keeps non-ASCII letters.
        // Null or empty input leaves an empty word.
        val firstWord = name?.trim()?.split(Regex("\\s+"))?.firstOrNull().orEmpty()
        // Lowercasing comes before take(12), so the cap counts the final characters.
        val base = firstWord.filter { it.isLetterOrDigit() }.lowercase(Locale.getDefault()).take(12)
        return base.ifEmpty { "user" }
    }

    // ---------------------------------------------------------------------------------------------
    // Errors
    // ---------------------------------------------------------------------------------------------

    /**
     * The message for a server error code. fromTextEditor is true when the user typed a phone
     * number (rather than an email address) to log in, which changes the wording of the
     * credential errors. Unknown codes give R.string.msg_unknown_error; a null context gives "".
     */
    @JvmStatic
    fun getErrorMessageFromErrorCode(context: Context?, errorCode: Int, fromTextEditor: Boolean): String {
        if (context == null) return ""
        // fromTextEditor only changes the result for codes 4, 8, 9 and 404. Every other code maps
        // to one fixed string resource.
        val resId = when (errorCode) {
            // The chat session could not be opened after the login
            0 -> R.string.error_0
            // Forgot password: no account for the address / a social account without a password
            4 -> if (fromTextEditor) R.string.error_4_phone else R.string.error_4
            5 -> R.string.error_5
            // Wrong credentials (the login turns the server's 9 into 8)
            8, 9 -> if (fromTextEditor) R.string.error_8_phone else R.string.error_8
            // Registration: the address is taken / belongs to a deleted account
            10 -> R.string.error_10
            11 -> R.string.error_11
            400 -> R.string.error_400
            401, 403 -> R.string.error_sign_in_required
            404 -> if (fromTextEditor) R.string.error_404_phone else R.string.error_404
            407 -> R.string.error_407
            500 -> R.string.api_error
            // The account is not active, or its chat user could not be found
            701 -> R.string.error_701
            else -> R.string.msg_unknown_error
        }
        // The string resolves in the context's own configuration, so it comes out in the language
        // that context carries.
        return context.getString(resId)
    }

    // ---------------------------------------------------------------------------------------------
    // Sharing and invites
    // ---------------------------------------------------------------------------------------------

    /** The invite text with the store address of this app. */
    private fun defaultInviteText(context: Context): String =
        context.getString(R.string.invite_msg) + "\nhttps://play.google.com/store/apps/details?id=" +
                context.packageName

    /** Opens the share sheet with the text; an empty text shares the app's invite message. */
    @JvmStatic
    fun shareApp(context: Context?, text: String?) {
        // A null context shows nothing.
        if (context == null) return
        // A blank text, spaces only, also falls back to the invite message.
        val shareText = if (text.isNullOrBlank()) defaultInviteText(context) else text
        // ACTION_SEND with text/plain lets any app that accepts text offer itself.
        val sendIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name))
            putExtra(Intent.EXTRA_TEXT, shareText)
        }
        // A null title leaves the chooser's default title.
        val chooser = Intent.createChooser(sendIntent, null)
        // Starting an activity from a non-activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK, otherwise startActivity throws.
        if (context !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(chooser)
        } catch (e: ActivityNotFoundException) {
            // With nothing to handle the chooser, the failure is logged and nothing is shown.
            e.printStackTrace()
        }
    }

    /**
     * Opens the SMS app addressed to the number (none when it is empty) with the message; an empty
     * message sends the app's invite text. Without an SMS app the text goes to the share sheet.
     */
    @JvmStatic
    @JvmOverloads
    fun sendSMSInvite(activity: Activity, phoneNumber: String?, message: String? = "") {
        // The same blank rule as shareApp: a message of spaces becomes the invite text.
        val body = if (message.isNullOrBlank()) defaultInviteText(activity) else message
        // A null or blank number leaves the smsto address empty, so the user picks the recipient
        // in the SMS app.
        val number = phoneNumber?.trim().orEmpty()
        // Uri.encode escapes characters such as "+" and spaces, so "+1 555" travels as
        // "%2B1%20555" and keeps its plus sign.
        val smsIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + Uri.encode(number))).apply {
            // sms_body is the extra SMS apps read for the prefilled text.
            putExtra("sms_body", body)
        }
        try {
            activity.startActivity(smsIntent)
        } catch (e: ActivityNotFoundException) {
            // The same body goes to the share sheet. Passing the activity means shareApp adds no
            // new-task flag.
            shareApp(activity, body)
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Views and screens
    // ---------------------------------------------------------------------------------------------

    /**
     * A pop of the view (scale up by a fifth and back), repeated repeatCount times
     * (ObjectAnimator.INFINITE for ever), each pop taking duration milliseconds. Not started.
     */
    @JvmStatic
    fun getBounceAnimation(view: View, repeatCount: Int, duration: Int): ObjectAnimator {
        // Both axes share the keyframes 1, 1.2, 1, so the view keeps its proportions and each
        // cycle ends at its normal size.
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.2f, 1f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.2f, 1f)
        )
        animator.duration = duration.toLong()
        // The first run does not count as a repeat: 0 gives one pop and 2 gives three, each taking
        // duration milliseconds.
        animator.repeatCount = repeatCount
        // RESTART begins each repeat at scale 1. The keyframes already end at 1, so there is no
        // jump.
        animator.repeatMode = ObjectAnimator.RESTART
        return animator
    }

    /**
     * Restarts the activity after a change of app language: a fresh instance with
     * "language_changed" set (MainActivity reads it), in a new task, without animation.
     */
    @JvmStatic
    fun recreate(activity: Activity) {
        // The intent targets the running activity's own class, so any activity can restart itself
        // this way.
        val intent = Intent(activity, activity.javaClass).apply {
            putExtra("language_changed", true)
            // NEW_TASK with CLEAR_TASK removes every activity of the task, so no screen below is
            // left showing the old language.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        activity.startActivity(intent)
        // Called right after startActivity to suppress the switch animation. finish then removes
        // this instance.
        activity.overridePendingTransition(0, 0)
        activity.finish()
    }

    // ---------------------------------------------------------------------------------------------
    // Text to speech
    // ---------------------------------------------------------------------------------------------

    /** Asks to install the Google text-to-speech engine and opens its store page on yes. */
    @JvmStatic
    fun showInstallTTSDialog(context: Context) {
        // Showing a dialog needs a window, so context must be an activity.
        AlertDialog.Builder(context)
            .setTitle(R.string.title_install_tts)
            .setMessage(R.string.msg_install_tts)
            .setPositiveButton(R.string.label_install) { dialog, _ ->
                dialog.dismiss()
                openStorePage(context, GOOGLE_TTS_PACKAGE)
            }
            .setNegativeButton(R.string.label_never_mind) { dialog, _ -> dialog.dismiss() }
            .setCancelable(true)
            .show()
    }

    /**
     * Opens the engine's voice-data installer so the voice for the language can be downloaded;
     * without one, the engine's settings, then a toast saying the language is not supported.
     */
    @JvmStatic
    fun handleTTSLanguageInstallation(context: Context, languageCode: String?) {
        // setPackage limits the installer to the Google engine. Without that engine installed,
        // startActivity throws and the fallbacks run.
        val install = Intent(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA).apply {
            setPackage(GOOGLE_TTS_PACKAGE)
            // An empty code sends the installer without a language extra.
            if (!languageCode.isNullOrEmpty()) putExtra("language", languageCode)
            if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            context.startActivity(install)
            // Returning on success means the fallbacks run only after a failure.
            return
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
        try {
            // The system's text-to-speech settings screen, opened by its action string.
            val settings = Intent("com.android.settings.TTS_SETTINGS").apply {
                if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(settings)
        } catch (e: ActivityNotFoundException) {
            // The last resort, when neither the installer nor the settings screen can open.
            Toast.makeText(context, R.string.tts_not_supported, Toast.LENGTH_LONG).show()
        }
    }

    /** The store page of a package: the store app, else the web page. */
    private fun openStorePage(context: Context, packageName: String) {
        // An activity needs no flags, and addFlags(0) adds nothing. Any other context needs a new
        // task.
        val flags = if (context is Activity) 0 else Intent.FLAG_ACTIVITY_NEW_TASK
        try {
            // The market scheme opens a store app. Without one, ActivityNotFoundException moves on
            // to the web page.
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")).addFlags(flags)
            )
        } catch (e: ActivityNotFoundException) {
            try {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                    ).addFlags(flags)
                )
            } catch (e2: ActivityNotFoundException) {
                // Neither a store app nor a browser opened the page, so the failure is only
                // logged.
                e2.printStackTrace()
            }
        }
    }
}
