package com.th.common.db;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 动画的分类
 */
@Entity
public class GalleryClass implements Parcelable {
    @Id(autoincrement = true)
    private Long id;
    @SerializedName("galleryClassId")
    private Long galleryClassId;
    @SerializedName("galleryClassName")
    private String galleryClassName;
    @SerializedName("isHasBright")
    private String isHasBright;
    @SerializedName("isHasSpeed")
    private String isHasSpeed;
    @SerializedName("isHasDirection")
    private String isHasDirection;

    public GalleryClass(Long galleryClassId, String galleryClassName, String isHasBright, String isHasSpeed, String isHasDirection) {
        this.galleryClassId = galleryClassId;
        this.galleryClassName = galleryClassName;
        this.isHasBright = isHasBright;
        this.isHasSpeed = isHasSpeed;
        this.isHasDirection = isHasDirection;
    }

    public Long getGalleryClassId() {
        return galleryClassId;
    }

    public String getGalleryClassName() {
        return galleryClassName;
    }

    public Long getId() {
        return id;
    }

    public String getIsHasBright() {
        return isHasBright;
    }

    public String getIsHasDirection() {
        return isHasDirection;
    }

    public String getIsHasSpeed() {
        return isHasSpeed;
    }

    public void setGalleryClassId(Long galleryClassId) {
        this.galleryClassId = galleryClassId;
    }

    public void setGalleryClassName(String galleryClassName) {
        this.galleryClassName = galleryClassName;
    }

    public String isHasBright() {
        return isHasBright;
    }

    public String isHasDirection() {
        return isHasDirection;
    }

    public String isHasSpeed() {
        return isHasSpeed;
    }

    public void setHasBright(String hasBright) {
        isHasBright = hasBright;
    }

    public void setHasDirection(String hasDirection) {
        isHasDirection = hasDirection;
    }

    public void setHasSpeed(String hasSpeed) {
        isHasSpeed = hasSpeed;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsHasBright(String isHasBright) {
        this.isHasBright = isHasBright;
    }

    public void setIsHasDirection(String isHasDirection) {
        this.isHasDirection = isHasDirection;
    }

    public void setIsHasSpeed(String isHasSpeed) {
        this.isHasSpeed = isHasSpeed;
    }

    @Override
    public String toString() {
        return "GalleryClass{" +
                "galleryClassId=" + galleryClassId +
                ", galleryClassName='" + galleryClassName + '\'' +
                ", isHasBright=" + isHasBright +
                ", isHasSpeed=" + isHasSpeed +
                ", isHasDirection=" + isHasDirection +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        // a presence flag precedes each nullable Long, matching the Parcel constructor
        if (this.id == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(this.id);
        }
        if (this.galleryClassId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(this.galleryClassId);
        }
        parcel.writeString(this.galleryClassName);
        parcel.writeString(this.isHasBright);
        parcel.writeString(this.isHasSpeed);
        parcel.writeString(this.isHasDirection);
    }

    public GalleryClass(Parcel in) {
        if (in.readByte() == 0) {
            this.id = null;
        } else {
            this.id = in.readLong();
        }
        if (in.readByte() == 0) {
            this.galleryClassId = null;
        } else {
            this.galleryClassId = in.readLong();
        }
        this.galleryClassName = in.readString();
        this.isHasBright = in.readString();
        this.isHasSpeed = in.readString();
        this.isHasDirection = in.readString();
    }

    public static final Creator<GalleryClass> CREATOR = new Creator<GalleryClass>() {
        @Override
        public GalleryClass createFromParcel(Parcel in) {
            return new GalleryClass(in);
        }

        @Override
        public GalleryClass[] newArray(int size) {
            return new GalleryClass[size];
        }
    };

    @Generated(hash = 228045360)
    public GalleryClass(Long id, Long galleryClassId, String galleryClassName, String isHasBright, String isHasSpeed, String isHasDirection) {
        this.id = id;
        this.galleryClassId = galleryClassId;
        this.galleryClassName = galleryClassName;
        this.isHasBright = isHasBright;
        this.isHasSpeed = isHasSpeed;
        this.isHasDirection = isHasDirection;
    }

    @Generated(hash = 1718236730)
    public GalleryClass() {
    }

}
