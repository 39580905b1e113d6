/*
 * Builds command frames for a pixel-grid light device, or for a group of devices that split one
 * grid between them, and sends each frame as soon as it is built. Short commands go through pack
 * and then to BlueDeviceManager, either through sendFrame or sendCommandToGroup. Long payloads,
 * such as DIY images, animations, text and binary images, take a different path. Each is framed as
 * [cmd, length byte 1, length byte 0, payload], cut into chunks by packMultiple, and handed to
 * CurtainProtocol. When isGroupType1004 is true, grids wider than 20 columns are cut into
 * 20-column slices, and each slice goes to the device at the same position in group.mBlueEqui. The
 * object keeps no fields. It reads the shared BlueDeviceManager group and BleManager.splitWriteNum
 * on every call, and sendLightMode also writes into CurtainAttribute.
 */
package com.th.curtains.command

import android.content.Context
import android.graphics.Color
import com.clj.fastble.BleManager
import com.clj.fastble.utils.HexUtil
import com.th.common.bean.BlueMessage
import com.th.common.bean.Clock
import com.th.common.db.CurtainsDiyAnimBean
import com.th.common.db.CurtainsTextBean
import com.th.common.db.DBManager
import com.th.common.ext.toIntE
import com.th.common.ext.toSwitch
import com.th.common.protocol.curtain.CurtainAttribute
import com.th.common.protocol.curtain.CurtainProtocol
import com.th.common.utils.Bit8ColorUtil
import com.th.common.utils.BleDataUtils
import com.th.common.utils.BleUtils2
import com.th.common.utils.BlueDeviceManager
import com.th.common.utils.ByteUtils
import com.th.common.utils.Crc16
import com.th.common.utils.PidUtil
import com.th.common.utils.TextPixelUtil
import com.th.common.utils.ThreadUtils
import com.th.common.utils.TimeUtil
import com.th.common.widget.GridPathView
import com.th.curtains.R
import org.greenrobot.eventbus.EventBus
import java.util.Calendar
import java.util.Random

/**
 * Every public function builds one command and sends it at once, so results depend on the device
 * or group that BlueDeviceManager holds at the moment of the call.
 */
object CommandUtil {

    private fun createTimestamp(timeStamp: Long): ByteArray {
        // Callers copy indices 0 to 3 of the result straight into frames in that order, so the
        // order returned here is the order sent.
        return ByteUtils.longToBytes4Little(timeStamp)
    }

    private fun getDiyImgData(
        wNum: Int,
        hNum: Int,
        data: Array<Array<GridPathView.ChildRectF>>
    ): MutableList<Byte> {
        // Walks the grid row by row and keeps only columns 0 to 19, giving hNum * min(wNum, 20)
        // bytes. For example, a 20x20 grid gives 400 bytes, and a 40x20 grid also gives 400 bytes
        // because columns 20 to 39 are dropped.
        val lattice = mutableListOf<Byte>()
        for (h in 0..<hNum) {
            for (w in 0..<wNum) {
                //一次性传输时，但最多只能传输前 20 列像素点数据；
                if (w in 0..19) {
                    // The grid is only indexed for columns below 20, so each row needs only
                    // min(wNum, 20) entries.
                    val rect = data[h][w]
                    if (rect.select) {
                        val color = rect.rectColor
                        val r = Color.red(color)
                        val g = Color.green(color)
                        val b = Color.blue(color)
                        // A selected cell sends the one byte that get8BitColor returns for its
                        // red, green and blue parts. An unselected cell sends 0.
                        val result = Bit8ColorUtil.get8BitColor(r, g, b)
                        lattice.add(result)
                    } else {
                        lattice.add(0)
                    }
                }
            }
        }
        return lattice
    }

