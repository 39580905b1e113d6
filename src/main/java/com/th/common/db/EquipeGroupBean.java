/*
 * Represents a device group as a greenDAO entity with a name, a group type, a mac column, cloud
 * group identifiers, and its member devices. The members are a list of MAC strings kept in one
 * JSON text column by BlueEquiModel. Equality is overloaded so that a group matches another group
 * by name, or a CloudGroupBean by cloud group id. getSameTypeGroupPid walks the member MACs
 * through DBManager to find a device whose filter supplies a mold pid.
 */
package com.th.common.db;

import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.th.common.bean.CloudGroupBean;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;
import org.greenrobot.greendao.converter.PropertyConverter;

@Entity
public class EquipeGroupBean extends BaseObservable implements Serializable {
    private static final long serialVersionUID = 536871008L;
    @Id(autoincrement = true)
    private Long id;
    private String name;
    @Property(nameInDb = "mac")
    private String mac;
    private int grouptype;
    /**
     * Each entry is a MAC that getSameTypeGroupPid passes to DBManager.queryDevice.
     */
    @Convert(converter = BlueEquiModel.class,
            columnType = String.class)
    private List<String> mBlueEqui;
    private long cloudGroupId;
    private String groupPid;
    private boolean longClick;

    public long getCloudGroupId() {
        return cloudGroupId;
    }

    public String getGroupPid() {
        return groupPid;
    }

    public void setCloudGroupId(long cloudGroupId) {
        this.cloudGroupId = cloudGroupId;
    }

    public void setGroupPid(String groupPid) {
        this.groupPid = groupPid;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMac() {
        return this.mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getGrouptype() {
        return this.grouptype;
    }

    public void setGrouptype(int grouptype) {
        this.grouptype = grouptype;
    }

    public List<String> getMBlueEqui() {
        return this.mBlueEqui;
    }

    public void setMBlueEqui(List<String> mBlueEqui) {
        this.mBlueEqui = mBlueEqui;
    }

    public boolean isLongClick() {
        return longClick;
    }

    public void setLongClick(boolean longClick) {
        this.longClick = longClick;
    }

    /**
     * The parameter order is name, grouptype, mac, which differs from the field order; longClick
     * is not set here and stays false.
     */
    public EquipeGroupBean(Long id, String name, int grouptype, String mac,
                           List<String> mBlueEqui, long cloudGroupId, String groupPid) {
        this.id = id;
        this.name = name;
        this.grouptype = grouptype;
        this.mac = mac;
        this.mBlueEqui = mBlueEqui;
        this.cloudGroupId = cloudGroupId;
        this.groupPid = groupPid;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if(obj == null) return false;
        // Against a CloudGroupBean only the cloud ids are compared, so names play no part.
        if(obj instanceof CloudGroupBean){
            return ((CloudGroupBean)obj).getGroupId() == this.getCloudGroupId();
        } else if(obj instanceof EquipeGroupBean){
            EquipeGroupBean other = (EquipeGroupBean) obj;
            // Groups match on name alone, with null equal to null. Ids, MACs and members are not
            // compared, so two groups both named "Room" are equal.
            return this.name == null ? other.getName() == null : this.name.equals(other.getName());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the name only, matching the name-based equality between groups, so HashSet and
        // HashMap treat same-named groups as one key.
        return name == null ? 0 : name.hashCode();
    }

    @Override
    public String toString() {
        // The printed label is DeviceListBean, and cloudGroupId, groupPid and longClick are left
        // out.
        return "DeviceListBean{" +
                "id='" + id + '\'' +
                "name='" + name + '\'' +
                "mac='" + mac + '\'' +
                "grouptype='" + grouptype + '\'' +
                "mBlueEqui='" + mBlueEqui + '\'' +
                '}';
    }

    public EquipeGroupBean() {
    }

    /**
     * Returns the first pid found without checking that later members agree. For members [A, B],
     * where A has no stored device and B's device has a filter, B's mold pid comes back.
     */
    public String getSameTypeGroupPid(){
        if(mBlueEqui != null && !mBlueEqui.isEmpty()){
            for (String equipeMac:mBlueEqui){
                // Runs one database query per MAC until a match, so a long member list with no
                // filters costs a query for every entry.
                BlueEqui blueEqui = DBManager.get().queryDevice(equipeMac);
                if(blueEqui != null && blueEqui.getFilter() != null){
                    return blueEqui.getFilter().getDeviceMoldPid();
                }
            }
        }
        // The empty string covers a null or empty member list, and also the case where no member
        // resolves to a device with a filter.
        return "";
    }

    public static class BlueEquiModel implements PropertyConverter<List<String>,String>{
        private final Gson mGson = new Gson();

        @Override
        public List<String> convertToEntityProperty(String databaseValue) {
            Type type = new TypeToken<ArrayList<String>>(){}.getType();
            // Gson returns null for a null column value, so an absent list loads as null.
            ArrayList<String> deviceList = mGson.fromJson(databaseValue,type);
            return deviceList;
        }

        @Override
        public String convertToDatabaseValue(List<String> entityProperty) {
            // A null list is written as the text "null", which reads back as null; a list of "A"
            // and "B" becomes ["A","B"].
            String json = mGson.toJson(entityProperty);
            return json;
        }
    }
}
