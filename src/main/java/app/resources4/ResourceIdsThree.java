/*
 * Gathers integer resource ids into one class of static constants. Most fields are fixed
 * hexadecimal literals grouped by letter: each upper-case letter has a plain and a 0-suffixed
 * constant, each lower-case letter A through X has plain, 0 and 1 variants, and lower-case Y and Z
 * have only two. The last ten fields copy string ids from the generated R class under their own
 * names. Nothing here holds mutable state or runs any code beyond field initialization.
 */
package app.resources4;

import cn.belnorex.supery.R;

/**
 * Each literal field is a static final int given a constant, so the compiler inlines its value
 * into every class that reads it; a changed value only reaches those callers after they are
 * recompiled as well.
 */
public final class ResourceIdsThree {
  /**
   * The plain upper series rises in letter order but not by one each step: idUpperD is 0x7f130747
   * and idUpperE jumps to 0x7f130782. No value may therefore be computed from a neighbour by
   * adding an offset.
   */
  public static final int idUpperA = 0x7f130744;
  /**
   * The 0-suffixed upper series is its own ascending run, separate from the plain one. Between
   * idUpperK0 (0x7f1307c7) and idUpperL0 (0x7f1307cb) the step is four, which again rules out
   * arithmetic across letters.
   */
  public static final int idUpperA0 = 0x7f1307bd;
  public static final int idUpperB = 0x7f130745;
  public static final int idUpperB0 = 0x7f1307be;
  public static final int idUpperC = 0x7f130746;
  public static final int idUpperC0 = 0x7f1307bf;
  public static final int idUpperD = 0x7f130747;
  public static final int idUpperD0 = 0x7f1307c0;
  public static final int idUpperE = 0x7f130782;
  public static final int idUpperE0 = 0x7f1307c1;
  public static final int idUpperF = 0x7f130783;
  public static final int idUpperF0 = 0x7f1307c2;
  public static final int idUpperG = 0x7f130784;
  public static final int idUpperG0 = 0x7f1307c3;
  public static final int idUpperH = 0x7f130786;
  public static final int idUpperH0 = 0x7f1307c4;
  public static final int idUpperI = 0x7f130787;
  public static final int idUpperI0 = 0x7f1307c5;
  public static final int idUpperJ = 0x7f130788;
  public static final int idUpperJ0 = 0x7f1307c6;
  public static final int idUpperK = 0x7f130789;
  public static final int idUpperK0 = 0x7f1307c7;
  public static final int idUpperL = 0x7f13078a;
  public static final int idUpperL0 = 0x7f1307cb;
  public static final int idUpperM = 0x7f13078b;
  public static final int idUpperM0 = 0x7f1307cc;
  public static final int idUpperN = 0x7f13078d;
  public static final int idUpperN0 = 0x7f1307cd;
  public static final int idUpperO = 0x7f13078e;
  public static final int idUpperO0 = 0x7f1307ce;
  public static final int idUpperP = 0x7f13078f;
  public static final int idUpperP0 = 0x7f1307cf;
  public static final int idUpperQ = 0x7f130790;
  public static final int idUpperQ0 = 0x7f1307d0;
  public static final int idUpperR = 0x7f130792;
  public static final int idUpperR0 = 0x7f1307d1;
  public static final int idUpperS = 0x7f130793;
  public static final int idUpperS0 = 0x7f1307d2;
  public static final int idUpperT = 0x7f130794;
  public static final int idUpperT0 = 0x7f1307d3;
  public static final int idUpperU = 0x7f130796;
  public static final int idUpperU0 = 0x7f1307d4;
  public static final int idUpperV = 0x7f130799;
  public static final int idUpperV0 = 0x7f1307d5;
  public static final int idUpperW = 0x7f13079a;
  public static final int idUpperW0 = 0x7f1307d6;
  public static final int idUpperX = 0x7f13079c;
  public static final int idUpperX0 = 0x7f1307d7;
  public static final int idUpperY = 0x7f13079d;
  public static final int idUpperY0 = 0x7f1307d8;
  public static final int idUpperZ = 0x7f13079e;
  public static final int idUpperZ0 = 0x7f1307da;
  /**
   * Lower-case letters carry up to three constants each: plain, 0 and 1. Each of those three
   * series also rises in letter order with gaps. The plain lower series runs from 0x7f130145 up to
   * 0x7f130743, well below its 0 and 1 counterparts.
   */
  public static final int idLowerA = 0x7f130145;
  public static final int idLowerA0 = 0x7f13079f;
  public static final int idLowerA1 = 0x7f1307db;
  public static final int idLowerB = 0x7f130160;
  public static final int idLowerB0 = 0x7f1307a2;
  public static final int idLowerB1 = 0x7f1307dc;
  public static final int idLowerC = 0x7f130189;
  public static final int idLowerC0 = 0x7f1307a4;
  public static final int idLowerC1 = 0x7f1307df;
  public static final int idLowerD = 0x7f13018b;
  public static final int idLowerD0 = 0x7f1307a5;
  public static final int idLowerD1 = 0x7f1307e0;
  public static final int idLowerE = 0x7f130196;
  public static final int idLowerE0 = 0x7f1307a6;
  public static final int idLowerE1 = 0x7f1307e3;
  public static final int idLowerF = 0x7f130227;
  public static final int idLowerF0 = 0x7f1307a7;
  public static final int idLowerF1 = 0x7f1307e4;
  public static final int idLowerG = 0x7f13027d;
  public static final int idLowerG0 = 0x7f1307a8;
  public static final int idLowerG1 = 0x7f1307e5;
  public static final int idLowerH = 0x7f130287;
  public static final int idLowerH0 = 0x7f1307a9;
  public static final int idLowerH1 = 0x7f1307e6;
  public static final int idLowerI = 0x7f130288;
  public static final int idLowerI0 = 0x7f1307aa;
  public static final int idLowerI1 = 0x7f1307e7;
  public static final int idLowerJ = 0x7f130289;
  public static final int idLowerJ0 = 0x7f1307ab;
  public static final int idLowerJ1 = 0x7f1307e8;
  public static final int idLowerK = 0x7f13029f;
  public static final int idLowerK0 = 0x7f1307ac;
  public static final int idLowerK1 = 0x7f1307e9;
  public static final int idLowerL = 0x7f130319;
  public static final int idLowerL0 = 0x7f1307ad;
  public static final int idLowerL1 = 0x7f1307ea;
  public static final int idLowerM = 0x7f130353;
  public static final int idLowerM0 = 0x7f1307ae;
  public static final int idLowerM1 = 0x7f1307eb;
  public static final int idLowerN = 0x7f1303da;
  public static final int idLowerN0 = 0x7f1307af;
  public static final int idLowerN1 = 0x7f1307ec;
  public static final int idLowerO = 0x7f1303db;
  public static final int idLowerO0 = 0x7f1307b0;
  public static final int idLowerO1 = 0x7f1307ed;
  public static final int idLowerP = 0x7f13042c;
  public static final int idLowerP0 = 0x7f1307b1;
  public static final int idLowerP1 = 0x7f1307ee;
  public static final int idLowerQ = 0x7f13042d;
  public static final int idLowerQ0 = 0x7f1307b2;
  public static final int idLowerQ1 = 0x7f1307ef;
  public static final int idLowerR = 0x7f13042e;
  public static final int idLowerR0 = 0x7f1307b3;
  public static final int idLowerR1 = 0x7f1307f0;
  public static final int idLowerS = 0x7f130459;
  public static final int idLowerS0 = 0x7f1307b5;
  public static final int idLowerS1 = 0x7f1307f1;
  public static final int idLowerT = 0x7f130467;
  public static final int idLowerT0 = 0x7f1307b6;
  public static final int idLowerT1 = 0x7f1307f2;
  public static final int idLowerU = 0x7f130486;
  public static final int idLowerU0 = 0x7f1307b7;
  public static final int idLowerU1 = 0x7f1307f3;
  public static final int idLowerV = 0x7f13073b;
  public static final int idLowerV0 = 0x7f1307b8;
  public static final int idLowerV1 = 0x7f1307f4;
  public static final int idLowerW = 0x7f13073f;
  public static final int idLowerW0 = 0x7f1307b9;
  public static final int idLowerW1 = 0x7f1307f6;
  public static final int idLowerX = 0x7f130741;
  public static final int idLowerX0 = 0x7f1307ba;
  public static final int idLowerX1 = 0x7f1307f7;
  /**
   * Y and Z stop at the 0 variant, with no idLowerY1 or idLowerZ1. Code that builds a lookup over
   * all three lower series must allow these two letters one entry fewer.
   */
  public static final int idLowerY = 0x7f130742;
  public static final int idLowerY0 = 0x7f1307bb;
  public static final int idLowerZ = 0x7f130743;
  public static final int idLowerZ0 = 0x7f1307bc;
  /**
   * The remaining ten fields are not literals but copies of R.string values under the same names.
   * They take whatever ids the generated R class holds when this class is compiled. The fixed
   * numbers above, by contrast, stay as written even if resources are rebuilt and the ids move.
   */
  public static final int average = R.string.average;
  public static final int change = R.string.change;
  public static final int changeRate = R.string.changeRate;
  public static final int hkQuoteTip = R.string.hkQuoteTip;
  public static final int price = R.string.price;
  public static final int turnover = R.string.turnover;
  public static final int usMarketStatusPost = R.string.usMarketStatusPost;
  public static final int usMarketStatusPre = R.string.usMarketStatusPre;
  public static final int usQuoteTip = R.string.usQuoteTip;
  public static final int volume = R.string.volume;
}
