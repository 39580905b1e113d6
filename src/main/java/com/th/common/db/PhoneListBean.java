package com.th.common.db;

import androidx.databinding.BaseObservable;

import com.google.gson.Gson;
import com.th.common.utils.BleUtils2;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;
import org.greenrobot.greendao.converter.PropertyConverter;

@Entity
public class PhoneListBean extends BaseObservable implements Serializable {
    private static final long serialVersionUID = 536871008L;
    @Id(autoincrement = true)
    private Long id;

    private Integer rhythmId;
    private String rhythmName;
    private String rhythmOrder;
    private Integer rhythmType;
    private Integer rhythmSpeed;

    @Transient
    private List<RhythmModelDirectionBean> rhythmModelDirection;

    @Generated(hash = 403226551)
    public PhoneListBean(Long id, Integer rhythmId, String rhythmName, String rhythmOrder,
                         Integer rhythmType, List<RhythmModelDirectionBean> rhythmModelDirection,
                         Integer rhythmSpeed) {
        this.id = id;
        this.rhythmId = rhythmId;
        this.rhythmName = rhythmName;
        this.rhythmOrder = rhythmOrder;
        this.rhythmType = rhythmType;
        this.rhythmModelDirection = rhythmModelDirection;
        this.rhythmSpeed = rhythmSpeed;
    }

    @Generated(hash = 1829844651)
    public PhoneListBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getRhythmId() {
        return rhythmId;
    }

    public void setRhythmId(Integer rhythmId) {
        this.rhythmId = rhythmId;
    }

    public String getRhythmName() {
        return rhythmName;
    }

    public void setRhythmName(String rhythmName) {
        this.rhythmName = rhythmName;
    }

    public String getRhythmOrder() {
        return rhythmOrder;
    }

    public void setRhythmOrder(String rhythmOrder) {
        this.rhythmOrder = rhythmOrder;
    }

    public Integer getRhythmType() {
        return rhythmType;
    }

    public void setRhythmType(Integer rhythmType) {
        this.rhythmType = rhythmType;
    }

    public List<RhythmModelDirectionBean> getRhythmModelDirection() {
        return this.rhythmModelDirection;
    }

    public void setRhythmModelDirection(List<RhythmModelDirectionBean> rhythmModelDirection) {
        this.rhythmModelDirection = rhythmModelDirection;
    }

    public Integer getRhythmSpeed() {
        return this.rhythmSpeed;
    }

    public void setRhythmSpeed(Integer rhythmSpeed) {
        this.rhythmSpeed = rhythmSpeed;
    }

    @Override
    public String toString() {
        return "PhoneListBean{" +
                "id='" + id + '\'' +
                "rhythmId='" + rhythmId + '\'' +
                "rhythmName='" + rhythmName + '\'' +
                "rhythmOrder='" + rhythmOrder + '\'' +
                "rhythmType='" + rhythmType + '\'' +
                "rhythmModelDirection='" + rhythmModelDirection + '\'' +
                '}';
    }

    public static class RhythmModelDirectionBean {
        private Integer rhythmId;
        private String rhythmName;
        private String rhythmOrder;
        private Integer rhythmType;

        public Integer getRhythmId() {
            return rhythmId;
        }

        public void setRhythmId(Integer rhythmId) {
            this.rhythmId = rhythmId;
        }

        public String getRhythmName() {
            return rhythmName;
        }

        public void setRhythmName(String rhythmName) {
            this.rhythmName = rhythmName;
        }

        public String getRhythmOrder() {
            return rhythmOrder;
        }

        public void setRhythmOrder(String rhythmOrder) {
            this.rhythmOrder = rhythmOrder;
        }

        public Integer getRhythmType() {
            return rhythmType;
        }

        public void setRhythmType(Integer rhythmType) {
            this.rhythmType = rhythmType;
        }
    }

    public static class RhythmModelDirection implements PropertyConverter<List<RhythmModelDirectionBean>, String> {

        @Override
        public List<RhythmModelDirectionBean> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            String[] split = databaseValue.split(",");
            Arrays.asList(split);
            List<RhythmModelDirectionBean> modelQos = BleUtils2.parseList(databaseValue, RhythmModelDirectionBean.class);
            return modelQos;
        }

        @Override
        public String convertToDatabaseValue(List<RhythmModelDirectionBean> entityProperty) {
            if (entityProperty == null) {
                return null;
            }
            Gson gson = new Gson();
            String modelQosJson = gson.toJson(entityProperty);
            return modelQosJson;
        }
    }
}
