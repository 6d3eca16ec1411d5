/*
 * Keeps an edit field grouped as a phone number while typing. The watcher strips spaces, regroups
 * the digits and, if the text changed, writes it back, which runs the watcher again. The listener
 * hears the unspaced digits only on that settled pass.
 */
package com.welreno.medical.expert.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Phone-number input shown grouped 3-4-4 ("138 0013 8000"); getTextContent() gives the digits alone.
 */
class PhoneEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    private var listener: ((String?) -> Unit)? = null

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Only spaces are stripped, so any other characters stay and count toward the
                // grouping.
                val formatted = format(s.toString().replace(" ", ""))
                // Reformatting calls this watcher again, which then reports the settled text.
                if (formatted != s.toString()) {
                    setText(formatted)
                    // After every reformat the cursor moves to the end, even when the edit was in
                    // the middle.
                    setSelection(formatted.length)
                } else {
                    listener?.invoke(getTextContent())
                }
            }
        })
    }

    private fun format(digits: String) = when {
        // For example, "12345" becomes "123 45" and "12345678" becomes "123 4567 8". Three digits
        // or fewer stay as they are.
        digits.length > 7 -> "${digits.substring(0, 3)} ${digits.substring(3, 7)} ${digits.substring(7)}"
        digits.length > 3 -> "${digits.substring(0, 3)} ${digits.substring(3)}"
        else -> digits
    }

    fun getTextContent(): String = text.toString().replace(" ", "")

    fun setListener(listener: (String?) -> Unit) {
        this.listener = listener
    }

    fun setPhoneText(phone: String?) {
        setText(phone)
        setSelection(length())
    }
}
