package com.google.android.gms.common;
public final class R {
  public static class anim extends com.syvodor.cabo.R.anim {}
  public static class animator extends com.syvodor.cabo.R.animator {}
  public static class array extends com.syvodor.cabo.R.array {}
  public static class attr extends com.syvodor.cabo.R.attr {}
  public static class bool extends com.syvodor.cabo.R.bool {}
  public static class color extends com.syvodor.cabo.R.color {}
  public static class dimen extends com.syvodor.cabo.R.dimen {}
  public static class drawable extends com.syvodor.cabo.R.drawable {}
  public static class id extends com.syvodor.cabo.R.id {}
  public static class integer extends com.syvodor.cabo.R.integer {}
  public static class interpolator extends com.syvodor.cabo.R.interpolator {}
  public static class layout extends com.syvodor.cabo.R.layout {}
  public static class plurals extends com.syvodor.cabo.R.plurals {}
  public static class raw extends com.syvodor.cabo.R.raw {}
  public static class string extends com.syvodor.cabo.R.string {}
  public static class style extends com.syvodor.cabo.R.style {}
  public static class xml extends com.syvodor.cabo.R.xml {}
  public static class styleable extends com.syvodor.cabo.R.styleable {}
}
