/*
 * Checks the diagnosis editor opened with a recipelId. It loads that prescription's diseases,
 * advice, review days and medicines, and submitting updates the same id. Selected diseases show as
 * chips that stay in step with the paged disease list. Tapping a chip or a selected row removes
 * that disease, and tapping an unselected row adds it.
 */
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
        // Two diseases, advice and a five-day review are created through the API, giving the
        // editor known values to load.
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
        // The prescription read back under the same id must hold the edited advice and days, with
        // its diseases unchanged.
        tap(edit, R.id.tv_next_step)
        waitUntil { edit.isFinishing }
        val saved = recipel(id)
        assertEquals("按时服药，一周后复查", saved.recipelAdvice)
        assertEquals(14L, saved.suggestSubsequentVisitTime)
        assertEquals(listOf("高血压", "冠心病"), saved.sicknessList.map { it.sicknessName })
    }

    @Test
    fun diseasesOffTheFirstPageAreChosenOnceAndTheirChipsClearTheirOwnRows() {
        val id = api.createPrescription(mapOf("sicknessList" to listOf(Rows(1, "高血压", 0, true), Rows(22, "支气管哮喘", 0, true)),
            "recipelAdvice" to "", "medicineList" to listOf(DiagnosisTest.medicine()))).blockingFirst().data!!.recipelId
        val edit = start(EditDiagnosisActivity::class.java, Intent(host, EditDiagnosisActivity::class.java).putExtra("recipelId", id))
        val chips = edit.findViewById<RecyclerView>(R.id.rv_selected_disease)
        waitUntil { chips.adapter!!.itemCount == 2 }
        // Starting from 高血压 and 支气管哮喘, the search adds 功能性便秘 as a third chip.
        tap(edit, R.id.tv_search_disease)
        val search = next(edit, SearchDiseaseActivity::class.java)
        search.findViewById<EditText>(R.id.et_search_content).setText("便秘")
        tap(row(search, R.id.rv_search_disease, 0))
        back(edit, search)
        tap(row(chips, 2)) // 功能性便秘, whose page has not loaded yet
        val list = edit.findViewById<RecyclerView>(R.id.rv_disease)
        pullUp(list)
        // Pulling up loads the second page, 38 rows with the header; removing 功能性便秘 by its chip
        // has already left two chips.
        waitUntil { list.adapter!!.itemCount == 38 }
        assertEquals(2, chips.adapter!!.itemCount)
        tap(row(chips, 1)) // 支气管哮喘, now row 21 of the second page
        // After the chip taps only 高血压 is selected, so the row taps go {高血压} to {} to {支气管哮喘} to
        // {支气管哮喘, 功能性便秘}, the saved order.
        for (i in listOf(0, 21, 22)) tap(row(list, 1 + i)) // past the header: 高血压, 支气管哮喘, 功能性便秘
        tap(edit, R.id.tv_next_step)
        tap(edit, R.id.tv_next_step)
        waitUntil { edit.isFinishing }
        assertEquals(listOf("支气管哮喘", "功能性便秘"), recipel(id).sicknessList.map { it.sicknessName })
    }
}
