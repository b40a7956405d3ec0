package app.resources;

/**
 * Every field is a compile-time constant, so javac copies its value into each class that reads it
 * instead of loading it from here. Changing a number only reaches a caller once that caller is
 * recompiled too. Being constant expressions, these fields can also be used directly as switch
 * case labels.
 */
public final class ResourceIds {



    /**
     * Each upper-case letter has a bare name and digits 0 to 6. Within a letter the value rises
     * with the digit, for example 2131362151, 2131362675 and 2131363027 for viewIdA, viewIdA0 and
     * viewIdA1.
     */
    public static final int viewIdA=2131362151;

    public static final int viewIdA0=2131362675;

    public static final int viewIdA1=2131363027;

    public static final int viewIdA2=2131363444;

    public static final int viewIdA3=2131363920;

    public static final int viewIdA4=2131364268;

    public static final int viewIdA5=2131364739;

    public static final int viewIdA6=2131365073;

    public static final int viewIdB=2131362192;

    public static final int viewIdB0=2131362676;

    public static final int viewIdB1=2131363043;

    public static final int viewIdB2=2131363452;

    public static final int viewIdB3=2131363941;

    public static final int viewIdB4=2131364275;

    public static final int viewIdB5=2131364740;

    public static final int viewIdB6=2131365074;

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
     * The lower-case names are all smaller than the upper-case names with the same digit. For
     * example, viewIdLowerA is 2131361803 and viewIdA is 2131362151.
     */
    public static final int viewIdLowerA=2131361803;

    public static final int viewIdLowerA0=2131362420;

    public static final int viewIdLowerA1=2131362892;

    public static final int viewIdLowerA2=2131363308;

    public static final int viewIdLowerA3=2131363644;

    public static final int viewIdLowerA4=2131364081;

    public static final int viewIdLowerA5=2131364520;

    public static final int viewIdLowerA6=2131364945;

    /**
     * Only the lower-case letters a to g have a digit 7, and these seven are the largest values in
     * the class, from 2131365242 to 2131365248.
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

    public static final int viewIdLowerH=2131361985;

    public static final int viewIdLowerH0=2131362474;

    public static final int viewIdLowerH1=2131362924;

    public static final int viewIdLowerH2=2131363338;

    public static final int viewIdLowerH3=2131363787;

    public static final int viewIdLowerH4=2131364165;

    public static final int viewIdLowerH5=2131364563;

    public static final int viewIdLowerH6=2131364966;

    /**
     * From h on, the lower-case letters stop at digit 6, like the upper-case ones.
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

}
