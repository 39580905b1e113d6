/*
 * Registers ten page routes. Each one maps a string key, built from the configured default scheme
 * and a literal host/path, to the activity class that the key opens. initMap runs the base initMap
 * first and reads the scheme once. It then fills the inherited routerBeanMap with one new
 * RouterBean per route, each with an empty description and an empty page-interceptor list. getHost
 * reports "app", but two of the keys stored here use the hosts curtains and hc instead.
 */
package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;

import com.th.joylight.activity.AboutActivity;
import com.th.joylight.activity.AddDeviceActivity;
import com.th.joylight.activity.ConfigWiFiHCActivity;
import com.th.joylight.activity.ConfigWiFiQCActivity;
import com.th.joylight.activity.CurtainsRGBSetActivity;
import com.th.joylight.activity.HCRGBSetActivity;
import com.th.joylight.activity.MainActivity;
import com.th.joylight.activity.OTAActivity;
import com.th.joylight.activity.SettingsActivity;
import com.th.joylight.activity.WebActivity;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

@Keep
@ComponentGeneratedAnno
public final class AppRouterGenerated extends ModuleRouterImpl {

    @Override
    public String getHost() {
        return "app";
    }

    @Override
    public void initMap() {
        super.initMap();
        String defaultScheme = Component.getConfig().getDefaultScheme();
        // One variable is reused for every route, but each route assigns a new RouterBean before
        // setting its fields. Beans already put into the map are therefore not changed by the
        // entries that follow.
        RouterBean temp;
        // config page route form com.th.joylight.activity.CurtainsRGBSetActivity
        temp = new RouterBean();

        temp.setDesc("");
        temp.setTargetClass(CurtainsRGBSetActivity.class);
        // Each route gets its own new, empty list, so no page interceptors are attached to this
        // route.
        temp.setPageInterceptors(new ArrayList<>(0));
        // The host part of this key is written as curtains, not this module's "app".
        // CurtainsRGBSetActivity is therefore stored under "<scheme>://curtains/rgbSet" even
        // though this module's map holds it.
        routerBeanMap.put(defaultScheme + "://curtains/rgbSet", temp);
        // config page route form com.th.joylight.activity.MainActivity
        temp = new RouterBean();

        temp.setDesc("");
        temp.setTargetClass(MainActivity.class);
        temp.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put(defaultScheme + "://app/main", temp);
        // config page route form com.th.joylight.activity.ConfigWiFiQCActivity
        temp = new RouterBean();

        temp.setDesc("");
        temp.setTargetClass(ConfigWiFiQCActivity.class);
        temp.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put(defaultScheme + "://app/wifiConfig", temp);
        // config page route form com.th.joylight.activity.WebActivity
        temp = new RouterBean();

        temp.setDesc("");
        temp.setTargetClass(WebActivity.class);
        temp.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put(defaultScheme + "://app/webPage", temp);
        // config page route form com.th.joylight.activity.HCRGBSetActivity
        temp = new RouterBean();

        temp.setDesc("");
        temp.setTargetClass(HCRGBSetActivity.class);
        temp.setPageInterceptors(new ArrayList<>(0));
        // Like the curtains entry above, this key uses host hc rather than app, giving
        // "<scheme>://hc/rgbSet" for HCRGBSetActivity.
        routerBeanMap.put(defaultScheme + "://hc/rgbSet", temp);
        // config page route form com.th.joylight.activity.OTAActivity
        temp = new RouterBean();

        temp.setDesc("");
        temp.setTargetClass(OTAActivity.class);
        temp.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put(defaultScheme + "://app/ota", temp);
        // config page route form com.th.joylight.activity.AddDeviceActivity
        temp = new RouterBean();

        temp.setDesc("");
        temp.setTargetClass(AddDeviceActivity.class);
        temp.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put(defaultScheme + "://app/addDevice", temp);
        // config page route form com.th.joylight.activity.AboutActivity
        temp = new RouterBean();

        temp.setDesc("");
        temp.setTargetClass(AboutActivity.class);
        temp.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put(defaultScheme + "://app/about", temp);
        // config page route form com.th.joylight.activity.SettingsActivity
        temp = new RouterBean();

        temp.setDesc("");
        temp.setTargetClass(SettingsActivity.class);
        temp.setPageInterceptors(new ArrayList<>(0));
        // The path is setup, not a name taken from SettingsActivity, so the key has to be written
        // exactly as stored here.
        routerBeanMap.put(defaultScheme + "://app/setup", temp);
        // config page route form com.th.joylight.activity.ConfigWiFiHCActivity
        temp = new RouterBean();

        temp.setDesc("");
        temp.setTargetClass(ConfigWiFiHCActivity.class);
        temp.setPageInterceptors(new ArrayList<>(0));
        // Last of the ten entries. All keys in this method differ from one another, so none of
        // them replaces another here.
        routerBeanMap.put(defaultScheme + "://app/wifiHcConfig", temp);
    }

}
