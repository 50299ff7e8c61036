/*
 * Submits the SearchActivity's search when the keyboard's Done action fires or Enter goes down,
 * and consumes that event; other actions return false.
 */
package search

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.telvavex.wuyezhu.layer.dlayer.search.SearchActivity

class SearchEnterListener(
    val searchActivity: SearchActivity<*, *, *, *, *>
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only the Enter key's ACTION_DOWN matches, so a physical key press submits once, not
        // twice.
        return if (actionId == EditorInfo.IME_ACTION_DONE ||
            (event != null && event.action == KeyEvent.ACTION_DOWN &&
                    event.keyCode == KeyEvent.KEYCODE_ENTER)
        ) {
            searchActivity.submitSearch()
            true
        } else false
    }
}
