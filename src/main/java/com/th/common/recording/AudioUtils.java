package com.th.common.recording;

/**
 * Misc utilities for getting information about audio.
 */
public final class AudioUtils {

    /**
     * Example: 16000 bytes at 8000 Hz and 2 bytes per sample gives 1000 ms. Integer division
     * truncates, and a zero divisor throws ArithmeticException.
     */
    public static int calculateAudioLength(
            int bytesRead,
            int sampleRate,
            int bytesPerSample) {
        // Divide sample count by sample rate to get the duration in seconds,
        // and multiply by 1000 to get the duration in milliseconds.
        return (int) (((long) (bytesRead / bytesPerSample) * 1000) / sampleRate);
    }
}
