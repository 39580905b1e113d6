package com.th.common.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

import java.io.Serializable;

@Entity
public class QCSceneColorBean implements Serializable {

    private static final long serialVersionUID = 414121245L;
    @Id(autoincrement = true)
    private Long id;
    @Property(nameInDb = "color")
    private int color;//颜色
    @Property(nameInDb = "colorW")
    private int colorW;//颜色W
    @Property(nameInDb = "type")
    private int type;//类型
    @Property(nameInDb = "remarks")
    private String remarks;//注释

    @Generated(hash = 406561521)
    public QCSceneColorBean(Long id, int color, int colorW, int type,
                            String remarks) {
        this.id = id;
        this.color = color;
        this.colorW = colorW;
        this.type = type;
        this.remarks = remarks;
    }

    @Generated(hash = 1676902351)
    public QCSceneColorBean() {
    }

    public QCSceneColorBean(int color, int colorW, int type) {
        this.color = color;
        this.colorW = colorW;
        this.type = type;
    }

    public int getColor() {
        return this.color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColorW() {
        return this.colorW;
    }

    public void setColorW(int colorW) {
        this.colorW = colorW;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRemarks() {
        return this.remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "QCSceneColorBean{" +
                "id=" + id +
                ", color=" + color +
                ", colorW=" + colorW +
                ", type=" + type +
                ", remarks='" + remarks + '\'' +
                '}';
    }


}
