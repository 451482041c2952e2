/*
 * Int keys for binding variables: a binding's setVariable matches an incoming id against these to
 * decide which variable receives the value.
 */
package com.syvodor.cabo;

/** Ids of the variables the app's bindings take, as the data-binding compiler numbers them. */
public class BR {
  /**
   * Id 0 stands for every property at once. Ids 1 to 18 follow ASCII name order, which puts
   * mThreadImage (11) ahead of messageData (13) because uppercase sorts first.
   */
  public static final int _all = 0;
  public static final int callBack = 1;
  public static final int data = 2;
  public static final int dataThread = 3;
  public static final int fragment = 4;
  public static final int friend = 5;
  public static final int homeFragment = 6;
  public static final int homeViewModel = 7;
  public static final int image = 8;
  public static final int index = 9;
  public static final int language = 10;
  public static final int mThreadImage = 11;
  public static final int mThreadName = 12;
  public static final int messageData = 13;
  public static final int model = 14;
  public static final int position = 15;
  public static final int translation = 16;
  public static final int utils = 17;
  public static final int viewModel = 18;
}
