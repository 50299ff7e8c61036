/*
 * Builds the calendar screen's data on the main thread and drives day selection. When it is
 * created, it launches a coroutine that refreshes the model's month state for the current month,
 * submits that month's days to the fragment's dayAdapter and then selects today. selectDay
 * replaces any earlier selection job. It marks the chosen day in the model and keeps collecting
 * that day's flow to re-highlight the adapter list. Both paths share scope, and selection depends
 * on selectJob being swapped one job at a time.
 */
package com.telvavex.wuyezhu.layer.clayer.calendar.assist

import android.content.Context
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.assist.MVPContract
import com.special.synthesize.layer.clayer.assist.MVPPresenter
import com.telvavex.wuyezhu.layer.clayer.calendar.CalendarFragment
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Presenter｜数据和事件的起源，数据准备和加工
 * 所有数据操作在这里发起，View 只负责展示和传递用户动作
 */
class CalendarPresenter<M : CalendarContract.Model, V : CalendarContract.View, I : BaseInfo>(
    context: Context
) : MVPPresenter<M, V, I>(context), CalendarContract.Presenter<M, V, I> {

    /** 协程作用域，运行在主线程；页面销毁时取消 */
    val scope = CoroutineScope(Dispatchers.Main)
    /** 当前选中日的监听，选另一天时取消 */
    private var selectJob: Job? = null
    /** 今天日期，静态记录，不随月份变动 */
    val today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)

    /**
     * The init block and selectDay cast model to CalendarModel, so returning another type here
     * would make those casts throw.
     */
    override fun initModel(): MVPContract.Model = CalendarModel(context)

    init {
        val now = Calendar.getInstance()
        val year = now.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so March arrives as 2 and becomes 3, the 1-based month the
        // model and the day id expect.
        val month = now.get(Calendar.MONTH) + 1

        scope.launch {
            (model as CalendarModel).updateCurrentMonthState(year, month)

            val initialList = (model as CalendarModel).getDaysInMonth(year, month)
            (view as CalendarFragment<*, *, *, *, *>?)?.dayAdapter?.submitList(initialList)

            selectDay(year, month, today)
        }
    }

    /**
     * 点击某天：更新数据库的选中状态，同时高亮当前项
     */
    override fun selectDay(year: Int, month: Int, day: Int) {
        // Cancelling first leaves only one collector resubmitting the list, so emissions for an
        // earlier day cannot overwrite the new highlight.
        selectJob?.cancel()
        selectJob = scope.launch {
            // Builds a zero-padded id; year 987, month 3, day 7 gives "09870307".
            val dayId = String.format("%04d%02d%02d", year, month, day)

            (model as CalendarModel).updateSelectedState(dayId)

            // 持续监听选中日的数据来高亮
            (model as CalendarModel).observeSelectedDay(dayId).collect { selectedDay ->
                if (selectedDay != null) {
                    val adapter = (view as CalendarFragment<*, *, *, *, *>?)?.dayAdapter
                    // If the view or adapter is null, this maps an empty list and the submit below
                    // does nothing.
                    val currentList = adapter?.currentList ?: emptyList()

                    // Each entry is rebuilt with isSelected true only for the matching year, month
                    // and day, which clears the old highlight in the same pass.
                    val updatedList = currentList.map { day ->
                        day.copy(
                            isSelected = day.year == selectedDay.year &&
                                    day.month == selectedDay.month &&
                                    day.day == selectedDay.day
                        )
                    }

                    adapter?.submitList(updatedList)

                }
            }
        }

    }
}
