/*
 * Holds named int values for other code, with no methods. Twenty-six fields are compile-time
 * constants, inlined into the classes that use them. The remaining six are blank finals set by the
 * static initializer at class initialization, so they are read at run time.
 */
package com.evvobex.babyphotocollagemaker.resourceids;

public final class ResourceIdTableB {
    public static final int RES_7F0D002E = 2131558446;
    public static final int RES_7F0D002F = 2131558447;
    public static final int RES_7F0D0030;
    public static final int RES_7F0D0031;
    public static final int RES_7F0D0032 = 2131558450;
    /**
     * Its value, 2131558648, stands apart. Every other field here falls in one unbroken run,
     * 2131558420 through 2131558450, split into two declaration groups.
     */
    public static final int RES_7F0D00F8;
    public static final int RES_7F0D0014 = 2131558420;
    public static final int RES_7F0D0015 = 2131558421;
    public static final int RES_7F0D0016 = 2131558422;
    public static final int RES_7F0D0017;
    public static final int RES_7F0D0018 = 2131558424;
    public static final int RES_7F0D0019 = 2131558425;
    public static final int RES_7F0D001A;
    public static final int RES_7F0D001B;
    public static final int RES_7F0D001C = 2131558428;
    public static final int RES_7F0D001D = 2131558429;
    public static final int RES_7F0D001E = 2131558430;
    public static final int RES_7F0D001F = 2131558431;
    public static final int RES_7F0D0020 = 2131558432;
    public static final int RES_7F0D0021 = 2131558433;
    public static final int RES_7F0D0022 = 2131558434;
    public static final int RES_7F0D0023 = 2131558435;
    public static final int RES_7F0D0024 = 2131558436;
    public static final int RES_7F0D0025 = 2131558437;
    public static final int RES_7F0D0026 = 2131558438;
    public static final int RES_7F0D0027 = 2131558439;
    public static final int RES_7F0D0028 = 2131558440;
    public static final int RES_7F0D0029 = 2131558441;
    public static final int RES_7F0D002A = 2131558442;
    public static final int RES_7F0D002B = 2131558443;
    public static final int RES_7F0D002C = 2131558444;
    public static final int RES_7F0D002D = 2131558445;

    static {
        // These assignments fill the gaps in the constant run; for example, 2131558423 sits
        // between the declared 2131558422 and 2131558424. Each must be made exactly once.
        RES_7F0D0017 = 2131558423;
        RES_7F0D001A = 2131558426;
        RES_7F0D001B = 2131558427;
        RES_7F0D0030 = 2131558448;
        RES_7F0D0031 = 2131558449;
        RES_7F0D00F8 = 2131558648;
    }
}
