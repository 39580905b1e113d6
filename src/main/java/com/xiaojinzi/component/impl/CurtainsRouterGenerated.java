/*
 * Registers seventeen page routes, one for each activity class imported above. Each key is the
 * configured default scheme plus a literal host/path. initMap runs the base initMap, reads the
 * scheme once, then puts one new RouterBean per route into the inherited routerBeanMap. Each bean
 * has an empty description and an empty page-interceptor list. Fifteen keys use the curtains host
 * that getHost returns. The two group-setting pages are stored under the host group instead. Path
 * spellings vary between camel case (curtainsText) and underscores (curtains_time), and each key
 * keeps its spelling exactly.
 */
package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;

import com.th.curtains.activity.CurtainGroupSettingActivity;
import com.th.curtains.activity.CurtainMelody2Activity;
import com.th.curtains.activity.CurtainSameGroupSettingActivity;
import com.th.curtains.activity.CurtainsActivity;
import com.th.curtains.activity.CurtainsColorActivity;
import com.th.curtains.activity.CurtainsDeviceInfoActivity;
import com.th.curtains.activity.CurtainsDiyActivity;
import com.th.curtains.activity.CurtainsDiyAnimActivity;
import com.th.curtains.activity.CurtainsDiyAnimListEditActivity;
import com.th.curtains.activity.CurtainsDiyListActivity;
import com.th.curtains.activity.CurtainsDiyListEditActivity;
import com.th.curtains.activity.CurtainsMelodyActivity;
import com.th.curtains.activity.CurtainsModeActivity;
import com.th.curtains.activity.CurtainsTextActivity;
import com.th.curtains.activity.CurtainsTextEditActivity;
import com.th.curtains.activity.CurtainsTimeActivity;
import com.th.curtains.activity.GifFrameActivity;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

@Keep
@ComponentGeneratedAnno
public final class CurtainsRouterGenerated extends ModuleRouterImpl {

    @Override
    public String getHost() {
        return "curtains";
    }

