/*
 * Turns a three-level nested integer list, such as [[[1,2],[3]],[[4]]], into one JSON string and
 * back with Gson; null stays null in both directions.
 */
package com.th.common.db;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ChildRectAnimDataListConvert implements PropertyConverter<List<List<List<Integer>>>, String> {

    private final Gson mGson = new Gson();

    @Override
    public List<List<List<Integer>>> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) return null;
        // The TypeToken keeps all three generic levels, so numbers come back as Integer rather
        // than as Gson's default Double.
        Type type = new TypeToken<List<List<List<Integer>>>>() {
        }.getType();
        return mGson.fromJson(databaseValue, type);
    }

    @Override
    public String convertToDatabaseValue(List<List<List<Integer>>> entityProperty) {
        if (entityProperty == null) return null;
        return mGson.toJson(entityProperty);
    }
}
