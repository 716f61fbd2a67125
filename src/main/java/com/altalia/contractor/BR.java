package com.altalia.contractor;

/**
 * The ids of the data-binding variables, as the binding classes use them.
 */
public class BR {
  /**
   * These ids are the keys of InnerBrLookup in the app's mapper, so keep both in step.
   */
  public static final int _all = 0;

  public static final int click = 1;

  public static final int detailMap = 2;

  public static final int itemMap = 3;
}
