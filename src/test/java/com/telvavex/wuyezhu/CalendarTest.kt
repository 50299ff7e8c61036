/*
 * Checks the calendar page and the lunar and ganzhi helpers behind it. The UI test opens the page
 * through CoreActivity and compares the headers with LunarCalendar. It then follows a tapped day
 * into the CalendarDatabase rows and the adapter, and checks that the presenter's scope keeps one
 * child job while the page lives and is no longer active after the activity is destroyed. The
 * other tests pin solar-to-lunar conversion across leap months and the new year, festivals, ganzhi
 * turning on the 节 day, solar-term start days, and the 42-cell month grid with its 宜/忌 texts.
 */
package com.telvavex.wuyezhu

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.special.synthesize.layer.dlayer.CoreActivity
import com.telvavex.wuyezhu.external.calendar.LunarCalendar
import com.telvavex.wuyezhu.layer.clayer.calendar.CalendarFragment
import com.telvavex.wuyezhu.layer.clayer.calendar.join.CalendarDataGenerator
import com.telvavex.wuyezhu.layer.clayer.calendar.join.CalendarDatabase
import com.telvavex.wuyezhu.layer.clayer.calendar.assist.CalendarPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class CalendarTest {

    /**
     * single fails if the grid holds zero or several current-month cells with that day number, so
     * a missing or duplicated day fails here rather than showing up later as a wrong text.
     */
    private fun day(y: Int, m: Int, d: Int) = CalendarDataGenerator.generateMonthDays(y, m).single { it.isCurrentMonth && it.day == d }

    /** Room and the list change on other threads: idle the main looper until the condition holds. */
    private fun until(condition: () -> Boolean) {
        // Up to 500 rounds of about 20 ms each, roughly ten seconds in all. The condition is
        // checked after each idle, so results posted to the main looper are counted.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not reached")
    }

    @Test
    fun calendarOpensOnThisMonthAndStoresTheTappedDay() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CoreActivity::class.java)
            .putExtra("name", "万年历").putExtra("path", "/App/Clayer/Calendar")
        val controller = Robolectric.buildActivity(CoreActivity::class.java, intent).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.currentFragment as CalendarFragment<*, *, *, *, *>
        val binding = fragment.binding
        val now = Calendar.getInstance()
        // Calendar.MONTH is zero-based, hence the +1 to match the 1-based months that the
        // generator and the header use.
        val (y, m, today) = Triple(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH))
        val lunar = LunarCalendar.solarToLunar(y, m, 1)
        assertEquals("${y}年${m}月", binding.tvSolarYearMonth.text.toString())
        assertEquals(LunarCalendar.LUNAR_MONTH_NAMES[lunar[1] - 1] + "月", binding.tvLunarMonth.text.toString())
        // (lunar[0] - 4) % 12 indexes the zodiac list; for example, 2024 gives 2020 % 12 = 4.
        assertEquals(LunarCalendar.getYearGanZhi(lunar[0]) + LunarCalendar.ZODIAC_ANIMALS[(lunar[0] - 4) % 12] + "年",
            binding.tvLunarYearZodiac.text.toString())

        val dao = CalendarDatabase.INSTANCE!!.calendarDayDao()
        // Reads the month's rows on Dispatchers.IO through runBlocking and keeps only the day
        // numbers marked selected, so the comparisons below need exactly one such day.
        fun selected() = runBlocking(Dispatchers.IO) { dao.getDaysInMonth(y, m) }.filter { it.isSelected }.map { it.day }
        // The presenter stores today as the first selection.
        until { selected() == listOf(today) }

        // Picks any day other than today so that the tap changes the selection: 15, or 16 when
        // today is the 15th.
        val d = if (today == 15) 16 else 15
        // The user scrolls the month's grid to the day, then taps it.
        val page = (binding.vpCalendarMonth.getChildAt(0) as RecyclerView).getChildAt(0) as RecyclerView
        // Scrolls the grid to the cell's index in the generated list so that the cell's view is
        // laid out before findText searches the visible views.
        page.scrollToPosition(CalendarDataGenerator.generateMonthDays(y, m).indexOfFirst { it.isCurrentMonth && it.day == d })
        shadowOf(Looper.getMainLooper()).idle()
        // findText climbs to the clickable ancestor, so the tap lands on the cell itself and not
        // only on its label.
        StartTest.findText(activity.window.decorView, "$d").performClick()
        val entity = day(y, m, d)
        with(binding.itemYiji) {
            assertEquals(entity.getLunarDate(), tvLunarFullDate.text.toString())
            assertEquals(entity.getGanzhi(), tvGanzhi.text.toString())
            assertEquals(entity.yi, tvYiContent.text.toString())
            assertEquals(entity.ji, tvJiContent.text.toString())
        }
        // Both the stored rows and the adapter's list must show only the tapped day, which means
        // the earlier selection was cleared in each.
        until { selected() == listOf(d) && fragment.dayAdapter.currentList.filter { it.isSelected }.map { it.day } == listOf(d) }
        // only the chosen day is still watched, and nothing once the page is gone
        val scope = (fragment.presenter as CalendarPresenter<*, *, *>).scope
        // Polled because the child count may settle only after posted work has run.
        until { scope.coroutineContext[Job]!!.children.count() == 1 }

        // The next page shows the next month and its first day.
        binding.vpCalendarMonth.setCurrentItem(binding.vpCalendarMonth.currentItem + 1, false)
        shadowOf(Looper.getMainLooper()).idle()
        // December rolls over to January of the next year.
        val (ny, nm) = if (m == 12) y + 1 to 1 else y to m + 1
        assertEquals("${ny}年${nm}月", binding.tvSolarYearMonth.text.toString())
        assertEquals(day(ny, nm, 1).getLunarDate(), binding.itemYiji.tvLunarFullDate.text.toString())
        controller.pause().stop().destroy()
        // Destroying the activity must leave the presenter's scope inactive.
        assertFalse(scope.isActive)
    }

    @Test
    fun solarToLunarWithLeapMonthsAndTheNewYear() {
        // Each result is year, month, day and a leap flag. 2023-03-21 is day 30 of the ordinary
        // second month, and the next day starts the leap second month with the flag set to 1.
        assertArrayEquals(intArrayOf(1900, 1, 1, 0), LunarCalendar.solarToLunar(1900, 1, 31))
        assertArrayEquals(intArrayOf(2023, 2, 30, 0), LunarCalendar.solarToLunar(2023, 3, 21))
        assertArrayEquals(intArrayOf(2023, 2, 1, 1), LunarCalendar.solarToLunar(2023, 3, 22))
        assertArrayEquals(intArrayOf(2033, 11, 1, 1), LunarCalendar.solarToLunar(2033, 12, 22))
        // 2024-02-09 is the last day (30) of lunar month 12 of 2023, and the lunar year turns the
        // next day.
        assertArrayEquals(intArrayOf(2023, 12, 30, 0), LunarCalendar.solarToLunar(2024, 2, 9))
        assertArrayEquals(intArrayOf(2024, 1, 1, 0), LunarCalendar.solarToLunar(2024, 2, 10))
        assertEquals("闰二月初一", day(2023, 3, 22).getLunarDate())
        assertEquals("闰冬月初一", day(2033, 12, 22).getLunarDate())
        // festival is null on ordinary days such as 2024-10-02.
        assertEquals(listOf("除夕", "春节", "端午节", "国庆节", null),
            listOf(day(2024, 2, 9), day(2024, 2, 10), day(2023, 6, 22), day(2024, 10, 1), day(2024, 10, 2)).map { it.festival })
    }

    @Test
    fun ganzhiOfYearMonthAndDay() {
        assertEquals("甲辰", LunarCalendar.getYearGanZhi(2024))
        assertEquals("己卯 丙子 戊午", day(2000, 1, 1).getGanzhi())
        // The month turns on the day of its 节: 立春 2024-02-04, 大雪 2024-12-06, 小寒 2025-01-05.
        assertEquals("癸卯 乙丑 丁酉", day(2024, 2, 3).getGanzhi())
        // The month pillar changes on 立春, but the year stays 癸卯 until the lunar new year on
        // 2024-02-10.
        assertEquals("癸卯 丙寅 戊戌", day(2024, 2, 4).getGanzhi())
        assertEquals("甲辰 丙寅 甲辰", day(2024, 2, 10).getGanzhi())
        assertEquals("甲辰 丙子 甲辰", day(2024, 12, 6).getGanzhi())
        // Across the calendar-year boundary the year stays 甲辰, and the month changes only on 小寒.
        assertEquals("甲辰 丙子 癸酉", day(2025, 1, 4).getGanzhi())
        assertEquals("甲辰 丁丑 甲戌", day(2025, 1, 5).getGanzhi())
        assertEquals("癸丑 甲子 丁未", day(2033, 12, 22).getGanzhi())
    }

    @Test
    fun solarTermStartDays() {
        // Pairs of month and start day, one for each month in order.
        assertEquals(listOf(1 to 6, 2 to 4, 3 to 5, 4 to 4, 5 to 5, 6 to 5, 7 to 6, 8 to 7, 9 to 7, 10 to 8, 11 to 7, 12 to 6),
            LunarCalendar.solarTermStarts(2024))
        assertEquals("冬至", LunarCalendar.solarTerm(2024, 12, 21))
        // solarTerm returns a name only on the term's own day and null on any other day.
        assertNull(LunarCalendar.solarTerm(2024, 12, 22))
        // A term the approximation puts a day early, corrected.
        assertEquals("小暑", LunarCalendar.solarTerm(2016, 7, 7))
        // The corrected term is not reported on the day before, and day() carries the same
        // corrected value.
        assertNull(LunarCalendar.solarTerm(2016, 7, 6))
        assertEquals("小暑", day(2016, 7, 7).solarTerm)
    }

    @Test
    fun monthGridWithLeadingAndTrailingDaysAndYiJiByDayOfficer() {
        val feb = CalendarDataGenerator.generateMonthDays(2024, 2)
        // Six rows of seven cells. February 2024 starts on a Thursday, so four January days lead
        // (28 to 31), and 42 - 33 = 9 March days trail (1 to 9).
        assertEquals(42, feb.size)
        assertEquals(listOf("20240128", "20240131", "20240201", "20240229", "20240301", "20240309"),
            listOf(0, 3, 4, 32, 33, 41).map { feb[it].id })
        assertEquals(listOf(false, false, true, true, false, false), listOf(0, 3, 4, 32, 33, 41).map { feb[it].isCurrentMonth })
        // 2024-09-01 is a Sunday: no leading day.
        assertEquals("20240901", CalendarDataGenerator.generateMonthDays(2024, 9)[0].id)
        // 2024-02-10 is a 满 day; on the 节 day (立春) the officer of the day before repeats.
        assertEquals("祭祀 祈福 开市 纳财" to "上任 栽种 服药", day(2024, 2, 10).let { it.yi to it.ji })
        // On the 节 day the 宜 text repeats the previous day's, while the following day differs.
        assertEquals(day(2024, 2, 3).yi, day(2024, 2, 4).yi)
        assertTrue(day(2024, 2, 4).yi != day(2024, 2, 5).yi)
    }
}
