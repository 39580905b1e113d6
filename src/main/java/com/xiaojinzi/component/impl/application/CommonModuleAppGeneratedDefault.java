/*
 * Declares the "common" module's application entry. initList only calls the superclass's initList,
 * and the priority stays at the constant 0.
 */
package com.xiaojinzi.component.impl.application;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;

@Keep
@ComponentGeneratedAnno
public final class CommonModuleAppGeneratedDefault extends ModuleApplicationImpl {

  @NonNull
  @Override
  public String getHost() {
    return "common";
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
