/*
 * Serializes a list of CurtainsTextBean to one JSON string with Gson and back, including each
 * bean's nested ChildRectF list.
 */
package com.th.common.db;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class CurtainsTextBeanConvert implements PropertyConverter<List<CurtainsTextBean>, String> {

    private final Gson mGson = new Gson();

    @Override
    public List<CurtainsTextBean> convertToEntityProperty(String databaseValue) {
        Type type = new TypeToken<List<CurtainsTextBean>>() {
        }.getType();
        return mGson.fromJson(databaseValue, type);
    }

    @Override
    public String convertToDatabaseValue(List<CurtainsTextBean> entityProperty) {
        // A null list is not guarded, so it is stored as the text null, which parses back to null.
        return mGson.toJson(entityProperty);
    }
}
