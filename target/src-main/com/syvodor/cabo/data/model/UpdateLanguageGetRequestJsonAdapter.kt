package com.syvodor.cabo.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated moshi adapter for [UpdateLanguageGetRequest].
 */
@Suppress("unused", "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName", "SpellCheckingInspection", "UnusedImports", "LocalVariableName")
public class UpdateLanguageGetRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateLanguageGetRequest>() {
    /**
     * The position of each name is the index selectName returns, and that index picks the branch
     * below. Reordering this list without reordering the branches sends values into the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userID", "primaryLanguage",
            "isPhoneNumberVerified", "isGenderPrivate", "gender")

    /**
     * One adapter serves all five fields because each is String?. An explicit JSON null is read as
     * null, not rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "userID")

    @Volatile
    private var constructorRef: Constructor<UpdateLanguageGetRequest>? = null

    public override fun toString(): String = "GeneratedJsonAdapter(UpdateLanguageGetRequest)"

    public override fun fromJson(reader: JsonReader): UpdateLanguageGetRequest {
        var localUserID: String? = null
        var localPrimaryLanguage: String? = null
        var localIsPhoneNumberVerified: String? = null
        var localIsGenderPrivate: String? = null
        var localGender: String? = null
        // Bit i set means field i was absent from the JSON. Starting at -1 marks all fields
        // absent; each branch clears its own bit.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped rather than treated as errors.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    localUserID = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    localPrimaryLanguage = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    localIsPhoneNumberVerified = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    localIsGenderPrivate = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    localGender = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

            }
        }
        reader.endObject()
        // -32 is -1 with the low five bits cleared, so every field was present and no defaults are
        // needed. If only userID and gender arrive, mask = -1 and ~1 and ~16 = -18, and the branch
        // below runs.
        return if (mask == -32) {
            UpdateLanguageGetRequest(
                userID = localUserID,
                primaryLanguage = localPrimaryLanguage,
                isPhoneNumberVerified = localIsPhoneNumberVerified,
                isGenderPrivate = localIsGenderPrivate,
                gender = localGender
            )
        } else {
            // Kotlin's synthetic defaults constructor takes the five values, the mask and a
            // marker. Parameters whose mask bit is set get their declared defaults.
            val localConstructor: Constructor<UpdateLanguageGetRequest> = this.constructorRef ?:
                    UpdateLanguageGetRequest::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // The trailing null fills the marker parameter.
            localConstructor.newInstance(
                localUserID,
                localPrimaryLanguage,
                localIsPhoneNumberVerified,
                localIsGenderPrivate,
                localGender,
                mask,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: UpdateLanguageGetRequest?) {
        if (value_ == null) {
            // Only non-null values are accepted here. Nullable values must go through nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five names are always written, in this order, even when a value is null.
        writer.beginObject()
        writer.name("userID")
        this.nullableStringAdapter.toJson(writer, value_.userID)
        writer.name("primaryLanguage")
        this.nullableStringAdapter.toJson(writer, value_.primaryLanguage)
        writer.name("isPhoneNumberVerified")
        this.nullableStringAdapter.toJson(writer, value_.isPhoneNumberVerified)
        writer.name("isGenderPrivate")
        this.nullableStringAdapter.toJson(writer, value_.isGenderPrivate)
        writer.name("gender")
        this.nullableStringAdapter.toJson(writer, value_.gender)
        writer.endObject()
    }
}
