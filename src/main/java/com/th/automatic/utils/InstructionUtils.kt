/*
 * Decodes each hex command string into a byte array with HexUtil and returns one array per string,
 * in input order.
 */
package com.th.automatic.utils

import com.clj.fastble.utils.HexUtil
import java.util.ArrayList

object InstructionUtils {
    fun splitInstruction(instructions: ArrayList<String>): List<ByteArray> {
        val result = ArrayList<ByteArray>()
        for (instruction in instructions) {
            //To bytes
            val bytes = HexUtil.decodeHex(instruction)
            result.add(bytes)
        }
        return result
    }
}
