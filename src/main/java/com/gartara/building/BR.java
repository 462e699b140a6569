/*
 * Assigns integer ids to binding variable names, with _all fixed at zero.
 */
package com.gartara.building;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int fenlei = 2;

  public static final int info = 3;

  public static final int knowledge = 4;
}
