/*
 * Serialises outgoing commands so only one is in flight at a time. Each queued lambda is invoked,
 * and the next one waits until notifySend is called or a 3000 ms RxJava timer calls it. Calls from
 * send form an ordered queue that always runs ahead of calls from sendUnimportant, which keep only
 * the latest call per mac key. All entry points, including the path the timer callback takes into
 * notifySend, are synchronized on this object.
 */
package com.th.common.utils

import com.th.common.ext.removeFirstOrNull
import java.util.concurrent.TimeUnit

/**
 * 消息队列，用于发消息
 * 同一时间只能发送一条有用指令，多余的会进入队列排序
 * 每次发送后会等待 notifySend 或超时，再发送下一条
 */

object SendQueue {

    /**
     * Set when a run starts and cleared once both queues are empty; it stops send and
     * sendUnimportant from starting a second run.
     */
    private var isSending = false

    private val timeoutDis = io.reactivex.rxjava3.disposables.CompositeDisposable()
    private val tempList = ArrayList<() -> Unit>()
    private val unimportantList = LinkedHashMap<String, () -> Unit>()
    private val TIMEOUT = 3000L
    private val UNIMPORTANT_MAX_CACHE = 100

    @Synchronized
    private fun executeSend() {
        try {
            val executedCall: (() -> Unit)?
            if (tempList.isNotEmpty()) {
                executedCall = tempList.removeFirstOrNull()
            } else if (unimportantList.isNotEmpty()) {
                executedCall = unimportantList.removeFirstOrNull()?.value
            } else {
                executedCall = null
            }

            if (executedCall == null) {
                isSending = false
                notifySend()
            } else {
                // The call runs while the lock is held. Example: send(A) then send(B) runs A and
                // queues B; if notifySend comes at 500 ms, B starts at once, otherwise the timer
                // starts B at 3000 ms.
                executedCall.invoke()
                timeoutDis.add(
                    io.reactivex.rxjava3.core.Observable.timer(TIMEOUT, TimeUnit.MILLISECONDS).subscribe({
                        notifySend()
                    }, {

                    })
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            isSending = true
            notifySend()
        }

    }

    /**
     * 发送成功时，调用此方法
     * 发送失败时，不需要。此方法会一直等待至发送超时
     */
    @Synchronized
    fun notifySend() {
        // Dropping the pending timer stops a late timeout from skipping over the next call.
        timeoutDis.clear()
        if (tempList.isEmpty() && unimportantList.isEmpty()) {
            isSending = false
        } else {
            executeSend()
        }
    }

    @Synchronized
    fun reset() {
        tempList.clear()
        unimportantList.clear()
        timeoutDis.clear()
        isSending = false
    }

    @Synchronized
    fun send(call: () -> Unit) {
        tempList.add(call)
        // An important send discards every pending unimportant call.
        unimportantList.clear()
        if (!isSending) {
            isSending = true
            executeSend()
        }
    }

    @Synchronized
    fun sendUnimportant(mac: String, call: () -> Unit) {
        // A later call for the same mac replaces the earlier one but keeps its original place in
        // the order.
        unimportantList.put(mac, call)
        if (!isSending) {
            isSending = true
            executeSend()
        }
    }
}
