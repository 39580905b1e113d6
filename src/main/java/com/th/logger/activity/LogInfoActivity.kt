/*
 * Displays one log file whose path comes in the "path" intent extra and copies its text to the
 * clipboard on request. onCreate reads the file once for display, and the copy button reads it
 * again when tapped.
 */
package com.th.logger.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.th.logger.databinding.ActivityLogInfoBinding
import com.th.logger.printer.FileReaderUtil
import java.io.File

class LogInfoActivity : AppCompatActivity() {

    private lateinit var mbinding: ActivityLogInfoBinding
    private val fileList = mutableListOf<File>()

    /**
     * Replaces the primary clipboard clip with the given text as a plain-text clip.
     */
    private fun copyText(content: CharSequence) {
        val clip = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("Sample App", content)
        clip.setPrimaryClip(clipData)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mbinding = ActivityLogInfoBinding.inflate(layoutInflater)
        setContentView(mbinding.root)


        mbinding.tvLeft.setOnClickListener {
            finish()
        }
        // A missing extra yields an empty path; the text view is filled only when the file exists.
        val path = intent.getStringExtra("path") ?: ""
        val file = File(path)
        if (file.exists()) {
            mbinding.tvLog.text = FileReaderUtil.readFile(file)
        }
        mbinding.tvRight.setOnClickListener {
            copyText(FileReaderUtil.readFile(file))
            Toast.makeText(this, "已复制到剪贴板", Toast.LENGTH_SHORT).show()
        }


    }
}
