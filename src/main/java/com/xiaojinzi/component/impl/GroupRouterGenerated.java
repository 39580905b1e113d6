/*
 * Registers six page routes for the group host. Each route maps the configured default scheme plus
 * a literal "group/…" path to the activity to open. initMap runs the base initMap, reads the
 * scheme once, then puts one new RouterBean per route into the inherited routerBeanMap, each with
 * an empty description and no page interceptors. The two curtain-setting keys that the curtains
 * module also files under group use other paths, so they differ from all six keys here.
 */
package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;

import com.th.group.activity.CommonControlActivity;
import com.th.group.activity.CurtainDeviceManageActivity;
import com.th.group.activity.CurtainDeviceSortActivity;
import com.th.group.activity.CurtainGroupActivity;
import com.th.group.activity.DeviceManageActivity;
import com.th.group.activity.SameModelGroupActivity;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

@Keep
@ComponentGeneratedAnno
public final class GroupRouterGenerated extends ModuleRouterImpl {

    @Override
    public String getHost() {
        return "group";
    }

    @Override
    public void initMap() {
        super.initMap();
        // Read once, so every key here shares it. With a scheme s, the first key is s +
        // "://group/curtainDeviceSort".
        String defaultScheme = Component.getConfig().getDefaultScheme();
        // Reassigned to a new RouterBean for each route, so beans already stored are not modified
        // by later entries.
        RouterBean temp;
        // config page route form com.th.group.activity.CurtainDeviceSortActivity
        temp = new RouterBean();

        temp.setDesc("");
        temp.setTargetClass(CurtainDeviceSortActivity.class);
        temp.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put(defaultScheme + "://group/curtainDeviceSort", temp);
        // config page route form com.th.group.activity.DeviceManageActivity
        temp = new RouterBean();

        temp.setDesc("");
        temp.setTargetClass(DeviceManageActivity.class);
        temp.setPageInterceptors(new ArrayList<>(0));
        // Mixes an underscore path, device_manage, with camel-case ones such as
        // curtainDeviceManage below. Each key keeps its own spelling.
        routerBeanMap.put(defaultScheme + "://group/device_manage", temp);
        // config page route form com.th.group.activity.CurtainGroupActivity
        temp = new RouterBean();

        temp.setDesc("");
        temp.setTargetClass(CurtainGroupActivity.class);
        temp.setPageInterceptors(new ArrayList<>(0));
        // The short path curtain maps to CurtainGroupActivity.
        routerBeanMap.put(defaultScheme + "://group/curtain", temp);
        // config page route form com.th.group.activity.SameModelGroupActivity
        temp = new RouterBean();

        temp.setDesc("");
        temp.setTargetClass(SameModelGroupActivity.class);
        temp.setPageInterceptors(new ArrayList<>(0));
        // SameModelGroupActivity is stored under same_model_control, a path that differs from its
        // class name.
        routerBeanMap.put(defaultScheme + "://group/same_model_control", temp);
        // config page route form com.th.group.activity.CurtainDeviceManageActivity
        temp = new RouterBean();

        temp.setDesc("");
        temp.setTargetClass(CurtainDeviceManageActivity.class);
        temp.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put(defaultScheme + "://group/curtainDeviceManage", temp);
        // config page route form com.th.group.activity.CommonControlActivity
        temp = new RouterBean();

        temp.setDesc("");
        temp.setTargetClass(CommonControlActivity.class);
        temp.setPageInterceptors(new ArrayList<>(0));
        // Last of six entries. All paths here are distinct, so no put replaces another.
        routerBeanMap.put(defaultScheme + "://group/common_control", temp);
    }

}
