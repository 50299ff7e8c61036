/*
 * Kind 0 closes the shared Hints dialog and cancels its timer; any other kind taps the input-mode
 * toggle in a Material date picker's header.
 */
package hints

import android.view.View
import com.google.android.material.R
import com.google.android.material.datepicker.MaterialDatePicker
import com.telvavex.wuyezhu.external.view.Hints

/**
 * 拓展弹窗点击
 */
class HintClickListener(val kind:Int, val target:Any) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(kind){
            0->{
                val timer = target as Hints.Companion.Timer
                // The timer is cancelled only when a dialog was open, so with no dialog the click
                // does nothing.
                Hints.dialog?.let {
                    it.dismiss()
                    Hints.dialog = null
                    timer.cancel()
                }
            }
            else->{
                (target as MaterialDatePicker<*>).requireView().findViewById<View>(R.id.mtrl_picker_header_toggle).performClick()
            }
        }
    }

}
