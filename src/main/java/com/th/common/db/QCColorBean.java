package com.th.common.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

import java.io.Serializable;

@Entity
public class QCColorBean implements Serializable {

    private static final long serialVersionUID = 536321008L;
    @Id(autoincrement = true)
    private Long id;
    @Property(nameInDb = "R")
    private int R;//红色
    @Property(nameInDb = "G")
    private int G;//绿色
    @Property(nameInDb = "B")
    private int B;//蓝色
    @Property(nameInDb = "W")
    private int W;
    @Property(nameInDb = "temp")
    private int temp;//色温
    @Property(nameInDb = "remarks")
    private String remarks;//注释

    @Generated(hash = 559375795)
    public QCColorBean(Long id, int R, int G, int B, int W, int temp,
                       String remarks) {
        this.id = id;
        this.R = R;
        this.G = G;
        this.B = B;
        this.W = W;
        this.temp = temp;
        this.remarks = remarks;
    }

    @Generated(hash = 2018153937)
    public QCColorBean() {
    }

    public int getB() {
        return this.B;
    }

    public void setB(int B) {
        this.B = B;
    }

    public int getG() {
        return this.G;
    }

    public void setG(int G) {
        this.G = G;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getR() {
        return this.R;
    }

    public void setR(int R) {
        this.R = R;
    }

    public String getRemarks() {
        return this.remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getTemp() {
        return this.temp;
    }

    public void setTemp(int temp) {
        this.temp = temp;
    }

    public int getW() {
        return this.W;
    }

    public void setW(int W) {
        this.W = W;
    }

    @Override
    public String toString() {
        return "QCColorBean{" +
                "id=" + id +
                ", R=" + R +
                ", G=" + G +
                ", B=" + B +
                ", W=" + W +
                ", temp=" + temp +
                ", remarks='" + remarks + '\'' +
                '}';
    }

}
