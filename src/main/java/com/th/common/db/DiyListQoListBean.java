/*
 * Holds one custom scene as a greenDAO entity row. Plain columns hold the scene fields, and a
 * nested DiyDirectionMapBean is turned into a JSON text column by the DiyDirectionMap converter on
 * save and back into an object on load. Callers fill rows through setters or the full constructor,
 * and a null direction map is stored as a null column and read back as null.
 */
package com.th.common.db;

import com.google.gson.Gson;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Keep;
import org.greenrobot.greendao.converter.PropertyConverter;

//定义场景的实体类
@Entity
public class DiyListQoListBean {
    private static final long serialVersionUID = 536871008L;
    /**
     * A null id on insert lets greenDAO assign the next key.
     */
    @Id(autoincrement = true)
    private Long id;
    private Integer diyId;//自定义的id
    private String diyName;//名称
    private String diyIcon;//图片
    private String diyOrder;//排序
    private Integer diyNumber;//数字
    private Integer  diyNumberMin;
    /**
     * The column type is String because the nested bean has no column type of its own;
     * DiyDirectionMap does the mapping both ways.
     */
    @Convert(converter = DiyDirectionMap.class,columnType = String.class)
    private DiyDirectionMapBean diyDirectionMap;
    public DiyDirectionMapBean getDiyDirectionMap() {
        return diyDirectionMap;
    }
    public String getDiyIcon() {
        return diyIcon;
    }
    public Integer getDiyId() {
        return diyId;
    }
    public String getDiyName() {
        return diyName;
    }
    public Integer getDiyNumber() {
        return diyNumber;
    }
    public Integer getDiyNumberMin() {
        return diyNumberMin;
    }
    public String getDiyOrder() {
        return diyOrder;
    }
    public Long getId() {
        return id;
    }
    public void setDiyDirectionMap(DiyDirectionMapBean diyDirectionMap) {
        this.diyDirectionMap = diyDirectionMap;
    }
    public void setDiyIcon(String diyIcon) {
        this.diyIcon = diyIcon;
    }
    public void setDiyId(Integer diyId) {
        this.diyId = diyId;
    }
    public void setDiyName(String diyName) {
        this.diyName = diyName;
    }
    public void setDiyNumber(Integer diyNumber) {
        this.diyNumber = diyNumber;
    }
    public void setDiyNumberMin(Integer diyNumberMin) {
        this.diyNumberMin = diyNumberMin;
    }
    public void setDiyOrder(String diyOrder) {
        this.diyOrder = diyOrder;
    }
    public void setId(Long id) {
        this.id = id;
    }
    /**
     * Prints every stored field except diyNumberMin, each in quotes with no separator between
     * them, so a null field shows as 'null'.
     */
    @Override
    public String toString() {
        return "DiyListQoListBean{" +
                "id='" + id + '\'' +
                "diyId='" + diyId + '\'' +
                "diyName='" + diyName + '\'' +
                "diyIcon='" + diyIcon + '\'' +
                "diyOrder='" + diyOrder + '\'' +
                "diyNumber='" + diyNumber + '\'' +
                "diyDirectionMap='" + diyDirectionMap + '\'' +
                '}';
    }
    
    public DiyListQoListBean() {
    }
    @Keep
    public DiyListQoListBean(Long id, Integer diyId, String diyName, String diyIcon,
            String diyOrder, Integer diyNumber, DiyDirectionMapBean diyDirectionMap,
            Integer diyNumberMin) {
        this.id = id;
        this.diyId = diyId;
        this.diyName = diyName;
        this.diyIcon = diyIcon;
        this.diyOrder = diyOrder;
        this.diyNumber = diyNumber;
        this.diyDirectionMap = diyDirectionMap;
        this.diyNumberMin = diyNumberMin;
    }

    /**
     * Plain holder with no annotations of its own. Gson maps its four strings by field name, so
     * renaming a field changes the JSON keys already stored in the column.
     */
    public static class DiyDirectionMapBean{
        private String diyExtroversion;
        private String diyForward;//正向
        private String diyIntrovert;
        private String diyReverse;//反向
        public String getDiyExtroversion() {
            return diyExtroversion;
        }

        public String getDiyForward() {
            return diyForward;
        }
        public String getDiyIntrovert() {
            return diyIntrovert;
        }
        public String getDiyReverse() {
            return diyReverse;
        }
        public void setDiyExtroversion(String diyExtroversion) {
            this.diyExtroversion = diyExtroversion;
        }
        public void setDiyForward(String diyForward) {
            this.diyForward = diyForward;
        }
        public void setDiyIntrovert(String diyIntrovert) {
            this.diyIntrovert = diyIntrovert;
        }
        public void setDiyReverse(String diyReverse) {
            this.diyReverse = diyReverse;
        }
    
        
    }

    public static class DiyDirectionMap implements PropertyConverter<DiyDirectionMapBean,String>{

        @Override
        public DiyDirectionMapBean convertToEntityProperty(String databaseValue) {
            // A null column short-circuits to null rather than reaching Gson.
            if(databaseValue==null){ return null;}
            // A new Gson is built on each call. A stored value such as {"diyForward":"a"} yields a
            // bean whose diyForward is "a" and whose other fields are null.
            return new Gson().fromJson(databaseValue, DiyDirectionMapBean.class);
        }
        @Override
        public String convertToDatabaseValue(DiyDirectionMapBean entityProperty) {
            if(entityProperty == null){return null;}
            // Gson leaves out null fields by default, so a bean with only diyReverse set to "b" is
            // written as {"diyReverse":"b"}.
            return new Gson().toJson(entityProperty);
        }
    }
    
}
