/*
 * Shows a calendar page whose month grid pages through a ViewPager2 and whose header shows lunar
 * and solar dates plus the day's yi and ji text for the selected day. initView runs from
 * onViewCreated, posts the ad event once, then builds both adapters and selects the first day of
 * the current month. The selectedDay field is shared by the page-change callback, the day-click
 * lambda and updateHeaderAndYiJi: each path sets it, refreshes the header and tells the month
 * adapter which day to highlight. Day clicks are also forwarded to the presenter, and onDetach
 * cancels the presenter's scope.
 */
package com.telvavex.wuyezhu.layer.clayer.calendar

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.special.integration.external.ad.ADInfo
import com.special.synthesize.common.Tool
import com.special.synthesize.essential.EventAny
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.MVPFragment
import com.special.synthesize.layer.clayer.assist.MVPContract
import com.telvavex.wuyezhu.R
import com.telvavex.wuyezhu.databinding.FragmentCalendarBinding
import com.telvavex.wuyezhu.external.calendar.LunarCalendar
import com.telvavex.wuyezhu.layer.clayer.calendar.assist.CalendarContract
import com.telvavex.wuyezhu.layer.clayer.calendar.assist.CalendarDayEntity
import com.telvavex.wuyezhu.layer.clayer.calendar.assist.CalendarPresenter
import com.telvavex.wuyezhu.layer.clayer.calendar.join.CalendarAdapter
import com.telvavex.wuyezhu.layer.clayer.calendar.join.CalendarDataGenerator
import com.telvavex.wuyezhu.layer.clayer.calendar.join.CalendarMonthAdapter
import java.util.Calendar
import kotlinx.coroutines.cancel

/**
 * @Explain 日历界面 片段
 */
