package app.resources4;

/**
 * Every value keeps the high half 0x7f0a, so the low 16 bits alone tell constants apart. These are
 * compile-time constants, so Java copies their values into each class that reads them. After
 * changing one, recompile every user, or it keeps the old number.
 */
public final class ResourceIdsTwo {
  /**
   * The upper-case series runs from 0x0472 to 0x07dd in the low half and rises letter by letter
   * with gaps, such as 0x0474 for C and then 0x049b for D.
   */
  public static final int idUpperA = 0x7f0a0472;
  /**
   * The upper-case values ending in 0 form a band above the plain ones, from 0x09fc to 0x0c8b. It
   * starts one past the lower-case 0 band, which ends at 0x09fb.
   */
  public static final int idUpperA0 = 0x7f0a09fc;
  public static final int idUpperB = 0x7f0a0473;
  public static final int idUpperB0 = 0x7f0a09fd;
  public static final int idUpperC = 0x7f0a0474;
  public static final int idUpperC0 = 0x7f0a0aa5;
  public static final int idUpperD = 0x7f0a049b;
  public static final int idUpperD0 = 0x7f0a0b12;
  public static final int idUpperE = 0x7f0a0537;
  public static final int idUpperE0 = 0x7f0a0b2f;
  public static final int idUpperF = 0x7f0a054b;
  public static final int idUpperF0 = 0x7f0a0b31;
  public static final int idUpperG = 0x7f0a0555;
  public static final int idUpperG0 = 0x7f0a0b5c;
  public static final int idUpperH = 0x7f0a0576;
  public static final int idUpperH0 = 0x7f0a0ba2;
  public static final int idUpperI = 0x7f0a0577;
  public static final int idUpperI0 = 0x7f0a0ba4;
  public static final int idUpperJ = 0x7f0a057a;
  public static final int idUpperJ0 = 0x7f0a0ba5;
  public static final int idUpperK = 0x7f0a059f;
  public static final int idUpperK0 = 0x7f0a0baf;
  public static final int idUpperL = 0x7f0a05a0;
  public static final int idUpperL0 = 0x7f0a0bc7;
  public static final int idUpperM = 0x7f0a05a1;
  public static final int idUpperM0 = 0x7f0a0bca;
  public static final int idUpperN = 0x7f0a05a2;
  public static final int idUpperN0 = 0x7f0a0c15;
  public static final int idUpperO = 0x7f0a05a3;
  public static final int idUpperO0 = 0x7f0a0c16;
  public static final int idUpperP = 0x7f0a05a4;
  public static final int idUpperP0 = 0x7f0a0c31;
  public static final int idUpperQ = 0x7f0a0611;
  public static final int idUpperQ0 = 0x7f0a0c3b;
  public static final int idUpperR = 0x7f0a0625;
  public static final int idUpperR0 = 0x7f0a0c3c;
  public static final int idUpperS = 0x7f0a0626;
  public static final int idUpperS0 = 0x7f0a0c43;
  public static final int idUpperT = 0x7f0a066e;
  public static final int idUpperT0 = 0x7f0a0c44;
  public static final int idUpperU = 0x7f0a0702;
  public static final int idUpperU0 = 0x7f0a0c4a;
  public static final int idUpperV = 0x7f0a0714;
  public static final int idUpperV0 = 0x7f0a0c4b;
  public static final int idUpperW = 0x7f0a0729;
  public static final int idUpperW0 = 0x7f0a0c4c;
  public static final int idUpperX = 0x7f0a07cd;
  public static final int idUpperX0 = 0x7f0a0c6b;
  public static final int idUpperY = 0x7f0a07dc;
  public static final int idUpperY0 = 0x7f0a0c6c;
  public static final int idUpperZ = 0x7f0a07dd;
  public static final int idUpperZ0 = 0x7f0a0c8b;
  /**
   * The lower-case series sits lowest, from 0x00e9 to 0x0471, ending one below idUpperA at 0x0472.
   * The bands never overlap and each rises, so no two constants here share a value.
   */
  public static final int idLowerA = 0x7f0a00e9;
  public static final int idLowerA0 = 0x7f0a07de;
  /**
   * The suffix-1 band starts at 0x0c8f, above idUpperZ0 at 0x0c8b, and stops after idLowerR1. From
   * S on, lower-case letters carry only the plain and 0 forms.
   */
  public static final int idLowerA1 = 0x7f0a0c8f;
  public static final int idLowerB = 0x7f0a00ff;
  public static final int idLowerB0 = 0x7f0a07df;
  public static final int idLowerB1 = 0x7f0a0c92;
  public static final int idLowerC = 0x7f0a013a;
  public static final int idLowerC0 = 0x7f0a07ee;
  public static final int idLowerC1 = 0x7f0a0c96;
  public static final int idLowerD = 0x7f0a0147;
  public static final int idLowerD0 = 0x7f0a07f9;
  public static final int idLowerD1 = 0x7f0a0c97;
  public static final int idLowerE = 0x7f0a014b;
  public static final int idLowerE0 = 0x7f0a082f;
  public static final int idLowerE1 = 0x7f0a0c98;
  public static final int idLowerF = 0x7f0a014c;
  public static final int idLowerF0 = 0x7f0a0831;
  public static final int idLowerF1 = 0x7f0a0c99;
  public static final int idLowerG = 0x7f0a01b3;
  public static final int idLowerG0 = 0x7f0a0833;
  public static final int idLowerG1 = 0x7f0a0c9a;
  public static final int idLowerH = 0x7f0a01b4;
  public static final int idLowerH0 = 0x7f0a083b;
  public static final int idLowerH1 = 0x7f0a0c9b;
  public static final int idLowerI = 0x7f0a01bc;
  public static final int idLowerI0 = 0x7f0a0847;
  public static final int idLowerI1 = 0x7f0a0c9d;
  public static final int idLowerJ = 0x7f0a01cd;
  public static final int idLowerJ0 = 0x7f0a084a;
  public static final int idLowerJ1 = 0x7f0a0c9e;
  public static final int idLowerK = 0x7f0a0221;
  public static final int idLowerK0 = 0x7f0a0857;
  public static final int idLowerK1 = 0x7f0a0cae;
  public static final int idLowerL = 0x7f0a02ac;
  public static final int idLowerL0 = 0x7f0a0858;
  public static final int idLowerL1 = 0x7f0a0caf;
  public static final int idLowerM = 0x7f0a02b2;
  public static final int idLowerM0 = 0x7f0a0859;
  public static final int idLowerM1 = 0x7f0a0cb8;
  public static final int idLowerN = 0x7f0a030a;
  public static final int idLowerN0 = 0x7f0a088f;
  public static final int idLowerN1 = 0x7f0a0cfe;
  public static final int idLowerO = 0x7f0a030c;
  public static final int idLowerO0 = 0x7f0a0890;
  public static final int idLowerO1 = 0x7f0a0d4c;
  public static final int idLowerP = 0x7f0a0313;
  public static final int idLowerP0 = 0x7f0a08a0;
  public static final int idLowerP1 = 0x7f0a0d5b;
  public static final int idLowerQ = 0x7f0a031c;
  public static final int idLowerQ0 = 0x7f0a08a1;
  public static final int idLowerQ1 = 0x7f0a0d6b;
  public static final int idLowerR = 0x7f0a032b;
  public static final int idLowerR0 = 0x7f0a08a2;
  public static final int idLowerR1 = 0x7f0a0d84;
  public static final int idLowerS = 0x7f0a032c;
  public static final int idLowerS0 = 0x7f0a08a3;
  public static final int idLowerT = 0x7f0a03f3;
  public static final int idLowerT0 = 0x7f0a08a4;
  public static final int idLowerU = 0x7f0a040f;
  public static final int idLowerU0 = 0x7f0a08b6;
  public static final int idLowerV = 0x7f0a0423;
  public static final int idLowerV0 = 0x7f0a0931;
  public static final int idLowerW = 0x7f0a0452;
  public static final int idLowerW0 = 0x7f0a0959;
  public static final int idLowerX = 0x7f0a0459;
  public static final int idLowerX0 = 0x7f0a095b;
  public static final int idLowerY = 0x7f0a046f;
  public static final int idLowerY0 = 0x7f0a096b;
  public static final int idLowerZ = 0x7f0a0471;
  public static final int idLowerZ0 = 0x7f0a09fb;
}
