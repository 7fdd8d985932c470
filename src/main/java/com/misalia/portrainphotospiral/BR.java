/*
 * Assigns fixed integer ids, 0 through 10, to binding variable names; DataBinderMapperImpl turns
 * each id back into the same name string through its InnerBrLookup table.
 */
package com.misalia.portrainphotospiral;

public class BR {
  public static final int _all = 0;

  public static final int blurVMD = 1;

  public static final int dataImageGallery = 2;

  public static final int dripVdm = 3;

  public static final int fgmCrop = 4;

  public static final int fgmSelectPhoto = 5;

  public static final int fgmTypeEdit = 6;

  public static final int itemFolder = 7;

  public static final int itemRatio = 8;

  public static final int spiralVmd = 9;

  public static final int vmd = 10;
}
