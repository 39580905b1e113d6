/*
 * Describes one entry of the modelInit list: a class with an id, a fireworks int, mold and time
 * strings, one name string per suffix, and a list of ModelList items under it. It has the same
 * shape as ModelClassicsInit, with class fields in place of title fields, and both share the
 * ModelList item type.
 */
package com.th.common.cache;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModelInit {
    @SerializedName("model_class_de")
    private String modelClassDe;
    @SerializedName("model_class_en")
    private String modelClassEn;
    @SerializedName("model_class_es")
    private String modelClassEs;
    /**
     * Stored as an int, so a missing key reads as 0, and a JSON true or false here makes Gson fail
     * because it expects a number.
     */
    @SerializedName("model_class_fireworks")
    private int modelClassFireworks;
    @SerializedName("model_class_fr")
    private String modelClassFr;
    /**
     * Id of this class entry; it reads 0 both when the JSON gives 0 and when the key is missing.
     */
    @SerializedName("model_class_id")
    private int modelClassId;
    @SerializedName("model_class_it")
    private String modelClassIt;
    @SerializedName("model_class_ja")
    private String modelClassJa;
    @SerializedName("model_class_ka")
    private String modelClassKa;
    @SerializedName("model_class_mold")
    private String modelClassMold;
    /**
     * Kept as a String, not parsed into a number or a time value, so any format check falls to
     * whoever reads it.
     */
    @SerializedName("model_class_time")
    private String modelClassTime;
    @SerializedName("model_class_zh")
    private String modelClassZh;
    /**
     * Same camelCase key as in ModelClassicsInit; the list is null when the key is absent and
     * empty when the JSON array is empty, so code iterating it has to test for null first.
     */
    @SerializedName("modelList")
    private List<ModelList> modelList;

    public String getModelClassDe() {
        return this.modelClassDe;
    }

    public String getModelClassEn() {
        return this.modelClassEn;
    }

    public String getModelClassEs() {
        return this.modelClassEs;
    }

    public int getModelClassFireworks() {
        return this.modelClassFireworks;
    }

    public String getModelClassFr() {
        return this.modelClassFr;
    }

    public int getModelClassId() {
        return this.modelClassId;
    }

    public String getModelClassIt() {
        return this.modelClassIt;
    }

    public String getModelClassJa() {
        return this.modelClassJa;
    }

    public String getModelClassKa() {
        return this.modelClassKa;
    }

    public String getModelClassMold() {
        return this.modelClassMold;
    }

    public String getModelClassTime() {
        return this.modelClassTime;
    }

    public String getModelClassZh() {
        return this.modelClassZh;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<ModelList> getModelList() {
        return this.modelList;
    }

    /**
     * All setters assign directly with no checks, so null or empty values pass through unchanged.
     */
    public void setModelClassDe(String modelClassDe) {
        this.modelClassDe = modelClassDe;
    }

    public void setModelClassEn(String modelClassEn) {
        this.modelClassEn = modelClassEn;
    }

    public void setModelClassEs(String modelClassEs) {
        this.modelClassEs = modelClassEs;
    }

    public void setModelClassFireworks(int modelClassFireworks) {
        this.modelClassFireworks = modelClassFireworks;
    }

    public void setModelClassFr(String modelClassFr) {
        this.modelClassFr = modelClassFr;
    }

    public void setModelClassId(int modelClassId) {
        this.modelClassId = modelClassId;
    }

    public void setModelClassIt(String modelClassIt) {
        this.modelClassIt = modelClassIt;
    }

    public void setModelClassJa(String modelClassJa) {
        this.modelClassJa = modelClassJa;
    }

    public void setModelClassKa(String modelClassKa) {
        this.modelClassKa = modelClassKa;
    }

    public void setModelClassMold(String modelClassMold) {
        this.modelClassMold = modelClassMold;
    }

    public void setModelClassTime(String modelClassTime) {
        this.modelClassTime = modelClassTime;
    }

    public void setModelClassZh(String modelClassZh) {
        this.modelClassZh = modelClassZh;
    }

    public void setModelList(List<ModelList> modelList) {
        this.modelList = modelList;
    }
}
