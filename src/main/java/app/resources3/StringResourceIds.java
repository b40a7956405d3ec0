package app.resources3;

/**
 * All fields are constant variables, so javac inlines each value into the classes that read it.
 * Changing a number here has no effect on already compiled readers until they are rebuilt. As
 * constant expressions, the fields are also valid switch case labels. With no declared
 * constructor, Java adds a public no-argument one, and instances hold no state.
 */
public final class StringResourceIds {
    /**
     * Values here span 2131951906 to 2131953446. That is above every shown ViewIds and
     * SingleResourceIds value and below every StyleResourceIds value, so no value repeats across
     * these classes. Headroom to Integer.MAX_VALUE (2147483647) is small: 2147483647 - 2131953446
     * = 15530201, so adding a larger offset to STRING_K2 overflows to a negative int.
     */
    public static final int STRING_A = 2131952452;
    public static final int STRING_A0 = 2131953251;
    public static final int STRING_A1 = 2131953350;
    public static final int STRING_A2 = 2131953424;
    public static final int STRING_B = 2131952453;
    public static final int STRING_B0 = 2131953252;
    public static final int STRING_B1 = 2131953351;
    public static final int STRING_B2 = 2131953426;
    public static final int STRING_C = 2131952470;
    public static final int STRING_C0 = 2131953254;
    public static final int STRING_C1 = 2131953354;
    public static final int STRING_C2 = 2131953427;
    public static final int STRING_D = 2131952471;
    public static final int STRING_D0 = 2131953259;
    public static final int STRING_D1 = 2131953356;
    public static final int STRING_D2 = 2131953431;
    public static final int STRING_E = 2131952509;
    public static final int STRING_E0 = 2131953260;
    public static final int STRING_E1 = 2131953357;
    public static final int STRING_E2 = 2131953432;
    public static final int STRING_F = 2131952513;
    public static final int STRING_F0 = 2131953261;
    public static final int STRING_F1 = 2131953358;
    public static final int STRING_F2 = 2131953439;
    public static final int STRING_G = 2131952514;
    public static final int STRING_G0 = 2131953264;
    public static final int STRING_G1 = 2131953363;
    public static final int STRING_G2 = 2131953441;
    public static final int STRING_H = 2131952535;
    public static final int STRING_H0 = 2131953265;
    public static final int STRING_H1 = 2131953364;
    public static final int STRING_H2 = 2131953442;
    public static final int STRING_I = 2131952547;
    public static final int STRING_I0 = 2131953266;
    public static final int STRING_I1 = 2131953365;
    public static final int STRING_I2 = 2131953444;
    public static final int STRING_J = 2131952551;
    public static final int STRING_J0 = 2131953268;
    public static final int STRING_J1 = 2131953367;
    public static final int STRING_J2 = 2131953445;
    public static final int STRING_K = 2131952623;
    public static final int STRING_K0 = 2131953270;
    public static final int STRING_K1 = 2131953368;
    public static final int STRING_K2 = 2131953446;
    public static final int STRING_L = 2131952721;
    public static final int STRING_L0 = 2131953302;
    public static final int STRING_L1 = 2131953369;
    public static final int STRING_M = 2131952734;
    public static final int STRING_M0 = 2131953303;
    public static final int STRING_M1 = 2131953371;
    public static final int STRING_N = 2131952766;
    public static final int STRING_N0 = 2131953304;
    public static final int STRING_N1 = 2131953373;
    public static final int STRING_O = 2131952772;
    public static final int STRING_O0 = 2131953305;
    public static final int STRING_O1 = 2131953374;
    public static final int STRING_P = 2131952813;
    public static final int STRING_P0 = 2131953306;
    public static final int STRING_P1 = 2131953377;
    public static final int STRING_Q = 2131953185;
    public static final int STRING_Q0 = 2131953307;
    public static final int STRING_Q1 = 2131953379;
    public static final int STRING_R = 2131953186;
    public static final int STRING_R0 = 2131953308;
    public static final int STRING_R1 = 2131953381;
    public static final int STRING_S = 2131953188;
    public static final int STRING_S0 = 2131953309;
    public static final int STRING_S1 = 2131953382;
    public static final int STRING_T = 2131953189;
    public static final int STRING_T0 = 2131953310;
    public static final int STRING_T1 = 2131953383;
    public static final int STRING_U = 2131953191;
    public static final int STRING_U0 = 2131953311;
    public static final int STRING_U1 = 2131953384;
    public static final int STRING_V = 2131953192;
    public static final int STRING_V0 = 2131953312;
    public static final int STRING_V1 = 2131953386;
    public static final int STRING_W = 2131953193;
    public static final int STRING_W0 = 2131953313;
    public static final int STRING_W1 = 2131953387;
    public static final int STRING_X = 2131953194;
    public static final int STRING_X0 = 2131953314;
    public static final int STRING_X1 = 2131953388;
    public static final int STRING_Y = 2131953195;
    public static final int STRING_Y0 = 2131953315;
    public static final int STRING_Y1 = 2131953389;
    public static final int STRING_Z = 2131953196;
    public static final int STRING_Z0 = 2131953316;
    public static final int STRING_Z1 = 2131953390;
    /**
     * Field order is alphabetical by name, not numeric. STRING_a (2131951906) is the smallest
     * value yet is declared after STRING_Z1 (2131953390). The single-letter uppercase names also
     * split into separate numeric runs: STRING_K is 2131952623 while STRING_Q is 2131953185. Code
     * needing ascending values must sort them rather than rely on declaration order.
     */
    public static final int STRING_a = 2131951906;
    public static final int STRING_a0 = 2131953197;
    public static final int STRING_a1 = 2131953317;
    public static final int STRING_a2 = 2131953391;
    public static final int STRING_b = 2131951910;
    public static final int STRING_b0 = 2131953202;
    public static final int STRING_b1 = 2131953318;
    public static final int STRING_b2 = 2131953392;
    public static final int STRING_c = 2131951918;
    public static final int STRING_c0 = 2131953203;
    public static final int STRING_c1 = 2131953319;
    public static final int STRING_c2 = 2131953393;
    public static final int STRING_d = 2131951958;
    public static final int STRING_d0 = 2131953204;
    public static final int STRING_d1 = 2131953320;
    public static final int STRING_d2 = 2131953394;
    public static final int STRING_e = 2131951959;
    public static final int STRING_e0 = 2131953205;
    public static final int STRING_e1 = 2131953321;
    public static final int STRING_e2 = 2131953395;
    public static final int STRING_f = 2131951983;
    public static final int STRING_f0 = 2131953206;
    public static final int STRING_f1 = 2131953322;
    public static final int STRING_f2 = 2131953396;
    public static final int STRING_g = 2131952001;
    public static final int STRING_g0 = 2131953207;
    public static final int STRING_g1 = 2131953323;
    public static final int STRING_g2 = 2131953397;
    public static final int STRING_h = 2131952002;
    public static final int STRING_h0 = 2131953208;
    public static final int STRING_h1 = 2131953324;
    public static final int STRING_h2 = 2131953398;
    public static final int STRING_i = 2131952004;
    public static final int STRING_i0 = 2131953210;
    public static final int STRING_i1 = 2131953325;
    public static final int STRING_i2 = 2131953399;
    public static final int STRING_j = 2131952005;
    public static final int STRING_j0 = 2131953211;
    public static final int STRING_j1 = 2131953326;
    public static final int STRING_j2 = 2131953400;
    public static final int STRING_k = 2131952007;
    public static final int STRING_k0 = 2131953212;
    public static final int STRING_k1 = 2131953327;
    public static final int STRING_k2 = 2131953401;
    public static final int STRING_l = 2131952008;
    public static final int STRING_l0 = 2131953213;
    public static final int STRING_l1 = 2131953328;
    public static final int STRING_l2 = 2131953403;
    public static final int STRING_m = 2131952017;
    public static final int STRING_m0 = 2131953214;
    public static final int STRING_m1 = 2131953329;
    public static final int STRING_m2 = 2131953404;
    public static final int STRING_n = 2131952028;
    public static final int STRING_n0 = 2131953215;
    public static final int STRING_n1 = 2131953330;
    public static final int STRING_n2 = 2131953406;
    public static final int STRING_o = 2131952031;
    public static final int STRING_o0 = 2131953225;
    public static final int STRING_o1 = 2131953331;
    public static final int STRING_o2 = 2131953407;
    public static final int STRING_p = 2131952036;
    public static final int STRING_p0 = 2131953239;
    public static final int STRING_p1 = 2131953332;
    public static final int STRING_p2 = 2131953409;
    public static final int STRING_q = 2131952085;
    public static final int STRING_q0 = 2131953240;
    public static final int STRING_q1 = 2131953333;
    public static final int STRING_q2 = 2131953410;
    public static final int STRING_r = 2131952126;
    public static final int STRING_r0 = 2131953241;
    public static final int STRING_r1 = 2131953334;
    public static final int STRING_r2 = 2131953411;
    public static final int STRING_s = 2131952184;
    public static final int STRING_s0 = 2131953242;
    public static final int STRING_s1 = 2131953335;
    public static final int STRING_s2 = 2131953412;
    public static final int STRING_t = 2131952289;
    public static final int STRING_t0 = 2131953243;
    public static final int STRING_t1 = 2131953336;
    public static final int STRING_t2 = 2131953413;
    public static final int STRING_u = 2131952325;
    public static final int STRING_u0 = 2131953245;
    public static final int STRING_u1 = 2131953337;
    public static final int STRING_u2 = 2131953416;
    public static final int STRING_v = 2131952362;
    public static final int STRING_v0 = 2131953246;
    public static final int STRING_v1 = 2131953338;
    public static final int STRING_v2 = 2131953417;
    public static final int STRING_w = 2131952376;
    public static final int STRING_w0 = 2131953247;
    public static final int STRING_w1 = 2131953340;
    public static final int STRING_w2 = 2131953418;
    public static final int STRING_x = 2131952386;
    public static final int STRING_x0 = 2131953248;
    public static final int STRING_x1 = 2131953344;
    public static final int STRING_x2 = 2131953419;
    public static final int STRING_y = 2131952431;
    public static final int STRING_y0 = 2131953249;
    public static final int STRING_y1 = 2131953346;
    public static final int STRING_y2 = 2131953421;
    public static final int STRING_z = 2131952442;
    public static final int STRING_z0 = 2131953250;
    public static final int STRING_z1 = 2131953349;
    public static final int STRING_z2 = 2131953422;
}
