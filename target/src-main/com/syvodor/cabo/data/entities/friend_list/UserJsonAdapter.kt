package com.syvodor.cabo.data.entities.friend_list

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserJsonAdapter(
  moshi: Moshi
) : JsonAdapter<User>() {
  /**
   * The position of each name is the index selectName returns, which is matched in the when below
   * and tied to one mask bit. Reordering this list means renumbering both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userID", "chatID", "firstName",
      "lastName", "gender", "imageName", "emailAddress", "phoneNumber", "primaryLanguage",
      "isActive", "dateOfBirth", "isEmailPrivate", "isDOBPrivate", "isGenderPrivate",
      "isPhoneNumberPrivate")

  /**
   * This one adapter serves every String property; the name passed only labels lookup errors.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "userID")

  /**
   * isActive accepts any JSON value (string, number, boolean, object or array) as whatever type
   * this adapter returns.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "isActive")

  /**
   * Volatile so a constructor found by one thread is seen by others. Two threads may both look it
   * up, but they store the same result.
   */
  @Volatile
  private var constructorRef: Constructor<User>? = null

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("User").append(')') }

  override fun fromJson(reader: JsonReader): User {
    var userID: String? = null
    var chatID: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var gender: String? = null
    var imageName: String? = null
    var emailAddress: String? = null
    var phoneNumber: String? = null
    var primaryLanguage: String? = null
    var isActive: Any? = null
    var dateOfBirth: String? = null
    var isEmailPrivate: String? = null
    var isDOBPrivate: String? = null
    var isGenderPrivate: String? = null
    var isPhoneNumberPrivate: String? = null
    // Each cleared bit marks a property that was present in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // If a name repeats, the last value wins. Unknown names give -1, and both the name and its
      // value are skipped.
      when (reader.selectName(options)) {
        0 -> {
          userID = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          chatID = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          firstName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          lastName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          gender = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          imageName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          emailAddress = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          phoneNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          primaryLanguage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          isActive = nullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          dateOfBirth = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          isEmailPrivate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x800.inv()
        }
        12 -> {
          isDOBPrivate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
          isGenderPrivate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000.inv()
        }
        14 -> {
          isPhoneNumberPrivate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4000.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All 15 low bits cleared means every property appeared, so the plain constructor is enough.
    // For example, without phoneNumber, bit 0x80 stays set and the mask is 0xffff8080.
    return if (mask0 == 0xffff8000.toInt()) {
      User(
        userID = userID,
        chatID = chatID,
        firstName = firstName,
        lastName = lastName,
        gender = gender,
        imageName = imageName,
        emailAddress = emailAddress,
        phoneNumber = phoneNumber,
        primaryLanguage = primaryLanguage,
        isActive = isActive,
        dateOfBirth = dateOfBirth,
        isEmailPrivate = isEmailPrivate,
        isDOBPrivate = isDOBPrivate,
        isGenderPrivate = isGenderPrivate,
        isPhoneNumberPrivate = isPhoneNumberPrivate
      )
    } else {
      // Otherwise the constructor taking an extra Int mask and a marker is used, and each
      // still-set bit applies that parameter's Kotlin default. An explicit JSON null clears its
      // bit and is passed through as null.
      val localConstructor: Constructor<User> = this.constructorRef ?:
          User::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Any::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
        userID,
        chatID,
        firstName,
        lastName,
        gender,
        imageName,
        emailAddress,
        phoneNumber,
        primaryLanguage,
        isActive,
        dateOfBirth,
        isEmailPrivate,
        isDOBPrivate,
        isGenderPrivate,
        isPhoneNumberPrivate,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: User?) {
    // A null User is rejected here, so nullable values need nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output keys follow this order, and every property is written, including nulls.
    writer.beginObject()
    writer.name("userID")
    nullableStringAdapter.toJson(writer, value_.userID)
    writer.name("chatID")
    nullableStringAdapter.toJson(writer, value_.chatID)
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    nullableStringAdapter.toJson(writer, value_.lastName)
    writer.name("gender")
    nullableStringAdapter.toJson(writer, value_.gender)
    writer.name("imageName")
    nullableStringAdapter.toJson(writer, value_.imageName)
    writer.name("emailAddress")
    nullableStringAdapter.toJson(writer, value_.emailAddress)
    writer.name("phoneNumber")
    nullableStringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("primaryLanguage")
    nullableStringAdapter.toJson(writer, value_.primaryLanguage)
    writer.name("isActive")
    nullableAnyAdapter.toJson(writer, value_.isActive)
    writer.name("dateOfBirth")
    nullableStringAdapter.toJson(writer, value_.dateOfBirth)
    writer.name("isEmailPrivate")
    nullableStringAdapter.toJson(writer, value_.isEmailPrivate)
    writer.name("isDOBPrivate")
    nullableStringAdapter.toJson(writer, value_.isDOBPrivate)
    writer.name("isGenderPrivate")
    nullableStringAdapter.toJson(writer, value_.isGenderPrivate)
    writer.name("isPhoneNumberPrivate")
    nullableStringAdapter.toJson(writer, value_.isPhoneNumberPrivate)
    writer.endObject()
  }
}
