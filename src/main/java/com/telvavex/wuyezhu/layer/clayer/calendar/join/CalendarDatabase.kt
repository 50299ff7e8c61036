/*
 * Room database with one table of CalendarDayEntity rows, reached through calendarDayDao. INSTANCE
 * is a shared slot; @Volatile lets every thread see the latest value written to it.
 */
package com.telvavex.wuyezhu.layer.clayer.calendar.join

import androidx.room.Database
import androidx.room.RoomDatabase
import com.telvavex.wuyezhu.layer.clayer.calendar.assist.CalendarDayEntity

@Database(entities = [CalendarDayEntity::class], version = 1, exportSchema = false)
abstract class CalendarDatabase : RoomDatabase() {

    abstract fun calendarDayDao(): CalendarDayDao

    companion object {
        @Volatile
        var INSTANCE: CalendarDatabase? = null
    }
}
