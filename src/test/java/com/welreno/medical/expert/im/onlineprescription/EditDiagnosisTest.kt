package com.welreno.medical.expert.im.onlineprescription

import android.content.Intent
import android.widget.EditText
import android.widget.NumberPicker
import androidx.recyclerview.widget.RecyclerView
import com.welreno.medical.expert.R
import com.welreno.medical.expert.model.Rows
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EditDiagnosisTest : Screens() {

    @Before
    fun setUp() = reset()

    @Test
    fun openedWithARecipelIdItShowsAndUpdatesThatPrescription() {
        val id = api.createPrescription(mapOf("sicknessList" to listOf(Rows(1, "高血压", 0, true), Rows(4, "冠心病", 0, true)),
            "recipelAdvice" to "按时服药", "medicineList" to listOf(DiagnosisTest.medicine()), "reviewDate" to 5)).blockingFirst().data!!.recipelId
        val edit = start(EditDiagnosisActivity::class.java, Intent(host, EditDiagnosisActivity::class.java).putExtra("recipelId", id))
        val chips = edit.findViewById<RecyclerView>(R.id.rv_selected_disease)
        waitUntil { chips.adapter!!.itemCount == 2 }
        assertEquals("按时服药", text(edit, R.id.et_advice))
        assertEquals(5, edit.findViewById<NumberPicker>(R.id.review_date_picker).value)
        assertEquals(1, edit.findViewById<RecyclerView>(R.id.rv_medicine).adapter!!.itemCount)

        tap(edit, R.id.tv_next_step)
        edit.findViewById<EditText>(R.id.et_advice).setText("按时服药，一周后复查")
        edit.findViewById<NumberPicker>(R.id.review_date_picker).value = 14
        tap(edit, R.id.tv_next_step)
        waitUntil { edit.isFinishing }
        val saved = recipel(id)
        assertEquals("按时服药，一周后复查", saved.recipelAdvice)
        assertEquals(14L, saved.suggestSubsequentVisitTime)
        assertEquals(listOf("高血压", "冠心病"), saved.sicknessList.map { it.sicknessName })
    }
}
