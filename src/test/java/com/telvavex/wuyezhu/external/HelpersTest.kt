/*
 * Plain JUnit tests without Robolectric: the three Default0 Gson deserializers,
 * LayoutUtils.appendHex and FirstDemo.sayHello1.
 */
package com.telvavex.wuyezhu.external

import app.ui.LayoutUtils
import com.app.wuyezhu.demo.FirstDemo
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSyntaxException
import com.telvavex.wuyezhu.external.json.DoubleDefault0Adapter
import com.telvavex.wuyezhu.external.json.IntegerDefault0Adapter
import com.telvavex.wuyezhu.external.json.LongDefault0Adapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.io.ByteArrayOutputStream
import java.io.PrintStream

class HelpersTest {

    @Test
    fun default0AdaptersReadEmptyAndNullAsZeroNumbersAsThemselvesAndRejectOtherText() {
        // Each adapter gets the same primitive with a null type and a null context; the assertions
        // show that neither is needed to read a value.
        fun read(text: String) = listOf(
            IntegerDefault0Adapter().deserialize(JsonPrimitive(text), null, null),
            LongDefault0Adapter().deserialize(JsonPrimitive(text), null, null),
            DoubleDefault0Adapter().deserialize(JsonPrimitive(text), null, null))
        assertEquals(listOf(0, 0L, 0.0), read(""))
        // The text null reads as zero, the same as an empty string; digits parse normally, and any
        // other text throws JsonSyntaxException.
        assertEquals(listOf(0, 0L, 0.0), read("null"))
        assertEquals(listOf(42, 42L, 42.0), read("42"))
        assertThrows(JsonSyntaxException::class.java) { IntegerDefault0Adapter().deserialize(JsonPrimitive("abc"), null, null) }
        assertThrows(JsonSyntaxException::class.java) { LongDefault0Adapter().deserialize(JsonPrimitive("abc"), null, null) }
        assertThrows(JsonSyntaxException::class.java) { DoubleDefault0Adapter().deserialize(JsonPrimitive("abc"), null, null) }
    }

    @Test
    fun appendHexAndDemoOutput() {
        val res = StringBuilder("0x")
        // appendHex writes into the builder it is given and returns the builder's text, so -1
        // becomes ffffffff after the existing 0x.
        assertEquals("0xffffffff", LayoutUtils.appendHex(res, -1))
        assertEquals("0xffffffff", res.toString())

        val out = ByteArrayOutputStream()
        val old = System.out
        // System.out is swapped for a buffer and restored in finally, so a failing call does not
        // leave the stream redirected for later tests.
        System.setOut(PrintStream(out, true))
        try { FirstDemo.sayHello1(null) } finally { System.setOut(old) }
        assertEquals("Hello" + System.lineSeparator(), out.toString())
    }
}
