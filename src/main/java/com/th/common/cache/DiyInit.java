/*
 * Describes one entry of the diyInit list: an id, several int values, an icon string, text values
 * for forward, reverse, order, introvert and extroversion, and a name string for each of eight
 * suffixes. Gson writes the snake_case JSON keys into these fields by reflection, while the
 * accessors only read or replace single values and check nothing.
 */
package com.th.common.cache;

import com.google.gson.annotations.SerializedName;

public class DiyInit {
    /**
     * Int fields default to 0 when their key is missing, so a stored 0 cannot be told apart from
     * an absent value; a JSON number with a fraction or outside the int range makes Gson throw
     * while parsing.
     */
    @SerializedName("diy_direction")
    private int diyDirection;
    @SerializedName("diy_extroversion")
    private String diyExtroversion;
    /**
     * String fields stay null when their key is missing, so callers reading them must handle null.
     */
    @SerializedName("diy_forward")
    private String diyForward;
    @SerializedName("diy_icon")
    private String diyIcon;
    @SerializedName("diy_id")
    private int diyId;
    @SerializedName("diy_introvert")
    private String diyIntrovert;
    /**
     * One name per suffix, de through zh; picking among them is left to callers, and a suffix
     * absent from the JSON gives null rather than falling back to another suffix.
     */
    @SerializedName("diy_name_de")
    private String diyNameDe;
    @SerializedName("diy_name_en")
    private String diyNameEn;
    @SerializedName("diy_name_es")
    private String diyNameEs;
    @SerializedName("diy_name_fr")
    private String diyNameFr;
    @SerializedName("diy_name_it")
    private String diyNameIt;
    @SerializedName("diy_name_ja")
    private String diyNameJa;
    @SerializedName("diy_name_ka")
    private String diyNameKa;
    @SerializedName("diy_name_zh")
    private String diyNameZh;
    /**
     * Nothing in this class keeps diyNumberMin at or below diyNumber; both are stored as given.
     */
    @SerializedName("diy_number")
    private int diyNumber;
    @SerializedName("diy_number_min")
    private int diyNumberMin;
    @SerializedName("diy_order")
    private String diyOrder;
    @SerializedName("diy_reverse")
    private String diyReverse;

    /**
     * Getters hand back the stored value as is, with no default substituted.
     */
    public int getDiyDirection() {
        return this.diyDirection;
    }

    public String getDiyExtroversion() {
        return this.diyExtroversion;
    }

    public String getDiyForward() {
        return this.diyForward;
    }

    public String getDiyIcon() {
        return this.diyIcon;
    }

    public int getDiyId() {
        return this.diyId;
    }

    public String getDiyIntrovert() {
        return this.diyIntrovert;
    }

    public String getDiyNameDe() {
        return this.diyNameDe;
    }

    public String getDiyNameEn() {
        return this.diyNameEn;
    }

    public String getDiyNameEs() {
        return this.diyNameEs;
    }

    public String getDiyNameFr() {
        return this.diyNameFr;
    }

    public String getDiyNameIt() {
        return this.diyNameIt;
    }

    public String getDiyNameJa() {
        return this.diyNameJa;
    }

    public String getDiyNameKa() {
        return this.diyNameKa;
    }

    public String getDiyNameZh() {
        return this.diyNameZh;
    }

    public int getDiyNumber() {
        return this.diyNumber;
    }

    public int getDiyNumberMin() {
        return this.diyNumberMin;
    }

    public String getDiyOrder() {
        return this.diyOrder;
    }

    public String getDiyReverse() {
        return this.diyReverse;
    }

    /**
     * Each setter overwrites one field and leaves all others unchanged, so a bean built by hand
     * needs every wanted field set before use.
     */
    public void setDiyDirection(int diyDirection) {
        this.diyDirection = diyDirection;
    }

    public void setDiyExtroversion(String diyExtroversion) {
        this.diyExtroversion = diyExtroversion;
    }

    public void setDiyForward(String diyForward) {
        this.diyForward = diyForward;
    }

    public void setDiyIcon(String diyIcon) {
        this.diyIcon = diyIcon;
    }

    public void setDiyId(int diyId) {
        this.diyId = diyId;
    }

    public void setDiyIntrovert(String diyIntrovert) {
        this.diyIntrovert = diyIntrovert;
    }

    public void setDiyNameDe(String diyNameDe) {
        this.diyNameDe = diyNameDe;
    }

    public void setDiyNameEn(String diyNameEn) {
        this.diyNameEn = diyNameEn;
    }

    public void setDiyNameEs(String diyNameEs) {
        this.diyNameEs = diyNameEs;
    }

    public void setDiyNameFr(String diyNameFr) {
        this.diyNameFr = diyNameFr;
    }

    public void setDiyNameIt(String diyNameIt) {
        this.diyNameIt = diyNameIt;
    }

    public void setDiyNameJa(String diyNameJa) {
        this.diyNameJa = diyNameJa;
    }

    public void setDiyNameKa(String diyNameKa) {
        this.diyNameKa = diyNameKa;
    }

    public void setDiyNameZh(String diyNameZh) {
        this.diyNameZh = diyNameZh;
    }

    public void setDiyNumber(int diyNumber) {
        this.diyNumber = diyNumber;
    }

    public void setDiyNumberMin(int diyNumberMin) {
        this.diyNumberMin = diyNumberMin;
    }

    public void setDiyOrder(String diyOrder) {
        this.diyOrder = diyOrder;
    }

    public void setDiyReverse(String diyReverse) {
        this.diyReverse = diyReverse;
    }
}
