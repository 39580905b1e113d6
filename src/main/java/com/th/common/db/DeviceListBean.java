/*
 * greenDAO entity for one rhythm row: the scalar fields map to columns, id is autoincremented, and
 * the list of direction beans is stored in a single text column as JSON through the nested
 * converter. rhythmSpeed is marked transient, so it lives only in memory and is null after a load.
 * The class extends BaseObservable and is Serializable, so the same object can be used for data
 * binding and passed between components.
 */
package com.th.common.db;

import androidx.databinding.BaseObservable;

import com.google.gson.Gson;
import com.th.common.utils.BleUtils2;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Keep;
import org.greenrobot.greendao.annotation.Transient;
import org.greenrobot.greendao.converter.PropertyConverter;

@Entity
public class DeviceListBean extends BaseObservable implements Serializable {

    private static final long serialVersionUID = 536871008L;

    /**
     * Inserting with a null id lets greenDAO assign the next autoincrement value, which is then
     * set on the object.
     */
    @Id(autoincrement = true)
    private Long id;
    private Integer rhythmId;
    private String rhythmName;
    private String rhythmOrder;
    private Integer rhythmType;

    /**
     * Stored as a String column; RhythmModel turns the list into JSON on write and back into beans
     * on read.
     */
    @Convert(converter = RhythmModel.class, columnType = String.class)
    private List<RhythmModelDirectionBean> rhythmModelDirection;
    /**
     * Transient, so it is never written to or read from the table.
     */
    @Transient
    private Integer rhythmSpeed;

    /**
     * Keep stops greenDAO's generator from rewriting this constructor; it still takes rhythmSpeed,
     * which only sets the in-memory value.
     */
    @Keep
    public DeviceListBean(Long id, Integer rhythmId, String rhythmName, String rhythmOrder, Integer rhythmType, List<RhythmModelDirectionBean> rhythmModelDirection, Integer rhythmSpeed) {
        this.id = id;
        this.rhythmId = rhythmId;
        this.rhythmName = rhythmName;
        this.rhythmOrder = rhythmOrder;
        this.rhythmType = rhythmType;
        this.rhythmModelDirection = rhythmModelDirection;
        this.rhythmSpeed = rhythmSpeed;
    }

    @Keep
    public DeviceListBean() {
    }


    public Long getId() {
        return this.id;
    }

    public Integer getRhythmId() {
        return this.rhythmId;
    }

    public List<RhythmModelDirectionBean> getRhythmModelDirection() {
        return this.rhythmModelDirection;
    }

    public String getRhythmName() {
        return this.rhythmName;
    }

    public String getRhythmOrder() {
        return this.rhythmOrder;
    }

    public Integer getRhythmSpeed() {
        return this.rhythmSpeed;
    }

    public Integer getRhythmType() {
        return this.rhythmType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setRhythmId(Integer rhythmId) {
        this.rhythmId = rhythmId;
    }

    public void setRhythmModelDirection(List<RhythmModelDirectionBean> rhythmModelDirection) {
        this.rhythmModelDirection = rhythmModelDirection;
    }

    public void setRhythmName(String rhythmName) {
        this.rhythmName = rhythmName;
    }

    public void setRhythmOrder(String rhythmOrder) {
        this.rhythmOrder = rhythmOrder;
    }

    public void setRhythmSpeed(Integer rhythmSpeed) {
        this.rhythmSpeed = rhythmSpeed;
    }

    public void setRhythmType(Integer rhythmType) {
        this.rhythmType = rhythmType;
    }

    /**
     * rhythmSpeed is left out, and the entries are joined with no separator between them.
     */
    @Override
    public String toString() {
        return "DeviceListBean{" +
                "id='" + id + '\'' +
                "rhythmId='" + rhythmId + '\'' +
                "rhythmName='" + rhythmName + '\'' +
                "rhythmOrder='" + rhythmOrder + '\'' +
                "rhythmType='" + rhythmType + '\'' +
                "rhythmModelDirection='" + rhythmModelDirection + '\'' +
                "}";
    }

    public static class RhythmModel implements PropertyConverter<List<RhythmModelDirectionBean>, String> {

        /**
         * A null column value gives a null list; otherwise the JSON text is parsed by
         * BleUtils2.parseList into RhythmModelDirectionBean objects.
         */
        @Override
        public List<RhythmModelDirectionBean> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            List<String> strings = Arrays.asList(databaseValue.split(","));
            List<RhythmModelDirectionBean> rhythmModelDirectionBeans = BleUtils2.parseList(databaseValue, RhythmModelDirectionBean.class);
            return rhythmModelDirectionBeans;
        }

        @Override
        public String convertToDatabaseValue(List<RhythmModelDirectionBean> entityProperty) {
            if (entityProperty == null) {
                return null;
            }
            return new Gson().toJson(entityProperty);
        }
    }

    /**
     * Element type of the stored list; Gson maps its four fields by name to and from the JSON
     * objects.
     */
    public static class RhythmModelDirectionBean {

        private Integer rhythmId;
        private String rhythmName;
        private String rhythmOrder;
        private Integer rhythmType;

        public Integer getRhythmId() {
            return rhythmId;
        }

        public String getRhythmName() {
            return rhythmName;
        }

        public String getRhythmOrder() {
            return rhythmOrder;
        }

        public Integer getRhythmType() {
            return rhythmType;
        }

        public void setRhythmId(Integer rhythmId) {
            this.rhythmId = rhythmId;
        }

        public void setRhythmName(String rhythmName) {
            this.rhythmName = rhythmName;
        }

        public void setRhythmOrder(String rhythmOrder) {
            this.rhythmOrder = rhythmOrder;
        }

        public void setRhythmType(Integer rhythmType) {
            this.rhythmType = rhythmType;
        }
    }


}
