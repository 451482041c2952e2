package com.syvodor.cabo.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FriendJsonAdapter(  moshi: Moshi) : JsonAdapter<Friend>() {

    /**
     * Each name's position here is the index that fromJson's when branches match on, so reordering
     * the names means renumbering the branches and their mask bits. "ScreenName" (21) and
     * "screenName" (22) are separate case-sensitive keys that feed screenName and scName.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("localId", "userID",
        "chatID", "emailAddress", "gender", "name", "imageName", "firstName", "lastName",
        "phoneNumber", "primaryLanguage", "dateOfBirth", "relation", "isEmailPrivate",
        "isDOBPrivate", "isPhoneNumberPrivate", "isGenderPrivate", "isLastNamePrivate",
        "isBlocked", "blockedBy", "isImported", "ScreenName", "screenName",
        "isSelected", "isDeletedUser")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "localId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "chatID")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "emailAddress")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Integer::class.java,
        emptySet(), "relation")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "isImported")


    @Volatile
    private var constructorRef: Constructor<Friend>? = null


    override fun toString(): String {
        // 28 is the exact length of "GeneratedJsonAdapter(Friend)".
        return buildString(28) { append("GeneratedJsonAdapter(").append("Friend").append(')') }
    }

    /**
     * If a key appears twice, the later value overwrites the earlier one and its bit stays
     * cleared.
     */
    override fun fromJson(reader: JsonReader): Friend {
        var localId = 0L
        var userID = 0L
        var chatID: String? = null
        var emailAddress: String? = null
        var gender: String? = null
        var name: String? = null
        var imageName: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var phoneNumber: String? = null
        var primaryLanguage: String? = null
        var dateOfBirth: String? = null
        var relation: Int? = null
        var isEmailPrivate: String? = null
        var isDOBPrivate: String? = null
        var isPhoneNumberPrivate: String? = null
        var isGenderPrivate: String? = null
        var isLastNamePrivate: String? = null

        var isBlocked: Int? = null
        var blockedBy: String? = null
        var isImported: Boolean? = null
        var screenName: String? = null
        var scName: String? = null
        var isSelected: String? = null
        var isDeletedUser: String? = null

        // One bit per parameter; a cleared bit marks a value that was read from JSON
        var mask0 = -1



        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and the value must be consumed so the reader lands on the next
                    // name. Unrecognised keys are otherwise ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws here rather than falling back to 0, because
                    // this parameter is non-null.
                    localId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("localId", "localId", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    userID = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userID", "userID", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    // An explicit null is accepted and still clears the bit, so the constructor
                    // receives null instead of its default value.
                    chatID = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    // Non-null string fields reject an explicit null with unexpectedNull, which
                    // names the field and the reader path.
                    emailAddress  = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("emailAddress", "emailAddress",  reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    gender  = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender", "gender",  reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    name  = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",  reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    imageName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageName", "imageName", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName", "firstName", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName", "lastName", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    primaryLanguage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    dateOfBirth = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    relation = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    isEmailPrivate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    isDOBPrivate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    isPhoneNumberPrivate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    isGenderPrivate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    isLastNamePrivate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    isBlocked = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    blockedBy = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80000.inv()
                }
                20 -> {
                    isImported = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100000.inv()
                }
                21 -> {
                    screenName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200000.inv()
                }
                22 -> {
                    scName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400000.inv()
                }
                23 -> {
                    isSelected = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800000.inv()
                }
                24 -> {
                    isDeletedUser = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000000.inv()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // -33554432 is 0xFE000000, meaning all 25 low bits are cleared and every key appeared. On
        // this path the !! cannot fail, because the branches for those fields already rejected
        // null.
        if (mask0 == -33554432) {
            // All parameters present, we can use the primary constructor
            return Friend(localId = localId, userID = userID, chatID = chatID, emailAddress = emailAddress!!, gender = gender!!, name = name!!, imageName = imageName!!, firstName = firstName!!, lastName = lastName!!, phoneNumber  = phoneNumber!!, primaryLanguage = primaryLanguage, dateOfBirth = dateOfBirth, relation = relation, isEmailPrivate = isEmailPrivate, isDOBPrivate = isDOBPrivate, isPhoneNumberPrivate = isPhoneNumberPrivate, isGenderPrivate = isGenderPrivate, isLastNamePrivate = isLastNamePrivate, isBlocked = isBlocked, blockedBy = blockedBy, isImported = isImported, screenName = screenName, scName = scName, isSelected = isSelected, isDeletedUser = isDeletedUser)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                Friend::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,  String::class.java,  String::class.java,  String::class.java, Integer::class.java,  String::class.java, String::class.java,  String::class.java, String::class.java, String::class.java, Integer::class.java, String::class.java, Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }

            // Arguments follow Friend's constructor order. Each set bit in mask0 marks an absent
            // key whose default replaces the passed value, so 0L and the nulls are only
            // placeholders there. The trailing null fills the DefaultConstructorMarker slot.
            return localConstructor.newInstance(localId, userID, chatID, emailAddress, gender, name, imageName, firstName, lastName,  phoneNumber, primaryLanguage, dateOfBirth, relation, isEmailPrivate, isDOBPrivate, isPhoneNumberPrivate, isGenderPrivate, isLastNamePrivate, isBlocked, blockedBy, isImported, screenName, scName, isSelected, isDeletedUser, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Friend?) {
        // Nullable output requires wrapping the adapter with nullSafe(), which handles null before
        // this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, including null ones, in the same key order as options.
        writer.beginObject()
        writer.name("localId")
        longAdapter.toJson(writer, value_.localId)
        writer.name("userID")
        longAdapter.toJson(writer, value_.userID)
        writer.name("chatID")
        nullableStringAdapter.toJson(writer, value_.chatID)
        writer.name("emailAddress")
        stringAdapter.toJson(writer, value_.emailAddress)
        writer.name("gender")
        stringAdapter.toJson(writer, value_.gender)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("imageName")
        stringAdapter.toJson(writer, value_.imageName)
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("primaryLanguage")
        nullableStringAdapter.toJson(writer, value_.primaryLanguage)
        writer.name("dateOfBirth")
        nullableStringAdapter.toJson(writer, value_.dateOfBirth)
        writer.name("relation")
        nullableIntAdapter.toJson(writer, value_.relation)
        writer.name("isEmailPrivate")
        nullableStringAdapter.toJson(writer, value_.isEmailPrivate)
        writer.name("isDOBPrivate")
        nullableStringAdapter.toJson(writer, value_.isDOBPrivate)
        writer.name("isPhoneNumberPrivate")
        nullableStringAdapter.toJson(writer, value_.isPhoneNumberPrivate)
        writer.name("isGenderPrivate")
        nullableStringAdapter.toJson(writer, value_.isGenderPrivate)
        writer.name("isLastNamePrivate")
        nullableStringAdapter.toJson(writer, value_.isLastNamePrivate)
        writer.name("isBlocked")
        nullableIntAdapter.toJson(writer, value_.isBlocked)
        writer.name("blockedBy")
        nullableStringAdapter.toJson(writer, value_.blockedBy)
        writer.name("isImported")
        nullableBooleanAdapter.toJson(writer, value_.isImported)
        // This mirrors the read mapping: screenName goes out as "ScreenName" and scName as
        // "screenName", so a round trip keeps both values.
        writer.name("ScreenName")
        nullableStringAdapter.toJson(writer, value_.screenName)
        writer.name("screenName")
        nullableStringAdapter.toJson(writer, value_.scName)
        writer.name("isSelected")
        nullableStringAdapter.toJson(writer, value_.isSelected)
        writer.name("isDeletedUser")
        nullableStringAdapter.toJson(writer, value_.isDeletedUser)
        writer.endObject()
    }
}
