/*
 * Builds a fixed table of 200 integer values named lowData and hands it out as a fresh array on
 * each call. The numbers live as named constants in a private object, and the extension function
 * copies them into the array slot by slot, in index order. There are 184 constants, lowData00 to
 * lowData183, but 200 slots, because 16 constants fill more than one slot. So a constant's suffix
 * matches its slot only up to index 4: from index 6 on, the suffix trails the index, and the gap
 * reaches 16 at index 199. Changing one constant changes every slot that names it.
 */
package ua.ralnorex.cosmos.ui.tour.instrument_details.chart_data

/**
 * Returns an Array<Int?> of length 200, made by arrayOfNulls and then filled inside apply, which
 * returns the array itself rather than the block's result. Every index from 0 to 199 is set
 * exactly once, so no null is left in the result, even though the element type still allows null.
 * Each call allocates a new array, so a caller that changes its copy does not affect later calls.
 * The TourChartDataSource receiver is never read in the body: it only makes the function callable
 * on such an instance. Reading past index 199 throws an index-out-of-bounds exception.
 */
fun TourChartDataSource.lowData() = arrayOfNulls<Int>(200).apply {
    // Inside with, the plain names lowDataNN resolve to the private object's properties, while set
    // still resolves to the array from apply. Mentioning the object here also runs its initializer
    // on first use, since Kotlin objects are created lazily. Adding a slot means raising the size
    // passed to arrayOfNulls and adding a set call. A set with an index at or above the size fails
    // at run time.
    with(TourChartLowData) {
        set(index = 0, value = lowData00)
        set(index = 1, value = lowData01)
        set(index = 2, value = lowData02)
        set(index = 3, value = lowData03)
        set(index = 4, value = lowData04)
        set(index = 5, value = lowData01)
        set(index = 6, value = lowData05)
        set(index = 7, value = lowData06)
        set(index = 8, value = lowData07)
        set(index = 9, value = lowData08)
        set(index = 10, value = lowData09)
        set(index = 11, value = lowData10)
        set(index = 12, value = lowData11)
        set(index = 13, value = lowData12)
        set(index = 14, value = lowData13)
        set(index = 15, value = lowData14)
        set(index = 16, value = lowData15)
        set(index = 17, value = lowData16)
        set(index = 18, value = lowData17)
        set(index = 19, value = lowData18)
        set(index = 20, value = lowData19)
        set(index = 21, value = lowData20)
        set(index = 22, value = lowData21)
        set(index = 23, value = lowData22)
        set(index = 24, value = lowData23)
        set(index = 25, value = lowData24)
        set(index = 26, value = lowData25)
        set(index = 27, value = lowData26)
        set(index = 28, value = lowData27)
        set(index = 29, value = lowData28)
        set(index = 30, value = lowData23)
        set(index = 31, value = lowData29)
        set(index = 32, value = lowData30)
        set(index = 33, value = lowData31)
        set(index = 34, value = lowData32)
        set(index = 35, value = lowData13)
        set(index = 36, value = lowData33)
        set(index = 37, value = lowData34)
        set(index = 38, value = lowData35)
        set(index = 39, value = lowData36)
        set(index = 40, value = lowData37)
        set(index = 41, value = lowData38)
        set(index = 42, value = lowData39)
        set(index = 43, value = lowData40)
        set(index = 44, value = lowData41)
        set(index = 45, value = lowData42)
        set(index = 46, value = lowData43)
        set(index = 47, value = lowData44)
        set(index = 48, value = lowData45)
        set(index = 49, value = lowData46)
        set(index = 50, value = lowData47)
        set(index = 51, value = lowData48)
        set(index = 52, value = lowData49)
        set(index = 53, value = lowData50)
        set(index = 54, value = lowData51)
        set(index = 55, value = lowData52)
        set(index = 56, value = lowData53)
        set(index = 57, value = lowData54)
        set(index = 58, value = lowData55)
        set(index = 59, value = lowData56)
        set(index = 60, value = lowData57)
        set(index = 61, value = lowData58)
        set(index = 62, value = lowData49)
        set(index = 63, value = lowData59)
        set(index = 64, value = lowData60)
        set(index = 65, value = lowData61)
        set(index = 66, value = lowData62)
        set(index = 67, value = lowData63)
        set(index = 68, value = lowData64)
        set(index = 69, value = lowData65)
        set(index = 70, value = lowData66)
        set(index = 71, value = lowData67)
        set(index = 72, value = lowData68)
        set(index = 73, value = lowData69)
        set(index = 74, value = lowData70)
        set(index = 75, value = lowData71)
        set(index = 76, value = lowData72)
        set(index = 77, value = lowData73)
        set(index = 78, value = lowData74)
        set(index = 79, value = lowData75)
        set(index = 80, value = lowData75)
        set(index = 81, value = lowData76)
        set(index = 82, value = lowData77)
        set(index = 83, value = lowData74)
        set(index = 84, value = lowData78)
        set(index = 85, value = lowData73)
        set(index = 86, value = lowData79)
        set(index = 87, value = lowData80)
        set(index = 88, value = lowData81)
        set(index = 89, value = lowData82)
        set(index = 90, value = lowData58)
        set(index = 91, value = lowData83)
        set(index = 92, value = lowData84)
        set(index = 93, value = lowData85)
        set(index = 94, value = lowData86)
        set(index = 95, value = lowData87)
        set(index = 96, value = lowData88)
        set(index = 97, value = lowData89)
        set(index = 98, value = lowData90)
        set(index = 99, value = lowData91)
        set(index = 100, value = lowData92)
        set(index = 101, value = lowData93)
        set(index = 102, value = lowData94)
        set(index = 103, value = lowData95)
        set(index = 104, value = lowData96)
        set(index = 105, value = lowData97)
        set(index = 106, value = lowData98)
        set(index = 107, value = lowData99)
        set(index = 108, value = lowData100)
        set(index = 109, value = lowData101)
        set(index = 110, value = lowData102)
        set(index = 111, value = lowData103)
        set(index = 112, value = lowData104)
        set(index = 113, value = lowData105)
        set(index = 114, value = lowData106)
        set(index = 115, value = lowData107)
        set(index = 116, value = lowData108)
        set(index = 117, value = lowData109)
        set(index = 118, value = lowData110)
        set(index = 119, value = lowData111)
        set(index = 120, value = lowData112)
        set(index = 121, value = lowData113)
        set(index = 122, value = lowData114)
        set(index = 123, value = lowData115)
        set(index = 124, value = lowData116)
        set(index = 125, value = lowData117)
        set(index = 126, value = lowData118)
        set(index = 127, value = lowData119)
        set(index = 128, value = lowData120)
        set(index = 129, value = lowData121)
        set(index = 130, value = lowData122)
        set(index = 131, value = lowData123)
        set(index = 132, value = lowData124)
        set(index = 133, value = lowData125)
        set(index = 134, value = lowData126)
        set(index = 135, value = lowData127)
        set(index = 136, value = lowData128)
        set(index = 137, value = lowData129)
        set(index = 138, value = lowData130)
        set(index = 139, value = lowData131)
        set(index = 140, value = lowData90)
        set(index = 141, value = lowData132)
        set(index = 142, value = lowData133)
        set(index = 143, value = lowData134)
        set(index = 144, value = lowData135)
        set(index = 145, value = lowData136)
        set(index = 146, value = lowData124)
        set(index = 147, value = lowData137)
        set(index = 148, value = lowData138)
        set(index = 149, value = lowData139)
        set(index = 150, value = lowData140)
        set(index = 151, value = lowData135)
        set(index = 152, value = lowData141)
        set(index = 153, value = lowData142)
        set(index = 154, value = lowData143)
        set(index = 155, value = lowData144)
        set(index = 156, value = lowData145)
        set(index = 157, value = lowData146)
        set(index = 158, value = lowData147)
        set(index = 159, value = lowData148)
        set(index = 160, value = lowData149)
        set(index = 161, value = lowData150)
        set(index = 162, value = lowData151)
        set(index = 163, value = lowData152)
        set(index = 164, value = lowData153)
        set(index = 165, value = lowData154)
        set(index = 166, value = lowData149)
        set(index = 167, value = lowData155)
        set(index = 168, value = lowData156)
        set(index = 169, value = lowData157)
        set(index = 170, value = lowData158)
        set(index = 171, value = lowData159)
        set(index = 172, value = lowData160)
        set(index = 173, value = lowData161)
        set(index = 174, value = lowData162)
        set(index = 175, value = lowData163)
        set(index = 176, value = lowData164)
        set(index = 177, value = lowData108)
        set(index = 178, value = lowData126)
        set(index = 179, value = lowData165)
        set(index = 180, value = lowData166)
        set(index = 181, value = lowData130)
        set(index = 182, value = lowData167)
        set(index = 183, value = lowData168)
        set(index = 184, value = lowData169)
        set(index = 185, value = lowData170)
        set(index = 186, value = lowData171)
        set(index = 187, value = lowData172)
        set(index = 188, value = lowData173)
        set(index = 189, value = lowData174)
        set(index = 190, value = lowData175)
        set(index = 191, value = lowData176)
        set(index = 192, value = lowData177)
        set(index = 193, value = lowData130)
        set(index = 194, value = lowData178)
        set(index = 195, value = lowData179)
        set(index = 196, value = lowData180)
        set(index = 197, value = lowData181)
        set(index = 198, value = lowData182)
        set(index = 199, value = lowData183)
    }
}