    @Override
    public void initMap() {
        super.initMap();
        // Captured once, so all seventeen keys share one prefix. With a scheme s,
        // CurtainsTextActivity is stored as s + "://curtains/curtainsText".
        String defaultScheme = Component.getConfig().getDefaultScheme();
        // The one variable is reassigned to a new RouterBean for every route, so no stored bean is
        // overwritten by a later entry's setters.
        RouterBean temp;
        // config page route form com.th.curtains.activity.CurtainsTextActivity
        temp = new RouterBean();

        temp.setDesc("");
        temp.setTargetClass(CurtainsTextActivity.class);
        temp.setPageInterceptors(new ArrayList<>(0));
        // Each route below follows the same four steps: a new bean, an empty description, the
        // target activity class, and a fresh empty interceptor list, then a put under its key.
        routerBeanMap.put(defaultScheme + "://curtains/curtainsText", temp);
        // config page route form com.th.curtains.activity.CurtainsTimeActivity
        temp = new RouterBean();

        temp.setDesc("");
        temp.setTargetClass(CurtainsTimeActivity.class);
        temp.setPageInterceptors(new ArrayList<>(0));
        // Uses an underscore form, curtains_time, unlike the camel-case curtainsText above. The
        // key is stored with exactly this spelling.
        routerBeanMap.put(defaultScheme + "://curtains/curtains_time", temp);
        // config page route form com.th.curtains.activity.CurtainsDiyActivity
        temp = new RouterBean();

        temp.setDesc("");
        temp.setTargetClass(CurtainsDiyActivity.class);
        temp.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put(defaultScheme + "://curtains/curtainsDiy", temp);
        // config page route form com.th.curtains.activity.CurtainSameGroupSettingActivity
        temp = new RouterBean();

        temp.setDesc("");
        temp.setTargetClass(CurtainSameGroupSettingActivity.class);
        temp.setPageInterceptors(new ArrayList<>(0));
        // The host here is group, not curtains. The full key is
        // "<scheme>://group/sameGroupCurtainSetting", while the bean still lands in this module's
        // map.
        routerBeanMap.put(defaultScheme + "://group/sameGroupCurtainSetting", temp);
        // config page route form com.th.curtains.activity.CurtainsActivity
        temp = new RouterBean();

        temp.setDesc("");
        temp.setTargetClass(CurtainsActivity.class);
        temp.setPageInterceptors(new ArrayList<>(0));
        // CurtainsActivity is stored under the path curtainsMain rather than a path named after
        // the class.
        routerBeanMap.put(defaultScheme + "://curtains/curtainsMain", temp);
        // config page route form com.th.curtains.activity.CurtainsDiyListEditActivity
        temp = new RouterBean();

        temp.setDesc("");
        temp.setTargetClass(CurtainsDiyListEditActivity.class);
        temp.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put(defaultScheme + "://curtains/curtainsDiyListEdit", temp);
        // config page route form com.th.curtains.activity.CurtainsDeviceInfoActivity
        temp = new RouterBean();

        temp.setDesc("");
        temp.setTargetClass(CurtainsDeviceInfoActivity.class);
        temp.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put(defaultScheme + "://curtains/curtainsDeviceInfo", temp);
        // config page route form com.th.curtains.activity.CurtainMelody2Activity
        temp = new RouterBean();

        temp.setDesc("");
        temp.setTargetClass(CurtainMelody2Activity.class);
        temp.setPageInterceptors(new ArrayList<>(0));
        // CurtainMelody2Activity is keyed by the path curtainsRhythm2, not a melody path. It
        // differs from the curtains_melody key used for CurtainsMelodyActivity further down.
        routerBeanMap.put(defaultScheme + "://curtains/curtainsRhythm2", temp);
        // config page route form com.th.curtains.activity.CurtainsColorActivity
        temp = new RouterBean();

        temp.setDesc("");
        temp.setTargetClass(CurtainsColorActivity.class);
        temp.setPageInterceptors(new ArrayList<>(0));
        // Another underscore path, curtains_color. Color, melody, mode and time all use this
        // curtains_ prefix form.
        routerBeanMap.put(defaultScheme + "://curtains/curtains_color", temp);
        // config page route form com.th.curtains.activity.CurtainsTextEditActivity
        temp = new RouterBean();

        temp.setDesc("");
        temp.setTargetClass(CurtainsTextEditActivity.class);
        temp.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put(defaultScheme + "://curtains/curtainsTextEdit", temp);
        // config page route form com.th.curtains.activity.GifFrameActivity
        temp = new RouterBean();

        temp.setDesc("");
        temp.setTargetClass(GifFrameActivity.class);
        temp.setPageInterceptors(new ArrayList<>(0));
        // The path gifFrame has no curtains prefix, unlike most paths under this host.
        routerBeanMap.put(defaultScheme + "://curtains/gifFrame", temp);
        // config page route form com.th.curtains.activity.CurtainsMelodyActivity
        temp = new RouterBean();

        temp.setDesc("");
        temp.setTargetClass(CurtainsMelodyActivity.class);
        temp.setPageInterceptors(new ArrayList<>(0));
        // Keyed as curtains_melody. It does not clash with curtainsRhythm2 above, so both melody
        // activities are stored separately.
        routerBeanMap.put(defaultScheme + "://curtains/curtains_melody", temp);
        // config page route form com.th.curtains.activity.CurtainsDiyAnimActivity
        temp = new RouterBean();

        temp.setDesc("");
        temp.setTargetClass(CurtainsDiyAnimActivity.class);
        temp.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put(defaultScheme + "://curtains/curtainsDiyAnim", temp);
        // config page route form com.th.curtains.activity.CurtainsDiyListActivity
        temp = new RouterBean();

        temp.setDesc("");
        temp.setTargetClass(CurtainsDiyListActivity.class);
        temp.setPageInterceptors(new ArrayList<>(0));
        routerBeanMap.put(defaultScheme + "://curtains/curtainsDiyList", temp);
        // config page route form com.th.curtains.activity.CurtainGroupSettingActivity
        temp = new RouterBean();

        temp.setDesc("");
        temp.setTargetClass(CurtainGroupSettingActivity.class);
        temp.setPageInterceptors(new ArrayList<>(0));
        // The second key in this module that uses host group. It differs from
        // group/sameGroupCurtainSetting above, so the two settings pages stay separate.
        routerBeanMap.put(defaultScheme + "://group/groupCurtainSetting", temp);
        // config page route form com.th.curtains.activity.CurtainsDiyAnimListEditActivity
        temp = new RouterBean();

        temp.setDesc("");
        temp.setTargetClass(CurtainsDiyAnimListEditActivity.class);
        temp.setPageInterceptors(new ArrayList<>(0));
        // The list-edit pages use distinct paths, curtainsDiyListEdit and curtainsDiyAnimListEdit,
        // so neither entry replaces the other.
        routerBeanMap.put(defaultScheme + "://curtains/curtainsDiyAnimListEdit", temp);
        // config page route form com.th.curtains.activity.CurtainsModeActivity
        temp = new RouterBean();

        temp.setDesc("");
        temp.setTargetClass(CurtainsModeActivity.class);
        temp.setPageInterceptors(new ArrayList<>(0));
        // Last of the seventeen entries. Every key in this method is distinct, so no put here
        // replaces an earlier one.
        routerBeanMap.put(defaultScheme + "://curtains/curtains_mode", temp);
    }

}
