/*
 * Declares a callback that receives a volume level as an int.
 */
package com.th.common.recording;

public interface AudioDataVolumeListener {
    public void onAudioDataVolume(int vol);
}
