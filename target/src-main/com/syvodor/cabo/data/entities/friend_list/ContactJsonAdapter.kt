package com.syvodor.cabo.data.entities.friend_list

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContactJsonAdapter(moshi: Moshi) : JsonAdapter<Contact>() {
    /**
     * Indices must match the selectName branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Name",
            "emailAddress",
            "PhoneNumber")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "name")

    @Volatile
    private var constructorRef: Constructor<Contact>? = null

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Contact").append(')')
    }

    override fun fromJson(reader: JsonReader): Contact {
        var name: String? = null
        var emailAddress: String? = null
        var phoneNumber: String? = null
        // Bit 0 stands for name, bit 1 for emailAddress, bit 2 for phoneNumber. A set bit tells
        // the defaults constructor to use that parameter's default. An explicit JSON null still
        // clears the bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    name = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    emailAddress = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    phoneNumber = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped, not rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 means bits 0 to 2 were all cleared, so every field was present and the plain
        // constructor is enough.
        if (mask0 == 0xfffffff8.toInt()) {
            return Contact(
                    name = name,
                    emailAddress = emailAddress,
                    phoneNumber = phoneNumber
            )
        } else {
            // Cached after the first lookup. Two threads racing only repeat the reflection lookup.
            val localConstructor: Constructor<Contact> = this.constructorRef ?: Contact::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(name, emailAddress, phoneNumber, mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Contact?) {
        // Null values need nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Name")
        this.nullableStringAdapter.toJson(writer, value_.name)
        writer.name("emailAddress")
        this.nullableStringAdapter.toJson(writer, value_.emailAddress)
        writer.name("PhoneNumber")
        this.nullableStringAdapter.toJson(writer, value_.phoneNumber)
        writer.endObject()
    }
}
