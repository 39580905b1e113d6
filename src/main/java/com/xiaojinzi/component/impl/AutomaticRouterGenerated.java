/*
 * Registers seven page routes for the automatic host. Each key is the configured default scheme
 * followed by a literal "automatic/…" path, and it points at the activity class to open. initMap
 * runs the base initMap, reads the scheme once, then puts one new RouterBean per route into the
 * inherited routerBeanMap. Each bean has an empty description and no page interceptors. Every key
 * here uses the same host that getHost returns.
 */
package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;

import com.th.automatic.activity.AddAutomaticSceneActivity;
import com.th.automatic.activity.DeviceActionActivity;
import com.th.automatic.activity.EditAutomaticActivity;
import com.th.automatic.activity.EditMorningNightActivity;
import com.th.automatic.activity.MultiSelectWiFiDeviceActivity;
import com.th.automatic.activity.OneKeyExecutionListActivity;
import com.th.automatic.activity.SelectDeviceActivity;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

@Keep
@ComponentGeneratedAnno
public final class AutomaticRouterGenerated extends ModuleRouterImpl {

    @Override
    public String getHost() {
        return "automatic";
    }

    @Override
    public void initMap() {
        super.initMap();
        // Taken once per initMap call, so all seven keys share it. With a scheme s, the first key
        // becomes s + "://automatic/editMorningNight".
        String defaultScheme = Component.getConfig().getDefaultScheme();
        // Reused for each route, but a new RouterBean is assigned before every set of calls, so
        // stored beans stay distinct.
        RouterBean temp;
        // config page route form com.th.automatic.activity.EditMorningNightActivity
        temp = new RouterBean();

        temp.setDesc("");
        temp.setTargetClass(EditMorningNightActivity.class);
        temp.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put(defaultScheme + "://automatic/editMorningNight", temp);
        // config page route form com.th.automatic.activity.DeviceActionActivity
        temp = new RouterBean();

        temp.setDesc("");
        temp.setTargetClass(DeviceActionActivity.class);
        temp.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put(defaultScheme + "://automatic/deviceAction", temp);
        // config page route form com.th.automatic.activity.OneKeyExecutionListActivity
        temp = new RouterBean();

        temp.setDesc("");
        temp.setTargetClass(OneKeyExecutionListActivity.class);
        temp.setPageInterceptors(new ArrayList<>(0));
        // The path keeps the full activity stem oneKeyExecutionList in camel case; the stored key
        // matches that spelling exactly.
        routerBeanMap.put(defaultScheme + "://automatic/oneKeyExecutionList", temp);
        // config page route form com.th.automatic.activity.AddAutomaticSceneActivity
        temp = new RouterBean();

        temp.setDesc("");
        temp.setTargetClass(AddAutomaticSceneActivity.class);
        temp.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put(defaultScheme + "://automatic/addAutomaticScene", temp);
        // config page route form com.th.automatic.activity.EditAutomaticActivity
        temp = new RouterBean();

        temp.setDesc("");
        temp.setTargetClass(EditAutomaticActivity.class);
        temp.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put(defaultScheme + "://automatic/editAutomatic", temp);
        // config page route form com.th.automatic.activity.MultiSelectWiFiDeviceActivity
        temp = new RouterBean();

        temp.setDesc("");
        temp.setTargetClass(MultiSelectWiFiDeviceActivity.class);
        temp.setPageInterceptors(new ArrayList<>(0));
        // The path spells wifi in lower case while the class name uses WiFi; the key stores the
        // lower-case form.
        routerBeanMap.put(defaultScheme + "://automatic/multiSelectWifiDevice", temp);
        // config page route form com.th.automatic.activity.SelectDeviceActivity
        temp = new RouterBean();

        temp.setDesc("");
        temp.setTargetClass(SelectDeviceActivity.class);
        temp.setPageInterceptors(new ArrayList<>(0));
        // Last of seven entries. Every path in this method differs, so no put here replaces
        // another.
        routerBeanMap.put(defaultScheme + "://automatic/selectDevice", temp);
    }

}
