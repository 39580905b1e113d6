/*
 * Groups a list of ModelItem entries under one title, described by modelTitleId, name, icon and
 * pid, plus a Long id and an expend flag. Equality and hash are built from the same five fields,
 * so two instances with equal title data and equal item lists match in sets and maps even if id or
 * expend differ.
 */
package com.th.common.bean;

import com.th.common.db.ModelItem;

import java.util.List;
import java.util.Objects;

public class NewClassicBean {
    private Long id;
    private int modelTitleId;
    private String modelTitleName;
    private String modelTitleIcon;
    private String pid;
    /**
     * Not part of equals or hashCode, so toggling it on an instance stored in a HashSet does not
     * move it to another bucket.
     */
    private boolean expend;
    /**
     * The list is stored and returned by reference; changes made through it later change this
     * bean's equality and hash.
     */
    private List<ModelItem> modelClassicsAppQoList;
    public NewClassicBean(Long id, int modelTitleId, String modelTitleName,
            String modelTitleIcon, String pid,
            List<ModelItem> modelClassicsAppQoList) {
        this.id = id;
        this.modelTitleId = modelTitleId;
        this.modelTitleName = modelTitleName;
        this.modelTitleIcon = modelTitleIcon;
        this.pid = pid;
        this.modelClassicsAppQoList = modelClassicsAppQoList;
    }

    public NewClassicBean() {
    }

    @Override
    public boolean equals(Object o) {
        if ( this == o )
            return true;
        // Also returns false for null, since instanceof is false for null.
        if ( !( o instanceof NewClassicBean ) )
            return false;
        NewClassicBean that = (NewClassicBean) o;
        // Objects.equals treats two null names, icons, pids or lists as equal; non-null lists
        // compare element by element in order.
        return getModelTitleId() == that.getModelTitleId()
                && Objects.equals( getModelTitleName(), that.getModelTitleName() )
                && Objects.equals( getModelTitleIcon(), that.getModelTitleIcon() )
                && Objects.equals( getPid(), that.getPid() ) && Objects.equals( getModelClassicsAppQoList(), that.getModelClassicsAppQoList() );
    }

    public Long getId() {
        return this.id;
    }

    public List<ModelItem> getModelClassicsAppQoList() {
        return this.modelClassicsAppQoList;
    }

    public String getModelTitleIcon() {
        return this.modelTitleIcon;
    }

    public int getModelTitleId() {
        return this.modelTitleId;
    }

    public String getModelTitleName() {
        return this.modelTitleName;
    }

    public String getPid() {
        return this.pid;
    }

    @Override
    public int hashCode() {
        return Objects.hash( getModelTitleId(), getModelTitleName(), getModelTitleIcon(), getPid(), getModelClassicsAppQoList() );
    }

    public boolean isExpend() {
        return this.expend;
    }

    public void setExpend(boolean expend) {
        this.expend = expend;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setModelClassicsAppQoList(List<ModelItem> modelClassicsAppQoList) {
        this.modelClassicsAppQoList = modelClassicsAppQoList;
    }

    public void setModelTitleIcon(String modelTitleIcon) {
        this.modelTitleIcon = modelTitleIcon;
    }

    public void setModelTitleId(int modelTitleId) {
        this.modelTitleId = modelTitleId;
    }

    public void setModelTitleName(String modelTitleName) {
        this.modelTitleName = modelTitleName;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

}
