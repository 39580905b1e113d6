/*
 * Describes a rhythm entry that can contain further rhythm entries through rhythmModel, forming a
 * tree of one type. Both lists in RhythmInit use it, so the same class holds top-level entries and
 * their children. Gson builds the tree as deep as the JSON nests it, and an entry without the
 * rhythmModel key has a null child list.
 */
package com.th.common.cache;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RhythmCacheData {
    /**
     * Free text as given; no set of allowed values is checked here.
     */
    @SerializedName("rhythm_device_mold")
    private String rhythmDeviceMold;
    @SerializedName("rhythm_id")
    private int rhythmId;
    /**
     * A list of this same type: a leaf is an entry whose list is null or empty, and code walking
     * the tree has to handle both cases; the depth follows the JSON nesting, so deeply nested
     * input means a deep call stack for any recursive walk.
     */
    @SerializedName("rhythmModel")
    private List<RhythmCacheData> rhythmModel;
    @SerializedName("rhythm_name_de")
    private String rhythmNameDe;
    @SerializedName("rhythm_name_en")
    private String rhythmNameEn;
    @SerializedName("rhythm_name_es")
    private String rhythmNameEs;
    @SerializedName("rhythm_name_fr")
    private String rhythmNameFr;
    @SerializedName("rhythm_name_it")
    private String rhythmNameIt;
    @SerializedName("rhythm_name_ja")
    private String rhythmNameJa;
    @SerializedName("rhythm_name_ka")
    private String rhythmNameKa;
    @SerializedName("rhythm_name_zh")
    private String rhythmNameZh;
    /**
     * Kept as a String, so a direct string comparison orders "12" before "3".
     */
    @SerializedName("rhythm_order")
    private String rhythmOrder;
    /**
     * rhythmSpeed and rhythmType are ints that read 0 when missing, and their range is not
     * checked.
     */
    @SerializedName("rhythm_speed")
    private int rhythmSpeed;
    @SerializedName("rhythm_type")
    private int rhythmType;

    public String getRhythmDeviceMold() {
        return this.rhythmDeviceMold;
    }

    public int getRhythmId() {
        return this.rhythmId;
    }

    /**
     * Returns the stored child list itself, so changes made through it alter the tree.
     */
    public List<RhythmCacheData> getRhythmModel() {
        return this.rhythmModel;
    }

    public String getRhythmNameDe() {
        return this.rhythmNameDe;
    }

    public String getRhythmNameEn() {
        return this.rhythmNameEn;
    }

    public String getRhythmNameEs() {
        return this.rhythmNameEs;
    }

    public String getRhythmNameFr() {
        return this.rhythmNameFr;
    }

    public String getRhythmNameIt() {
        return this.rhythmNameIt;
    }

    public String getRhythmNameJa() {
        return this.rhythmNameJa;
    }

    public String getRhythmNameKa() {
        return this.rhythmNameKa;
    }

    public String getRhythmNameZh() {
        return this.rhythmNameZh;
    }

    public String getRhythmOrder() {
        return this.rhythmOrder;
    }

    public int getRhythmSpeed() {
        return this.rhythmSpeed;
    }

    public int getRhythmType() {
        return this.rhythmType;
    }

    public void setRhythmDeviceMold(String rhythmDeviceMold) {
        this.rhythmDeviceMold = rhythmDeviceMold;
    }

    public void setRhythmId(int rhythmId) {
        this.rhythmId = rhythmId;
    }

    /**
     * Replaces the whole child list; a list that contains this same object would make the tree
     * cyclic, and a recursive walk over it would never end.
     */
    public void setRhythmModel(List<RhythmCacheData> rhythmModel) {
        this.rhythmModel = rhythmModel;
    }

    public void setRhythmNameDe(String rhythmNameDe) {
        this.rhythmNameDe = rhythmNameDe;
    }

    public void setRhythmNameEn(String rhythmNameEn) {
        this.rhythmNameEn = rhythmNameEn;
    }

    public void setRhythmNameEs(String rhythmNameEs) {
        this.rhythmNameEs = rhythmNameEs;
    }

    public void setRhythmNameFr(String rhythmNameFr) {
        this.rhythmNameFr = rhythmNameFr;
    }

    public void setRhythmNameIt(String rhythmNameIt) {
        this.rhythmNameIt = rhythmNameIt;
    }

    public void setRhythmNameJa(String rhythmNameJa) {
        this.rhythmNameJa = rhythmNameJa;
    }

    public void setRhythmNameKa(String rhythmNameKa) {
        this.rhythmNameKa = rhythmNameKa;
    }

    public void setRhythmNameZh(String rhythmNameZh) {
        this.rhythmNameZh = rhythmNameZh;
    }

    public void setRhythmOrder(String rhythmOrder) {
        this.rhythmOrder = rhythmOrder;
    }

    public void setRhythmSpeed(int rhythmSpeed) {
        this.rhythmSpeed = rhythmSpeed;
    }

    public void setRhythmType(int rhythmType) {
        this.rhythmType = rhythmType;
    }
}
