/*
 * Walks the prescription editor through its sub-screens. Diagnoses are added from a list and
 * through search. Medicines are added through a catalogue cart and through search, with their
 * usage completed on an edit screen. Each sub-screen is opened by a tap and obtained with next,
 * and back returns to the screen below, so the calls follow the order in which screens were
 * started. Submissions are checked by reading the saved prescription back from the API, with ids
 * as setUp's reset leaves them, e.g. 9001 for the first submitted.
 */
package com.welreno.medical.expert.im.onlineprescription

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.welreno.medical.expert.R
import com.welreno.medical.expert.model.MedicineBean
import com.welreno.medical.expert.model.Rows
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
/** Tall enough that every listed medicine is on screen, as the doctor sees them before submitting. */
@Config(qualifiers = "h1500dp")
class DiagnosisTest : Screens() {

    /**
     * Runs before every test, so each one starts from the same backend data and prescription ids.
     */
    @Before
    fun setUp() = reset()

    private fun newPrescription(patientId: String?, visitApplyNo: Long?): DiagnosisActivity {
        DiagnosisActivity.launch(host, patientId, visitApplyNo)
        return next(host, DiagnosisActivity::class.java)
    }

    private fun list(a: DiagnosisActivity, id: Int) = a.findViewById<RecyclerView>(id).adapter!!

    /** Adds 高血压 from the list and 支气管哮喘 (not on the first page) through search. */
    private fun addDiagnoses(d: DiagnosisActivity) {
        tap(d, R.id.tv_add_diagnoses)
        val add = next(d, AddDiagnosisActivity::class.java)
        // Row 0 is 高血压; tapping it selects it while the add screen stays open.
        tap(row(add, R.id.rv_disease, 0))
        tap(add, R.id.tv_search_disease)
        val search = next(add, SearchDiseaseActivity::class.java)
        search.findViewById<EditText>(R.id.et_search_content).setText("哮喘")
        tap(row(search, R.id.rv_search_disease, 0))
        // Returning from search carries the searched disease back to the add screen, as the two
        // chips later show.
        back(add, search)
        tap(add, R.id.tv_return_diagnosis)
        back(d, add)
    }

    /** Adds 苯磺酸氨氯地平片 from the catalogue and 阿莫西林胶囊 through search, completing each usage on the way. */
    private fun addMedicines(d: DiagnosisActivity) {
        tap(d, R.id.tv_add_medicine)
        val cart = next(d, MedicineActivity::class.java)
        tap(row(cart, R.id.rv_medicine, 0).findViewById(R.id.ll_add))
        // The ll_add tap opens the usage editor; completeUsage picks morning and after meal before
        // returning to the cart.
        back(cart, completeUsage(next(cart, EditMedicineActivity::class.java), R.id.tv_morning, R.id.tv_after_meal))
        tap(cart, R.id.tv_search_medicine)
        val search = next(cart, SearchMedicineActivity::class.java)
        search.findViewById<EditText>(R.id.et_search_content).setText("阿莫")
        tap(row(search, R.id.rv_search_medicine, 0).findViewById(R.id.ll_add))
        back(search, completeUsage(next(search, EditMedicineActivity::class.java), R.id.tv_night, R.id.tv_before_meal))
        back(cart, search)
        // The cart badge counts both medicines: one from the catalogue and one from search.
        assertEquals("2", text(cart, R.id.tv_point))
        tap(cart, R.id.tv_sure)
        back(d, cart)
    }

    @Test
    fun addDiagnosesFromTheListAndThroughSearch() {
        val d = newPrescription("2001", null)
        addDiagnoses(d)
        val chips = d.findViewById<RecyclerView>(R.id.rv_diagnosis)
        assertEquals(2, chips.adapter!!.itemCount)
        assertEquals("支气管哮喘", row(chips, 1).findViewById<android.widget.TextView>(R.id.tv_disease_name).text)
        // Both chips first sit on one line.
        assertEquals(row(chips, 0).top, row(chips, 1).top)
        // Measuring one pixel narrower than the second chip's right edge, e.g. 299 if it ended at
        // 300, forces that chip below the first; a height spec of 0 is UNSPECIFIED, so the list
        // can grow.
        chips.measure(View.MeasureSpec.makeMeasureSpec(row(chips, 1).right - 1, View.MeasureSpec.EXACTLY), 0)
        chips.layout(0, 0, chips.measuredWidth, chips.measuredHeight)
        assertTrue(row(chips, 1).top >= row(chips, 0).bottom)
    }

