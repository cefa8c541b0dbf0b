/*
 * Constant integer IDs for binding variables: _all 0, imageUrl 1, resId 2.
 */
package com.ixbero.ixbero;

public class BR {
  public static final int _all = 0;

  public static final int imageUrl = 1;

  public static final int resId = 2;
}
