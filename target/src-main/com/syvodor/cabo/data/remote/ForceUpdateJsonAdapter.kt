package com.syvodor.cabo.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ForceUpdateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ForceUpdate>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "minimum_supported_version", "versions_to_be_updated",
        "latest_app_version_code", "latest_app_version_name", "app_url",
        "update_message", "update_title", "force_update_message",
        "force_update_title", "cabo_key"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(),
        "minVersion"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "versionTobeUpdated"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "latestVersionName"
    )

    @Volatile
    private var constructorRef: Constructor<ForceUpdate>? = null

    /**
     * Capacity 33 is exact: 21 for "GeneratedJsonAdapter(", 11 for "ForceUpdate" and 1 for ")".
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(")
        append("ForceUpdate")
        append(')')
    }

    override fun fromJson(reader: JsonReader): ForceUpdate {
        // The 0 only fills the primitive slot of the defaults constructor when the key is absent.
        // Its mask bit stays set, so the default wins.
        var minVersion: Int? = 0
        var versionTobeUpdated: String? = null
        var latestVersion: Int? = 0
        var latestVersionName: String? = null
        var appUrl: String? = null
        var updateMsg: String? = null
        var updateTitle: String? = null
        var forceUpdateMsg: String? = null
        var forceUpdateTitle: String? = null
        var cabo_key: String? = null
        // There is one bit per key in options order. A read clears that bit, and a bit still set
        // marks a property left to its Kotlin default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    minVersion = intAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here, while an absent key falls back to
                    // the default.
                    if (minVersion == null) {
                        throw Util.unexpectedNull(
                            "minVersion",
                            "minimum_supported_version", reader
                        )
                    }
                    mask0 = mask0 and (1 shl 0).inv()
                }

                1 -> {
                    // A JSON null is accepted here. Because the bit is cleared, it replaces the ""
                    // default with null.
                    versionTobeUpdated = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }

                2 -> {
                    latestVersion = intAdapter.fromJson(reader)
                    if (latestVersion == null) {
                        throw Util.unexpectedNull(
                            "latestVersion",
                            "latest_app_version_code", reader
                        )
                    }
                    mask0 = mask0 and (1 shl 2).inv()
                }

                3 -> {
                    latestVersionName = stringAdapter.fromJson(reader)
                    if (latestVersionName == null) {
                        throw Util.unexpectedNull(
                            "latestVersionName",
                            "latest_app_version_name", reader
                        )
                    }
                    mask0 = mask0 and (1 shl 3).inv()
                }

                4 -> {
                    appUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }

                5 -> {
                    updateMsg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }

                6 -> {
                    updateTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }

                7 -> {
                    forceUpdateMsg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }

                8 -> {
                    forceUpdateTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }

                9 -> {
                    cabo_key = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }

                -1 -> {
                    // Unknown keys are skipped rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1024 equals ~1023: bits 0 to 9 are all clear, so all ten keys were present and the
        // plain constructor suffices.
        if (mask0 == -1024) {
            // These !! cannot fail: every key was present, and each non-null property threw on
            // null as it was read.
            return ForceUpdate(
                minVersion = minVersion!!,
                versionTobeUpdated = versionTobeUpdated,
                latestVersion = latestVersion!!,
                latestVersionName = latestVersionName!!,
                appUrl = appUrl,
                updateMsg = updateMsg,
                updateTitle = updateTitle,
                forceUpdateMsg = forceUpdateMsg,
                forceUpdateTitle = forceUpdateTitle,
                cabo_key = cabo_key,
            )
        } else {
            // Parameter types must follow the declaration order of the properties: ten properties,
            // then the Int mask and the marker.
            @Suppress("UNCHECKED_CAST")
            val constructorRef = this.constructorRef ?: ForceUpdate::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType, String::class.java,
                Int::class.javaPrimitiveType, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // An absent non-null String travels as null here. Its set bit makes the constructor
            // substitute the default.
            return constructorRef.newInstance(
                minVersion,
                versionTobeUpdated,
                latestVersion,
                latestVersionName,
                appUrl,
                updateMsg,
                updateTitle,
                forceUpdateMsg,
                forceUpdateTitle,
                cabo_key,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ForceUpdate?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written in fixed key order, nulls included, so output keys mirror the
        // options list.
        writer.beginObject()
        writer.name("minimum_supported_version")
        intAdapter.toJson(writer, value_.minVersion)
        writer.name("versions_to_be_updated")
        nullableStringAdapter.toJson(writer, value_.versionTobeUpdated)
        writer.name("latest_app_version_code")
        intAdapter.toJson(writer, value_.latestVersion)
        writer.name("latest_app_version_name")
        stringAdapter.toJson(writer, value_.latestVersionName)
        writer.name("app_url")
        nullableStringAdapter.toJson(writer, value_.appUrl)
        writer.name("update_message")
        nullableStringAdapter.toJson(writer, value_.updateMsg)
        writer.name("update_title")
        nullableStringAdapter.toJson(writer, value_.updateTitle)
        writer.name("force_update_message")
        nullableStringAdapter.toJson(writer, value_.forceUpdateMsg)
        writer.name("force_update_title")
        nullableStringAdapter.toJson(writer, value_.forceUpdateTitle)
        writer.name("cabo_key")
        nullableStringAdapter.toJson(writer, value_.cabo_key)
        writer.endObject()
    }
}
