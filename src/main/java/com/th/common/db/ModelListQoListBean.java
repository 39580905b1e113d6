package com.th.common.db;

import androidx.databinding.BaseObservable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.th.common.utils.BleUtils2;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;
import org.greenrobot.greendao.converter.PropertyConverter;

@Entity
public class ModelListQoListBean extends BaseObservable implements Serializable {

    private static final long serialVersionUID = 536871008L;
    @Id(autoincrement = true)
    private Long id;

    private Integer modelClassId;

    private String modelClassName;

    private String modelClassTime;

    @Transient
    private List<ModelQosBean> modelQos;

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getModelClassId() {
        return this.modelClassId;
    }

    public void setModelClassId(Integer modelClassId) {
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

    public List<ModelQosBean> getModelQos() {
        return this.modelQos;
    }

    public void setModelQos(List<ModelQosBean> modelQos) {
        this.modelQos = modelQos;
    }

    @Override
    public String toString() {
        return "ModelListQoListBean{" +
                "id='" + id + '\'' +
                "modelClassId='" + modelClassId + '\'' +
                "modelClassName='" + modelClassName + '\'' +
                "modelClassTime='" + modelClassTime + '\'' +
                "modelQos='" + modelQos + '\'' +
                '}';
    }

    @Generated(hash = 1438450059)
    public ModelListQoListBean(Long id, Integer modelClassId, String modelClassName,
                               String modelClassTime, List<ModelQosBean> modelQos) {
        this.id = id;
        this.modelClassId = modelClassId;
        this.modelClassName = modelClassName;
        this.modelClassTime = modelClassTime;
        this.modelQos = modelQos;
    }

    @Generated(hash = 987211743)
    public ModelListQoListBean() {
    }

    public static class ModelQosBean implements Serializable {

        @SerializedName("modelFireworks")
        private int modelFireworks;

        @SerializedName("modelGif")
        private int modelGif;

        @SerializedName("modelIcon")
        private String modelIcon;

        @SerializedName("modelId")
        private Integer modelId;

        @SerializedName("modelName")
        private String modelName;

        @SerializedName("modelOrder")
        private String modelOrder;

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

        public Integer getModelId() {
            return this.modelId;
        }

        public void setModelId(Integer modelId) {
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


    }

    public static class ModelListQo implements PropertyConverter<List<ModelQosBean>, String> {

        @Override
        public List<ModelQosBean> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            List<ModelQosBean> modelQos = BleUtils2.parseList(databaseValue, ModelQosBean.class);
            return modelQos;
        }

        @Override
        public String convertToDatabaseValue(List<ModelQosBean> entityProperty) {
            if (entityProperty == null) {
                return null;
            }
            Gson gson = new Gson();
            String modelQosJson = gson.toJson(entityProperty);
            return modelQosJson;
        }
    }
}
