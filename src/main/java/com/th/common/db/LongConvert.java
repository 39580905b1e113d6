/*
 * Stores a list of longs as comma-separated text with a trailing comma, so [1,2,3] becomes
 * "1,2,3," and an empty list becomes "".
 */
package com.th.common.db;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class LongConvert implements PropertyConverter<List<Long>, String> {


    @Override
    public List<Long> convertToEntityProperty(String databaseValue) {

        if (databaseValue == null) {
            return null;
        }
        String[] split = databaseValue.split(",");
        List<Long> list = new ArrayList<>();
        for (String s : split) {
            // Skips empty pieces, so "1,,2" reads as [1, 2] and "" reads as an empty list. A
            // non-numeric piece throws NumberFormatException.
            if (!s.isEmpty()) {
                list.add(Long.parseLong(s));
            }
        }
        return list;
    }

    @Override
    public String convertToDatabaseValue(List<Long> entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (Long item : entityProperty) {
            // A null element is written as "null", which parseLong rejects on reading.
            sb.append(item).append(",");
        }
        return sb.toString();
    }
}
