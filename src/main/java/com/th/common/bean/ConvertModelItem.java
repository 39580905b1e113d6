/*
 * greenDAO property converter that stores a List of ModelItem in one database column as a JSON
 * string written by Gson, and parses that string back into a list.
 */
package com.th.common.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.th.common.db.ModelItem;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ConvertModelItem implements PropertyConverter<List<ModelItem>, String> {

    private final Gson mGson = new Gson();

    @Override
    public String convertToDatabaseValue(List<ModelItem> entityProperty) {
        return mGson.toJson(entityProperty);
    }

    @Override
    public List<ModelItem> convertToEntityProperty(String databaseValue) {
        // A null column gives a null list without any parsing. A stored empty array "[]" gives an
        // empty list.
        if (databaseValue == null) {
            return null;
        }
        // The TypeToken keeps the generic element type, so Gson builds ModelItem objects instead
        // of generic maps.
        Type listType = new TypeToken<List<ModelItem>>() {
        }.getType();
        Gson gson = new Gson();
        return gson.fromJson(databaseValue, listType);

    }
}
