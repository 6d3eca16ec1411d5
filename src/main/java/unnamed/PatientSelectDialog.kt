package unnamed

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.welreno.medical.expert.databinding.CheckPatientMoreActionsBinding
import com.welreno.medical.expert.main.adapter.PatientsItemActionsAdapter
import com.welreno.medical.expert.model.PatienListBean

/**
 * Bottom list of the patients of a chat (check_patient_more_actions); a tap closes it and hands the patient on.
 */
class PatientSelectDialog(activity: Activity, patients: MutableList<PatienListBean>, listener: OnSelectListener) : Dialog(activity) {
    interface OnSelectListener {
        fun select(action: PatienListBean)
    }

    init {
        val binding = CheckPatientMoreActionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val adapter = PatientsItemActionsAdapter(patients)
        binding.rvPatient.layoutManager = LinearLayoutManager(activity)
        binding.rvPatient.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            dismiss()
            listener.select(patients[position])
        }
    }
}
