/*
 * Holds 65 named int identifiers, color0 through color64, as static non-final fields with no
 * methods, so callers read each value from the field at run time. All values share the high part
 * 0x7f05, which sets them apart from the 0x7f01 values in AttrIds and the other id tables here.
 */
package com.a.a.a;

public final class ColorIds {
  /**
   * The values are distinct and cover 0x7f050000 through 0x7f050040 with no gaps, yet the
   * numbering is shuffled. color0 holds 0x7f050015 and the lowest value sits in color49, so a
   * color's position in this list says nothing about its value.
   */
  public static int color0 = 0x7f050015;

  public static int color1 = 0x7f050030;

  public static int color2 = 0x7f050008;

  public static int color3 = 0x7f050018;

  public static int color4 = 0x7f050017;

  public static int color5 = 0x7f050034;

  public static int color6 = 0x7f050033;

  public static int color7 = 0x7f050032;

  public static int color8 = 0x7f050031;

  public static int color9 = 0x7f05000d;

  public static int color10 = 0x7f05000c;

  public static int color11 = 0x7f05000b;

  public static int color12 = 0x7f050037;

  public static int color13 = 0x7f050001;

  public static int color14 = 0x7f050002;

  public static int color15 = 0x7f050016;

  public static int color16 = 0x7f050012;

  public static int color17 = 0x7f050014;

  public static int color18 = 0x7f05001c;

  public static int color19 = 0x7f050013;

  public static int color20 = 0x7f05001e;

  public static int color21 = 0x7f05001f;

  public static int color22 = 0x7f05001d;

  public static int color23 = 0x7f050020;

  public static int color24 = 0x7f050021;

  public static int color25 = 0x7f050023;

  public static int color26 = 0x7f050010;

  public static int color27 = 0x7f050011;

  public static int color28 = 0x7f05002c;

  public static int color29 = 0x7f05002d;

  public static int color30 = 0x7f05002e;

  public static int color31 = 0x7f050022;

  public static int color32 = 0x7f05002f;

  public static int color33 = 0x7f05002a;

  public static int color34 = 0x7f050025;

  public static int color35 = 0x7f050029;

  public static int color36 = 0x7f05002b;

  public static int color37 = 0x7f050024;

  public static int color38 = 0x7f050028;

  public static int color39 = 0x7f050027;

  public static int color40 = 0x7f050026;

  public static int color41 = 0x7f050005;

  public static int color42 = 0x7f050003;

  public static int color43 = 0x7f050009;

  public static int color44 = 0x7f05001b;

  public static int color45 = 0x7f050004;

  public static int color46 = 0x7f05000f;

  /**
   * color47 and color48 hold the two highest values, 0x7f050040 and 0x7f05003f, in reverse order,
   * as do several neighbouring pairs such as color52 and color53.
   */
  public static int color47 = 0x7f050040;

  public static int color48 = 0x7f05003f;

  public static int color49 = 0x7f050000;

  public static int color50 = 0x7f05001a;

  public static int color51 = 0x7f050019;

  public static int color52 = 0x7f05003e;

  public static int color53 = 0x7f05003d;

  public static int color54 = 0x7f05000a;

  public static int color55 = 0x7f050039;

  public static int color56 = 0x7f050038;

  public static int color57 = 0x7f05000e;

  public static int color58 = 0x7f05003b;

  public static int color59 = 0x7f05003c;

  public static int color60 = 0x7f05003a;

  public static int color61 = 0x7f050036;

  public static int color62 = 0x7f050035;

  public static int color63 = 0x7f050007;

  public static int color64 = 0x7f050006;
}
