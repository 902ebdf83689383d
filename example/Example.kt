package com.selnedor.cally.example

import com.selnedor.cally.helpers.TextEncoder

// For each text given as an argument, prints its encodeUnreserved form, its urlEncodeWithEquals
// form and its decodeQuotedPrintable, one line each.
fun main(args: Array<String>) {
    // An argument with a malformed escape such as "=4G" prints an empty third line.
    for (text in args) {
        println(TextEncoder.encodeUnreserved(text))
        println(TextEncoder.urlEncodeWithEquals(text))
        println(TextEncoder.decodeQuotedPrintable(text))
    }
}
