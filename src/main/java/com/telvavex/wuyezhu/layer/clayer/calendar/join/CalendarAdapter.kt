/*
 * Renders CalendarDayEntity items as day cells in a RecyclerView. DiffUtil matches rows by id and
 * compares contents by full equality. Binding derives the number and label colours, the lunar
 * label, one event line, the background and the opacity from the entity's flags. A click reads the
 * item at the holder's current position and hands its year, month and day to onDayClick.
 */
package com.telvavex.wuyezhu.layer.clayer.calendar.join

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.telvavex.wuyezhu.R
import com.telvavex.wuyezhu.databinding.ItemCalendarDayBinding
import com.telvavex.wuyezhu.external.calendar.LunarCalendar
import com.telvavex.wuyezhu.layer.clayer.calendar.assist.CalendarDayEntity

class CalendarAdapter(
    var onDayClick: (year: Int, month: Int, day: Int) -> Unit
): ListAdapter<CalendarDayEntity, RecyclerView.ViewHolder>(DayDiffCallback()) {

    companion object {
        private const val TYPE_DAY = 0
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val day = getItem(position)
        (holder as DayViewHolder).let {
            with(it.binding) {
                dayNumber.text = day.day.toString()

                val isToday = day.isToday
                val isSelected = day.isSelected
                val isCurrent = day.isCurrentMonth

                // Selected wins over today, which wins over an out-of-month day, so a selected
                // today shows white text.
                val textColor = when {
                    isSelected -> Color.WHITE
                    isToday -> Color.parseColor("#E87C2F")
                    !isCurrent -> Color.parseColor("#D0C6B0")
                    else -> Color.parseColor("#222222")
                }
                dayNumber.setTextColor(textColor)

                // 农历日名，只取初一到三十
                lunarDay.text = if (day.lunarDay in 1..30) LunarCalendar.lunarDayNames[day.lunarDay - 1] else ""
                // The line above maps lunarDay 1..30 to index 0..29, so 15 becomes index 14, and
                // any other value leaves the label blank. Out-of-month days use the dimmer colour.
                lunarDay.setTextColor(Color.parseColor(if (isCurrent) "#BBAA88" else "#D0C6B0"))

                // A solar term takes priority over a festival, so at most one shows. The else
                // branch clears the text because holders are recycled.
                when {
                    !day.solarTerm.isNullOrEmpty() -> {
                        eventText.text = day.solarTerm
                        eventText.setTextColor(Color.parseColor("#3CB371"))
                    }

                    !day.festival.isNullOrEmpty() -> {
                        eventText.text = day.festival
                        eventText.setTextColor(Color.parseColor("#E87C2F"))
                    }

                    else -> eventText.text = ""
                }

                when {
                    // Uses the same precedence as the text colour. The transparent reset removes a
                    // recycled holder's old background.
                    isSelected -> root.setBackgroundResource(R.drawable.bg_calendar_selected)
                    isToday -> root.setBackgroundResource(R.drawable.bg_calendar_today)
                    else -> root.setBackgroundColor(Color.TRANSPARENT)
                }
                // Out-of-month days are drawn at half opacity.
                root.alpha = if (isCurrent) 1f else 0.5f

                yiText.text = ""
            }


        }

    }

    /**
     * Every row uses the same holder type, whatever viewType is.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        DayViewHolder(ItemCalendarDayBinding.inflate(LayoutInflater.from(parent.context), parent, false))


    inner class DayViewHolder(
        val binding: ItemCalendarDayBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The listener is set once per holder and reads the position at click time, so it
            // follows items that have moved since binding.
            binding.root.setOnClickListener {
                val position = bindingAdapterPosition
                // NO_POSITION occurs while an item is being removed or a layout is pending, and
                // such clicks are ignored.
                if (position != RecyclerView.NO_POSITION) {
                    val day = getItem(position)
                    onDayClick(day.year, day.month, day.day)
                }
            }
        }
    }

    class DayDiffCallback : DiffUtil.ItemCallback<CalendarDayEntity>() {
        override fun areItemsTheSame(oldItem: CalendarDayEntity, newItem: CalendarDayEntity): Boolean {
            // Rows keep their identity by id. Because contents use equals, a copy that only
            // changes isSelected still counts as changed, so just those rows rebind.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: CalendarDayEntity, newItem: CalendarDayEntity): Boolean {
            return oldItem == newItem
        }
    }

}
