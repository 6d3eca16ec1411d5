/*
 * Keeps the count only as the text of an edit field and parses it again on every access.
 */
package com.welreno.medical.expert.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.welreno.medical.expert.databinding.ViewAmountBinding

/**
 * A count with "-" and "+" buttons (view_amount); the count never goes below 1.
 */
class AmountView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val binding = ViewAmountBinding.inflate(LayoutInflater.from(context), this, true)

    val amount: Int
        get() = binding.etAmount.text.toString().toIntOrNull() ?: 1

    init {
        binding.btnDecrease.text = "-"
        binding.btnIncrease.text = "+"
        // At 1 the "-" button does nothing.
        binding.btnDecrease.setOnClickListener { if (amount > 1) setAmount(amount - 1) }
        binding.btnIncrease.setOnClickListener { setAmount(amount + 1) }
    }

    /**
     * Writes text only; amount is derived from it when needed.
     */
    fun setAmount(amount: Int) = binding.etAmount.setText(amount.toString())
}
