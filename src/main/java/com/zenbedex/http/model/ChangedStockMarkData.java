/*
 * Holds a mutable pair of stock mark strings, a new one and an old one, set and read through plain
 * accessors. Both start out null.
 */
package com.zenbedex.http.model;

import java.io.Serializable;

public class ChangedStockMarkData implements Serializable {

    private String newStockMark;
    private String oldStockMark;

    public String getNewStockMark() {
        return newStockMark;
    }

    public String getOldStockMark() {
        return oldStockMark;
    }

    public void setNewStockMark(String newStockMark) {
        this.newStockMark = newStockMark;
    }

    public void setOldStockMark(String oldStockMark) {
        this.oldStockMark = oldStockMark;
    }
}
