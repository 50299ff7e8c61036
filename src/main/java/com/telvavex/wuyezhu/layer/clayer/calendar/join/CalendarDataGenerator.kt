/*
 * Builds the 42 cells of a month grid, starting from the Sunday on or before the 1st. Each cell
 * holds the lunar date, solar term, festival, 宜 and 忌, and a today flag. A last flag is true only
 * for days inside the requested month.
 */
package com.telvavex.wuyezhu.layer.clayer.calendar.join

import com.telvavex.wuyezhu.external.calendar.LunarCalendar
import com.telvavex.wuyezhu.layer.clayer.calendar.assist.CalendarDayEntity
import java.util.Calendar
import java.util.GregorianCalendar

/**
 * 月视图数据：六周 42 天，周日起
 * 宜忌按建除十二神：日支与月支（按节气定）相差几位即为第几神，各神有其宜忌
 */
object CalendarDataGenerator {

    private val OFFICERS = arrayOf(
        "出行 上任 求财 会友" to "动土 开仓 嫁娶",      // 建
        "祭祀 沐浴 扫舍 求医" to "嫁娶 远行 入宅",      // 除
        "祭祀 祈福 开市 纳财" to "上任 栽种 服药",      // 满
        "修造 平治道涂 涂泥" to "开渠 栽种 出行",       // 平
        "嫁娶 交易 立券 纳畜" to "诉讼 出行 求医",      // 定
        "捕捉 纳财 修造 立券" to "开市 出行 移徙",      // 执
        "求医 破屋 坏垣" to "嫁娶 开市 签约 出行",      // 破
        "祭祀 安床 祈福" to "登高 乘船 出行",           // 危
        "嫁娶 开市 入学 出行" to "诉讼 词讼",           // 成
        "纳财 收割 入学 纳畜" to "出行 安葬 动土",      // 收
        "开市 嫁娶 出行 入学" to "安葬 动土 破土",      // 开
        "筑堤 补垣 安葬 塞穴" to "开市 出行 求医 上任"  // 闭
    )

    fun generateMonthDays(year: Int, month: Int): List<CalendarDayEntity> {
        val now = Calendar.getInstance()
        val c = GregorianCalendar(year, month - 1, 1)
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so a month that starts on a Wednesday steps back
        // 3 days.
        c.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - c.get(Calendar.DAY_OF_WEEK))
        return List(42) {
            val (y, m, d) = Triple(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH))
            // Advancing right after reading lets the cells run on into the next month.
            c.add(Calendar.DAY_OF_MONTH, 1)
            val lunar = LunarCalendar.solarToLunar(y, m, d)
            // 月支：已过几个节（小寒为丑月之始），日支：1970-01-01 为巳日
            val monthBranch = LunarCalendar.solarTermStarts(y).count { (tm, td) -> m > tm || (m == tm && d >= td) } % 12
            // floorMod keeps days before 1970 in the range 0–11. 1970-01-01 gives 5, which is 巳.
            val dayBranch = Math.floorMod(LunarCalendar.epochDay(y, m, d) + 5, 12)
            // Equal branches give index 0, which is 建. A 寅 month (after 立春, count 2) with a 卯 day
            // (3) gives 1, which is 除. Before 小寒 the count is 0, and after 大雪 it is 12 % 12 = 0,
            // both 子.
            val (yi, ji) = OFFICERS[(dayBranch - monthBranch + 12) % 12]
            CalendarDayEntity(String.format("%04d%02d%02d", y, m, d), String.format("%04d-%02d-%02d", y, m, d), y, m, d,
                lunar[0], lunar[1], lunar[2], lunar[3] == 1, LunarCalendar.solarTerm(y, m, d), LunarCalendar.festival(y, m, d),
                yi, ji, y == now.get(Calendar.YEAR) && m == now.get(Calendar.MONTH) + 1 && d == now.get(Calendar.DAY_OF_MONTH),
                false, m == month)
        }
    }
}
