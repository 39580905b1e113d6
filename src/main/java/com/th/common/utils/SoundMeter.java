/*
 * Turns audio buffers into loudness figures and display levels, with all its state in public
 * static fields that carry over between calls, so call order matters. computeDecibel and
 * computeSoundLevel take the energy of 16-bit PCM samples in decibels; computeSoundLevel then maps
 * that value to a level through a table of decibel bands that also reads the current level,
 * previousDb and repeatCount, with setLevel as its helper. computeVoiceLevel folds byte pairs into
 * magnitudes and smooths them into levelHistory. computeSendPercent scales the peak-to-peak span
 * of a byte buffer by the music stream volume and bends it through a quadratic curve.
 */
package com.th.common.utils;

import android.media.AudioManager;

import java.util.Arrays;

public class SoundMeter {

    public static boolean isSilent = false;
    public static int counter = 0;
    public static final int SAMPLE_COUNT = 20 + 6;
    /**
     * One smoothed value per band, SAMPLE_COUNT (26) entries, kept across calls to
     * computeVoiceLevel.
     */
    public static byte[] levelHistory = new byte[SAMPLE_COUNT];

    public static int currentLevel;
    public static int sampleCount;
    public static int highLevel;
    public static int lowLevel;
    public static int previousDb = -1;
    public static boolean isLoud;
    public static int lastTrigger;
    public static long lastTime;
    public static int peakLevel;
    public static int sendLevelBase;
    public static int outputLevel;
    public static int sendPercent;


    /**
     * Mean power uses bufferSize as the divisor, not the array length: 100 samples of value 100
     * with bufferSize 100 give 10*log10(10000) = 40. All-zero input gives log10(0) = -Infinity,
     * which the int cast turns into Integer.MIN_VALUE.
     */
    public static int computeDecibel(int bufferSize, short[] pcmArray) {
        long totalValue = 0;
        for (int i = 0; i < pcmArray.length; i++) {
            // A short times a short is at most 2^30, so each product fits in an int; the running
            // total is a long so long buffers cannot overflow it.
            totalValue += pcmArray[i] * pcmArray[i];
        }
        return (int) (10 * Math.log10((double) totalValue / bufferSize));
    }

    public static boolean isRunning;
    public static int repeatCount;

    public static int computeSoundLevel(short[] pcmArray) {
        long totalValue = 0;
        for (int i = 0; i < pcmArray.length; i++) {
            totalValue += pcmArray[i] * pcmArray[i];
        }


        // The energy is divided by a fixed 1080 here rather than by the sample count.
        int db = (int) (10 * Math.log10((double) totalValue / 1080));
        // A rise of 30 dB or more over previousDb sets isLoud and a fall of more than 30 clears
        // it; both tests are skipped while previousDb is -1.
        if (previousDb != -1) {
            if (db - previousDb >= 30) {
                isLoud = true;
            } else if (previousDb - db > 30) {
                isLoud = false;
            }
        }

        // Quiet mode: level grows linearly with the decibel value
        if (!isLoud && db <= 80) {
            if (db < 40) {
                isLoud = false;
            }

            if (db < -1) {
                return -1;
            }
            // The quiet level is linear in db: 60 gives 50, 40 gives 0, 30 gives -25, so values
            // below 40 come out negative.
            currentLevel = (int) ((db - 40) * 2.5f);

            return currentLevel;
        }

        // Loud path: each band excludes its lower bound and includes its upper one, so db of
        // exactly 40, or 63 to 65, matches no band and the previous currentLevel is returned
        // unchanged.
        if (db < 40) {
            isLoud = false;
            currentLevel = 1;
        } else if (db > 40 && db <= 48) {
            // Alternates: if the last level was 5 and db fell below previousDb the level becomes
            // 20, otherwise 5.
            if (currentLevel == 5 && db < previousDb) {
                currentLevel = 20;
            } else {
                currentLevel = 5;
            }
        } else if (db > 48 && db <= 55) {

            int decility = db - previousDb;

            // A jump of more than 20 dB over previousDb lifts this band to 80 instead of 15.
            if (decility > 20) {
                currentLevel = 80;
            } else
                currentLevel = 15;

        } else if (db > 55 && db <= 57) {
            currentLevel = 2;
        } else if (db > 57 && db <= 60) {
            currentLevel = 10;
        } else if (db > 60 && db <= 61) {
            currentLevel = 30;
        } else if (db > 61 && db <= 62) {

            int decility = db - previousDb;

            if (decility > 20) {
                currentLevel = 80;
            } else
                currentLevel = 30;
        } else if (db > 65 && db <= 67) {
            if (currentLevel == 5 && db < previousDb) {
                currentLevel = 15;
            } else {
                currentLevel = 5;
            }
        } else if (db > 67 && db <= 69) {
            currentLevel = 20;
        } else if (db > 69 && db <= 70) {
            if (currentLevel == 5 && db < previousDb) {
                currentLevel = 10;
            } else {
                currentLevel = 5;
            }
        } else if (db > 70 && db <= 71) {
            setLevel(db, 50);
        } else if (db > 71 && db <= 73) {
            setLevel(db, 60);
        } else if (db > 73 && db <= 74) {
            if (currentLevel == 5 && db <= previousDb) {
                currentLevel = 30;
            } else {
                currentLevel = 5;
            }
        } else if (db > 74 && db <= 75) {
            setLevel(db, 70);
        } else if (db > 75 && db <= 76) {
            setLevel(db, 80);
        } else if (db > 76 && db <= 77) {
            setLevel(db, 100);
        } else if (db > 77 && db <= 78) {
            currentLevel = 5;
        } else if (db > 78 && db <= 79) {
            setLevel(db, 100);
        } else if (db > 79 && db <= 80) {
            setLevel(db, 80);
        } else if (db > 80 && db <= 82) {

            setLevel(db, 100);
        } else if (db > 82 && db <= 84) {
            setLevel(db, 90);
        } else if (db > 84 && db <= 86) {
            currentLevel = 5;
        } else if (db > 86) {
            setLevel(db, 100);
        }

        return currentLevel;
    }


