/*
 * Runs one deferred action on target, chosen by kind, and casts target to the type that kind
 * needs, so the caller must pair them correctly or a ClassCastException is thrown. The actions
 * cover a splash-ad call, dismissing a dialog held in a Ref, refreshing Room invalidation
 * versions, deleting a tracker database, reporting a bitmap load failure, reapplying a carousel
 * alignment, starting back-callback listening, two library calls, and disposing a
 * MainThreadDisposable or a plain Disposable.
 */
package tasks

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.room.InvalidationTracker
import com.czhj.sdk.common.track.AdTracker
import com.czhj.sdk.common.utils.ImageManager
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.motion.MaterialBackOrchestrator
import com.sigmob.sdk.base.o
import com.sigmob.windad.Splash.WindSplashAD
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.disposables.Disposable
import kotlin.jvm.internal.Ref

/**
 * 按类型执行对应回调的 Runnable
 */
class TaskRunnable(val kind: Int, val target: Any): Runnable {

    override fun run() {
        when(kind){
            0->{
                WindSplashAD.h(target as WindSplashAD)
            }
            1->{
                // The ObjectRef is read when the task runs, so it holds whatever dialog was stored
                // after the task was built.
                val dialogRef = target as Ref.ObjectRef<*>
                // The cast and the dismiss share one try, so a null or non-dialog element and any
                // failure in dismiss are all ignored.
                try {
                    val dialog = dialogRef.element as AlertDialog
                    dialog.dismiss()
                }catch (e:Exception){}
            }
            2->{
                (target as InvalidationTracker).refreshVersionsAsync()
            }
            3->{
                (target as AdTracker).deleteDB()
            }
            4->{
                (target as ImageManager.BitmapLoadedListener).onBitmapLoadFailed()
            }
            5->{
                (target as CarouselLayoutManager).let { it.setCarouselAlignment(it.carouselAlignment) }
            }
            6->{
                (target as MaterialBackOrchestrator).startListeningForBackCallbacksWithPriorityOverlay()
            }
            7->{
                o.e(target as o)
            }
            8->{
                com.sigmob.sdk.base.services.b.f(target as Context)
            }
            // Kind 9 and the else branch both dispose target; any kind above 9 or below 0 takes
            // the plain Disposable path.
            9->{
                (target as MainThreadDisposable).dispose()
            }
            else->{
                (target as Disposable).dispose()
            }
        }
    }
}