    private fun getSplicingDiyImgAminData(
        wNum: Int,
        hNum: Int,
        data: Array<Array<GridPathView.ChildRectF>>
    ): MutableList<MutableList<Byte>> {
        // Integer division picks the branch. For example, wNum 45 gives 2, so only columns 0 to 39
        // are copied and columns 40 to 44 are ignored. wNum below 20, or 100 and above, matches no
        // branch, and every list keeps its prefilled zeros.
        val screenNum = wNum / 20
        // The result has one list per device in group.mBlueEqui. If the group or its device list
        // is null, the result is empty. listOut[0] is read without a check in every branch, so
        // wNum from 20 to 99 needs at least one device.
        val listOut = mutableListOf<MutableList<Byte>>()
        val group = BlueDeviceManager.getInstance().group
        for (i in 0 until (group?.mBlueEqui?.size ?: 0)) {
            // Each device starts with 400 zero bytes. A branch clears the lists it fills, so the
            // zeros survive only for devices beyond screenNum.
            val latticeList = MutableList<Byte>(400) { 0 }
            listOut.add(latticeList)
        }
        when (screenNum) {
            4 -> {
                val list1 = listOut[0]
                list1.clear()
                // A slice whose device does not exist is null, and its columns are skipped. For
                // example, an 80-column grid with two devices sends only columns 0 to 39.
                val list2 = if (listOut.size > 1) listOut[1] else null
                val list3 = if (listOut.size > 2) listOut[2] else null
                val list4 = if (listOut.size > 3) listOut[3] else null
                list2?.clear()
                list3?.clear()
                list4?.clear()
                for (h in 0..<hNum) {
                    for (w in 0..<wNum) {
                        // Unlike getDiyImgData, this reads data[h][w] before checking the column,
                        // so every row must hold at least wNum entries.
                        val rect = data[h][w]
                        if (w in 0..19) {
                            if (rect.select) {
                                val color = rect.rectColor
                                val r = Color.red(color)
                                val g = Color.green(color)
                                val b = Color.blue(color)
                                val result = Bit8ColorUtil.get8BitColor(r, g, b)
                                // Slice k receives columns 20k to 20k+19 in row-major order, so
                                // each filled list ends with hNum * 20 bytes.
                                list1.add(result)
                            } else {
                                list1.add(0)
                            }
                        } else if (w in 20..39) {
                            if (rect.select) {
                                val color = rect.rectColor
                                val r = Color.red(color)
                                val g = Color.green(color)
                                val b = Color.blue(color)
                                val result = Bit8ColorUtil.get8BitColor(r, g, b)
                                list2?.add(result)
                            } else {
                                list2?.add(0)
                            }
                        } else if (w in 40..59) {
                            if (rect.select) {
                                val color = rect.rectColor
                                val r = Color.red(color)
                                val g = Color.green(color)
                                val b = Color.blue(color)
                                val result = Bit8ColorUtil.get8BitColor(r, g, b)
                                list3?.add(result)
                            } else {
                                list3?.add(0)
                            }
                        } else if (w in 60..79) {
                            if (rect.select) {
                                val color = rect.rectColor
                                val r = Color.red(color)
                                val g = Color.green(color)
                                val b = Color.blue(color)
                                val result = Bit8ColorUtil.get8BitColor(r, g, b)
                                list4?.add(result)
                            } else {
                                list4?.add(0)
                            }
                        }
                    }
                }
            }

            // Three slices: columns 60 and above are ignored.
            3 -> {
                val list1 = listOut[0]
                list1.clear()
                val list2 = if (listOut.size > 1) listOut[1] else null
                val list3 = if (listOut.size > 2) listOut[2] else null
                list2?.clear()
                list3?.clear()
                for (h in 0..<hNum) {
                    for (w in 0..<wNum) {
                        val rect = data[h][w]
                        if (w in 0..19) {
                            if (rect.select) {
                                val color = rect.rectColor
                                val r = Color.red(color)
                                val g = Color.green(color)
                                val b = Color.blue(color)
                                val result = Bit8ColorUtil.get8BitColor(r, g, b)
                                list1.add(result)
                            } else {
                                list1.add(0)
                            }
                        } else if (w in 20..39) {
                            if (rect.select) {
                                val color = rect.rectColor
                                val r = Color.red(color)
                                val g = Color.green(color)
                                val b = Color.blue(color)
                                val result = Bit8ColorUtil.get8BitColor(r, g, b)
                                list2?.add(result)
                            } else {
                                list2?.add(0)
                            }
                        } else if (w in 40..59) {
                            if (rect.select) {
                                val color = rect.rectColor
                                val r = Color.red(color)
                                val g = Color.green(color)
                                val b = Color.blue(color)
                                val result = Bit8ColorUtil.get8BitColor(r, g, b)
                                list3?.add(result)
                            } else {
                                list3?.add(0)
                            }
                        }
                    }
                }
            }

            // Two slices: columns 40 and above are ignored.
            2 -> {
                val list1 = listOut[0]
                list1.clear()
                val list2 = if (listOut.size > 1) listOut[1] else null
                list2?.clear()
                for (h in 0..<hNum) {
                    for (w in 0..<wNum) {
                        val rect = data[h][w]
                        if (w in 0..19) {
                            if (rect.select) {
                                val color = rect.rectColor
                                val r = Color.red(color)
                                val g = Color.green(color)
                                val b = Color.blue(color)
                                val result = Bit8ColorUtil.get8BitColor(r, g, b)
                                list1.add(result)
                            } else {
                                list1.add(0)
                            }
                        } else if (w in 20..39) {
                            if (rect.select) {
                                val color = rect.rectColor
                                val r = Color.red(color)
                                val g = Color.green(color)
                                val b = Color.blue(color)
                                val result = Bit8ColorUtil.get8BitColor(r, g, b)
                                list2?.add(result)
                            } else {
                                list2?.add(0)
                            }
                        }
                    }
                }
            }

            // One slice: only columns 0 to 19 are copied into the first device's list.
            1 -> {
                val list1 = listOut[0]
                list1.clear()
                for (h in 0..<hNum) {
                    for (w in 0..<wNum) {
                        val rect = data[h][w]
                        if (w in 0..19) {
                            if (rect.select) {
                                val color = rect.rectColor
                                val r = Color.red(color)
                                val g = Color.green(color)
                                val b = Color.blue(color)
                                val result = Bit8ColorUtil.get8BitColor(r, g, b)
                                list1.add(result)
                            } else {
                                list1.add(0)
                            }
                        }
                    }
                }
            }
        }
        return listOut
    }


    /**
     * 合成数据包
     */
    private fun pack(cmd: Byte, vararg data: Byte): ByteArray {
        // The frame layout, including any header or checksum, is decided by BleDataUtils.pack.
        // This wrapper only forwards the command byte and the arguments.
        return BleDataUtils.pack(cmd, *data)
    }

