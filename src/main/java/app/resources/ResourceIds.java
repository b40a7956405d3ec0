/*
 * Supplies public int constants that other code reads by name, in two forms: a block of
 * letter-and-digit names whose values are written here as integer literals, and a block of
 * readable names whose values are copied from fields of the nested id class of the imported R.
 * Nothing is computed or changed after class initialization, and there are no methods, so there is
 * no call order to keep. Every literal value differs from every other one. The literals also rise
 * in a fixed interleaved order across letters and suffixes, described at the first member of each
 * group.
 */
package app.resources;

import cn.belnorex.middleware.R;

/**
 * The class is final, so it cannot be subclassed, and every member is a public static final int. A
 * field set from an integer literal is a constant variable under Java rules: javac copies its
 * number into each class that reads it. Each reader must therefore be recompiled after a literal
 * is edited, or it keeps the old number, and reading such a field does not initialize this class.
 * Fields set from R.id behave the same way only when the R.id field is itself a constant variable;
 * otherwise they are filled in when this class initializes.
 */
public final class ResourceIds {



    /**
     * The bare uppercase names A through Z hold 2131362151 up to 2131362418, each larger than the
     * one declared before it (A 2131362151, B 2131362192, …, Y 2131362411, Z 2131362418). The
     * whole block lies above bare lowercase z (2131362136) and below lowercase a0 (2131362420). In
     * numeric order the literals therefore run: bare lowercase, bare uppercase, lowercase 0,
     * uppercase 0, lowercase 1, uppercase 1, and so on, ending with suffix 7, which only lowercase
     * a to g carry.
     */
    public static final int viewIdA=2131362151;

    /**
     * The uppercase names with suffix 0 run from A0 = 2131362675 to Z0 = 2131362890 and rise
     * letter by letter. They sit above lowercase z0 (2131362663) and below lowercase a1
     * (2131362892). A0 and B0 are one apart (2131362675, 2131362676), so no value is free between
     * them without changing one of the two.
     */
    public static final int viewIdA0=2131362675;

    /**
     * The uppercase suffix-1 values run from A1 = 2131363027 to Z1 = 2131363294, between lowercase
     * z1 (2131363021) and lowercase a2 (2131363308). L1 to N1 are the consecutive numbers
     * 2131363150 to 2131363152, and O1 to U1 are the consecutive numbers 2131363181 to 2131363187,
     * so these letters leave no gaps in their suffix-1 values.
     */
    public static final int viewIdA1=2131363027;

    /**
     * The uppercase suffix-2 values run from A2 = 2131363444 to Z2 = 2131363635, bounded below by
     * lowercase z2 (2131363434) and above by lowercase a3 (2131363644). J2 and K2 are 2131363532
     * and 2131363533, and M2, N2 and O2 are 2131363536 to 2131363538, one apart each.
     */
    public static final int viewIdA2=2131363444;

    /**
     * The uppercase suffix-3 values run from A3 = 2131363920 to Z3 = 2131364080. Z3 is directly
     * followed by lowercase a4 = 2131364081, and lowercase z3 = 2131363910 lies just below A3. C3
     * to E3 (2131363947 to 2131363949) and F3 to H3 (2131363958 to 2131363960) form runs of
     * consecutive numbers.
     */
    public static final int viewIdA3=2131363920;

    /**
     * The uppercase suffix-4 values run from A4 = 2131364268 to Z4 = 2131364507, between lowercase
     * z4 (2131364263) and lowercase a5 (2131364520). H4 to K4 are 2131364370 through 2131364373,
     * four consecutive numbers.
     */
    public static final int viewIdA4=2131364268;

    /**
     * The uppercase suffix-5 values run from A5 = 2131364739 to Z5 = 2131364942. A5 is one above
     * lowercase z5 (2131364738), and Z5 is below lowercase a6 (2131364945). N5 to R5 are
     * 2131364835 through 2131364839, five consecutive numbers.
     */
    public static final int viewIdA5=2131364739;

    /**
     * The uppercase suffix-6 values run from A6 = 2131365073 to Z6 = 2131365241. Lowercase z6
     * (2131365072) sits right below A6, and lowercase a7 (2131365242) sits right above Z6, so A6
     * to D6 (2131365073 to 2131365076) and X6 to Z6 (2131365239 to 2131365241) join unbroken runs
     * with their lowercase neighbours.
     */
    public static final int viewIdA6=2131365073;

    /**
     * Each uppercase letter declares the same eight names, the bare letter and suffixes 0 to 6.
     * Values that sit next to each other in the source are therefore not neighbours in number. B,
     * for example, spans 2131362192 (B) to 2131365074 (B6), and every other letter's constant with
     * the same suffix falls between its members.
     */
    public static final int viewIdB=2131362192;

    public static final int viewIdB0=2131362676;

    public static final int viewIdB1=2131363043;

    public static final int viewIdB2=2131363452;

    public static final int viewIdB3=2131363941;

    public static final int viewIdB4=2131364275;

    public static final int viewIdB5=2131364740;

    public static final int viewIdB6=2131365074;

    /**
     * C follows the same pattern, from C = 2131362204 up to C6 = 2131365075. C6 is exactly one
     * above B6 and one below D6 (2131365076), so the suffix-6 values of B, C and D are
     * consecutive.
     */
    public static final int viewIdC=2131362204;

    public static final int viewIdC0=2131362690;

    public static final int viewIdC1=2131363052;

    public static final int viewIdC2=2131363457;

    public static final int viewIdC3=2131363947;

    public static final int viewIdC4=2131364330;

    public static final int viewIdC5=2131364743;

    public static final int viewIdC6=2131365075;

    public static final int viewIdD=2131362211;

    public static final int viewIdD0=2131362703;

    public static final int viewIdD1=2131363076;

    public static final int viewIdD2=2131363465;

    public static final int viewIdD3=2131363948;

    public static final int viewIdD4=2131364340;

    public static final int viewIdD5=2131364754;

    public static final int viewIdD6=2131365076;

    public static final int viewIdE=2131362221;

    public static final int viewIdE0=2131362704;

    public static final int viewIdE1=2131363095;

    public static final int viewIdE2=2131363475;

    public static final int viewIdE3=2131363949;

    public static final int viewIdE4=2131364341;

    public static final int viewIdE5=2131364755;

    public static final int viewIdE6=2131365078;

    public static final int viewIdF=2131362229;

    public static final int viewIdF0=2131362718;

    public static final int viewIdF1=2131363123;

    public static final int viewIdF2=2131363491;

    public static final int viewIdF3=2131363958;

    public static final int viewIdF4=2131364343;

    public static final int viewIdF5=2131364756;

    public static final int viewIdF6=2131365080;

    /**
     * G runs from 2131362234 (G) to 2131365088 (G6). The bare values of G and H are consecutive
     * (2131362234 and 2131362235), as are G0 and H0 are not (2131362719 and 2131362721), which
     * shows that being one letter apart says nothing fixed about the numeric gap.
     */
    public static final int viewIdG=2131362234;

    public static final int viewIdG0=2131362719;

    public static final int viewIdG1=2131363126;

    public static final int viewIdG2=2131363499;

    public static final int viewIdG3=2131363959;

    public static final int viewIdG4=2131364346;

    public static final int viewIdG5=2131364769;

    public static final int viewIdG6=2131365088;

    public static final int viewIdH=2131362235;

    public static final int viewIdH0=2131362721;

    public static final int viewIdH1=2131363136;

    public static final int viewIdH2=2131363502;

    public static final int viewIdH3=2131363960;

    public static final int viewIdH4=2131364370;

    public static final int viewIdH5=2131364773;

    public static final int viewIdH6=2131365097;

    public static final int viewIdI=2131362239;

    public static final int viewIdI0=2131362730;

    public static final int viewIdI1=2131363141;

    public static final int viewIdI2=2131363522;

    public static final int viewIdI3=2131363963;

    public static final int viewIdI4=2131364371;

    public static final int viewIdI5=2131364783;

    public static final int viewIdI6=2131365102;

    public static final int viewIdJ=2131362251;

    public static final int viewIdJ0=2131362744;

    public static final int viewIdJ1=2131363144;

