/*
 * Stores one calendar day as a Room row in calendar_days, holding solar and lunar dates, term,
 * festival, 宜/忌 text and UI flags. getLunarDate turns the lunar numbers into names from
 * LunarCalendar tables. getGanzhi builds the year pillar from LunarCalendar.getYearGanZhi, the
 * month pillar from which solar-term starts of the calendar year are past, and the day pillar from
 * the day count since 1900-01-31.
 */
package com.telvavex.wuyezhu.layer.clayer.calendar.assist

import android.util.Log

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.telvavex.wuyezhu.external.calendar.LunarCalendar

import java.util.Calendar
import java.util.TimeZone

/**
 * 日信息实体类
 * 用于存储生成的日历数据
 */
@Entity(tableName = "calendar_days")
data class CalendarDayEntity(
    @PrimaryKey val id: String,
    val date: String,
    val year: Int,
    val month: Int,
    val day: Int,
    val lunarYear: Int,   // 农历年
    val lunarMonth: Int,  // 农历月  
    val lunarDay: Int,    // 农历日
    val isLeapMonth: Boolean, // 是否闰月
    val solarTerm: String?, // 二十四节气
    val festival: String?, // 节日
    val yi: String,       // 宜
    val ji: String,       // 忌
    val isToday: Boolean,
    val isSelected: Boolean,
    val isCurrentMonth: Boolean
) {
    /**
     * Runs on every construction, so each created day writes one error-level log line.
     */
    init {
        // 在初始化时添加详细日志，确认数据是否正确创建
        Log.e("_DayEntity", "公历${year}-${month}-${day} 农历${lunarYear}-${lunarMonth}-${lunarDay}")
    }

    /**
     * 获取农历日期字符串
     */
    // 农历日期

    fun getLunarDate(): String {

        // Months outside 1..12 or days outside 1..30 give an empty part, and either empty part
        // makes the whole result empty instead of an index error.
        val monthStr = if (lunarMonth in 1..12)
            (if (isLeapMonth) "闰" else "") + LunarCalendar.LUNAR_MONTH_NAMES[lunarMonth - 1]+'月' else ""

        val dayStr = if (lunarDay in 1..30) LunarCalendar.lunarDayNames[lunarDay - 1] else ""

        return if (monthStr.isNotEmpty() && dayStr.isNotEmpty()) monthStr + dayStr else ""
    }
    /**
     * 获取天干地支信息（年月日）
     */
    // 三柱
    fun getGanzhi(): String{

        // 年柱
        val ganzhiYear = (LunarCalendar.getYearGanZhi(lunarYear))

        // 月柱：按已过的节确定月序（寅月为1），小寒前为子月11，小寒至立春为丑月12，大雪后为子月11
        var monthOrder = 11
        // solarTermStarts holds the year's 12 (month, day) starts in calendar order, 小寒 first. The
        // first start not yet reached fixes monthOrder.
        for (index in 0 until 12) {
            val (termMonth, termDay) = LunarCalendar.solarTermStarts(year)[index]
            // The first start not yet reached at index 0 gives (0+10)%12+1 = 11, at index 1 gives
            // 12 and at index 2 gives 1. If every start is past, the initial 11 stands.
            if (month < termMonth || (month == termMonth && day < termDay)) {
                monthOrder = (index + 10) % 12 + 1
                break
            }
        }
        // 月干随立春起的年：立春前的子、丑月属上一年
        val yearGan = ((if (month <= 2 && monthOrder > 10) year - 1 else year) - 3) % 10
        // For 2024 (甲), yearGan is 1, and monthOrder 1 then gives stem index 2 and branch
        // index 2 (丙寅).
        val ghMonthStr = LunarCalendar.HEAVENLY_STEMS[(yearGan * 2 + monthOrder - 1) % 10] +
            LunarCalendar.EARTHLY_BRANCHES[(monthOrder + 1) % 12]
        // For a January 2024 date before the first start, monthOrder is 11 and the year falls back
        // to 2023. That gives yearGan 0, stem index (0+10)%10 = 0 and branch index 12%12 = 0.
        Log.e("_GanzhiDebug", "getMonthGanZhiByJieqi: 公历$year-$month-$day 农历$lunarYear-$lunarMonth" +
            " monthOrder=$monthOrder yearGan=$yearGan 结果=$ghMonthStr")

        // 日柱：以1900年1月31日为基准，按相隔天数推算
        val baseCalendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"))
        // Both calendars are midnight in Asia/Shanghai with milliseconds cleared, so their
        // difference is whole days.
        baseCalendar.set(1900, 0, 31, 0, 0, 0)
        baseCalendar.set(Calendar.MILLISECOND, 0)
        val dayCalendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"))
        dayCalendar.set(year, month - 1, day, 0, 0, 0)
        dayCalendar.set(Calendar.MILLISECOND, 0)
        // 四舍五入，避免夏令时等时差导致少算一天
        val offset = Math.round((dayCalendar.timeInMillis - baseCalendar.timeInMillis) / 86400000.0).toInt()
        // An offset of 0, the base day itself, gives stem index 0 and branch index 4. Each later
        // day moves both indices on by one, so stems repeat every 10 days and branches every 12.
        val dayStem = (offset + 10) % 10
        val dayBranch = (offset + 16) % 12
        val ghDayStr = LunarCalendar.HEAVENLY_STEMS[dayStem]+ LunarCalendar.EARTHLY_BRANCHES[dayBranch]
        Log.e("_GanzhiDebug", "getDayGanZhi: 输入公历$year-$month-$day offset=$offset 结果=$ghDayStr")

        Log.e("_GanzhiDebug", "getGanzhiThreeStr: 公历$year-$month-$day 农历$lunarYear-$lunarMonth-$lunarDay" +
            " 三柱=$ganzhiYear $ghMonthStr $ghDayStr")
        // The three pillars are joined by single spaces in year, month, day order.
        return "$ganzhiYear $ghMonthStr $ghDayStr"

    }




}
