/*
 * Converts a list of GridPathView.ChildRectF to and from a JSON string with Gson, mapping each
 * rect by its fields.
 */
package com.th.common.db;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.th.common.widget.GridPathView;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ChildRectConvert implements PropertyConverter<List<GridPathView.ChildRectF>, String> {

    private final Gson mGson = new Gson();

    @Override
    public List<GridPathView.ChildRectF> convertToEntityProperty(String databaseValue) {
        // The TypeToken keeps the ChildRectF element type for parsing.
        Type type = new TypeToken<List<GridPathView.ChildRectF>>() {
        }.getType();
        return mGson.fromJson(databaseValue, type);
    }

    @Override
    public String convertToDatabaseValue(List<GridPathView.ChildRectF> entityProperty) {
        // A null list has no guard and becomes the text null, which reads back as null.
        return mGson.toJson(entityProperty);
    }
}