    @Test
    fun pickMedicinesIntoTheCartAndSubmit() {
        val d = newPrescription("2001", null)
        addDiagnoses(d)
        addMedicines(d)
        assertEquals(2, list(d, R.id.rv_medicine).itemCount)
        d.findViewById<EditText>(R.id.et_advice).setText("低盐饮食")
        tap(d, R.id.tv_next_step)
        waitUntil { d.isFinishing }
        // The saved lists keep selection order, with medicine ids 101 and 105 and the times chosen
        // in addMedicines.
        val saved = recipel(9001)
        assertEquals(listOf("高血压", "支气管哮喘"), saved.sicknessList.map { it.sicknessName })
        assertEquals(listOf(101L, 105L), saved.medicineList.map { it.medicineId })
        assertEquals(listOf("早", "晚"), saved.medicineList.map { it.useTime })
        assertEquals("低盐饮食", saved.recipelAdvice)

        // Reopening the new id in H5_EDIT_TWO mode must load diagnoses, medicines and advice back
        // into the editor.
        DiagnosisActivity.launch(host, 9001L, DiagnosisActivity.H5_EDIT_TWO)
        val again = next(host, DiagnosisActivity::class.java)
        waitUntil { list(again, R.id.rv_medicine).itemCount == 2 }
        assertEquals(2, list(again, R.id.rv_diagnosis).itemCount)
        assertEquals("低盐饮食", text(again, R.id.et_advice))
    }

    @Test
    fun visitApplicationMedicinesBlockSubmitUntilTheirUsageIsCompleted() {
        val d = newPrescription("2001", 7001L)
        // Visit application 7001 preloads two medicines with incomplete usage, so the first submit
        // is refused with a toast.
        waitUntil { list(d, R.id.rv_medicine).itemCount == 2 }
        row(d, R.id.rv_medicine, 1)
        tap(d, R.id.tv_next_step)
        assertEquals("请补充用法用量", ShadowToast.getTextOfLatestToast())
        for (i in 0..1) {
            tap(row(d, R.id.rv_medicine, i).findViewById(R.id.tv_supply_medicine))
            val edit = next(d, EditMedicineActivity::class.java)
            tap(edit, R.id.tv_medicine_frequency)
            // Both medicines get 每日两次, which the saved visit application must then hold; its
            // diagnosis list stays 高血压 although none was added here.
            pick("每日两次")
            back(d, completeUsage(edit, R.id.tv_morning, R.id.tv_serve_with_meal))
        }
        tap(d, R.id.tv_next_step)
        waitUntil { d.isFinishing }
        val saved = api.getVisitApplyNoInfo(7001).blockingFirst().data!!
        assertEquals(listOf("每日两次", "每日两次"), saved.medicineList.map { it.frequency })
        assertEquals(listOf("高血压"), saved.sicknessList.map { it.sicknessName })
    }

    @Test
    fun followUpIsSentOnlyWhenChecked() {
        // A reviewDate of 7 makes the reopened editor check follow-up and set the picker to 7.
        val seven = api.createPrescription(mapOf("sicknessList" to listOf(Rows(1, "高血压", 0, true)), "recipelAdvice" to "",
            "medicineList" to listOf(medicine()), "reviewDate" to 7)).blockingFirst().data!!.recipelId
        // Unchecked, then checked, each with 14 days. Each submit creates a new prescription,
        // seven + 1 and then seven + 2, saving 0 and then 14.
        for (checked in listOf(false, true)) {
            DiagnosisActivity.launch(host, seven, DiagnosisActivity.H5_EDIT_TWO)
            val d = next(host, DiagnosisActivity::class.java)
            waitUntil { d.findViewById<android.widget.CheckBox>(R.id.cb_follow_up).isChecked }
            assertEquals(7, d.findViewById<android.widget.NumberPicker>(R.id.review_date_picker).value)
            d.findViewById<android.widget.CheckBox>(R.id.cb_follow_up).isChecked = checked
            d.findViewById<android.widget.NumberPicker>(R.id.review_date_picker).value = 14
            tap(d, R.id.tv_next_step)
            waitUntil { d.isFinishing }
        }
        assertEquals(0L, recipel(seven + 1).suggestSubsequentVisitTime)
        assertEquals(14L, recipel(seven + 2).suggestSubsequentVisitTime)
    }

    @Test
    fun adviceStopsAtItsLengthLimit() {
        val d = newPrescription(null, null)
        // 1001 characters are cut to 1000, and the counter reads 1000/1000.
        d.findViewById<EditText>(R.id.et_advice).setText("嘱".repeat(1001))
        assertEquals(1000, text(d, R.id.et_advice).length)
        assertEquals("1000/1000", text(d, R.id.tv_word_count))
    }

    @Test
    fun aDiagnosisIsNeededBeforeSubmitting() {
        tap(newPrescription(null, null), R.id.tv_next_step)
        assertEquals("请选择病种", ShadowToast.getTextOfLatestToast())
    }

    companion object {
        /**
         * Shared with EditDiagnosisTest as the single medicine of prescriptions created through
         * the API; its id 101 matches the catalogue's first row.
         */
        fun medicine() = MedicineBean("", 101, "苯磺酸氨氯地平片", "5mg*7片", "口服", 0, true, "", "", 0, "", 1, "片",
            "每日一次", 1, "餐后", "早", false)
    }
}