    public static final int viewIdJ2=2131363532;

    public static final int viewIdJ3=2131363976;

    public static final int viewIdJ4=2131364372;

    public static final int viewIdJ5=2131364814;

    public static final int viewIdJ6=2131365126;

    /**
     * J and K hold consecutive bare values (2131362251, 2131362252), and their suffix-2 values are
     * also one apart (2131363532, 2131363533). Their other suffixes are not: J5 is 2131364814
     * while K5 is 2131364817.
     */
    public static final int viewIdK=2131362252;

    public static final int viewIdK0=2131362747;

    public static final int viewIdK1=2131363149;

    public static final int viewIdK2=2131363533;

    public static final int viewIdK3=2131363977;

    public static final int viewIdK4=2131364373;

    public static final int viewIdK5=2131364817;

    public static final int viewIdK6=2131365128;

    public static final int viewIdL=2131362263;

    public static final int viewIdL0=2131362753;

    public static final int viewIdL1=2131363150;

    public static final int viewIdL2=2131363535;

    public static final int viewIdL3=2131363982;

    public static final int viewIdL4=2131364399;

    public static final int viewIdL5=2131364819;

    public static final int viewIdL6=2131365133;

    public static final int viewIdM=2131362271;

    public static final int viewIdM0=2131362757;

    public static final int viewIdM1=2131363151;

    public static final int viewIdM2=2131363536;

    public static final int viewIdM3=2131363986;

    public static final int viewIdM4=2131364421;

    public static final int viewIdM5=2131364827;

    public static final int viewIdM6=2131365135;

    public static final int viewIdN=2131362274;

    public static final int viewIdN0=2131362769;

    public static final int viewIdN1=2131363152;

    public static final int viewIdN2=2131363537;

    public static final int viewIdN3=2131363987;

    public static final int viewIdN4=2131364422;

    public static final int viewIdN5=2131364835;

    public static final int viewIdN6=2131365139;

    public static final int viewIdO=2131362278;

    public static final int viewIdO0=2131362773;

    public static final int viewIdO1=2131363181;

    public static final int viewIdO2=2131363538;

    public static final int viewIdO3=2131363994;

    public static final int viewIdO4=2131364423;

    public static final int viewIdO5=2131364836;

    public static final int viewIdO6=2131365143;

    public static final int viewIdP=2131362282;

    public static final int viewIdP0=2131362775;

    public static final int viewIdP1=2131363182;

    public static final int viewIdP2=2131363543;

    public static final int viewIdP3=2131364013;

    public static final int viewIdP4=2131364430;

    public static final int viewIdP5=2131364837;

    public static final int viewIdP6=2131365155;

    public static final int viewIdQ=2131362292;

    public static final int viewIdQ0=2131362777;

    public static final int viewIdQ1=2131363183;

    public static final int viewIdQ2=2131363544;

    public static final int viewIdQ3=2131364021;

    public static final int viewIdQ4=2131364434;

    public static final int viewIdQ5=2131364838;

    public static final int viewIdQ6=2131365159;

    /**
     * R ends the consecutive run O1 to U1 at the middle (R1 = 2131363184) and the run N5 to R5 at
     * its end (R5 = 2131364839). Its bare value 2131362300 is followed by S at 2131362329.
     */
    public static final int viewIdR=2131362300;

    public static final int viewIdR0=2131362789;

    public static final int viewIdR1=2131363184;

    public static final int viewIdR2=2131363569;

    public static final int viewIdR3=2131364035;

    public static final int viewIdR4=2131364435;

    public static final int viewIdR5=2131364839;

    public static final int viewIdR6=2131365165;

    public static final int viewIdS=2131362329;

    public static final int viewIdS0=2131362793;

    public static final int viewIdS1=2131363185;

    public static final int viewIdS2=2131363575;

    public static final int viewIdS3=2131364040;

    public static final int viewIdS4=2131364441;

    public static final int viewIdS5=2131364868;

    public static final int viewIdS6=2131365196;

    public static final int viewIdT=2131362336;

    public static final int viewIdT0=2131362796;

    public static final int viewIdT1=2131363186;

    public static final int viewIdT2=2131363582;

    public static final int viewIdT3=2131364052;

    public static final int viewIdT4=2131364442;

    public static final int viewIdT5=2131364883;

    public static final int viewIdT6=2131365201;

    public static final int viewIdU=2131362354;

    public static final int viewIdU0=2131362820;

    public static final int viewIdU1=2131363187;

    public static final int viewIdU2=2131363584;

    public static final int viewIdU3=2131364059;

    public static final int viewIdU4=2131364445;

    public static final int viewIdU5=2131364885;

    public static final int viewIdU6=2131365209;

    public static final int viewIdV=2131362359;

    public static final int viewIdV0=2131362830;

    public static final int viewIdV1=2131363225;

    public static final int viewIdV2=2131363589;

    public static final int viewIdV3=2131364060;

    public static final int viewIdV4=2131364471;

    public static final int viewIdV5=2131364886;

    public static final int viewIdV6=2131365222;

    public static final int viewIdW=2131362383;

    public static final int viewIdW0=2131362831;

    public static final int viewIdW1=2131363269;

    public static final int viewIdW2=2131363613;

    public static final int viewIdW3=2131364061;

    public static final int viewIdW4=2131364478;

    public static final int viewIdW5=2131364888;

    public static final int viewIdW6=2131365226;

    public static final int viewIdX=2131362410;

    public static final int viewIdX0=2131362856;

    public static final int viewIdX1=2131363275;

    public static final int viewIdX2=2131363615;

    public static final int viewIdX3=2131364064;

    public static final int viewIdX4=2131364489;

    public static final int viewIdX5=2131364894;

    public static final int viewIdX6=2131365239;

    /**
     * Y sits between X and Z throughout. X, Y and Z are 2131362410, 2131362411 and 2131362418, and
     * X6, Y6 and Z6 are 2131365239 to 2131365241, the largest uppercase literals in the class.
     */
    public static final int viewIdY=2131362411;

    public static final int viewIdY0=2131362889;

    public static final int viewIdY1=2131363278;

    public static final int viewIdY2=2131363616;

    public static final int viewIdY3=2131364075;

    public static final int viewIdY4=2131364499;

    public static final int viewIdY5=2131364914;

    public static final int viewIdY6=2131365240;

    public static final int viewIdZ=2131362418;

    public static final int viewIdZ0=2131362890;

    public static final int viewIdZ1=2131363294;

    public static final int viewIdZ2=2131363635;

    public static final int viewIdZ3=2131364080;

    public static final int viewIdZ4=2131364507;

    public static final int viewIdZ5=2131364942;

    public static final int viewIdZ6=2131365241;

    /**
     * The bare lowercase names a through z hold the smallest literals here, from 2131361803 (a) up
     * to 2131362136 (z), rising with the letter; y and z are 2131362135 and 2131362136. They are
     * declared after the uppercase block, but that does not change their numeric place below bare
     * uppercase A (2131362151).
     */
    public static final int viewIdLowerA=2131361803;

    /**
     * The lowercase suffix-0 values run from a0 = 2131362420 to z0 = 2131362663. They sit above Z
     * (2131362418) and below A0 (2131362675). a0 and b0 are 2131362420 and 2131362421, and c0 to
     * e0 are 2131362434 through 2131362436.
     */
    public static final int viewIdLowerA0=2131362420;

    /**
     * The lowercase suffix-1 values run from a1 = 2131362892 to z1 = 2131363021. The block starts
     * two above Z0 (2131362890) and ends below A1 (2131363027). j1 to n1 are the five consecutive
     * numbers 2131362939 to 2131362943.
     */
    public static final int viewIdLowerA1=2131362892;

    /**
     * The lowercase suffix-2 values run from a2 = 2131363308 to z2 = 2131363434, between Z1
     * (2131363294) and A2 (2131363444). c2 to e2 (2131363319 to 2131363321), n2 to p2 (2131363388
     * to 2131363390) and r2 to u2 (2131363411 to 2131363414) are runs of consecutive numbers.
     */
    public static final int viewIdLowerA2=2131363308;

