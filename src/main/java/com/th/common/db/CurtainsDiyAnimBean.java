package com.th.common.db;

import android.os.Parcel;

import com.th.common.widget.GridPathView;

import java.util.List;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

@Entity
public class CurtainsDiyAnimBean{

    @Id(autoincrement = true)
    private Long id;

    private long frameDuration;

    private int wSize;

    private int hSize;

    private long timestamp;

    private String imgPath;
    @Convert(converter = ChildRectAnimDataListConvert.class, columnType = String.class)
    private List<List<List<Integer>>> rectData;

    @Transient
    private List<List<GridPathView.ChildRectF>> frameListData;

    @Transient
    private boolean select;

    @Generated(hash = 720787856)
    public CurtainsDiyAnimBean(Long id, long frameDuration, int wSize, int hSize,
            long timestamp, String imgPath, List<List<List<Integer>>> rectData) {
        this.id = id;
        this.frameDuration = frameDuration;
        this.wSize = wSize;
        this.hSize = hSize;
        this.timestamp = timestamp;
        this.imgPath = imgPath;
        this.rectData = rectData;
    }

    @Generated(hash = 1449450110)
    public CurtainsDiyAnimBean() {
    }


    public long getFrameDuration() {
        return this.frameDuration;
    }

    public List<List<GridPathView.ChildRectF>> getFrameListData() {
        return this.frameListData;
    }

    public int getHSize() {
        return this.hSize;
    }

    public Long getId() {
        return this.id;
    }

    public String getImgPath() {
        return this.imgPath;
    }

    public List<List<List<Integer>>> getRectData() {
        return this.rectData;
    }

    public boolean getSelect() {
        return this.select;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public int getWSize() {
        return this.wSize;
    }

    public void setFrameDuration(long frameDuration) {
        this.frameDuration = frameDuration;
    }

    public void setFrameListData(List<List<GridPathView.ChildRectF>> frameListData) {
        this.frameListData = frameListData;
    }

    public void setHSize(int hSize) {
        this.hSize = hSize;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setRectData(List<List<List<Integer>>> rectData) {
        this.rectData = rectData;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setWSize(int wSize) {
        this.wSize = wSize;
    }

    public CurtainsDiyAnimBean(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        select = in.readByte() != 0;
        frameDuration = in.readLong();
        imgPath = in.readString();
    }


}
