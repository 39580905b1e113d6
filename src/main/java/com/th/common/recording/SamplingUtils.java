/*
 * Splits a sample array into equal bins and returns, for each bin, its largest and smallest sample
 * as a pair in the order {max, min}.
 */
package com.th.common.recording;

import java.util.Arrays;

/**
 * Utility methods to mangle bins of recorded audio.
 */
public final class SamplingUtils {

    public static short[][] getExtremes(short[] audicoBuffer, int extremes) {
        short[][] result = new short[extremes][];
        // Integer division: 10 samples in 3 bins gives binSize 3 and bins [0,3), [3,6), [6,9), so
        // sample 9 falls in no bin; an extremes value of zero throws ArithmeticException.
        int binSize = audicoBuffer.length / extremes;
        for (int i = 0; i < extremes; i++) {
            short[] partialArray = Arrays.copyOfRange(audicoBuffer, binSize * i,
                    Math.min(binSize * (i + 1), audicoBuffer.length));
            // Starts at the opposite limits, 32767 and -32768, so any sample replaces them; an
            // empty bin keeps the pair {-32768, 32767}.
            short min = 0x7fff;
            short max = (short) 0x8000;
            for (short xx : partialArray) {
                min = (short) Math.min(min, xx);
                max = (short) Math.max(max, xx);
            }
            result[i] = new short[]{max, min};
        }
        return result;
    }
}
