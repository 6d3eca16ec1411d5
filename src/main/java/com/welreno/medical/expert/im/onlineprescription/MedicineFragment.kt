/*
 * Shows one medicine category as a paged list and merges into it the medicines already in the
 * cart, so that matching rows show the cart's values. newInstance puts the category id and the
 * cart list into the arguments. onCreate copies the cart into differentList and builds the adapter
 * over list. Each page fetched by getMedicineList then puts a cart entry in place of any row with
 * the same medicineId. EventBus events on the main thread replace or reset rows and keep
 * differentList in step, and tapping a row's add view opens the edit screen through the host
 * activity's launcher.
 */
package com.welreno.medical.expert.im.onlineprescription

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.welreno.medical.expert.R
import com.welreno.medical.expert.base.BaseFragment
import com.welreno.medical.expert.databinding.FragmentMedicineBinding
import com.welreno.medical.expert.im.onlineprescription.adapter.MedicineAdapter
import com.welreno.medical.expert.model.EventBean
import com.welreno.medical.expert.model.MedicineBean
import com.welreno.medical.expert.model.MedicineListBean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ApiClient
import unnamed.ApiService
import unnamed.LifecycleTransformer
import unnamed.ResultCallback
import unnamed.ToastUtil

class MedicineFragment : BaseFragment(R.layout.fragment_medicine) {
    // Read from the arguments: the system recreates a fragment through its no-argument
    // constructor, and the arguments come back with it.
    private val mCateId: Int by lazy { requireArguments().getInt("cateId") }
    /**
     * Inflated in onCreate and returned from onCreateView, then set to null in onDestroy; the safe
     * calls on it make a response that arrives after that skip the indicator updates.
     */
    private var mBinding: FragmentMedicineBinding? = null
    /**
     * Starts at 1; load-more raises it before the request, and onFail lowers it again so the
     * failed page is asked for once more.
     */
    private var pageNum: Int = 1
    private var pageSize: Int = 20
    /**
     * The adapter is built over this same instance, so rows are changed in place and shown by
     * notifyDataSetChanged; the field must not be reassigned.
     */
    private lateinit var list: ArrayList<MedicineBean>
    /**
     * Cart entries not yet placed in list; an entry matched on a later page is dropped from it, so
     * it is not matched twice.
     */
    private lateinit var differentList: ArrayList<MedicineBean>
    /**
     * Collects the matches of one page, so they are removed from differentList only after that
     * list has been iterated.
     */
    private lateinit var removeList: ArrayList<MedicineBean>
    private lateinit var mMedicineAdapter: MedicineAdapter

