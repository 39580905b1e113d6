// Stands for xiaojinzi Component 1.x (not served by any registry): holds the router's configuration.
package com.xiaojinzi.component;

import android.app.Application;

public final class Component {
    private static Config sConfig;

    private Component() {
    }

    public static void init(boolean isDebug, Config config) {
        sConfig = config;
    }

    public static Config getConfig() {
        if (sConfig == null) {
            throw new IllegalStateException("Component.init was not called");
        }
        return sConfig;
    }

    public static Application getApplication() {
        return getConfig().getApplication();
    }
}
