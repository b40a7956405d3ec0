package app.chart.res;

/**
 * Holds int constants only; there is no instance or behavior. Each constant's name is its own
 * value in hex, so a name stays true only while its value is unchanged. All values share the upper
 * 16 bits 0x7F0A, and no two constants in this list are equal.
 */
public final class ViewIds {
    /**
     * static final int fields initialized with literals are compile-time constants. Java copies
     * their values into every class that reads them, so changing a value here needs those callers
     * recompiled as well.
     */
    public static final int ID_7F0A030C = 0x7F0A030C;
    public static final int ID_7F0A07F7 = 0x7F0A07F7;
    public static final int ID_7F0A0BAC = 0x7F0A0BAC;
    public static final int ID_7F0A0314 = 0x7F0A0314;
    public static final int ID_7F0A07FF = 0x7F0A07FF;
    public static final int ID_7F0A0BAF = 0x7F0A0BAF;
    public static final int ID_7F0A0318 = 0x7F0A0318;
    public static final int ID_7F0A0824 = 0x7F0A0824;
    public static final int ID_7F0A0BB0 = 0x7F0A0BB0;
    public static final int ID_7F0A0319 = 0x7F0A0319;
    public static final int ID_7F0A0825 = 0x7F0A0825;
    public static final int ID_7F0A0BC7 = 0x7F0A0BC7;
    public static final int ID_7F0A031A = 0x7F0A031A;
    public static final int ID_7F0A0827 = 0x7F0A0827;
    public static final int ID_7F0A0BC9 = 0x7F0A0BC9;
    public static final int ID_7F0A031C = 0x7F0A031C;
    public static final int ID_7F0A0828 = 0x7F0A0828;
    public static final int ID_7F0A0BCB = 0x7F0A0BCB;
    public static final int ID_7F0A0324 = 0x7F0A0324;
    public static final int ID_7F0A0829 = 0x7F0A0829;
    public static final int ID_7F0A0BE0 = 0x7F0A0BE0;
    public static final int ID_7F0A0349 = 0x7F0A0349;
    public static final int ID_7F0A0834 = 0x7F0A0834;
    public static final int ID_7F0A0BFF = 0x7F0A0BFF;
    public static final int ID_7F0A03B9 = 0x7F0A03B9;
    public static final int ID_7F0A0835 = 0x7F0A0835;
    public static final int ID_7F0A0C16 = 0x7F0A0C16;
    public static final int ID_7F0A03E0 = 0x7F0A03E0;
    public static final int ID_7F0A0836 = 0x7F0A0836;
    public static final int ID_7F0A0C47 = 0x7F0A0C47;
    public static final int ID_7F0A03E1 = 0x7F0A03E1;
    public static final int ID_7F0A0837 = 0x7F0A0837;
    public static final int ID_7F0A0C48 = 0x7F0A0C48;
    public static final int ID_7F0A03E3 = 0x7F0A03E3;
    public static final int ID_7F0A0839 = 0x7F0A0839;
    public static final int ID_7F0A0C7C = 0x7F0A0C7C;
    public static final int ID_7F0A03E4 = 0x7F0A03E4;
    public static final int ID_7F0A083F = 0x7F0A083F;
    public static final int ID_7F0A0C7D = 0x7F0A0C7D;
    public static final int ID_7F0A03E8 = 0x7F0A03E8;
    public static final int ID_7F0A089D = 0x7F0A089D;
    public static final int ID_7F0A0C7E = 0x7F0A0C7E;
    public static final int ID_7F0A0401 = 0x7F0A0401;
    public static final int ID_7F0A08D7 = 0x7F0A08D7;
    public static final int ID_7F0A0C7F = 0x7F0A0C7F;
    public static final int ID_7F0A0402 = 0x7F0A0402;
    public static final int ID_7F0A08F4 = 0x7F0A08F4;
    public static final int ID_7F0A0CAE = 0x7F0A0CAE;
    public static final int ID_7F0A0422 = 0x7F0A0422;
    public static final int ID_7F0A0919 = 0x7F0A0919;
    public static final int ID_7F0A0CB6 = 0x7F0A0CB6;
    public static final int ID_7F0A042C = 0x7F0A042C;
    public static final int ID_7F0A0926 = 0x7F0A0926;
    public static final int ID_7F0A0CB7 = 0x7F0A0CB7;
    public static final int ID_7F0A0434 = 0x7F0A0434;
    public static final int ID_7F0A09A3 = 0x7F0A09A3;
    public static final int ID_7F0A0CB8 = 0x7F0A0CB8;
    public static final int ID_7F0A0439 = 0x7F0A0439;
    public static final int ID_7F0A09A6 = 0x7F0A09A6;
    public static final int ID_7F0A0CBB = 0x7F0A0CBB;
    public static final int ID_7F0A0443 = 0x7F0A0443;
    public static final int ID_7F0A09BB = 0x7F0A09BB;
    public static final int ID_7F0A0CBC = 0x7F0A0CBC;
    public static final int ID_7F0A0444 = 0x7F0A0444;
    public static final int ID_7F0A09BC = 0x7F0A09BC;
    public static final int ID_7F0A0D04 = 0x7F0A0D04;
    public static final int ID_7F0A0452 = 0x7F0A0452;
    public static final int ID_7F0A09C6 = 0x7F0A09C6;
    public static final int ID_7F0A0D0A = 0x7F0A0D0A;
    public static final int ID_7F0A045B = 0x7F0A045B;
    public static final int ID_7F0A09CA = 0x7F0A09CA;
    public static final int ID_7F0A0D13 = 0x7F0A0D13;
    public static final int ID_7F0A0460 = 0x7F0A0460;
    public static final int ID_7F0A09E4 = 0x7F0A09E4;
    public static final int ID_7F0A0D21 = 0x7F0A0D21;
    public static final int ID_7F0A048B = 0x7F0A048B;
    public static final int ID_7F0A0A0B = 0x7F0A0A0B;
    public static final int ID_7F0A0D26 = 0x7F0A0D26;
    /**
     * Entries are not sorted by value; this one is the smallest in the list. Nothing in this class
     * depends on the order of the declarations.
     */
    public static final int ID_7F0A0083 = 0x7F0A0083;
    public static final int ID_7F0A04D4 = 0x7F0A04D4;
    public static final int ID_7F0A0A0C = 0x7F0A0A0C;
    public static final int ID_7F0A0D2A = 0x7F0A0D2A;
    public static final int ID_7F0A00C6 = 0x7F0A00C6;
    public static final int ID_7F0A0636 = 0x7F0A0636;
    public static final int ID_7F0A0A10 = 0x7F0A0A10;
    public static final int ID_7F0A0D30 = 0x7F0A0D30;
    public static final int ID_7F0A00C9 = 0x7F0A00C9;
    public static final int ID_7F0A063A = 0x7F0A063A;
    public static final int ID_7F0A0A11 = 0x7F0A0A11;
    public static final int ID_7F0A0D4C = 0x7F0A0D4C;
    public static final int ID_7F0A00EA = 0x7F0A00EA;
    public static final int ID_7F0A0666 = 0x7F0A0666;
    public static final int ID_7F0A0A2E = 0x7F0A0A2E;
    public static final int ID_7F0A0D4D = 0x7F0A0D4D;
    public static final int ID_7F0A00FF = 0x7F0A00FF;
    public static final int ID_7F0A066B = 0x7F0A066B;
    public static final int ID_7F0A0A7D = 0x7F0A0A7D;
    public static final int ID_7F0A0D50 = 0x7F0A0D50;
    public static final int ID_7F0A0126 = 0x7F0A0126;
    public static final int ID_7F0A066C = 0x7F0A066C;
    public static final int ID_7F0A0A99 = 0x7F0A0A99;
    public static final int ID_7F0A0D54 = 0x7F0A0D54;
    public static final int ID_7F0A0127 = 0x7F0A0127;
    public static final int ID_7F0A0678 = 0x7F0A0678;
    public static final int ID_7F0A0ABA = 0x7F0A0ABA;
    public static final int ID_7F0A0D5C = 0x7F0A0D5C;
    public static final int ID_7F0A0140 = 0x7F0A0140;
    public static final int ID_7F0A0683 = 0x7F0A0683;
    public static final int ID_7F0A0ABC = 0x7F0A0ABC;
    public static final int ID_7F0A0D5D = 0x7F0A0D5D;
    public static final int ID_7F0A0166 = 0x7F0A0166;
    public static final int ID_7F0A069E = 0x7F0A069E;
    public static final int ID_7F0A0ABD = 0x7F0A0ABD;
    public static final int ID_7F0A0175 = 0x7F0A0175;
    public static final int ID_7F0A06A6 = 0x7F0A06A6;
    public static final int ID_7F0A0B14 = 0x7F0A0B14;
    public static final int ID_7F0A018B = 0x7F0A018B;
    public static final int ID_7F0A06AC = 0x7F0A06AC;
    public static final int ID_7F0A0B16 = 0x7F0A0B16;
    public static final int ID_7F0A018C = 0x7F0A018C;
    public static final int ID_7F0A06B8 = 0x7F0A06B8;
    public static final int ID_7F0A0B31 = 0x7F0A0B31;
    public static final int ID_7F0A01F7 = 0x7F0A01F7;
    public static final int ID_7F0A06B9 = 0x7F0A06B9;
    public static final int ID_7F0A0B40 = 0x7F0A0B40;
    public static final int ID_7F0A0221 = 0x7F0A0221;
    public static final int ID_7F0A06BA = 0x7F0A06BA;
    public static final int ID_7F0A0B46 = 0x7F0A0B46;
    public static final int ID_7F0A0222 = 0x7F0A0222;
    public static final int ID_7F0A06E5 = 0x7F0A06E5;
    public static final int ID_7F0A0B47 = 0x7F0A0B47;
    public static final int ID_7F0A028A = 0x7F0A028A;
    public static final int ID_7F0A06FB = 0x7F0A06FB;
    public static final int ID_7F0A0B4D = 0x7F0A0B4D;
    public static final int ID_7F0A028B = 0x7F0A028B;
    public static final int ID_7F0A06FC = 0x7F0A06FC;
    public static final int ID_7F0A0B55 = 0x7F0A0B55;
    public static final int ID_7F0A02A4 = 0x7F0A02A4;
    public static final int ID_7F0A0701 = 0x7F0A0701;
    public static final int ID_7F0A0B5C = 0x7F0A0B5C;
    public static final int ID_7F0A02BA = 0x7F0A02BA;
    public static final int ID_7F0A0714 = 0x7F0A0714;
    public static final int ID_7F0A0B72 = 0x7F0A0B72;
    public static final int ID_7F0A02C3 = 0x7F0A02C3;
    public static final int ID_7F0A071E = 0x7F0A071E;
    public static final int ID_7F0A0B73 = 0x7F0A0B73;
    public static final int ID_7F0A02C5 = 0x7F0A02C5;
    public static final int ID_7F0A072E = 0x7F0A072E;
    public static final int ID_7F0A0B74 = 0x7F0A0B74;
    public static final int ID_7F0A02CA = 0x7F0A02CA;
    public static final int ID_7F0A072F = 0x7F0A072F;
    public static final int ID_7F0A0B75 = 0x7F0A0B75;
    public static final int ID_7F0A02CC = 0x7F0A02CC;
    public static final int ID_7F0A0762 = 0x7F0A0762;
    public static final int ID_7F0A0B95 = 0x7F0A0B95;
    public static final int ID_7F0A02CF = 0x7F0A02CF;
    public static final int ID_7F0A0763 = 0x7F0A0763;
    public static final int ID_7F0A0BA3 = 0x7F0A0BA3;
    public static final int ID_7F0A02D2 = 0x7F0A02D2;
    public static final int ID_7F0A07CE = 0x7F0A07CE;
    public static final int ID_7F0A0BA5 = 0x7F0A0BA5;
    public static final int ID_7F0A030B = 0x7F0A030B;
    public static final int ID_7F0A07EE = 0x7F0A07EE;
    /**
     * When adding an entry, keep the name matching the hex value and check that the value is not
     * already present.
     */
    public static final int ID_7F0A0BA6 = 0x7F0A0BA6;
}
