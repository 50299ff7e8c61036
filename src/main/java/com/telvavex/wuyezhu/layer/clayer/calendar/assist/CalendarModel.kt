/*
 * Opens the shared CalendarDatabase once and runs DAO calls on the IO dispatcher. Any month that
 * is read, or that holds a day being selected, first has its generated days inserted.
 */
package com.telvavex.wuyezhu.layer.clayer.calendar.assist

import android.content.Context

import androidx.room.Room

import com.special.synthesize.layer.clayer.assist.MVPModel
import com.telvavex.wuyezhu.layer.clayer.calendar.join.CalendarDataGenerator
import com.telvavex.wuyezhu.layer.clayer.calendar.join.CalendarDatabase
import com.telvavex.wuyezhu.layer.clayer.calendar.join.CalendarDayDao

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 日历的模型层
 * 用于处理日历数据相关的业务逻辑
 */
class CalendarModel(context: Context) : MVPModel(), CalendarContract.Model {

    private val dayDao: CalendarDayDao

    init {
        // If INSTANCE is null, the database is built under a lock on the companion and stored
        // there for later models to reuse.
        val db = CalendarDatabase.INSTANCE ?: synchronized(CalendarDatabase.Companion) {
            val instance = Room.databaseBuilder(
                context.applicationContext,
                CalendarDatabase::class.java,
                "calendar_database"
            )
                .fallbackToDestructiveMigration() // 允许数据库版本升级时重新创建表
                .build()
            CalendarDatabase.INSTANCE = instance
            instance
        }
        dayDao = db.calendarDayDao()
    }

    suspend fun updateCurrentMonthState(year: Int, month: Int, isCurrentMonth: Boolean = true) {
        withContext(Dispatchers.IO) {
            dayDao.updateCurrentMonthState(year, month, isCurrentMonth)
        }
    }

    suspend fun updateSelectedState(id: String, isSelected: Boolean = true) {
        // 所选日所在的月先存入
        getDaysInMonth(id.substring(0, 4).toInt(), id.substring(4, 6).toInt())
        withContext(Dispatchers.IO) {
            dayDao.updateSelectedState(id, isSelected)
        }
    }

    /** 该月各日：未存过的先由 CalendarDataGenerator 生成存入 */
    suspend fun getDaysInMonth(year: Int, month: Int): List<CalendarDayEntity> = withContext(Dispatchers.IO) {
        // Only days flagged isCurrentMonth are inserted, so padding days from neighbouring months
        // are never stored.
        dayDao.insertDays(CalendarDataGenerator.generateMonthDays(year, month).filter { it.isCurrentMonth })
        dayDao.getDaysInMonth(year, month)
    }

    /**
     * Returns the DAO result directly, without switching dispatcher.
     */
    fun observeSelectedDay(id: String) = dayDao.observeSelectedDay(id)
}