    // 返回需要拆包的数据对象结果列表
    private fun packMultiple(orignList: MutableList<Byte>): MutableList<List<Byte>> {
        // Splits one framed message into chunks. Each chunk is [0xA2, cack, chunk count, 1-based
        // index, payload length, payload, CRC byte 1, CRC byte 0]. The header takes 5 bytes and
        // the CRC 2, which is why 7 is subtracted from splitWriteNum, and that keeps each chunk
        // within splitWriteNum. The cack value is the same in every chunk of one call and is drawn
        // again on each call.
        val cack: Byte = Random().nextInt(255).toByte()
        val mtuSize = BleManager.getInstance().splitWriteNum
        // splitWriteNum must be above 7. A value of exactly 7 makes splitLen zero, and the
        // division on the next line then throws.
        val splitLen = mtuSize - 7
        // This is a ceiling division. For example, splitWriteNum 20 gives splitLen 13. A 403-byte
        // message then makes 31 chunks, and a 405-byte message makes 32, the last holding 2 bytes.
        // An empty message makes no chunks.
        val size = orignList.size / splitLen + if (orignList.size % splitLen == 0) 0 else 1
        val resultList = mutableListOf<List<Byte>>()
        for (element in 0..<size) {
            val list = mutableListOf<Byte>()
            list.add(0xA2.toByte())
            list.add(cack)
            // The chunk count and the index are each stored in one byte, so messages of more than
            // 255 chunks wrap these fields.
            list.add(size.toByte())
            list.add((element + 1).toByte())
            val start = element * splitLen
            var end = start + splitLen
            if (end > orignList.size) {
                end = orignList.size
            }
            // subList is a view, but addAll copies its bytes into the chunk, so later changes to
            // orignList do not reach the result.
            val splitList = orignList.subList(start, end)
            list.add(splitList.size.toByte())
            list.addAll(splitList)
            // The CRC covers only this chunk's payload, not its 5 header bytes.
            val crc16 = Crc16.computeCrc16Value(splitList.toByteArray())
            val bytes = ByteUtils.getShortToByte(crc16)
            list.add(bytes[1])
            list.add(bytes[0])
            resultList.add(list)
        }
        return resultList
    }

    /**
     * 发送DIY图片数据
     */
    private fun sendDiyImgData(wNum: Int, hNum: Int, data: Array<Array<GridPathView.ChildRectF>>) {
        // This is reached only from sendImgData after isGroupType1004 has returned false, so 0xA4
        // is chosen unless the group type changes between the two calls. The payload holds columns
        // 0 to 19 only.
        val latticeData: MutableList<Byte> = getDiyImgData(wNum, hNum, data)
        val list: MutableList<Byte> = ArrayList()
        list.addAll(latticeData)

        // The length is taken before the 3 header bytes are inserted, so it counts payload bytes
        // only. A 20x20 grid encodes 400.
        val bytes = ByteUtils.getShortToByte(list.size)
        val mcuType = BlueDeviceManager.getInstance().isGroupType1004()
        val cmd = if (mcuType) 0x28.toByte() else 0xA4.toByte()
        list.add(0, cmd)
        list.add(1, bytes[1])
        list.add(2, bytes[0])
        val result = packMultiple(list)
        CurtainProtocol.getInstance().sendMultiData(result)
    }

    /**
     * 多拼屏发送DIY图片数据
     */
    private fun sendSplicingDiyImgData(
        wNum: Int,
        hNum: Int,
        data: Array<Array<GridPathView.ChildRectF>>,
        cmd: Byte
    ) {
        // Joins every device's slice in device order into one message, and then queues that same
        // chunk list for every MAC. Each device therefore receives the whole joined image rather
        // than only its own slice.
        val diyImgAminData = getSplicingDiyImgAminData(wNum, hNum, data)
        val packData: MutableMap<String, MutableList<List<Byte>>> = mutableMapOf()

        val group = BlueDeviceManager.getInstance().group
        group?.let {
            group.mBlueEqui?.let {
                val list = mutableListOf<Byte>()
                for (i in diyImgAminData.indices) {
                    val byteList = diyImgAminData[i]
                    // The slice list was sized from an earlier read of the group. This bound keeps
                    // slices that have no matching device out of the message.
                    if (i < it.size) {
                        if (byteList.isNotEmpty()) {
                            list.addAll(byteList)
                        }
                    }
                }

                // The length is taken before the header is inserted. For example, three devices
                // with 20-row slices give 3 * 400 = 1200.
                val bytes = ByteUtils.getShortToByte(list.size)
                list.add(0, cmd)
                list.add(1, bytes[1])
                list.add(2, bytes[0])
                val result = packMultiple(list)
                for (device in 0..<it.size) {
                    packData[it[device]] = mutableListOf()
                    packData[it[device]]?.addAll(result)
                }
            }
        }
        // This is called even when the group or its device list is null, and it then receives an
        // empty map.
        CurtainProtocol.getInstance().sendSplicingMultiData(packData)
    }

    /**
     * 请求DIY动画进度
     */
    fun askDiyAnimExit(timestamp: Long) {
        // The frame holds command 0x1C, the byte 2, and the four timestamp bytes.
        val bytes = createTimestamp(timestamp)
        val leftData = pack(0X1C.toByte(), 2.toByte(), *bytes)
        BlueDeviceManager.getInstance().sendFrame(leftData)
    }

    /**
     * DIY看板清屏
     */
    fun diyBoardClean() {
        // This is a single fixed command, 0x1F with argument 1, sent as one frame.
        val data: ByteArray = pack(0x1F.toByte(), 1.toByte())
        BlueDeviceManager.getInstance().sendFrame(data)
    }

    /**
     * 发送编辑中Diy界面图片数据
     */
    fun drawEditDiyPic(wSize: Int, hSize: Int, rectData: Array<Array<GridPathView.ChildRectF>>) {
        // Both paths use command 0x26. In group mode, each device gets only its own slice as a
        // separate framed and chunked message. Otherwise, one message carries columns 0 to 19.
        val mcuType = BlueDeviceManager.getInstance().isGroupType1004()
        val cmd = 0x26.toByte()
        if (mcuType) {
            val diyImgAminData = getSplicingDiyImgAminData(wSize, hSize, rectData)
            val packData: MutableMap<String, MutableList<List<Byte>>> = mutableMapOf()

            val group = BlueDeviceManager.getInstance().group
            group?.let {
                group.mBlueEqui?.let {
                    for (i in diyImgAminData.indices) {
                        val byteList = diyImgAminData[i]
                        // A slice can be empty only when hNum is 0, because matched branches
                        // refill each list they clear.
                        if (byteList.isNotEmpty()) {
                            val list = mutableListOf<Byte>()
                            list.addAll(byteList)
                            val bytes = ByteUtils.getShortToByte(list.size)
                            list.add(0, cmd)
                            list.add(1, bytes[1])
                            list.add(2, bytes[0])
                            val result = packMultiple(list)
                            // The slice index is used as the device index. This works because
                            // getSplicingDiyImgAminData sizes its result from the same device
                            // list.
                            packData[it[i]] = result
                        }
                    }
                }
            }
            CurtainProtocol.getInstance().sendSplicingMultiData(packData)
        } else {
            val latticeData = getDiyImgData(wSize, hSize, rectData)
            val list = mutableListOf<Byte>()
            list.addAll(latticeData)
            val bytes = ByteUtils.getShortToByte(list.size)
            list.add(0, cmd)
            list.add(1, bytes[1])
            list.add(2, bytes[0])
            val result = packMultiple(list)
            // This sends one message for the single device, unlike the group branch, which sends a
            // map keyed by MAC.
            CurtainProtocol.getInstance().sendMultiData(result)
        }
    }

