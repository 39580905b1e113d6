/*
 * Holds a character code with a list of grid points, each with x, y and a selected flag, and
 * converts point lists to and from a JSON string with Gson for a database column. The
 * SerializedName keys fix the JSON field names, so stored text still parses if the Java fields are
 * renamed.
 */
package com.th.common.db;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class CharBean {

    @SerializedName("charCode")
    private int charCode;

    @SerializedName("charData")
    private List<CharBean.CharData> charData;

    public CharBean(int charCode, List<CharData> charData) {
        this.charCode = charCode;
        this.charData = charData;
    }

    public CharBean() {
    }

    public int getCharCode() {
        return charCode;
    }

    public List<CharData> getCharData() {
        return charData;
    }

    public void setCharCode(int charCode) {
        this.charCode = charCode;
    }

    public void setCharData(List<CharData> charData) {
        this.charData = charData;
    }

    /**
     * Gson fills these fields by name from the JSON keys x, y and select.
     */
    public static class CharData{
        @SerializedName("x")
        private int x;
        @SerializedName("y")
        private int y;
        @SerializedName("select")
        private boolean select;

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public void setX(int x) {
            this.x = x;
        }

        public void setY(int y) {
            this.y = y;
        }
    }

    public static class CharDataConvert implements PropertyConverter<List<CharData>, String> {

        private final Gson mGson = new Gson();

        @Override
        public List<CharData> convertToEntityProperty(String databaseValue) {
            // The anonymous TypeToken keeps the CharData element type, so parsing yields CharData
            // objects.
            Type type = new TypeToken<List<CharData>>() {
            }.getType();
            return mGson.fromJson(databaseValue, type);
        }

        @Override
        public String convertToDatabaseValue(List<CharData> entityProperty) {
            // No null check is made here, so a null list is written as the text null, which parses
            // back to null.
            return mGson.toJson(entityProperty);
        }
    }
}
