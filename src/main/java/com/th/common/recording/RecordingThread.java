/*
 * Captures mono 16-bit PCM audio at 8000 Hz on a background thread and passes each filled buffer
 * to the listener given at construction. startRecording creates the worker, which runs record():
 * it sizes a buffer, opens an AudioRecord, reads in a loop until stopped, then stops and releases
 * the recorder. mThread and mShouldContinue are shared between the caller's thread and the worker.
 * A non-null mThread is what recording() reports and what blocks a second start.
 */
package com.th.common.recording;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Process;

public class RecordingThread {
    private AudioDataReceivedListener mListener;
    private AudioDataVolumeListener onVolumeListener;


    private static final String LOG_TAG = "RecordingThread";
    private static final int SAMPLE_RATE = 8000;
    /**
     * Volatile so the worker sees a stop request written on the caller's thread without any
     * locking.
     */
    private volatile boolean mShouldContinue;

    private int recordSource = MediaRecorder.AudioSource.DEFAULT;
    /**
     * Volatile because the worker compares it with its own thread on each pass; null means no
     * recording is active or requested.
     */
    private volatile Thread mThread;

    public RecordingThread(AudioDataReceivedListener listener) {
        mListener = listener;
    }

    @SuppressLint("MissingPermission")
    private void record() {
        // Raises the worker to audio priority so reads keep up with the recorder.
        Process.setThreadPriority(Process.THREAD_PRIORITY_AUDIO);

        // Buffer size in bytes
        int bufferSize = AudioRecord.getMinBufferSize(
                SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT
        );

        // When the platform cannot report a minimum size, 8000 × 2 = 16000 bytes is used, which is
        // one second of 16-bit mono audio at this rate.
        if (bufferSize == AudioRecord.ERROR || bufferSize == AudioRecord.ERROR_BAD_VALUE) {
            bufferSize = SAMPLE_RATE * 2;
        }

        // Two bytes per 16-bit sample, so a 16000-byte buffer holds 8000 shorts per read.
        short[] audioBuffer = new short[bufferSize / 2];

        AudioRecord record = new AudioRecord(
                recordSource,
                SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT,
                bufferSize
        );

        if (record.getState() != AudioRecord.STATE_INITIALIZED) {
            record.release();
            // Clears the handle only if no newer start has replaced it, so recording() turns false
            // and startRecording can try again.
            if (mThread == Thread.currentThread()) mThread = null;
            return;
        }


        try {
            record.startRecording();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        long shortsRead = 0;
        // Loops until stopRecording clears the flag or this thread is no longer the current one,
        // and the current read still finishes first.
        while (mShouldContinue && mThread == Thread.currentThread()) {
            int numberOfShort = record.read(audioBuffer, 0, audioBuffer.length);
            shortsRead += numberOfShort;

            // The same array is handed over on every pass and refilled by the next read, so a
            // listener that keeps it must copy the samples first.
            mListener.onAudioDataReceived(audioBuffer);


        }

        // Runs on the worker after the loop ends, so the recorder is stopped and released by the
        // thread that used it.
        try {
            record.stop();
            record.release();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        String.format("Recording stopped. Samples read: %d", shortsRead);
    }

    public boolean recording() {
        return mThread != null;
    }

    public void setAudioDataVolumeListener(AudioDataVolumeListener onVolumeListener) {
        this.onVolumeListener = onVolumeListener;
    }

    /**
     * Does nothing while a handle is set; the flag is raised before the thread starts so the
     * worker's first loop check passes.
     */
    public void startRecording() {
        if (mThread != null)
            return;

        mShouldContinue = true;
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                record();
            }
        });
        mThread.start();
    }

    /**
     * Returns without waiting: the worker finishes its current read, leaves the loop and releases
     * the recorder on its own. Clearing mThread also means an older worker exits by the identity
     * check even if a new start follows at once.
     */
    public void stopRecording() {
        if (mThread == null) {
            return;
        }

        mShouldContinue = false;
        mThread = null;
    }
}