    /**
     * 过枕绘制单个像素点
     */
    fun drawPixel(r: Int, g: Int, b: Int, indexX: Int, indexY: Int) {
        // In group mode the pixel goes only to the device whose slice holds indexX, and both
        // coordinates are reduced mod 20 to local positions. For example, indexX 47 and indexY 5
        // in a three-device group go to it[2] as x 7, y 5. Groups of 1 device, or of more than 4,
        // match no branch and send nothing.
        val mcuType = BlueDeviceManager.getInstance().isGroupType1004()
        if (mcuType) {
            val group = BlueDeviceManager.getInstance().group
            group?.let {
                group.mBlueEqui?.let {
                    // toByte keeps the low 8 bits, so colour values 0 to 255 pass through whole.
                    // 255 is sent as the byte 0xFF.
                    val leftData = pack(
                        0x04.toByte(),
                        r.toByte(),
                        g.toByte(),
                        b.toByte(),
                        (indexX % 20).toByte(),
                        (indexY % 20).toByte()
                    )
                    // With fewer devices than 20-column slices, an indexX past the last covered
                    // slice is not sent.
                    when (it.size) {
                        2 -> {
                            if (indexX in 0..19) {
                                BlueDeviceManager.getInstance().sendToMac(leftData, it[0])
                            } else if (indexX in 20..39) {
                                BlueDeviceManager.getInstance().sendToMac(leftData, it[1])
                            }
                        }

                        3 -> {
                            if (indexX in 0..19) {
                                BlueDeviceManager.getInstance().sendToMac(leftData, it[0])
                            } else if (indexX in 20..39) {
                                BlueDeviceManager.getInstance().sendToMac(leftData, it[1])
                            } else if (indexX in 40..59) {
                                BlueDeviceManager.getInstance().sendToMac(leftData, it[2])
                            }
                        }

                        4 -> {
                            if (indexX in 0..19) {
                                BlueDeviceManager.getInstance().sendToMac(leftData, it[0])
                            } else if (indexX in 20..39) {
                                BlueDeviceManager.getInstance().sendToMac(leftData, it[1])
                            } else if (indexX in 40..59) {
                                BlueDeviceManager.getInstance().sendToMac(leftData, it[2])
                            } else if (indexX in 60..79) {
                                BlueDeviceManager.getInstance().sendToMac(leftData, it[3])
                            }
                        }
                    }
                }
            }
        } else {
            // A single device receives only pixels in columns 0 to 19, with their coordinates
            // unchanged. Pixels further right are silently dropped.
            if (indexX < 20) {
                val leftData = pack(
                    0x04.toByte(),
                    r.toByte(),
                    g.toByte(),
                    b.toByte(),
                    indexX.toByte(),
                    indexY.toByte()
                )
                BlueDeviceManager.getInstance().sendFrame(leftData)
            }
        }
    }

    /**
     * 翻转水平翻转
     */
    fun flipHorizontal(flip: Byte) {
        // This is sent through sendCommandToGroup rather than sendFrame, so it goes out with
        // command 0x21 and the given flip byte.
        BlueDeviceManager.getInstance().sendCommandToGroup(0x21.toByte(), flip)
    }

    /**
     * 读取设备定时
     */
    fun readDeviceTimer() {
        // The read request goes to the group with command 0x35 and argument 1. This function does
        // not handle any reply.
        BlueDeviceManager.getInstance().sendCommandToGroup(0x35.toByte(), 1.toByte())
    }

    /**
     * 读亮度
     */
    fun readLight() {
        // This sends command 0x10 with argument 1. Any reply is handled outside this object.
        val data: ByteArray = pack(0x10.toByte(), 1.toByte())
        BlueDeviceManager.getInstance().sendFrame(data)
    }

    /**
     * 节奏灯控制类型
     */
    fun rhythmControlType() {
        // The argument is 0 when BlueDeviceManager reports a bound device and 1 when it does not.
        val boundEqui = BlueDeviceManager.getInstance().getBoundEqui()
        if (boundEqui != null) {
            val leftData = pack(0x50.toByte(), 0)
            BlueDeviceManager.getInstance().sendFrame(leftData)
        } else {
            val leftData = pack(0x50.toByte(), 1)
            BlueDeviceManager.getInstance().sendFrame(leftData)

        }
    }

    /**
     * 发送动画效果
     */
    fun sendAnimaEffect(indexResId: Int) {
        // Compares string resource ids, so the caller must pass an R.string id, not text. Any id
        // other than the five listed sends mode 0. Modes 5 and 6 are never produced here.
        val mode = when (indexResId) {
            R.string.left_shift -> {
                1
            }

            R.string.right_shift -> {
                2
            }

            R.string.move_up -> {
                3
            }

            R.string.move_down -> {
                4
            }

            R.string.flicker -> {
                7
            }

            else -> {
                0
            }
        }
        val leftData = pack(0x18, mode.toByte())
        BlueDeviceManager.getInstance().sendFrame(leftData)
    }

