/*
 * Runs the system ping command on a new thread and passes each output line to a callback as it is
 * read.
 */
package com.th.common.utils

import java.io.IOException
import java.io.InputStreamReader
import java.io.LineNumberReader

object PingUtils {

    /**
     * Returns at once; callBack runs on the worker thread, so UI work inside it must be posted to
     * the main thread.
     */
    fun pingAddress(address: String, count: Int = 10, callBack: (String) -> Unit) {
        val runnable = Runnable {
            var process: Process? = null
            try {
                // address is passed as a single argument so it cannot add extra options
                process =
                    Runtime.getRuntime().exec(arrayOf("ping", "-c", count.toString(), address))
                val inputStreamReader = InputStreamReader(process.inputStream)
                val reader = LineNumberReader(inputStreamReader)
                var line = ""
                // readLine gives null at end of output, which ends the loop; each other line is
                // stored first, then sent with an arrow prefix and newline.
                while ((reader.readLine().also {
                        if (it!=null){
                            line=it
                        }
                    }) != null) {
                    callBack("-> " + line + "\n")
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                // Runs after an IOException too, closing all three streams and ending the process.
                process?.inputStream?.close()
                process?.outputStream?.close()
                process?.errorStream?.close()
                process?.destroy()
            }
        }
        val ping2Thread = Thread(runnable)
        ping2Thread.start()
    }
}
