package com.th.curtains.utils

import androidx.lifecycle.LifecycleOwner
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnDownloadListener
import com.hjq.http.model.HttpMethod
import com.th.common.JoyApp
import com.th.common.ext.toMd5
import java.io.File

/**
 * @Note Bin文件相关工具类
 */
object BinUtils {

    fun checkBin(binUrl: String): Boolean { // 是否已经下载了
        // The file is looked up by the MD5 of the URL, under the same imgBins directory.
        return File(JoyApp.app.filesDir.toString() + "/imgBins", "${binUrl.toMd5()}.bin").exists()
    }

    /**
     * 下载Bin文件
     * @param lifecycleOwner 生命周期
     * @param saveTime 文件保存时间
     * @param binUrl 文件url
     * @param listener 下载监听
     */
    fun downloadBin(
        lifecycleOwner: LifecycleOwner,
        saveTime: Long,
        binUrl: String,
        listener: OnDownloadListener
    ) {
        val filePath = JoyApp.app.filesDir.toString() + "/imgBins"
        // The directory is created first, so the download has a place to write the file.
        File(filePath).run {
            if (!exists()) {
                mkdirs()
            }
        }

        // Named by the MD5 of the URL, the name checkBin and the senders read the cached file under.
        val saveFile = File(filePath, "${binUrl.toMd5()}.bin")
        EasyHttp.download(lifecycleOwner)
            .method(HttpMethod.GET)
            .file(saveFile)
            .url(binUrl)
            .listener(listener)
            .start()
    }
}
