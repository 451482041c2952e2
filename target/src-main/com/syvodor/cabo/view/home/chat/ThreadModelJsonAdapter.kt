package com.syvodor.cabo.view.home.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes ThreadModel through Moshi by name. Unknown keys are skipped. If a key appears
 * twice, the last value wins.
 */
@Suppress("UNCHECKED_CAST")
public class ThreadModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ThreadModel>() {
    /**
     * The position of each name here is the index returned by selectName below. Reordering or
     * inserting a name means renumbering every branch of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("imageUrl", "type", "name",
        "entityID", "isSearch", "lastMessage", "lastMsgDate", "isExpanded", "lastMessageString",
        "isReported", "reportedMessageId", "membersCount", "chatCount", "lastChat", "addedValue",
        "sortedValue", "isdeleted", "deleted", "timeStamp", "publicLoader", "aLlListPublic",
        "titleTranslationList", "currentTranslatedTitle", "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "imageUrl")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "type")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "isSearch")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "reportedMessageId")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "chatCount")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "lastChat")

    /**
     * Cached after the first lookup. Two threads racing here may both look it up, but they store
     * the same constructor, so the race is harmless.
     */
    @Volatile
    private var constructorRef: Constructor<ThreadModel>? = null

    /**
     * 33 is the exact length of "GeneratedJsonAdapter(ThreadModel)".
     */
    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("ThreadModel").append(')') }

    override fun fromJson(reader: JsonReader): ThreadModel {
        var imageUrl: String? = null
        var type: Int? = null
        var name: String? = null
        var entityID: String? = null
        var isSearch: Boolean? = null
        var lastMessage: String? = null
        var lastMsgDate: String? = null
        // Non-null properties that have a mask bit start as false, so the later `as Boolean` casts
        // never see null. On the reflective path this placeholder is passed in but ignored,
        // because the bit is still set.
        var isExpanded: Boolean? = false
        var lastMessageString: String? = null
        var isReported: Boolean? = false
        var reportedMessageId: String? = null
        var membersCount: Int? = null
        var chatCount: Double? = null
        var lastChat: Long? = null
        var addedValue: Double? = null
        var sortedValue: Double? = null
        var isdeleted: String? = null
        var deleted: String? = null
        var timeStamp: Long? = null
        var publicLoader: Boolean? = false
        var aLlListPublic: Boolean? = false
        var titleTranslationList: String? = null
        var currentTranslatedTitle: String? = null
        var id: Int? = null
        // Starts with every bit set. Reading a property that has a mask bit clears the bit at that
        // property's constructor position, marking it as supplied.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> imageUrl = this.nullableStringAdapter.fromJson(reader)
                1 -> type = this.nullableIntAdapter.fromJson(reader)
                2 -> name = this.nullableStringAdapter.fromJson(reader)
                3 -> entityID = this.nullableStringAdapter.fromJson(reader)
                4 -> {
                    isSearch = this.booleanAdapter.fromJson(reader)
                    // An explicit JSON null is rejected for non-null properties. An absent
                    // isSearch is caught later by missingProperty.
                    if (isSearch == null) {
                        throw Util.unexpectedNull("isSearch", "isSearch", reader)
                    }
                }
                5 -> {
                    lastMessage = this.nullableStringAdapter.fromJson(reader)
                    // 0xffffffdf clears bit 5, which is lastMessage's constructor position. Each
                    // later mask line clears the bit for its own index, up to bit 22.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> lastMsgDate = this.nullableStringAdapter.fromJson(reader)
                7 -> {
                    isExpanded = this.booleanAdapter.fromJson(reader)
                    if (isExpanded == null) {
                        throw Util.unexpectedNull("isExpanded", "isExpanded", reader)
                    }
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    lastMessageString = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    isReported = this.booleanAdapter.fromJson(reader)
                    if (isReported == null) {
                        throw Util.unexpectedNull("isReported", "isReported", reader)
                    }
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    reportedMessageId = this.stringAdapter.fromJson(reader)
                    if (reportedMessageId == null) {
                        throw Util.unexpectedNull("reportedMessageId", "reportedMessageId",
                            reader)
                    }
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    membersCount = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    chatCount = this.nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    lastChat = this.nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    addedValue = this.nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    sortedValue = this.nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    isdeleted = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffe_ffff.toInt()
                }
                17 -> {
                    deleted = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffd_ffff.toInt()
                }
                18 -> {
                    timeStamp = this.nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffb_ffff.toInt()
                }
                19 -> {
                    publicLoader = this.booleanAdapter.fromJson(reader)
                    if (publicLoader == null) {
                        throw Util.unexpectedNull("publicLoader", "publicLoader", reader)
                    }
                    mask0 = mask0 and 0xfff7_ffff.toInt()
                }
                20 -> {
                    aLlListPublic = this.booleanAdapter.fromJson(reader)
                    if (aLlListPublic == null) {
                        throw Util.unexpectedNull("aLlListPublic", "aLlListPublic", reader)
                    }
                    mask0 = mask0 and 0xffef_ffff.toInt()
                }
                21 -> {
                    titleTranslationList = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdf_ffff.toInt()
                }
                22 -> {
                    currentTranslatedTitle = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbf_ffff.toInt()
                }
                // Bits 0 to 4, 6 and 23 are never cleared, so lastMsgDate and id never affect
                // which constructor is used.
                23 -> id = this.nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Both the name and its value must be consumed, or the reader loses its place
                    // in the object.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xff80005f is the mask with bit 5 and bits 7 to 22 cleared, meaning every tracked
        // property was present. Only then is the plain constructor called. If only "membersCount"
        // is absent, bit 11 stays set, giving 0xff80085f. Construction then goes through the
        // reflective path, which fills membersCount from its default.
        if (mask0 == 0xff80_005f.toInt()) {
            return ThreadModel(
                imageUrl = imageUrl,
                type = type,
                name = name,
                entityID = entityID,
                isSearch = isSearch ?: throw Util.missingProperty("isSearch", "isSearch", reader),
                lastMessage = lastMessage,
                lastMsgDate = lastMsgDate,
                isExpanded = isExpanded as Boolean,
                lastMessageString = lastMessageString,
                isReported = isReported as Boolean,
                reportedMessageId = reportedMessageId as String,
                membersCount = membersCount,
                chatCount = chatCount,
                lastChat = lastChat,
                addedValue = addedValue,
                sortedValue = sortedValue,
                isdeleted = isdeleted,
                deleted = deleted,
                timeStamp = timeStamp,
                publicLoader = publicLoader as Boolean,
                aLlListPublic = aLlListPublic as Boolean,
                titleTranslationList = titleTranslationList,
                currentTranslatedTitle = currentTranslatedTitle,
                id = id
            )
        }
        // The parameter list mirrors the constructor arguments, followed by an int mask and the
        // default-constructor marker. Any change to ThreadModel's constructor must be reflected
        // here or the lookup fails at runtime.
        val localConstructor: Constructor<ThreadModel> = this.constructorRef ?:
            ThreadModel::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaObjectType, String::class.java, String::class.java,
                Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
                Boolean::class.javaPrimitiveType, String::class.java,
                Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaObjectType,
                Double::class.javaObjectType, Long::class.javaObjectType,
                Double::class.javaObjectType, Double::class.javaObjectType, String::class.java,
                String::class.java, Long::class.javaObjectType, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
                Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
        // Bits still set in mask0 tell the constructor to use its own default for that argument.
        // The trailing null fills the marker slot.
        return localConstructor.newInstance(imageUrl, type, name, entityID,
            isSearch ?: throw Util.missingProperty("isSearch", "isSearch", reader), lastMessage,
            lastMsgDate, isExpanded, lastMessageString, isReported, reportedMessageId, membersCount,
            chatCount, lastChat, addedValue, sortedValue, isdeleted, deleted, timeStamp,
            publicLoader, aLlListPublic, titleTranslationList, currentTranslatedTitle, id, mask0,
            null)
    }

    override fun toJson(writer: JsonWriter, value_: ThreadModel?) {
        // A null value is refused here. Nullable use has to go through nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, including nulls. Whether null entries actually appear in the
        // output is decided by the writer.
        writer.beginObject()
        writer.name("imageUrl")
        this.nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("type")
        this.nullableIntAdapter.toJson(writer, value_.type)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value_.name)
        writer.name("entityID")
        this.nullableStringAdapter.toJson(writer, value_.entityID)
        writer.name("isSearch")
        this.booleanAdapter.toJson(writer, value_.isSearch)
        writer.name("lastMessage")
        this.nullableStringAdapter.toJson(writer, value_.lastMessage)
        writer.name("lastMsgDate")
        this.nullableStringAdapter.toJson(writer, value_.lastMsgDate)
        writer.name("isExpanded")
        this.booleanAdapter.toJson(writer, value_.isExpanded)
        writer.name("lastMessageString")
        this.nullableStringAdapter.toJson(writer, value_.lastMessageString)
        writer.name("isReported")
        this.booleanAdapter.toJson(writer, value_.isReported)
        writer.name("reportedMessageId")
        this.stringAdapter.toJson(writer, value_.reportedMessageId)
        writer.name("membersCount")
        this.nullableIntAdapter.toJson(writer, value_.membersCount)
        writer.name("chatCount")
        this.nullableDoubleAdapter.toJson(writer, value_.chatCount)
        writer.name("lastChat")
        this.nullableLongAdapter.toJson(writer, value_.lastChat)
        writer.name("addedValue")
        this.nullableDoubleAdapter.toJson(writer, value_.addedValue)
        writer.name("sortedValue")
        this.nullableDoubleAdapter.toJson(writer, value_.sortedValue)
        writer.name("isdeleted")
        this.nullableStringAdapter.toJson(writer, value_.isdeleted)
        writer.name("deleted")
        this.nullableStringAdapter.toJson(writer, value_.deleted)
        writer.name("timeStamp")
        this.nullableLongAdapter.toJson(writer, value_.timeStamp)
        writer.name("publicLoader")
        this.booleanAdapter.toJson(writer, value_.publicLoader)
        writer.name("aLlListPublic")
        this.booleanAdapter.toJson(writer, value_.aLlListPublic)
        writer.name("titleTranslationList")
        this.nullableStringAdapter.toJson(writer, value_.titleTranslationList)
        writer.name("currentTranslatedTitle")
        this.nullableStringAdapter.toJson(writer, value_.currentTranslatedTitle)
        writer.name("id")
        this.nullableIntAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
