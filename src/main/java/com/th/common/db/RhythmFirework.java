/*
 * Plain data holder for one fireworks rhythm entry, filled by Gson from JSON or through its
 * constructors and setters. Each JSON-mapped field has a SerializedName that fixes its key against
 * any Gson naming policy; id has none and follows the field name. There is no validation, so every
 * field can be null.
 */
package com.th.common.db;

import com.google.gson.annotations.SerializedName;

public class RhythmFirework {
	private Long id;
	@SerializedName("rhythmFireworksId")
	private Long rhythmFireworksId;
	@SerializedName("rhythmFireworksName")
	private String rhythmFireworksName;
	/**
	 * The order value is kept as text exactly as received, not as a number.
	 */
	@SerializedName("rhythmFireworksOrder")
	private String rhythmFireworksOrder;
	@SerializedName("rhythmFireworksKey")
	private String rhythmFireworksKey;
	@SerializedName("rhythmFireworksIcon")
	private String rhythmFireworksIcon;

	/**
	 * Copies each argument straight into its field, with no checks, so null is allowed for every
	 * one.
	 */
	public RhythmFirework(Long id, Long rhythmFireworksId, String rhythmFireworksName, String rhythmFireworksOrder, String rhythmFireworksKey, String rhythmFireworksIcon) {
		this.id = id;
		this.rhythmFireworksId = rhythmFireworksId;
		this.rhythmFireworksName = rhythmFireworksName;
		this.rhythmFireworksOrder = rhythmFireworksOrder;
		this.rhythmFireworksKey = rhythmFireworksKey;
		this.rhythmFireworksIcon = rhythmFireworksIcon;
	}

	/**
	 * Empty constructor that lets Gson build the object before it fills the fields from JSON.
	 */
	public RhythmFirework() {
	}

	public Long getId() {
		return this.id;
	}

	public String getRhythmFireworksIcon() {
		return this.rhythmFireworksIcon;
	}

	public Long getRhythmFireworksId() {
		return this.rhythmFireworksId;
	}

	public String getRhythmFireworksKey() {
		return this.rhythmFireworksKey;
	}

	public String getRhythmFireworksName() {
		return this.rhythmFireworksName;
	}

	public String getRhythmFireworksOrder() {
		return this.rhythmFireworksOrder;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setRhythmFireworksIcon(String rhythmFireworksIcon) {
		this.rhythmFireworksIcon = rhythmFireworksIcon;
	}

	public void setRhythmFireworksId(Long rhythmFireworksId) {
		this.rhythmFireworksId = rhythmFireworksId;
	}

	public void setRhythmFireworksKey(String rhythmFireworksKey) {
		this.rhythmFireworksKey = rhythmFireworksKey;
	}

	public void setRhythmFireworksName(String rhythmFireworksName) {
		this.rhythmFireworksName = rhythmFireworksName;
	}

	public void setRhythmFireworksOrder(String rhythmFireworksOrder) {
		this.rhythmFireworksOrder = rhythmFireworksOrder;
	}

	@Override
	public String toString() {
		// Lists every field; String values are wrapped in single quotes, and nulls print as null.
		return "RhythmFirework{" +
				"id=" + id +
				", rhythmFireworksId=" + rhythmFireworksId +
				", rhythmFireworksName='" + rhythmFireworksName + '\'' +
				", rhythmFireworksOrder='" + rhythmFireworksOrder + '\'' +
				", rhythmFireworksKey='" + rhythmFireworksKey + '\'' +
				", rhythmFireworksIcon='" + rhythmFireworksIcon + '\'' +
				'}';
	}

}
