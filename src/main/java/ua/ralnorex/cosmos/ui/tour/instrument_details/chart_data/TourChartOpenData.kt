/*
 * Builds a fixed table of 200 integer values named openData, using the same scheme as lowData():
 * named constants in a private object, copied into a fresh array slot by slot. There are 189
 * constants, openData00 to openData188, for 200 slots, because 11 constants are used at more than
 * one index. The suffix matches the slot through index 32. After the first reuse at index 33 the
 * two drift apart, ending 11 apart at index 199. Both this table and the lowData table hold
 * exactly 200 entries.
 */
package ua.ralnorex.cosmos.ui.tour.instrument_details.chart_data

/**
 * Returns a new Array<Int?> of size 200 on every call; apply hands back the array itself once the
 * block has filled it. Each index from 0 through 199 gets exactly one set, so no element is left
 * null, even though the type still permits null. Callers may change the returned array without
 * touching the constants or later results. The TourChartDataSource receiver is not read in the
 * body. An index of 200 or more throws when read.
 */
fun TourChartDataSource.openData() = arrayOfNulls<Int>(200).apply {
    // Within with, the bare openDataNN names refer to the private object's vals, while set is
    // still the array's method from apply. First use here triggers the object's one-time
    // initialization. Growing the table needs both a larger arrayOfNulls size and more set calls,
    // kept in index order.
    with(TourChartOpenData) {
        set(index = 0, value = openData00)
        set(index = 1, value = openData01)
        set(index = 2, value = openData02)
        set(index = 3, value = openData03)
        set(index = 4, value = openData04)
        set(index = 5, value = openData05)
        set(index = 6, value = openData06)
        set(index = 7, value = openData07)
        set(index = 8, value = openData08)
        set(index = 9, value = openData09)
        set(index = 10, value = openData10)
        set(index = 11, value = openData11)
        set(index = 12, value = openData12)
        set(index = 13, value = openData13)
        set(index = 14, value = openData14)
        set(index = 15, value = openData15)
        set(index = 16, value = openData16)
        set(index = 17, value = openData17)
        set(index = 18, value = openData18)
        set(index = 19, value = openData19)
        set(index = 20, value = openData20)
        set(index = 21, value = openData21)
        set(index = 22, value = openData22)
        set(index = 23, value = openData23)
        set(index = 24, value = openData24)
        set(index = 25, value = openData25)
        set(index = 26, value = openData26)
        set(index = 27, value = openData27)
        set(index = 28, value = openData28)
        set(index = 29, value = openData29)
        set(index = 30, value = openData30)
        set(index = 31, value = openData31)
        set(index = 32, value = openData32)
        set(index = 33, value = openData29)
        set(index = 34, value = openData33)
        set(index = 35, value = openData34)
        set(index = 36, value = openData35)
        set(index = 37, value = openData36)
        set(index = 38, value = openData37)
        set(index = 39, value = openData38)
        set(index = 40, value = openData39)
        set(index = 41, value = openData40)
        set(index = 42, value = openData41)
        set(index = 43, value = openData42)
        set(index = 44, value = openData43)
        set(index = 45, value = openData44)
        set(index = 46, value = openData45)
        set(index = 47, value = openData46)
        set(index = 48, value = openData47)
        set(index = 49, value = openData48)
        set(index = 50, value = openData49)
        set(index = 51, value = openData50)
        set(index = 52, value = openData51)
        set(index = 53, value = openData52)
        set(index = 54, value = openData53)
        set(index = 55, value = openData54)
        set(index = 56, value = openData45)
        set(index = 57, value = openData55)
        set(index = 58, value = openData56)
        set(index = 59, value = openData57)
        set(index = 60, value = openData58)
        set(index = 61, value = openData59)
        set(index = 62, value = openData60)
        set(index = 63, value = openData61)
        set(index = 64, value = openData62)
        set(index = 65, value = openData63)
        set(index = 66, value = openData64)
        set(index = 67, value = openData65)
        set(index = 68, value = openData66)
        set(index = 69, value = openData67)
        set(index = 70, value = openData68)
        set(index = 71, value = openData69)
        set(index = 72, value = openData70)
        set(index = 73, value = openData71)
        set(index = 74, value = openData72)
        set(index = 75, value = openData73)
        set(index = 76, value = openData74)
        set(index = 77, value = openData75)
        set(index = 78, value = openData76)
        set(index = 79, value = openData77)
        set(index = 80, value = openData78)
        set(index = 81, value = openData79)
        set(index = 82, value = openData80)
        set(index = 83, value = openData81)
        set(index = 84, value = openData82)
        set(index = 85, value = openData83)
        set(index = 86, value = openData84)
        set(index = 87, value = openData85)
        set(index = 88, value = openData86)
        set(index = 89, value = openData78)
        set(index = 90, value = openData87)
        set(index = 91, value = openData88)
        set(index = 92, value = openData89)
        set(index = 93, value = openData90)
        set(index = 94, value = openData91)
        set(index = 95, value = openData92)
        set(index = 96, value = openData93)
        set(index = 97, value = openData94)
        set(index = 98, value = openData95)
        set(index = 99, value = openData96)
        set(index = 100, value = openData97)
        set(index = 101, value = openData98)
        set(index = 102, value = openData99)
        set(index = 103, value = openData100)
        set(index = 104, value = openData101)
        set(index = 105, value = openData102)
        set(index = 106, value = openData103)
        set(index = 107, value = openData104)
        set(index = 108, value = openData105)
        set(index = 109, value = openData106)
        set(index = 110, value = openData107)
        set(index = 111, value = openData108)
        set(index = 112, value = openData109)
        set(index = 113, value = openData110)
        set(index = 114, value = openData111)
        set(index = 115, value = openData112)
        set(index = 116, value = openData113)
        set(index = 117, value = openData114)
        set(index = 118, value = openData115)
        set(index = 119, value = openData116)
        set(index = 120, value = openData117)
        set(index = 121, value = openData118)
        set(index = 122, value = openData119)
        set(index = 123, value = openData120)
        set(index = 124, value = openData121)
        set(index = 125, value = openData122)
        set(index = 126, value = openData123)
        set(index = 127, value = openData124)
        set(index = 128, value = openData125)
        set(index = 129, value = openData126)
        set(index = 130, value = openData127)
        set(index = 131, value = openData128)
        set(index = 132, value = openData129)
        set(index = 133, value = openData100)
        set(index = 134, value = openData130)
        set(index = 135, value = openData131)
        set(index = 136, value = openData132)
        set(index = 137, value = openData133)
        set(index = 138, value = openData96)
        set(index = 139, value = openData134)
        set(index = 140, value = openData135)
        set(index = 141, value = openData94)
        set(index = 142, value = openData136)
        set(index = 143, value = openData137)
        set(index = 144, value = openData138)
        set(index = 145, value = openData139)
        set(index = 146, value = openData140)
        set(index = 147, value = openData141)
        set(index = 148, value = openData142)
        set(index = 149, value = openData143)
        set(index = 150, value = openData144)
        set(index = 151, value = openData145)
        set(index = 152, value = openData146)
        set(index = 153, value = openData147)
        set(index = 154, value = openData148)
        set(index = 155, value = openData131)
        set(index = 156, value = openData149)
        set(index = 157, value = openData150)
        set(index = 158, value = openData151)
        set(index = 159, value = openData152)
        set(index = 160, value = openData153)
        set(index = 161, value = openData154)
        set(index = 162, value = openData155)
        set(index = 163, value = openData156)
        set(index = 164, value = openData157)
        set(index = 165, value = openData158)
        set(index = 166, value = openData155)
        set(index = 167, value = openData159)
        set(index = 168, value = openData160)
        set(index = 169, value = openData161)
        set(index = 170, value = openData162)
        set(index = 171, value = openData163)
        set(index = 172, value = openData164)
        set(index = 173, value = openData148)
        set(index = 174, value = openData165)
        set(index = 175, value = openData166)
        set(index = 176, value = openData167)
        set(index = 177, value = openData168)
        set(index = 178, value = openData169)
        set(index = 179, value = openData136)
        set(index = 180, value = openData170)
        set(index = 181, value = openData96)
        set(index = 182, value = openData171)
        set(index = 183, value = openData172)
        set(index = 184, value = openData173)
        set(index = 185, value = openData174)
        set(index = 186, value = openData175)
        set(index = 187, value = openData176)
        set(index = 188, value = openData177)
        set(index = 189, value = openData178)
        set(index = 190, value = openData179)
        set(index = 191, value = openData180)
        set(index = 192, value = openData181)
        set(index = 193, value = openData182)
        set(index = 194, value = openData183)
        set(index = 195, value = openData184)
        set(index = 196, value = openData185)
        set(index = 197, value = openData186)
        set(index = 198, value = openData187)
        set(index = 199, value = openData188)
    }
}

