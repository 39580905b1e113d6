/*
 * Plain data holder for one curtain rhythm entry, filled by Gson from JSON or through its
 * constructors and setters, with no logic of its own. Each JSON-mapped field carries a
 * SerializedName that pins its key, so a naming policy on the Gson instance cannot rename it; id
 * and modelCurtainQos have no annotation and follow the field name under that policy. The entry
 * owns a list of ModelCurtain children, which is held by reference and never copied.
 */
package com.th.common.db;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RhythmCurtain {
	/**
	 * No SerializedName here, so the JSON key depends on the Gson instance's naming policy, unlike
	 * the annotated fields below.
	 */
	private Long id;
	@SerializedName("rhythmCurtainId")
	private Long rhythmCurtainId;
	@SerializedName("rhythmCurtainName")
	private String rhythmCurtainName;
	@SerializedName("rhythmCurtainKey")
	private String rhythmCurtainKey;
	@SerializedName("rhythmCurtainIcon")
	private String rhythmCurtainIcon;
	@SerializedName("rhythmCurtainType")
	private String rhythmCurtainType;
	@SerializedName("rhythmCurtainClass")
	private String rhythmCurtainClass;
	@SerializedName("rhythmCurtainClassName")
	private String rhythmCurtainClassName;
	@SerializedName("rhythmCurtainClassValue")
	private String rhythmCurtainClassValue;
	@SerializedName("rhythmCurtainClassHasBin")
	private int rhythmCurtainClassHasBin;
	@SerializedName("rhythmCurtainBinUrl")
	private String rhythmCurtainBinUrl;
    /**
     * Child list with no annotation, mapped by its field name; it stays null unless JSON or a
     * caller supplies it.
     */
    private List<ModelCurtain> modelCurtainQos;

	/**
	 * Stores every argument as given, including the caller's list reference, so later changes to
	 * that list show through this object.
	 */
	public RhythmCurtain(Long id, Long rhythmCurtainId, String rhythmCurtainName, String rhythmCurtainKey, String rhythmCurtainIcon, String rhythmCurtainType, String rhythmCurtainClass, String rhythmCurtainClassName, String rhythmCurtainClassValue, int rhythmCurtainClassHasBin, String rhythmCurtainBinUrl, List<ModelCurtain> modelCurtainQos) {
		this.id = id;
		this.rhythmCurtainId = rhythmCurtainId;
		this.rhythmCurtainName = rhythmCurtainName;
		this.rhythmCurtainKey = rhythmCurtainKey;
		this.rhythmCurtainIcon = rhythmCurtainIcon;
		this.rhythmCurtainType = rhythmCurtainType;
		this.rhythmCurtainClass = rhythmCurtainClass;
		this.rhythmCurtainClassName = rhythmCurtainClassName;
		this.rhythmCurtainClassValue = rhythmCurtainClassValue;
		this.rhythmCurtainClassHasBin = rhythmCurtainClassHasBin;
		this.rhythmCurtainBinUrl = rhythmCurtainBinUrl;
		this.modelCurtainQos = modelCurtainQos;
	}

	/**
	 * No-argument constructor that Gson can use to build an empty instance before it sets the
	 * fields from JSON.
	 */
	public RhythmCurtain() {
	}

	public Long getId() {
		return this.id;
	}

	/**
	 * Returns the stored list itself, so a caller that adds or removes items changes this entry's
	 * children.
	 */
	public List<ModelCurtain> getModelCurtainQos() {
		return this.modelCurtainQos;
	}

	public String getRhythmCurtainBinUrl() {
		return this.rhythmCurtainBinUrl;
	}

	public String getRhythmCurtainClass() {
		return this.rhythmCurtainClass;
	}

	public int getRhythmCurtainClassHasBin() {
		return this.rhythmCurtainClassHasBin;
	}

	public String getRhythmCurtainClassName() {
		return this.rhythmCurtainClassName;
	}

	public String getRhythmCurtainClassValue() {
		return this.rhythmCurtainClassValue;
	}

	public String getRhythmCurtainIcon() {
		return this.rhythmCurtainIcon;
	}

	public Long getRhythmCurtainId() {
		return this.rhythmCurtainId;
	}

	public String getRhythmCurtainKey() {
		return this.rhythmCurtainKey;
	}

	public String getRhythmCurtainName() {
		return this.rhythmCurtainName;
	}

	public String getRhythmCurtainType() {
		return this.rhythmCurtainType;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setModelCurtainQos(List<ModelCurtain> modelCurtainQos) {
		this.modelCurtainQos = modelCurtainQos;
	}

	public void setRhythmCurtainBinUrl(String rhythmCurtainBinUrl) {
		this.rhythmCurtainBinUrl = rhythmCurtainBinUrl;
	}

	public void setRhythmCurtainClass(String rhythmCurtainClass) {
		this.rhythmCurtainClass = rhythmCurtainClass;
	}

	/**
	 * Any int is accepted; the code puts no range on this flag.
	 */
	public void setRhythmCurtainClassHasBin(int rhythmCurtainClassHasBin) {
		this.rhythmCurtainClassHasBin = rhythmCurtainClassHasBin;
	}

	public void setRhythmCurtainClassName(String rhythmCurtainClassName) {
		this.rhythmCurtainClassName = rhythmCurtainClassName;
	}

	public void setRhythmCurtainClassValue(String rhythmCurtainClassValue) {
		this.rhythmCurtainClassValue = rhythmCurtainClassValue;
	}

	public void setRhythmCurtainIcon(String rhythmCurtainIcon) {
		this.rhythmCurtainIcon = rhythmCurtainIcon;
	}

	public void setRhythmCurtainId(Long rhythmCurtainId) {
		this.rhythmCurtainId = rhythmCurtainId;
	}

	public void setRhythmCurtainKey(String rhythmCurtainKey) {
		this.rhythmCurtainKey = rhythmCurtainKey;
	}

	public void setRhythmCurtainName(String rhythmCurtainName) {
		this.rhythmCurtainName = rhythmCurtainName;
	}

	public void setRhythmCurtainType(String rhythmCurtainType) {
		this.rhythmCurtainType = rhythmCurtainType;
	}

	@Override
	public String toString() {
		// Leaves out rhythmCurtainClassHasBin and rhythmCurtainBinUrl; String values are wrapped
		// in single quotes, and null fields print as null.
		return "RhythmCurtain{" +
				"id=" + id +
				", rhythmCurtainId=" + rhythmCurtainId +
				", rhythmCurtainName='" + rhythmCurtainName + '\'' +
				", rhythmCurtainKey='" + rhythmCurtainKey + '\'' +
				", rhythmCurtainIcon='" + rhythmCurtainIcon + '\'' +
				", rhythmCurtainType='" + rhythmCurtainType + '\'' +
				", rhythmCurtainClass='" + rhythmCurtainClass + '\'' +
				", rhythmCurtainClassName='" + rhythmCurtainClassName + '\'' +
				", rhythmCurtainClassValue='" + rhythmCurtainClassValue + '\'' +
				", modelCurtainQos=" + modelCurtainQos +
				'}';
	}

}
