// Stands for xiaojinzi Component 1.x ModuleRouterImpl (not served by any registry): base of the generated route tables.
package com.xiaojinzi.component.impl;

import com.xiaojinzi.component.bean.RouterBean;

import java.util.HashMap;
import java.util.Map;

public abstract class ModuleRouterImpl {
    /** "scheme://host/path" to its page. */
    protected final Map<String, RouterBean> routerBeanMap = new HashMap<>();

    public abstract String getHost();

    public void initMap() {
    }

    public Map<String, RouterBean> getRouterMap() {
        return routerBeanMap;
    }
}
