/*
 * Stores a list of lists of GridPathView.ChildRectF as one JSON string with Gson and rebuilds it,
 * with each inner list becoming a nested JSON array of objects built from the rect fields; null
 * stays null both ways.
 */
package com.th.common.db;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.th.common.widget.GridPathView;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ChildRectListConvert implements PropertyConverter<List<List<GridPathView.ChildRectF>>, String> {

    private final Gson mGson = new Gson();

    @Override
    public List<List<GridPathView.ChildRectF>> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) return null;
        // The nested TypeToken lets Gson create ChildRectF objects inside each inner list.
        Type type = new TypeToken<List<List<GridPathView.ChildRectF>>>() {
        }.getType();
        return mGson.fromJson(databaseValue, type);
    }

    @Override
    public String convertToDatabaseValue(List<List<GridPathView.ChildRectF>> entityProperty) {
        if (entityProperty == null) return null;
        return mGson.toJson(entityProperty);
    }
}
