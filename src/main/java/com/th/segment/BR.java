/*
 * Integer ids for the bindable properties title and visible, with 0 reserved for _all.
 */
package com.th.segment;

public class BR {
  public static final int _all = 0;

  public static final int title = 1;

  public static final int visible = 2;
}
