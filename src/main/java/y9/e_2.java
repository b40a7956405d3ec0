package y9;

import cn.belnorex.supery.R;

/** View ids of the crypto graph bindings, one per R.id of the same name in their layouts. */
public final class e_2 {

    private e_2() {
    }

    public static final int A0 = R.id.A0;
    public static final int B0 = R.id.B0;
    public static final int C0 = R.id.C0;
    public static final int D = R.id.D;
    public static final int D0 = R.id.D0;
    public static final int F = R.id.F;
    public static final int I0 = R.id.I0;
    public static final int L1 = R.id.L1;
    public static final int M1 = R.id.M1;
    public static final int O = R.id.O;
    public static final int T1 = R.id.T1;
    public static final int U1 = R.id.U1;
    public static final int X = R.id.X;
    public static final int k0 = R.id.k0;
    public static final int w1 = R.id.w1;
    public static final int x = R.id.x;
    public static final int y = R.id.y;
    public static final int y0 = R.id.y0;
    public static final int z0 = R.id.z0;
}
