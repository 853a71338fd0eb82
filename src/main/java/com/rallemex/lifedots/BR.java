/*
 * Fixed integer ids for the binding variables that layouts set, such as activity and viewModel.
 */
package com.rallemex.lifedots;

public class BR {
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int viewModel = 2;
}
