package app.resources2;

/**
 * Compile-time int constants inlined into callers. The groups below fill disjoint ranges, so no
 * two fields share a value, and an edit must keep it that way.
 */
public final class LayoutIds {

    /**
     * Unsuffixed uppercase ids are consecutive, from layoutA 2131559242 to layoutZ 2131559267, one
     * apart per letter.
     */
    public final static int layoutA = 2131559242;
    /**
     * Each suffix 0 uppercase id is 52 above the unsuffixed id of the same letter, for example
     * 2131559294 - 2131559242 = 52. The run ends at layoutZ0 2131559319.
     */
    public final static int layoutA0 = 2131559294;
    /**
     * Suffix 1 uppercase ids sit another 52 higher, from layoutA1 2131559346 to layoutZ1
     * 2131559371.
     */
    public final static int layoutA1 = 2131559346;
    public final static int layoutB = 2131559243;
    public final static int layoutB0 = 2131559295;
    public final static int layoutB1 = 2131559347;
    public final static int layoutC = 2131559244;
    public final static int layoutC0 = 2131559296;
    public final static int layoutC1 = 2131559348;
    public final static int layoutD = 2131559245;
    public final static int layoutD0 = 2131559297;
    public final static int layoutD1 = 2131559349;
    public final static int layoutE = 2131559246;
    public final static int layoutE0 = 2131559298;
    public final static int layoutE1 = 2131559350;
    public final static int layoutF = 2131559247;
    public final static int layoutF0 = 2131559299;
    public final static int layoutF1 = 2131559351;
    public final static int layoutG = 2131559248;
    public final static int layoutG0 = 2131559300;
    public final static int layoutG1 = 2131559352;
    public final static int layoutH = 2131559249;
    public final static int layoutH0 = 2131559301;
    public final static int layoutH1 = 2131559353;
    public final static int layoutI = 2131559250;
    public final static int layoutI0 = 2131559302;
    public final static int layoutI1 = 2131559354;
    public final static int layoutJ = 2131559251;
    public final static int layoutJ0 = 2131559303;
    public final static int layoutJ1 = 2131559355;
    public final static int layoutK = 2131559252;
    public final static int layoutK0 = 2131559304;
    public final static int layoutK1 = 2131559356;
    public final static int layoutL = 2131559253;
    public final static int layoutL0 = 2131559305;
    public final static int layoutL1 = 2131559357;
    public final static int layoutM = 2131559254;
    public final static int layoutM0 = 2131559306;
    public final static int layoutM1 = 2131559358;
    public final static int layoutN = 2131559255;
    public final static int layoutN0 = 2131559307;
    public final static int layoutN1 = 2131559359;
    public final static int layoutO = 2131559256;
    public final static int layoutO0 = 2131559308;
    public final static int layoutO1 = 2131559360;
    public final static int layoutP = 2131559257;
    public final static int layoutP0 = 2131559309;
    public final static int layoutP1 = 2131559361;
    public final static int layoutQ = 2131559258;
    public final static int layoutQ0 = 2131559310;
    public final static int layoutQ1 = 2131559362;
    public final static int layoutR = 2131559259;
    public final static int layoutR0 = 2131559311;
    public final static int layoutR1 = 2131559363;
    public final static int layoutS = 2131559260;
    public final static int layoutS0 = 2131559312;
    public final static int layoutS1 = 2131559364;
    public final static int layoutT = 2131559261;
    public final static int layoutT0 = 2131559313;
    public final static int layoutT1 = 2131559365;
    public final static int layoutU = 2131559262;
    public final static int layoutU0 = 2131559314;
    public final static int layoutU1 = 2131559366;
    public final static int layoutV = 2131559263;
    public final static int layoutV0 = 2131559315;
    public final static int layoutV1 = 2131559367;
    public final static int layoutW = 2131559264;
    public final static int layoutW0 = 2131559316;
    public final static int layoutW1 = 2131559368;
    public final static int layoutX = 2131559265;
    public final static int layoutX0 = 2131559317;
    public final static int layoutX1 = 2131559369;
    public final static int layoutY = 2131559266;
    public final static int layoutY0 = 2131559318;
    public final static int layoutY1 = 2131559370;
    public final static int layoutZ = 2131559267;
    public final static int layoutZ0 = 2131559319;
    public final static int layoutZ1 = 2131559371;

