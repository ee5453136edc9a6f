/*
 * Abstract base that keeps a final reference given at construction and three mutable fields, one a
 * ConcurrentHashMap that starts empty for each instance.
 */
package com.unity3d.scar.adapter.common;

import java.util.concurrent.ConcurrentHashMap;

public abstract class h implements e {
  public final c d;
  public com.bumptech.glide.c a;
  public com.unity3d.scar.adapter.common.scarads.a c;
  public final ConcurrentHashMap b_3 = new ConcurrentHashMap<>();

  public h(c d) {
    this.d = d;
  }

}
