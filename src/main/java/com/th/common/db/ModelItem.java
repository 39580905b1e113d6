package com.th.common.db;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;
import org.greenrobot.greendao.annotation.Transient;

import java.util.Objects;

@Entity
public class ModelItem implements MultiItemEntity {
    @Id(autoincrement = true)
    private Long id;//主键

    private String pid;

    @Property(nameInDb = "modelFireworks")
    private int modelFireworks;

    @Property(nameInDb = "modelGif")
    private int modelGif;

    @Property(nameInDb = "modelIcon")
    private String modelIcon;

    @Property(nameInDb = "modelId")
    private int modelId;

    @Property(nameInDb = "modelName")
    private String modelName;

    @Property(nameInDb = "modelOrder")
    private String modelOrder;
    @Property(nameInDb = "modelSpeed")
    private int modelSpeed;
    @Property(nameInDb = "soundEffectsFlag")
    private int soundEffectsFlag; //音效
    @Property(nameInDb = "parentClassId")
    private int parentClassId;
    @Property(nameInDb = "serviceVersion")
    private String serviceVersion;
    @Property(nameInDb = "modelCollect")
    private int modelCollect;
    @Transient
    private boolean select;

    @Generated(hash = 1150177395)
    public ModelItem(Long id, int modelFireworks, int modelGif, String modelIcon,
                     int modelId, String modelName, String modelOrder, int modelSpeed,
                     int soundEffectsFlag, int parentClassId, String serviceVersion,
                     int modelCollect, String pid) {
        this.id = id;
        this.modelFireworks = modelFireworks;
        this.modelGif = modelGif;
        this.modelIcon = modelIcon;
        this.modelId = modelId;
        this.modelName = modelName;
        this.modelOrder = modelOrder;
        this.modelSpeed = modelSpeed;
        this.soundEffectsFlag = soundEffectsFlag;
        this.parentClassId = parentClassId;
        this.serviceVersion = serviceVersion;
        this.modelCollect = modelCollect;
        this.pid = pid;
    }

    @Generated(hash = 988228855)
    public ModelItem() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public int getItemType() {
        if (modelFireworks == 1) return 2;
        return 1;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ModelItem)) return false;
        ModelItem that = (ModelItem) obj;
        return getModelFireworks() == that.getModelFireworks() &&
                getModelGif() == that.getModelGif() &&
                getModelSpeed() == that.getModelSpeed() &&
                getSoundEffectsFlag() == that.getSoundEffectsFlag() &&
                getParentClassId() == that.getParentClassId() &&
                getModelCollect() == that.getModelCollect() &&
                Objects.equals(getId(), that.getId()) &&
                Objects.equals(getModelIcon(), that.getModelIcon()) &&
                Objects.equals(getModelName(), that.getModelName()) &&
                Objects.equals(getModelOrder(), that.getModelOrder()) &&
                Objects.equals(getServiceVersion(), that.getServiceVersion()) &&
                Objects.equals(getPid(), that.getPid());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getId(), getModelFireworks(), getModelGif(), getModelIcon(), getModelName(),
                getModelOrder(), getModelSpeed(), getSoundEffectsFlag(), getParentClassId(),
                getServiceVersion(), getModelCollect(), getPid());
    }

    public int getModelFireworks() {
        return this.modelFireworks;
    }

    public void setModelFireworks(int modelFireworks) {
        this.modelFireworks = modelFireworks;
    }

    public int getModelGif() {
        return this.modelGif;
    }

    public void setModelGif(int modelGif) {
        this.modelGif = modelGif;
    }

    public String getModelIcon() {
        return this.modelIcon;
    }

    public void setModelIcon(String modelIcon) {
        this.modelIcon = modelIcon;
    }

    public int getModelId() {
        return this.modelId;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public String getModelName() {
        return this.modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getModelOrder() {
        return this.modelOrder;
    }

    public void setModelOrder(String modelOrder) {
        this.modelOrder = modelOrder;
    }

    public int getModelSpeed() {
        return this.modelSpeed;
    }

    public void setModelSpeed(int modelSpeed) {
        this.modelSpeed = modelSpeed;
    }

    public int getParentClassId() {
        return this.parentClassId;
    }

    public void setParentClassId(int parentClassId) {
        this.parentClassId = parentClassId;
    }

    public String getServiceVersion() {
        return this.serviceVersion;
    }

    public void setServiceVersion(String serviceVersion) {
        this.serviceVersion = serviceVersion;
    }

    public int getModelCollect() {
        return this.modelCollect;
    }

    public void setModelCollect(int modelCollect) {
        this.modelCollect = modelCollect;
    }

    public boolean isSelect() {
        return this.select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getPid() {
        return this.pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public int getSoundEffectsFlag() {
        return this.soundEffectsFlag;
    }

    public void setSoundEffectsFlag(int soundEffectsFlag) {
        this.soundEffectsFlag = soundEffectsFlag;
    }

}
