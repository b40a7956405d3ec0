/*
 * Declares a holder of int constants in two blocks: literal values written straight into the
 * fields, and aliases that each take the value of the R.string field with exactly the same name in
 * the imported R class. There are no methods and no mutable state, so no call order matters. The
 * literals are constant expressions, so the compiler copies each value into every class that reads
 * it, and an edited value reaches those classes only when they are recompiled. Each alias is such
 * a constant only when its R.string field is one; otherwise it is assigned once, when this class
 * is first initialized.
 */
package app.resources;

import cn.belnorex.middleware.R;

/**
 * Marked final so it cannot be subclassed. With no constructor written, the compiler supplies a
 * public no-argument one, so instances can still be created even though they carry no data.
 * Because R comes from a single-type import, it names the imported class here even if a type
 * called R also existed in this package.
 */
public final class ResourceIds3 {

  /**
   * Literal fields form letter groups: a bare field such as this one, then the same name with
   * suffixes 0 to 5. Every literal value in the class is distinct, because the values rise
   * strictly in this order: bare lowercase fields a to z, bare uppercase A to Z, then, for each
   * suffix in turn, the lowercase group followed by the uppercase group. For example,
   * resourceIdLowerZ is 2131951980 and this field holds the next value, 2131951981.
   */
  public static final int resourceIdA = 2131951981;

  /**
   * Within a group the value grows with the suffix. Here 2131952132 is 151 above resourceIdA, and
   * A1 adds another 96. The B group starts with a gap of 152, so a suffixed value cannot be
   * computed from its bare field by one fixed offset.
   */
  public static final int resourceIdA0 = 2131952132;

  public static final int resourceIdA1 = 2131952228;

  public static final int resourceIdA2 = 2131952361;

  public static final int resourceIdA3 = 2131952490;

  public static final int resourceIdA4 = 2131952596;

  public static final int resourceIdA5 = 2131952709;

  /**
   * Bare uppercase values climb by small, uneven steps. B is A plus 1 and C is B plus 1, but D
   * jumps by 5 to 2131951988. Adding one to a field's value therefore does not give the next
   * letter's value.
   */
  public static final int resourceIdB = 2131951982;

  public static final int resourceIdB0 = 2131952134;

  public static final int resourceIdB1 = 2131952229;

  public static final int resourceIdB2 = 2131952365;

  public static final int resourceIdB3 = 2131952492;

  public static final int resourceIdB4 = 2131952597;

  public static final int resourceIdB5 = 2131952715;

  public static final int resourceIdC = 2131951983;

  public static final int resourceIdC0 = 2131952138;

  public static final int resourceIdC1 = 2131952230;

  public static final int resourceIdC2 = 2131952368;

  public static final int resourceIdC3 = 2131952497;

  public static final int resourceIdC4 = 2131952598;

  public static final int resourceIdC5 = 2131952723;

  public static final int resourceIdD = 2131951988;

  public static final int resourceIdD0 = 2131952139;

  public static final int resourceIdD1 = 2131952234;

  public static final int resourceIdD2 = 2131952371;

  public static final int resourceIdD3 = 2131952507;

  public static final int resourceIdD4 = 2131952599;

  public static final int resourceIdD5 = 2131952725;

  public static final int resourceIdE = 2131951992;

  public static final int resourceIdE0 = 2131952141;

  public static final int resourceIdE1 = 2131952235;

  public static final int resourceIdE2 = 2131952379;

  public static final int resourceIdE3 = 2131952508;

  public static final int resourceIdE4 = 2131952600;

  public static final int resourceIdE5 = 2131952726;

  public static final int resourceIdF = 2131951993;

  public static final int resourceIdF0 = 2131952143;

  public static final int resourceIdF1 = 2131952236;

  public static final int resourceIdF2 = 2131952383;

  public static final int resourceIdF3 = 2131952512;

  public static final int resourceIdF4 = 2131952602;

  public static final int resourceIdF5 = 2131952729;

  public static final int resourceIdG = 2131951994;

  public static final int resourceIdG0 = 2131952144;

  public static final int resourceIdG1 = 2131952242;

  public static final int resourceIdG2 = 2131952385;

  public static final int resourceIdG3 = 2131952513;

