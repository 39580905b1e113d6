/*
 * Describes one animation entry as a greenDAO entity that Gson can also fill from JSON, since each
 * field carries a SerializedName equal to its own name. It links to an animation category through
 * galleryClassId. It also carries an optional BIN file with its download URL and type.
 */
package com.th.common.db;

import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 动画详细信息：
 */
@Entity
public class GalleryInfo {

    /**
     * A local row key, separate from galleryId; a null value on insert lets greenDAO assign it.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * galleryId and galleryClassId are boxed, so a JSON object that lacks them leaves null rather
     * than 0.
     */
    @SerializedName("galleryId")
    private Long galleryId;
    @SerializedName("galleryClassId")
    private Long galleryClassId;
    @SerializedName("galleryIcon")
    private String galleryIcon;
    @SerializedName("galleryName")
    private String galleryName;
    @SerializedName("galleryOrder")
    private String galleryOrder;
    /**
     * This field is primitive, so a missing JSON key leaves it at 0.
     */
    @SerializedName("galleryHasBin")
    private int galleryHasBin;//是否有BIN文件
    @SerializedName("galleryBinUrl")
    private String galleryBinUrl;//BIN文件下载路径
    @SerializedName("galleryBinType")
    private int galleryBinType;//动画BIN类型


    
    /**
     * Sets every field, including id. The arguments put galleryOrder before galleryHasBin, so
     * positional callers must follow that order.
     */
    public GalleryInfo(Long id, Long galleryId, Long galleryClassId, String galleryIcon, String galleryName, String galleryOrder,int galleryHasBin,String galleryBinUrl,int galleryBinType) {
        this.id = id;
        this.galleryId = galleryId;
        this.galleryClassId = galleryClassId;
        this.galleryIcon = galleryIcon;
        this.galleryName = galleryName;
        this.galleryHasBin = galleryHasBin;
        this.galleryOrder = galleryOrder;
        this.galleryBinUrl = galleryBinUrl;
        this.galleryBinType = galleryBinType;
    }

    public int getGalleryBinType() {
        return galleryBinType;
    }

    public String getGalleryBinUrl() {
        return galleryBinUrl;
    }

    public Long getGalleryClassId() {
        return galleryClassId;
    }

    public int getGalleryHasBin() {
        return galleryHasBin;
    }

    public String getGalleryIcon() {
        return galleryIcon;
    }

    public Long getGalleryId() {
        return galleryId;
    }

    public String getGalleryName() {
        return galleryName;
    }

    public String getGalleryOrder() {
        return galleryOrder;
    }

    public Long getId() {
        return id;
    }

    public void setGalleryBinType(int galleryBinType) {
        this.galleryBinType = galleryBinType;
    }

    public void setGalleryBinUrl(String galleryBinUrl) {
        this.galleryBinUrl = galleryBinUrl;
    }

    public void setGalleryClassId(Long galleryClassId) {
        this.galleryClassId = galleryClassId;
    }

    public void setGalleryHasBin(int galleryHasBin) {
        this.galleryHasBin = galleryHasBin;
    }

    public void setGalleryIcon(String galleryIcon) {
        this.galleryIcon = galleryIcon;
    }

    public void setGalleryId(Long galleryId) {
        this.galleryId = galleryId;
    }

    public void setGalleryName(String galleryName) {
        this.galleryName = galleryName;
    }

    public void setGalleryOrder(String galleryOrder) {
        this.galleryOrder = galleryOrder;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // Leaves out galleryHasBin, galleryBinUrl and galleryBinType, so logged instances show no
        // BIN details.
        return "GalleryInfo{" +
                "id=" + id +
                ", galleryId=" + galleryId +
                ", galleryClassId=" + galleryClassId +
                ", galleryIcon='" + galleryIcon + '\'' +
                ", galleryName='" + galleryName + '\'' +
                ", galleryOrder='" + galleryOrder + '\'' +
                '}';
    }

    /**
     * Gson creates instances through this constructor, leaving every field null or 0 until filled.
     */
    public GalleryInfo() {
    }
}
