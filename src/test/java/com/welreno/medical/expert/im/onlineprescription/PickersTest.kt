/*
 * Robolectric tests for the prescription pickers: choosing up to six diagnoses, searching diseases
 * and medicines, the medicine cart and the screen that edits a medicine's usage. Every test resets
 * the Backend, starts a screen through the inherited Screens helpers and drives it with taps and
 * typed text. Child screens are opened with next and their results are handed back with back. Each
 * test ends by reading the result intent the screen finished with, a list's row count, a toast or
 * the Backend's call count.
 */
package com.welreno.medical.expert.im.onlineprescription

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.welreno.medical.expert.R
import com.welreno.medical.expert.im.onlineprescription.adapter.MedicineAdapter
import com.welreno.medical.expert.model.MedicineBean
import com.welreno.medical.expert.model.Rows
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Inherits host, start, next, back, tap, row, pullUp and the waits from Screens, so every test
 * here runs against the same Backend helpers.
 */
@RunWith(RobolectricTestRunner::class)
class PickersTest : Screens() {

    /**
     * Runs before every test, so no test sees another test's chosen rows or cart contents on the
     * Backend.
     */
    @Before
    fun setUp() = reset()

    /**
     * Confirms the diagnosis screen and returns the names it finished with. It asserts the
     * add-diagnosis result code first, so a screen that refused to finish fails here rather than
     * at the cast below.
     */
    private fun chosen(add: AddDiagnosisActivity): List<String> {
        tap(add, R.id.tv_return_diagnosis)
        assertEquals(AddDiagnosisActivity.RESULT_OK_ADD_DIAGNOSIS, shadowOf(add).resultCode)
        return (shadowOf(add).resultIntent.getSerializableExtra("selected_diseases") as ArrayList<Rows>).map { it.sicknessName }
    }

    @Test
    fun sixDiagnosesAtMost() {
        val add = start(AddDiagnosisActivity::class.java, Intent(host, AddDiagnosisActivity::class.java))
        // The range 0..6 gives seven taps, one more than the limit. The seventh must raise the
        // limit toast and stay unchosen, so six remain.
        for (i in 0..6) tap(row(add, R.id.rv_disease, i))
        assertEquals("最多可添加6种", ShadowToast.getTextOfLatestToast())
        assertEquals(6, chosen(add).size)
    }

    @Test
    fun editedDiagnosesBeyondTheFirstPageStayChosen() {
        // The two edited diagnoses carry ids 1 and 22, and the second one only shows up once a
        // later page has loaded.
        val edited = Intent(host, AddDiagnosisActivity::class.java)
            .putExtra("selected_edit_diseases", arrayListOf(Rows(1, "高血压", 0, true), Rows(22, "支气管哮喘", 0, true)))
        val add = start(AddDiagnosisActivity::class.java, edited)
        // This only waits until more than 19 rows exist, meaning the first page of 20 has arrived.
        // The edited choices must survive even though one of them is not on that page.
        row(add, R.id.rv_disease, 19)
        assertEquals(listOf("高血压", "支气管哮喘"), chosen(add))
        val again = start(AddDiagnosisActivity::class.java, edited)
        row(again, R.id.rv_disease, 19)
        pullUp(again.findViewById(R.id.rv_disease))
        // After the next page loads, row 21 is the second edited disease. Tapping it unchooses it,
        // so only the first name comes back.
        tap(row(again, R.id.rv_disease, 21))
        assertEquals(listOf("高血压"), chosen(again))
    }

    @Test
    fun typingADiseaseAsksOnceForWhatWasTyped() {
        val search = start(SearchDiseaseActivity::class.java, Intent(host, SearchDiseaseActivity::class.java))
        val box = search.findViewById<EditText>(R.id.et_search_content)
        // Appending one character at a time fires a text change per character, which makes three
        // edits in a row.
        for (c in "高血压") box.append(c.toString())
        row(search, R.id.rv_search_disease, 1)
        // The real 600 ms sleep, followed by idle, gives any delayed search time to run and post
        // its answer. The assertion then proves that three edits produced one searchDisease call
        // and a two-row result.
        Thread.sleep(600)
        idle()
        assertEquals(listOf(1, 2), listOf(Backend.calls("searchDisease"), search.findViewById<RecyclerView>(R.id.rv_search_disease).adapter!!.itemCount))
        box.append("病")
        // Typing another character and then clearing the box must send no further request, so the
        // count stays 1. The empty-result view also stays hidden for a blank box.
        box.text.clear()
        Thread.sleep(600)
        idle()
        assertEquals(listOf(1, View.GONE), listOf(Backend.calls("searchDisease"), search.findViewById<View>(R.id.ll_empty).visibility))
    }

