/*
 * Edit field for a numeric code of numberOfFields digits, with its length capped by an input
 * filter. When the text reaches exactly that length, the listener gets the code and decides
 * whether the field drops focus.
 */
package com.welreno.medical.expert.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Input for a fixed number of digits; the listener hears the code once every field is filled.
 */
open class PinField @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    interface OnTextCompleteListener {
        /** Returns true when the field should give up focus. */
        fun onTextComplete(enteredText: String): Boolean
    }

    var numberOfFields = 6
    private var listener: OnTextCompleteListener? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(numberOfFields))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Fires each time the length reaches numberOfFields again, for example after
                // deleting and retyping the last digit. With no listener set, the comparison to
                // true fails and focus stays.
                if (s.length == numberOfFields && listener?.onTextComplete(s.toString()) == true) clearFocus()
            }
        })
    }

    fun setOnTextCompleteListener(listener: OnTextCompleteListener) {
        this.listener = listener
    }
}
