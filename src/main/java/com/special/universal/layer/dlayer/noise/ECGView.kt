/*
 * Draws a round oscilloscope-style panel: a circle sized to the view's shorter side, a square grid
 * and axes clipped inside it, and a polyline through samples whose color follows level.
 * onSizeChanged sets the center, radius and grid step that onDraw reads, so nothing useful is
 * drawn before the first layout. samples starts as sampleCount zeros, which draws a flat line on
 * the horizontal axis.
 */
package com.special.universal.layer.dlayer.noise

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import kotlin.math.min
import kotlin.math.sqrt

class ECGView(
    context: Context, attrs: AttributeSet
) : View(context, attrs, 0) {

    val gridPaint = Paint().apply {
        color = Color.parseColor("#99AAAAAA")
        strokeWidth = 1f
        isAntiAlias = true
    }

    val wavePaint = Paint().apply {
        color = Color.parseColor("#00FF00")
        strokeWidth = 3f
        isAntiAlias = true
        style = Paint.Style.STROKE
    }

    val crossPaint = Paint().apply {
        color = Color.parseColor("#FFAAAAAA")
        strokeWidth = 2f
        isAntiAlias = true
    }

    val borderPaint = Paint().apply {
        color = Color.parseColor("#FFAAAAAA")
        strokeWidth = 3f
        isAntiAlias = true
    }

    var centerX = 0f
    var centerY = 0f
    var radius = 0f
    var gridStep = 20f

    /**
     * One value per horizontal slot: 1 is drawn 80% of the radius above center, and -1 the same
     * distance below.
     */
    val samples = ArrayList<Float>()
    val sampleCount = 200
    var level: Float = 0f

    init {
        repeat(sampleCount) { samples.add(0f) }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The save count lets restoreToCount at the end drop the circular clip, so the canvas is
        // returned as it was received.
        val save = canvas.save()
        val clipPath = Path()
        clipPath.addCircle(centerX, centerY, radius, Path.Direction.CW)
        canvas.clipPath(clipPath)

        canvas.drawLine(centerX - radius, centerY, centerX + radius, centerY, borderPaint)
        canvas.drawLine(centerX, centerY - radius, centerX, centerY + radius, borderPaint)

        // Each vertical grid line is cut to the circle's chord, because sqrt(r² - dx²) is half its
        // height: at x = centerX it spans the full diameter, and at the edge it shrinks to a
        // point.
        var x = centerX - radius
        while (x <= centerX + radius) {
            val startY = centerY - sqrt(radius * radius - (x - centerX) * (x - centerX))
            val endY = centerY + sqrt(radius * radius - (x - centerX) * (x - centerX))
            canvas.drawLine(x, startY, x, endY, gridPaint)
            x += gridStep
        }

        var y = centerY - radius
        while (y <= centerY + radius) {
            val startX = centerX - sqrt(radius * radius - (y - centerY) * (y - centerY))
            val endX = centerX + sqrt(radius * radius - (y - centerY) * (y - centerY))
            canvas.drawLine(startX, y, endX, y, gridPaint)
            y += gridStep
        }

        val circlePaint = Paint().apply {
            color = Color.parseColor("#99CCCCCC")
            strokeWidth = 2f
            isAntiAlias = true
            style = Paint.Style.STROKE
        }
        canvas.drawCircle(centerX, centerY, radius, circlePaint)
        // The horizontal axis is drawn again after the grid so that it sits on top of the grid
        // lines.
        canvas.drawLine(centerX - radius, centerY, centerX + radius, centerY, crossPaint)

        if (samples.size >= 2) {
            val path = Path()
            // This spacing puts sample 0 on the left edge and sample sampleCount-1 on the right
            // edge: with radius 140, step = 280 / 199 ≈ 1.41.
            val step = (2 * radius) / (sampleCount - 1)
            val waveStartX = centerX - radius
            val waveEndX = centerX + radius
            // level is a percentage; the wave goes from green (0) to red (100)
            val level = (level / 100f).coerceIn(0f, 1f)
            // For level 50 this gives rgb(127, 127, 0), and values outside 0–100 are clamped
            // before the mix.
            wavePaint.color = Color.rgb((255 * level).toInt(), (255 * (1 - level)).toInt(), 0)

            val amplitudeScale = radius * 0.8f

            path.moveTo(waveStartX, centerY - samples[0] * amplitudeScale)

            for (i in 1 until samples.size) {
                val x = waveStartX + step * i
                val y = centerY - samples[i] * amplitudeScale
                path.lineTo(x, y)
            }

            if (samples.isNotEmpty()) {
                val lastY = centerY - samples.last() * amplitudeScale
                path.lineTo(waveEndX, lastY)
            }

            canvas.drawPath(path, wavePaint)
        }

        canvas.restoreToCount(save)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        centerX = w / 2f
        centerY = h / 2f
        // For a 400×300 view: center (200, 150), radius 140 after a 10-pixel margin, and grid step
        // ≈ 23.3, which gives six steps from center to edge.
        radius = min(w, h) / 2f - 10f
        gridStep = radius / 6f
    }
}
