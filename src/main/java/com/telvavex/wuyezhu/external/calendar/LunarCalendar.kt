/*
 * Converts Gregorian dates to lunar dates and supplies stem-branch names, solar terms and
 * festivals. Each conversion starts from epochDay, a UTC day count. lunarOf walks forward from
 * lunar new year 1900 using the month lengths packed in INFO. termDay finds the Beijing-time day
 * of a solar term astronomically, and festival combines both. INFO has 201 entries, which limits
 * lunar years to 1900–2100.
 */
package com.telvavex.wuyezhu.external.calendar

import java.util.Calendar
import java.util.GregorianCalendar
import java.util.TimeZone
import kotlin.math.floor
import kotlin.math.sin

/**
 * 农历：1900–2100 年的公历转农历、干支、节气与节日
 */
object LunarCalendar {
    val LUNAR_MONTH_NAMES = arrayOf("正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊")
    /**
     * The index is the day minus 1: 0 gives 初一, 9 gives 初十, 10 gives 十一 and 20 gives 廿一. The
     * special case turns 19 and 29 into 二十 and 三十 instead of 十十 and 廿十.
     */
    val lunarDayNames = Array(30) { if (it == 19 || it == 29) "二三"[it / 10 - 1] + "十" else "初十廿"[it / 10] + "一二三四五六七八九十"[it % 10].toString() }
    val HEAVENLY_STEMS = arrayOf("甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸")
    val EARTHLY_BRANCHES = arrayOf("子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥")
    val ZODIAC_ANIMALS = arrayOf("鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪")
    val SOLAR_TERMS = arrayOf("小寒", "大寒", "立春", "雨水", "惊蛰", "春分", "清明", "谷雨", "立夏", "小满", "芒种", "夏至",
        "小暑", "大暑", "立秋", "处暑", "白露", "秋分", "寒露", "霜降", "立冬", "小雪", "大雪", "冬至")

    private val SOLAR_FESTIVALS = mapOf(101 to "元旦", 214 to "情人节", 308 to "妇女节", 312 to "植树节", 501 to "劳动节",
        504 to "青年节", 601 to "儿童节", 701 to "建党节", 801 to "建军节", 910 to "教师节", 1001 to "国庆节", 1225 to "圣诞节")
    private val LUNAR_FESTIVALS = mapOf(101 to "春节", 115 to "元宵节", 505 to "端午节", 707 to "七夕", 715 to "中元节",
        815 to "中秋节", 909 to "重阳节", 1208 to "腊八节", 1223 to "小年")

    /**
     * 每年五位十六进制：低 4 位为闰月（0 无闰），第 16-m 位为 m 月大（30 天），第 16 位为闰月大
     */
    private const val TABLE = "04bd804ae00a570054d50d2600d95016554056a009ad0055d204ae00a5b60a4d00d2501d2550b5400d6a00ada2095b014977" +
        "049700a4b00b4b506a5006d401ab5402b6009570052f204970065660d4a00ea5016a9505ad002b60186e3092e01c8d70c950" +
        "0d4a01d8a60b550056a01a5b4025d0092d00d2b20a9500b55706ca00b5501535504da00a5b014573052b00a9a80e95006aa0" +
        "0aea60ab5004b600aae40a570052600f2630d95005b57056a0096d004dd504ad00a4d00d4d40d2500d5580b5400b6a0195a6" +
        "095b0049b00a9740a4b00b27a06a5006d400af460ab600957004af504970064b0074a30ea5006b5805ac00ab60096d5092e0" +
        "0c9600d9540d4a00da5007552056a00abb7025d0092d00cab50a9500b4a00baa40ad50055d904ba00a5b015176052b00a930" +
        "0795406aa00ad5005b5204b600a6e60a4e00d2600ea650d53005aa0076a3096d004afb04ad00a4d01d0b60d2500d5200dd45" +
        "0b5a0056d0055b2049b00a5770a4b00aa501b25506d200ada014b6309370049f804970064b0168a60ea5006b201a6c40aae0" +
        "092e00d2e30c9600d5570d4a00da5005d55056a00a6d0055d4052d00a9b80a9500b4a00b6a60ad50055a00aba40a5b0052b0" +
        "0b273069300733706aa00ad5014b5504b600a570054e40d1600e9680d5200daa016aa6056d004ae00a9d40a2d00d1500f252" +
        "0d520"
    private val INFO = IntArray(201) { TABLE.substring(it * 5, it * 5 + 5).toInt(16) }

    /** 交节算法在 1900–2100 间差一日的节气：年份、节气序号、订正方向 */
    private const val TERM_FIX = "191722+192303-195007-195123+201404+201612+204512+204704+205105-208201+209708+"

    private val UTC = TimeZone.getTimeZone("UTC")

    /** 1970-01-01 起的日数 */
    fun epochDay(year: Int, month: Int, day: Int) =
        (GregorianCalendar(UTC).apply { clear(); set(year, month - 1, day) }.timeInMillis / 86400000).toInt()

    /**
     * Worked masks: month 1 tests 0x8000 and month 12 tests 0x10.
     */
    private fun monthDays(y: Int, m: Int) = if (INFO[y - 1900] and (0x10000 shr m) != 0) 30 else 29

