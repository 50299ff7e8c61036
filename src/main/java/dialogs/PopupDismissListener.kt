/*
 * Handles a dialog's cancel button by dismissing and clearing the static settings dialog of one of
 * two Popup classes: kind 0 picks the imported Popup, and any other kind picks the Popup in the
 * view package.
 */
package dialogs

import android.content.DialogInterface
import com.special.universal.custom.Popup

/**
 * 弹窗App详情按钮取消点击回调
 */
class PopupDismissListener(val kind:Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when(kind){
            0->{
                // A dialog that is stored but not showing is neither dismissed nor cleared.
                if(Popup.settingsDialog != null && Popup.settingsDialog!!.isShowing){
                    Popup.settingsDialog!!.dismiss()
                    // Clearing the static field stops later calls from dismissing the same dialog
                    // again.
                    Popup.settingsDialog = null
                }
            }
            else->{
                if(com.telvavex.wuyezhu.external.view.Popup.settingsDialog != null && com.telvavex.wuyezhu.external.view.Popup.settingsDialog!!.isShowing){
                    com.telvavex.wuyezhu.external.view.Popup.settingsDialog!!.dismiss()
                    com.telvavex.wuyezhu.external.view.Popup.settingsDialog = null
                }
            }
        }
    }

}
