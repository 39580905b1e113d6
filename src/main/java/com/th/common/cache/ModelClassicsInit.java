/*
 * Describes one entry of the modelClassicsInit list: a title with an id, an icon, a mold string
 * and one title string per suffix, plus its own list of ModelList items. ModelInit uses the same
 * ModelList type, so a change to ModelList alters how both lists are read.
 */
package com.th.common.cache;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModelClassicsInit {
    /**
     * This key is camelCase, unlike the snake_case keys of the other fields, and must be kept
     * exactly as spelled; a missing key leaves the list null, whereas an empty JSON array gives an
     * empty list.
     */
    @SerializedName("modelList")
    private List<ModelList> modelList;
    @SerializedName("model_title_de")
    private String modelTitleDe;
    @SerializedName("model_title_en")
    private String modelTitleEn;
    @SerializedName("model_title_es")
    private String modelTitleEs;
    @SerializedName("model_title_fr")
    private String modelTitleFr;
    @SerializedName("model_title_icon")
    private String modelTitleIcon;
    /**
     * The only int field here; it reads 0 when the key is absent.
     */
    @SerializedName("model_title_id")
    private int modelTitleId;
    @SerializedName("model_title_it")
    private String modelTitleIt;
    @SerializedName("model_title_ja")
    private String modelTitleJa;
    @SerializedName("model_title_ka")
    private String modelTitleKa;
    /**
     * Held as free text; no allowed values for it are defined or checked in this class.
     */
    @SerializedName("model_title_mold")
    private String modelTitleMold;
    @SerializedName("model_title_zh")
    private String modelTitleZh;

    /**
     * Returns the stored list reference, so adding or removing items through it changes this
     * object.
     */
    public List<ModelList> getModelList() {
        return this.modelList;
    }

    public String getModelTitleDe() {
        return this.modelTitleDe;
    }

    public String getModelTitleEn() {
        return this.modelTitleEn;
    }

    public String getModelTitleEs() {
        return this.modelTitleEs;
    }

    public String getModelTitleFr() {
        return this.modelTitleFr;
    }

    public String getModelTitleIcon() {
        return this.modelTitleIcon;
    }

    public int getModelTitleId() {
        return this.modelTitleId;
    }

    public String getModelTitleIt() {
        return this.modelTitleIt;
    }

    public String getModelTitleJa() {
        return this.modelTitleJa;
    }

    public String getModelTitleKa() {
        return this.modelTitleKa;
    }

    public String getModelTitleMold() {
        return this.modelTitleMold;
    }

    public String getModelTitleZh() {
        return this.modelTitleZh;
    }

    /**
     * Stores the given list without copying it, so later changes by the caller show through this
     * object.
     */
    public void setModelList(List<ModelList> modelList) {
        this.modelList = modelList;
    }

    public void setModelTitleDe(String modelTitleDe) {
        this.modelTitleDe = modelTitleDe;
    }

    public void setModelTitleEn(String modelTitleEn) {
        this.modelTitleEn = modelTitleEn;
    }

    public void setModelTitleEs(String modelTitleEs) {
        this.modelTitleEs = modelTitleEs;
    }

    public void setModelTitleFr(String modelTitleFr) {
        this.modelTitleFr = modelTitleFr;
    }

    public void setModelTitleIcon(String modelTitleIcon) {
        this.modelTitleIcon = modelTitleIcon;
    }

    public void setModelTitleId(int modelTitleId) {
        this.modelTitleId = modelTitleId;
    }

    public void setModelTitleIt(String modelTitleIt) {
        this.modelTitleIt = modelTitleIt;
    }

    public void setModelTitleJa(String modelTitleJa) {
        this.modelTitleJa = modelTitleJa;
    }

    public void setModelTitleKa(String modelTitleKa) {
        this.modelTitleKa = modelTitleKa;
    }

    public void setModelTitleMold(String modelTitleMold) {
        this.modelTitleMold = modelTitleMold;
    }

    public void setModelTitleZh(String modelTitleZh) {
        this.modelTitleZh = modelTitleZh;
    }
}
