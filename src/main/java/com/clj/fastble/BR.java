/*
 * Integer ids for bindable properties: _all is 0, title 1, visible 2.
 */
package com.clj.fastble;

public class BR {
  public static final int _all = 0;

  public static final int title = 1;

  public static final int visible = 2;
}
