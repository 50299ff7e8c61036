/*
 * Lets the user pick a font scale with a slider and applies it as the system font scale. The
 * slider listener keeps scale and seekIndex in step. Both values are restored from storage in
 * initView and onResume. The ok button either sends the user to grant write-settings access or
 * shows a dialog and starts Timer. When Timer finishes, it clears other fragments' ad flags,
 * writes the system setting, stores the chosen values and flags HomeFragment about the change.
 */
package com.telvavex.wuyezhu.layer.clayer.alter

import android.content.Intent
import android.net.Uri
import android.os.CountDownTimer
import android.provider.Settings
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import com.alibaba.android.arouter.facade.annotation.Route
import com.special.integration.external.ad.ADInfo
import com.special.synthesize.common.ReadAndWrite
import com.special.synthesize.common.Tool
import com.special.synthesize.essential.EventAny
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.MVPFragment
import com.special.synthesize.layer.clayer.assist.MVPContract
import com.special.synthesize.layer.clayer.base.BasePresenter
import com.telvavex.wuyezhu.R
import com.telvavex.wuyezhu.databinding.FragmentAlterBinding
import com.telvavex.wuyezhu.external.view.Popup
import com.telvavex.wuyezhu.layer.clayer.calendar.CalendarFragment
import com.telvavex.wuyezhu.layer.clayer.home.HomeFragment
import com.telvavex.wuyezhu.layer.clayer.weather.WeatherFragment

@Route(path = "/App/Clayer/Alter")
class AlterFragment<M:MVPContract.Model, V:MVPContract.View, P:MVPContract.Presenter<M,V,I>, B:FragmentAlterBinding, I: BaseInfo>
    : MVPFragment<M,V,P,B,I>(), View.OnClickListener,MVPContract.View
{
    // Font scale shown on screen; its default of 1.0 matches the default seekIndex of 10 under the
    // slider formula.
    var scale = 1.0F
    var seekIndex = 10

    override fun initBindLayout()=R.layout.fragment_alter

    override fun initView() {
        // 尝试弹出广告
        if (adPending) {
            // adPending lives in the companion, so once any instance's initView clears it, later
            // views skip this block unless something sets it back to true.
            val adFrameLayout = bindingBaseView.root.findViewById<FrameLayout>( R.id.base_fragment_ad_frame)
            EventAny.post("/Irp/Alayer/Main", "AD", ADInfo(requireActivity(), adFrameLayout!!,"/App/Clayer/Home"))
            adPending = false
        }
        binding.run {
            ok.setOnClickListener(this@AlterFragment)
            seekbar.setOnSeekBarChangeListener(object :SeekBar.OnSeekBarChangeListener{
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Each slider step is worth 0.1 around index 10: progress 10 gives 1.0,
                    // progress 15 gives 1.5 and progress 0 gives 0.0.
                    scale=((progress-10)*0.1+1).toFloat()
                    multiple.text=scale.toString()
                    seekIndex=progress
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}

                override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            })
            // Stored values are strings, and an empty string means unset and is skipped. A value
            // that fails toFloat or toInt lands in the catch, which blanks both keys so later
            // reads skip them.
            try {
                ReadAndWrite.read(requireActivity(), "seekBarScale")?.apply { if (this.isNotEmpty())scale=this.toFloat() }
                ReadAndWrite.read(requireActivity(), "seekBarIndex")?.apply { if (this.isNotEmpty())seekIndex=this.toInt() }
            }catch (e:Exception){
                ReadAndWrite.write(requireActivity(),"seekBarScale","")
                ReadAndWrite.write(requireActivity(),"seekBarIndex","")
            }
            multiple.text=scale.toString()
            // If this moves the slider, the listener runs and recomputes scale from the index,
            // replacing the stored scale with the formula's value.
            seekbar.progress=seekIndex
        }
    }
    override fun onClick(view: View) {
        binding.run {
            when (view) {
                ok -> {
                    val activity = requireActivity()
                    // Captured at tap time, with the slider's index, so slider moves during the
                    // countdown do not change the applied scale or the stored index.
                    val appliedScale = scale
                    // Writing system settings needs access granted on the system screen for this
                    // package, so in that case nothing is applied and the user must tap again
                    // afterwards.
                    if (!Settings.System.canWrite(activity)){
                        val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
                        intent.data = Uri.parse("package:" + requireActivity().packageName)
                        startActivityForResult(intent, 111)
                    }else {
                        Popup.showAdaptingDialog(activity)
                        Timer(appliedScale, seekIndex).start()
                    }
                }
            }
        }
    }

    override fun createPresenter()=
        BasePresenter<M,V,I>(requireActivity(), 0) as P

    override fun onEvent(any: EventAny?) {
        if (any!!.path == "/App/Clayer/Alter") {

        }
    }

    override fun onResume() {
        super.onResume()
        Tool.setFullScreen(requireActivity(),true)
        // Reread on every resume so values stored by Timer, or a return from the settings screen,
        // show up in the view.
        ReadAndWrite.read(requireActivity(), "seekBarScale")?.apply { if (this.isNotEmpty())scale=this.toFloat() }
        ReadAndWrite.read(requireActivity(), "seekBarIndex")?.apply { if (this.isNotEmpty())seekIndex=this.toInt() }
        binding.multiple.text=scale.toString()
        binding.seekbar.progress=seekIndex
    }

    // With both the total and the interval at 1000 ms, onTick does nothing and this acts as a
    // one-shot delay: onFinish runs about one second after start.
    inner class Timer(val scale:Float, val index:Int) : CountDownTimer(1000, 1000){
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {
            try {
                WeatherFragment.showAd = false
                CalendarFragment.adPending = false
                // Every child fragment is removed in one transaction; commitAllowingStateLoss lets
                // it go through even after state has been saved.
                childFragmentManager.beginTransaction().apply {
                    childFragmentManager.fragments.forEach {
                        it?.let { fragment ->
                            remove(fragment)
                        }
                    }
                }.commitAllowingStateLoss()
                var mContext = context!!
                Settings.System.putFloat(mContext.contentResolver,
                    Settings.System.FONT_SCALE, scale)
                ReadAndWrite.write(requireActivity(), "seekBarScale", scale.toString())
                ReadAndWrite.write(requireActivity(), "seekBarIndex", index.toString())
                HomeFragment.fontScaleChanged = true
            }catch (e:Exception){
                e.printStackTrace()
            }
            // This sits outside the try, so the dialog shown in onClick is dismissed even when
            // applying the scale throws.
            Popup.progressDialog?.dismiss()
        }
    }


    companion object{
        var adPending = true
    }
}
