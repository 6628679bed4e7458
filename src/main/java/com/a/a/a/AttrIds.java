/*
 * Holds 91 named int identifiers, attr0 through attr90, as public static fields that other code
 * reads by name; the class has no methods and no state beyond these values. The arrays in
 * StyleableIds hold copies of many of these same numbers, so a value changed here must be changed
 * there too, or the two classes will disagree about the same value.
 */
package com.a.a.a;

/**
 * Every field is static and non-final, so none is a compile-time constant. Each reader loads the
 * current field value at run time instead of having the number inlined, and an assignment anywhere
 * in the program is seen by all later readers.
 */
public final class AttrIds {
  /**
   * The 91 values are distinct and together fill 0x7f010000 through 0x7f01005a without gaps, but
   * field order does not follow value order. attr0 is 0x7f010056 while the lowest value,
   * 0x7f010000, belongs to attr66, so no index arithmetic can turn a field number into its value.
   */
  public static int attr0 = 0x7f010056;

  public static int attr1 = 0x7f010052;

  /**
   * attr2 and attr3 are the first two entries of both StyleableIds.styleable0 and
   * StyleableIds.styleable8.
   */
  public static int attr2 = 0x7f01004a;

  public static int attr3 = 0x7f01004b;

  public static int attr4 = 0x7f010055;

  public static int attr5 = 0x7f010057;

  public static int attr6 = 0x7f010058;

  public static int attr7 = 0x7f01005a;

  public static int attr8 = 0x7f010045;

  public static int attr9 = 0x7f010042;

  public static int attr10 = 0x7f010030;

  public static int attr11 = 0x7f01002a;

  public static int attr12 = 0x7f01002c;

  public static int attr13 = 0x7f010037;

  public static int attr14 = 0x7f01002d;

  public static int attr15 = 0x7f010031;

  public static int attr16 = 0x7f01002b;

  public static int attr17 = 0x7f010033;

  public static int attr18 = 0x7f010032;

  public static int attr19 = 0x7f010038;

  public static int attr20 = 0x7f01002e;

  public static int attr21 = 0x7f01002f;

  public static int attr22 = 0x7f010034;

  public static int attr23 = 0x7f010035;

  public static int attr24 = 0x7f010029;

  public static int attr25 = 0x7f010036;

  public static int attr26 = 0x7f010011;

  public static int attr27 = 0x7f010006;

  public static int attr28 = 0x7f010016;

  public static int attr29 = 0x7f010018;

  public static int attr30 = 0x7f010017;

  public static int attr31 = 0x7f010007;

  public static int attr32 = 0x7f010005;

  public static int attr33 = 0x7f01000c;

  public static int attr34 = 0x7f01000b;

  public static int attr35 = 0x7f01000d;

  public static int attr36 = 0x7f010010;

  public static int attr37 = 0x7f010041;

  public static int attr38 = 0x7f010009;

  public static int attr39 = 0x7f01000a;

  public static int attr40 = 0x7f010008;

  public static int attr41 = 0x7f010013;

  public static int attr42 = 0x7f010015;

  public static int attr43 = 0x7f010014;

  public static int attr44 = 0x7f01003e;

  public static int attr45 = 0x7f01003d;

  public static int attr46 = 0x7f010040;

  public static int attr47 = 0x7f01003f;

  public static int attr48 = 0x7f010025;

  public static int attr49 = 0x7f010026;

  public static int attr50 = 0x7f010023;

  public static int attr51 = 0x7f010024;

  public static int attr52 = 0x7f010027;

  public static int attr53 = 0x7f010028;

  public static int attr54 = 0x7f01000e;

  public static int attr55 = 0x7f010012;

  public static int attr56 = 0x7f01001c;

  public static int attr57 = 0x7f01001e;

  public static int attr58 = 0x7f01001d;

  public static int attr59 = 0x7f010019;

  public static int attr60 = 0x7f01001b;

  public static int attr61 = 0x7f01001a;

  public static int attr62 = 0x7f01003b;

  public static int attr63 = 0x7f010039;

  public static int attr64 = 0x7f01003c;

  public static int attr65 = 0x7f01003a;

  public static int attr66 = 0x7f010000;

  public static int attr67 = 0x7f010001;

  public static int attr68 = 0x7f010002;

  public static int attr69 = 0x7f010004;

  public static int attr70 = 0x7f010003;

  public static int attr71 = 0x7f01000f;

  public static int attr72 = 0x7f01001f;

  public static int attr73 = 0x7f010021;

  public static int attr74 = 0x7f010020;

  public static int attr75 = 0x7f010022;

  public static int attr76 = 0x7f010059;

  public static int attr77 = 0x7f010050;

  public static int attr78 = 0x7f010054;

  public static int attr79 = 0x7f010044;

  public static int attr80 = 0x7f010051;

  public static int attr81 = 0x7f01004c;

  public static int attr82 = 0x7f01004d;

  public static int attr83 = 0x7f010047;

  public static int attr84 = 0x7f010046;

  public static int attr85 = 0x7f010043;

  public static int attr86 = 0x7f010048;

  public static int attr87 = 0x7f010049;

  public static int attr88 = 0x7f01004e;

  public static int attr89 = 0x7f01004f;

  public static int attr90 = 0x7f010053;
}
