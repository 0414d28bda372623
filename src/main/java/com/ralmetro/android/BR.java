package com.ralmetro.android;

/**
 * Property ids used by data binding.
 */
public class BR {
    /**
     * Ids fall into eight series of 26, one per letter. Lowercase letters start at 0 and uppercase
     * at 26. The suffix-0 names start at 52 and 78, suffix-1 at 104 and 130, and suffix-2 at 156
     * and 182. An id is its series start plus the letter index, so propertyIdM0 = 78 + 12 = 90.
     */
    public static final int propertyIdLowerA = 0;
    public static final int propertyIdA = 26;
    public static final int propertyIdLowerA0 = 52;
    public static final int propertyIdA0 = 78;
    public static final int propertyIdLowerA1 = 104;
    public static final int propertyIdA1 = 130;
    public static final int propertyIdLowerA2 = 156;
    /**
     * The uppercase suffix-2 series covers only A2 = 182 through O2 = 196. No constant here has a
     * value of 197 or more.
     */
    public static final int propertyIdA2 = 182;

    public static final int propertyIdLowerB = 1;
    public static final int propertyIdB = 27;
    public static final int propertyIdLowerB0 = 53;
    public static final int propertyIdB0 = 79;
    public static final int propertyIdLowerB1 = 105;
    public static final int propertyIdB1 = 131;
    public static final int propertyIdLowerB2 = 157;
    public static final int propertyIdB2 = 183;

    public static final int propertyIdLowerC = 2;
    public static final int propertyIdC = 28;
    public static final int propertyIdLowerC0 = 54;
    public static final int propertyIdC0 = 80;
    public static final int propertyIdLowerC1 = 106;
    public static final int propertyIdC1 = 132;
    public static final int propertyIdLowerC2 = 158;
    public static final int propertyIdC2 = 184;

    public static final int propertyIdLowerD = 3;
    public static final int propertyIdD = 29;
    public static final int propertyIdLowerD0 = 55;
    public static final int propertyIdD0 = 81;
    public static final int propertyIdLowerD1 = 107;
    public static final int propertyIdD1 = 133;
    public static final int propertyIdLowerD2 = 159;
    public static final int propertyIdD2 = 185;

    public static final int propertyIdLowerE = 4;
    public static final int propertyIdE = 30;
    public static final int propertyIdLowerE0 = 56;
    public static final int propertyIdE0 = 82;
    public static final int propertyIdLowerE1 = 108;
    public static final int propertyIdE1 = 134;
    public static final int propertyIdLowerE2 = 160;
    public static final int propertyIdE2 = 186;

    public static final int propertyIdLowerF = 5;
    public static final int propertyIdF = 31;
    public static final int propertyIdLowerF0 = 57;
    public static final int propertyIdF0 = 83;
    public static final int propertyIdLowerF1 = 109;
    public static final int propertyIdF1 = 135;
    public static final int propertyIdLowerF2 = 161;
    public static final int propertyIdF2 = 187;

    public static final int propertyIdLowerG = 6;
    public static final int propertyIdG = 32;
    public static final int propertyIdLowerG0 = 58;
    public static final int propertyIdG0 = 84;
    public static final int propertyIdLowerG1 = 110;
    public static final int propertyIdG1 = 136;
    public static final int propertyIdLowerG2 = 162;
    public static final int propertyIdG2 = 188;

    public static final int propertyIdLowerH = 7;
    public static final int propertyIdH = 33;
    public static final int propertyIdLowerH0 = 59;
    public static final int propertyIdH0 = 85;
    public static final int propertyIdLowerH1 = 111;
    public static final int propertyIdH1 = 137;
    public static final int propertyIdLowerH2 = 163;
    public static final int propertyIdH2 = 189;

    public static final int propertyIdLowerI = 8;
    public static final int propertyIdI = 34;
    public static final int propertyIdLowerI0 = 60;
    public static final int propertyIdI0 = 86;
    public static final int propertyIdLowerI1 = 112;
    public static final int propertyIdI1 = 138;
    public static final int propertyIdLowerI2 = 164;
    public static final int propertyIdI2 = 190;

    public static final int propertyIdLowerJ = 9;
    public static final int propertyIdJ = 35;
    public static final int propertyIdLowerJ0 = 61;
    public static final int propertyIdJ0 = 87;
    public static final int propertyIdLowerJ1 = 113;
    public static final int propertyIdJ1 = 139;
    public static final int propertyIdLowerJ2 = 165;
    public static final int propertyIdJ2 = 191;

    public static final int propertyIdLowerK = 10;
    public static final int propertyIdK = 36;
    public static final int propertyIdLowerK0 = 62;
    public static final int propertyIdK0 = 88;
    public static final int propertyIdLowerK1 = 114;
    public static final int propertyIdK1 = 140;
    public static final int propertyIdLowerK2 = 166;
    public static final int propertyIdK2 = 192;

    public static final int propertyIdLowerL = 11;
    public static final int propertyIdL = 37;
    public static final int propertyIdLowerL0 = 63;
    public static final int propertyIdL0 = 89;
    public static final int propertyIdLowerL1 = 115;
    public static final int propertyIdL1 = 141;
    public static final int propertyIdLowerL2 = 167;
    public static final int propertyIdL2 = 193;

