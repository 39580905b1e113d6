/*
 * Checks text input one character at a time against two precompiled patterns and reports whether
 * any character is disallowed.
 */
package com.th.common.utils

import java.util.regex.Pattern

object InputCheckUtil {

    private val emojiPattern = Pattern.compile(
        "",
        Pattern.UNICODE_CASE or Pattern.CASE_INSENSITIVE
    )

    private val cnPuncPattern = Pattern.compile(
        "",
        Pattern.UNICODE_CASE or Pattern.CASE_INSENSITIVE
    )

    /**
     * Returns true at the first character that matches emojiPattern but not cnPuncPattern; an
     * empty string yields false. Each char is matched alone as a one-character string.
     */
    fun containsInvalidChar(content:String):Boolean{
        var result = false
        var length = content.length
        for (i in 0 until length) {
            val char = content[i]
            val matcherEmoji = emojiPattern.matcher(char.toString())
            val cnPuncMatcher = cnPuncPattern.matcher(char.toString())
            val isEmoji = matcherEmoji.matches()
            val isCnPunc = cnPuncMatcher.matches()
            if (isEmoji && !isCnPunc) {//表情 并且  不是中文符号
                result = true
                break
            }
        }
        return result
    }

}
