package com.th.common.db;

import androidx.databinding.BaseObservable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.converter.PropertyConverter;

//保存DIY场景的实体类
@Entity
public class DiyAddModeData  extends BaseObservable implements Serializable {
    private static final long serialVersionUID = 536871008L;
    @Id(autoincrement = true)
    private Long id;
    private Integer diyId;//自定义的id
    private String diyName;//名称
    private String diyIcon;//图片
    private String diyOrder;//排序
    private Integer diyNumber;//数字
    @Convert(converter = InterConverter.class,columnType = String.class)
    private List<Integer> color;//颜色
    private Integer light;//亮度
    private Integer lightspeed;//速度
    private Byte paragraph;//方向
    private String editName;
    public List<Integer> getColor() {
        return color;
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
    public String getDiyOrder() {
        return diyOrder;
    }
    public String getEditName() {
        return editName;
    }
    public Long getId() {
        return id;
    }
    public Integer getLight() {
        return light;
    }
    public Integer getLightspeed() {
        return lightspeed;
    }
    public Byte getParagraph() {
        return paragraph;
    }
    public void setColor(List<Integer> color) {
        this.color = color;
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
    public void setDiyOrder(String diyOrder) {
        this.diyOrder = diyOrder;
    }
    public void setEditName(String editName) {
        this.editName = editName;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public void setLight(Integer light) {
        this.light = light;
    }
    public void setLightspeed(Integer lightspeed) {
        this.lightspeed = lightspeed;
    }
    public void setParagraph(Byte paragraph) {
        this.paragraph = paragraph;
    }
    @Generated(hash = 811893794)
    public DiyAddModeData(Long id, Integer diyId, String diyName,
            String diyIcon, String diyOrder, Integer diyNumber, List<Integer> color, Integer light,
            Integer lightspeed, Byte paragraph, String editName) {
        this.id = id;
        this.diyId = diyId;
        this.diyName = diyName;
        this.diyIcon = diyIcon;
        this.diyOrder = diyOrder;
        this.diyNumber = diyNumber;
        this.color = color;
        this.light = light;
        this.lightspeed = lightspeed;
        this.paragraph = paragraph;
        this.editName = editName;
    }
    @Generated(hash = 182156843)
    public DiyAddModeData() {
    }
    public static class InterConverter implements PropertyConverter<List<Integer>,String>{
        private final Gson mGson = new Gson();

        @Override
        public List<Integer> convertToEntityProperty(String s) {
            Type type = new TypeToken<ArrayList<Integer>>(){}.getType();
            ArrayList<Integer> int_list = mGson.fromJson(s,type);
            return int_list;
        }

        @Override
        public String convertToDatabaseValue(List<Integer> list) {
            String json = mGson.toJson(list);
            return json;
        }
    }
}
