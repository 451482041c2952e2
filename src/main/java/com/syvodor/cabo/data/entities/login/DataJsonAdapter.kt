/*
 * Converts Data to and from a JSON object with the keys sessionToken, User and ScreenNames, using
 * Moshi adapters for String, User and a List of ScreenName. fromJson tracks in mask0 which of the
 * two defaulted properties arrived. When either is missing, it goes through a cached reflective
 * default-argument constructor so the Kotlin defaults apply. toJson always writes all three keys.
 */
package com.syvodor.cabo.data.entities.login

import com.syvodor.cabo.data.entities.User
import com.syvodor.cabo.view.login.ScreenName
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Data>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("sessionToken", "User", "ScreenNames")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "sessionToken")

    private val nullableUserAdapter: JsonAdapter<User?> =
        moshi.adapter(User::class.java, emptySet(), "user")

    /**
     * The parameterized type keeps the element type, so each list item is decoded as a ScreenName.
     */
    private val nullableListOfScreenNameAdapter: JsonAdapter<List<ScreenName>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ScreenName::class.java),
            emptySet(), "ScreenNames")

    @Volatile
    private var constructorRef: Constructor<Data>? = null

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Data").append(')')
    }

    override fun fromJson(reader: JsonReader): Data {
        var sessionToken: String? = null
        // This null is not what the result gets when User is absent: the User bit then stays set
        // and the constructor supplies User().
        var user: User? = null
        var ScreenNames: List<ScreenName>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    sessionToken = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv().toInt())
                }
                1 -> {
                    user = this.nullableUserAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv().toInt())
                }
                2 -> {
                    // No mask bit is cleared here because screenNames has no default; when the key
                    // is missing, null is passed straight through.
                    ScreenNames = this.nullableListOfScreenNameAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means the bits for 1 and 2 are cleared, so both sessionToken and User were
        // present. For example, only sessionToken gives 0xfffffffe, so the reflective path runs
        // and user becomes User().
        return if (mask0 == 0xfffffffc.toInt()) {
            Data(sessionToken, user, ScreenNames)
        } else {
            // Looked up once and then cached; concurrent first calls may each look it up and store
            // it.
            val localConstructor: Constructor<Data>? = this.constructorRef
            val tmp: Constructor<Data> =
                localConstructor ?: Data::class.java.getDeclaredConstructor(String::class.java,
                    User::class.java, List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
             tmp.newInstance(sessionToken, user, ScreenNames, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Data?) {
        // Null values are rejected; wrap the adapter with nullSafe() to allow them.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("sessionToken")
        this.nullableStringAdapter.toJson(writer, value_.sessionToken)
        writer.name("User")
        this.nullableUserAdapter.toJson(writer, value_.user)
        writer.name("ScreenNames")
        this.nullableListOfScreenNameAdapter.toJson(writer, value_.screenNames)
        writer.endObject()
    }
}
