package com.syvodor.cabo.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<User>() {
  /**
   * The index of each name is the value selectName returns, and it is also the mask bit for that
   * property. Reordering this list means renumbering the when branches and their shifts to match.
   * Matching is case-sensitive, so "RegisterMode", "IsEmailVerified", "IsPasswordTemporary" and
   * "ScreenName" must keep their capitals. toJson writes the same spellings.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userID", "chatID",
      "emailAddress", "gender", "imageName", "firstName", "lastName", "phoneNumber",
      "primaryLanguage", "dateOfBirth", "password", "isActive", "isDOBPrivate", "isEmailPrivate",
      "isLastNamePrivate", "isGenderPrivate", "isPhoneNumberPrivate", "RegisterMode",
      "IsEmailVerified", "IsPasswordTemporary", "oldPassword", "passwordExpiredOn", "chatsdkEmail",
      "chatsdkPassword", "isTempImage", "ScreenName", "isPhoneNumberVerified", "replyChatId",
      "deviceToken")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userID")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "chatID")

  @Volatile
  private var constructorRef: Constructor<User>? = null

  /**
   * The capacity of 26 is the exact length of "GeneratedJsonAdapter(User)".
   */
  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("User").append(')') }

  override fun fromJson(reader: JsonReader): User {
    var userID: String? = null
    var chatID: String? = null
    var emailAddress: String? = null
    var gender: String? = null
    var imageName: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var phoneNumber: String? = null
    var primaryLanguage: String? = null
    var dateOfBirth: String? = null
    var password: String? = null
    var isActive: String? = null
    var isDOBPrivate: String? = null
    var isEmailPrivate: String? = null
    var isLastNamePrivate: String? = null
    var isGenderPrivate: String? = null
    var isPhoneNumberPrivate: String? = null
    var registerMode: String? = null
    var isEmailVerified: String? = null
    var isPasswordTemporary: String? = null
    var oldPassword: String? = null
    var passwordExpiredOn: String? = null
    var chatsdkEmail: String? = null
    var chatsdkPassword: String? = null
    var isTempImage: String? = null
    var screenName: String? = null
    var isPhoneNumberVerified: String? = null
    var replyChatId: String? = null
    var deviceToken: String? = null
    // Bit n stays set while the n-th property is absent, so its default value is used.
    var mask0 = -1
    // This throws if the next token is not an object. This includes a top-level JSON null, which
    // this adapter does not accept without nullSafe().
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for userID throws a JsonDataException naming the path. An absent userID is
          // not rejected here: bit 0 stays set and the defaults constructor receives null for it.
          userID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userID", "userID",
              reader)
          // (1 shl 0).inv() is -2, which clears only bit 0. Each later branch clears only its own
          // bit n.
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          // An explicit JSON null still clears the bit. The property then becomes null instead of
          // taking User's default, and only an absent key keeps the default.
          chatID = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          emailAddress = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          gender = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          imageName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          firstName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          lastName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          phoneNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          primaryLanguage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          dateOfBirth = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          password = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          isActive = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          isDOBPrivate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          isEmailPrivate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        14 -> {
          isLastNamePrivate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 14).inv()
        }
        15 -> {
          isGenderPrivate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 15).inv()
        }
        16 -> {
          isPhoneNumberPrivate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 16).inv()
        }
        17 -> {
          registerMode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 17).inv()
        }
        18 -> {
          isEmailVerified = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 18).inv()
        }
        19 -> {
          isPasswordTemporary = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 19).inv()
        }
        20 -> {
          oldPassword = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 20).inv()
        }
        21 -> {
          passwordExpiredOn = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 21).inv()
        }
        22 -> {
          chatsdkEmail = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 22).inv()
        }
        23 -> {
          chatsdkPassword = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 23).inv()
        }
        24 -> {
          isTempImage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 24).inv()
        }
        25 -> {
          screenName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 25).inv()
        }
        26 -> {
          isPhoneNumberVerified = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 26).inv()
        }
        27 -> {
          replyChatId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 27).inv()
        }
        28 -> {
          deviceToken = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 28).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name is skipped before its value, so any value, nested object or array included,
          // is consumed whole, and the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    // This throws if the object is not closed. Duplicate keys are not rejected: a later value
    // overwrites an earlier one.
    reader.endObject()
    // All 29 properties were present: call the primary constructor directly.
    if (mask0 == -536870912) {
      // -536870912 is 0xE0000000: bits 0 to 28 are cleared, one for each property, and bits 29 to
      // 31 are never touched. userID!! cannot throw here, because bit 0 is only cleared after a
      // non-null read.
      return User(
          userID = userID!!,
          chatID = chatID,
          emailAddress = emailAddress,
          gender = gender,
          imageName = imageName,
          firstName = firstName,
          lastName = lastName,
          phoneNumber = phoneNumber,
          primaryLanguage = primaryLanguage,
          dateOfBirth = dateOfBirth,
          password = password,
          isActive = isActive,
          isDOBPrivate = isDOBPrivate,
          isEmailPrivate = isEmailPrivate,
          isLastNamePrivate = isLastNamePrivate,
          isGenderPrivate = isGenderPrivate,
          isPhoneNumberPrivate = isPhoneNumberPrivate,
          registerMode = registerMode,
          isEmailVerified = isEmailVerified,
          isPasswordTemporary = isPasswordTemporary,
          oldPassword = oldPassword,
          passwordExpiredOn = passwordExpiredOn,
          chatsdkEmail = chatsdkEmail,
          chatsdkPassword = chatsdkPassword,
          isTempImage = isTempImage,
          screenName = screenName,
          isPhoneNumberVerified = isPhoneNumberVerified,
          replyChatId = replyChatId,
          deviceToken = deviceToken
      )
    }
    // Some properties were missing: use the synthetic defaults constructor with the mask.
    val localConstructor: Constructor<User> = this.constructorRef
        ?: User::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // Arguments follow the declared parameter order. They end with mask0, whose set bits tell the
    // synthetic constructor which defaults to apply, and with null for the
    // DefaultConstructorMarker slot. Bits 29 to 31 of mask0 are still set.
    return localConstructor.newInstance(
        userID,
        chatID,
        emailAddress,
        gender,
        imageName,
        firstName,
        lastName,
        phoneNumber,
        primaryLanguage,
        dateOfBirth,
        password,
        isActive,
        isDOBPrivate,
        isEmailPrivate,
        isLastNamePrivate,
        isGenderPrivate,
        isPhoneNumberPrivate,
        registerMode,
        isEmailVerified,
        isPasswordTemporary,
        oldPassword,
        passwordExpiredOn,
        chatsdkEmail,
        chatsdkPassword,
        isTempImage,
        screenName,
        isPhoneNumberVerified,
        replyChatId,
        deviceToken,
        mask0,
        null
    )
  }

  /**
   * All 29 names are always written, in the same order as the options list. Null properties are
   * passed to the writer as nulls, and whether they appear in the output depends on the writer's
   * serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: User?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userID")
    // userID is written through the non-null adapter, matching the read side, which rejects null
    // for this name.
    stringAdapter.toJson(writer, value_.userID)
    writer.name("chatID")
    nullableStringAdapter.toJson(writer, value_.chatID)
    writer.name("emailAddress")
    nullableStringAdapter.toJson(writer, value_.emailAddress)
    writer.name("gender")
    nullableStringAdapter.toJson(writer, value_.gender)
    writer.name("imageName")
    nullableStringAdapter.toJson(writer, value_.imageName)
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    nullableStringAdapter.toJson(writer, value_.lastName)
    writer.name("phoneNumber")
    nullableStringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("primaryLanguage")
    nullableStringAdapter.toJson(writer, value_.primaryLanguage)
    writer.name("dateOfBirth")
    nullableStringAdapter.toJson(writer, value_.dateOfBirth)
    writer.name("password")
    nullableStringAdapter.toJson(writer, value_.password)
    writer.name("isActive")
    nullableStringAdapter.toJson(writer, value_.isActive)
    writer.name("isDOBPrivate")
    nullableStringAdapter.toJson(writer, value_.isDOBPrivate)
    writer.name("isEmailPrivate")
    nullableStringAdapter.toJson(writer, value_.isEmailPrivate)
    writer.name("isLastNamePrivate")
    nullableStringAdapter.toJson(writer, value_.isLastNamePrivate)
    writer.name("isGenderPrivate")
    nullableStringAdapter.toJson(writer, value_.isGenderPrivate)
    writer.name("isPhoneNumberPrivate")
    nullableStringAdapter.toJson(writer, value_.isPhoneNumberPrivate)
    writer.name("RegisterMode")
    nullableStringAdapter.toJson(writer, value_.registerMode)
    writer.name("IsEmailVerified")
    nullableStringAdapter.toJson(writer, value_.isEmailVerified)
    writer.name("IsPasswordTemporary")
    nullableStringAdapter.toJson(writer, value_.isPasswordTemporary)
    writer.name("oldPassword")
    nullableStringAdapter.toJson(writer, value_.oldPassword)
    writer.name("passwordExpiredOn")
    nullableStringAdapter.toJson(writer, value_.passwordExpiredOn)
    writer.name("chatsdkEmail")
    nullableStringAdapter.toJson(writer, value_.chatsdkEmail)
    writer.name("chatsdkPassword")
    nullableStringAdapter.toJson(writer, value_.chatsdkPassword)
    writer.name("isTempImage")
    nullableStringAdapter.toJson(writer, value_.isTempImage)
    writer.name("ScreenName")
    nullableStringAdapter.toJson(writer, value_.screenName)
    writer.name("isPhoneNumberVerified")
    nullableStringAdapter.toJson(writer, value_.isPhoneNumberVerified)
    writer.name("replyChatId")
    nullableStringAdapter.toJson(writer, value_.replyChatId)
    writer.name("deviceToken")
    nullableStringAdapter.toJson(writer, value_.deviceToken)
    writer.endObject()
  }
}
