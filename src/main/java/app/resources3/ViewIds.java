package app.resources3;

/**
 * Every field is a constant variable, so javac copies its value into each class that reads it.
 * Editing a number here reaches those classes only once they are recompiled. Being constant
 * expressions, the fields can also serve as case labels in a switch. The class declares no
 * constructor, so Java supplies a public no-argument one, and an instance carries no state.
 */
public final class ViewIds {
    /**
     * Values in this class run from 2131361870 to 2131365196. Every shown MiscResourceIds value is
     * lower and SingleResourceIds.SINGLE_a is higher, so no value here equals one in those
     * classes. All values are positive but close to Integer.MAX_VALUE (2147483647). For example,
     * 2147483647 - 2131365196 = 16118451, so adding more than that to VIEW_F2 wraps to a negative
     * int.
     */
    public static final int VIEW_A = 2131362215;
    public static final int VIEW_A0 = 2131362863;
    public static final int VIEW_A1 = 2131364242;
    public static final int VIEW_A2 = 2131364978;
    public static final int VIEW_B = 2131362267;
    public static final int VIEW_B0 = 2131362865;
    public static final int VIEW_B1 = 2131364274;
    public static final int VIEW_B2 = 2131364999;
    public static final int VIEW_C = 2131362268;
    public static final int VIEW_C0 = 2131362866;
    public static final int VIEW_C1 = 2131364275;
    public static final int VIEW_C2 = 2131365048;
    public static final int VIEW_D = 2131362269;
    public static final int VIEW_D0 = 2131362867;
    public static final int VIEW_D1 = 2131364276;
    public static final int VIEW_D2 = 2131365072;
    public static final int VIEW_E = 2131362270;
    public static final int VIEW_E0 = 2131362883;
    public static final int VIEW_E1 = 2131364326;
    public static final int VIEW_E2 = 2131365143;
    public static final int VIEW_F = 2131362275;
    public static final int VIEW_F0 = 2131362902;
    public static final int VIEW_F1 = 2131364345;
    public static final int VIEW_F2 = 2131365196;
    public static final int VIEW_G = 2131362283;
    public static final int VIEW_G0 = 2131362917;
    public static final int VIEW_G1 = 2131364403;
    public static final int VIEW_H = 2131362285;
    public static final int VIEW_H0 = 2131362926;
    public static final int VIEW_H1 = 2131364404;
    public static final int VIEW_I = 2131362289;
    public static final int VIEW_I0 = 2131362971;
    public static final int VIEW_I1 = 2131364447;
    public static final int VIEW_J = 2131362294;
    public static final int VIEW_J0 = 2131362973;
    public static final int VIEW_J1 = 2131364448;
    public static final int VIEW_K = 2131362296;
    public static final int VIEW_K0 = 2131362988;
    public static final int VIEW_K1 = 2131364449;
    public static final int VIEW_L = 2131362297;
    public static final int VIEW_L0 = 2131363060;
    public static final int VIEW_L1 = 2131364450;
    public static final int VIEW_M = 2131362312;
    public static final int VIEW_M0 = 2131363131;
    public static final int VIEW_M1 = 2131364458;
    public static final int VIEW_N = 2131362313;
    public static final int VIEW_N0 = 2131363132;
    public static final int VIEW_N1 = 2131364463;
    public static final int VIEW_O = 2131362337;
    public static final int VIEW_O0 = 2131363133;
    public static final int VIEW_O1 = 2131364534;
    public static final int VIEW_P = 2131362410;
    public static final int VIEW_P0 = 2131363238;
    public static final int VIEW_P1 = 2131364548;
    public static final int VIEW_Q = 2131362424;
    public static final int VIEW_Q0 = 2131363296;
    public static final int VIEW_Q1 = 2131364561;
    public static final int VIEW_R = 2131362425;
    public static final int VIEW_R0 = 2131363297;
    public static final int VIEW_R1 = 2131364562;
    public static final int VIEW_S = 2131362426;
    public static final int VIEW_S0 = 2131363480;
    public static final int VIEW_S1 = 2131364565;
    public static final int VIEW_T = 2131362427;
    public static final int VIEW_T0 = 2131363481;
    public static final int VIEW_T1 = 2131364566;
    public static final int VIEW_U = 2131362430;
    public static final int VIEW_U0 = 2131363482;
    public static final int VIEW_U1 = 2131364567;
    public static final int VIEW_V = 2131362431;
    public static final int VIEW_V0 = 2131363490;
    public static final int VIEW_V1 = 2131364568;
    public static final int VIEW_W = 2131362432;
    public static final int VIEW_W0 = 2131363492;
    public static final int VIEW_W1 = 2131364569;
    public static final int VIEW_X = 2131362437;
    public static final int VIEW_X0 = 2131363495;
    public static final int VIEW_X1 = 2131364570;
    public static final int VIEW_Y = 2131362438;
    public static final int VIEW_Y0 = 2131363503;
    public static final int VIEW_Y1 = 2131364571;
    public static final int VIEW_Z = 2131362439;
    public static final int VIEW_Z0 = 2131363504;
    public static final int VIEW_Z1 = 2131364572;
    /**
     * Declaration order follows the names, not the values. VIEW_A2 (2131364978) is declared before
     * VIEW_B (2131362267), and VIEW_a (2131361870), declared after VIEW_Z1, is the smallest value
     * in the class. Code that needs numeric order must sort the values itself rather than rely on
     * field order.
     */
    public static final int VIEW_a = 2131361870;
    public static final int VIEW_a0 = 2131362440;
    public static final int VIEW_a1 = 2131363505;
    public static final int VIEW_a2 = 2131364573;
    public static final int VIEW_b = 2131361872;
    public static final int VIEW_b0 = 2131362441;
    public static final int VIEW_b1 = 2131363506;
    public static final int VIEW_b2 = 2131364574;
    public static final int VIEW_c = 2131361873;
    public static final int VIEW_c0 = 2131362482;
    public static final int VIEW_c1 = 2131363508;
    public static final int VIEW_c2 = 2131364632;
    public static final int VIEW_d = 2131361874;
    public static final int VIEW_d0 = 2131362487;
    public static final int VIEW_d1 = 2131363510;
    public static final int VIEW_d2 = 2131364633;
    public static final int VIEW_e = 2131361876;
    public static final int VIEW_e0 = 2131362493;
    public static final int VIEW_e1 = 2131363511;
    public static final int VIEW_e2 = 2131364635;
    public static final int VIEW_f = 2131361877;
    public static final int VIEW_f0 = 2131362538;
    public static final int VIEW_f1 = 2131363529;
    public static final int VIEW_f2 = 2131364636;
    public static final int VIEW_g = 2131361879;
    public static final int VIEW_g0 = 2131362569;
    public static final int VIEW_g1 = 2131363536;
    public static final int VIEW_g2 = 2131364665;
    public static final int VIEW_h = 2131361880;
    public static final int VIEW_h0 = 2131362658;
    public static final int VIEW_h1 = 2131363552;
    public static final int VIEW_h2 = 2131364668;
    public static final int VIEW_i = 2131361881;
    public static final int VIEW_i0 = 2131362659;
    public static final int VIEW_i1 = 2131363562;
    public static final int VIEW_i2 = 2131364683;
    public static final int VIEW_j = 2131361882;
    public static final int VIEW_j0 = 2131362660;
    public static final int VIEW_j1 = 2131363600;
    public static final int VIEW_j2 = 2131364684;
    public static final int VIEW_k = 2131361883;
    public static final int VIEW_k0 = 2131362661;
    public static final int VIEW_k1 = 2131363634;
    public static final int VIEW_k2 = 2131364693;
    public static final int VIEW_l = 2131361884;
    public static final int VIEW_l0 = 2131362666;
    public static final int VIEW_l1 = 2131363722;
    public static final int VIEW_l2 = 2131364742;
    public static final int VIEW_m = 2131361885;
    public static final int VIEW_m0 = 2131362667;
    public static final int VIEW_m1 = 2131363867;
    public static final int VIEW_m2 = 2131364759;
    public static final int VIEW_n = 2131362035;
    public static final int VIEW_n0 = 2131362668;
    public static final int VIEW_n1 = 2131363986;
    public static final int VIEW_n2 = 2131364828;
    public static final int VIEW_o = 2131362038;
    public static final int VIEW_o0 = 2131362669;
    public static final int VIEW_o1 = 2131363988;
    public static final int VIEW_o2 = 2131364833;
    public static final int VIEW_p = 2131362039;
    public static final int VIEW_p0 = 2131362759;
    public static final int VIEW_p1 = 2131363992;
    public static final int VIEW_p2 = 2131364868;
    public static final int VIEW_q = 2131362065;
    public static final int VIEW_q0 = 2131362779;
    public static final int VIEW_q1 = 2131363995;
    public static final int VIEW_q2 = 2131364885;
    public static final int VIEW_r = 2131362071;
    public static final int VIEW_r0 = 2131362784;
    public static final int VIEW_r1 = 2131364033;
    public static final int VIEW_r2 = 2131364886;
    public static final int VIEW_s = 2131362103;
    public static final int VIEW_s0 = 2131362786;
    public static final int VIEW_s1 = 2131364084;
    public static final int VIEW_s2 = 2131364893;
    public static final int VIEW_t = 2131362104;
    public static final int VIEW_t0 = 2131362791;
    public static final int VIEW_t1 = 2131364162;
    public static final int VIEW_t2 = 2131364904;
    public static final int VIEW_u = 2131362106;
    public static final int VIEW_u0 = 2131362814;
    public static final int VIEW_u1 = 2131364165;
    public static final int VIEW_u2 = 2131364925;
    public static final int VIEW_v = 2131362158;
    public static final int VIEW_v0 = 2131362833;
    public static final int VIEW_v1 = 2131364168;
    public static final int VIEW_v2 = 2131364926;
    public static final int VIEW_w = 2131362181;
    public static final int VIEW_w0 = 2131362839;
    public static final int VIEW_w1 = 2131364170;
    public static final int VIEW_w2 = 2131364927;
    public static final int VIEW_x = 2131362183;
    public static final int VIEW_x0 = 2131362855;
    public static final int VIEW_x1 = 2131364239;
    public static final int VIEW_x2 = 2131364928;
    public static final int VIEW_y = 2131362185;
    public static final int VIEW_y0 = 2131362861;
    public static final int VIEW_y1 = 2131364240;
    public static final int VIEW_y2 = 2131364963;
    public static final int VIEW_z = 2131362201;
    public static final int VIEW_z0 = 2131362862;
    public static final int VIEW_z1 = 2131364241;
    public static final int VIEW_z2 = 2131364977;
}
