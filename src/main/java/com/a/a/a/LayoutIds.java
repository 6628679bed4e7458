/*
 * Holds 41 static non-final int identifiers, layout0 through layout40. Each equals 0x7f030000 plus
 * its own number, so the values run in order and without gaps from 0x7f030000 to 0x7f030028.
 */
package com.a.a.a;

public final class LayoutIds {
  /**
   * As with every table here, the fields can be reassigned at run time because they are not final,
   * and they cannot serve as switch case labels.
   */
  public static int layout0 = 0x7f030000;

  public static int layout1 = 0x7f030001;

  public static int layout2 = 0x7f030002;

  public static int layout3 = 0x7f030003;

  public static int layout4 = 0x7f030004;

  public static int layout5 = 0x7f030005;

  public static int layout6 = 0x7f030006;

  public static int layout7 = 0x7f030007;

  public static int layout8 = 0x7f030008;

  public static int layout9 = 0x7f030009;

  public static int layout10 = 0x7f03000a;

  public static int layout11 = 0x7f03000b;

  public static int layout12 = 0x7f03000c;

  public static int layout13 = 0x7f03000d;

  public static int layout14 = 0x7f03000e;

  public static int layout15 = 0x7f03000f;

  public static int layout16 = 0x7f030010;

  public static int layout17 = 0x7f030011;

  public static int layout18 = 0x7f030012;

  public static int layout19 = 0x7f030013;

  /**
   * Worked example: layout20 is 0x7f030000 + 20, and 20 is 0x14, giving 0x7f030014.
   */
  public static int layout20 = 0x7f030014;

  public static int layout21 = 0x7f030015;

  public static int layout22 = 0x7f030016;

  public static int layout23 = 0x7f030017;

  public static int layout24 = 0x7f030018;

  public static int layout25 = 0x7f030019;

  public static int layout26 = 0x7f03001a;

  public static int layout27 = 0x7f03001b;

  public static int layout28 = 0x7f03001c;

  public static int layout29 = 0x7f03001d;

  public static int layout30 = 0x7f03001e;

  public static int layout31 = 0x7f03001f;

  public static int layout32 = 0x7f030020;

  public static int layout33 = 0x7f030021;

  public static int layout34 = 0x7f030022;

  public static int layout35 = 0x7f030023;

  public static int layout36 = 0x7f030024;

  public static int layout37 = 0x7f030025;

  public static int layout38 = 0x7f030026;

  public static int layout39 = 0x7f030027;

  public static int layout40 = 0x7f030028;
}