    public static void setLevel(int db, int level) {
        // Forces the level down to 5 and clears the count only when sampleCount is 100, db has not
        // fallen and the band level has been used at least twice running; otherwise the band level
        // is taken and repeatCount grows. Branches that set currentLevel directly do not reset
        // repeatCount.
        if (sampleCount == 100 && db >= previousDb && repeatCount >= 2) {
            currentLevel = 5;
            repeatCount = 0;
        } else {
            currentLevel = level;
            repeatCount++;
        }

    }

    public static int computeSendPercent(byte[] outBuffer, AudioManager am) {
        float scale = 1;
        if (am != null) {
            // scale is max volume over current volume, so a lower volume enlarges the span (max
            // 15, volume 10 gives 1.5); volume 0 gives 0 and the result becomes 0.
            int maxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int volume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (volume == 0) {
                scale = 0;
            } else
                scale = maxVolume * 1.0f / volume;
        }
        int len = outBuffer.length;
        int pcms[] = new int[len];
        int index = 0;
        for (byte b : outBuffer) {
            // Masking reads each byte as unsigned, 0 to 255.
            pcms[index++] = b & 0x00FF;
        }
        Arrays.sort(pcms);
        // After sorting, the span runs from the third smallest to the third largest value,
        // ignoring two extremes at each end; the buffer needs at least 3 bytes or the index fails.
        int pp = Math.abs(pcms[2] - pcms[len - 3]);
        // The compound assignment truncates back to int: a span of 90 at scale 1.5 becomes 135.
        pp *= scale;


        //255 180 100

        int sendPercent = (int) (100 * pp * 1.0 / 180);
        if (sendPercent > 100) {
            sendPercent = 100;
        }

        double percent = sendPercent;
        // Curve example: percent 100 gives 183.33 - 21.67 = 161.66, truncated to 161; small
        // percents such as 10 give -0.33, truncated to 0.
        int send = (int) (0.018333333333333333 * percent * percent - percent * 0.21666666666666667);

        // The static field keeps the clamped percent, while the caller gets the curved value.
        SoundMeter.sendPercent = sendPercent;
        return send;
    }


    public static int computeVoiceLevel(byte[] inBuffer) {
        byte[] buffer = new byte[inBuffer.length / 2 + 1];
        // Slot 0 takes the magnitude of inBuffer[1]; later slots take the hypotenuse of each pair
        // from index 2. inBuffer must have even length, or the last pair reads past the end.
        buffer[0] = (byte) Math.abs(inBuffer[1]);
        int y = 1;
        for (int i = 2; i < inBuffer.length; ) {
            buffer[y++] = (byte) Math.hypot(inBuffer[i], inBuffer[i + 1]);
            i += 2;
        }
        // Band i reads buffer[26 - i], so the history is filled in reverse and inBuffer needs at
        // least 52 bytes. A higher value replaces the stored one at once, while a lower one only
        // lowers it by 1 per call.
        for (int i = 0; i < SAMPLE_COUNT; i++) {
            byte value = (byte) (Math.abs(buffer[SAMPLE_COUNT - i]) / 7);
            if (value > levelHistory[i]) {
                levelHistory[i] = value;
            } else if (levelHistory[i] > 0) {
                levelHistory[i]--;
            }
        }

        // Weights 1, 2, 5, 5, 2, 1 on six bands: all six at 3 give 3 * 16 = 48, which sets level
        // 30 and returns 48.
        int sum = levelHistory[0] +
                levelHistory[6] * 2 +
                levelHistory[12] * 5 +
                levelHistory[13] * 5 +
                levelHistory[19] * 2 +
                levelHistory[25];

        if (sum <= 8) {
            currentLevel = 1;
        } else if (sum < 30) {
            currentLevel = 15;
        } else if (sum < 50) {
            currentLevel = 30;
        } else if (sum < 60) {
            currentLevel = 50;
        } else if (sum < 80) {
            currentLevel = 70;
        } else {
            currentLevel = 100;
        }
        outputLevel = currentLevel;
        // The returned sum is capped at 50, while the level above uses the uncapped sum.
        if (sum > 50) {
            sum = 50;
        }
        return sum;
    }

    public final void processSpectrum(byte[] inBuffer) {
        byte[] buffer = new byte[inBuffer.length / 2 + 1];
        buffer[0] = (byte) Math.abs(inBuffer[0]);
        int y = 1;
        for (int i = 2; i < inBuffer.length; ) {
            buffer[y++] = (byte) Math.hypot(inBuffer[i], inBuffer[i + 1]);
            i += 2;
        }
    }
}
