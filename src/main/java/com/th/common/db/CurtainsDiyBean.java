package com.th.common.db;

import com.th.common.widget.GridPathView;

import java.util.List;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

@Entity
public class CurtainsDiyBean {

    @Id(autoincrement = true)
    private Long id;

    private long saveTimeIndex;

    private int wSize;

    private int hSize;

    private String imgPath;

    @Convert(converter = ChildRectDataListConvert.class, columnType = String.class)
    private List<List<Integer>> rectData;

    @Transient
    private List<GridPathView.ChildRectF> data;

    @Transient
    private boolean select;

    @Generated(hash = 1580948046)
    public CurtainsDiyBean(Long id, long saveTimeIndex, int wSize, int hSize,
            String imgPath, List<List<Integer>> rectData) {
        this.id = id;
        this.saveTimeIndex = saveTimeIndex;
        this.wSize = wSize;
        this.hSize = hSize;
        this.imgPath = imgPath;
        this.rectData = rectData;
    }

    @Generated(hash = 560708774)
    public CurtainsDiyBean() {
    }


    public List<GridPathView.ChildRectF> getData() {
        return this.data;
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

    public List<List<Integer>> getRectData() {
        return this.rectData;
    }

    public long getSaveTimeIndex() {
        return this.saveTimeIndex;
    }

    public boolean getSelect() {
        return this.select;
    }

    public int getWSize() {
        return this.wSize;
    }

    public void setData(List<GridPathView.ChildRectF> data) {
        this.data = data;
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

    public void setRectData(List<List<Integer>> rectData) {
        this.rectData = rectData;
    }

    public void setSaveTimeIndex(long saveTimeIndex) {
        this.saveTimeIndex = saveTimeIndex;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setWSize(int wSize) {
        this.wSize = wSize;
    }
}
