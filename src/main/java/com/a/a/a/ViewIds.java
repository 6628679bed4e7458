/*
 * Holds 41 static non-final int identifiers, view0 through view40. Their distinct values fill
 * 0x7f080000 through 0x7f080028 without gaps but in shuffled order, so no field's value can be
 * computed from its number.
 */
package com.a.a.a;

public final class ViewIds {
  /**
   * The first fields, view0 to view6, take the top seven values 0x7f080022 through 0x7f080028,
   * while the lowest value, 0x7f080000, belongs to view17.
   */
  public static int view0 = 0x7f080022;

  public static int view1 = 0x7f080024;

  public static int view2 = 0x7f080027;

  public static int view3 = 0x7f080025;

  public static int view4 = 0x7f080026;

  public static int view5 = 0x7f080023;

  public static int view6 = 0x7f080028;

  public static int view7 = 0x7f08001c;

  public static int view8 = 0x7f080021;

  public static int view9 = 0x7f08000b;

  public static int view10 = 0x7f080017;

  public static int view11 = 0x7f080010;

  public static int view12 = 0x7f080003;

  public static int view13 = 0x7f08000a;

  public static int view14 = 0x7f080004;

  public static int view15 = 0x7f080016;

  public static int view16 = 0x7f080019;

  public static int view17 = 0x7f080000;

  public static int view18 = 0x7f080018;

  public static int view19 = 0x7f080011;

  public static int view20 = 0x7f080012;

  public static int view21 = 0x7f080014;

  public static int view22 = 0x7f080009;

  public static int view23 = 0x7f08000f;

  public static int view24 = 0x7f08001b;

  public static int view25 = 0x7f080008;

  public static int view26 = 0x7f080006;

  public static int view27 = 0x7f080001;

  public static int view28 = 0x7f080013;

  public static int view29 = 0x7f080005;

  public static int view30 = 0x7f08001a;

  public static int view31 = 0x7f08000e;

  public static int view32 = 0x7f08000d;

  public static int view33 = 0x7f08000c;

  public static int view34 = 0x7f080007;

  public static int view35 = 0x7f080002;

  public static int view36 = 0x7f080015;

  /**
   * view37 to view40 take 0x7f08001f, 0x7f080020, 0x7f08001d and 0x7f08001e, so the last fields do
   * not end on the highest value.
   */
  public static int view37 = 0x7f08001f;

  public static int view38 = 0x7f080020;

  public static int view39 = 0x7f08001d;

  public static int view40 = 0x7f08001e;
}
