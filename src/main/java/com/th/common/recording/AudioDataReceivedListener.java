/*
 * Receives each buffer of 16-bit audio samples that the recorder reads from the microphone.
 */
package com.th.common.recording;

public interface AudioDataReceivedListener {

    void onAudioDataReceived(short[] data);

}
