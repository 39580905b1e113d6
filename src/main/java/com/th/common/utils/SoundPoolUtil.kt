package com.th.common.utils

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool

class SoundPoolUtil private constructor() {
    /**
     * [SoundPool.play]中的rate ：指定回放速度，可用于调整播放速率和音调。
     * 范围是0.5（半速）到2（两倍速）。默认值为1.0（正常播放）。
     */
    private val soundPool =
        SoundPool.Builder().setAudioAttributes(
            AudioAttributes.Builder()
                .setLegacyStreamType(AudioManager.STREAM_MUSIC)//设置当前音量类型
                .build()
        )
            .setMaxStreams(5)
            .build()
    /**
     * 维护音频Id，为后期资源释放
     */
    private val playMap: LinkedHashMap<String, Int> = linkedMapOf()

    /**
     * The stream id of each key's latest play. stop takes stream ids, not the sound ids above.
     */
    private val streamMap: LinkedHashMap<String, Int> = linkedMapOf()

    /**
     * @param context Context
     * @param resID Int :R.raw.xxxx
     * @param playKey String 重复添加会忽略
     * @return true 添加成功 ，false 重复添加
     */
    fun loadRes(context: Context, resID: Int, playKey: String): Boolean {
        // A repeated key returns false and the sound is not loaded again.
        if (playMap.containsKey(playKey)) return false
        val load = soundPool.load(context, resID, 1)
        // load returns 0 on failure, and such ids are never stored. playRes for that key then does
        // nothing.
        if (load != 0) playMap[playKey] = load
        return load != 0
    }

    /**
     * @param playKey String : 上面loadRes 的 playKey
     * @param rate Float 指定回放速度，可用于调整播放速率和音调
     */
    fun playRes(playKey: String, rate: Float = 1f) {
        // Unknown keys are ignored. The sound plays at full left and right volume, priority 1,
        // loop 0 (play once).
        playMap[playKey]?.let { streamMap[playKey] = soundPool.play(it, 1f, 1f, 1, 0, rate) }
    }

    /**
     * 销毁所有资源
     */
    fun release() {
        soundPool.release()
    }

    /**
     * 停止所有资音源播放
     */
    fun stopAll() {
        streamMap.forEach {
            soundPool.stop(it.value)
        }
    }

    companion object {
        val instance by lazy { SoundPoolUtil() }
        @JvmName("instanceOf") fun getInstance() = instance
    }


}
