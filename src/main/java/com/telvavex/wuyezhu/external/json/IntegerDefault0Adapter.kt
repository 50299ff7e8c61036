/*
 * Gson adapter for Int with the same rules as the Double adapter: an empty string or the text
 * "null" reads as 0, other unparseable text raises JsonSyntaxException, and writing wraps the
 * value in a JsonPrimitive.
 */
package com.telvavex.wuyezhu.external.json

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.JsonSyntaxException
import java.lang.reflect.Type

class IntegerDefault0Adapter : JsonSerializer<Int?>, JsonDeserializer<Int?> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Int {
        // Any exception from asString is swallowed so that the numeric read below decides.
        try {
            if (json!!.asString == "" || json.asString == "null") {
                return 0
            }
        } catch (ignore: Exception) {
        }
        // Example: "42" gives 42; "2.5" fails Int parsing and becomes JsonSyntaxException.
        return try {
            json!!.asInt
        } catch (e: NumberFormatException) {
            throw JsonSyntaxException(e)
        }
    }

    override fun serialize(
        src: Int?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        return JsonPrimitive(src)
    }

}