  public static final int resourceIdG4 = 2131952603;

  public static final int resourceIdG5 = 2131952730;

  public static final int resourceIdH = 2131951995;

  public static final int resourceIdH0 = 2131952146;

  public static final int resourceIdH1 = 2131952251;

  public static final int resourceIdH2 = 2131952386;

  public static final int resourceIdH3 = 2131952514;

  public static final int resourceIdH4 = 2131952604;

  public static final int resourceIdH5 = 2131952739;

  /**
   * The step from resourceIdI (2131951999) to resourceIdJ (2131952009) is 10, the largest between
   * neighbouring bare uppercase fields.
   */
  public static final int resourceIdI = 2131951999;

  public static final int resourceIdI0 = 2131952150;

  public static final int resourceIdI1 = 2131952252;

  public static final int resourceIdI2 = 2131952387;

  public static final int resourceIdI3 = 2131952515;

  public static final int resourceIdI4 = 2131952605;

  public static final int resourceIdI5 = 2131952741;

  public static final int resourceIdJ = 2131952009;

  public static final int resourceIdJ0 = 2131952151;

  public static final int resourceIdJ1 = 2131952253;

  public static final int resourceIdJ2 = 2131952388;

  public static final int resourceIdJ3 = 2131952516;

  public static final int resourceIdJ4 = 2131952608;

  public static final int resourceIdJ5 = 2131952742;

  public static final int resourceIdK = 2131952011;

  public static final int resourceIdK0 = 2131952152;

  public static final int resourceIdK1 = 2131952255;

  public static final int resourceIdK2 = 2131952389;

  public static final int resourceIdK3 = 2131952517;

  public static final int resourceIdK4 = 2131952613;

  public static final int resourceIdK5 = 2131952744;

  public static final int resourceIdL = 2131952019;

  public static final int resourceIdL0 = 2131952153;

  public static final int resourceIdL1 = 2131952257;

  public static final int resourceIdL2 = 2131952390;

  public static final int resourceIdL3 = 2131952522;

  public static final int resourceIdL4 = 2131952619;

  public static final int resourceIdL5 = 2131952745;

  /**
   * From M through R the bare values run consecutively, 2131952022 up to 2131952027, so each of
   * these six is exactly one above the previous.
   */
  public static final int resourceIdM = 2131952022;

  public static final int resourceIdM0 = 2131952154;

  public static final int resourceIdM1 = 2131952263;

  public static final int resourceIdM2 = 2131952391;

  public static final int resourceIdM3 = 2131952523;

  public static final int resourceIdM4 = 2131952620;

  public static final int resourceIdM5 = 2131952750;

  public static final int resourceIdN = 2131952023;

  public static final int resourceIdN0 = 2131952155;

  public static final int resourceIdN1 = 2131952264;

  public static final int resourceIdN2 = 2131952392;

  public static final int resourceIdN3 = 2131952525;

  public static final int resourceIdN4 = 2131952621;

  public static final int resourceIdN5 = 2131952752;

  public static final int resourceIdO = 2131952024;

  public static final int resourceIdO0 = 2131952156;

  public static final int resourceIdO1 = 2131952265;

  public static final int resourceIdO2 = 2131952393;

  public static final int resourceIdO3 = 2131952527;

  public static final int resourceIdO4 = 2131952624;

  public static final int resourceIdO5 = 2131952768;

  public static final int resourceIdP = 2131952025;

  public static final int resourceIdP0 = 2131952157;

  public static final int resourceIdP1 = 2131952267;

  public static final int resourceIdP2 = 2131952394;

  public static final int resourceIdP3 = 2131952535;

  public static final int resourceIdP4 = 2131952627;

  public static final int resourceIdP5 = 2131952769;

  public static final int resourceIdQ = 2131952026;

  public static final int resourceIdQ0 = 2131952158;

  public static final int resourceIdQ1 = 2131952268;

  public static final int resourceIdQ2 = 2131952395;

  public static final int resourceIdQ3 = 2131952537;

  public static final int resourceIdQ4 = 2131952629;

  public static final int resourceIdQ5 = 2131952772;

  public static final int resourceIdR = 2131952027;

  public static final int resourceIdR0 = 2131952159;

  public static final int resourceIdR1 = 2131952270;

