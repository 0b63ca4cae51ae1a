/*
 * Holds named int values for other code to read, with no methods and no state beyond these static
 * fields. Fourteen fields get their value in the declaration and are compile-time constants. The
 * other twenty-four are blank finals that the static initializer sets once, when the class is
 * first initialized.
 */
package com.evvobex.babyphotocollagemaker.resourceids;

public final class ResourceIdTableA {
    /**
     * This field is set only in the static block, so it is not a constant variable. Readers get
     * its value at run time, and reading it triggers class initialization. It cannot be a switch
     * case label, unlike RES_7F0A0078, whose value the compiler copies into every caller.
     */
    public static final int RES_7F0A0077;
    public static final int RES_7F0A0078 = 2131361912;
    public static final int RES_7F0A0079;
    public static final int RES_7F0A007A;
    public static final int RES_7F0A007B = 2131361915;
    public static final int RES_7F0A007C;
    public static final int RES_7F0A007D = 2131361917;
    public static final int RES_7F0A007E = 2131361918;
    public static final int RES_7F0A008A = 2131361930;
    public static final int RES_7F0A008B = 2131361931;
    public static final int RES_7F0A008C = 2131361932;
    public static final int RES_7F0A008F;
    /**
     * Declaration order is not numeric order. This group of 26 fields takes every value from
     * 2131361792 through 2131361817 with no gap, yet it is declared after the block starting at
     * 2131361911.
     */
    public static final int RES_7F0A0000;
    public static final int RES_7F0A0001 = 2131361793;
    public static final int RES_7F0A0002 = 2131361794;
    public static final int RES_7F0A0003;
    public static final int RES_7F0A0004;
    public static final int RES_7F0A0005 = 2131361797;
    public static final int RES_7F0A0006;
    public static final int RES_7F0A0007;
    public static final int RES_7F0A0008;
    public static final int RES_7F0A0009 = 2131361801;
    public static final int RES_7F0A000A = 2131361802;
    public static final int RES_7F0A000B;
    public static final int RES_7F0A000C;
    public static final int RES_7F0A000D;
    public static final int RES_7F0A000E;
    public static final int RES_7F0A000F;
    public static final int RES_7F0A0010;
    public static final int RES_7F0A0011;
    public static final int RES_7F0A0012;
    public static final int RES_7F0A0013 = 2131361811;
    public static final int RES_7F0A0014;
    public static final int RES_7F0A0015;
    public static final int RES_7F0A0016;
    public static final int RES_7F0A0017;
    public static final int RES_7F0A0018;
    public static final int RES_7F0A0019 = 2131361817;

    static {
        // Each blank final above must be assigned here exactly once, or compilation fails; these
        // assignments run once, in this order.
        RES_7F0A0077 = 2131361911;
        RES_7F0A0079 = 2131361913;
        RES_7F0A007A = 2131361914;
        RES_7F0A007C = 2131361916;
        RES_7F0A008F = 2131361935;
        RES_7F0A0000 = 2131361792;
        RES_7F0A0003 = 2131361795;
        RES_7F0A0004 = 2131361796;
        RES_7F0A0006 = 2131361798;
        RES_7F0A0007 = 2131361799;
        RES_7F0A0008 = 2131361800;
        RES_7F0A000B = 2131361803;
        RES_7F0A000C = 2131361804;
        RES_7F0A000D = 2131361805;
        RES_7F0A000E = 2131361806;
        RES_7F0A000F = 2131361807;
        RES_7F0A0010 = 2131361808;
        RES_7F0A0011 = 2131361809;
        RES_7F0A0012 = 2131361810;
        RES_7F0A0014 = 2131361812;
        RES_7F0A0015 = 2131361813;
        RES_7F0A0016 = 2131361814;
        RES_7F0A0017 = 2131361815;
        RES_7F0A0018 = 2131361816;
    }
}