/**
 * Holds the 184 source values as read-only vals. Because the object is private to this file,
 * lowData() is the only way other code can reach them. The names are numbered in order of first
 * use, not by slot. For example, lowData05 first appears at index 6, because index 5 reuses
 * lowData01. Keeping the numbering dense lets every new constant be added with the next free
 * suffix.
 */
private object TourChartLowData {
    /**
     * Fills index 0, the first slot of the array.
     */
    val lowData00 = 212459
    /**
     * Used twice, at index 1 and again at index 5, so both slots hold 211803.
     */
    val lowData01 = 211803
    val lowData02 = 212763
    val lowData03 = 212395
    /**
     * At 210651, the smallest value in the table, placed at index 4. The largest, lowData158 at
     * 249115, sits at index 170.
     */
    val lowData04 = 210651
    val lowData05 = 212363
    val lowData06 = 212971
    val lowData07 = 213243
    val lowData08 = 214203
    val lowData09 = 214475
    val lowData10 = 214683
    val lowData11 = 216251
    val lowData12 = 215419
    val lowData13 = 216427
    val lowData14 = 217435
    val lowData15 = 216603
    val lowData16 = 216923
    val lowData17 = 218651
    val lowData18 = 218427
    val lowData19 = 217243
    val lowData20 = 216619
    val lowData21 = 216475
    val lowData22 = 217035
    /**
     * Fills both index 24 and index 30, so those two slots hold the same 216043.
     */
    val lowData23 = 216043
    val lowData24 = 214363
    val lowData25 = 213979
    val lowData26 = 214443
    val lowData27 = 214795
    val lowData28 = 215275
    val lowData29 = 216411
    val lowData30 = 214715
    val lowData31 = 214843
    val lowData32 = 215947
    val lowData33 = 216555
    val lowData34 = 218587
    val lowData35 = 219339
    val lowData36 = 220571
    val lowData37 = 223243
    val lowData38 = 225755
    val lowData39 = 227035
    val lowData40 = 226939
    val lowData41 = 224923
    val lowData42 = 224571
    val lowData43 = 224619
    val lowData44 = 225691
    val lowData45 = 226763
    val lowData46 = 226843
    val lowData47 = 227211
    val lowData48 = 227483
    /**
     * Fills index 52 and again index 62, giving both slots 227003.
     */
    val lowData49 = 227003
    val lowData50 = 223051
    val lowData51 = 222059
    val lowData52 = 222571
    val lowData53 = 224139
    val lowData54 = 224603
    val lowData55 = 225483
    val lowData56 = 225995
    val lowData57 = 228635
    /**
     * Read at index 61 and again at index 90, so editing it moves both points at once.
     */
    val lowData58 = 227563
    val lowData59 = 228107
    val lowData60 = 227931
    val lowData61 = 228619
    val lowData62 = 229147
    val lowData63 = 229899
    val lowData64 = 230955
    val lowData65 = 231339
    val lowData66 = 233419
    val lowData67 = 233547
    val lowData68 = 233947
    val lowData69 = 233403
    val lowData70 = 230619
    val lowData71 = 229355
    val lowData72 = 229563
    /**
     * Fills index 77 and index 85. Together with lowData74 at 78 and 83 and lowData75 at 79 and
     * 80, these three constants cover six slots.
     */
    val lowData73 = 229019
    val lowData74 = 228763
    /**
     * Fills both index 79 and index 80, the only place where two adjacent slots share one
     * constant, so the table holds 228571 twice in a row.
     */
    val lowData75 = 228571
    val lowData76 = 227611
    val lowData77 = 227787
    val lowData78 = 228715
    val lowData79 = 229595
    val lowData80 = 228939
    val lowData81 = 228059
    val lowData82 = 227723
    val lowData83 = 226715
    val lowData84 = 226907
    val lowData85 = 226075
    val lowData86 = 230859
    val lowData87 = 237307
    val lowData88 = 236987
    val lowData89 = 239243
    /**
     * Fills index 98 and reappears at index 140, both 239067.
     */
    val lowData90 = 239067
    val lowData91 = 239787
    val lowData92 = 238267
    val lowData93 = 237899
    val lowData94 = 238331
    val lowData95 = 244027
    val lowData96 = 248779
    val lowData97 = 247051
    val lowData98 = 246795
    val lowData99 = 247003
    val lowData100 = 246491
    val lowData101 = 242683
    val lowData102 = 241403
    val lowData103 = 243115
    val lowData104 = 242859
    val lowData105 = 242475
    val lowData106 = 242379
    val lowData107 = 241195
    val lowData108 = 242091
    val lowData109 = 242875
    val lowData110 = 244059
    val lowData111 = 243739
    val lowData112 = 242123
    val lowData113 = 243211
    val lowData114 = 245435
    val lowData115 = 245003
    val lowData116 = 243563
    val lowData117 = 242267
    val lowData118 = 241819
    val lowData119 = 241931
    val lowData120 = 242619
    val lowData121 = 242347
    val lowData122 = 244427
    val lowData123 = 244107
    val lowData124 = 244155
    val lowData125 = 243515
    val lowData126 = 243051
    val lowData127 = 242731
    val lowData128 = 240619
    val lowData129 = 239307
    /**
     * Fills three slots, index 138, 181 and 193, more than any other constant here. A change to
     * 238923 alters all three.
     */
    val lowData130 = 238923
    val lowData131 = 239467
    val lowData132 = 240059
    val lowData133 = 239979
    val lowData134 = 240411
    val lowData135 = 241515
    val lowData136 = 242939
    val lowData137 = 245403
    val lowData138 = 245499
    val lowData139 = 244379
    val lowData140 = 244363
    val lowData141 = 241339
    val lowData142 = 241611
    val lowData143 = 242459
    val lowData144 = 243243
    val lowData145 = 243803
    val lowData146 = 244651
    val lowData147 = 244555
    val lowData148 = 244923
    val lowData149 = 246043
    val lowData150 = 245515
    val lowData151 = 245851
    val lowData152 = 247803
    val lowData153 = 247435
    val lowData154 = 245675
    val lowData155 = 247771
    val lowData156 = 247563
    val lowData157 = 248795
    /**
     * 249115, the highest value in the table, placed at index 170.
     */
    val lowData158 = 249115
    val lowData159 = 245691
    val lowData160 = 242363
    val lowData161 = 242571
    val lowData162 = 242139
    val lowData163 = 241419
    val lowData164 = 241323
    val lowData165 = 240251
    val lowData166 = 239323
    val lowData167 = 239339
    val lowData168 = 238827
    val lowData169 = 237659
    val lowData170 = 237403
    val lowData171 = 236491
    val lowData172 = 235403
    val lowData173 = 236251
    val lowData174 = 236491
    val lowData175 = 237963
    val lowData176 = 237179
    val lowData177 = 237035
    val lowData178 = 236235
    val lowData179 = 235931
    val lowData180 = 235515
    val lowData181 = 235915
    val lowData182 = 236843
    /**
     * The last constant, filling index 199. The gap between its suffix and that index (199 − 183 =
     * 16) equals the number of reused slots.
     */
    val lowData183 = 238747
}