    /**
     * The lowercase unsuffixed group is not contiguous. layoutLowerA 2131558589 and layoutLowerB
     * 2131558678 are 89 apart and far below all other values.
     */
    public final static int layoutLowerA = 2131558589;
    /**
     * layoutLowerA0 to layoutLowerZ0 fill 2131559268 to 2131559293, directly between layoutZ and
     * layoutA0.
     */
    public final static int layoutLowerA0 = 2131559268;
    /**
     * layoutLowerA1 to layoutLowerZ1 fill 2131559320 to 2131559345, directly between layoutZ0 and
     * layoutA1.
     */
    public final static int layoutLowerA1 = 2131559320;
    /**
     * Suffix 2 exists only for LowerA through LowerI, consecutive from 2131559372 to 2131559380,
     * just above layoutZ1.
     */
    public final static int layoutLowerA2 = 2131559372;
    public final static int layoutLowerB = 2131558678;
    public final static int layoutLowerB0 = 2131559269;
    public final static int layoutLowerB1 = 2131559321;
    public final static int layoutLowerB2 = 2131559373;
    /**
     * From layoutLowerC 2131559218 to layoutLowerZ 2131559241 the values are consecutive and end
     * one below layoutA.
     */
    public final static int layoutLowerC = 2131559218;
    public final static int layoutLowerC0 = 2131559270;
    public final static int layoutLowerC1 = 2131559322;
    public final static int layoutLowerC2 = 2131559374;
    public final static int layoutLowerD = 2131559219;
    public final static int layoutLowerD0 = 2131559271;
    public final static int layoutLowerD1 = 2131559323;
    public final static int layoutLowerD2 = 2131559375;
    public final static int layoutLowerE = 2131559220;
    public final static int layoutLowerE0 = 2131559272;
    public final static int layoutLowerE1 = 2131559324;
    public final static int layoutLowerE2 = 2131559376;
    public final static int layoutLowerF = 2131559221;
    public final static int layoutLowerF0 = 2131559273;
    public final static int layoutLowerF1 = 2131559325;
    public final static int layoutLowerF2 = 2131559377;
    public final static int layoutLowerG = 2131559222;
    public final static int layoutLowerG0 = 2131559274;
    public final static int layoutLowerG1 = 2131559326;
    public final static int layoutLowerG2 = 2131559378;
    public final static int layoutLowerH = 2131559223;
    public final static int layoutLowerH0 = 2131559275;
    public final static int layoutLowerH1 = 2131559327;
    public final static int layoutLowerH2 = 2131559379;
    public final static int layoutLowerI = 2131559224;
    public final static int layoutLowerI0 = 2131559276;
    public final static int layoutLowerI1 = 2131559328;
    public final static int layoutLowerI2 = 2131559380;
    public final static int layoutLowerJ = 2131559225;
    public final static int layoutLowerJ0 = 2131559277;
    public final static int layoutLowerJ1 = 2131559329;
    /**
     * From LowerJ on there is no suffix 2 field, so each of these letters has three names instead
     * of four.
     */
    public final static int layoutLowerK = 2131559226;
    public final static int layoutLowerK0 = 2131559278;
    public final static int layoutLowerK1 = 2131559330;
    public final static int layoutLowerL = 2131559227;
    public final static int layoutLowerL0 = 2131559279;
    public final static int layoutLowerL1 = 2131559331;
    public final static int layoutLowerM = 2131559228;
    public final static int layoutLowerM0 = 2131559280;
    public final static int layoutLowerM1 = 2131559332;
    public final static int layoutLowerN = 2131559229;
    public final static int layoutLowerN0 = 2131559281;
    public final static int layoutLowerN1 = 2131559333;
    public final static int layoutLowerO = 2131559230;
    public final static int layoutLowerO0 = 2131559282;
    public final static int layoutLowerO1 = 2131559334;
    public final static int layoutLowerP = 2131559231;
    public final static int layoutLowerP0 = 2131559283;
    public final static int layoutLowerP1 = 2131559335;
    public final static int layoutLowerQ = 2131559232;
    public final static int layoutLowerQ0 = 2131559284;
    public final static int layoutLowerQ1 = 2131559336;
    public final static int layoutLowerR = 2131559233;
    public final static int layoutLowerR0 = 2131559285;
    public final static int layoutLowerR1 = 2131559337;
    public final static int layoutLowerS = 2131559234;
    public final static int layoutLowerS0 = 2131559286;
    public final static int layoutLowerS1 = 2131559338;
    public final static int layoutLowerT = 2131559235;
    public final static int layoutLowerT0 = 2131559287;
    public final static int layoutLowerT1 = 2131559339;
    public final static int layoutLowerU = 2131559236;
    public final static int layoutLowerU0 = 2131559288;
    public final static int layoutLowerU1 = 2131559340;
    public final static int layoutLowerV = 2131559237;
    public final static int layoutLowerV0 = 2131559289;
    public final static int layoutLowerV1 = 2131559341;
    public final static int layoutLowerW = 2131559238;
    public final static int layoutLowerW0 = 2131559290;
    public final static int layoutLowerW1 = 2131559342;
    public final static int layoutLowerX = 2131559239;
    public final static int layoutLowerX0 = 2131559291;
    public final static int layoutLowerX1 = 2131559343;
    public final static int layoutLowerY = 2131559240;
    public final static int layoutLowerY0 = 2131559292;
    public final static int layoutLowerY1 = 2131559344;
    public final static int layoutLowerZ = 2131559241;
    public final static int layoutLowerZ0 = 2131559293;
    public final static int layoutLowerZ1 = 2131559345;

}
