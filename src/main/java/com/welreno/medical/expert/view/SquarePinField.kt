/*
 * Draws the field itself instead of the usual EditText rendering. onDraw splits the width into
 * numberOfFields equal cells, frames a square in each and writes the i-th entered character
 * centred in the i-th square.
 */
package com.welreno.medical.expert.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet

/**
 * PinField drawn as a row of squares, one digit in each.
 */
class SquarePinField @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    PinField(context, attrs) {

    private val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
        color = Color.parseColor("#DDDDDD")
    }

    init {
        background = null
        isCursorVisible = false
        setTextColor(Color.TRANSPARENT)
    }

    override fun onDraw(canvas: Canvas) {
        val cell = width.toFloat() / numberOfFields
        // At density 1 the stroke is 2. So with width 600, six fields and height 80, the cells are
        // 100 wide and each square's side is 80 minus 4, or 76.
        val side = minOf(cell, height.toFloat()) - boxPaint.strokeWidth * 2
        val textPaint = Paint(paint).apply { color = Color.parseColor("#333333"); textAlign = Paint.Align.CENTER }
        val entered = text.toString()
        for (i in 0 until numberOfFields) {
            val cx = cell * i + cell / 2
            val cy = height / 2f
            canvas.drawRect(cx - side / 2, cy - side / 2, cx + side / 2, cy + side / 2, boxPaint)
            if (i < entered.length) {
                // Subtracting half of ascent plus descent centres the glyph vertically on cy.
                canvas.drawText(entered[i].toString(), cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint)
            }
        }
    }
}
