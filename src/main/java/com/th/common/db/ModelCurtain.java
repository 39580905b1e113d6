/*
 * Holds one curtain light type as a name and value string pair. It serves both as a greenDAO
 * entity row and as the element type that ModelCurtainConvert writes into a JSON column. Gson
 * reads it from JSON using keys equal to the field names.
 */
package com.th.common.db;

import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 窗帘灯的类型
 */
@Entity
public class ModelCurtain {
    /**
     * When nested through ModelCurtainConvert, Gson writes this id into that JSON too, or omits it
     * when it is null.
     */
    @Id(autoincrement = true)
    private Long id;
    @SerializedName("rhythmCurtainTypeName")
    private String rhythmCurtainTypeName;
    @SerializedName("rhythmCurtainTypeValue")
    private String rhythmCurtainTypeValue;

    public ModelCurtain(Long id, String rhythmCurtainTypeName, String rhythmCurtainTypeValue) {
        this.id = id;
        this.rhythmCurtainTypeName = rhythmCurtainTypeName;
        this.rhythmCurtainTypeValue = rhythmCurtainTypeValue;
    }

    public Long getId() {
        return id;
    }

    public String getRhythmCurtainTypeName() {
        return rhythmCurtainTypeName;
    }

    public String getRhythmCurtainTypeValue() {
        return rhythmCurtainTypeValue;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setRhythmCurtainTypeName(String rhythmCurtainTypeName) {
        this.rhythmCurtainTypeName = rhythmCurtainTypeName;
    }

    public void setRhythmCurtainTypeValue(String rhythmCurtainTypeValue) {
        this.rhythmCurtainTypeValue = rhythmCurtainTypeValue;
    }

    /**
     * Quotes the two strings but not the id, so a null name prints as 'null'.
     */
    @Override
    public String toString() {
        return "ModelCurtain{" +
                "id=" + id +
                ", rhythmCurtainTypeName='" + rhythmCurtainTypeName + '\'' +
                ", rhythmCurtainTypeValue='" + rhythmCurtainTypeValue + '\'' +
                '}';
    }

    public ModelCurtain() {
    }
}
