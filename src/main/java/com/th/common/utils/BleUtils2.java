/*
 * Helpers for byte transfer: a generic JSON list parser, a splitter that cuts a byte array into
 * ordered fixed-size chunks in a FIFO queue, and a command packer that delegates to BleDataUtils.
 */
package com.th.common.utils;

import com.clj.fastble.utils.BleLog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class BleUtils2 {

    public static <T> List<T> parseList(String json, Class clazz) {
        // The parameterized type makes Gson build elements of clazz instead of its default map
        // objects.
        Type type = TypeToken.getParameterized(List.class, clazz).getType();
        return new Gson().fromJson(json, type);
    }

    public static Queue<byte[]> splitBytes(byte[] bytes, int splitCount) {
        // Twenty bytes is the payload that fits the default 23-byte ATT MTU.
        if (splitCount > 20)
            BleLog.w("Be careful: split count beyond 20! Ensure MTU higher than 23!");

        Queue<byte[]> queue = new LinkedList<>();
        int remainder;
        // The chunk count is the quotient, plus one when bytes are left over: 45 bytes with
        // splitCount 20 gives 2 + 1 = 3 chunks; an empty array gives an empty queue.
        int divideValue = bytes.length / splitCount;
        if (bytes.length % splitCount == 0) {
            remainder = divideValue;
        } else {
            remainder = Math.round(bytes.length / splitCount + 1);
        }
        if (remainder > 0) {
            for (int i = 0; i < remainder; i++) {
                byte[] arr;
                if (remainder == 1 || (i == remainder - 1)) {
                    // The final chunk takes the leftover, e.g. 5 bytes from offset 40 in the
                    // 45-byte case.
                    int len = bytes.length % splitCount == 0 ? splitCount : bytes.length % splitCount;
                    arr = new byte[len];
                    System.arraycopy(bytes, i * splitCount, arr, 0, len);
                } else {
                    arr = new byte[splitCount];
                    System.arraycopy(bytes, i * splitCount, arr, 0, splitCount);
                }
                queue.offer(arr);
            }
        }
        return queue;
    }

    public static byte[] packBleData(byte cmd, byte... param) {
        return BleDataUtils.INSTANCE.pack(cmd, param);
    }


}
