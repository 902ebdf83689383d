/*
 * Tests TextEncoder: decoding of =XX escapes as UTF-8 and removal of soft line breaks, an empty
 * result for null or malformed input, and the escaping done by encodeUnreserved and
 * urlEncodeWithEquals.
 */
package com.selnedor.cally.helpers

import kotlin.test.Test
import kotlin.test.assertEquals

class TextEncoderTest {
    @Test
    fun decodesEscapesAndSoftLineBreaks() {
        assertEquals("Café 😀 ok", TextEncoder.decodeQuotedPrintable("Caf=C3=A9 =F0=9F=98=80=\r\n ok"))
    }

    @Test
    fun badInputDecodesToEmpty() {
        assertEquals("", TextEncoder.decodeQuotedPrintable("ab=4G"))
        assertEquals("", TextEncoder.decodeQuotedPrintable("ab="))
        assertEquals("", TextEncoder.decodeQuotedPrintable(null))
    }

    @Test
    fun encodeUnreservedRoundTrips() {
        val text = "Ann-Marie, né! 😀"
        val encoded = TextEncoder.encodeUnreserved(text)
        // Every character except the space, letters included, becomes its UTF-8 bytes as =XX
        // escapes.
        assertEquals("=41=6E=6E=2D=4D=61=72=69=65=2C =6E=C3=A9=21 =F0=9F=98=80", encoded)
        assertEquals(text, TextEncoder.decodeQuotedPrintable(encoded))
    }

    @Test
    fun urlEncodeWithEqualsEscapesReservedAndNonAscii() {
        // Letters and the space stay as they are.
        assertEquals("a b=2B=3D=C3=A9", TextEncoder.urlEncodeWithEquals("a b+=é"))
    }
}
