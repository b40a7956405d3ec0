package y9;

import cn.belnorex.supery.R;

/** Layouts of the crypto graph bindings, one per R.layout named after its binding. */
public final class f_2 {

    private f_2() {
    }

    public static final int l = R.layout.va_layout_crypto_graph;
    public static final int o = R.layout.va_layout_crypto_technique_graph;
}
