/*
 * Integer ids for data binding variables, matched by the mapper's name table.
 */
package com.dralerio.phone;

public class BR {
  public static final int _all = 0;

  public static final int summaryViewModel = 1;

  public static final int viewModel = 2;
}
