/*
 * Room queries on calendar_days: bulk insert, reading one month ordered by day, and setting the
 * current-month and selection flags. A Flow watches whether one day is selected.
 */
package com.telvavex.wuyezhu.layer.clayer.calendar.join

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.telvavex.wuyezhu.layer.clayer.calendar.assist.CalendarDayEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface CalendarDayDao {

    /**
     * A row that conflicts with a stored one is skipped, so the stored row stays as it was.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertDays(days: List<CalendarDayEntity>)

    @Query("SELECT * FROM calendar_days WHERE year = :year AND month = :month ORDER BY day")
    fun getDaysInMonth(year: Int, month: Int): List<CalendarDayEntity>

    @Query("UPDATE calendar_days SET isCurrentMonth = :isCurrentMonth WHERE year = :year AND month = :month")
    fun updateCurrentMonthState(year: Int, month: Int, isCurrentMonth: Boolean)

    /** 只留一个选中日 */
    @Query("UPDATE calendar_days SET isSelected = (id = :id AND :isSelected)")
    fun updateSelectedState(id: String, isSelected: Boolean)

    /**
     * Emits null while the day is absent or unselected, and emits again after each change to the
     * table.
     */
    @Query("SELECT * FROM calendar_days WHERE id = :id AND isSelected = 1")
    fun observeSelectedDay(id: String): Flow<CalendarDayEntity?>
}
