package com.th.logger.printer

import java.io.File
import java.io.FileReader

object FileReaderUtil {

    /**
     * Holds the whole file in memory; "\r\n" and "\r" line endings come back as '\n'.
     */
    fun readFile(file: File): String = buildString {
        FileReader(file).apply {
            // every line, including the last one, is terminated by '\n'
            for (line in readLines()) {
                append(line)
                append('\n')
            }
        }.close()
    }
}
