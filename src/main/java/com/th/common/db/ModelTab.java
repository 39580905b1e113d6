package com.th.common.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

@Entity
public class ModelTab {
    @Id(autoincrement = true)
    private Long id;//主键
    @Property(nameInDb = "modelClassId")
    private int modelClassId;
    @Property(nameInDb = "modelClassName")
    private String modelClassName;
    @Property(nameInDb = "modelClassTime")
    private String modelClassTime;
    @Property(nameInDb = "modelClassFireworks")
    private int modelClassFireworks;
    @Property(nameInDb = "pid")
    private String pid;

    @Generated(hash = 1359191196)
    public ModelTab(Long id, int modelClassId, String modelClassName,
            String modelClassTime, int modelClassFireworks, String pid) {
        this.id = id;
        this.modelClassId = modelClassId;
        this.modelClassName = modelClassName;
        this.modelClassTime = modelClassTime;
        this.modelClassFireworks = modelClassFireworks;
        this.pid = pid;
    }

    @Generated(hash = 771473688)
    public ModelTab() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getModelClassId() {
        return this.modelClassId;
    }

    public void setModelClassId(int modelClassId) {
        this.modelClassId = modelClassId;
    }

    public String getModelClassName() {
        return this.modelClassName;
    }

    public void setModelClassName(String modelClassName) {
        this.modelClassName = modelClassName;
    }

    public String getModelClassTime() {
        return this.modelClassTime;
    }

    public void setModelClassTime(String modelClassTime) {
        this.modelClassTime = modelClassTime;
    }

    public int getModelClassFireworks() {
        return this.modelClassFireworks;
    }

    public void setModelClassFireworks(int modelClassFireworks) {
        this.modelClassFireworks = modelClassFireworks;
    }

    public String getPid() {
        return this.pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