    override fun initView() {
        mBinding?.run {
            rvMedicine.layoutManager = LinearLayoutManager(requireActivity())
            rvMedicine.adapter = mMedicineAdapter
            // Only taps on ll_add reach the listener below.
            mMedicineAdapter.addChildClickViewIds(R.id.ll_add)
            mMedicineAdapter.setOnItemChildClickListener { _, _, position ->
                val bean = list[position]
                // A count of zero or less goes to the edit screen as 1.
                if (bean.nums <= 1) {
                    bean.nums = 1
                }
                val intent = Intent(requireContext(), EditMedicineActivity::class.java)
                intent.putExtra("medicine_data", bean)
                (requireActivity() as MedicineActivity).activityLauncher.launch(intent)
            }

            refreshMedicine.setEnableLoadMore(true)
            refreshMedicine.setOnLoadMoreListener {
                pageNum++
                getMedicineList()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerEventBus()
        // This local shadows the field, hence this.list below; "cart_data" must be in the
        // arguments, because a null here fails the cast to a non-null list.
        val list = arguments?.getSerializable("cart_data") as ArrayList<MedicineBean>
        mBinding = FragmentMedicineBinding.inflate(layoutInflater)
        this.list = arrayListOf()
        differentList = arrayListOf()
        // A new list, so removing matched entries leaves the list that was passed in unchanged,
        // though the beans themselves are shared.
        differentList.addAll(list)
        removeList = arrayListOf()
        mMedicineAdapter = MedicineAdapter(this.list)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return mBinding?.root
    }

    private fun getMedicineList() {
        ApiClient.createService(ApiService::class.java)
            .getMedicineList(mCateId, "", pageNum, pageSize)
            .compose(LifecycleTransformer<MedicineListBean>(this))
            .subscribe(object : ResultCallback<MedicineListBean>() {
            override fun onSuccess(response: MedicineListBean?) {
                response?.let {
                    if (pageNum == 1) {
                        list.clear()
                    }
                    if (differentList.size > 0) {
                        // For each fetched row, i counts the cart entries that do not match it,
                        // and the row is added only when i reaches the cart size. Example: with
                        // cart ids 5 and 9, row 3 misses both (i = 2) and is added, while row 5
                        // matches the first entry, so the cart bean is added and i stops at 1.
                        for (bean in response.rows) {
                            var i = 0
                            for (cartBean in differentList) {
                                if (bean.medicineId == cartBean.medicineId) {
                                    list.add(cartBean)
                                    // Matches on page 1 are not collected here, so those entries
                                    // stay in differentList.
                                    if (pageNum != 1) {
                                        removeList.add(cartBean)
                                    }
                                } else {
                                    ++i
                                    if (i == differentList.size) {
                                        list.add(bean)
                                    }
                                }
                            }
                        }
                        differentList.removeAll(removeList)
                        removeList.clear()
                    } else {
                        // With no cart entries left, the page is appended as it came.
                        list.addAll(response.rows)
                    }
                    mMedicineAdapter.notifyDataSetChanged()
                    // The refresh and load-more indicators stop here; a failed load-more stops in
                    // onFail.
                    mBinding?.refreshMedicine?.run {
                        if (isRefreshing) {
                            finishRefresh()
                        }
                        if (isLoading) {
                            finishLoadMore()
                        }
                    }
                }
            }

            override fun onFail(code: Int, errorMsg: String?) {
                ToastUtil.show(errorMsg)
                // A page that failed is asked for again on the next pull, and the spinner stops.
                if (pageNum > 1) pageNum--
                mBinding?.refreshMedicine?.run {
                    if (isLoading) {
                        finishLoadMore(false)
                    }
                }
            }
        })
    }

    override fun loadData() {
        getMedicineList()
    }

    /**
     * 订阅者
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(eventBean: EventBean) {
        when (eventBean.type) {
            "update_edit_medicine_list" -> {
                val bean = eventBean.value as MedicineBean
                var i = 0
                // There is no break, so every row with this medicineId is replaced, and i counts
                // the rows that differ.
                for (row in list.withIndex()) {
                    if (row.value.medicineId == bean.medicineId) {
                        list.set(row.index, bean)
                        mMedicineAdapter.notifyDataSetChanged()
                    } else {
                        ++i
                    }
                }
                // No row has this medicineId (an empty list included), so the bean is kept for a
                // page not loaded yet.
                if (i == list.size) {
                    differentList.add(bean)
                }
            }
            "update_clear_medicine_list" -> {
                // Every row is put back to its default values, and the whole cart in differentList
                // is emptied.
                val iterator = list.iterator()
                while (iterator.hasNext()) {
                    val bean = iterator.next()
                    bean.isAdd = false
                    bean.days = 1
                    bean.doctorAdvice = ""
                    bean.dosage = 1
                    bean.dosageUnit = "粒"
                    bean.frequency = "每日一次"
                    bean.usage = ""
                    bean.useTime = ""
                    bean.nums = 1
                }
                mMedicineAdapter.notifyDataSetChanged()
                differentList.clear()
            }
            "update_delete_medicine" -> {
                val bean = eventBean.value as MedicineBean
                val iterator = list.iterator()
                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    // Only rows with the deleted medicineId are reset; other rows keep their
                    // values.
                    if (entry.medicineId == bean.medicineId) {
                        entry.isAdd = false
                        entry.days = 1
                        entry.doctorAdvice = ""
                        entry.dosage = 1
                        entry.dosageUnit = "粒"
                        entry.frequency = "每日一次"
                        entry.usage = ""
                        entry.useTime = ""
                        entry.nums = 1
                    }
                }
                mMedicineAdapter.notifyDataSetChanged()
                // Also drops the entry from the cart entries still waiting for a later page.
                differentList.remove(bean)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding = null
    }

    companion object {
        /**
         * Supplies both arguments that onCreate and mCateId read.
         */
        fun newInstance(cateId: Int, list: ArrayList<MedicineBean>): MedicineFragment {
            val args = Bundle()
            args.putSerializable("cart_data", list)
            args.putInt("cateId", cateId)
            val fragment = MedicineFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
