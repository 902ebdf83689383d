/*
 * Converts text between quoted-printable form and a URL-encoding variant that writes "=" where URL
 * encoding writes "%". Decoding walks the raw bytes, turns "=XX" pairs into single bytes and drops
 * "=\r\n" soft line breaks; encoding URL-encodes each code point, keeps spaces as they are, and
 * writes characters that URL encoding leaves unchanged as "=" plus their hex code.
 */
package com.selnedor.cally.helpers

import java.io.ByteArrayOutputStream
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

object TextEncoder {
    /**
     * Returns "" for null, empty, truncated or non-hex escapes; bytes are read and rebuilt with
     * the platform default charset.
     */
    fun decodeQuotedPrintable(s: String?): String {
        val bytes = s?.toByteArray()
        if (bytes == null || bytes.isEmpty()) {
            return ""
        }
        val buffer = ByteArrayOutputStream()
        var i = 0
        while (i < bytes.size) {
            val b = bytes[i]
            if (b.toInt() == '='.code) {
                i++
                try {
                    // A trailing "=\r" makes bytes[i + 1] throw, which the catch below turns into
                    // "".
                    if ('\r' == bytes[i].toInt().toChar() && '\n' == bytes[i + 1].toInt()
                            .toChar()
                    ) {
                        i++
                    } else {
                        val u = Character.digit(bytes[i].toInt().toChar(), 16)
                        val l = Character.digit(bytes[++i].toInt().toChar(), 16)
                        if (u == -1 || l == -1) {
                            return ""
                        }
                        // For "=C3", u is 12 and l is 3, giving byte 195.
                        buffer.write((u shl 4) + l)
                    }
                } catch (e: ArrayIndexOutOfBoundsException) {
                    return ""
                }
            } else {
                buffer.write(b.toInt())
            }
            i++
        }
        return String(buffer.toByteArray())
    }

    @Throws(UnsupportedEncodingException::class)
    fun encodeUnreserved(value: String): String {
        val output = StringBuilder()
        for (cp in value.codePoints()) {
            val ch = Character.toString(cp)
            if (ch == " ") {
                output.append(ch)
            } else {
                var encoded = urlEncodeWithEquals(ch)
                // characters left unchanged by URL encoding are written as "=" plus their hex code
                if (encoded == ch) {
                    // For "a" (0x61), "%04x" gives "0061", trimmed to "61", written as "=61".
                    encoded = String.format("%04x", cp).trimStart('0').uppercase()
                    output.append("=${encoded}")
                } else {
                    output.append(encoded)
                }
            }
        }
        return output.toString()
    }

    @Throws(UnsupportedEncodingException::class)
    fun urlEncodeWithEquals(value: String): String {
        // For "a b%", this gives "a+b%25", then "a b=25"; a literal "+" in the input is already
        // "%2B", so it is not turned into a space.
        return URLEncoder.encode(value, "UTF-8")
            .replace("+", " ")
            .replace('%', '=')
    }
}
