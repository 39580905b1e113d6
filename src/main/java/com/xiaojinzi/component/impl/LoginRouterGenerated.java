/*
 * Registers the login module's seven pages with the router. getHost names the host "login", and
 * initMap fills the inherited routerBeanMap with one RouterBean per page. Each bean is keyed by a
 * full URL built from the configured default scheme, that host and a path. The superclass's
 * initMap runs first, so its entries are in place before these are added. Every bean gets an empty
 * description and no page interceptors.
 */
package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.th.login.ChangePwdActivity;
import com.th.login.CheckCodeActivity;
import com.th.login.ForgotPwdActivity;
import com.th.login.LoginActivity;
import com.th.login.PwdLoginActivity;
import com.th.login.RegisterActivity;
import com.th.login.SetPwdActivity;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

@Keep
@ComponentGeneratedAnno
public final class LoginRouterGenerated extends ModuleRouterImpl {

  @Override
  @NonNull
  public String getHost() {
    // This string must match the host segment written into every key in initMap, as in
    // "…://login/register".
    return "login";
  }

  @Override
  public void initMap() {
    super.initMap();

    String schemeDefault = Component.getConfig().getDefaultScheme();

    RouterBean routerBean0 = new RouterBean();
    routerBean0.setDesc("");
    routerBean0.setTargetClass(ForgotPwdActivity.class);
    // Each bean gets its own zero-capacity list, so no interceptor runs before this page opens and
    // no two beans share a list.
    routerBean0.setPageInterceptors(new ArrayList<>(0));
    routerBeanMap.put(schemeDefault + "://login/forgetPassword", routerBean0);

    RouterBean routerBean1 = new RouterBean();
    routerBean1.setDesc("");
    routerBean1.setTargetClass(PwdLoginActivity.class);
    routerBean1.setPageInterceptors(new ArrayList<>(0));
    routerBeanMap.put(schemeDefault + "://login/pwdLogin", routerBean1);

    RouterBean routerBean2 = new RouterBean();
    routerBean2.setDesc("");
    routerBean2.setTargetClass(SetPwdActivity.class);
    routerBean2.setPageInterceptors(new ArrayList<>(0));
    routerBeanMap.put(schemeDefault + "://login/createPwd", routerBean2);

    RouterBean routerBean3 = new RouterBean();
    routerBean3.setDesc("");
    routerBean3.setTargetClass(CheckCodeActivity.class);
    routerBean3.setPageInterceptors(new ArrayList<>(0));
    routerBeanMap.put(schemeDefault + "://login/checkCode", routerBean3);

    RouterBean routerBean4 = new RouterBean();
    routerBean4.setDesc("");
    routerBean4.setTargetClass(ChangePwdActivity.class);
    routerBean4.setPageInterceptors(new ArrayList<>(0));
    routerBeanMap.put(schemeDefault + "://login/resetPwd", routerBean4);

    RouterBean routerBean5 = new RouterBean();
    routerBean5.setDesc("");
    routerBean5.setTargetClass(RegisterActivity.class);
    routerBean5.setPageInterceptors(new ArrayList<>(0));
    routerBeanMap.put(schemeDefault + "://login/register", routerBean5);

    RouterBean routerBean6 = new RouterBean();
    routerBean6.setDesc("");
    routerBean6.setTargetClass(LoginActivity.class);
    routerBean6.setPageInterceptors(new ArrayList<>(0));
    routerBeanMap.put(schemeDefault + "://login/login", routerBean6);

  }

}
