/*
 * Holds one named pixel segment definition together with a checked flag for selection in the UI;
 * it has only fields, constructors and accessors.
 */
package com.th.common.db;

public class SegmentBean {
	private Long id;
	private String name;
	private String segmentInfo; // 分段信息定义
	private int pixelNum;
	/**
	 * Not set by either constructor, so every new instance starts unchecked (false).
	 */
	private boolean checked; // 是否处于被选中状态

	/**
	 * Leaves checked at its default of false.
	 */
	public SegmentBean(Long id, String name, String segmentInfo, int pixelNum) {
		this.id = id;
		this.name = name;
		this.segmentInfo = segmentInfo;
		this.pixelNum = pixelNum;
	}

	public SegmentBean() {
	}

	public Long getId() {
		return this.id;
	}

	public String getName() {
		return this.name;
	}

	public int getPixelNum() {
		return this.pixelNum;
	}

	public String getSegmentInfo() {
		return this.segmentInfo;
	}

	public boolean isChecked() {
		return this.checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPixelNum(int pixelNum) {
		this.pixelNum = pixelNum;
	}

	public void setSegmentInfo(String segmentInfo) {
		this.segmentInfo = segmentInfo;
	}
}