    @Test
    fun shownSearchResultsRefreshAndAFailedPullAsksForItsPageAgain() {
        val diseases = start(SearchDiseaseActivity::class.java, Intent(host, SearchDiseaseActivity::class.java))
        val medicines = start(SearchMedicineActivity::class.java, Intent(host, SearchMedicineActivity::class.java))
        // The same sequence runs once for the disease search and once for the medicine search,
        // each with a term whose first page fills all 20 rows.
        for ((search, list) in listOf(diseases to diseases.findViewById<RecyclerView>(R.id.rv_search_disease),
                medicines to medicines.findViewById<RecyclerView>(R.id.rv_search_medicine))) {
            val box = search.findViewById<EditText>(R.id.et_search_content)
            box.setText(if (search == diseases) "性" else "片")
            waitUntil { list.adapter!!.itemCount == 20 }
            refresh(list)
            // Stops the Backend so that this second refresh fails. refresh still returns once the
            // spinner is back to idle.
            Backend.start().stop()
            refresh(list)
            val toasts = ShadowToast.shownToastCount()
            // With the server still down, pulling up for the next page must fail with a new toast.
            // The waits count toasts instead of reading their text.
            pullUp(list)
            waitUntil { ShadowToast.shownToastCount() > toasts }
            Backend.start()
            var answered = false
            // The observer records a full data-set change. That tells the test when the new search
            // has actually answered, even though the row count is 20 both before and after.
            list.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() { override fun onChanged() { answered = true } })
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            waitUntil { answered }
            // A fresh search after the failure must show exactly one page of 20 rows, with nothing
            // appended from a later page.
            assertEquals(20, list.adapter!!.itemCount)
        }
    }

    @Test
    fun aDiseaseFoundAgainBySearchIsNotAddedTwice() {
        val add = start(AddDiagnosisActivity::class.java, Intent(host, AddDiagnosisActivity::class.java))
        // Row 0 is chosen on the list first. The same disease is then found and tapped again
        // through the search screen.
        tap(row(add, R.id.rv_disease, 0))
        tap(add, R.id.tv_search_disease)
        val search = next(add, SearchDiseaseActivity::class.java)
        search.findViewById<EditText>(R.id.et_search_content).setText("高血压")
        tap(row(search, R.id.rv_search_disease, 0))
        back(add, search)
        // Only one name comes back, so picking a diagnosis that is already chosen does not add a
        // duplicate.
        assertEquals(listOf("高血压"), chosen(add))
    }

    @Test
    fun theCartKeepsOneEntryPerMedicine() {
        val cart = start(MedicineActivity::class.java, Intent(host, MedicineActivity::class.java).putExtra("cart_data", arrayListOf<MedicineBean>()))
        // Tapping the add control on the first catalogue row opens the edit screen for that
        // medicine. The first edit is confirmed with the morning and after-meal options.
        tap(row(cart, R.id.rv_medicine, 0).findViewById(R.id.ll_add))
        back(cart, completeUsage(next(cart, EditMedicineActivity::class.java), R.id.tv_morning, R.id.tv_after_meal))
        tap(cart, R.id.cl_open_medicine_cart)
        tap(row(cart, R.id.rv_medicine_cart, 0).findViewById(R.id.tv_modify_medicine))
        val edit = next(cart, EditMedicineActivity::class.java)
        // Raising the prescribed count on a medicine already in the cart must update that entry
        // rather than add a second one.
        tap(edit.mBinding.etPrescribeMedicineCount.findViewById(R.id.btnIncrease))
        // Tapping noon adds it to the times chosen earlier, so the saved use time becomes morning
        // plus noon.
        back(cart, completeUsage(edit, R.id.tv_noon))
        // The badge counts units, not entries. One entry with quantity 2 shows 2, and the cart
        // still has a single row at index 0.
        assertEquals("2", text(cart, R.id.tv_point))
        assertEquals("x2", row(cart, R.id.rv_medicine_cart, 0).findViewById<TextView>(R.id.tv_medicine_count).text)
        tap(cart, R.id.tv_sure)
        val result = shadowOf(cart).resultIntent.getSerializableExtra("cart_data") as ArrayList<MedicineBean>
        // The returned cart holds exactly one bean, which proves the edit replaced the entry
        // instead of appending to the cart.
        assertEquals(listOf("早,中"), result.map { it.useTime })
    }

    @Test
    fun theCatalogueShowsItsNextPageWhenPulledUp() {
        val cart = start(MedicineActivity::class.java, Intent(host, MedicineActivity::class.java).putExtra("cart_data", arrayListOf<MedicineBean>()))
        val list = cart.findViewById<RecyclerView>(R.id.rv_medicine)
        waitUntil { list.adapter!!.itemCount == 20 }
        pullUp(list)
        // The first page holds 20 rows. Pulling up appends the next page, bringing the catalogue
        // to 25.
        waitUntil { list.adapter!!.itemCount == 25 }
    }

    @Test
    fun theMedicineScreenComesBackAfterRotation() {
        val screen = Robolectric.buildActivity(MedicineActivity::class.java,
            Intent(host, MedicineActivity::class.java).putExtra("cart_data", arrayListOf<MedicineBean>())).setup()
        // recreate replaces the activity instance. The wait therefore reads screen.get() again and
        // expects the new instance to load its first page of 20 on its own.
        screen.recreate()
        waitUntil { screen.get().findViewById<RecyclerView>(R.id.rv_medicine)?.adapter?.itemCount == 20 }
    }

    @Test
    fun pastFiveMedicinesARowHasNothingToTapToAdd() {
        // Builds six medicines with ids 101 to 106. Only the first five are marked as added, and
        // id 106 is not.
        val rows = (101L..106L).map { id -> DiagnosisTest.medicine().apply { medicineId = id; isAdd = id < 106 } }
        val list = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host); adapter = MedicineAdapter(ArrayList(rows)) }
        // Row 5 is the sixth medicine. After row() has laid it out, its add control is 0 wide, so
        // there is nothing on it to tap.
        assertEquals(0, row(list, 5).findViewById<View>(R.id.ll_add).width)
    }

    @Test
    fun clearingTheCartEmptiesIt() {
        val cart = start(MedicineActivity::class.java, Intent(host, MedicineActivity::class.java).putExtra("cart_data", arrayListOf(DiagnosisTest.medicine())))
        // One bean is passed in, so the badge starts at 1. Clearing must bring it to 0 without any
        // item being removed by hand.
        assertEquals("1", text(cart, R.id.tv_point))
        tap(cart, R.id.tv_clear_medicine_cart)
        assertEquals("0", text(cart, R.id.tv_point))
    }

    @Test
    fun editAMedicinesUsage() {
        // The bean starts with no use time, usage, unit or frequency, so every field is set only
        // by this test.
        val bean = DiagnosisTest.medicine().apply { useTime = ""; usage = null; dosageUnit = null; frequency = null }
        val edit = start(EditMedicineActivity::class.java, Intent(host, EditMedicineActivity::class.java).putExtra("medicine_data", bean))
        // Confirming before any use time is chosen only shows the "choose a time" toast. It does
        // not finish the screen.
        tap(edit, R.id.tv_sure)
        assertEquals("请选择用药时间", ShadowToast.getTextOfLatestToast())
        tap(edit, R.id.tv_medicine_unit)
        pick("片")
        tap(edit, R.id.tv_medicine_frequency)
        pick("每日三次")
        // One increase on the dosage stepper and one on the prescribed-count stepper. These give
        // the dosage 2 and nums 2 checked below.
        tap(edit.mBinding.etMedicineCount.findViewById(R.id.btnIncrease))
        tap(edit.mBinding.etPrescribeMedicineCount.findViewById(R.id.btnIncrease))
        edit.mBinding.etTips.setText("饭后半小时")
        completeUsage(edit, R.id.tv_morning, R.id.tv_bedtime, R.id.tv_serve_with_meal)
        assertEquals(EditMedicineActivity.RESULT_OK_EDIT_MEDICINE, shadowOf(edit).resultCode)
        val out = shadowOf(edit).resultIntent.getSerializableExtra("medicine_data") as MedicineBean
        // Expected values, in order: dosage, unit, frequency, use time (morning and bedtime joined
        // by a comma), usage, prescribed count and the doctor's advice typed above.
        assertEquals(listOf<Any?>(2, "片", "每日三次", "早,睡前", "与餐同服", 2, "饭后半小时"),
            listOf(out.dosage, out.dosageUnit, out.frequency, out.useTime, out.usage, out.nums, out.doctorAdvice))
    }
}
