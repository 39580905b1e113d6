/*
 * Keeps a list of ModelCurtain objects in one text column as Gson JSON. A null list is written as
 * the text "null", and a null column reads back as null.
 */
package com.th.common.db;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * greenDAO 自定义类型转换器
 */
public class ModelCurtainConvert implements PropertyConverter<List<ModelCurtain>,String> {
    private final Gson mGson = new Gson();

    @Override
    public List<ModelCurtain> convertToEntityProperty(String databaseValue) {
        // The TypeToken keeps the element type, so entries come back as ModelCurtain rather than
        // maps.
        Type type = new TypeToken<List<ModelCurtain>>(){}.getType();
        return mGson.fromJson(databaseValue, type);
    }

    @Override
    public String convertToDatabaseValue(List<ModelCurtain> entityProperty) {
        return mGson.toJson(entityProperty);
    }

}
