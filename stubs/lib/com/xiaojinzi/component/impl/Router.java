// Stands for xiaojinzi Component 1.x Router (not served by any registry): starts the Activity that the route tables name.
package com.xiaojinzi.component.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.bean.RouterBean;
import com.xiaojinzi.component.impl.application.ModuleManager;
import com.xiaojinzi.component.support.Action;

public final class Router {
    private Router() {
    }

    public static Navigator with() {
        return new Navigator(null, null);
    }

    public static Navigator with(Context context) {
        return new Navigator(context, null);
    }

    public static Navigator with(Fragment fragment) {
        return new Navigator(null, fragment);
    }

    public static final class Navigator {
        private final Context mContext;
        private final Fragment mFragment;
        private final Bundle mExtras = new Bundle();
        private String mHostAndPath;
        private Integer mRequestCode;
        private Action mBeforeAction;
        private Action mAfterAction;

        private Navigator(Context context, Fragment fragment) {
            mContext = context;
            mFragment = fragment;
        }

        public Navigator hostAndPath(String hostAndPath) {
            mHostAndPath = hostAndPath;
            return this;
        }

        public Navigator putAll(Bundle bundle) {
            if (bundle != null) {
                mExtras.putAll(bundle);
            }
            return this;
        }

        public Navigator requestCode(int requestCode) {
            mRequestCode = requestCode;
            return this;
        }

        public Navigator beforeAction(Action action) {
            mBeforeAction = action;
            return this;
        }

        public Navigator afterAction(Action action) {
            mAfterAction = action;
            return this;
        }

        public void navigate() {
            forward();
        }

        /** Starts the page; an unknown route is logged and nothing starts. */
        public void forward() {
            String url = Component.getConfig().getDefaultScheme() + "://" + mHostAndPath;
            // No interceptors run in this stub, including the bean's page interceptors. An unknown
            // route is only logged, unlike the library, which runs interceptors before starting a
            // page and reports a missing route as a navigation error.
            RouterBean bean = ModuleManager.getInstance().getRouterBean(url);
            if (bean == null) {
                Log.e("Router", "no page for " + url);
                return;
            }
            Context context = mFragment != null ? mFragment.requireContext()
                    : mContext != null ? mContext : Component.getApplication();
            Intent intent = new Intent(context, bean.getTargetClass()).putExtras(mExtras);
            if (mBeforeAction != null) {
                mBeforeAction.run();
            }
            if (mFragment != null) {
                if (mRequestCode != null) {
                    mFragment.startActivityForResult(intent, mRequestCode);
                } else {
                    mFragment.startActivity(intent);
                }
            } else if (context instanceof Activity) {
                if (mRequestCode != null) {
                    ((Activity) context).startActivityForResult(intent, mRequestCode);
                } else {
                    context.startActivity(intent);
                }
            } else {
                context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
            if (mAfterAction != null) {
                mAfterAction.run();
            }
        }
    }
}
