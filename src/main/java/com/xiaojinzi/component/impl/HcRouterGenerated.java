/*
 * Registers five page routes for the hc host. Each route maps the configured default scheme plus a
 * literal "hc/…" path to the activity to open. initMap runs the base initMap, reads the scheme
 * once, then puts one new RouterBean per route into the inherited routerBeanMap, each with an
 * empty description and no page interceptors. The hc/rgbSet key is stored by the app module and
 * does not match any path here.
 */
package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;

import com.th.hc.activity.CollectionActivity;
import com.th.hc.activity.DIYActivity;
import com.th.hc.activity.HCActivity;
import com.th.hc.activity.HCDeviceInfoActivity;
import com.th.hc.activity.SegmentActivity;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

@Keep
@ComponentGeneratedAnno
public final class HcRouterGenerated extends ModuleRouterImpl {

    @Override
    public String getHost() {
        return "hc";
    }

    @Override
    public void initMap() {
        super.initMap();
        // Taken once per call, so all five keys share it. With a scheme s, DIYActivity is stored
        // under s + "://hc/diy".
        String defaultScheme = Component.getConfig().getDefaultScheme();
        // Given a new RouterBean before each route's setters, so entries already in the map stay
        // unchanged.
        RouterBean temp;
        // config page route form com.th.hc.activity.DIYActivity
        temp = new RouterBean();

        temp.setDesc("");
        temp.setTargetClass(DIYActivity.class);
        temp.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put(defaultScheme + "://hc/diy", temp);
        // config page route form com.th.hc.activity.CollectionActivity
        temp = new RouterBean();

        temp.setDesc("");
        temp.setTargetClass(CollectionActivity.class);
        temp.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put(defaultScheme + "://hc/collection", temp);
        // config page route form com.th.hc.activity.HCActivity
        temp = new RouterBean();

        temp.setDesc("");
        temp.setTargetClass(HCActivity.class);
        temp.setPageInterceptors(new ArrayList<>(0));
        // HCActivity is keyed by the path control, not a name taken from the class.
        routerBeanMap.put(defaultScheme + "://hc/control", temp);
        // config page route form com.th.hc.activity.SegmentActivity
        temp = new RouterBean();

        temp.setDesc("");
        temp.setTargetClass(SegmentActivity.class);
        temp.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put(defaultScheme + "://hc/segment", temp);
        // config page route form com.th.hc.activity.HCDeviceInfoActivity
        temp = new RouterBean();

        temp.setDesc("");
        temp.setTargetClass(HCDeviceInfoActivity.class);
        temp.setPageInterceptors(new ArrayList<>(0));
        // Last of five entries. All paths are distinct, so none replaces another within this
        // method.
        routerBeanMap.put(defaultScheme + "://hc/deviceInfo", temp);
    }

}
