/*
 * Pages through the months of 1901–2100, 2400 pages in all. Each page is a seven-column grid whose
 * CalendarAdapter receives that month's days from monthDays. selectedId is the shared state, and
 * binding marks only the day whose id matches it.
 */
package com.telvavex.wuyezhu.layer.clayer.calendar.join

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvavex.wuyezhu.layer.clayer.calendar.assist.CalendarDayEntity

/**
 * 月份页：第 position 页为 startYear 起的第 position 个月，每页一张七列的日格
 */
class CalendarMonthAdapter(
    private val context: Context,
    private val monthDays: (year: Int, month: Int) -> List<CalendarDayEntity>,
    private val onDayClick: (year: Int, month: Int, day: Int) -> Unit
) : RecyclerView.Adapter<CalendarMonthAdapter.MonthViewHolder>() {

    /** 农历数据所及：1901–2100 年 */
    val startYear = 1901
    private var selectedId: String? = null

    class MonthViewHolder(val days: RecyclerView) : RecyclerView.ViewHolder(days)

    override fun getItemCount() = 200 * 12

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MonthViewHolder(RecyclerView(context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        layoutManager = GridLayoutManager(context, 7)
        adapter = CalendarAdapter(onDayClick)
    })

    /**
     * Position 13 gives year 1902, month 2.
     */
    override fun onBindViewHolder(holder: MonthViewHolder, position: Int) {
        (holder.days.adapter as CalendarAdapter).submitList(
            monthDays(position / 12 + startYear, position % 12 + 1).map { it.copy(isSelected = it.id == selectedId) })
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateSelectedDay(day: CalendarDayEntity?) {
        selectedId = day?.id
        // Every page is rebound so that both the old and the new selected cell get redrawn. A null
        // day clears the selection.
        notifyDataSetChanged()
    }
}
