/*
 * Measures sound level and shows it on NoiseActivity, sharing the fields of that activity between
 * two modes. Kind 0 loops while activity.recording is true: it reads audio into activity.buffer,
 * turns the RMS of the buffer into a level between 0 and 120 dB, and stores it in noiseLevel.
 * After each successful read it posts a new kind-1 task to activity.handler. That task updates the
 * dB text, a tip label and the waveform samples from noiseLevel, and it uses lastValue to skip
 * small changes.
 */
package noise

import android.widget.TextView
import com.special.purpose.R
import com.special.purpose.databinding.UniActivityNoiseBinding
import com.special.universal.layer.dlayer.noise.NoiseActivity
import kotlin.math.abs
import kotlin.math.log10
import kotlin.math.sqrt

/**
 * 分贝检测：类型0循环采集音频计算分贝，其余类型刷新界面
 */
class NoiseTask(val activity:NoiseActivity<*, *, *, *, *>, val kind:Int) : Runnable {

    override fun run() {
        when(kind){
            0->{
                val MIN_DB = 0.0
                val MAX_DB = 120.0
                val BASE = 32768.0
                while (activity.recording){
                    // With no audioRecord the result is null, and a zero or negative count skips
                    // the pass, so noiseLevel keeps its last value.
                    val units = activity.audioRecord?.let { it.read(activity.buffer, 0, activity.bufferSize) }
                    if(units != null && units > 0){
                        var sumState = 0.0
                        for(bufferValue in activity.buffer){
                            sumState += (bufferValue * bufferValue).toDouble()
                        }
                        //计算均方根音量
                        val rms = sqrt(sumState / activity.buffer.size)
                        // 映射到dB范围
                        val db = if(rms > 0){
                            // Full scale (rms 32768) gives MAX_DB (120), and rms 3276.8 gives 100.
                            // An rms of 1 gives about 29.7.
                            val db = 20 * log10(rms / BASE) + MAX_DB
                            // Clamping keeps the result within 0 to 120; for example, an rms below
                            // about 0.033 would fall under 0 dB and is reported as 0.
                            when{
                                db < MIN_DB -> MIN_DB
                                db > MAX_DB -> MAX_DB
                                else -> db
                            }
                        }else{
                            // An all-zero buffer gives rms 0, and log10(0) would be negative
                            // infinity, so silence is reported as 0 dB.
                            0.0
                        }
                        activity.noiseLevel = db
                        //更新UI
                        activity.handler.post(
                            NoiseTask(activity,1)
                        )
                    }
                }
            }
            else->{
                //UI刷新
                if(abs(activity.noiseLevel - activity.lastValue) >= activity.ratio){
                    // Runs only when the level has moved by at least ratio since the last shown
                    // value. For example, with ratio 2 and lastValue 40, a reading of 41.5 is
                    // skipped and 42 is shown.
                    activity.tvDecibel?.text = "${"%.1f".format(activity.noiseLevel)} dB"
                    val level = activity.noiseLevel
                    // The bands have exclusive upper bounds: 29.9 reads as "安静", 30.0 as "较安静",
                    // and 90 or more as "很吵".
                    when{
                        level < 30.0 -> {
                            activity.tvTip?.text = "安静"
                        }
                        level < 50.0 -> {
                            activity.tvTip?.text = "较安静"
                        }
                        level < 70.0 -> {
                            activity.tvTip?.text = "正常"
                        }
                        level < 90.0 -> {
                            activity.tvTip?.text = "较吵"
                        }
                        else -> {
                            activity.tvTip?.text = "很吵"
                        }
                    }
                    // lastValue moves only when the label changes, so slow drift builds up until
                    // it crosses ratio.
                    activity.lastValue = activity.noiseLevel
                }
                //波形刷新
                activity.ecgView?.let {
                    it.level = activity.noiseLevel.toFloat()
                    // The level is scaled to 0..1 against 100 dB, so 45 dB becomes 0.45 and
                    // anything from 100 to 120 dB becomes 1.
                    val normalized = (it.level / 100f).coerceIn(0f, 1f)
                    val samples = it.samples
                    samples.add(normalized)
                    // Removing from the front keeps a rolling window of at most sampleCount
                    // values, with the oldest dropped first.
                    if(samples.size > it.sampleCount){
                        samples.removeAt(0)
                    }
                    //触发View重绘
                    it.invalidate()
                }
                //数字更新
                (activity.binding as UniActivityNoiseBinding).root.findViewById<TextView>(R.id.tvInstantNumber)?.text = "${"%.1f".format(activity.noiseLevel)} dB"
            }
        }
    }

}