/**
 * Stores the 189 distinct values as read-only vals, reachable only through openData() because the
 * object is private to this file. Constants are numbered by first appearance, not by slot. For
 * example, openData33 first appears at index 34, because index 33 reuses openData29. Editing one
 * val changes every slot that names it.
 */
private object TourChartOpenData {
    /**
     * Fills index 0, the first slot.
     */
    val openData00 = 212891
    val openData01 = 213899
    val openData02 = 214379
    val openData03 = 213323
    /**
     * 210731, the smallest value in this table, at index 4.
     */
    val openData04 = 210731
    val openData05 = 211963
    val openData06 = 213947
    val openData07 = 213083
    val openData08 = 213611
    val openData09 = 214555
    val openData10 = 214571
    val openData11 = 215259
    val openData12 = 216251
    val openData13 = 216811
    val openData14 = 217355
    val openData15 = 217931
    val openData16 = 217643
    val openData17 = 217403
    val openData18 = 219163
    val openData19 = 220715
    val openData20 = 219243
    val openData21 = 217803
    val openData22 = 217067
    val openData23 = 217659
    val openData24 = 217243
    val openData25 = 215195
    val openData26 = 216043
    val openData27 = 214523
    val openData28 = 214971
    /**
     * Fills index 29 and again index 33, the first reuse in this table, so both slots hold 215307.
     */
    val openData29 = 215307
    val openData30 = 216395
    val openData31 = 217435
    val openData32 = 215451
    val openData33 = 215979
    val openData34 = 216443
    val openData35 = 217179
    val openData36 = 218891
    val openData37 = 219419
    val openData38 = 220923
    val openData39 = 223739
    val openData40 = 225899
    val openData41 = 228587
    val openData42 = 227403
    val openData43 = 227083
    val openData44 = 225515
    /**
     * Fills index 46 and index 56, both 224731.
     */
    val openData45 = 224731
    val openData46 = 226251
    val openData47 = 227563
    val openData48 = 227291
    val openData49 = 227899
    val openData50 = 228203
    val openData51 = 227867
    val openData52 = 224187
    val openData53 = 223483
    val openData54 = 222843
    val openData55 = 224635
    val openData56 = 225675
    val openData57 = 226827
    val openData58 = 229723
    val openData59 = 229195
    val openData60 = 227771
    val openData61 = 228235
    val openData62 = 228459
    val openData63 = 228987
    val openData64 = 229595
    val openData65 = 229947
    val openData66 = 231419
    val openData67 = 231451
    val openData68 = 233643
    val openData69 = 234139
    val openData70 = 234107
    val openData71 = 234987
    val openData72 = 232155
    val openData73 = 232251
    val openData74 = 230347
    val openData75 = 230651
    val openData76 = 229419
    val openData77 = 229355
    /**
     * Fills index 80 and again index 89, giving both 229051.
     */
    val openData78 = 229051
    val openData79 = 227915
    val openData80 = 228187
    val openData81 = 229003
    val openData82 = 229163
    val openData83 = 229611
    val openData84 = 229755
    val openData85 = 230139
    val openData86 = 230123
    val openData87 = 228091
    val openData88 = 227691
    val openData89 = 227451
    val openData90 = 227803
    val openData91 = 230907
    val openData92 = 238923
    val openData93 = 237659
    /**
     * Fills index 97 and index 141, both 240203.
     */
    val openData94 = 240203
    val openData95 = 239579
    /**
     * Fills three slots, index 99, 138 and 181, the most of any constant here. Changing 239835
     * shifts all three together.
     */
    val openData96 = 239835
    val openData97 = 241483
    val openData98 = 238411
    val openData99 = 238955
    /**
     * Fills index 103 and index 133, both 245131.
     */
    val openData100 = 245131
    val openData101 = 249179
    val openData102 = 249099
    val openData103 = 247275
    val openData104 = 248491
    val openData105 = 247419
    val openData106 = 244043
    val openData107 = 243899
    val openData108 = 243579
    val openData109 = 243195
    val openData110 = 243819
    val openData111 = 243403
    val openData112 = 242571
    val openData113 = 242299
    val openData114 = 243611
    val openData115 = 244107
    val openData116 = 244779
    val openData117 = 247643
    val openData118 = 243339
    val openData119 = 246699
    val openData120 = 245547
    val openData121 = 245483
    val openData122 = 245019
    val openData123 = 243531
    val openData124 = 242795
    val openData125 = 243067
    val openData126 = 243467
    val openData127 = 246443
    val openData128 = 245195
    val openData129 = 245243
    val openData130 = 244315
    /**
     * Fills index 135 and index 155, both 243307.
     */
    val openData131 = 243307
    val openData132 = 242779
    val openData133 = 240171
    val openData134 = 240507
    val openData135 = 239659
    /**
     * Fills index 142 and index 179, both 240699.
     */
    val openData136 = 240699
    val openData137 = 241003
    val openData138 = 241803
    val openData139 = 243419
    val openData140 = 244155
    val openData141 = 245435
    val openData142 = 246043
    val openData143 = 246315
    val openData144 = 244875
    val openData145 = 242203
    val openData146 = 244491
    val openData147 = 242939
    /**
     * Fills index 154 and index 173, both 242651.
     */
    val openData148 = 242651
    val openData149 = 244827
    val openData150 = 245147
    val openData151 = 244939
    val openData152 = 245643
    val openData153 = 246059
    val openData154 = 248363
    /**
     * Fills index 162 and index 166, both 246459.
     */
    val openData155 = 246459
    val openData156 = 247963
    val openData157 = 247979
    val openData158 = 245771
    val openData159 = 248203
    val openData160 = 248059
    val openData161 = 249451
    val openData162 = 249467
    /**
     * 249867, the largest value in this table, placed at index 171.
     */
    val openData163 = 249867
    val openData164 = 243867
    val openData165 = 243163
    val openData166 = 242475
    val openData167 = 241691
    val openData168 = 242251
    val openData169 = 243723
    val openData170 = 240395
    val openData171 = 239643
    val openData172 = 239979
    val openData173 = 239003
    val openData174 = 237835
    val openData175 = 238699
    val openData176 = 236635
    val openData177 = 236987
    val openData178 = 236859
    val openData179 = 238251
    val openData180 = 238603
    val openData181 = 237339
    val openData182 = 239947
    val openData183 = 239275
    val openData184 = 236715
    val openData185 = 235995
    val openData186 = 236331
    val openData187 = 237067
    /**
     * The last constant, filling index 199. Its suffix trails that index by 11 (199 − 188), one
     * for each reused slot.
     */
    val openData188 = 238763
}
