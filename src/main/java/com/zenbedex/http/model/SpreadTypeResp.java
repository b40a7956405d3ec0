/*
 * Read-only response listing spread entries, each a from, to and spread integer exposed through
 * getters only.
 */
package com.zenbedex.http.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class SpreadTypeResp implements Serializable {

    @SerializedName("spread")
    private List<Spread> spread;

    /**
     * Returns a read-only view of the stored list, not a copy; modifying the view throws
     * UnsupportedOperationException.
     */
    public List<Spread> getSpread() {
        return Collections.unmodifiableList(spread);
    }


    public static class Spread implements Serializable {

        private int from;
        private int spread;
        private int to;

        public int getFrom() {
            return from;
        }

        public int getSpread() {
            return spread;
        }

        public int getTo() {
            return to;
        }
    }


}