    /**
     * 发送动态图片数据
     */
    fun sendDynamicImageData(
        context: Context,
        animBean: CurtainsDiyAnimBean,
        isRhythm: Boolean = false
    ) {
        // Turns a stored animation into one message per target. Its payload starts with a 9-byte
        // header: 0x02, four timestamp bytes, the frame count, two duration bytes, and 0x02. Every
        // frame's pixel bytes follow. For example, one device with three 20x20 frames gives 9 +
        // 1200 = 1209 payload bytes, and packMultiple then receives 1212 bytes. isRhythm changes
        // the command only in group mode.
        val mcuType = BlueDeviceManager.getInstance().isGroupType1004()
        if (mcuType) {
            val group = BlueDeviceManager.getInstance().group
            group?.let {
                group.mBlueEqui?.let {
                    val packData: MutableMap<String, MutableList<List<Byte>>> = mutableMapOf()

                    // GridPathView is used to expand each frame's sparse cell list into a full
                    // grid of ChildRectF, which the pixel encoders require.
                    val view = GridPathView(context)
                    view.setRow(animBean.hSize)
                    view.setColumn(animBean.wSize)

                    // There is one byte stream per device, filled frame by frame in the loop
                    // below.
                    val listAll = MutableList(it.size) {
                        mutableListOf<Byte>()
                    }

                    val frameList = animBean.frameListData
                    // The same view is reused for every frame. Clearing it first keeps pixels from
                    // the previous frame out of this one.
                    frameList.forEachIndexed { index, list ->
                        //清空数据
                        view.clearAllSelect()

                        for (item in list) {
                            view.updateSelectItem(item.indexX, item.indexY, item.select, item.rectColor)
                        }

                        val data: MutableList<MutableList<Byte>> = getSplicingDiyImgAminData(
                            animBean.wSize,
                            animBean.hSize,
                            view.getRectList()
                        )
                        if (data.isNotEmpty()) {
                            // index1 is the device position. The inner data shadows the outer one
                            // and refers to that device's stream.
                            data.forEachIndexed { index1, list ->
                                if (list.isNotEmpty()) {
                                    val data = listAll[index1]
                                    // The header is written only while frame 0 is processed, so it
                                    // appears once at the start of each device's stream, before
                                    // any pixel bytes.
                                    if (index == 0) {
                                        data.add(0x02)
                                        val timestamp = animBean.timestamp
                                        val bytes = createTimestamp(timestamp)
                                        data.add(bytes[0])
                                        data.add(bytes[1])
                                        data.add(bytes[2])
                                        data.add(bytes[3])
                                        // The frame count is a single byte, so counts above 255
                                        // wrap.
                                        data.add(frameList.size.toByte())
                                        val shortToBytes = ByteUtils.getShortToByte(animBean.frameDuration.toInt())
                                        data.add(shortToBytes[1])
                                        data.add(shortToBytes[0])
                                        data.add(0x02)
                                    }
                                    data.addAll(list)
                                }
                            }
                        }
                    }

                    // Devices whose stream stayed empty get no entry in packData and receive
                    // nothing.
                    listAll.forEachIndexed { index, list ->
                        if (list.isNotEmpty()) {
                            val bytes = ByteUtils.getShortToByte(list.size)
                            // 0x49 is used when isRhythm is true and 0x08 otherwise. The length
                            // was taken before this insertion, so it counts header and pixel bytes
                            // but not these 3 bytes.
                            list.add(0, if (isRhythm) 0x49 else 0x08)
                            list.add(1, bytes[1])
                            list.add(2, bytes[0])
                            val result = packMultiple(list)
                            packData[it[index]] = result
                        }
                    }
                    CurtainProtocol.getInstance().sendSplicingMultiData(packData)
                }
            }
        } else {
            // The single-device path writes the same 9-byte header once, then columns 0 to 19 of
            // each frame.
            val list = mutableListOf<Byte>()
            list.add(0x02)
            val timestamp = animBean.timestamp
            val bytes = createTimestamp(timestamp)
            list.add(bytes[0])
            list.add(bytes[1])
            list.add(bytes[2])
            list.add(bytes[3])
            list.add(animBean.frameListData.size.toByte())

            val shortToBytes = ByteUtils.getShortToByte(animBean.frameDuration.toInt())
            list.add(shortToBytes[1])
            list.add(shortToBytes[0])
            list.add(0x02)

            //使用绘图组件生成点阵
            val view = GridPathView(context)
            view.setRow(animBean.hSize)
            view.setColumn(animBean.wSize)
            val frameList = animBean.frameListData
            val hNum = animBean.hSize
            val wNum = animBean.wSize

            //一帧数据
            for (frame in frameList) {
                //清空数据
                view.clearAllSelect()

                for (item in frame) {
                    view.updateSelectItem(item.indexX, item.indexY, item.select, item.rectColor)
                }

                // Each frame adds hNum * min(wNum, 20) bytes.
                val listData = getDiyImgData(wNum, hNum, view.getRectList())
                //添加到发送集合
                list.addAll(listData)
            }
            val blueDevice = BlueDeviceManager.getInstance()
            // 0x08 is the default. A 1003-type group together with PidUtil.isP022() switches it to
            // 0x46.
            var cmdLow = 0x08.toByte()
            //P022
            if (blueDevice.isGroupType1003() && PidUtil.isP022()) {
                cmdLow = 0x46.toByte()
            }
            val bytes2 = ByteUtils.getShortToByte(list.size)
            list.add(0, cmdLow)
            list.add(1, bytes2[1])
            list.add(2, bytes2[0])
            //分包传输
            val packet = packMultiple(list)
            // The whole animation travels as one chunked message to the single device.
            CurtainProtocol.getInstance().sendMultiData(packet)
        }
    }

