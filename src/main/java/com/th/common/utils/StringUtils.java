/*
 * String helpers: character and code conversion, zero-padded ranges, joining with a separator, and
 * reading an asset file into one string.
 */
package com.th.common.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class StringUtils {


    public static String intToChar(int ascii) {
        return Character.toString((char) ascii);
    }

    public static String stringToAsciiCodes(String text) {
        int length = text.length();
        String ascii = "";
        for (int i = 0; i < length; i++) {
            // Adding 0 turns the char into an int, so codes are appended as decimals with no
            // separator: "AB" gives "6566".
            ascii += text.charAt(i) + 0;
        }
        return ascii;
    }


    public static String[] rangeToPaddedStrings(int x, int y) {
        // Returns null when the range is reversed; (8, 11) gives "08", "09", "10", "11".
        if (y < x)
            return null;
        String[] result = new String[y - x + 1];
        for (int i = x; i <= y; i++) {
            result[i - x] = padTwoDigits(i);
        }
        return result;
    }

    public static String padTwoDigits(int i) {
        return (i < 10 ? "0" : "") + i;
    }

    public static String joinList(List<String> list, String flag) {
        if (list == null || list.isEmpty()) return "";
        StringBuilder builder = new StringBuilder();
        for (String s : list) {
            builder.append(s).append(flag);
        }

        // The loop leaves one trailing separator, which is removed here: ["a", "b"] with ","
        // becomes "a,b," then "a,b".
        int lastIndexOf = builder.lastIndexOf(flag);
        if (lastIndexOf != -1) builder.delete(lastIndexOf, lastIndexOf + flag.length());

        return builder.toString();
    }

    public static String joinArray(String[] strings, String flag) {
        if (strings == null || strings.length == 0) return "";
        StringBuilder builder = new StringBuilder();
        for (String s : strings) {
            builder.append(s).append(flag);
        }

        int lastIndexOf = builder.lastIndexOf(flag);
        if (lastIndexOf != -1) builder.delete(lastIndexOf, lastIndexOf + flag.length());

        return builder.toString();
    }


    public static String readAssetFile(Context application, String filePath) {
        String str = "";
        try {
            StringBuilder stringBuilder = new StringBuilder();
            InputStream in = application.getAssets().open(filePath);
            InputStreamReader inputStreamReader = new InputStreamReader(in);
            BufferedReader bf = new BufferedReader(inputStreamReader);
            String line;
            while ((line = bf.readLine()) != null) {
                // Lines are appended without line breaks, so the file's lines run together.
                stringBuilder.append(line);
            }
            bf.close();
            inputStreamReader.close();
            in.close();
            str = stringBuilder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }
}
