/*
 * Stores a list of boxed byte arrays in one JSON text column and reads it back with Gson; a null
 * value stays null in both directions.
 */
package com.th.common.db;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ByteArrayConvert implements PropertyConverter<List<Byte[]> ,String> {

    private final Gson mGson = new Gson();

    @Override
    public List<Byte[]> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) return null;
        // The anonymous TypeToken keeps the full generic type, so Gson rebuilds Byte arrays rather
        // than untyped lists.
        Type type = new TypeToken<List<Byte[]>>() {
        }.getType();
        return mGson.fromJson(databaseValue, type);
    }

    @Override
    public String convertToDatabaseValue(List<Byte[]> entityProperty) {
        if (entityProperty == null) return null;
        return mGson.toJson(entityProperty);
    }
}
