// Stands for xiaojinzi Component 1.x Config (not served by any registry).
package com.xiaojinzi.component;

import android.app.Application;

public final class Config {
    private final Application mApplication;
    private final String mDefaultScheme;

    private Config(Builder builder) {
        mApplication = builder.mApplication;
        mDefaultScheme = builder.mDefaultScheme;
    }

    public static Builder with(Application application) {
        return new Builder(application);
    }

    public Application getApplication() {
        return mApplication;
    }

    public String getDefaultScheme() {
        return mDefaultScheme;
    }

    public static final class Builder {
        private final Application mApplication;
        /**
         * The scheme is fixed in this stub, since its Builder has no setter, unlike the library's
         * Builder, which lets it be configured.
         */
        private String mDefaultScheme = "router";

        private Builder(Application application) {
            mApplication = application;
        }

        public Config build() {
            return new Config(this);
        }
    }
}