    private fun leapDays(y: Int) = if (INFO[y - 1900] and 0xf == 0) 0 else if (INFO[y - 1900] and 0x10000 != 0) 30 else 29

    private fun yearDays(y: Int) = (1..12).sumOf { monthDays(y, it) } + leapDays(y)

    /** 公历转农历：[农历年, 月, 日, 闰月为 1] */
    fun solarToLunar(year: Int, month: Int, day: Int) = lunarOf(epochDay(year, month, day))

    private fun lunarOf(epochDay: Int): IntArray {
        // 1900-01-31 为农历 1900 年正月初一
        var offset = epochDay + 25537
        var y = 1900
        while (offset >= yearDays(y)) offset -= yearDays(y++)
        var m = 1
        var leap = false
        val length = { if (leap) leapDays(y) else monthDays(y, m) }
        while (offset >= length()) {
            offset -= length()
            // A leap month follows the ordinary month with the same number. With leap month 4 the
            // order is 4, leap 4, 5, so m advances only after the leap month.
            if (!leap && m == INFO[y - 1900] and 0xf) leap = true else { leap = false; m++ }
        }
        // offset is 0-based, hence the +1; 1900-01-31 gives [1900, 1, 1, 0].
        return intArrayOf(y, m, offset + 1, if (leap) 1 else 0)
    }

    /**
     * The cycle is anchored so that year 4 is 甲子. For 2024, 2020 % 10 = 0 and 2020 % 12 = 4, which
     * gives 甲辰.
     */
    fun getYearGanZhi(year: Int) = HEAVENLY_STEMS[(year - 4) % 10] + EARTHLY_BRANCHES[(year - 4) % 12]

    /**
     * 第 k 个节气（0 为小寒，每 15° 黄经一个）交节之日（北京时间）：太阳视黄经的低精度算法（约 0.01°），
     * 牛顿迭代求交节时刻，再按 TERM_FIX 订正
     */
    private fun termDay(year: Int, k: Int): Int {
        // The starting guess is January 6 plus 15.22 days per term. Adding 2440587.5, the Julian
        // day of 1970-01-01 at 0h UTC, turns it into a Julian day.
        var jd = epochDay(year, 1, 6) + k * 15.22 + 2440587.5
        repeat(4) {
            val t = (jd - 2451545) / 36525
            val m = Math.toRadians(357.52911 + 35999.05029 * t)
            val lon = 280.46646 + 36000.76983 * t + (1.914602 - 0.004817 * t) * sin(m) + 0.019993 * sin(2 * m) -
                0.00569 - 0.00478 * sin(Math.toRadians(125.04 - 1934.136 * t))
            // Term k sits at solar longitude 285 + 15k degrees. The gap is wrapped into [-180,
            // 180) and turned into days; being 1 degree short moves jd about 1.01 days forward.
            jd += (((285 + 15 * k - lon) % 360 + 540) % 360 - 180) * 365.2422 / 360
        }
        // The lookup key is year*100 + k. The character six places after a match is the sign: '+'
        // adds a day and any other character subtracts one.
        val fix = TERM_FIX.indexOf((year * 100 + k).toString())
        // Adding 8/24 of a day shifts to Beijing time before flooring to an epoch day.
        return floor(jd - 2440587.5 + 8 / 24.0).toInt() + if (fix < 0) 0 else if (TERM_FIX[fix + 6] == '+') 1 else -1
    }

    /** 当年十二个节（小寒、立春……大雪）的交节月日，按公历顺序 */
    fun solarTermStarts(year: Int) = (0 until 12).map {
        // Uses only even k, the twelve 节. Each epoch day is read back as a UTC date, so the month
        // and day match the Beijing day that termDay worked out.
        GregorianCalendar(UTC).apply { timeInMillis = termDay(year, it * 2) * 86400000L }
            .let { c -> c.get(Calendar.MONTH) + 1 to c.get(Calendar.DAY_OF_MONTH) }
    }

    /** 当日交节的节气名，否则 null */
    fun solarTerm(year: Int, month: Int, day: Int) =
        listOf(month * 2 - 2, month * 2 - 1).firstOrNull { termDay(year, it) == epochDay(year, month, day) }?.let { SOLAR_TERMS[it] }

    /** 农历节日（闰月不算）、除夕，再公历节日 */
    fun festival(year: Int, month: Int, day: Int): String? {
        val e = epochDay(year, month, day)
        val lunar = lunarOf(e)
        // The next day's lunar date marks 除夕 as the day before a non-leap 正月初一, whether 腊月 has 29
        // or 30 days.
        val next = lunarOf(e + 1)
        // The order of priority is lunar festival, then 除夕, then solar festival, so a day with
        // both kinds shows only the lunar one.
        return (if (lunar[3] == 0) LUNAR_FESTIVALS[lunar[1] * 100 + lunar[2]] else null)
            ?: (if (next[1] == 1 && next[2] == 1 && next[3] == 0) "除夕" else null)
            ?: SOLAR_FESTIVALS[month * 100 + day]
    }
}