  public static final int resourceIdR2 = 2131952396;

  public static final int resourceIdR3 = 2131952538;

  public static final int resourceIdR4 = 2131952630;

  public static final int resourceIdR5 = 2131952774;

  public static final int resourceIdS = 2131952031;

  public static final int resourceIdS0 = 2131952160;

  public static final int resourceIdS1 = 2131952271;

  public static final int resourceIdS2 = 2131952397;

  public static final int resourceIdS3 = 2131952547;

  public static final int resourceIdS4 = 2131952631;

  public static final int resourceIdS5 = 2131952775;

  public static final int resourceIdT = 2131952032;

  public static final int resourceIdT0 = 2131952161;

  public static final int resourceIdT1 = 2131952272;

  public static final int resourceIdT2 = 2131952400;

  public static final int resourceIdT3 = 2131952548;

  public static final int resourceIdT4 = 2131952632;

  public static final int resourceIdT5 = 2131952777;

  public static final int resourceIdU = 2131952036;

  public static final int resourceIdU0 = 2131952162;

  public static final int resourceIdU1 = 2131952286;

  public static final int resourceIdU2 = 2131952401;

  public static final int resourceIdU3 = 2131952552;

  public static final int resourceIdU4 = 2131952637;

  public static final int resourceIdU5 = 2131952778;

  /**
   * resourceIdV sits 7 above resourceIdU (2131952036), another uneven step in the bare sequence.
   */
  public static final int resourceIdV = 2131952043;

  public static final int resourceIdV0 = 2131952163;

  public static final int resourceIdV1 = 2131952287;

  public static final int resourceIdV2 = 2131952403;

  public static final int resourceIdV3 = 2131952553;

  public static final int resourceIdV4 = 2131952638;

  public static final int resourceIdV5 = 2131952780;

  public static final int resourceIdW = 2131952048;

  public static final int resourceIdW0 = 2131952165;

  public static final int resourceIdW1 = 2131952288;

  public static final int resourceIdW2 = 2131952407;

  public static final int resourceIdW3 = 2131952554;

  public static final int resourceIdW4 = 2131952641;

  public static final int resourceIdW5 = 2131952786;

  public static final int resourceIdX = 2131952052;

  public static final int resourceIdX0 = 2131952167;

  public static final int resourceIdX1 = 2131952291;

  public static final int resourceIdX2 = 2131952409;

  public static final int resourceIdX3 = 2131952555;

  public static final int resourceIdX4 = 2131952643;

  public static final int resourceIdX5 = 2131952798;

  public static final int resourceIdY = 2131952055;

  public static final int resourceIdY0 = 2131952168;

  public static final int resourceIdY1 = 2131952294;

  public static final int resourceIdY2 = 2131952411;

  public static final int resourceIdY3 = 2131952557;

  public static final int resourceIdY4 = 2131952647;

  public static final int resourceIdY5 = 2131952800;

  /**
   * resourceIdZ (2131952056) is the largest bare value. The next literal above it is
   * resourceIdLowerA0 (2131952060), which is where the bare fields give way to the suffix-0
   * fields.
   */
  public static final int resourceIdZ = 2131952056;

  public static final int resourceIdZ0 = 2131952173;

  public static final int resourceIdZ1 = 2131952295;

  public static final int resourceIdZ2 = 2131952413;

  public static final int resourceIdZ3 = 2131952559;

  public static final int resourceIdZ4 = 2131952651;

  /**
   * resourceIdZ5, 2131952801, is the largest uppercase value. The next larger literal in the class
   * is resourceIdLowerA6 at 2131952802.
   */
  public static final int resourceIdZ5 = 2131952801;

  /**
   * resourceIdLowerA, 2131951647, is the smallest literal in the class. It lies 256 below
   * resourceIdLowerB (2131951903), the widest gap between any two neighbouring bare fields.
   */
  public static final int resourceIdLowerA = 2131951647;

  /**
   * Each suffix-0 lowercase value lies between the bare uppercase block and the suffix-0 uppercase
   * block. For example, resourceIdLowerA0 (2131952060) is above resourceIdZ and below resourceIdA0
   * (2131952132).
   */
  public static final int resourceIdLowerA0 = 2131952060;