    /**
     * The lowercase suffix-3 values run from a3 = 2131363644 to z3 = 2131363910, between Z2
     * (2131363635) and A3 (2131363920). g3 to i3 (2131363786 to 2131363788) and o3 to r3
     * (2131363815 to 2131363818) are unbroken runs.
     */
    public static final int viewIdLowerA3=2131363644;

    /**
     * The lowercase suffix-4 values run from a4 = 2131364081 to z4 = 2131364263. a4 is one above
     * Z3 (2131364080). o4 through v4 are eight consecutive numbers, 2131364208 to 2131364215, the
     * longest such run among the literals with suffix 4.
     */
    public static final int viewIdLowerA4=2131364081;

    /**
     * The lowercase suffix-5 values run from a5 = 2131364520 to z5 = 2131364738, between Z4
     * (2131364507) and A5 (2131364739). u5 to w5 are 2131364698 to 2131364700, and x5 and y5 are
     * 2131364712 and 2131364713.
     */
    public static final int viewIdLowerA5=2131364520;

    /**
     * The lowercase suffix-6 values run from a6 = 2131364945 to z6 = 2131365072. They sit above Z5
     * (2131364942) and end one below A6 (2131365073). p6 to r6 are 2131365026 to 2131365028, and
     * v6 to x6 are 2131365048 to 2131365050.
     */
    public static final int viewIdLowerA6=2131364945;

    /**
     * Suffix 7 exists only for lowercase a to g. Their values are 2131365242 through 2131365248,
     * one apart in letter order, and they are the largest literals declared, directly after Z6
     * (2131365241). Together with X6 to Z6 they form a run of ten consecutive numbers.
     */
    public static final int viewIdLowerA7=2131365242;

    public static final int viewIdLowerB=2131361807;

    public static final int viewIdLowerB0=2131362421;

    public static final int viewIdLowerB1=2131362893;

    public static final int viewIdLowerB2=2131363314;

    public static final int viewIdLowerB3=2131363658;

    public static final int viewIdLowerB4=2131364082;

    public static final int viewIdLowerB5=2131364523;

    public static final int viewIdLowerB6=2131364947;

    public static final int viewIdLowerB7=2131365243;

    public static final int viewIdLowerC=2131361820;

    public static final int viewIdLowerC0=2131362434;

    public static final int viewIdLowerC1=2131362901;

    public static final int viewIdLowerC2=2131363319;

    public static final int viewIdLowerC3=2131363676;

    public static final int viewIdLowerC4=2131364084;

    public static final int viewIdLowerC5=2131364530;

    public static final int viewIdLowerC6=2131364948;

    public static final int viewIdLowerC7=2131365244;

    public static final int viewIdLowerD=2131361902;

    public static final int viewIdLowerD0=2131362435;

    public static final int viewIdLowerD1=2131362904;

    public static final int viewIdLowerD2=2131363320;

    public static final int viewIdLowerD3=2131363680;

    public static final int viewIdLowerD4=2131364120;

    public static final int viewIdLowerD5=2131364539;

    public static final int viewIdLowerD6=2131364950;

    public static final int viewIdLowerD7=2131365245;

    public static final int viewIdLowerE=2131361923;

    public static final int viewIdLowerE0=2131362436;

    public static final int viewIdLowerE1=2131362906;

    public static final int viewIdLowerE2=2131363321;

    public static final int viewIdLowerE3=2131363699;

    public static final int viewIdLowerE4=2131364123;

    public static final int viewIdLowerE5=2131364542;

    public static final int viewIdLowerE6=2131364959;

    public static final int viewIdLowerE7=2131365246;

    public static final int viewIdLowerF=2131361932;

    public static final int viewIdLowerF0=2131362445;

    public static final int viewIdLowerF1=2131362910;

    public static final int viewIdLowerF2=2131363326;

    public static final int viewIdLowerF3=2131363744;

    public static final int viewIdLowerF4=2131364131;

    public static final int viewIdLowerF5=2131364543;

    public static final int viewIdLowerF6=2131364964;

    public static final int viewIdLowerF7=2131365247;

    public static final int viewIdLowerG=2131361953;

    public static final int viewIdLowerG0=2131362468;

    public static final int viewIdLowerG1=2131362923;

    public static final int viewIdLowerG2=2131363332;

    public static final int viewIdLowerG3=2131363786;

    public static final int viewIdLowerG4=2131364137;

    public static final int viewIdLowerG5=2131364550;

    public static final int viewIdLowerG6=2131364965;

    public static final int viewIdLowerG7=2131365248;

    /**
     * h is the first lowercase letter with no suffix-7 constant; its last member is h6 =
     * 2131364966. Every letter from h to z likewise stops at suffix 6, so adding an h7 would need
     * a value above g7 (2131365248) to keep the rising order.
     */
    public static final int viewIdLowerH=2131361985;

    public static final int viewIdLowerH0=2131362474;

    public static final int viewIdLowerH1=2131362924;

    public static final int viewIdLowerH2=2131363338;

    public static final int viewIdLowerH3=2131363787;

    public static final int viewIdLowerH4=2131364165;

    public static final int viewIdLowerH5=2131364563;

    public static final int viewIdLowerH6=2131364966;

    /**
     * i holds bare 2131361988, one below bare j (2131361989), and its members up to i6 =
     * 2131364967 follow the same interleaved order as every other lowercase letter.
     */
    public static final int viewIdLowerI=2131361988;

    public static final int viewIdLowerI0=2131362482;

    public static final int viewIdLowerI1=2131362926;

    public static final int viewIdLowerI2=2131363358;

    public static final int viewIdLowerI3=2131363788;

    public static final int viewIdLowerI4=2131364168;

    public static final int viewIdLowerI5=2131364564;

    public static final int viewIdLowerI6=2131364967;

    public static final int viewIdLowerJ=2131361989;

    public static final int viewIdLowerJ0=2131362483;

    public static final int viewIdLowerJ1=2131362939;

    public static final int viewIdLowerJ2=2131363359;

    public static final int viewIdLowerJ3=2131363790;

    public static final int viewIdLowerJ4=2131364169;

    public static final int viewIdLowerJ5=2131364576;

    public static final int viewIdLowerJ6=2131364972;

    public static final int viewIdLowerK=2131362004;

    public static final int viewIdLowerK0=2131362491;

    public static final int viewIdLowerK1=2131362940;

    public static final int viewIdLowerK2=2131363367;

    public static final int viewIdLowerK3=2131363798;

    public static final int viewIdLowerK4=2131364196;

    public static final int viewIdLowerK5=2131364578;

    public static final int viewIdLowerK6=2131364979;

    public static final int viewIdLowerL=2131362006;

    public static final int viewIdLowerL0=2131362492;

    public static final int viewIdLowerL1=2131362941;

    public static final int viewIdLowerL2=2131363369;

    public static final int viewIdLowerL3=2131363799;

    public static final int viewIdLowerL4=2131364204;

    public static final int viewIdLowerL5=2131364641;

    public static final int viewIdLowerL6=2131364980;

    public static final int viewIdLowerM=2131362009;

    public static final int viewIdLowerM0=2131362520;

    public static final int viewIdLowerM1=2131362942;

    public static final int viewIdLowerM2=2131363370;

    public static final int viewIdLowerM3=2131363800;

    public static final int viewIdLowerM4=2131364205;

    public static final int viewIdLowerM5=2131364654;

    public static final int viewIdLowerM6=2131364982;

    public static final int viewIdLowerN=2131362027;

    public static final int viewIdLowerN0=2131362536;

    public static final int viewIdLowerN1=2131362943;

    public static final int viewIdLowerN2=2131363388;

    public static final int viewIdLowerN3=2131363812;

    public static final int viewIdLowerN4=2131364207;

    public static final int viewIdLowerN5=2131364657;

    public static final int viewIdLowerN6=2131364992;

    public static final int viewIdLowerO=2131362047;

    public static final int viewIdLowerO0=2131362547;

    public static final int viewIdLowerO1=2131362946;

    public static final int viewIdLowerO2=2131363389;

    public static final int viewIdLowerO3=2131363815;

    public static final int viewIdLowerO4=2131364208;

