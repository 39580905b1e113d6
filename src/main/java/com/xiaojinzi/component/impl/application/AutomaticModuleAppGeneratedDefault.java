/*
 * Gives the "automatic" module an application entry that adds nothing of its own: initList defers
 * wholly to the superclass, and getPriority returns 0.
 */
package com.xiaojinzi.component.impl.application;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;

@Keep
@ComponentGeneratedAnno
public final class AutomaticModuleAppGeneratedDefault extends ModuleApplicationImpl {

  @NonNull
  @Override
  public String getHost() {
    return "automatic";
  }

  @Override
  public void initList() {
    super.initList();
  }

  // 优先级
  @Override
  public int getPriority() {
    return 0;
  }


}