    /**
     * 发送二进制图片数据
     */
    fun sendImgBinData(fileData: ByteArray, saveTime: Long, cmd: Byte) {
        val list = mutableListOf<Byte>()
        // Only commands 0x45 and 0x47 get the prefix of 0x02 plus four timestamp bytes. Other
        // commands send the file bytes unchanged behind the length header.
        if (cmd == 0x45.toByte() || cmd == 0x47.toByte()) {
            list.add(0x02)
            val bytes = createTimestamp(saveTime)
            list.add(bytes[0])
            list.add(bytes[1])
            list.add(bytes[2])
            list.add(bytes[3])
        }
        list.addAll(fileData.toList())
        // The length counts the optional 5-byte prefix plus the file bytes.
        val bytes = ByteUtils.getShortToByte(list.size)
        list.add(0, cmd)
        list.add(1, bytes[1])
        list.add(2, bytes[0])
        //分包传输
        val packet = packMultiple(list)
        CurtainProtocol.getInstance().sendMultiData(packet)
    }

    /**
     * 发送图片数据
     */
    fun sendImgData(
        wSize: Int,
        hSize: Int,
        rectData: Array<Array<GridPathView.ChildRectF>>,
        isRhythm: Boolean = false
    ) {
        // Groups of type 1004 send split slices with command 0x48 for rhythm or 0x28 otherwise.
        // Other devices get columns 0 to 19 through sendDiyImgData, where isRhythm has no effect.
        if (BlueDeviceManager.getInstance().isGroupType1004()) {
            //多平屏拆分发送图片数据
            val cmd = if (isRhythm) 0x48.toByte() else 0x28.toByte()
            sendSplicingDiyImgData(wSize, hSize, rectData, cmd)
        } else {
            sendDiyImgData(wSize, hSize, rectData)
        }
    }

    /**
     * 控制调整亮度
     */
    fun sendLightBright(bright: Int) {
        // toByte keeps the low 8 bits, so 256 is sent as 0 and 300 as 44.
        val data = pack(0x13.toByte(), bright.toByte())
        BlueDeviceManager.getInstance().sendFrame(data)
    }

    /**
     * 控制调整颜色
     */
    fun sendLightColor(r: Int, g: Int, b: Int) {
        // Each channel is cut to its low 8 bits, so 0 to 255 reach the device unchanged.
        val data = pack(0x15.toByte(), r.toByte(), g.toByte(), b.toByte())
        BlueDeviceManager.getInstance().sendFrame(data)
    }

    /**
     * 控制灯效模式
     */
    fun sendLightMode(mode: Byte, secondMode: Byte, thirdMode: Byte) {
        // All three levels are stored in CurtainAttribute before sending, even when the frame
        // carries fewer of them.
        val curtainAttribute = CurtainAttribute.getInstance()
        curtainAttribute.modeLevel1 = mode
        curtainAttribute.modeLevel2 = secondMode
        curtainAttribute.modeLevel3 = thirdMode
        // The argument count depends on the mode. Mode 3 sends mode and secondMode, modes 2 and 0
        // send only mode, and any other mode sends all three, so mode 1 sends [1, second, third].
        val data = if (mode == 0X03.toByte()) {
            pack(0x12.toByte(), mode, secondMode)
        } else if (mode == 0X02.toByte() || mode == 0x00.toByte()) {
            pack(0x12.toByte(), mode)
        } else {
            pack(0x12.toByte(), mode, secondMode, thirdMode)
        }
        BlueDeviceManager.getInstance().sendFrame(data)
    }

    /**
     * 节奏颜色切换方式
     */
    fun sendLightRhythm(mode: Int, data: String) {
        // This uses the same command 0x12 as sendLightMode, with 4 as its first argument. Unlike
        // sendLightMode, it leaves CurtainAttribute unchanged. The hex string is converted to raw
        // bytes by HexUtil and appended after the mode byte.
        val bytes = HexUtil.hexStringToBytes(data)
        val frame = pack(0x12.toByte(), 4.toByte(), mode.toByte(), *bytes)
        BlueDeviceManager.getInstance().sendFrame(frame)
    }

    /**
     * 控制调整灵敏度
     */
    fun sendLightSensitivity(sensitivity: Int) {
        // The sensitivity is cut to one byte, so values outside 0 to 255 wrap.
        val data = pack(0x17.toByte(), sensitivity.toByte())
        BlueDeviceManager.getInstance().sendFrame(data)
    }

    /**
     * 控制调整速度
     */
    fun sendLightSpeed(speed: Int) {
        // The speed is cut to one byte, so values outside 0 to 255 wrap.
        val data = pack(0x16.toByte(), speed.toByte())
        BlueDeviceManager.getInstance().sendFrame(data)
    }

    /**
     * 控制灯光开关
     */
    fun sendLightSwitch(isSwitch: Boolean) {
        // true sends 1 and false sends 0 with command 0x11.
        val data = pack(0x11.toByte(), if (isSwitch) 1.toByte() else 0.toByte())
        BlueDeviceManager.getInstance().sendFrame(data)
    }

    /**
     * 控制节奏等亮度
     */
    fun sendRhythmBright(rhythmBright: Int) {
        // This goes through sendUnimportantToAll rather than sendFrame, so all devices are
        // addressed, not one frame target.
        val data = pack(0x51.toByte(), rhythmBright.toByte())
        BlueDeviceManager.getInstance().sendUnimportantToAll(data)
    }

    /**
     * 节奏灯状态
     */
    fun sendRhythmState(state: Boolean) {
        // The argument is the Byte that toSwitch returns for the flag.
        val leftData: ByteArray = pack(0x1A.toByte(), state.toSwitch())
        BlueDeviceManager.getInstance().sendFrame(leftData)
    }

