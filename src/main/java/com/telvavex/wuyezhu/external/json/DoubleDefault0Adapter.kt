/*
 * Gson adapter for Double that reads an empty string or the text "null" as 0.0, wraps other
 * unparseable text in JsonSyntaxException, and writes values back as a JsonPrimitive.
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

class DoubleDefault0Adapter : JsonSerializer<Double?>, JsonDeserializer<Double?> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Double {
        // If asString throws, the catch swallows it and the numeric read below decides the result.
        try {
            if (json!!.asString == "" || json.asString == "null") {
                return 0.0
            }
        } catch (ignore: Exception) {
        }
        // Example: "2.5" gives 2.5, while "abc" fails to parse and is rethrown as
        // JsonSyntaxException.
        return try {
            json!!.asDouble
        } catch (e: NumberFormatException) {
            throw JsonSyntaxException(e)
        }
    }


    override fun serialize(
        src: Double?,
        typeOfSrc: Type?, context: JsonSerializationContext?
    ): JsonElement {
        return JsonPrimitive(src)
    }
}
