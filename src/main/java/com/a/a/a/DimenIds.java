/*
 * Holds 13 static non-final int identifiers, dimen0 through dimen12, whose distinct values fill
 * 0x7f070000 through 0x7f07000c in shuffled order; dimen11 has the lowest value and dimen1 the
 * highest.
 */
package com.a.a.a;

public final class DimenIds {
  public static int dimen0 = 0x7f07000b;

  public static int dimen1 = 0x7f07000c;

  public static int dimen2 = 0x7f070006;

  public static int dimen3 = 0x7f070007;

  public static int dimen4 = 0x7f070005;

  public static int dimen5 = 0x7f070003;

  public static int dimen6 = 0x7f070002;

  public static int dimen7 = 0x7f070004;

  public static int dimen8 = 0x7f070009;

  public static int dimen9 = 0x7f07000a;

  public static int dimen10 = 0x7f070008;

  public static int dimen11 = 0x7f070000;

  public static int dimen12 = 0x7f070001;
}
