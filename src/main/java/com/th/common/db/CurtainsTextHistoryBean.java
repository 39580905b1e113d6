package com.th.common.db;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class CurtainsTextHistoryBean implements Parcelable {

    @Id(autoincrement = true)
    private Long id;

    @Convert(converter = CurtainsTextBeanConvert.class, columnType = String.class)
    private List<CurtainsTextBean> textBeans;

    public CurtainsTextHistoryBean(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        textBeans = in.createTypedArrayList(CurtainsTextBean.CREATOR);
    }

    public static final Creator<CurtainsTextHistoryBean> CREATOR = new Creator<CurtainsTextHistoryBean>() {
        @Override
        public CurtainsTextHistoryBean createFromParcel(Parcel in) {
            return new CurtainsTextHistoryBean(in);
        }

        @Override
        public CurtainsTextHistoryBean[] newArray(int size) {
            return new CurtainsTextHistoryBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeTypedList(textBeans);
    }

    @Generated(hash = 142698510)
    public CurtainsTextHistoryBean(Long id, List<CurtainsTextBean> textBeans) {
        this.id = id;
        this.textBeans = textBeans;
    }

    @Generated(hash = 10451414)
    public CurtainsTextHistoryBean() {
    }

    public Long getId() {
        return this.id;
    }

    public List<CurtainsTextBean> getTextBeans() {
        return this.textBeans;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTextBeans(List<CurtainsTextBean> textBeans) {
        this.textBeans = textBeans;
    }
}
