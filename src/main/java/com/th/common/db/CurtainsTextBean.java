package com.th.common.db;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.th.common.widget.GridPathView;

import java.util.List;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class CurtainsTextBean implements Parcelable {

    @Id(autoincrement = true)
    private Long id;

    @Convert(converter = ChildRectConvert.class, columnType = String.class)
    private List<GridPathView.ChildRectF> data;

    private boolean isChar;

    private int width;

    private int color;

    @Generated(hash = 1560329203)
    public CurtainsTextBean(Long id, List<GridPathView.ChildRectF> data, boolean isChar, int width, int color) {
        this.id = id;
        this.data = data;
        this.isChar = isChar;
        this.width = width;
        this.color = color;
    }

    @Generated(hash = 2025905279)
    public CurtainsTextBean() {
    }

    public int getColor() {
        return this.color;
    }

    public List<GridPathView.ChildRectF> getData() {
        return this.data;
    }

    public Long getId() {
        return this.id;
    }

    public boolean getIsChar() {
        return this.isChar;
    }

    public int getWidth() {
        return this.width;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setData(List<GridPathView.ChildRectF> data) {
        this.data = data;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsChar(boolean isChar) {
        this.isChar = isChar;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "CurtainsTextBean{" +
                "id=" + id +
                ", data=" + data +
                ", isChar=" + isChar +
                ", width=" + width +
                ", color=" + color +
                '}';
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeTypedList(data);
        dest.writeByte((byte) (isChar ? 1 : 0));
        dest.writeInt(width);
        dest.writeInt(color);
    }

    public CurtainsTextBean(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        data = in.createTypedArrayList(GridPathView.ChildRectF.CHILD_CREATOR);
        isChar = in.readByte() != 0;
        width = in.readInt();
        color = in.readInt();
    }

    public static final Creator<CurtainsTextBean> CREATOR = new Creator<CurtainsTextBean>() {
        @Override
        public CurtainsTextBean createFromParcel(Parcel in) {
            return new CurtainsTextBean(in);
        }

        @Override
        public CurtainsTextBean[] newArray(int size) {
            return new CurtainsTextBean[size];
        }
    };

}
