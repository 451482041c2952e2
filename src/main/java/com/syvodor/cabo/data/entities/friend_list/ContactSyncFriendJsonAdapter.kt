/*
 * Converts ContactSyncFriend objects to and from JSON objects with Moshi, with each JSON key
 * mapped to one constructor argument. fromJson accepts keys in any order through a fixed options
 * table and records in a bit mask which defaulted arguments it saw. If every defaulted argument
 * was seen it calls the constructor directly. Otherwise it calls the synthetic defaults
 * constructor, which is found by reflection and cached in constructorRef. toJson writes the same
 * keys back in a fixed order, and the three delegate adapters are resolved once from the Moshi
 * instance and shared by all fields of their type.
 */
package com.syvodor.cabo.data.entities.friend_list

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ContactSyncFriendJsonAdapter.kt
 * 
 * @description Moshi JsonAdapter for ContactSyncFriend entity
 * 
 * @dependencies
 *   - com.squareup.moshi.JsonAdapter
 *   - com.squareup.moshi.JsonReader
 *   - com.squareup.moshi.JsonWriter
 *   - com.squareup.moshi.Moshi
 */
class ContactSyncFriendJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContactSyncFriend>() {
  /**
   * Position in this list is the value selectName returns, so each index must match its branch in
   * fromJson; 'Id' and 'Name' are the JSON spellings of the id and name properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Id", "userID", "chatID", "Name",
      "firstName", "lastName", "gender", "imageName", "emailAddress", "phoneNumber",
      "primaryLanguage", "isActive", "dateOfBirth", "isEmailPrivate", "isDOBPrivate",
      "isGenderPrivate", "isPhoneNumberPrivate", "isLastNamePrivate", "isPrimaryLanguagePrivate",
      "screenName", "isSelected")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * Shared by all 19 string fields, so any of them may hold a JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "userID")

  /**
   * Used only for isSelected, which, unlike the strings, is rejected in fromJson when the JSON
   * holds null.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isSelected")

  @Volatile
  private var constructorRef: Constructor<ContactSyncFriend>? = null

  /**
   * Capacity 39 is the exact length of the result: 21 characters of prefix, 17 of the class name
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ContactSyncFriend").append(')') }

  override fun fromJson(reader: JsonReader): ContactSyncFriend {
    // Stays null until an Id key is read, so an absent Id can be detected when the object is
    // built.
    var localId: Int? = null

  var userID: String? = null

  var chatID: String? = null

  var Name: String? = null

  var firstName: String? = null

  var lastName: String? = null

  var gender: String? = null

  var imageName: String? = null

  var emailAddress: String? = null

  var phoneNumber: String? = null

  var primaryLanguage: String? = null

  var isActive: String? = null

  var dateOfBirth: String? = null

  var isEmailPrivate: String? = null

  var isDOBPrivate: String? = null

  var isGenderPrivate: String? = null

  var isPhoneNumberPrivate: String? = null

  var isLastNamePrivate: String? = null

  var isPrimaryLanguagePrivate: String? = null

  var screenName: String? = null

  // This starting value is not what the object gets when the key is absent: bit 20 then stays set
  // and the class's own default is used.
  var isSelected: Boolean = false

  // Starts with all bits set, and reading the argument at constructor position n clears bit n, for
  // n from 1 to 20; bit 0 (id) is never cleared, since id has no default and is checked
  // separately.
  var mask0 = -1
  reader.beginObject()
  while (reader.hasNext()) {
    when (reader.selectName(options)) {
      0 -> {
        // A JSON null for Id throws here, while an absent Id throws only later, when the object is
        // built.
        localId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
      }
      1 -> {
        
userID =
            nullableStringAdapter.fromJson(reader)
        // Bit 1 is cleared even when the value read is null, so an explicit null is kept and not
        // replaced by a default.
        mask0 = mask0 and 0x0000002.inv()
      }
      2 -> {
        
chatID =
            nullableStringAdapter.fromJson(reader)
        mask0 = mask0 and 0x0000004.inv()
      }
      3 -> {
        
Name =
            nullableStringAdapter.fromJson(reader)
        mask0 = mask0 and 0x0000008.inv()
      }
      4 -> {
        
firstName =
            nullableStringAdapter.fromJson(reader)
        mask0 = mask0 and 0x0000010.inv()
      }
      5 -> {
        
lastName =
            nullableStringAdapter.fromJson(reader)
        mask0 = mask0 and 0x0000020.inv()
      }
      6 -> {
        
gender =
            nullableStringAdapter.fromJson(reader)
        mask0 = mask0 and 0x0000040.inv()
      }
      7 -> {
        
imageName =
            nullableStringAdapter.fromJson(reader)
        mask0 = mask0 and 0x0000080.inv()
      }
      8 -> {
        
emailAddress =
            nullableStringAdapter.fromJson(reader)
        mask0 = mask0 and 0x0000100.inv()
      }
      9 -> {
        
phoneNumber =
            nullableStringAdapter.fromJson(reader)
        mask0 = mask0 and 0x0000200.inv()
      }
      10 -> {
        
primaryLanguage =
            nullableStringAdapter.fromJson(reader)
        mask0 = mask0 and 0x0000400.inv()
      }
      11 -> {
        
isActive =
            nullableStringAdapter.fromJson(reader)
        mask0 = mask0 and 0x0000800.inv()
      }
      12 -> {
        
dateOfBirth =
            nullableStringAdapter.fromJson(reader)
        mask0 = mask0 and 0x0001000.inv()
      }
      13 -> {
        
isEmailPrivate =
            nullableStringAdapter.fromJson(reader)
        mask0 = mask0 and 0x0002000.inv()
      }
      14 -> {
        
isDOBPrivate =
            nullableStringAdapter.fromJson(reader)
        mask0 = mask0 and 0x0004000.inv()
      }
      15 -> {
        
isGenderPrivate =
            nullableStringAdapter.fromJson(reader)
        mask0 = mask0 and 0x0008000.inv()
      }
      16 -> {
        
isPhoneNumberPrivate =
            nullableStringAdapter.fromJson(reader)
        mask0 = mask0 and 0x0010000.inv()
      }
      17 -> {
        
isLastNamePrivate =
            nullableStringAdapter.fromJson(reader)
        mask0 = mask0 and 0x0020000.inv()
      }
      18 -> {
        
isPrimaryLanguagePrivate =
            nullableStringAdapter.fromJson(reader)
        mask0 = mask0 and 0x0040000.inv()
      }
      19 -> {
        
screenName =
            nullableStringAdapter.fromJson(reader)
        mask0 = mask0 and 0x0080000.inv()
      }
      20 -> {
        isSelected = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("isSelected", "isSelected", reader)
        mask0 = mask0 and 0x0100000.inv()
      }
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        // The name is consumed first, then its whole value, including any nested object or array,
        // so the loop resumes at the next key.
        reader.skipValue()
      }
    }
  }
  reader.endObject()
  // 0xffe00001 is -1 with bits 1 to 20 (together 0x001ffffe) cleared, meaning every defaulted
  // argument was present; for example, JSON with only Id and userID leaves mask0 at 0xfffffffd, so
  // the reflective path below is taken.
  if (mask0 == 0xffe00001.toInt()) {
    // All parameters with defaults are set, invoke the constructor directly
    return ContactSyncFriend(
localId ?: throw Util.missingProperty("id", "Id", reader),
        userID,
        chatID,
        Name,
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
        isLastNamePrivate,
        isPrimaryLanguagePrivate,
        screenName,
            isSelected
    )
  }
  // Reflectively invoke the synthetic defaults constructor
  @Suppress("UNCHECKED_CAST")
  val localConstructor = this.constructorRef ?: ContactSyncFriend::class.java.getDeclaredConstructor(Int::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
  // The synthetic constructor takes the values read, then mask0, whose still-set bits name the
  // arguments to replace with their declared defaults, then a null marker; the lookup above lists
  // the same parameter types in the same order.
  return localConstructor.newInstance(
localId ?: throw Util.missingProperty("id", "Id", reader),
      userID,
      chatID,
      Name,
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
      isLastNamePrivate,
      isPrimaryLanguagePrivate,
      screenName,
      isSelected,
      mask0,
      /* DefaultConstructorMarker */ null
  )
  }

  /**
   * Writes the 21 properties in the order of the options table, under the same keys fromJson
   * accepts; a null value_ throws because this adapter does not handle null on its own.
   */
  override fun toJson(writer: JsonWriter, value_: ContactSyncFriend?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Id")
    intAdapter.toJson(writer, value_.id)
        writer.name("userID")
    nullableStringAdapter.toJson(writer, value_.userID)
        writer.name("chatID")
    nullableStringAdapter.toJson(writer, value_.chatID)
        writer.name("Name")
    nullableStringAdapter.toJson(writer, value_.name)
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
    nullableStringAdapter.toJson(writer, value_.isActive)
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
        writer.name("isLastNamePrivate")
    nullableStringAdapter.toJson(writer, value_.isLastNamePrivate)
        writer.name("isPrimaryLanguagePrivate")
    nullableStringAdapter.toJson(writer, value_.isPrimaryLanguagePrivate)
        writer.name("screenName")
    nullableStringAdapter.toJson(writer, value_.screenName)
        writer.name("isSelected")
    booleanAdapter.toJson(writer, value_.isSelected)
        writer.endObject()
  }
}
