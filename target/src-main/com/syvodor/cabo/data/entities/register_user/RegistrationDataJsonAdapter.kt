package com.syvodor.cabo.data.entities.register_user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegistrationDataJsonAdapter(moshi: Moshi) : JsonAdapter<RegistrationData>() {
    /**
     * 38 is the exact length of "GeneratedJsonAdapter(RegistrationData)": 20 + 1 + 16 + 1.
     */
    override fun toString() = (38.let { StringBuilder(it) }.apply {
        append("GeneratedJsonAdapter")
        append('(')
        append("RegistrationData")
        append(')')
    }).toString()

    /**
     * Position in this list is the index that selectName returns and that fromJson matches on, so
     * entries must never be reordered or inserted mid-list without renumbering every branch. The
     * JSON key "ScreenName" is capitalised while the property is screenName, so toJson must write
     * that same key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "ScreenName",
            "chatsdkEmail",
            "chatsdkPassword",
            "confirmPassword",
            "dateOfBirth",
            "dobDate",
            "dobMonth",
            "dobYear",
            "emailAddress",
            "firstName",
            "gender",
            "imageName",
            "isDOBPrivate",
            "isEmailPrivate",
            "isGenderPrivate",
            "isPhoneNumberPrivate",
            "isPhoneNumberVerified",
            "lastName",
            "password",
            "phoneNumber",
            "primaryLanguage",
            "registerMode",
            "uid"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "ScreenName")

    /**
     * This lookup uses the primitive boolean type. The last argument only names the field in error
     * messages.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!,
            emptySet(), "isDOBPrivate")

    override fun fromJson(reader: JsonReader): RegistrationData {
        var screenName: String? = null
        var chatsdkEmail: String? = null
        var chatsdkPassword: String? = null
        var confirmPassword: String? = null
        var dOB: String? = null
        var dobDate: String? = null
        var dobMonth: String? = null
        var dobYear: String? = null
        var emailAddress: String? = null
        var firstName: String? = null
        var gender: String? = null
        var imageName: String? = null
        var isDOBPrivate: Boolean? = null
        var isEmailPrivate: Boolean? = null
        var isGenderPrivate: Boolean? = null
        var isPhoneNumberPrivate: Boolean? = null
        var isPhoneNumberVerified: String? = null
        var lastName: String? = null
        var password: String? = null
        var phoneNumber: String? = null
        var primaryLanguage: String? = null
        var registerMode: String? = null
        var uid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears more than once, the last value wins because its local is simply
            // overwritten.
            when (reader.selectName(this.options)) {
                // An explicit JSON null throws instead of falling back to the default. A key that
                // is missing is fine, but a key set to null is rejected.
                0 -> screenName = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ScreenName",
                        "ScreenName", reader)
                1 -> chatsdkEmail = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chatsdkEmail",
                        "chatsdkEmail", reader)
                2 -> chatsdkPassword = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chatsdkPassword",
                        "chatsdkPassword", reader)
                3 -> confirmPassword = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("confirmPassword",
                        "confirmPassword", reader)
                // The local is dOB, but errors report the JSON and property name "dateOfBirth".
                4 -> dOB = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateOfBirth",
                        "dateOfBirth", reader)
                5 -> dobDate = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dobDate",
                        "dobDate", reader)
                6 -> dobMonth = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dobMonth",
                        "dobMonth", reader)
                7 -> dobYear = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dobYear",
                        "dobYear", reader)
                8 -> emailAddress = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("emailAddress",
                        "emailAddress", reader)
                9 -> firstName = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
                        "firstName", reader)
                10 -> gender = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender",
                        "gender", reader)
                11 -> imageName = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageName",
                        "imageName", reader)
                12 -> isDOBPrivate = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDOBPrivate",
                        "isDOBPrivate", reader)
                13 -> isEmailPrivate = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEmailPrivate",
                        "isEmailPrivate", reader)
                14 -> isGenderPrivate = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isGenderPrivate",
                        "isGenderPrivate", reader)
                15 -> isPhoneNumberPrivate = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isPhoneNumberPrivate", "isPhoneNumberPrivate", reader)
                // isPhoneNumberVerified is read and written with the string adapter, so its JSON
                // value must be a string token rather than a boolean.
                16 -> isPhoneNumberVerified = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isPhoneNumberVerified", "isPhoneNumberVerified", reader)
                17 -> lastName = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
                        "lastName", reader)
                18 -> password = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
                        "password", reader)
                19 -> phoneNumber = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber",
                        "phoneNumber", reader)
                20 -> primaryLanguage = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "primaryLanguage", "primaryLanguage", reader)
                21 -> registerMode = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("registerMode",
                        "registerMode", reader)
                22 -> uid = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid",
                        "uid", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The object is built only after endObject, so a malformed or unterminated object throws
        // before any field is assigned.
        val result = RegistrationData()
        // Each property keeps the default from RegistrationData() when its key was absent from the
        // input. This needs a no-argument constructor and settable properties.
        result.screenName = screenName ?: result.screenName
        result.chatsdkEmail = chatsdkEmail ?: result.chatsdkEmail
        result.chatsdkPassword = chatsdkPassword ?: result.chatsdkPassword
        result.confirmPassword = confirmPassword ?: result.confirmPassword
        result.dateOfBirth = dOB ?: result.dateOfBirth
        result.dobDate = dobDate ?: result.dobDate
        result.dobMonth = dobMonth ?: result.dobMonth
        result.dobYear = dobYear ?: result.dobYear
        result.emailAddress = emailAddress ?: result.emailAddress
        result.firstName = firstName ?: result.firstName
        result.gender = gender ?: result.gender
        result.imageName = imageName ?: result.imageName
        result.isDOBPrivate = isDOBPrivate ?: result.isDOBPrivate
        result.isEmailPrivate = isEmailPrivate ?: result.isEmailPrivate
        result.isGenderPrivate = isGenderPrivate ?: result.isGenderPrivate
        result.isPhoneNumberPrivate = isPhoneNumberPrivate ?: result.isPhoneNumberPrivate
        result.isPhoneNumberVerified = isPhoneNumberVerified ?: result.isPhoneNumberVerified
        result.lastName = lastName ?: result.lastName
        result.password = password ?: result.password
        result.phoneNumber = phoneNumber ?: result.phoneNumber
        result.primaryLanguage = primaryLanguage ?: result.primaryLanguage
        result.registerMode = registerMode ?: result.registerMode
        result.uid = uid ?: result.uid
        return result
    }

    /**
     * A null root value is refused here. Callers that need to write null must use the adapter's
     * nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: RegistrationData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All 23 keys are written every time, in the same order as options, whatever their values.
        writer.beginObject()
        writer.name("ScreenName")
        this.stringAdapter.toJson(writer, value_.screenName)
        writer.name("chatsdkEmail")
        this.stringAdapter.toJson(writer, value_.chatsdkEmail)
        writer.name("chatsdkPassword")
        this.stringAdapter.toJson(writer, value_.chatsdkPassword)
        writer.name("confirmPassword")
        this.stringAdapter.toJson(writer, value_.confirmPassword)
        writer.name("dateOfBirth")
        this.stringAdapter.toJson(writer, value_.dateOfBirth)
        writer.name("dobDate")
        this.stringAdapter.toJson(writer, value_.dobDate)
        writer.name("dobMonth")
        this.stringAdapter.toJson(writer, value_.dobMonth)
        writer.name("dobYear")
        this.stringAdapter.toJson(writer, value_.dobYear)
        writer.name("emailAddress")
        this.stringAdapter.toJson(writer, value_.emailAddress)
        writer.name("firstName")
        this.stringAdapter.toJson(writer, value_.firstName)
        writer.name("gender")
        this.stringAdapter.toJson(writer, value_.gender)
        writer.name("imageName")
        this.stringAdapter.toJson(writer, value_.imageName)
        writer.name("isDOBPrivate")
        this.booleanAdapter.toJson(writer, value_.isDOBPrivate)
        writer.name("isEmailPrivate")
        this.booleanAdapter.toJson(writer, value_.isEmailPrivate)
        writer.name("isGenderPrivate")
        this.booleanAdapter.toJson(writer, value_.isGenderPrivate)
        writer.name("isPhoneNumberPrivate")
        this.booleanAdapter.toJson(writer, value_.isPhoneNumberPrivate)
        writer.name("isPhoneNumberVerified")
        this.stringAdapter.toJson(writer, value_.isPhoneNumberVerified)
        writer.name("lastName")
        this.stringAdapter.toJson(writer, value_.lastName)
        writer.name("password")
        this.stringAdapter.toJson(writer, value_.password)
        writer.name("phoneNumber")
        this.stringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("primaryLanguage")
        this.stringAdapter.toJson(writer, value_.primaryLanguage)
        writer.name("registerMode")
        this.stringAdapter.toJson(writer, value_.registerMode)
        writer.name("uid")
        this.stringAdapter.toJson(writer, value_.uid)
        writer.endObject()
    }
}
