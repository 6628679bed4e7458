/*
 * Holds 100 static non-final int identifiers, drawable0 through drawable99, read by name, with no
 * methods or shared state beyond the fields themselves. Unlike the shuffled tables beside it, each
 * value is the base 0x7f020000 plus the field's own number, so the list is in value order and
 * contiguous.
 */
package com.a.a.a;

/**
 * Because the fields are not final, they are not compile-time constants. A switch statement cannot
 * use them as case labels, and each reference loads the field rather than inlining the number.
 */
public final class DrawableIds {
  /**
   * drawable0 is the base value itself; every later field adds its suffix to it.
   */
  public static int drawable0 = 0x7f020000;

  public static int drawable1 = 0x7f020001;

  public static int drawable2 = 0x7f020002;

  public static int drawable3 = 0x7f020003;

  public static int drawable4 = 0x7f020004;

  public static int drawable5 = 0x7f020005;

  public static int drawable6 = 0x7f020006;

  public static int drawable7 = 0x7f020007;

  public static int drawable8 = 0x7f020008;

  public static int drawable9 = 0x7f020009;

  public static int drawable10 = 0x7f02000a;

  public static int drawable11 = 0x7f02000b;

  public static int drawable12 = 0x7f02000c;

  public static int drawable13 = 0x7f02000d;

  public static int drawable14 = 0x7f02000e;

  public static int drawable15 = 0x7f02000f;

  public static int drawable16 = 0x7f020010;

  public static int drawable17 = 0x7f020011;

  public static int drawable18 = 0x7f020012;

  public static int drawable19 = 0x7f020013;

  public static int drawable20 = 0x7f020014;

  public static int drawable21 = 0x7f020015;

  public static int drawable22 = 0x7f020016;

  public static int drawable23 = 0x7f020017;

  public static int drawable24 = 0x7f020018;

  public static int drawable25 = 0x7f020019;

  public static int drawable26 = 0x7f02001a;

  public static int drawable27 = 0x7f02001b;

  public static int drawable28 = 0x7f02001c;

  public static int drawable29 = 0x7f02001d;

  public static int drawable30 = 0x7f02001e;

  public static int drawable31 = 0x7f02001f;

  public static int drawable32 = 0x7f020020;

  /**
   * Worked example: drawable33 is 0x7f020000 + 33, and 33 is 0x21, giving 0x7f020021.
   */
  public static int drawable33 = 0x7f020021;

  public static int drawable34 = 0x7f020022;

  public static int drawable35 = 0x7f020023;

  public static int drawable36 = 0x7f020024;

  public static int drawable37 = 0x7f020025;

  public static int drawable38 = 0x7f020026;

  public static int drawable39 = 0x7f020027;

  public static int drawable40 = 0x7f020028;

  public static int drawable41 = 0x7f020029;

  public static int drawable42 = 0x7f02002a;

  public static int drawable43 = 0x7f02002b;

  public static int drawable44 = 0x7f02002c;

  public static int drawable45 = 0x7f02002d;

  public static int drawable46 = 0x7f02002e;

  public static int drawable47 = 0x7f02002f;

  public static int drawable48 = 0x7f020030;

  public static int drawable49 = 0x7f020031;

  public static int drawable50 = 0x7f020032;

  public static int drawable51 = 0x7f020033;

  public static int drawable52 = 0x7f020034;

  public static int drawable53 = 0x7f020035;

  public static int drawable54 = 0x7f020036;

  public static int drawable55 = 0x7f020037;

  public static int drawable56 = 0x7f020038;

  public static int drawable57 = 0x7f020039;

  public static int drawable58 = 0x7f02003a;

  public static int drawable59 = 0x7f02003b;

  public static int drawable60 = 0x7f02003c;

  public static int drawable61 = 0x7f02003d;

  public static int drawable62 = 0x7f02003e;

  public static int drawable63 = 0x7f02003f;

  public static int drawable64 = 0x7f020040;

  public static int drawable65 = 0x7f020041;

  public static int drawable66 = 0x7f020042;

  public static int drawable67 = 0x7f020043;

  /**
   * drawable68 is 0x7f020044 because 68 is 0x44. The suffix and the low byte match in every field,
   * so checking that match is a quick way to spot a mistyped entry.
   */
  public static int drawable68 = 0x7f020044;

  public static int drawable69 = 0x7f020045;

  public static int drawable70 = 0x7f020046;

  public static int drawable71 = 0x7f020047;

  public static int drawable72 = 0x7f020048;

  public static int drawable73 = 0x7f020049;

  public static int drawable74 = 0x7f02004a;

  public static int drawable75 = 0x7f02004b;

  public static int drawable76 = 0x7f02004c;

  public static int drawable77 = 0x7f02004d;

  public static int drawable78 = 0x7f02004e;

  public static int drawable79 = 0x7f02004f;

  public static int drawable80 = 0x7f020050;

  public static int drawable81 = 0x7f020051;

  public static int drawable82 = 0x7f020052;

  public static int drawable83 = 0x7f020053;

  public static int drawable84 = 0x7f020054;

  public static int drawable85 = 0x7f020055;

  public static int drawable86 = 0x7f020056;

  public static int drawable87 = 0x7f020057;

  public static int drawable88 = 0x7f020058;

  public static int drawable89 = 0x7f020059;

  public static int drawable90 = 0x7f02005a;

  public static int drawable91 = 0x7f02005b;

  public static int drawable92 = 0x7f02005c;

  public static int drawable93 = 0x7f02005d;

  public static int drawable94 = 0x7f02005e;

  public static int drawable95 = 0x7f02005f;

  public static int drawable96 = 0x7f020060;

  public static int drawable97 = 0x7f020061;

  public static int drawable98 = 0x7f020062;

  /**
   * drawable99, the last field, holds 0x7f020063 because 99 is 0x63, so the 100 values span
   * 0x7f020000 through 0x7f020063 with no gaps or repeats.
   */
  public static int drawable99 = 0x7f020063;
}