@Route(path = "/App/Clayer/Calendar")
class CalendarFragment<
        M : CalendarContract.Model,
        V : CalendarContract.View,
        P : CalendarContract.Presenter<M, V, I>,
        B : FragmentCalendarBinding,
        I : BaseInfo
        >
    : MVPFragment<M, V, P, B, I>(), CalendarContract.View
{
    private lateinit var monthAdapter: CalendarMonthAdapter
    lateinit var dayAdapter: CalendarAdapter
    private var selectedDay: CalendarDayEntity? = null
    // Both fields start at today's date, and the page callback keeps them in step with the visible
    // page; currentMonth is 1-based (Calendar.MONTH + 1), so January is 1.
    private var currentYear = Calendar.getInstance().get(Calendar.YEAR)
    private var currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1
    
    override fun initBindLayout(): Int = R.layout.fragment_calendar
    
    override fun initView() {
        // adPending lives in the companion object, so only the first initView in the process posts
        // the ad event; later instances and recreated views skip it.
        if (adPending) {
            bindingBaseView.root
                    .findViewById<FrameLayout>(R.id.fl_adView)
                    .apply {
                        EventAny.post("/Irp/Alayer/Main", "AD", ADInfo(requireActivity(), this, "/App/Clayer/Home"))
                        adPending = false
                    }
        }
        initCalendarMonth()
    }
    
    override fun onInfoChanged(value: I) {
    
    }
    
    // onDetach casts the presenter to CalendarPresenter, so this must keep returning that type or
    // the cast throws.
    override fun createPresenter(): MVPContract.Presenter<*, *, *> {
        return CalendarPresenter<M, V, I>(requireContext())
    }

    override fun onDetach() {
        super.onDetach()
        // The presenter's collectors would otherwise outlive the page.
        (presenter as CalendarPresenter<*, *, *>).scope.cancel()
    }

    private fun updateHeaderAndYiJi(year: Int, month: Int, dayEntity: CalendarDayEntity?) {
        // An explicit entity wins, then the stored selection; if both are null the method returns
        // and leaves the header unchanged.
        val entity = dayEntity ?: selectedDay ?: return
        val solarYear = entity.year
        val solarMonth = entity.month
        val solarDay = entity.day
        val lunarYear = entity.lunarYear
        val lunarMonth = entity.lunarMonth
        val lunarDay = entity.lunarDay
        Log.i("_Master", "updateHeaderAndYiJi: 公历$solarYear-$solarMonth-$solarDay 农历$lunarYear-$lunarMonth-$lunarDay " +
                "干支三柱=${entity.getGanzhi()}")

        // lunarMonth is 1-based, so it is shifted to a 0-based array index.
        val lunarMonthName = LunarCalendar.LUNAR_MONTH_NAMES[lunarMonth - 1] + "月"
        binding.tvLunarMonth.text = lunarMonthName
        // The same offset indexes all three arrays; for lunarYear 2024, (2024 - 4) % 10 = 0 for
        // the stem and (2024 - 4) % 12 = 4 for the branch and zodiac.
        val lunarYearName = LunarCalendar.HEAVENLY_STEMS[(lunarYear - 4) % 10] + 
            LunarCalendar.EARTHLY_BRANCHES[(lunarYear - 4) % 12] + 
            LunarCalendar.ZODIAC_ANIMALS[(lunarYear - 4) % 12] + "年"
        binding.tvLunarYearZodiac.text = lunarYearName
        
        // 更新公历年月
        binding.tvSolarYearMonth.text = "${year}年${month}月"
        
        // 更新宜忌信息
        val lunarFullDate = entity.getLunarDate()
        val ganzhi = entity.getGanzhi()
        val yi = entity.yi
        val ji = entity.ji
        binding.itemYiji.apply {
            tvLunarFullDate.text = lunarFullDate
            tvGanzhi.text = ganzhi
            tvYiContent.text = yi
            tvJiContent.text = ji
        }

        val yiJiInfo = CalendarContract.YiJiInfo(lunarFullDate, ganzhi, yi, ji)

        binding.itemYiji.apply {
            tvLunarFullDate.text = yiJiInfo.lunarFullDate
            tvGanzhi.text = yiJiInfo.ganzhi
            Log.i("_Master", "yiJiInfo.ganzhi=${yiJiInfo.ganzhi}")
            tvYiContent.text = yiJiInfo.yi
            tvJiContent.text = yiJiInfo.ji
        }
    }

    private fun initCalendarMonth() {
        // Day clicks are handled by the month adapter's callback below, so this adapter gets a
        // no-op listener.
        dayAdapter = CalendarAdapter { _, _, _ -> }
        // The first lambda supplies day data for a page's year and month, and the second handles a
        // click on year y, month m, day d.
        monthAdapter = CalendarMonthAdapter(requireContext(),
            { y, m -> CalendarDataGenerator.generateMonthDays(y, m) },
            { y, m, d ->
                // 在该月数据中查找所点日期
                val all = CalendarDataGenerator.generateMonthDays(y, m)
                // A month's list can hold days flagged as outside the month, so the match checks
                // year and month as well as day.
                val clicked = all.firstOrNull { it.year == y && it.month == m && it.day == d }
                Log.i("_Master", "entity=$clicked")
                clicked?.let {
                    selectedDay = it
                    // 同步月视图高亮
                    monthAdapter.updateSelectedDay(it)
                    updateHeaderAndYiJi(y, m, it)
                    // 通知Presenter处理日期选择
                    (presenter as? CalendarContract.Presenter<*, *, *>)?.selectDay(y, m, d)
                }
            })
        
        binding.vpCalendarMonth.adapter = monthAdapter
        val today = Calendar.getInstance()
        // Page index is (year - startYear) * 12 + zero-based month; with startYear 2020, March
        // 2025 is 5 * 12 + 2 = 62. The jump is made without animation, before the callback is
        // registered.
        binding.vpCalendarMonth.setCurrentItem(
            (today.get(Calendar.YEAR) - monthAdapter.startYear) * 12 + today.get(Calendar.MONTH), false)
        
        // 监听月份翻页
        binding.vpCalendarMonth.registerOnPageChangeCallback(object : androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // This inverts the index: 62 / 12 + 2020 = 2025 and 62 % 12 + 1 = 3.
                val (y, m) = Pair(position / 12 + monthAdapter.startYear, position % 12 + 1)
                currentYear = y
                currentMonth = m
                
                // 更新农历月份显示
                val entity = CalendarDataGenerator.generateMonthDays(y, m)
                    .firstOrNull { it.month == m && it.day == 1 && it.isCurrentMonth }
                // Paging always resets the selection to day 1 of the new month, dropping any
                // earlier clicked day.
                selectedDay = entity
                
                val lunarMonthName = if (entity != null) LunarCalendar.LUNAR_MONTH_NAMES[entity.lunarMonth - 1]+"月" else ""
                binding.tvLunarMonth.text = lunarMonthName
                
                // 更新年份生肖显示
                if (entity != null) {
                    val lunarYearName = LunarCalendar.HEAVENLY_STEMS[(entity.lunarYear - 4) % 10] + 
                        LunarCalendar.EARTHLY_BRANCHES[(entity.lunarYear - 4) % 12] + 
                        LunarCalendar.ZODIAC_ANIMALS[(entity.lunarYear - 4) % 12] + "年"
                    binding.tvLunarYearZodiac.text = lunarYearName
                }
                
                // 更新顶部与宜忌展示（以当月一日为默认展示）
                updateHeaderAndYiJi(y, m, entity)
                // 同步月视图高亮
                monthAdapter.updateSelectedDay(entity)
            }
        })
        
        // 初始化选中当前月份的一号
        val entity = CalendarDataGenerator.generateMonthDays(currentYear, currentMonth)
                .firstOrNull { it.month == currentMonth && it.day == 1 && it.isCurrentMonth }

        // The initial selection is set here explicitly, using the today-based fields, rather than
        // relying on the page callback.
        selectedDay = entity
        updateHeaderAndYiJi(currentYear, currentMonth, entity)
        monthAdapter.updateSelectedDay(entity)
    }
    
    override fun onEvent(event: EventAny?) {
        // A null event throws here because of the non-null assertion.
        when (event!!.path){
            "/App/Clayer/Calendar" -> {
                
            }   
        }
    }

    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 初始化日历卡片
        initView()
    }
    
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to this page calls setFullScreen with false again.
        Tool.setFullScreen(requireActivity(), false)
    }
    
    companion object {
        /**
         * The flag is shared by every instance and keeps its value for as long as the process
         * lives.
         */
        var adPending = true
    }
}
