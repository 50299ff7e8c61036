/*
 * Handles a dialog button by closing and forgetting one of two static settings dialogs, chosen by
 * kind, and then opening the system application-details screen for packageName. Kind 0 uses the
 * Popup class imported here, and every other kind uses the Popup class in the view package. Both
 * branches build the same intent.
 */
package dialogs

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.special.universal.custom.Popup

/**
 * 应用详情弹窗按钮点击回调
 */
class AppSettingsClickListener(val activity: Activity, val kind:Int, val packageName:String) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when(kind){
            0-> {
                // The dialog is dismissed only if it exists and is showing, and the static field
                // is then cleared so later checks find no dialog.
                if(Popup.settingsDialog != null && Popup.settingsDialog!!.isShowing){
                    Popup.settingsDialog!!.dismiss()
                    Popup.settingsDialog = null
                }
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // ACTION_APPLICATION_DETAILS_SETTINGS names its target app through a "package:"
                // URI built from packageName.
                val uri = Uri.parse("package:${packageName}")
                intent.data = uri
                activity.startActivity(intent)
            }
            else->{
                // Same as kind 0, but it acts on the static settingsDialog field of the other
                // Popup class.
                if(com.telvavex.wuyezhu.external.view.Popup.settingsDialog != null && com.telvavex.wuyezhu.external.view.Popup.settingsDialog!!.isShowing){
                    com.telvavex.wuyezhu.external.view.Popup.settingsDialog!!.dismiss()
                    com.telvavex.wuyezhu.external.view.Popup.settingsDialog = null
                }
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                val uri = Uri.parse("package:${packageName}")
                intent.data = uri
                activity.startActivity(intent)
            }
        }
    }

}
