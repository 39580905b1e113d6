/*
 * Registers six oneline module pages with the router. After the superclass's initMap, initMap adds
 * one RouterBean to the inherited routerBeanMap per URL, formed as default scheme + "://oneline/"
 * + path. Each bean points at an activity and has an empty description and an empty interceptor
 * list. The Line2, P01B and P02B activities each have a control page and a device-info page.
 */
package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.th.oneline.activity.Line2Activity;
import com.th.oneline.activity.Line2DeviceInfoActivity;
import com.th.oneline.activity.OneLineP01BActivity;
import com.th.oneline.activity.OneLineP02BActivity;
import com.th.oneline.activity.P01BDeviceInfoActivity;
import com.th.oneline.activity.P02BDeviceInfoActivity;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

@Keep
@ComponentGeneratedAnno
public final class OnelineRouterGenerated extends ModuleRouterImpl {

  @Override
  @NonNull
  public String getHost() {
    // This must match the host segment written into each key below.
    return "oneline";
  }

  @Override
  public void initMap() {
    super.initMap();

    String schemeDefault = Component.getConfig().getDefaultScheme();

    RouterBean routerBean0 = new RouterBean();
    routerBean0.setDesc("");
    routerBean0.setTargetClass(Line2Activity.class);
    // The list is empty, so no page interceptor guards any oneline page.
    routerBean0.setPageInterceptors(new ArrayList<>(0));
    routerBeanMap.put(schemeDefault + "://oneline/line2_control", routerBean0);

    RouterBean routerBean1 = new RouterBean();
    routerBean1.setDesc("");
    routerBean1.setTargetClass(P02BDeviceInfoActivity.class);
    routerBean1.setPageInterceptors(new ArrayList<>(0));
    routerBeanMap.put(schemeDefault + "://oneline/p02b_deviceInfo", routerBean1);

    RouterBean routerBean2 = new RouterBean();
    routerBean2.setDesc("");
    routerBean2.setTargetClass(Line2DeviceInfoActivity.class);
    routerBean2.setPageInterceptors(new ArrayList<>(0));
    routerBeanMap.put(schemeDefault + "://oneline/line2_deviceInfo", routerBean2);

    RouterBean routerBean3 = new RouterBean();
    routerBean3.setDesc("");
    routerBean3.setTargetClass(P01BDeviceInfoActivity.class);
    routerBean3.setPageInterceptors(new ArrayList<>(0));
    routerBeanMap.put(schemeDefault + "://oneline/p01b_deviceInfo", routerBean3);

    RouterBean routerBean4 = new RouterBean();
    routerBean4.setDesc("");
    routerBean4.setTargetClass(OneLineP01BActivity.class);
    routerBean4.setPageInterceptors(new ArrayList<>(0));
    routerBeanMap.put(schemeDefault + "://oneline/p01b_control", routerBean4);

    RouterBean routerBean5 = new RouterBean();
    routerBean5.setDesc("");
    routerBean5.setTargetClass(OneLineP02BActivity.class);
    routerBean5.setPageInterceptors(new ArrayList<>(0));
    // The bare path "control" is the key for OneLineP02BActivity, while the P01B control page uses
    // "p01b_control".
    routerBeanMap.put(schemeDefault + "://oneline/control", routerBean5);

  }

}
