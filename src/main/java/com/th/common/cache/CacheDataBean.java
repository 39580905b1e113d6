/*
 * Holds the top-level object of a cached JSON document as Gson reads it: four lists and one nested
 * object, each bound to a fixed JSON key by @SerializedName. Gson fills the fields directly by
 * reflection, so the getters and setters serve only program code, and any key absent from the JSON
 * leaves its field null.
 */
package com.th.common.cache;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CacheDataBean {
    /**
     * The annotation string, not the field name, is the JSON key, so a field can be renamed freely
     * but editing the string stops existing JSON from being read into it.
     */
    @SerializedName("diyInit")
    private List<DiyInit> diyInit;
    @SerializedName("galleryInit")
    private List<String> galleryInit;
    @SerializedName("modelClassicsInit")
    private List<ModelClassicsInit> modelClassicsInit;
    @SerializedName("modelInit")
    private List<ModelInit> modelInit;
    @SerializedName("rhythmCurtainInit")
    private List<String> rhythmCurtainInit;
    /**
     * A single object rather than a list, unlike the other five fields.
     */
    @SerializedName("rhythmInit")
    private RhythmInit rhythmInit;

    /**
     * Getters return the held list itself, so a caller that changes it changes this bean's data.
     */
    public List<DiyInit> getDiyInit() {
        return this.diyInit;
    }

    public List<String> getGalleryInit() {
        return this.galleryInit;
    }

    public List<ModelClassicsInit> getModelClassicsInit() {
        return this.modelClassicsInit;
    }

    public List<ModelInit> getModelInit() {
        return this.modelInit;
    }

    public List<String> getRhythmCurtainInit() {
        return this.rhythmCurtainInit;
    }

    public RhythmInit getRhythmInit() {
        return this.rhythmInit;
    }

    public void setDiyInit(List<DiyInit> diyInit) {
        this.diyInit = diyInit;
    }

    public void setGalleryInit(List<String> galleryInit) {
        this.galleryInit = galleryInit;
    }

    public void setModelClassicsInit(List<ModelClassicsInit> modelClassicsInit) {
        this.modelClassicsInit = modelClassicsInit;
    }

    public void setModelInit(List<ModelInit> modelInit) {
        this.modelInit = modelInit;
    }

    public void setRhythmCurtainInit(List<String> rhythmCurtainInit) {
        this.rhythmCurtainInit = rhythmCurtainInit;
    }

    public void setRhythmInit(RhythmInit rhythmInit) {
        this.rhythmInit = rhythmInit;
    }
}
