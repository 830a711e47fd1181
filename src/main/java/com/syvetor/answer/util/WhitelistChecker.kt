/*
 * Keeps three config strings that are set from outside through one lazily created shared instance.
 * It reports whether any delimiter-separated segment of a chosen string exactly equals the current
 * group code, and the three validity methods differ only in which string they test.
 */
package com.syvetor.answer.util

import android.text.TextUtils

import com.syvetor.vipgift.StringDecoder

import unnamed.GroupCodeUtils

/**
 * Holds three delimited config strings and checks whether
 * one of their segments equals the current group code.
 */
class WhitelistChecker private constructor() {

    companion object {
        private val instanceLazy = lazy { WhitelistChecker() }
        val instance: WhitelistChecker get() = instanceLazy.value
    }

    var primaryValue: String? = null
    var secondaryValue: String? = null
    var tertiaryValue: String? = null

    fun isPrimaryValid(): Boolean = containsCurrentToken(primaryValue)
    fun isSecondaryValid(): Boolean = containsCurrentToken(secondaryValue)
    fun isTertiaryValid(): Boolean = containsCurrentToken(tertiaryValue)

    fun containsCurrentToken(encoded: String?): Boolean {
        if (encoded == null || TextUtils.isEmpty(encoded)) {
            return false
        }
        // The group code is compared in its string form.
        val currentGroup = GroupCodeUtils.getCurrentGroup().toString()
        return try {
            // The decoded delimiter is used as a regex and trailing empty segments are dropped.
            // Segments are compared whole, so group 3 does not match a segment 31.
            val segments = encoded.split(StringDecoder.decode(byteArrayOf(),byteArrayOf()).toRegex()).dropLastWhile { it.isEmpty() }
            segments.any { it == currentGroup }
        } catch (e: Exception) {
            // Any failure while splitting, such as an invalid pattern, counts as no match.
            false
        }
    }
}
