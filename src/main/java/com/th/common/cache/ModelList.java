/*
 * Describes one model item, the element type of the modelList arrays in both ModelInit and
 * ModelClassicsInit. It carries an id, an icon, an order string, a speed, int values for collect,
 * fireworks, gif and sound effects, and one name string per suffix. Gson fills it field by field
 * from snake_case keys, except modelGif, whose key is camelCase.
 */
package com.th.common.cache;

import com.google.gson.annotations.SerializedName;

public class ModelList {
    /**
     * Int values default to 0 when their key is missing; nothing here limits them to 0 and 1 or
     * any other range, so any int the JSON gives is kept.
     */
    @SerializedName("model_collect")
    private int modelCollect;
    @SerializedName("model_fireworks")
    private int modelFireworks;
    /**
     * The key is modelGif, not model_gif; changing it to match the other keys' style would stop
     * the value from being read.
     */
    @SerializedName("modelGif")
    private int modelGif;
    @SerializedName("model_icon")
    private String modelIcon;
    @SerializedName("model_id")
    private int modelId;
    /**
     * Name strings, one per suffix; each is null when its key is absent, with no fallback to
     * another suffix.
     */
    @SerializedName("model_name_de")
    private String modelNameDe;
    @SerializedName("model_name_en")
    private String modelNameEn;
    @SerializedName("model_name_es")
    private String modelNameEs;
    @SerializedName("model_name_fr")
    private String modelNameFr;
    @SerializedName("model_name_it")
    private String modelNameIt;
    @SerializedName("model_name_ja")
    private String modelNameJa;
    @SerializedName("model_name_ka")
    private String modelNameKa;
    @SerializedName("model_name_zh")
    private String modelNameZh;
    /**
     * An order held as a String, so a direct string comparison sorts "10" before "9".
     */
    @SerializedName("model_order")
    private String modelOrder;
    /**
     * Speed as an int with no range enforced; a 0 may mean the key was absent.
     */
    @SerializedName("model_speed")
    private int modelSpeed;
    @SerializedName("sound_effects_flag")
    private int soundEffectsFlag;

    public int getModelCollect() {
        return this.modelCollect;
    }

    public int getModelFireworks() {
        return this.modelFireworks;
    }

    public int getModelGif() {
        return this.modelGif;
    }

    public String getModelIcon() {
        return this.modelIcon;
    }

    public int getModelId() {
        return this.modelId;
    }

    public String getModelNameDe() {
        return this.modelNameDe;
    }

    public String getModelNameEn() {
        return this.modelNameEn;
    }

    public String getModelNameEs() {
        return this.modelNameEs;
    }

    public String getModelNameFr() {
        return this.modelNameFr;
    }

    public String getModelNameIt() {
        return this.modelNameIt;
    }

    public String getModelNameJa() {
        return this.modelNameJa;
    }

    public String getModelNameKa() {
        return this.modelNameKa;
    }

    public String getModelNameZh() {
        return this.modelNameZh;
    }

    public String getModelOrder() {
        return this.modelOrder;
    }

    public int getModelSpeed() {
        return this.modelSpeed;
    }

    public int getSoundEffectsFlag() {
        return this.soundEffectsFlag;
    }

    /**
     * Setters store values exactly as passed and check nothing, so a flag can be set to any int.
     */
    public void setModelCollect(int modelCollect) {
        this.modelCollect = modelCollect;
    }

    public void setModelFireworks(int modelFireworks) {
        this.modelFireworks = modelFireworks;
    }

    public void setModelGif(int modelGif) {
        this.modelGif = modelGif;
    }

    public void setModelIcon(String modelIcon) {
        this.modelIcon = modelIcon;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public void setModelNameDe(String modelNameDe) {
        this.modelNameDe = modelNameDe;
    }

    public void setModelNameEn(String modelNameEn) {
        this.modelNameEn = modelNameEn;
    }

    public void setModelNameEs(String modelNameEs) {
        this.modelNameEs = modelNameEs;
    }

    public void setModelNameFr(String modelNameFr) {
        this.modelNameFr = modelNameFr;
    }

    public void setModelNameIt(String modelNameIt) {
        this.modelNameIt = modelNameIt;
    }

    public void setModelNameJa(String modelNameJa) {
        this.modelNameJa = modelNameJa;
    }

    public void setModelNameKa(String modelNameKa) {
        this.modelNameKa = modelNameKa;
    }

    public void setModelNameZh(String modelNameZh) {
        this.modelNameZh = modelNameZh;
    }

    public void setModelOrder(String modelOrder) {
        this.modelOrder = modelOrder;
    }

    public void setModelSpeed(int modelSpeed) {
        this.modelSpeed = modelSpeed;
    }

    public void setSoundEffectsFlag(int soundEffectsFlag) {
        this.soundEffectsFlag = soundEffectsFlag;
    }
}