    public static final int propertyIdLowerM = 12;
    public static final int propertyIdM = 38;
    public static final int propertyIdLowerM0 = 64;
    /**
     * 90 is the id that AccountInfoItemBindingImpl accepts in setVariable and passes to
     * notifyPropertyChanged for its item. Renumbering it here changes both places together.
     */
    public static final int propertyIdM0 = 90;
    public static final int propertyIdLowerM1 = 116;
    public static final int propertyIdM1 = 142;
    public static final int propertyIdLowerM2 = 168;
    public static final int propertyIdM2 = 194;

    public static final int propertyIdLowerN = 13;
    public static final int propertyIdN = 39;
    public static final int propertyIdLowerN0 = 65;
    public static final int propertyIdN0 = 91;
    public static final int propertyIdLowerN1 = 117;
    public static final int propertyIdN1 = 143;
    public static final int propertyIdLowerN2 = 169;
    public static final int propertyIdN2 = 195;

    public static final int propertyIdLowerO = 14;
    public static final int propertyIdO = 40;
    public static final int propertyIdLowerO0 = 66;
    public static final int propertyIdO0 = 92;
    public static final int propertyIdLowerO1 = 118;
    public static final int propertyIdO1 = 144;
    public static final int propertyIdLowerO2 = 170;
    public static final int propertyIdO2 = 196;

    /**
     * From P onward, each letter has seven ids instead of eight, because the uppercase suffix-2
     * series ends at O2.
     */
    public static final int propertyIdLowerP = 15;
    public static final int propertyIdP = 41;
    public static final int propertyIdLowerP0 = 67;
    public static final int propertyIdP0 = 93;
    public static final int propertyIdLowerP1 = 119;
    public static final int propertyIdP1 = 145;
    public static final int propertyIdLowerP2 = 171;

    public static final int propertyIdLowerQ = 16;
    public static final int propertyIdQ = 42;
    public static final int propertyIdLowerQ0 = 68;
    public static final int propertyIdQ0 = 94;
    public static final int propertyIdLowerQ1 = 120;
    public static final int propertyIdQ1 = 146;
    public static final int propertyIdLowerQ2 = 172;

    public static final int propertyIdLowerR = 17;
    public static final int propertyIdR = 43;
    public static final int propertyIdLowerR0 = 69;
    public static final int propertyIdR0 = 95;
    public static final int propertyIdLowerR1 = 121;
    public static final int propertyIdR1 = 147;
    public static final int propertyIdLowerR2 = 173;

    public static final int propertyIdLowerS = 18;
    public static final int propertyIdS = 44;
    public static final int propertyIdLowerS0 = 70;
    public static final int propertyIdS0 = 96;
    public static final int propertyIdLowerS1 = 122;
    public static final int propertyIdS1 = 148;
    public static final int propertyIdLowerS2 = 174;

    public static final int propertyIdLowerT = 19;
    public static final int propertyIdT = 45;
    public static final int propertyIdLowerT0 = 71;
    public static final int propertyIdT0 = 97;
    public static final int propertyIdLowerT1 = 123;
    public static final int propertyIdT1 = 149;
    public static final int propertyIdLowerT2 = 175;

    public static final int propertyIdLowerU = 20;
    public static final int propertyIdU = 46;
    public static final int propertyIdLowerU0 = 72;
    public static final int propertyIdU0 = 98;
    public static final int propertyIdLowerU1 = 124;
    public static final int propertyIdU1 = 150;
    public static final int propertyIdLowerU2 = 176;

    public static final int propertyIdLowerV = 21;
    public static final int propertyIdV = 47;
    public static final int propertyIdLowerV0 = 73;
    public static final int propertyIdV0 = 99;
    public static final int propertyIdLowerV1 = 125;
    public static final int propertyIdV1 = 151;
    public static final int propertyIdLowerV2 = 177;

    public static final int propertyIdLowerW = 22;
    public static final int propertyIdW = 48;
    public static final int propertyIdLowerW0 = 74;
    public static final int propertyIdW0 = 100;
    public static final int propertyIdLowerW1 = 126;
    public static final int propertyIdW1 = 152;
    public static final int propertyIdLowerW2 = 178;

    public static final int propertyIdLowerX = 23;
    public static final int propertyIdX = 49;
    public static final int propertyIdLowerX0 = 75;
    public static final int propertyIdX0 = 101;
    public static final int propertyIdLowerX1 = 127;
    public static final int propertyIdX1 = 153;
    public static final int propertyIdLowerX2 = 179;

    public static final int propertyIdLowerY = 24;
    public static final int propertyIdY = 50;
    public static final int propertyIdLowerY0 = 76;
    public static final int propertyIdY0 = 102;
    public static final int propertyIdLowerY1 = 128;
    public static final int propertyIdY1 = 154;
    public static final int propertyIdLowerY2 = 180;

    public static final int propertyIdLowerZ = 25;
    public static final int propertyIdZ = 51;
    public static final int propertyIdLowerZ0 = 77;
    public static final int propertyIdZ0 = 103;
    public static final int propertyIdLowerZ1 = 129;
    public static final int propertyIdZ1 = 155;
    public static final int propertyIdLowerZ2 = 181;
}
