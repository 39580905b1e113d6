/*
 * String, number, byte and boolean conversions: phone-number checks by regex, an MD5 digest
 * written as a decimal number, two-digit padding, unsigned byte reads, and resource lookups
 * through the application object or AppUtils.
 */
package com.th.common.ext

import androidx.core.content.ContextCompat
import com.th.common.JoyApp
import com.th.common.utils.AppUtils
import java.math.BigInteger
import java.security.MessageDigest

/**

 *  验证手机号是否是11位的数字

 */

fun String.is11LenNumber(): Boolean {

    // The anchors force the whole string to match, so it must be exactly eleven digits and nothing
    // else.
    return this matches Regex("^\\d{11}\$")

}

fun String?.isHasContent(): Boolean {

    return this?.trim()?.isNotEmpty() == true

}

fun String.isPhoneNumber(): Boolean {

    // The number must start with 1, then a digit from 3 to 9, then nine more digits, for eleven in
    // all.
    return this matches Regex("^1[3456789]\\d{9}$")

}

fun Int.resToColor(): Int = ContextCompat.getColor(JoyApp.app, this)


fun String?.toMd5(): String {

    // Null and empty input both return an empty string without hashing.
    if (this.isNullOrEmpty()) {

        return ""

    }


    return try {

        val digest = MessageDigest.getInstance("MD5")

        digest.update(this.toByteArray())

        // Signum 1 reads the digest bytes as a non-negative number, and toString() writes it in
        // base 10, so the result's length can vary.
        BigInteger(1, digest.digest()).toString()

    } catch (e: Exception) {

        ""

    }

}


/**
 *  转义成HEX
 */

fun Byte.toHex() = String.format("%02X", this)

/**
 * 转义成RGB
 */

fun Byte.toRGBText() = when (this.toInt()) {

    0 -> "R"

    1 -> "G"

    2 -> "B"

    else -> "*"

}


fun Boolean.toSwitch(): Byte {

    return if (this) 1 else 0

}


fun Boolean.toSwitchInt(): Int {

    return if (this) 1 else 0

}


fun <T> Array<T>.forItem(call: (Int, T) -> Unit) {

    for (i in indices) {

        call.invoke(i, this[i])

    }

}


fun Int.isRange(min: Int, max: Int): Boolean {

    return this in min..max

}

/**
 * 给数字加"0"
 */

fun Int.attachZero(): String {

    // Only 0..9 get a leading zero; for example, 7 gives "07", while 12 and -5 are returned
    // unchanged.
    return if (this in 0..9) {

        "0${this}"

    } else {

        "$this"

    }

}

fun Byte.toIntE(): Int {

    // Masking with 0xFF reads the byte as unsigned, so a byte holding -1 gives 255.
    return toInt() and 0xFF

}


fun Int.toTime(): String {

    // Any value of 9 or below gets a "0" prefix; for example, 7 gives "07" and 10 gives "10".
    return if (this > 9) "$this" else "0$this"

}


fun <T> List<T>.forItem(call: (Int, T) -> Unit) {
    for (i in indices) {
        call.invoke(i, this[i])
    }
}


fun Int.resToString(): String {

    return AppUtils.getString(this)

}
