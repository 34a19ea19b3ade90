/*
 * Integer ids for the data-binding variables, from _all at 0 to viewModel at 5.
 */
package com.melsanor.kaoyan;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int lisener = 2;

  public static final int listener = 3;

  public static final int position = 4;

  public static final int viewModel = 5;
}
