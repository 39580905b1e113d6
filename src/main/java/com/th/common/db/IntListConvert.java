/*
 * Stores a list of integer lists in one text column as JSON, such as [[1,2],[]], and parses it
 * back. A null value stays null in both directions.
 */
package com.th.common.db;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class IntListConvert implements PropertyConverter<List<List<Integer>>, String> {
    private final Gson mGson = new Gson();

    @Override
    public List<List<Integer>> convertToEntityProperty(String databaseValue) {

        if (databaseValue == null) {
            return null;
        }
        // The TypeToken carries the nested generic type past erasure, so Gson yields lists of
        // Integer.
        Type type = new TypeToken<List<List<Integer>>>() {}.getType();
        return mGson.fromJson(databaseValue, type);
    }

    @Override
    public String convertToDatabaseValue(List<List<Integer>> entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        return mGson.toJson(entityProperty);
    }
}
