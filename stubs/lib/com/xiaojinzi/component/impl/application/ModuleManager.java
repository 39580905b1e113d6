// Stands for xiaojinzi Component 1.x ModuleManager (not served by any registry): loads each host's generated classes by name.
package com.xiaojinzi.component.impl.application;

import android.util.Log;

import com.xiaojinzi.component.bean.RouterBean;
import com.xiaojinzi.component.impl.ModuleRouterImpl;

import java.util.HashMap;
import java.util.Map;

public final class ModuleManager {
    private static final String TAG = "ModuleManager";
    private static final ModuleManager INSTANCE = new ModuleManager();

    private final Map<String, ModuleApplicationImpl> mModules = new HashMap<>();
    private final Map<String, RouterBean> mRoutes = new HashMap<>();

    private ModuleManager() {
    }

    public static ModuleManager getInstance() {
        return INSTANCE;
    }

    public void registerArr(String... hosts) {
        for (String host : hosts) {
            register(host);
        }
    }

    /** Host "qc" has com.xiaojinzi.component.impl.QcRouterGenerated and .application.QcModuleAppGeneratedDefault. */
    public synchronized void register(String host) {
        if (mModules.containsKey(host)) {
            return;
        }
        String name = Character.toUpperCase(host.charAt(0)) + host.substring(1);
        ModuleApplicationImpl module = newInstance(
                "com.xiaojinzi.component.impl.application." + name + "ModuleAppGeneratedDefault");
        if (module != null) {
            // Only the route table and the module's lifecycle list are loaded in this stub, unlike
            // the library, whose registration also sets up the module's interceptors and services
            // and runs the module's onCreate.
            module.initList();
            mModules.put(host, module);
        }
        ModuleRouterImpl router = newInstance("com.xiaojinzi.component.impl." + name + "RouterGenerated");
        if (router != null) {
            router.initMap();
            mRoutes.putAll(router.getRouterMap());
        }
    }

    /** The page for "scheme://host/path", or null. */
    public synchronized RouterBean getRouterBean(String url) {
        return mRoutes.get(url);
    }

    @SuppressWarnings("unchecked")
    private static <T> T newInstance(String className) {
        try {
            return (T) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            Log.w(TAG, "no generated class " + className);
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + className, e);
        }
    }
}