    public static final int viewIdLowerO5=2131364665;

    public static final int viewIdLowerO6=2131365004;

    public static final int viewIdLowerP=2131362057;

    public static final int viewIdLowerP0=2131362563;

    public static final int viewIdLowerP1=2131362949;

    public static final int viewIdLowerP2=2131363390;

    public static final int viewIdLowerP3=2131363816;

    public static final int viewIdLowerP4=2131364209;

    public static final int viewIdLowerP5=2131364671;

    public static final int viewIdLowerP6=2131365026;

    public static final int viewIdLowerQ=2131362059;

    public static final int viewIdLowerQ0=2131362565;

    public static final int viewIdLowerQ1=2131362968;

    public static final int viewIdLowerQ2=2131363392;

    public static final int viewIdLowerQ3=2131363817;

    public static final int viewIdLowerQ4=2131364210;

    public static final int viewIdLowerQ5=2131364687;

    public static final int viewIdLowerQ6=2131365027;

    public static final int viewIdLowerR=2131362067;

    public static final int viewIdLowerR0=2131362566;

    public static final int viewIdLowerR1=2131362971;

    public static final int viewIdLowerR2=2131363411;

    public static final int viewIdLowerR3=2131363818;

    public static final int viewIdLowerR4=2131364211;

    public static final int viewIdLowerR5=2131364692;

    public static final int viewIdLowerR6=2131365028;

    public static final int viewIdLowerS=2131362088;

    public static final int viewIdLowerS0=2131362573;

    public static final int viewIdLowerS1=2131362979;

    public static final int viewIdLowerS2=2131363412;

    public static final int viewIdLowerS3=2131363823;

    public static final int viewIdLowerS4=2131364212;

    public static final int viewIdLowerS5=2131364693;

    public static final int viewIdLowerS6=2131365038;

    public static final int viewIdLowerT=2131362090;

    public static final int viewIdLowerT0=2131362595;

    public static final int viewIdLowerT1=2131362981;

    public static final int viewIdLowerT2=2131363413;

    public static final int viewIdLowerT3=2131363850;

    public static final int viewIdLowerT4=2131364213;

    public static final int viewIdLowerT5=2131364696;

    public static final int viewIdLowerT6=2131365039;

    public static final int viewIdLowerU=2131362092;

    public static final int viewIdLowerU0=2131362599;

    public static final int viewIdLowerU1=2131362991;

    public static final int viewIdLowerU2=2131363414;

    public static final int viewIdLowerU3=2131363855;

    public static final int viewIdLowerU4=2131364214;

    public static final int viewIdLowerU5=2131364698;

    public static final int viewIdLowerU6=2131365042;

    public static final int viewIdLowerV=2131362095;

    public static final int viewIdLowerV0=2131362601;

    public static final int viewIdLowerV1=2131363003;

    public static final int viewIdLowerV2=2131363417;

    public static final int viewIdLowerV3=2131363878;

    public static final int viewIdLowerV4=2131364215;

    public static final int viewIdLowerV5=2131364699;

    public static final int viewIdLowerV6=2131365048;

    public static final int viewIdLowerW=2131362100;

    public static final int viewIdLowerW0=2131362602;

    public static final int viewIdLowerW1=2131363014;

    public static final int viewIdLowerW2=2131363419;

    public static final int viewIdLowerW3=2131363884;

    public static final int viewIdLowerW4=2131364219;

    public static final int viewIdLowerW5=2131364700;

    public static final int viewIdLowerW6=2131365049;

    public static final int viewIdLowerX=2131362106;

    public static final int viewIdLowerX0=2131362634;

    public static final int viewIdLowerX1=2131363015;

    public static final int viewIdLowerX2=2131363424;

    public static final int viewIdLowerX3=2131363903;

    public static final int viewIdLowerX4=2131364234;

    public static final int viewIdLowerX5=2131364712;

    public static final int viewIdLowerX6=2131365050;

    public static final int viewIdLowerY=2131362135;

    public static final int viewIdLowerY0=2131362645;

    public static final int viewIdLowerY1=2131363017;

    public static final int viewIdLowerY2=2131363430;

    public static final int viewIdLowerY3=2131363909;

    public static final int viewIdLowerY4=2131364253;

    public static final int viewIdLowerY5=2131364713;

    public static final int viewIdLowerY6=2131365053;

    public static final int viewIdLowerZ=2131362136;

    public static final int viewIdLowerZ0=2131362663;

    public static final int viewIdLowerZ1=2131363021;

    public static final int viewIdLowerZ2=2131363434;

    public static final int viewIdLowerZ3=2131363910;

    public static final int viewIdLowerZ4=2131364263;

    public static final int viewIdLowerZ5=2131364738;

    public static final int viewIdLowerZ6=2131365072;

