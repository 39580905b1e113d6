/*
 * Saves and loads grid-drawing data as JSON files under a "diy" folder in the app's files
 * directory, each file named by its save timestamp, through one shared instance. Animation data is
 * a list of frames, each a list of cells, and every cell is packed into four integers before Gson
 * writes it, then unpacked in the same order on load. Image data is a single list of cells that
 * Gson writes and reads as objects. Reads and writes run on the IO dispatcher; reads return null
 * on a missing file or any exception, while write errors reach the caller.
 */
package com.th.common.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.th.common.JoyApp
import com.th.common.widget.GridPathView
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CurtainDIYJsonUtil private constructor() {

    fun checkDIYJsonExist(path: String): Boolean {
        return File(path).exists()
    }

    /**
     * Both save methods and getDIYJsonPath call this first, so the folder exists before a file is
     * opened in it; the result of mkdirs is not checked.
     */
    fun checkPath(): String {
        val path = JoyApp.app.filesDir.toString() + "/diy"
        val file = File(path)
        if (!file.exists()) {
            file.mkdirs()
        }
        return path
    }

    /**
     * Does nothing when the file is absent.
     */
    fun deleteDIYJsonFile(path: String) {
        val file = File(path)
        if (file.exists()) {
            file.delete()
        }
    }

    suspend fun getDIYAminData(path: String): List<List<GridPathView.ChildRectF>>? =
        withContext(Dispatchers.IO) {
            try {
                val file = File(path)
                if (file.exists()) {
                    val fis = FileInputStream(file)
                    val sb = StringBuilder()
                    val isr = InputStreamReader(fis)
                    val br = BufferedReader(isr)
                    var line: String?
                    while (br.readLine().also { line = it } != null) {
                        sb.append(line)
                    }
                    try {
                        fis.close()
                        isr.close()
                        br.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Each cell is stored as [indexX, indexY, rectColor, select flag], the order
                    // saveDIYAminJson writes.
                    val type = object : TypeToken<List<List<List<Int>>>>() {}.type
                    val jsonData: MutableList<List<List<Int>>> = Gson().fromJson(sb.toString(), type)
                    val list: MutableList<List<GridPathView.ChildRectF>> = ArrayList()
                    jsonData.forEach {
                        val tmp: MutableList<GridPathView.ChildRectF> = ArrayList()
                        it.forEach { item ->
                            tmp.add(GridPathView.ChildRectF(item[3] == 1, false, item[0], item[1], item[2]))
                        }
                        list.add(tmp)
                    }
                    return@withContext list
                }

            }catch (e: Exception){
                e.printStackTrace()
            }
            // Reached when the file is missing or any step above throws.
            return@withContext null
        }

    suspend fun getDIYImgData(path: String): List<GridPathView.ChildRectF>? =
        withContext(Dispatchers.IO) {
            try {
                val file = File(path)
                if (file.exists()) {
                    val fis = FileInputStream(file)
                    val sb = StringBuilder()
                    val isr = InputStreamReader(fis)
                    val br = BufferedReader(isr)
                    var line: String?
                    while (br.readLine().also { line = it } != null) {
                        sb.append(line)
                    }
                    try {
                        fis.close()
                        isr.close()
                        br.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Image files hold whole ChildRectF objects as Gson names their fields, not
                    // packed integer arrays.
                    val type = object : TypeToken<List<GridPathView.ChildRectF>>() {}.type
                    return@withContext Gson().fromJson<List<GridPathView.ChildRectF>>(sb.toString(), type)
                }

            }catch (e: Exception){
                e.printStackTrace()
            }
            return@withContext null
        }

    /**
     * This uses the same folder and "<saveTime>.json" name as both save methods, so it points at
     * the file a save with that saveTime writes.
     */
    fun getDIYJsonPath(saveTime: Long): String {
        val path = checkPath()
        val file = File(path, "$saveTime.json")
        return file.absolutePath
    }

    /**
     * Two saves with the same saveTime share one file, and the later save replaces the earlier
     * one, because FileOutputStream truncates on open.
     */
    suspend fun saveDIYAminJson(data: List<List<GridPathView.ChildRectF>>, saveTime: Long) =
        withContext(Dispatchers.IO) {
            val jsonData: MutableList<List<List<Int>>> = ArrayList()
            data.forEach {
                val tmp: MutableList<List<Int>> = ArrayList()
                it.forEach { item ->
                    val i: MutableList<Int> = ArrayList()
                    i.add(item.indexX)
                    i.add(item.indexY)
                    i.add(item.rectColor)
                    // Select is kept as 1 or 0, and getDIYAminData reads it back by comparing it
                    // with 1.
                    i.add(if (item.select) 1 else 0)
                    tmp.add(i)
                }
                jsonData.add(tmp)
            }
            val json = Gson().toJson(jsonData)
            val path = checkPath()
            val file = File(path, "$saveTime.json")
            // The stream is opened outside the try, so an open failure reaches the caller without
            // being printed.
            val fos = FileOutputStream(file)
            try {
                fos.write(json.toByteArray())
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            } finally {
                try {
                    fos.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    /**
     * Gson writes the cells as objects, in the form getDIYImgData reads back.
     */
    suspend fun saveDIYImgJson(data: List<GridPathView.ChildRectF>, saveTime: Long) =
        withContext(Dispatchers.IO) {
            val json = Gson().toJson(data)
            val path = checkPath()
            val file = File(path, "$saveTime.json")
            val fos = FileOutputStream(file)
            try {
                fos.write(json.toByteArray())
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            } finally {
                try {
                    fos.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    companion object {
        /**
         * The first access builds the instance under a lock, and the private constructor makes it
         * the only instance.
         */
        val instance: CurtainDIYJsonUtil by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { CurtainDIYJsonUtil() }
    }
}
