/*
 * Declares the "qc" module's application entry, which adds nothing beyond the superclass's
 * initList and keeps a constant priority of 0.
 */
package com.xiaojinzi.component.impl.application;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;

@Keep
@ComponentGeneratedAnno
public final class QcModuleAppGeneratedDefault extends ModuleApplicationImpl {

  @NonNull
  @Override
  public String getHost() {
    return "qc";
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
