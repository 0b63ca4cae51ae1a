/*
 * Holds 331 named int values for other code, with no methods and no mutable state. All but three
 * fields are compile-time constants: the compiler copies their values into each using class, so
 * changing one means recompiling those callers. The three blank finals are set in the static
 * initializer when the class initializes. Those three are read at run time and cannot be switch
 * case labels. Fields come in groups whose declaration order differs from numeric order, so a
 * value's position in the file says little about its size.
 */
package com.evvobex.babyphotocollagemaker.resourceids;

/**
 * The class is final and declares no constructor, so the compiler gives it a public no-argument
 * one. Since every member is static, an instance would carry no state.
 */
public final class ResourceIdTableC {
    /**
     * These 26 fields take every value from 2131623967 to 2131623992 in order. That run continues
     * the last group in the file, which ends at 2131623966.
     */
    public static final int RES_7F0E001F = 2131623967;
    public static final int RES_7F0E0020 = 2131623968;
    public static final int RES_7F0E0021 = 2131623969;
    public static final int RES_7F0E0022 = 2131623970;
    public static final int RES_7F0E0023 = 2131623971;
    public static final int RES_7F0E0024 = 2131623972;
    public static final int RES_7F0E0025 = 2131623973;
    public static final int RES_7F0E0026 = 2131623974;
    public static final int RES_7F0E0027 = 2131623975;
    public static final int RES_7F0E0028 = 2131623976;
    public static final int RES_7F0E0029 = 2131623977;
    public static final int RES_7F0E002A = 2131623978;
    public static final int RES_7F0E002B = 2131623979;
    public static final int RES_7F0E002C = 2131623980;
    public static final int RES_7F0E002D = 2131623981;
    public static final int RES_7F0E002E = 2131623982;
    public static final int RES_7F0E002F = 2131623983;
    public static final int RES_7F0E0030 = 2131623984;
    public static final int RES_7F0E0031 = 2131623985;
    public static final int RES_7F0E0032 = 2131623986;
    public static final int RES_7F0E0033 = 2131623987;
    public static final int RES_7F0E0034 = 2131623988;
    public static final int RES_7F0E0035 = 2131623989;
    public static final int RES_7F0E0036 = 2131623990;
    public static final int RES_7F0E0037 = 2131623991;
    public static final int RES_7F0E0038 = 2131623992;
    /**
     * A single field, 2131623939, comes before a group of 52 fields. Together those 52 take every
     * value from 2131623993 to 2131624044 exactly once, though out of order.
     */
    public static final int RES_7F0E0003 = 2131623939;
    public static final int RES_7F0E0052 = 2131624018;
    public static final int RES_7F0E0054 = 2131624020;
    public static final int RES_7F0E0055 = 2131624021;
    /**
     * This field, 2131624026, is declared between 2131624021 and 2131624022. The order of
     * declaration does not affect any value.
     */
    public static final int RES_7F0E005A = 2131624026;
    public static final int RES_7F0E0056 = 2131624022;
    public static final int RES_7F0E0057 = 2131624023;
    public static final int RES_7F0E0058 = 2131624024;
    public static final int RES_7F0E0059 = 2131624025;
    public static final int RES_7F0E005B = 2131624027;
    public static final int RES_7F0E005C = 2131624028;
    public static final int RES_7F0E005D = 2131624029;
    public static final int RES_7F0E005E = 2131624030;
    /**
     * Out of order again: 2131624035 comes before 2131624031 through 2131624034.
     */
    public static final int RES_7F0E0063 = 2131624035;
    public static final int RES_7F0E005F = 2131624031;
    public static final int RES_7F0E0060 = 2131624032;
    public static final int RES_7F0E0061 = 2131624033;
    public static final int RES_7F0E0062 = 2131624034;
    public static final int RES_7F0E0064 = 2131624036;
    public static final int RES_7F0E0065 = 2131624037;
    public static final int RES_7F0E0066 = 2131624038;
    public static final int RES_7F0E0067 = 2131624039;
    public static final int RES_7F0E0068 = 2131624040;
    public static final int RES_7F0E0069 = 2131624041;
    public static final int RES_7F0E006A = 2131624042;
    public static final int RES_7F0E006B = 2131624043;
    public static final int RES_7F0E006C = 2131624044;
    /**
     * The group drops back here to 2131623993, below every value declared above it in the group.
     */
    public static final int RES_7F0E0039 = 2131623993;
    public static final int RES_7F0E003A = 2131623994;
    public static final int RES_7F0E003B = 2131623995;
    public static final int RES_7F0E004A = 2131624010;
    public static final int RES_7F0E004B = 2131624011;
    public static final int RES_7F0E004C = 2131624012;
    public static final int RES_7F0E004D = 2131624013;
    public static final int RES_7F0E004E = 2131624014;
    public static final int RES_7F0E004F = 2131624015;
    public static final int RES_7F0E0050 = 2131624016;
    public static final int RES_7F0E003C = 2131623996;
    public static final int RES_7F0E003D = 2131623997;
    public static final int RES_7F0E003E = 2131623998;
    /**
     * This value, 2131624002, is declared ahead of 2131623999, 2131624000 and 2131624001.
     */
    public static final int RES_7F0E0042 = 2131624002;
    public static final int RES_7F0E003F = 2131623999;
    public static final int RES_7F0E0040 = 2131624000;
    public static final int RES_7F0E0041 = 2131624001;
    public static final int RES_7F0E0043 = 2131624003;
    public static final int RES_7F0E0044 = 2131624004;
    public static final int RES_7F0E0045 = 2131624005;
    public static final int RES_7F0E0049 = 2131624009;
    public static final int RES_7F0E0046 = 2131624006;
    public static final int RES_7F0E0047 = 2131624007;
    public static final int RES_7F0E0048 = 2131624008;
    /**
     * The values 2131624019 and 2131624017 close the group in reverse order. Together with
     * 2131624018 near the top, they fill that part of the range.
     */
    public static final int RES_7F0E0053 = 2131624019;
    public static final int RES_7F0E0051 = 2131624017;
    /**
     * A single field, 2131623940, leads the next group. Its value continues on from the single
     * 2131623939 above.
     */
    public static final int RES_7F0E0004 = 2131623940;
    /**
     * These 24 fields run without a gap from 2131624071 to 2131624094.
     */
    public static final int RES_7F0E0087 = 2131624071;
    public static final int RES_7F0E0088 = 2131624072;
    public static final int RES_7F0E0089 = 2131624073;
    public static final int RES_7F0E008A = 2131624074;
    public static final int RES_7F0E008B = 2131624075;
    public static final int RES_7F0E008C = 2131624076;
    public static final int RES_7F0E008D = 2131624077;
    public static final int RES_7F0E008E = 2131624078;
    public static final int RES_7F0E008F = 2131624079;
    public static final int RES_7F0E0090 = 2131624080;
    public static final int RES_7F0E0091 = 2131624081;
    public static final int RES_7F0E0092 = 2131624082;
    public static final int RES_7F0E0093 = 2131624083;
    public static final int RES_7F0E0094 = 2131624084;
    public static final int RES_7F0E0095 = 2131624085;
    public static final int RES_7F0E0096 = 2131624086;
    public static final int RES_7F0E0097 = 2131624087;
    public static final int RES_7F0E0098 = 2131624088;
    public static final int RES_7F0E0099 = 2131624089;
    public static final int RES_7F0E009A = 2131624090;
    public static final int RES_7F0E009B = 2131624091;
    public static final int RES_7F0E009C = 2131624092;
    public static final int RES_7F0E009D = 2131624093;
    public static final int RES_7F0E009E = 2131624094;
    /**
     * Values jump from 2131624094 to 2131624105. No field in this class holds anything between
     * those two.
     */
    public static final int RES_7F0E00A9 = 2131624105;
    public static final int RES_7F0E00AA = 2131624106;
    /**
     * These 26 fields take every value from 2131624045 to 2131624070, apart from the order of a
     * few. They end just below the group's start at 2131624071.
     */
    public static final int RES_7F0E006D = 2131624045;
    public static final int RES_7F0E006E = 2131624046;
    public static final int RES_7F0E006F = 2131624047;
    public static final int RES_7F0E0070 = 2131624048;
    public static final int RES_7F0E0071 = 2131624049;
    /**
     * The values 2131624055 and 2131624056 are declared before 2131624050 through 2131624054.
     */
    public static final int RES_7F0E0077 = 2131624055;
    public static final int RES_7F0E0078 = 2131624056;
    public static final int RES_7F0E0072 = 2131624050;
    public static final int RES_7F0E0073 = 2131624051;
    public static final int RES_7F0E0074 = 2131624052;
    public static final int RES_7F0E0075 = 2131624053;
    public static final int RES_7F0E0076 = 2131624054;
    public static final int RES_7F0E0079 = 2131624057;
    public static final int RES_7F0E007A = 2131624058;
    public static final int RES_7F0E007B = 2131624059;
    /**
     * This is a blank final, set to 2131624060 in the static block. Numerically it fills the slot
     * between 2131624059 and 2131624061, so the run has no gap. Because it is not a constant
     * variable, readers fetch it at run time, and the first read initializes the class.
     */
    public static final int RES_7F0E007C;
    public static final int RES_7F0E007D = 2131624061;
    public static final int RES_7F0E007E = 2131624062;
    public static final int RES_7F0E007F = 2131624063;
    public static final int RES_7F0E0080 = 2131624064;
    public static final int RES_7F0E0081 = 2131624065;
    public static final int RES_7F0E0082 = 2131624066;
    public static final int RES_7F0E0083 = 2131624067;
    public static final int RES_7F0E0084 = 2131624068;
    public static final int RES_7F0E0085 = 2131624069;
    public static final int RES_7F0E0086 = 2131624070;
    /**
     * A single field, 2131623941, leads the next group.
     */
    public static final int RES_7F0E0005 = 2131623941;
    /**
     * These 26 fields run without a gap from 2131624137 to 2131624162.
     */
    public static final int RES_7F0E00C9 = 2131624137;
    public static final int RES_7F0E00CA = 2131624138;
    public static final int RES_7F0E00CB = 2131624139;
    public static final int RES_7F0E00CC = 2131624140;
    public static final int RES_7F0E00CD = 2131624141;
    public static final int RES_7F0E00CE = 2131624142;
    public static final int RES_7F0E00CF = 2131624143;
    public static final int RES_7F0E00D0 = 2131624144;
    public static final int RES_7F0E00D1 = 2131624145;
    public static final int RES_7F0E00D2 = 2131624146;
    public static final int RES_7F0E00D3 = 2131624147;
    public static final int RES_7F0E00D4 = 2131624148;
    public static final int RES_7F0E00D5 = 2131624149;
    public static final int RES_7F0E00D6 = 2131624150;
    public static final int RES_7F0E00D7 = 2131624151;
    public static final int RES_7F0E00D8 = 2131624152;
    public static final int RES_7F0E00D9 = 2131624153;
    public static final int RES_7F0E00DA = 2131624154;
    public static final int RES_7F0E00DB = 2131624155;
    public static final int RES_7F0E00DC = 2131624156;
    public static final int RES_7F0E00DD = 2131624157;
    public static final int RES_7F0E00DE = 2131624158;
    public static final int RES_7F0E00DF = 2131624159;
    public static final int RES_7F0E00E0 = 2131624160;
    public static final int RES_7F0E00E1 = 2131624161;
    public static final int RES_7F0E00E2 = 2131624162;
    /**
     * This part runs from 2131624107 to 2131624136, continuing into the run declared above. No
     * field holds 2131624115 or 2131624130 through 2131624132.
     */
    public static final int RES_7F0E00AB = 2131624107;
    public static final int RES_7F0E00AC = 2131624108;
    public static final int RES_7F0E00AD = 2131624109;
    public static final int RES_7F0E00AE = 2131624110;
    public static final int RES_7F0E00AF = 2131624111;
    public static final int RES_7F0E00B0 = 2131624112;
    public static final int RES_7F0E00B1 = 2131624113;
    public static final int RES_7F0E00B2 = 2131624114;
    public static final int RES_7F0E00B4 = 2131624116;
    public static final int RES_7F0E00B5 = 2131624117;
    public static final int RES_7F0E00B6 = 2131624118;
    public static final int RES_7F0E00B7 = 2131624119;
    public static final int RES_7F0E00B8 = 2131624120;
    public static final int RES_7F0E00B9 = 2131624121;
    /**
     * This value, 2131624127, is declared ahead of 2131624122 through 2131624126.
     */
    public static final int RES_7F0E00BF = 2131624127;
    public static final int RES_7F0E00BA = 2131624122;
    public static final int RES_7F0E00BB = 2131624123;
    public static final int RES_7F0E00BC = 2131624124;
    public static final int RES_7F0E00BD = 2131624125;
    public static final int RES_7F0E00BE = 2131624126;
    public static final int RES_7F0E00C0 = 2131624128;
    public static final int RES_7F0E00C1 = 2131624129;
    /**
     * Values jump from 2131624129 to 2131624133. The three values in between belong to no field.
     */
    public static final int RES_7F0E00C5 = 2131624133;
    public static final int RES_7F0E00C6 = 2131624134;
    public static final int RES_7F0E00C7 = 2131624135;
    public static final int RES_7F0E00C8 = 2131624136;
    /**
     * A single field, 2131623942, leads the next group. No field in the class holds 2131623943, so
     * the next single field, at 359, is 2131623944.
     */
    public static final int RES_7F0E0006 = 2131623942;
    public static final int RES_7F0E0114 = 2131624212;
    public static final int RES_7F0E0115 = 2131624213;
    public static final int RES_7F0E0116 = 2131624214;
    public static final int RES_7F0E0117 = 2131624215;
    /**
     * The fields from here through 332 span 2131624187 to 2131624216 in mixed order. Two of them
     * are blank finals, set in the static block.
     */
    public static final int RES_7F0E00FB = 2131624187;
    /**
     * This is a blank final, set to 2131624188 at class initialization. Numerically it fits
     * between 2131624187 and 2131624189, but it is not a compile-time constant.
     */
    public static final int RES_7F0E00FC;
    public static final int RES_7F0E00FD = 2131624189;
    public static final int RES_7F0E00FE = 2131624190;
    public static final int RES_7F0E00FF = 2131624191;
    public static final int RES_7F0E0102 = 2131624194;
    public static final int RES_7F0E0100 = 2131624192;
    public static final int RES_7F0E0101 = 2131624193;
    public static final int RES_7F0E0103 = 2131624195;
    public static final int RES_7F0E0104 = 2131624196;
    public static final int RES_7F0E0107 = 2131624199;
    public static final int RES_7F0E0105 = 2131624197;
    public static final int RES_7F0E0106 = 2131624198;
    /**
     * This is a blank final, set to 2131624200 in the static block. It fills the slot between
     * 2131624199 and 2131624201.
     */
    public static final int RES_7F0E0108;
    public static final int RES_7F0E0109 = 2131624201;
    public static final int RES_7F0E010A = 2131624202;
    public static final int RES_7F0E010D = 2131624205;
    public static final int RES_7F0E010B = 2131624203;
    public static final int RES_7F0E010C = 2131624204;
    public static final int RES_7F0E010E = 2131624206;
    /**
     * No field holds 2131624207, so the values step from 2131624206 straight to 2131624208.
     */
    public static final int RES_7F0E0110 = 2131624208;
    public static final int RES_7F0E0118 = 2131624216;
    /**
     * These 23 fields run from 2131624163 to 2131624185, continuing on from 2131624162 declared
     * earlier. No field holds 2131624186.
     */
    public static final int RES_7F0E00E3 = 2131624163;
    public static final int RES_7F0E00E4 = 2131624164;
    public static final int RES_7F0E00E5 = 2131624165;
    public static final int RES_7F0E00E6 = 2131624166;
    public static final int RES_7F0E00E7 = 2131624167;
    public static final int RES_7F0E00E8 = 2131624168;
    public static final int RES_7F0E00E9 = 2131624169;
    public static final int RES_7F0E00EA = 2131624170;
    public static final int RES_7F0E00EB = 2131624171;
    public static final int RES_7F0E00EC = 2131624172;
    public static final int RES_7F0E00ED = 2131624173;
    public static final int RES_7F0E00EE = 2131624174;
    public static final int RES_7F0E00EF = 2131624175;
    public static final int RES_7F0E00F0 = 2131624176;
    public static final int RES_7F0E00F1 = 2131624177;
    public static final int RES_7F0E00F2 = 2131624178;
    public static final int RES_7F0E00F3 = 2131624179;
    public static final int RES_7F0E00F4 = 2131624180;
    public static final int RES_7F0E00F5 = 2131624181;
    public static final int RES_7F0E00F6 = 2131624182;
    public static final int RES_7F0E00F7 = 2131624183;
    public static final int RES_7F0E00F8 = 2131624184;
    public static final int RES_7F0E00F9 = 2131624185;
    /**
     * These values, 2131624209 through 2131624211, fill the space between 2131624208 and the
     * 2131624212 declared near the top of this group.
     */
    public static final int RES_7F0E0111 = 2131624209;
    public static final int RES_7F0E0112 = 2131624210;
    public static final int RES_7F0E0113 = 2131624211;
    /**
     * A single field, 2131623944, leads the next group.
     */
    public static final int RES_7F0E0008 = 2131623944;
    /**
     * These 26 fields run without a gap from 2131624243 to 2131624268.
     */
    public static final int RES_7F0E0133 = 2131624243;
    public static final int RES_7F0E0134 = 2131624244;
    public static final int RES_7F0E0135 = 2131624245;
    public static final int RES_7F0E0136 = 2131624246;
    public static final int RES_7F0E0137 = 2131624247;
    public static final int RES_7F0E0138 = 2131624248;
    public static final int RES_7F0E0139 = 2131624249;
    public static final int RES_7F0E013A = 2131624250;
    public static final int RES_7F0E013B = 2131624251;
    public static final int RES_7F0E013C = 2131624252;
    public static final int RES_7F0E013D = 2131624253;
    public static final int RES_7F0E013E = 2131624254;
    public static final int RES_7F0E013F = 2131624255;
    public static final int RES_7F0E0140 = 2131624256;
    public static final int RES_7F0E0141 = 2131624257;
    public static final int RES_7F0E0142 = 2131624258;
    public static final int RES_7F0E0143 = 2131624259;
    public static final int RES_7F0E0144 = 2131624260;
    public static final int RES_7F0E0145 = 2131624261;
    public static final int RES_7F0E0146 = 2131624262;
    public static final int RES_7F0E0147 = 2131624263;
    public static final int RES_7F0E0148 = 2131624264;
    public static final int RES_7F0E0149 = 2131624265;
    public static final int RES_7F0E014A = 2131624266;
    public static final int RES_7F0E014B = 2131624267;
    public static final int RES_7F0E014C = 2131624268;
    /**
     * This part covers 2131624217 to 2131624242 and ends just below the run above. It continues on
     * from 2131624216 in the previous group.
     */
    public static final int RES_7F0E0119 = 2131624217;
    public static final int RES_7F0E011A = 2131624218;
    public static final int RES_7F0E011B = 2131624219;
    public static final int RES_7F0E011C = 2131624220;
    public static final int RES_7F0E011D = 2131624221;
    public static final int RES_7F0E011E = 2131624222;
    public static final int RES_7F0E011F = 2131624223;
    public static final int RES_7F0E0120 = 2131624224;
    public static final int RES_7F0E0121 = 2131624225;
    public static final int RES_7F0E0122 = 2131624226;
    public static final int RES_7F0E0123 = 2131624227;
    /**
     * The values 2131624233 and 2131624234 are declared ahead of 2131624228 through 2131624232.
     */
    public static final int RES_7F0E0129 = 2131624233;
    public static final int RES_7F0E012A = 2131624234;
    public static final int RES_7F0E0124 = 2131624228;
    public static final int RES_7F0E0125 = 2131624229;
    public static final int RES_7F0E0126 = 2131624230;
    public static final int RES_7F0E0127 = 2131624231;
    public static final int RES_7F0E0128 = 2131624232;
    public static final int RES_7F0E012B = 2131624235;
    public static final int RES_7F0E012C = 2131624236;
    public static final int RES_7F0E012D = 2131624237;
    public static final int RES_7F0E012E = 2131624238;
    public static final int RES_7F0E012F = 2131624239;
    public static final int RES_7F0E0130 = 2131624240;
    public static final int RES_7F0E0131 = 2131624241;
    public static final int RES_7F0E0132 = 2131624242;
    /**
     * A single field, 2131623945, leads the next group.
     */
    public static final int RES_7F0E0009 = 2131623945;
    /**
     * These 19 fields run without a gap from 2131624269 to 2131624287. No field in the class holds
     * a higher value.
     */
    public static final int RES_7F0E014D = 2131624269;
    public static final int RES_7F0E014E = 2131624270;
    public static final int RES_7F0E014F = 2131624271;
    public static final int RES_7F0E0150 = 2131624272;
    public static final int RES_7F0E0151 = 2131624273;
    public static final int RES_7F0E0152 = 2131624274;
    public static final int RES_7F0E0153 = 2131624275;
    public static final int RES_7F0E0154 = 2131624276;
    public static final int RES_7F0E0155 = 2131624277;
    public static final int RES_7F0E0156 = 2131624278;
    public static final int RES_7F0E0157 = 2131624279;
    public static final int RES_7F0E0158 = 2131624280;
    public static final int RES_7F0E0159 = 2131624281;
    public static final int RES_7F0E015A = 2131624282;
    public static final int RES_7F0E015B = 2131624283;
    public static final int RES_7F0E015C = 2131624284;
    public static final int RES_7F0E015D = 2131624285;
    public static final int RES_7F0E015E = 2131624286;
    public static final int RES_7F0E015F = 2131624287;
    /**
     * These 20 fields cover 2131623946 to 2131623966, leaving out 2131623948. Their run carries on
     * at the class's first field, 2131623967.
     */
    public static final int RES_7F0E000A = 2131623946;
    public static final int RES_7F0E000B = 2131623947;
    /**
     * This value, 2131623950, is declared before 2131623949.
     */
    public static final int RES_7F0E000E = 2131623950;
    public static final int RES_7F0E000D = 2131623949;
    public static final int RES_7F0E000F = 2131623951;
    public static final int RES_7F0E0010 = 2131623952;
    public static final int RES_7F0E0011 = 2131623953;
    public static final int RES_7F0E0012 = 2131623954;
    public static final int RES_7F0E0013 = 2131623955;
    public static final int RES_7F0E0014 = 2131623956;
    public static final int RES_7F0E0015 = 2131623957;
    public static final int RES_7F0E0016 = 2131623958;
    public static final int RES_7F0E0017 = 2131623959;
    public static final int RES_7F0E0018 = 2131623960;
    public static final int RES_7F0E0019 = 2131623961;
    public static final int RES_7F0E001A = 2131623962;
    public static final int RES_7F0E001B = 2131623963;
    public static final int RES_7F0E001C = 2131623964;
    public static final int RES_7F0E001D = 2131623965;
    public static final int RES_7F0E001E = 2131623966;

    static {
        // Each of the three blank finals must be assigned here exactly once, or compilation fails.
        // These assignments run once, when the class is initialized.
        RES_7F0E007C = 2131624060;
        RES_7F0E00FC = 2131624188;
        RES_7F0E0108 = 2131624200;
    }
}
