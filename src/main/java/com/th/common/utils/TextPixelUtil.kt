/*
 * Renders single characters with the pixel font into small ARGB bitmaps and returns their pixels
 * as a row-major matrix, where zero means an empty dot. Non-ASCII characters get a 12×12 cell and
 * ASCII characters a 6-wide by 12-tall cell. textLattice2Data packs a row-major grid of selected
 * cells into bytes, with one or two bytes per row depending on the row width.
 */
package com.th.common.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.th.common.JoyApp
import com.th.common.widget.GridPathView

object TextPixelUtil {
    private const val TAG = "TextPixelUtil"
    /**
     * Width of an ASCII character cell, which is half of the 12-pixel cell used for other
     * characters and for the font size.
     */
    const val charBmpSize = 6
    const val textBmpSize = 12

    private val textColor = Color.parseColor("#FFFFFF")

    /**
     * 生成自定义大小字符Bitmap
     */
    private fun getCharBitmap(character: Char): Bitmap {
        // The text is centered horizontally at x = 6. The baseline centers the font's
        // ascent-to-descent box vertically; with ascent -10 and descent 2 it is 6 + 6 - 2 = 10,
        // and it is then drawn one pixel lower at 11.
        val charBitmap: Bitmap = Bitmap.createBitmap(textBmpSize, textBmpSize, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(charBitmap)
        val paint = Paint()
        paint.textSize = textBmpSize.toFloat()
        paint.color = textColor
        paint.typeface = JoyApp.pixelTextFont
        paint.style = Paint.Style.FILL
        paint.textAlign = Paint.Align.CENTER //字符居中
        val fontMetrics = paint.fontMetrics
        val baseline = (textBmpSize / 2) + (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent
        canvas.drawText(character.toString(), textBmpSize / 2f, baseline + 1, paint)
        return charBitmap
    }

    /**
     * 根据当前字符判断对应的点位是否需要绘制
     */
    private fun getCharBitmapPointCheckData(charBitmap: Bitmap): Array<IntArray> {
        val width = charBitmap.width
        val height = charBitmap.height
        //获取一个一维像素数组即表示图片数据，像素点为0代表透明（无需绘制）
        val pix = IntArray(width * height)//存放颜色的数组
        // getPixels fills the array row by row with ARGB ints; a fully transparent pixel is 0.
        charBitmap.getPixels(pix, 0, width, 0, 0, width, height)
        //生成像素矩阵，非0的点表示需要绘制
        val pointCheckData = Array(height) { IntArray(width) }
        var pixPos = 0//像素数组下标
        for (y in 0 until height) {
            for (x in 0 until width) {
                pointCheckData[y][x] = pix[pixPos]
                pixPos++
            }
        }
        return pointCheckData
    }

    /**
     * 生成字符bitmap
     */
    private fun getSmallBitmap(character: Char): Bitmap {
        val charBitmap: Bitmap = Bitmap.createBitmap(charBmpSize, textBmpSize, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(charBitmap)
        val paint = Paint()
        paint.textSize = textBmpSize.toFloat()
        paint.color = textColor
        paint.typeface = JoyApp.pixelTextFont
        paint.style = Paint.Style.FILL
        paint.textAlign = Paint.Align.CENTER //字符居中
        val fontMetrics = paint.fontMetrics
        val baseline = (textBmpSize / 2) + (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent
        // Drawn at x = 3 in the 6-pixel-wide bitmap, without the one-pixel shift the 12×12 variant
        // gets.
        canvas.drawText(character.toString(), charBmpSize / 2f, baseline, paint)
        return charBitmap
    }

    /**
     * 根据字符生成对应的点位绘制矩阵
     * @return Array<IntArray>
     * 二维数组代表需要绘制的点阵
     * 0空余
     * 字符被识别到的点为非0像素值
     */
    fun getCharDataByBitmap(character: Char): Array<IntArray> {
        "getCharDataByBitmap: ${character.code}".logLine()
        // Codes above 127 (outside ASCII) get the 12×12 matrix; the rest get 12 rows of 6 entries.
        return if (character.code > 127) {
            // 汉字
            getCharBitmapPointCheckData(getCharBitmap(character))
        } else {
            // 字母或符号
            getCharBitmapPointCheckData(getSmallBitmap(character))
        }
    }


    /**
     * Precondition: width > 0, or the division throws. Cells are read row-major, and a trailing
     * partial row is dropped by the integer division.
     */
    fun textLattice2Data(width: Int, lattice: List<GridPathView.ChildRectF>):List<Byte>{
        val resultList = arrayListOf<Byte>()
        val lineCount = lattice.size / width ////点阵行数
        var lineString = "\n"
        for (j in 0 until lineCount) {
            val currentList = ArrayList<Boolean>(8)
            repeat(8) {
                currentList.add(false)
            }
            // The first up to 8 cells of a row fill one byte; when the row is shorter, the
            // remaining slots stay false.
            for (k in 0 until if (width < 8) width else 8) {
                currentList[k] = lattice[j * width + k].select
                // lineString only draws the grid as dots for the log; it does not change the
                // returned bytes.
                lineString += (if (lattice[j * width + k].select) " ●" else "  ")
            }
            resultList.add(BitPacker.pack(currentList.toBooleanArray()))
            val currentList2 = ArrayList<Boolean>(8)
            repeat(8) {
                currentList2.add(false)
            }
            // Widths up to 8 yield one byte per row. For wider rows, cells from index 8 onward go
            // into a second byte at slot k % 8. For example, width 12 with 144 cells gives 12 rows
            // and 24 bytes, with slots 4–7 of each second byte left false.
            if (width > 8) {
                for (k in 8 until width) {
                    currentList2[k % 8] = lattice[j * width + k].select
                    lineString += (if (lattice[j * width + k].select) " ●" else "  ")
                }
                resultList.add(BitPacker.pack(currentList2.toBooleanArray()))
            }
            lineString += "\n"
        }
        "textLattice2Data: $lineString".logLine()
        return resultList
    }

}
