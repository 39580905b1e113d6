/*
 * Stores a two-level integer list, such as [[0,1],[2,3]], as one JSON string with Gson and
 * restores it; null stays null both ways.
 */
package com.th.common.db;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ChildRectDataListConvert implements PropertyConverter<List<List<Integer>>, String> {

    private final Gson mGson = new Gson();

    @Override
    public List<List<Integer>> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) return null;
        // The TypeToken keeps both generic levels, so the inner values parse as Integer.
        Type type = new TypeToken<List<List<Integer>>>() {
        }.getType();
        return mGson.fromJson(databaseValue, type);
    }

    @Override
    public String convertToDatabaseValue(List<List<Integer>> entityProperty) {
        if (entityProperty == null) return null;
        return mGson.toJson(entityProperty);
    }
}