  public static final int resourceIdLowerA1 = 2131952174;

  public static final int resourceIdLowerA2 = 2131952296;

  public static final int resourceIdLowerA3 = 2131952417;

  public static final int resourceIdLowerA4 = 2131952560;

  public static final int resourceIdLowerA5 = 2131952652;

  /**
   * Only lowercase groups a through i have a suffix-6 field. Groups j through z end at 5, and
   * every uppercase group ends at 5, so names such as resourceIdLowerJ6 or resourceIdA6 do not
   * exist and would not compile.
   */
  public static final int resourceIdLowerA6 = 2131952802;

  public static final int resourceIdLowerB = 2131951903;

  public static final int resourceIdLowerB0 = 2131952061;

  public static final int resourceIdLowerB1 = 2131952175;

  public static final int resourceIdLowerB2 = 2131952301;

  public static final int resourceIdLowerB3 = 2131952418;

  public static final int resourceIdLowerB4 = 2131952562;

  public static final int resourceIdLowerB5 = 2131952654;

  public static final int resourceIdLowerB6 = 2131952803;

  public static final int resourceIdLowerC = 2131951904;

  public static final int resourceIdLowerC0 = 2131952062;

  public static final int resourceIdLowerC1 = 2131952176;

  public static final int resourceIdLowerC2 = 2131952303;

  public static final int resourceIdLowerC3 = 2131952420;

  public static final int resourceIdLowerC4 = 2131952571;

  public static final int resourceIdLowerC5 = 2131952655;

  public static final int resourceIdLowerC6 = 2131952806;

  public static final int resourceIdLowerD = 2131951911;

  public static final int resourceIdLowerD0 = 2131952064;

  public static final int resourceIdLowerD1 = 2131952178;

  public static final int resourceIdLowerD2 = 2131952304;

  public static final int resourceIdLowerD3 = 2131952423;

  public static final int resourceIdLowerD4 = 2131952572;

  public static final int resourceIdLowerD5 = 2131952656;

  public static final int resourceIdLowerD6 = 2131952807;

  public static final int resourceIdLowerE = 2131951915;

  public static final int resourceIdLowerE0 = 2131952069;

  public static final int resourceIdLowerE1 = 2131952181;

  public static final int resourceIdLowerE2 = 2131952309;

  public static final int resourceIdLowerE3 = 2131952424;

  public static final int resourceIdLowerE4 = 2131952573;

  public static final int resourceIdLowerE5 = 2131952659;

  public static final int resourceIdLowerE6 = 2131952808;

  public static final int resourceIdLowerF = 2131951921;

  public static final int resourceIdLowerF0 = 2131952072;

  public static final int resourceIdLowerF1 = 2131952182;

  public static final int resourceIdLowerF2 = 2131952311;

  public static final int resourceIdLowerF3 = 2131952425;

  public static final int resourceIdLowerF4 = 2131952574;

  public static final int resourceIdLowerF5 = 2131952661;

  public static final int resourceIdLowerF6 = 2131952814;

  public static final int resourceIdLowerG = 2131951922;

  public static final int resourceIdLowerG0 = 2131952073;

  public static final int resourceIdLowerG1 = 2131952183;

  public static final int resourceIdLowerG2 = 2131952312;

  public static final int resourceIdLowerG3 = 2131952426;

  public static final int resourceIdLowerG4 = 2131952575;

  public static final int resourceIdLowerG5 = 2131952662;

  public static final int resourceIdLowerG6 = 2131952816;

  public static final int resourceIdLowerH = 2131951924;

  public static final int resourceIdLowerH0 = 2131952078;

  public static final int resourceIdLowerH1 = 2131952184;

  public static final int resourceIdLowerH2 = 2131952321;

  public static final int resourceIdLowerH3 = 2131952427;

  public static final int resourceIdLowerH4 = 2131952576;

  public static final int resourceIdLowerH5 = 2131952664;

  /**
   * This value, 2131954356, jumps 1540 above resourceIdLowerG6 (2131952816), while g6 is only 2
   * above f6. This field and resourceIdLowerI6 are the only literals above 2131953000.
   */
  public static final int resourceIdLowerH6 = 2131954356;

  public static final int resourceIdLowerI = 2131951929;

