package com.th.common.utils

import android.os.ParcelUuid
import android.util.SparseArray
import java.util.UUID

/**
 * The parts of a BLE advertisement the scan filter reads: service UUIDs and manufacturer data
 * (keyed by company id, value without the id).
 */
class ScanRecordUtil(val serviceUuids: List<ParcelUuid>, val manufacturerData: SparseArray<ByteArray>) {

    companion object {
        private const val BASE_UUID_TAIL = "-0000-1000-8000-00805f9b34fb"

        /**
         * Walks the length-type-value records; null for a null record.
         */
        fun parse(record: ByteArray?): ScanRecordUtil? {
            record ?: return null
            val uuids = mutableListOf<ParcelUuid>()
            val manufacturer = SparseArray<ByteArray>()
            var i = 0
            while (i < record.size) {
                val len = record[i].toInt() and 0xFF
                if (len == 0 || i + len >= record.size) break
                val type = record[i + 1].toInt() and 0xFF
                val data = record.copyOfRange(i + 2, i + 1 + len)
                when (type) {
                    0x02, 0x03 -> uuids += uuidsOf(data, 2)
                    0x04, 0x05 -> uuids += uuidsOf(data, 4)
                    0x06, 0x07 -> uuids += uuidsOf(data, 16)
                    0xFF -> if (data.size >= 2) {
                        manufacturer.put((data[0].toInt() and 0xFF) or ((data[1].toInt() and 0xFF) shl 8), data.copyOfRange(2, data.size))
                    }
                }
                i += len + 1
            }
            return ScanRecordUtil(uuids, manufacturer)
        }

        /** UUIDs are little-endian on air; 16- and 32-bit ones extend the Bluetooth base UUID. */
        private fun uuidsOf(data: ByteArray, size: Int): List<ParcelUuid> =
            (0 until data.size / size).map { n ->
                val hex = data.copyOfRange(n * size, n * size + size).reversedArray().joinToString("") { "%02x".format(it) }
                val text = if (size == 16) "${hex.substring(0, 8)}-${hex.substring(8, 12)}-${hex.substring(12, 16)}-${hex.substring(16, 20)}-${hex.substring(20)}"
                else hex.padStart(8, '0') + BASE_UUID_TAIL
                ParcelUuid(UUID.fromString(text))
            }

        /**
         * The Wi-Fi MAC a Wi-Fi device advertises: the first 6 bytes in its manufacturer data that
         * share the BLE MAC's vendor prefix (first 3 bytes), as 12 hex digits; "" if none.
         */
        fun findWlanMac(manufacturerData: SparseArray<ByteArray>, macAddress: String): String {
            val prefix = macAddress.replace(":", "").take(6).lowercase()
            for (k in 0 until manufacturerData.size()) {
                val hex = manufacturerData.valueAt(k).joinToString("") { "%02x".format(it) }
                var at = hex.indexOf(prefix)
                while (at >= 0 && at % 2 != 0) at = hex.indexOf(prefix, at + 1)
                if (at >= 0 && at + 12 <= hex.length) return hex.substring(at, at + 12)
            }
            return ""
        }
    }
}
