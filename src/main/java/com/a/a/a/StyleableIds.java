/*
 * Groups AttrIds values into 15 int arrays, styleable0 through styleable14, and gives each
 * non-empty array one index field per slot, named by array and position. Every array element
 * equals some AttrIds field, and each non-empty array lists its values in ascending order.
 */
package com.a.a.a;

public final class StyleableIds {
  /**
   * Worked example: styleable0[styleable0Index4] reads slot 4, 0x7f010050, which is the value of
   * AttrIds.attr77. The index fields are declared out of order, but each one's value matches its
   * suffix.
   */
  public static final int[] styleable0 = {0x7f01004a, 0x7f01004b, 0x7f01004e,
      0x7f01004f, 0x7f010050, 0x7f010051};

  public static int styleable0Index0 = 0;

  public static int styleable0Index1 = 1;

  public static int styleable0Index4 = 4;

  public static int styleable0Index5 = 5;

  public static int styleable0Index2 = 2;

  public static int styleable0Index3 = 3;

  public static final int[] styleable1 = {0x7f010052, 0x7f010053, 0x7f010054};

  public static int styleable1Index0 = 0;

  public static int styleable1Index2 = 2;

  public static int styleable1Index1 = 1;

  /**
   * styleable2, styleable5 and styleable10 are empty and have no index fields, so any indexed read
   * from them throws ArrayIndexOutOfBoundsException.
   */
  public static final int[] styleable2 = {};

  public static final int[] styleable3 = {0x7f010045};

  public static int styleable3Index0 = 0;

  public static final int[] styleable4 = {0x7f010042};

  public static int styleable4Index0 = 0;

  public static final int[] styleable5 = {};

  public static final int[] styleable6 = {0x7f010055, 0x7f010056, 0x7f010057,
      0x7f010058, 0x7f010059, 0x7f01005a};

  public static int styleable6Index1 = 1;

  public static int styleable6Index0 = 0;

  public static int styleable6Index2 = 2;

  public static int styleable6Index3 = 3;

  public static int styleable6Index5 = 5;

  public static int styleable6Index4 = 4;

  public static final int[] styleable7 = {0x7f010044};

  public static int styleable7Index0 = 0;

  /**
   * The array references are final, but their elements and the index fields are not. styleable8
   * repeats the first two entries of styleable0, so one value can sit in several arrays.
   */
  public static final int[] styleable8 = {0x7f01004a, 0x7f01004b};

  public static int styleable8Index0 = 0;

  public static int styleable8Index1 = 1;

  public static final int[] styleable9 = {0x7f01004c, 0x7f01004d};

  public static int styleable9Index0 = 0;

  public static int styleable9Index1 = 1;

  public static final int[] styleable10 = {};

  public static final int[] styleable11 = {0x7f010047};

  public static int styleable11Index0 = 0;

  public static final int[] styleable12 = {0x7f010046};

  public static int styleable12Index0 = 0;

  public static final int[] styleable13 = {0x7f010043};

  public static int styleable13Index0 = 0;

  public static final int[] styleable14 = {0x7f010048, 0x7f010049};

  public static int styleable14Index0 = 0;

  public static int styleable14Index1 = 1;
}