  public static final int resourceIdLowerI0 = 2131952079;

  public static final int resourceIdLowerI1 = 2131952188;

  public static final int resourceIdLowerI2 = 2131952322;

  public static final int resourceIdLowerI3 = 2131952428;

  public static final int resourceIdLowerI4 = 2131952577;

  public static final int resourceIdLowerI5 = 2131952670;

  /**
   * At 2131954357 this is the largest literal here, so every literal in the class lies in a span
   * of 2710 starting at 2131951647. That span sits 15529290 below Integer.MAX_VALUE, well inside
   * int range.
   */
  public static final int resourceIdLowerI6 = 2131954357;

  /**
   * Group j is the first lowercase group without a suffix-6 field, so its last member is
   * resourceIdLowerJ5.
   */
  public static final int resourceIdLowerJ = 2131951941;

  public static final int resourceIdLowerJ0 = 2131952080;

  public static final int resourceIdLowerJ1 = 2131952189;

  public static final int resourceIdLowerJ2 = 2131952326;

  public static final int resourceIdLowerJ3 = 2131952433;

  public static final int resourceIdLowerJ4 = 2131952578;

  public static final int resourceIdLowerJ5 = 2131952673;

  public static final int resourceIdLowerK = 2131951942;

  public static final int resourceIdLowerK0 = 2131952086;

  public static final int resourceIdLowerK1 = 2131952191;

  public static final int resourceIdLowerK2 = 2131952328;

  public static final int resourceIdLowerK3 = 2131952436;

  public static final int resourceIdLowerK4 = 2131952579;

  public static final int resourceIdLowerK5 = 2131952674;

  public static final int resourceIdLowerL = 2131951947;

  public static final int resourceIdLowerL0 = 2131952087;

  public static final int resourceIdLowerL1 = 2131952194;

  public static final int resourceIdLowerL2 = 2131952338;

  public static final int resourceIdLowerL3 = 2131952438;

  public static final int resourceIdLowerL4 = 2131952580;

  public static final int resourceIdLowerL5 = 2131952676;

  public static final int resourceIdLowerM = 2131951948;

  public static final int resourceIdLowerM0 = 2131952094;

  public static final int resourceIdLowerM1 = 2131952196;

  public static final int resourceIdLowerM2 = 2131952339;

  public static final int resourceIdLowerM3 = 2131952443;

  public static final int resourceIdLowerM4 = 2131952581;

  public static final int resourceIdLowerM5 = 2131952677;

  public static final int resourceIdLowerN = 2131951949;

  public static final int resourceIdLowerN0 = 2131952100;

  public static final int resourceIdLowerN1 = 2131952197;

  public static final int resourceIdLowerN2 = 2131952343;

  public static final int resourceIdLowerN3 = 2131952446;

  public static final int resourceIdLowerN4 = 2131952582;

  public static final int resourceIdLowerN5 = 2131952679;

  public static final int resourceIdLowerO = 2131951955;

  public static final int resourceIdLowerO0 = 2131952104;

  public static final int resourceIdLowerO1 = 2131952198;

  public static final int resourceIdLowerO2 = 2131952345;

  public static final int resourceIdLowerO3 = 2131952448;

  public static final int resourceIdLowerO4 = 2131952583;

  public static final int resourceIdLowerO5 = 2131952680;

  public static final int resourceIdLowerP = 2131951960;

  public static final int resourceIdLowerP0 = 2131952105;

  public static final int resourceIdLowerP1 = 2131952199;

  public static final int resourceIdLowerP2 = 2131952346;

  public static final int resourceIdLowerP3 = 2131952449;

  public static final int resourceIdLowerP4 = 2131952584;

  public static final int resourceIdLowerP5 = 2131952682;

  public static final int resourceIdLowerQ = 2131951961;

  public static final int resourceIdLowerQ0 = 2131952106;

  public static final int resourceIdLowerQ1 = 2131952200;

  public static final int resourceIdLowerQ2 = 2131952347;

  public static final int resourceIdLowerQ3 = 2131952450;

  public static final int resourceIdLowerQ4 = 2131952585;

  public static final int resourceIdLowerQ5 = 2131952683;

  public static final int resourceIdLowerR = 2131951962;

  public static final int resourceIdLowerR0 = 2131952110;