    /**
     * 发送文字数据
     */
    fun sendTextData(beans: List<CurtainsTextBean>) {
        // Each bean adds width, red, green, blue, the byte 1, and then its lattice bytes from
        // TextPixelUtil. Width and colour channels are single bytes.
        val dataList = mutableListOf<Byte>()
        beans.forEach {
            dataList.add(it.width.toByte())
            dataList.add(Color.red(it.color).toByte())
            dataList.add(Color.green(it.color).toByte())
            dataList.add(Color.blue(it.color).toByte())
            //传输像素字体点阵
            dataList.add(1)
            dataList.addAll(
                TextPixelUtil.textLattice2Data(
                    it.width,
                    it.data
                )
            )
        }
        val blueDevice = BlueDeviceManager.getInstance()
        // A 1004-type group always gets the chunked form.
        if (blueDevice.isGroupType1004()) {
            val bytes = ByteUtils.getShortToByte(dataList.size)
            val cmd = 0x09.toByte()
            dataList.add(0, cmd)
            dataList.add(1, bytes[1])
            dataList.add(2, bytes[0])
            //拆包
            val data: MutableList<List<Byte>> = packMultiple(dataList)
            CurtainProtocol.getInstance().sendMultiData(data)
        } else {
            // Other devices get the chunked form only when the payload exceeds splitWriteNum - 7.
            // The 3 header bytes are not counted here. For example, with splitWriteNum 20, a
            // 10-byte payload goes as one pack frame, while a 14-byte payload becomes a 17-byte
            // message split into 13 + 4.
            if (dataList.size > BleManager.getInstance().splitWriteNum - 7) {
                val bytes = ByteUtils.getShortToByte(dataList.size)
                val cmd = 0x09.toByte()
                dataList.add(0, cmd)
                dataList.add(1, bytes[1])
                dataList.add(2, bytes[0])
                //拆包
                val data: MutableList<List<Byte>> = packMultiple(dataList)
                CurtainProtocol.getInstance().sendMultiData(data)
            } else {
                //直接发送
                val data: ByteArray = pack(
                    0x09.toByte(),
                    *dataList.toByteArray()
                )
                BlueDeviceManager.getInstance().sendFrame(data)
            }
        }
    }

    /**
     * 设置广播接收者地址
     */
    fun setBroadcastReceiver() {
        // In a 1004-type group, this makes the first connected device the receiver. Its MAC is
        // stored in group.mac and written to the database, and that MAC is then sent with command
        // 0x23 to every other device. With no other device it calls splicingPlayQuickly at once.
        // Other group types do nothing.
        val blueDevice = BlueDeviceManager.getInstance()
        if (blueDevice.isGroupType1004()) {
            val group = BlueDeviceManager.getInstance().group
            group.mBlueEqui?.let {
                if (it.isNotEmpty()) {
                    var index = 0
                    for (i in it.indices) {
                        if (BleManager.getInstance().isConnected(it[i])) {
                            // The first connected device wins and the loop stops. If none is
                            // connected, index stays 0 and group.mac is left unchanged.
                            index = i
                            //同步mac地址
                            BlueDeviceManager.getInstance().group.mac = it[index]
                            DBManager.get().equipeGroupBeanDao.update(BlueDeviceManager.getInstance().group)
                            break
                        }
                    }

                    val mac = it[index]
                    // The MAC is split on ':' and its bytes are sent last part first. For example,
                    // 11:22:33:44:55:66 is sent as 0x66, 0x55, 0x44, 0x33, 0x22, 0x11.
                    val macs = mac.split(":")

                    val leftArray = mutableListOf<Byte>()
                    for (i in macs.size - 1 downTo 0) {
                        leftArray.add(HexUtil.hexStringToBytes(macs[i])[0])
                    }
                    val byteArray = leftArray.toByteArray()
                    val cmd = 0x23.toByte()
                    val data = pack(cmd, *byteArray)
                    val packData: MutableMap<String, MutableList<List<Byte>>> = mutableMapOf()
                    for (i in it.indices) {
                        // Devices are compared by MAC string, so every entry equal to the chosen
                        // MAC is left out.
                        if (it[i] != mac) {
                            packData[it[i]] = mutableListOf()
                            packData[it[i]]?.add(data.toMutableList())
                        }
                    }
                    if (packData.isNotEmpty()) {
                        // The queued path is keyed by command 0x23. Completion handling belongs to
                        // CurtainProtocol, not to this function.
                        CurtainProtocol.getInstance().sendQueueMultiData(cmd, packData)
                    } else {
                        splicingPlayQuickly()
                    }
                }
            }
        }
    }

    /**
     * 设置Bucket
     */
    fun setBucket(
        r: Byte,
        g: Byte,
        b: Byte,
        leftTopX: Byte,
        leftTopY: Byte,
        rightBottomX: Byte,
        rightBottomY: Byte
    ) {
        BlueDeviceManager.getInstance()
            .sendCommandToGroup(0x03.toByte(), r, g, b, leftTopX, leftTopY, rightBottomX, rightBottomY)
    }

    /**
     * 设置rgb顺序
     */
    fun setRGBOrder(list: ByteArray) {
        BlueDeviceManager.getInstance().sendCommandToGroup(0x22.toByte(), *list)
    }

    /**
     * 用户DIY动画时长
     */
    fun setUserDiyAnimDuration(duration: Int) {
        val bytes = ByteUtils.getShortToByte(duration)
        val leftData: ByteArray = pack(0x30, bytes[1], bytes[0])
        BlueDeviceManager.getInstance().sendFrame(leftData)
    }

