/*
 * Routes one click to one of five actions picked by kind, with owner and argument cast to the
 * types that kind expects, so a mismatched pair throws ClassCastException at click time. Kind 0
 * reads the tapped site title from a select-list row, posts it as a "SiteSelect" event and closes
 * the hosting location screen. Kind 1 runs a wrapped listener and then dismisses its snackbar.
 * Kind 2 hands the click to WelcomePresenter, kind 3 replays the tap on a holder's item view, and
 * any other kind reports a calendar day to the adapter's callback.
 */
package clicks

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.special.integration.layer.alayer.welcome.assist.WelcomePresenter
import com.special.synthesize.essential.EventAny
import com.special.synthesize.layer.clayer.MVPActivity
import com.telvavex.wuyezhu.external.view.select.SiteSelectAllItemAdapter
import com.telvavex.wuyezhu.layer.clayer.calendar.assist.CalendarDayEntity
import com.telvavex.wuyezhu.layer.clayer.calendar.join.CalendarAdapter
import com.telvavex.wuyezhu.layer.dlayer.location.LocationActivity

/**
 * 列表子项点击回调
 */
class ItemClickListener(val kind:Int, val owner:Any, val argument:Any) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(kind){
            0->{
                val adapter = owner as SiteSelectAllItemAdapter
                val siteName = (argument as SiteSelectAllItemAdapter.ContentHolder).binding.titleView.text.toString()
                // adapter.activity must be a LocationActivity.
                val activity: MVPActivity<*, *, *, *, *> = adapter.activity as LocationActivity<*, *, *, *, *>
                // The event is posted before the activity finishes, so listeners get the site name
                // while this screen still exists.
                EventAny.post("/App/Clayer/Weather","SiteSelect",siteName)
                activity.finishMVPActivity()
            }
            1->{
                (argument as View.OnClickListener).onClick(view)
                (owner as Snackbar).dismiss()
            }
            2->{
                WelcomePresenter.handleViewClick(owner as Activity, argument as WelcomePresenter, view)
            }
            3->{
                (argument as RecyclerView.ViewHolder).itemView.performClick()
            }
            else->{
                val holder = owner as CalendarAdapter.DayViewHolder
                val adapter = argument as CalendarAdapter
                // The position is read at click time, so it reflects moves made since the holder
                // was bound.
                val pos = holder.adapterPosition
                // A holder that is no longer bound reports NO_POSITION (-1), and indexing
                // currentList with it would throw, so the click is dropped.
                if (pos != RecyclerView.NO_POSITION) {
                    val data = adapter.currentList[pos] as CalendarDayEntity
                    adapter.onDayClick.invoke(data.year, data.month, data.day)
                }
            }
        }
    }

}
