/*
 * Declares the "oneline" module's application entry. initList only runs the superclass's version,
 * and the priority is fixed at 0.
 */
package com.xiaojinzi.component.impl.application;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;

@Keep
@ComponentGeneratedAnno
public final class OnelineModuleAppGeneratedDefault extends ModuleApplicationImpl {

  @NonNull
  @Override
  public String getHost() {
    return "oneline";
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
