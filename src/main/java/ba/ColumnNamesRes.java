package ba;

import cn.belnorex.supery.R;

/** The column names of the crypto detail info grid (R.array.columnNames). */
public final class ColumnNamesRes {

    private ColumnNamesRes() {
    }

    public static final int columnNames = R.array.columnNames;
}
