package com.selrirex.videotools;

/**
 * Ids of the bindable properties, in step with DataBinderMapperImpl's InnerBrLookup.
 */
public class BR {
  /**
   * Id 0 signals that all bindable properties changed.
   */
  public static final int _all = 0;

  public static final int model = 1;

  public static final int rowModel = 2;
}