    // readable ids of the first commit, linked by name
    public static final int acbl_north_agreement_check = R.id.acbl_north_agreement_check;
    /**
     * Like the line just above it, each field from here down is set from a field of R's nested id
     * class, not from a literal, so its number is never written in this class. If the R.id field
     * is not a constant variable, the copy here is not one either. In that case it cannot be used
     * as a case label in a switch, and its value is read from this class at run time.
     */
    public static final int actionText = R.id.actionText;
    public static final int actvValue = R.id.actvValue;
    public static final int actv_stock_name = R.id.actv_stock_name;
    public static final int actv_value = R.id.actv_value;
    public static final int animation_background = R.id.animation_background;
    public static final int bannerClose = R.id.bannerClose;
    public static final int bannerIndicator = R.id.bannerIndicator;
    public static final int bannerPager = R.id.bannerPager;
    public static final int barrier = R.id.barrier;
    public static final int barrierForget = R.id.barrierForget;
    public static final int barrierForgetPassword = R.id.barrierForgetPassword;
    /**
     * barrierForget, barrierForgetPassword and barrier_forget_password each read a different R.id
     * field. They are independent values here, and whether any two of them are equal depends only
     * on R.
     */
    public static final int barrier_forget_password = R.id.barrier_forget_password;
    public static final int blank_space = R.id.blank_space;
    public static final int boll = R.id.boll;
    public static final int bottomSelectCancel = R.id.bottomSelectCancel;
    public static final int bottomSelectRecyclerView = R.id.bottomSelectRecyclerView;
    public static final int btnNext = R.id.btnNext;
    public static final int btnRetry = R.id.btnRetry;
    public static final int btn_close = R.id.btn_close;
    public static final int btn_confirm = R.id.btn_confirm;
    public static final int bttvNewbie = R.id.bttvNewbie;
    public static final int bubble_text = R.id.bubble_text;
    public static final int bulletinLayout = R.id.bulletinLayout;
    public static final int bulletinText = R.id.bulletinText;
    public static final int cancel = R.id.cancel;
    public static final int cbIcon = R.id.cbIcon;
    public static final int cb_agreement = R.id.cb_agreement;
    public static final int cb_check = R.id.cb_check;
    public static final int cb_dialog_check = R.id.cb_dialog_check;
    public static final int cb_protocol = R.id.cb_protocol;
    public static final int checkbox_agreement = R.id.checkbox_agreement;
    public static final int circleIndicator = R.id.circleIndicator;
    public static final int clAction = R.id.clAction;
    public static final int cl_share_container = R.id.cl_share_container;
    public static final int cl_title_container = R.id.cl_title_container;
    public static final int clickableLayout = R.id.clickableLayout;
    public static final int closeButton = R.id.closeButton;
    public static final int commonLine = R.id.commonLine;
    /**
     * commonLine and common_line read two separate R.id fields whose names differ only in camel
     * case versus underscores; neither is an alias of the other in this class. The same holds for
     * pairs such as customKeyboard and custom_keyboard, editPwd and edit_pwd, and graphIndicator
     * and graph_indicator.
     */
    public static final int common_line = R.id.common_line;
    public static final int container = R.id.container;
    public static final int content = R.id.content;
    public static final int contentList = R.id.contentList;
    public static final int contentListContainer = R.id.contentListContainer;
    public static final int contentText = R.id.contentText;
    public static final int content_list = R.id.content_list;
    public static final int crop = R.id.crop;
    public static final int cropImageView = R.id.cropImageView;
    public static final int csl_pwd = R.id.csl_pwd;
    public static final int ctFingerprintPage = R.id.ctFingerprintPage;
    public static final int ctHeatmapFilter = R.id.ctHeatmapFilter;
    public static final int ctJockeyPage = R.id.ctJockeyPage;
    public static final int ct_argument_filter = R.id.ct_argument_filter;
    public static final int ct_pdf_page = R.id.ct_pdf_page;
    public static final int ct_switch = R.id.ct_switch;
    public static final int ctlPlace = R.id.ctlPlace;
    public static final int customKeyboard = R.id.customKeyboard;
    public static final int customToolbar = R.id.customToolbar;
    public static final int custom_keyboard = R.id.custom_keyboard;
    public static final int delay_tips = R.id.delay_tips;
    public static final int dialogTitle = R.id.dialogTitle;
    public static final int dividerView = R.id.dividerView;
    public static final int doubleTapVibratorLayout = R.id.doubleTapVibratorLayout;
    public static final int editPwd = R.id.editPwd;
    public static final int editPwdTemp = R.id.editPwdTemp;
    public static final int edit_pwd = R.id.edit_pwd;
    public static final int endIcon = R.id.endIcon;
    public static final int endTime = R.id.endTime;
    public static final int endTimeText = R.id.endTimeText;
    public static final int etLoginPassword = R.id.etLoginPassword;
    public static final int etMaxValue = R.id.etMaxValue;
    public static final int etMinValue = R.id.etMinValue;
    public static final int et_verification_code = R.id.et_verification_code;
    public static final int filter_scrollview = R.id.filter_scrollview;
    public static final int firstTechnique = R.id.firstTechnique;
    public static final int firstText = R.id.firstText;
    public static final int flIpoStatus = R.id.flIpoStatus;
    public static final int flJockeyContainer = R.id.flJockeyContainer;
    public static final int fl_container = R.id.fl_container;
    public static final int fl_content = R.id.fl_content;
    public static final int flel_trade_status = R.id.flel_trade_status;
    public static final int fourthTechnique = R.id.fourthTechnique;
    public static final int fragmentContainer = R.id.fragmentContainer;
    public static final int frameLayoutJockey = R.id.frameLayoutJockey;
    public static final int graphIndicator = R.id.graphIndicator;
    public static final int graph_container = R.id.graph_container;
    public static final int graph_indicator = R.id.graph_indicator;
    public static final int group_check = R.id.group_check;
    /**
     * guideLine, guide_line and guideline are three fields tied to three differently spelled R.id
     * fields. Choosing the wrong spelling still compiles but yields a different R.id field's
     * value.
     */
    public static final int guideLine = R.id.guideLine;
    public static final int guideNegativeButton = R.id.guideNegativeButton;
    public static final int guidePositiveButton = R.id.guidePositiveButton;
    public static final int guide_line = R.id.guide_line;
    public static final int guideline = R.id.guideline;
    public static final int hint = R.id.hint;
    public static final int hintIcon = R.id.hintIcon;
    public static final int hkTipText = R.id.hkTipText;
    public static final int hourPicker = R.id.hourPicker;
    public static final int ibClose = R.id.ibClose;
    public static final int icLine = R.id.icLine;
    public static final int icOrderLineOne = R.id.icOrderLineOne;
    public static final int icOrderLineTwo = R.id.icOrderLineTwo;
    public static final int ic_line = R.id.ic_line;
    public static final int ic_trade_line = R.id.ic_trade_line;
    public static final int icd_filter = R.id.icd_filter;
    public static final int icon = R.id.icon;
    public static final int imagePreviewPager = R.id.imagePreviewPager;
    public static final int imgBSPointFlag1 = R.id.imgBSPointFlag1;
    public static final int imgBSPointFlag2 = R.id.imgBSPointFlag2;
    public static final int imgJumpToRecent = R.id.imgJumpToRecent;
    public static final int img_preview = R.id.img_preview;
    public static final int indicatorContainer = R.id.indicatorContainer;
    public static final int indicator_setting = R.id.indicator_setting;
    public static final int itcl_layout = R.id.itcl_layout;
    public static final int itemDivider = R.id.itemDivider;
    public static final int iv3 = R.id.iv3;
    public static final int ivArrow = R.id.ivArrow;
    public static final int ivAvatar = R.id.ivAvatar;
    public static final int ivClearLoginPassword = R.id.ivClearLoginPassword;
    public static final int ivClose = R.id.ivClose;
    public static final int ivConstraint = R.id.ivConstraint;
    public static final int ivForward = R.id.ivForward;
    public static final int ivHint = R.id.ivHint;
    public static final int ivIcon = R.id.ivIcon;
    public static final int ivSelectorCloseIcon = R.id.ivSelectorCloseIcon;
    public static final int ivShowImage = R.id.ivShowImage;
    public static final int ivSymbol = R.id.ivSymbol;
    public static final int ivTakePicture = R.id.ivTakePicture;
    public static final int iv_biometrics = R.id.iv_biometrics;
    public static final int iv_buying_info_photo = R.id.iv_buying_info_photo;
    public static final int iv_close = R.id.iv_close;
    public static final int iv_icon = R.id.iv_icon;
    public static final int iv_nav_icon = R.id.iv_nav_icon;
    public static final int iv_selected = R.id.iv_selected;
    public static final int iv_selector_close_icon = R.id.iv_selector_close_icon;
    public static final int iv_share_icon = R.id.iv_share_icon;
    public static final int iv_stock_tag = R.id.iv_stock_tag;
    public static final int iv_tag = R.id.iv_tag;
    public static final int iv_title_icon = R.id.iv_title_icon;
    public static final int k_line_controller = R.id.k_line_controller;
    public static final int kdj = R.id.kdj;
    public static final int key = R.id.key;
    public static final int keyCenter = R.id.keyCenter;
    public static final int keyDelete = R.id.keyDelete;
    public static final int keyLeft = R.id.keyLeft;
    public static final int keyRight = R.id.keyRight;
    public static final int keyboard_view = R.id.keyboard_view;
    public static final int laterButton = R.id.laterButton;
    public static final int layoutOrderInfoView = R.id.layoutOrderInfoView;
    public static final int layoutPicker = R.id.layoutPicker;
    public static final int layoutViewOrders = R.id.layoutViewOrders;
    public static final int layout_compat_navigation = R.id.layout_compat_navigation;
    public static final int layout_scroll_content = R.id.layout_scroll_content;
    public static final int layout_share_panel = R.id.layout_share_panel;
    public static final int lhsv_item = R.id.lhsv_item;
    public static final int line = R.id.line;
    public static final int listView = R.id.listView;
    public static final int llBottom = R.id.llBottom;
    public static final int llContainer = R.id.llContainer;
    public static final int llContainerJockey = R.id.llContainerJockey;
    public static final int llContentLayout = R.id.llContentLayout;
    public static final int llGraphQuotedDetail = R.id.llGraphQuotedDetail;
    public static final int llPopup = R.id.llPopup;
    public static final int ll_bottom = R.id.ll_bottom;
    public static final int ll_btn_container = R.id.ll_btn_container;
    public static final int ll_container = R.id.ll_container;
    public static final int ll_delay_tip = R.id.ll_delay_tip;
    public static final int ll_dot_indicator = R.id.ll_dot_indicator;
    public static final int ll_item = R.id.ll_item;
    public static final int ll_stock_info = R.id.ll_stock_info;
    public static final int loading_failed_layout = R.id.loading_failed_layout;
    public static final int loading_layout = R.id.loading_layout;
    public static final int loopViewPager = R.id.loopViewPager;
    public static final int lvPopup = R.id.lvPopup;
    public static final int mTvCode = R.id.mTvCode;
    public static final int mTvCodeMargin = R.id.mTvCodeMargin;
    public static final int mTvName = R.id.mTvName;
    public static final int macd = R.id.macd;
    public static final int markHint = R.id.markHint;
    public static final int markSetting = R.id.markSetting;
    public static final int markTips = R.id.markTips;
    public static final int markTitle = R.id.markTitle;
    public static final int menuItemText = R.id.menuItemText;
    public static final int middlewareOrderValue = R.id.middlewareOrderValue;
    public static final int middlewareOrderValueTitle = R.id.middlewareOrderValueTitle;
    public static final int middleware_linearlayout = R.id.middleware_linearlayout;
    public static final int middleware_order_value = R.id.middleware_order_value;
    public static final int middleware_order_value_title = R.id.middleware_order_value_title;
    public static final int middleware_textview = R.id.middleware_textview;
    public static final int middleware_tips = R.id.middleware_tips;
    public static final int middleware_title = R.id.middleware_title;
    public static final int middleware_value = R.id.middleware_value;
    public static final int number = R.id.number;
    public static final int numberPicker = R.id.numberPicker;
    public static final int one_or_two = R.id.one_or_two;
    public static final int optionDescription = R.id.optionDescription;
    public static final int optionHint = R.id.optionHint;
    public static final int optionHintIcon = R.id.optionHintIcon;
    public static final int optionHolder = R.id.optionHolder;
    public static final int optionIcon = R.id.optionIcon;
    public static final int optionSubTitle = R.id.optionSubTitle;
    public static final int optionTitle = R.id.optionTitle;
    public static final int parent = R.id.parent;
    public static final int passwordEditText = R.id.passwordEditText;
    public static final int passwordRadioGroup = R.id.passwordRadioGroup;
    /**
     * passwordRadioGroup and passwordRadiogroup differ only in the case of one letter. Java names
     * are case-sensitive, so these are two fields reading two distinct R.id fields, and either
     * spelling compiles.
     */
    public static final int passwordRadiogroup = R.id.passwordRadiogroup;
    public static final int pbHandicap = R.id.pbHandicap;
    public static final int pbHandicap2 = R.id.pbHandicap2;
    public static final int pbHeaderRotateView = R.id.pbHeaderRotateView;
    public static final int pb_amount_value = R.id.pb_amount_value;
    public static final int pb_loading = R.id.pb_loading;
    /**
     * pdfView is set from R.id.pdf_view, the same field read by pdf_view on the next line. The two
     * fields therefore always hold the same number, and comparing a value against either gives the
     * same result.
     */
    public static final int pdfView = R.id.pdf_view;
    public static final int pdf_view = R.id.pdf_view;
    public static final int photoImage = R.id.photoImage;
    public static final int photoView = R.id.photoView;
    public static final int progressBar = R.id.progressBar;
    public static final int progressBarJockey = R.id.progressBarJockey;
    public static final int progressText = R.id.progressText;
    public static final int progress_ratio = R.id.progress_ratio;
    public static final int quotTipDivider = R.id.quotTipDivider;
    public static final int quote_tips = R.id.quote_tips;
    public static final int radioGroup = R.id.radioGroup;
    public static final int range_filter_container = R.id.range_filter_container;
    public static final int rbFilterAllMarket = R.id.rbFilterAllMarket;
    public static final int rbFilterCnMarket = R.id.rbFilterCnMarket;
    public static final int rbFilterHkMarket = R.id.rbFilterHkMarket;
    public static final int rbFilterUsMarket = R.id.rbFilterUsMarket;
    public static final int rb_choice_two = R.id.rb_choice_two;
    public static final int rbtn_non_professional = R.id.rbtn_non_professional;
    public static final int rbtn_professional = R.id.rbtn_professional;
    public static final int rcHeatmapFilterContent = R.id.rcHeatmapFilterContent;
    public static final int rc_argument_filter_content = R.id.rc_argument_filter_content;
    public static final int rclInputLoginPasswordContent = R.id.rclInputLoginPasswordContent;
    public static final int rcl_dialog_bottom = R.id.rcl_dialog_bottom;
    public static final int rcv_share_items = R.id.rcv_share_items;
    public static final int recyclerView = R.id.recyclerView;
    public static final int recyclerViewContent = R.id.recyclerViewContent;
    public static final int recycler_view = R.id.recycler_view;
    public static final int reset = R.id.reset;
    public static final int rflDealDetail = R.id.rflDealDetail;
    public static final int rg_choice = R.id.rg_choice;
    public static final int rg_choose = R.id.rg_choose;
    public static final int rightArrow = R.id.rightArrow;
    public static final int right_switch = R.id.right_switch;
    public static final int rivIcon = R.id.rivIcon;
    public static final int rlHandicap = R.id.rlHandicap;
    public static final int rlJumpToRecentLayout = R.id.rlJumpToRecentLayout;
    public static final int rlTitle = R.id.rlTitle;
    public static final int rlWithoutPassword = R.id.rlWithoutPassword;
    public static final int rl_done_panel = R.id.rl_done_panel;
    public static final int rl_title = R.id.rl_title;
    public static final int rllLoadingContainer = R.id.rllLoadingContainer;
    public static final int rll_container = R.id.rll_container;
    public static final int rll_selection_container = R.id.rll_selection_container;
    public static final int rll_sheet_content = R.id.rll_sheet_content;
    public static final int rsi = R.id.rsi;
    public static final int rtvDialogLeftBtn = R.id.rtvDialogLeftBtn;
    public static final int rvDeal = R.id.rvDeal;
    public static final int rvFilterContent = R.id.rvFilterContent;
    public static final int rvGraphDetail = R.id.rvGraphDetail;
    public static final int rvHandicap = R.id.rvHandicap;
    public static final int rvIndexGroup = R.id.rvIndexGroup;
    public static final int rvSelector = R.id.rvSelector;
    public static final int rv_scale = R.id.rv_scale;
    public static final int rv_selection_list = R.id.rv_selection_list;
    public static final int rv_switch = R.id.rv_switch;
    public static final int rv_trade_content = R.id.rv_trade_content;
    public static final int rv_warrants = R.id.rv_warrants;
    /**
     * scrollView and scrollview, like passwordRadioGroup and passwordRadiogroup, differ only in
     * letter case and read separate R.id fields. They are not guaranteed to be equal.
     */
    public static final int scrollView = R.id.scrollView;
    public static final int scrollview = R.id.scrollview;
    public static final int secondTechnique = R.id.secondTechnique;
    public static final int secondText = R.id.secondText;
    public static final int separator_10_line = R.id.separator_10_line;
    public static final int settingButton = R.id.settingButton;
    public static final int shareAllotted = R.id.shareAllotted;
    public static final int shareCancel = R.id.shareCancel;
    public static final int shareCard = R.id.shareCard;
    public static final int shareIcon = R.id.shareIcon;
    public static final int shareLeftDay = R.id.shareLeftDay;
    public static final int shareRoot = R.id.shareRoot;
    public static final int shareStockCode = R.id.shareStockCode;
    public static final int shareStockName = R.id.shareStockName;
    public static final int shareWechatChat = R.id.shareWechatChat;
    public static final int shareWechatTimeline = R.id.shareWechatTimeline;
    public static final int spaceEmpty = R.id.spaceEmpty;
    public static final int startIcon = R.id.startIcon;
    public static final int startTime = R.id.startTime;
    public static final int startTimeText = R.id.startTimeText;
    /**
     * stateRetry takes its value from R.id.reloadButton, so its name here does not match the R
     * field it reads. Renaming or removing reloadButton in R breaks this line, while no R field
     * named stateRetry is involved.
     */
    public static final int stateRetry = R.id.reloadButton;
    public static final int state_view = R.id.state_view;
    public static final int stockInfoContainer = R.id.stockInfoContainer;
    public static final int stockInfoTitle = R.id.stockInfoTitle;
    public static final int stockInfoToggle = R.id.stockInfoToggle;
    public static final int stockInfoView1 = R.id.stockInfoView1;
    public static final int stockInfoView2 = R.id.stockInfoView2;
    public static final int stock_info_container = R.id.stock_info_container;
    public static final int subTitle = R.id.subTitle;
    public static final int superTechniqueGraph = R.id.superTechniqueGraph;
    public static final int sure = R.id.sure;
    public static final int surfaceView = R.id.surfaceView;
    public static final int sv_content = R.id.sv_content;
    public static final int sv_item = R.id.sv_item;
    public static final int switchBtn = R.id.switchBtn;
    public static final int tagDelay = R.id.tagDelay;
    public static final int tailDelayTip = R.id.tailDelayTip;
    public static final int techniqueGroup = R.id.techniqueGroup;
    public static final int text = R.id.text;
    public static final int tflHeatmap = R.id.tflHeatmap;
    public static final int thirdTechnique = R.id.thirdTechnique;
    public static final int timer = R.id.timer;
    public static final int tipText = R.id.tipText;
    public static final int title = R.id.title;
    public static final int tl_tag = R.id.tl_tag;
    public static final int tnvQuotedAmount = R.id.tnvQuotedAmount;
    public static final int tnvQuotedCount = R.id.tnvQuotedCount;
    public static final int toastText = R.id.toastText;
    public static final int toolbar = R.id.toolbar;
    public static final int topLine = R.id.topLine;
    public static final int triangleView = R.id.triangleView;
    public static final int tv1 = R.id.tv1;
    public static final int tv2 = R.id.tv2;
    public static final int tv3 = R.id.tv3;
    public static final int tvAccount = R.id.tvAccount;
    public static final int tvAccountInfo = R.id.tvAccountInfo;
    public static final int tvAction = R.id.tvAction;
    public static final int tvAssetClass = R.id.tvAssetClass;
    public static final int tvAssetClassTip = R.id.tvAssetClassTip;
    public static final int tvBrokerNum = R.id.tvBrokerNum;
    public static final int tvButton = R.id.tvButton;
    public static final int tvBuyCount = R.id.tvBuyCount;
    public static final int tvBuyHandicap = R.id.tvBuyHandicap;
    public static final int tvBuyPercent = R.id.tvBuyPercent;
    public static final int tvCancel = R.id.tvCancel;
    public static final int tvChangeRate = R.id.tvChangeRate;
    public static final int tvChangeValue = R.id.tvChangeValue;
    public static final int tvClose = R.id.tvClose;
    public static final int tvConfirm = R.id.tvConfirm;
    public static final int tvContent = R.id.tvContent;
    public static final int tvDealDetail1 = R.id.tvDealDetail1;
    public static final int tvDealDetail2 = R.id.tvDealDetail2;
    public static final int tvDealTitle = R.id.tvDealTitle;
    public static final int tvDesc = R.id.tvDesc;
    public static final int tvDescTip = R.id.tvDescTip;
    public static final int tvDescription = R.id.tvDescription;
    public static final int tvDetail = R.id.tvDetail;
    public static final int tvDetailTitle = R.id.tvDetailTitle;
    public static final int tvDialogBottomBtn = R.id.tvDialogBottomBtn;
    public static final int tvDialogContent = R.id.tvDialogContent;
    public static final int tvDialogLeftBtn = R.id.tvDialogLeftBtn;
    public static final int tvDialogRightBtn = R.id.tvDialogRightBtn;
    public static final int tvDialogTitle = R.id.tvDialogTitle;
    public static final int tvDialogTopBtn = R.id.tvDialogTopBtn;
    public static final int tvDisclosure = R.id.tvDisclosure;
    public static final int tvErrorText = R.id.tvErrorText;
    public static final int tvFilterName = R.id.tvFilterName;
    public static final int tvFirstTitle = R.id.tvFirstTitle;
    public static final int tvForgetPassword = R.id.tvForgetPassword;
    public static final int tvHint = R.id.tvHint;
    public static final int tvHintBottom = R.id.tvHintBottom;
    public static final int tvHintTop = R.id.tvHintTop;
    public static final int tvIndexChangePrice = R.id.tvIndexChangePrice;
    public static final int tvIndexChangeRatio = R.id.tvIndexChangeRatio;
    public static final int tvIndexName = R.id.tvIndexName;
    public static final int tvIndexPrice = R.id.tvIndexPrice;
    public static final int tvInputPasswordHint = R.id.tvInputPasswordHint;
    public static final int tvJumpToRecent = R.id.tvJumpToRecent;
    public static final int tvLabel = R.id.tvLabel;
    public static final int tvLeftContent = R.id.tvLeftContent;
    public static final int tvLevel = R.id.tvLevel;
    public static final int tvLine = R.id.tvLine;
    public static final int tvLoadingTip = R.id.tvLoadingTip;
    public static final int tvLogin = R.id.tvLogin;
    public static final int tvMaxPercent = R.id.tvMaxPercent;
    public static final int tvMinPercent = R.id.tvMinPercent;
    public static final int tvNumber = R.id.tvNumber;
    public static final int tvPopup = R.id.tvPopup;
    public static final int tvPrice = R.id.tvPrice;
    public static final int tvQuotedPrice = R.id.tvQuotedPrice;
    public static final int tvReset = R.id.tvReset;
    public static final int tvRetake = R.id.tvRetake;
    public static final int tvRightContent = R.id.tvRightContent;
    public static final int tvSellCount = R.id.tvSellCount;
    public static final int tvSellHandicap = R.id.tvSellHandicap;
    public static final int tvSellPercent = R.id.tvSellPercent;
    public static final int tvSnackBar = R.id.tvSnackBar;
    public static final int tvStockBottom = R.id.tvStockBottom;
    public static final int tvStockName = R.id.tvStockName;
    public static final int tvStockValue = R.id.tvStockValue;
    public static final int tvSubTitle = R.id.tvSubTitle;
    public static final int tvSubmit = R.id.tvSubmit;
    public static final int tvSubtitle = R.id.tvSubtitle;
    public static final int tvText = R.id.tvText;
    public static final int tvTime = R.id.tvTime;
    public static final int tvTitle = R.id.tvTitle;
    public static final int tvTitle2 = R.id.tvTitle2;
    public static final int tvTo = R.id.tvTo;
    public static final int tvTouchId = R.id.tvTouchId;
    public static final int tvValue = R.id.tvValue;
    public static final int tvViewOrders = R.id.tvViewOrders;
    public static final int tvVolume = R.id.tvVolume;
    public static final int tvWithoutPassword = R.id.tvWithoutPassword;
    public static final int tv_agreement = R.id.tv_agreement;
    public static final int tv_amount_value = R.id.tv_amount_value;
    public static final int tv_background_download = R.id.tv_background_download;
    public static final int tv_biometrics_message = R.id.tv_biometrics_message;
    public static final int tv_biometrics_sub_message = R.id.tv_biometrics_sub_message;
    public static final int tv_biometrics_title = R.id.tv_biometrics_title;
    public static final int tv_broker_num = R.id.tv_broker_num;
    public static final int tv_cancel = R.id.tv_cancel;
    public static final int tv_check_msg = R.id.tv_check_msg;
    public static final int tv_confirm = R.id.tv_confirm;
    public static final int tv_container = R.id.tv_container;
    public static final int tv_content = R.id.tv_content;
    public static final int tv_delay_tip = R.id.tv_delay_tip;
    public static final int tv_device_tips = R.id.tv_device_tips;
    public static final int tv_dialog_btn = R.id.tv_dialog_btn;
    public static final int tv_dialog_check_msg = R.id.tv_dialog_check_msg;
    public static final int tv_dialog_content = R.id.tv_dialog_content;
    public static final int tv_dialog_left_btn = R.id.tv_dialog_left_btn;
    public static final int tv_dialog_right_btn = R.id.tv_dialog_right_btn;
    public static final int tv_dialog_title = R.id.tv_dialog_title;
    public static final int tv_dialog_top_btn = R.id.tv_dialog_top_btn;
    public static final int tv_disclosure = R.id.tv_disclosure;
    public static final int tv_done = R.id.tv_done;
    public static final int tv_expand = R.id.tv_expand;
    public static final int tv_header_title = R.id.tv_header_title;
    public static final int tv_hint = R.id.tv_hint;
    public static final int tv_hk_tip = R.id.tv_hk_tip;
    public static final int tv_key = R.id.tv_key;
    public static final int tv_left_content = R.id.tv_left_content;
    public static final int tv_loading_tip = R.id.tv_loading_tip;
    public static final int tv_loading_tips = R.id.tv_loading_tips;
    public static final int tv_margin_ratio = R.id.tv_margin_ratio;
    public static final int tv_market_provider_tips = R.id.tv_market_provider_tips;
    public static final int tv_more_detail = R.id.tv_more_detail;
    public static final int tv_nav_title = R.id.tv_nav_title;
    public static final int tv_negative = R.id.tv_negative;
    public static final int tv_new_stock_detail = R.id.tv_new_stock_detail;
    public static final int tv_no_more_tip = R.id.tv_no_more_tip;
    public static final int tv_north_content = R.id.tv_north_content;
    public static final int tv_north_title = R.id.tv_north_title;
    public static final int tv_number = R.id.tv_number;
    public static final int tv_open_notify = R.id.tv_open_notify;
    public static final int tv_open_notify_tips = R.id.tv_open_notify_tips;
    public static final int tv_option = R.id.tv_option;
    public static final int tv_order_button = R.id.tv_order_button;
    public static final int tv_positive = R.id.tv_positive;
    public static final int tv_price = R.id.tv_price;
    public static final int tv_protocol = R.id.tv_protocol;
    public static final int tv_relevant_stock = R.id.tv_relevant_stock;
    public static final int tv_resend = R.id.tv_resend;
    public static final int tv_reset = R.id.tv_reset;
    public static final int tv_result_tip = R.id.tv_result_tip;
    public static final int tv_result_win = R.id.tv_result_win;
    public static final int tv_retry = R.id.tv_retry;
    public static final int tv_right_content = R.id.tv_right_content;
    public static final int tv_right_switch = R.id.tv_right_switch;
    public static final int tv_security_tips = R.id.tv_security_tips;
    public static final int tv_share_name = R.id.tv_share_name;
    public static final int tv_simple_content = R.id.tv_simple_content;
    public static final int tv_sort_num = R.id.tv_sort_num;
    public static final int tv_stock_code = R.id.tv_stock_code;
    public static final int tv_stock_name = R.id.tv_stock_name;
    public static final int tv_sub_text = R.id.tv_sub_text;
    public static final int tv_submit = R.id.tv_submit;
    public static final int tv_subtitle = R.id.tv_subtitle;
    /**
     * tv_tab0 to tv_tab4 copy five separately named R.id fields. Nothing in this class groups them
     * into an array or computes one from an index, so each must be named directly.
     */
    public static final int tv_tab0 = R.id.tv_tab0;
    public static final int tv_tab1 = R.id.tv_tab1;
    public static final int tv_tab2 = R.id.tv_tab2;
    public static final int tv_tab3 = R.id.tv_tab3;
    public static final int tv_tab4 = R.id.tv_tab4;
    public static final int tv_text = R.id.tv_text;
    public static final int tv_tips = R.id.tv_tips;
    public static final int tv_title = R.id.tv_title;
    public static final int tv_us_tip = R.id.tv_us_tip;
    public static final int tv_use_cash = R.id.tv_use_cash;
    public static final int tv_use_cash_value = R.id.tv_use_cash_value;
    public static final int tv_use_margin = R.id.tv_use_margin;
    public static final int tv_use_margin_value = R.id.tv_use_margin_value;
    public static final int tv_value = R.id.tv_value;
    public static final int tv_verify = R.id.tv_verify;
    public static final int tv_verify_action = R.id.tv_verify_action;
    public static final int tv_verify_num = R.id.tv_verify_num;
    public static final int tv_verify_text = R.id.tv_verify_text;
    public static final int tv_volume = R.id.tv_volume;
    public static final int tv_weixin_chat = R.id.tv_weixin_chat;
    public static final int tv_weixin_timeline = R.id.tv_weixin_timeline;
    public static final int update_progress = R.id.update_progress;
    public static final int usTipText = R.id.usTipText;
    public static final int vCommonLine = R.id.vCommonLine;
    public static final int vCommonLine2 = R.id.vCommonLine2;
    public static final int vDepthBar = R.id.vDepthBar;
    public static final int vDividerLine = R.id.vDividerLine;
    public static final int vDividerLineTop = R.id.vDividerLineTop;
    public static final int vPopupTopDivider = R.id.vPopupTopDivider;
    public static final int v_bg_area = R.id.v_bg_area;
    public static final int v_blue = R.id.v_blue;
    public static final int v_bottom = R.id.v_bottom;
    public static final int v_common_line = R.id.v_common_line;
    public static final int v_common_line2 = R.id.v_common_line2;
    public static final int v_delay_icon = R.id.v_delay_icon;
    public static final int v_divider_line = R.id.v_divider_line;
    public static final int v_divider_line2 = R.id.v_divider_line2;
    public static final int v_end = R.id.v_end;
    public static final int v_line = R.id.v_line;
    public static final int v_line1 = R.id.v_line1;
    public static final int v_line2 = R.id.v_line2;
    public static final int v_line3 = R.id.v_line3;
    public static final int v_line4 = R.id.v_line4;
    public static final int v_line_graph = R.id.v_line_graph;
    public static final int v_mark = R.id.v_mark;
    public static final int v_normal = R.id.v_normal;
    public static final int v_start = R.id.v_start;
    public static final int value_text = R.id.value_text;
    public static final int view = R.id.view;
    public static final int viewBottom = R.id.viewBottom;
    public static final int viewChevron = R.id.viewChevron;
    public static final int viewDivider = R.id.viewDivider;
    /**
     * viewIdAmount through viewIdTitle share the viewId prefix with the literal block above, but
     * they are copies of R.id fields, not members of the letter-and-digit sequence. Their values
     * are not bound by the rising order that the literals keep.
     */
    public static final int viewIdAmount = R.id.viewIdAmount;
    public static final int viewIdDetail = R.id.viewIdDetail;
    public static final int viewIdIcon = R.id.viewIdIcon;
    public static final int viewIdRow = R.id.viewIdRow;
    public static final int viewIdTime = R.id.viewIdTime;
    public static final int viewIdTitle = R.id.viewIdTitle;
    public static final int viewPager = R.id.viewPager;
    public static final int viewRedDot = R.id.viewRedDot;
    public static final int view_content = R.id.view_content;
    public static final int view_line = R.id.view_line;
    public static final int view_no_more = R.id.view_no_more;
    public static final int view_reload = R.id.view_reload;
    /**
     * virtualStatusBar and virtual_status_bar are another camel-case and underscore pair reading
     * two different R.id fields.
     */
    public static final int virtualStatusBar = R.id.virtualStatusBar;
    public static final int virtual_status_bar = R.id.virtual_status_bar;
    public static final int vp_gallery = R.id.vp_gallery;
    public static final int vp_mask = R.id.vp_mask;
    public static final int vpfPhotoPreview = R.id.vpfPhotoPreview;
    public static final int webViewJockey = R.id.webViewJockey;
    /**
     * The wrfl_filter_ fields each copy one R.id field of the same name. reclaim_price and
     * reclaim_price_differ_ratio are separate fields even though one name begins with the other.
     */
    public static final int wrfl_filter_delta = R.id.wrfl_filter_delta;
    public static final int wrfl_filter_effective_lever = R.id.wrfl_filter_effective_lever;
    public static final int wrfl_filter_exchange_ratio = R.id.wrfl_filter_exchange_ratio;
    public static final int wrfl_filter_implied_volatility = R.id.wrfl_filter_implied_volatility;
    public static final int wrfl_filter_outstanding_ratio = R.id.wrfl_filter_outstanding_ratio;
    public static final int wrfl_filter_premium_ratio = R.id.wrfl_filter_premium_ratio;
    public static final int wrfl_filter_reclaim_price = R.id.wrfl_filter_reclaim_price;
    public static final int wrfl_filter_reclaim_price_differ_ratio = R.id.wrfl_filter_reclaim_price_differ_ratio;
    public static final int wrfl_filter_stock_volume = R.id.wrfl_filter_stock_volume;
    public static final int wrfl_filter_strike_price = R.id.wrfl_filter_strike_price;

    /**
     * selectorList and selectorContainer sit after the wrfl_ entries, not among the other names
     * starting with s. Their position in the source has no effect on their values, which come from
     * R.id like the rest of this block.
     */
    public static final int selectorList = R.id.selectorList;

    public static final int selectorContainer = R.id.selectorContainer;
}
