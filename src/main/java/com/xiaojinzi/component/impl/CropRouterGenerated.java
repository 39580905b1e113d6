/*
 * Registers the single route for the crop host. After the base initMap runs, it maps the default
 * scheme plus "://crop/cropPage" to CropActivity, with an empty description and no page
 * interceptors.
 */
package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;

import com.th.crop.CropActivity;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

@Keep
@ComponentGeneratedAnno
public final class CropRouterGenerated extends ModuleRouterImpl {

    @Override
    public String getHost() {
        return "crop";
    }

    @Override
    public void initMap() {
        super.initMap();
        // Read when initMap runs, so the key carries whatever default scheme the configuration
        // holds at that moment.
        String defaultScheme = Component.getConfig().getDefaultScheme();
        RouterBean temp;
        // config page route form com.th.crop.CropActivity
        temp = new RouterBean();

        temp.setDesc("");
        temp.setTargetClass(CropActivity.class);
        temp.setPageInterceptors(new ArrayList<>(0));
        // With a scheme s, the stored key is s + "://crop/cropPage".
        routerBeanMap.put(defaultScheme + "://crop/cropPage", temp);
    }

}
