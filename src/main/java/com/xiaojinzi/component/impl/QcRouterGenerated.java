/*
 * Registers the qc module's two pages. After the superclass's initMap, initMap maps the
 * default-scheme URLs "…://qc/deviceInfo" and "…://qc/control" to QCDeviceInfoActivity and
 * QCActivity in the inherited routerBeanMap. Each bean has an empty description and no page
 * interceptors.
 */
package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.th.qc.activity.QCActivity;
import com.th.qc.activity.QCDeviceInfoActivity;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

@Keep
@ComponentGeneratedAnno
public final class QcRouterGenerated extends ModuleRouterImpl {

  @Override
  @NonNull
  public String getHost() {
    // This is the same host as the key segment used in initMap.
    return "qc";
  }

  @Override
  public void initMap() {
    super.initMap();

    String schemeDefault = Component.getConfig().getDefaultScheme();

    RouterBean routerBean0 = new RouterBean();
    routerBean0.setDesc("");
    routerBean0.setTargetClass(QCDeviceInfoActivity.class);
    routerBean0.setPageInterceptors(new ArrayList<>(0));
    routerBeanMap.put(schemeDefault + "://qc/deviceInfo", routerBean0);

    RouterBean routerBean1 = new RouterBean();
    routerBean1.setDesc("");
    routerBean1.setTargetClass(QCActivity.class);
    routerBean1.setPageInterceptors(new ArrayList<>(0));
    routerBeanMap.put(schemeDefault + "://qc/control", routerBean1);

  }

}