    /**
     * push1004, 该指令用于从机将数据准备就绪，请求主机发送启动指令
     */
    fun splicingPlayQuickly() {
        // Only 1004-type groups act. Command 0x29 with argument 1 goes only to the stored
        // group.mac, and nothing is sent if that is null.
        val blueDevice = BlueDeviceManager.getInstance()
        if (blueDevice.isGroupType1004()) {
            val group = BlueDeviceManager.getInstance().group
            group.mac?.let {
                val data = pack(0x29.toByte(), 1.toByte())
                BlueDeviceManager.getInstance().sendToMac(data, it)
            }
            // The dismiss-loading event is posted after 1000 ms even when no MAC was stored and
            // nothing was sent.
            ThreadUtils.postDelayed({
                EventBus.getDefault().post(BlueMessage("MSG_DISMISS_LOADING"))
            }, 1000L)
        }
    }

    /**
     * 1004, 拼屏定时同步指令
     */
    fun splicingTimePlay() {
        val calendar = Calendar.getInstance()
        // Calendar is lenient by default, so going past 59 rolls into the next minute. For
        // example, 12:34:59 becomes 12:35:01.
        calendar.set(Calendar.SECOND, calendar.get(Calendar.SECOND) + 2)

        // Only minute and second are sent, as single bytes.
        val leftData: ByteArray = pack(
            0x43.toByte(),
            calendar.get(Calendar.MINUTE).toByte(),
            calendar.get(Calendar.SECOND).toByte()
        )
        BlueDeviceManager.getInstance().sendFrame(leftData)
    }

    /**
     * 拼接CRC
     */
    fun stringCmdInsertCrc(cmdStr: String, hasCrc: Boolean, vararg params: Byte) {
        // When hasCrc is true, the hex bytes are sent as given and params are ignored.
        val hexByteArray: ByteArray = HexUtil.hexStringToBytes(cmdStr)
        if (hasCrc) {
            BlueDeviceManager.getInstance().sendFrame(hexByteArray)
        } else {
            // The CRC is computed over the hex bytes followed by params. Only the hex bytes and
            // the two CRC bytes are sent, so params affect the checksum but are not in the frame.
            val crc16: Int = if (params.isNotEmpty()) {
                val concatBytes: ByteArray = ByteUtils.concatBytes(hexByteArray, *params)
                Crc16.computeCrc16Value(concatBytes)
            } else {
                Crc16.computeCrc16Value(hexByteArray)
            }
            val shortToBytesBE: ByteArray = ByteUtils.getShortToByte(crc16)
            val list = mutableListOf<Byte>()
            for (element in hexByteArray) {
                list.add(element)
            }
            // The CRC bytes are appended in the same index 1, then index 0 order used for length
            // fields elsewhere.
            list.add(shortToBytesBE[1])
            list.add(shortToBytesBE[0])
            BlueDeviceManager.getInstance().sendFrame(list.toByteArray())
        }
    }

    /**
     * 定时关闭
     */
    fun switchCountdown(data: ByteArray) {
        // The caller's bytes are passed unchanged after command 0x36 through sendCommandToGroup.
        BlueDeviceManager.getInstance().sendCommandToGroup(0x36.toByte(), *data)
    }

    /**
     * 1004同步动画播放时间
     * 1004, 拼屏发送动画数据的时候,特别定时同步指令
     */
    fun syncSplicingTime() {
        // This queues command 0x27 with the value 100 to every device in the group, and does
        // nothing when the list is null or empty. group itself is read without a null check.
        val group = BlueDeviceManager.getInstance().group
        val blueEqui = group.mBlueEqui
        if (!blueEqui.isNullOrEmpty()) {
            // The two bytes go out in the order getShortToByte returns them, unlike the length
            // fields, which put index 1 first.
            val list = ByteUtils.getShortToByte(100)
            val data: ByteArray = pack(0x27.toByte(), *list)
            val packData = mutableMapOf<String, MutableList<List<Byte>>>()
            for (i in blueEqui.indices) {
                packData[blueEqui[i]] = mutableListOf(data.toMutableList())
            }
            CurtainProtocol.getInstance().sendQueueMultiData(0x27.toByte(), packData)
        }
    }

    /**
     * 同步时间
     */
    fun syncTime() {
        val timeUtil = TimeUtil(Calendar.getInstance())

        // The frame is 8 bytes: year high byte, year low byte, month, day, hour, minute, second,
        // and day-of-week value. Each field after the year is cut to one byte.
        val date: ByteArray = byteArrayOf(
            (timeUtil.getYear() ushr 8).toByte(),
            timeUtil.getYear().toByte(),
            timeUtil.getMonth().toByte(),
            timeUtil.getDayOfMonth().toByte(),
            timeUtil.getHour().toByte(),
            timeUtil.getMinute().toByte(),
            timeUtil.getSecond().toByte(),
            timeUtil.getDayOfWeekValue().toByte()
        )
        // copyOf(8) returns an 8-byte copy of the same content, so the frame holds exactly these
        // eight values.
        BlueDeviceManager.getInstance().sendCommandToGroup(0x31.toByte(), *date.copyOf(8))
    }

    /**
     * 写定时
     */
    fun writeClock(lightClock: Clock) {
        // A week value of 0 is replaced by the value BleDataUtils.getOnlyOnceWeek computes from
        // the clock's hour and minute. Any other week is sent unchanged.
        var week = lightClock.week
        if (lightClock.week.toInt() == 0) {
            week = BleDataUtils.getOnlyOnceWeek(lightClock.hour.toIntE(), lightClock.minute.toIntE())
        }

        // This frame is built by BleUtils2.packBleData rather than pack, with command 0x34 and the
        // clock fields in this order. The enable flag goes through toSwitch.
        val bytes = BleUtils2.packBleData(
            0x34.toByte(),
            lightClock.number,
            lightClock.enable.toSwitch(),
            week,
            lightClock.hour,
            lightClock.minute,
            lightClock.second,
            lightClock.countDownAction
        )
        BlueDeviceManager.getInstance().sendFrame(bytes)
    }
}