  public static final int resourceIdLowerR1 = 2131952204;

  public static final int resourceIdLowerR2 = 2131952348;

  public static final int resourceIdLowerR3 = 2131952457;

  public static final int resourceIdLowerR4 = 2131952586;

  public static final int resourceIdLowerR5 = 2131952684;

  public static final int resourceIdLowerS = 2131951963;

  public static final int resourceIdLowerS0 = 2131952111;

  public static final int resourceIdLowerS1 = 2131952214;

  public static final int resourceIdLowerS2 = 2131952350;

  public static final int resourceIdLowerS3 = 2131952458;

  public static final int resourceIdLowerS4 = 2131952587;

  public static final int resourceIdLowerS5 = 2131952685;

  public static final int resourceIdLowerT = 2131951964;

  public static final int resourceIdLowerT0 = 2131952112;

  public static final int resourceIdLowerT1 = 2131952218;

  public static final int resourceIdLowerT2 = 2131952351;

  public static final int resourceIdLowerT3 = 2131952461;

  public static final int resourceIdLowerT4 = 2131952588;

  public static final int resourceIdLowerT5 = 2131952686;

  public static final int resourceIdLowerU = 2131951965;

  public static final int resourceIdLowerU0 = 2131952113;

  public static final int resourceIdLowerU1 = 2131952219;

  public static final int resourceIdLowerU2 = 2131952352;

  public static final int resourceIdLowerU3 = 2131952465;

  public static final int resourceIdLowerU4 = 2131952589;

  public static final int resourceIdLowerU5 = 2131952689;

  public static final int resourceIdLowerV = 2131951966;

  public static final int resourceIdLowerV0 = 2131952114;

  public static final int resourceIdLowerV1 = 2131952220;

  public static final int resourceIdLowerV2 = 2131952353;

  public static final int resourceIdLowerV3 = 2131952467;

  public static final int resourceIdLowerV4 = 2131952590;

  public static final int resourceIdLowerV5 = 2131952692;

  public static final int resourceIdLowerW = 2131951969;

  public static final int resourceIdLowerW0 = 2131952125;

  public static final int resourceIdLowerW1 = 2131952221;

  public static final int resourceIdLowerW2 = 2131952354;

  public static final int resourceIdLowerW3 = 2131952475;

  public static final int resourceIdLowerW4 = 2131952591;

  public static final int resourceIdLowerW5 = 2131952693;

  public static final int resourceIdLowerX = 2131951976;

  public static final int resourceIdLowerX0 = 2131952127;

  public static final int resourceIdLowerX1 = 2131952222;

  public static final int resourceIdLowerX2 = 2131952355;

  public static final int resourceIdLowerX3 = 2131952481;

  public static final int resourceIdLowerX4 = 2131952593;

  public static final int resourceIdLowerX5 = 2131952694;

  public static final int resourceIdLowerY = 2131951979;

  public static final int resourceIdLowerY0 = 2131952130;

  public static final int resourceIdLowerY1 = 2131952225;

  public static final int resourceIdLowerY2 = 2131952358;

  public static final int resourceIdLowerY3 = 2131952483;

  public static final int resourceIdLowerY4 = 2131952594;

  public static final int resourceIdLowerY5 = 2131952695;

  public static final int resourceIdLowerZ = 2131951980;

  public static final int resourceIdLowerZ0 = 2131952131;

  public static final int resourceIdLowerZ1 = 2131952226;

  public static final int resourceIdLowerZ2 = 2131952359;

  public static final int resourceIdLowerZ3 = 2131952485;

  public static final int resourceIdLowerZ4 = 2131952595;

  /**
   * resourceIdLowerZ5 (2131952697) is the largest suffix-5 lowercase value, and resourceIdA5
   * (2131952709) is the next literal above it. The suffix-5 fields keep the same
   * lowercase-then-uppercase order as every other suffix.
   */
  public static final int resourceIdLowerZ5 = 2131952697;

