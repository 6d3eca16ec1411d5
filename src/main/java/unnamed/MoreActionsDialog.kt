package unnamed

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.welreno.medical.expert.databinding.DialogMoreActionsBinding
import com.welreno.medical.expert.main.adapter.MessageMoreActionsAdapter

/**
 * Bottom list of actions (dialog_more_actions); a tap closes it and hands the action's label on.
 */
class MoreActionsDialog(activity: Activity, actions: ArrayList<String>, listener: ActionListener) : Dialog(activity) {
    interface ActionListener {
        fun onAction(action: String)
    }

    init {
        val binding = DialogMoreActionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val adapter = MessageMoreActionsAdapter(actions)
        binding.rvActions.layoutManager = LinearLayoutManager(activity)
        binding.rvActions.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            dismiss()
            listener.onAction(actions[position])
        }
    }
}