    // readable ids of the first commit, linked by name
    public static final int afterHoursHint = R.string.afterHoursHint;
    /**
     * Each alias in this block copies the R.string field with the identical name. Renaming or
     * removing that field therefore breaks compilation of this class rather than failing at run
     * time. Nothing in this class keeps alias values apart from the literal block above, so
     * distinctness holds only among the literals. An alias can serve as a switch case label only
     * if its R.string source is a compile-time constant; the literals can always serve as one.
     */
    public static final int afterHoursTitle = R.string.afterHoursTitle;
    public static final int agreement_check_prefix = R.string.agreement_check_prefix;
    public static final int agreement_content_date = R.string.agreement_content_date;
    public static final int agreement_content_first = R.string.agreement_content_first;
    public static final int agreement_content_second = R.string.agreement_content_second;
    public static final int agreement_name = R.string.agreement_name;
    /**
     * Entries from afterHoursHint through yearTabTitle follow Java String ordering, which compares
     * code units. Uppercase letters sort before the underscore, and the underscore before
     * lowercase letters. So barLabelThird precedes bar_label_first, emptyDescription precedes
     * empty_data, and feeUnitUs precedes feedColorColdUp.
     */
    public static final int barLabelFifth = R.string.barLabelFifth;
    public static final int barLabelFirst = R.string.barLabelFirst;
    public static final int barLabelFourth = R.string.barLabelFourth;
    public static final int barLabelSecond = R.string.barLabelSecond;
    public static final int barLabelThird = R.string.barLabelThird;
    /**
     * The camelCase barLabelFirst and the snake_case bar_label_first are separate fields bound to
     * separate R.string entries. The snake_case family stops at third, so barLabelFourth and
     * barLabelFifth have no snake_case twin.
     */
    public static final int bar_label_first = R.string.bar_label_first;
    public static final int bar_label_second = R.string.bar_label_second;
    public static final int bar_label_third = R.string.bar_label_third;
    public static final int chartEmptyText = R.string.chartEmptyText;
    public static final int clipLabel = R.string.clipLabel;
    public static final int copiedToast = R.string.copiedToast;
    public static final int dayTabTitle = R.string.dayTabTitle;
    /**
     * The three direction labels are told apart only by their numeric suffix, 1 to 3, each with
     * its own R.string entry.
     */
    public static final int direction_label_1 = R.string.direction_label_1;
    public static final int direction_label_2 = R.string.direction_label_2;
    public static final int direction_label_3 = R.string.direction_label_3;
    public static final int emptyDescription = R.string.emptyDescription;
    public static final int empty_data = R.string.empty_data;
    /**
     * Fee labels and fee units form matched sets for AShare, Hk and Us. feeLabelAShareBasicInfo is
     * the extra label that has no unit counterpart.
     */
    public static final int feeLabelAShare = R.string.feeLabelAShare;
    public static final int feeLabelAShareBasicInfo = R.string.feeLabelAShareBasicInfo;
    public static final int feeLabelHk = R.string.feeLabelHk;
    public static final int feeLabelUs = R.string.feeLabelUs;
    public static final int feeUnitAShare = R.string.feeUnitAShare;
    public static final int feeUnitHk = R.string.feeUnitHk;
    public static final int feeUnitUs = R.string.feeUnitUs;
    public static final int feedColorColdUp = R.string.feedColorColdUp;
    public static final int feedColorWarmUp = R.string.feedColorWarmUp;
    public static final int indicator_no_data = R.string.indicator_no_data;
    /**
     * The indicator entries cover values 0 to 3. Value 3 has both an alt and a plain label, and
     * the alt one comes first because 'a' sorts before 'l'.
     */
    public static final int indicator_value0_label = R.string.indicator_value0_label;
    public static final int indicator_value1_label = R.string.indicator_value1_label;
    public static final int indicator_value2_label = R.string.indicator_value2_label;
    public static final int indicator_value3_alt_label = R.string.indicator_value3_alt_label;
    public static final int indicator_value3_label = R.string.indicator_value3_label;
    public static final int listing_date_prefix = R.string.listing_date_prefix;
    /**
     * maxFareHead precedes minFareHead, and minFareHead precedes minuteTabTitle because 'F' sorts
     * before 'u'.
     */
    public static final int maxFareHead = R.string.maxFareHead;
    public static final int minFareHead = R.string.minFareHead;
    /**
     * The tab titles for day, minute, month, quarter, week and year are scattered through the list
     * by the sort rather than kept together.
     */
    public static final int minuteTabTitle = R.string.minuteTabTitle;
    public static final int minuteUnitFormat = R.string.minuteUnitFormat;
    public static final int monthTabTitle = R.string.monthTabTitle;
    public static final int openAccountTitle = R.string.openAccountTitle;
    public static final int openUrlFailed = R.string.openUrlFailed;
    /**
     * preMarket, regularTrading and afterHours each pair a Hint field with a Title field under the
     * same prefix.
     */
    public static final int preMarketHint = R.string.preMarketHint;
    public static final int preMarketTitle = R.string.preMarketTitle;
    public static final int quarterTabTitle = R.string.quarterTabTitle;
    public static final int regularTradingHint = R.string.regularTradingHint;
    public static final int regularTradingTitle = R.string.regularTradingTitle;
    /**
     * rewardWithPoints precedes rewardWithoutPoints because the uppercase 'P' sorts before the
     * lowercase 'o'.
     */
    public static final int rewardWithPoints = R.string.rewardWithPoints;
    public static final int rewardWithoutPoints = R.string.rewardWithoutPoints;
    public static final int sideActionOtherLabel = R.string.sideActionOtherLabel;
    public static final int sideActionTwoLabel = R.string.sideActionTwoLabel;
    public static final int switch_client_title = R.string.switch_client_title;
    /**
     * The tip_label_* entries precede every title* entry because 'p' sorts before 't' in the third
     * character.
     */
    public static final int tip_label_first = R.string.tip_label_first;
    public static final int tip_label_fourth = R.string.tip_label_fourth;
    public static final int tip_label_second = R.string.tip_label_second;
    public static final int tip_label_third = R.string.tip_label_third;
    public static final int titleChange = R.string.titleChange;
    public static final int titleChangePct = R.string.titleChangePct;
    public static final int titleCirculateQt = R.string.titleCirculateQt;
    public static final int titleCirculateVol = R.string.titleCirculateVol;
    public static final int titleExercisePce = R.string.titleExercisePce;
    public static final int titleExpireDate = R.string.titleExpireDate;
    public static final int titleLastPrice = R.string.titleLastPrice;
    public static final int titleOverflowPce = R.string.titleOverflowPce;
    public static final int titleRecyclePce = R.string.titleRecyclePce;
    public static final int titleSideAction = R.string.titleSideAction;
    /**
     * titleStrikeLevelMax precedes titleStrikeLevelMin because 'a' sorts before 'i'.
     */
    public static final int titleStrikeLevelMax = R.string.titleStrikeLevelMax;
    public static final int titleStrikeLevelMin = R.string.titleStrikeLevelMin;
    public static final int titleTurnover = R.string.titleTurnover;
    public static final int wechatNotInstalled = R.string.wechatNotInstalled;
    public static final int wechatTimelineNotSupported = R.string.wechatTimelineNotSupported;
    public static final int weekTabTitle = R.string.weekTabTitle;
    public static final int whatsAppNotInstalled = R.string.whatsAppNotInstalled;
    public static final int yearTabTitle = R.string.yearTabTitle;
    /**
     * From here on the String ordering no longer holds. These five uppercase TYPE_ constants and
     * order_detail_title come after yearTabTitle, although under that ordering the uppercase names
     * would sort before every other alias. order_detail_title would sort between openUrlFailed and
     * preMarketHint.
     */
    public static final int TYPE_STANDARD_TRADE = R.string.TYPE_STANDARD_TRADE;
    public static final int TYPE_FOREIGN_EXCHANGE_TRADE = R.string.TYPE_FOREIGN_EXCHANGE_TRADE;
    public static final int TYPE_DEPOSIT_TRADE = R.string.TYPE_DEPOSIT_TRADE;
    public static final int TYPE_CREDIT_TRADE = R.string.TYPE_CREDIT_TRADE;
    public static final int TYPE_FUTURE_TRADE = R.string.TYPE_FUTURE_TRADE;
    /**
     * Like every alias, its value is fixed by R.string.order_detail_title. When that field is a
     * compile-time constant, the value is inlined wherever this alias is read. Otherwise it is
     * assigned during this class's static initialization, which runs the field initializers in
     * declaration order.
     */
    public static final int order_detail_title = R.string.order_detail_title;
}
