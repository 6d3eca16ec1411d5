/*
 * Runs a two-step prescription editor: step one picks up to six diseases from a paged server list
 * or a search screen, and step two edits medicines, advice and an optional follow-up count before
 * submitting. Loading fetches the prescription first, then disease page 1, so its diseases can be
 * marked. mSelectedDiseaseList backs both the header chips and the step-two result list.
 * Rows.selectIndex links a chosen disease to its row in mDiseaseList, or is -1 while its page is
 * unloaded; such diseases wait in mDifferentDiseaseList until a later page brings their row. One
 * launcher serves three child screens, told apart by result code.
 */
package com.welreno.medical.expert.im.onlineprescription

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welreno.medical.expert.R
import com.welreno.medical.expert.base.BaseActivity
import com.welreno.medical.expert.databinding.ActivityDiagnosisBinding
import com.welreno.medical.expert.im.onlineprescription.adapter.AddMedicineAdapter
import com.welreno.medical.expert.im.onlineprescription.adapter.DiseaseAdapter
import com.welreno.medical.expert.im.onlineprescription.adapter.SelectedDiseaseAdapter
import com.welreno.medical.expert.im.onlineprescription.adapter.SelectedDiseaseResultAdapter
import com.welreno.medical.expert.model.CreatePrescriptionBean
import com.welreno.medical.expert.model.DiseaseListBean
import com.welreno.medical.expert.model.EventBean
import com.welreno.medical.expert.model.InquiryRecipelInfoResponse
import com.welreno.medical.expert.model.MedicineBean
import com.welreno.medical.expert.model.Rows
import com.welreno.medical.expert.view.layoutmanager.FlowLayoutManager

import org.greenrobot.eventbus.EventBus
import unnamed.ApiClient
import unnamed.ApiService
import unnamed.LifecycleTransformer
import unnamed.ResultCallback
import unnamed.ToastUtil
import unnamed.gone
import unnamed.visible

class EditDiagnosisActivity  : BaseActivity(){
    /**
     * Created on first access; onCreate hands it to init, which is that first use.
     */
    private val mBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ActivityDiagnosisBinding.inflate(layoutInflater) }
    private lateinit var mDiseaseAdapter: DiseaseAdapter
    private lateinit var mSelectedDiseaseAdapter: SelectedDiseaseAdapter
    private lateinit var mSelectedDiseaseResultAdapter: SelectedDiseaseResultAdapter
    private lateinit var mAddMedicineAdapter: AddMedicineAdapter
    /**
     * Chosen diseases, capped at six by both selection paths that add them. The same instance
     * feeds the chip adapter and the step-two result adapter, so a change shows in both after a
     * notify.
     */
    private lateinit var mSelectedDiseaseList: ArrayList<Rows>
    /**
     * Rows of the loaded disease pages, in server order; a chosen row's position here is what its
     * selectIndex holds.
     */
    private lateinit var mDiseaseList: ArrayList<Rows>
    /**
     * Diseases of the prescription being edited. getInquiryRecipelInfo stores them, and they are
     * applied only when disease page 1 arrives.
     */
    private var mResponseDiseaseList: ArrayList<Rows>? = null
    /**
     * Chosen diseases that have no row yet in mDiseaseList. Each is held until a later page brings
     * a row with the same sicknessId.
     */
    private lateinit var mDifferentDiseaseList: ArrayList<Rows>
    /**
     * Scratch list for one page merge: it collects the parked entries that found a row and is
     * cleared right after they are removed.
     */
    private lateinit var mRemoveDiseaseList: ArrayList<Rows>
    private lateinit var mAddMedicineList: ArrayList<MedicineBean>

    /**
     * 1 shows disease selection and 2 shows the prescribing section; onClickSafe moves forward and
     * onBackPressed moves back.
     */
    private var step = 1
    /**
     * Next page to request; load-more raises it before the call and a failed later page lowers it
     * again.
     */
    private var pageNum = 1
    private var pageSize = 20
    /**
     * Stays 0 when the intent has no id, and commitPrescription refuses to submit with 0.
     */
    private var mRecipelId : Long = 0
    private lateinit var rvSelectedDisease : RecyclerView
    private lateinit var tvSelected : TextView
    private lateinit var tvSearchDisease : TextView
    companion object {
        const val RECIPEL_ID = "recipelId"
        /**
         * Key used both to send the current medicines to MedicineActivity and to read back the
         * list it returns.
         */
        const val CART_DATA = "cart_data"

        /**
         * Starts without an id, so getIntentData reads 0 and submitting from that screen is
         * refused.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, EditDiagnosisActivity::class.java))
        }

        fun launch(context: Context, inquiryOrderId: Long?) {
            val intent = Intent(context, EditDiagnosisActivity::class.java)
            intent.putExtra(RECIPEL_ID, inquiryOrderId)
            context.startActivity(intent)
        }
    }

    override fun getIntentData(intent: Intent): Boolean {
        // A missing extra gives the default 0.
        mRecipelId = intent.getLongExtra(RECIPEL_ID, 0)
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(mBinding)
    }

    override fun initView() {
        initTitle("诊断")
        mBaseBinding.titleBar.vBack.setOnClickListener {
            onBackPressed()
        }
        mBaseBinding.titleBar.vTitleLine.visible()

        // Header of the disease list, inflated without a parent because addHeaderView attaches it;
        // it holds the chips, their label and the search entry.
        @SuppressLint("InflateParams") val view = LayoutInflater.from(this).inflate(R.layout.view_diagnosis_head_step_one, null)
        rvSelectedDisease = view.findViewById(R.id.rv_selected_disease)
        tvSelected = view.findViewById(R.id.tv_selected)
        tvSearchDisease = view.findViewById(R.id.tv_search_disease)

        //初始化已选疾病
        mSelectedDiseaseList = ArrayList<Rows>()
        rvSelectedDisease.layoutManager = FlowLayoutManager()
        mSelectedDiseaseAdapter = SelectedDiseaseAdapter(mSelectedDiseaseList)
        rvSelectedDisease.adapter = mSelectedDiseaseAdapter
        // Tapping a chip unselects that disease. The row is found through selectIndex, and the
        // label and chips hide once nothing is left.
        mSelectedDiseaseAdapter.setOnItemClickListener { adapter, view, position ->
            var selectIndex = mSelectedDiseaseList[position].selectIndex
            // A disease whose page has not loaded yet (selectIndex -1) has no row to clear; it
            // leaves the parked diseases instead, so its page shows it unselected.
            mDifferentDiseaseList.remove(mSelectedDiseaseList[position])
            // getOrNull gives null for -1 or an index past the end, so no row is touched then.
            mDiseaseList.getOrNull(selectIndex)?.isSelect = false
            mDiseaseAdapter.notifyDataSetChanged()

            // Removed by object and then notified at the same position, which is still that chip's
            // index.
            mSelectedDiseaseList.remove(mSelectedDiseaseList[position])
            mSelectedDiseaseAdapter.notifyItemRemoved(position)
            if(mSelectedDiseaseList.size <= 0){
                tvSelected.gone()
                rvSelectedDisease.gone()
            }
        }

        //疾病数据
        mBinding.refreshDisease.setEnableRefresh(false)
        // Pull-to-refresh is off, so page 1 comes only from the first load; each pull asks for the
        // next page.
        mBinding.refreshDisease.setOnLoadMoreListener {
            pageNum++
            getDiseaseList()
        }

        mDifferentDiseaseList = ArrayList<Rows>()
        mRemoveDiseaseList = ArrayList<Rows>()
        mDiseaseList = ArrayList<Rows>()
        mDiseaseAdapter = DiseaseAdapter(false,mDiseaseList)
        //添加头视图
        mDiseaseAdapter.addHeaderView(view)
        mBinding.rvDisease.adapter = mDiseaseAdapter
        mBinding.rvDisease.layoutManager = LinearLayoutManager(this)
        // Toggles a row. A selected row leaves the chosen list; otherwise it joins with its
        // position as selectIndex, unless six are already chosen. A seventh tap only shows the
        // toast and changes nothing.
        mDiseaseAdapter.setOnItemClickListener { _, _, position ->
            //判断是选中状态还是取消选中状态
            if (mDiseaseList[position].isSelect) {
                mSelectedDiseaseList.remove(mDiseaseList[position])
            } else {
                if(mSelectedDiseaseList.size >= 6){
                    ToastUtil.show("最多可添加6种")
                    return@setOnItemClickListener
                }

                val disease: Rows = mDiseaseList[position]
                // Stored so a later chip tap can find and clear this row.
                disease.selectIndex = position
                mSelectedDiseaseList.add(disease)
            }
            //判断是否选中疾病为空
            if(mSelectedDiseaseList.size > 0){
                tvSelected.visible()
                rvSelectedDisease.visible()
            }else{
                tvSelected.gone()
                rvSelectedDisease.gone()
            }
            mSelectedDiseaseAdapter.notifyDataSetChanged()
            // The flag flips only after the list update, so the check at the top of this listener
            // sees the old state.
            mDiseaseList[position].isSelect = !mDiseaseList[position].isSelect
            mDiseaseAdapter.notifyDataSetChanged()
        }

        //已选疾病结果
        mBinding.rvDiagnosis.layoutManager = FlowLayoutManager()
        // Built on the chip list itself, so step two shows exactly the diseases chosen in step
        // one.
        mSelectedDiseaseResultAdapter = SelectedDiseaseResultAdapter(mSelectedDiseaseList)
        mBinding.rvDiagnosis.adapter = mSelectedDiseaseResultAdapter

        //开药
        mAddMedicineList = ArrayList<MedicineBean>()
        mAddMedicineAdapter = AddMedicineAdapter(mAddMedicineList)
        mBinding.rvMedicine.adapter = mAddMedicineAdapter
        mBinding.rvMedicine.layoutManager = LinearLayoutManager(this)
        mAddMedicineAdapter.addChildClickViewIds(R.id.tv_modify_medicine, R.id.tv_delete_medicine)
        // Delete drops the item and brings back the first add button once none are left. Modify
        // opens the editor with that item, and activityLauncher handles its result.
        mAddMedicineAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_delete_medicine -> {
                    mAddMedicineList.remove(mAddMedicineList[position])
                    mAddMedicineAdapter.notifyDataSetChanged()
                    if(mAddMedicineList.size <= 0){
                        mBinding.rvMedicine.gone()
                        mBinding.tvAddMedicine2.gone()
                        mBinding.tvAddMedicine.visible()
                    }
                }
                R.id.tv_modify_medicine -> {
                    val intent = Intent(this, EditMedicineActivity::class.java)
                    intent.putExtra(EditMedicineActivity.MEDICINE_DATA, mAddMedicineList[position])
                    activityLauncher.launch(intent)
                }
                else -> {

                }
            }
        }
        // Follow-up count ranges from 1 to 30; it is sent as reviewDate only while cbFollowUp is
        // checked.
        mBinding.reviewDatePicker.minValue = 1
        mBinding.reviewDatePicker.maxValue = 30
        mBinding.cbFollowUp.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked){
                mBinding.llFollowUpTime.visible()
            }else{
                mBinding.llFollowUpTime.gone()
            }
        }

        tvSearchDisease.setOnClickListener(this)
        mBinding.tvNextStep.setOnClickListener(this)
        mBinding.tvAddMedicine.setOnClickListener(this)
        mBinding.tvAddMedicine2.setOnClickListener(this)
        //医嘱文本改变
        mBinding.etAdvice.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the current length over 1000, e.g. "12/1000" for twelve characters.
                mBinding.tvWordCount.text = "${s.toString().length}/1000"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

    }

    override fun loadData() {
        // Only the prescription is fetched here; its callbacks then request the disease list.
        getInquiryRecipelInfo()
    }

    override fun onBackPressed() {
        // The title back button also comes here, so from step two both return to disease selection
        // instead of closing.
        if(step == 2){
            step = 1
            mBinding.llSelectedDiagnosis.visible()
            mBinding.llPrescribeMedicine.gone()
            mBinding.tvNextStep.text = "下一步"
            mBinding.vStepLine.visible()
        }else{
            finish()
        }
    }

    override fun onClickSafe(v: View?) {
        super.onClickSafe(v)
        when (v?.id) {
            R.id.tv_search_disease -> {
                val intent = Intent(this, SearchDiseaseActivity::class.java)
                activityLauncher.launch(intent)
            }
            R.id.tv_next_step -> {
                // At least one disease is needed both to reach step two and to submit.
                if (mSelectedDiseaseList.size <= 0) {
                    ToastUtil.show("请选择病种")
                    return
                }
                if (step == 1) {
                    step = 2
                    mBinding.llSelectedDiagnosis.gone()
                    mBinding.llPrescribeMedicine.visible()
                    // The chosen list may have changed while the result list was hidden, so it is
                    // redrawn when shown.
                    mSelectedDiseaseResultAdapter.notifyDataSetChanged()
                    mBinding.tvNextStep.text = "提交处方单"
                    mBinding.vStepLine.gone()
                    mBinding.tvTip.text = "示例医疗-心理医生温馨提示：为了更好的呵护他人心理\n健康，我们会在复诊的前一天提醒您复诊通知\n注：处方3日内有效"
                } else {
                    commitPrescription()
                }
            }
            R.id.tv_add_medicine,R.id.tv_add_medicine2 -> {
                val intent = Intent(this, MedicineActivity::class.java)
                // The current list goes out as the cart, and the RESULT_OK branch replaces it with
                // what comes back.
                intent.putExtra(CART_DATA, mAddMedicineList)
                activityLauncher.launch(intent)
            }
            else -> {

            }
        }
    }

    /**
     * Registered as a property initializer, which runs during construction, before the activity
     * starts, as registerForActivityResult requires. One launcher serves three screens, and
     * resultCode picks the branch.
     */
    private val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        when (result.resultCode) {
            RESULT_OK -> {
                //更新添加到购物车的药品数据
                val list: ArrayList<MedicineBean> = result.data?.getSerializableExtra(CART_DATA) as ArrayList<MedicineBean>
                // Refilled in place rather than reassigned, because the adapter holds this list
                // instance.
                mAddMedicineList.clear()
                mAddMedicineList.addAll(list)
                mAddMedicineAdapter.notifyDataSetChanged()
                mBinding.rvMedicine.visible()
                mBinding.tvAddMedicine.gone()
                mBinding.tvAddMedicine2.visible()


            }
            SearchDiseaseActivity.RESULT_OK_SEARCH_DISEASE -> {
                //更新选中的疾病数据
                val disease: Rows = result.data?.getSerializableExtra("diagnosis") as Rows
                // A searched disease goes through the same six-item cap and duplicate check as the
                // other selection paths.
                compareDataAndUpdateUI(disease)
            }
            EditMedicineActivity.RESULT_OK_EDIT_MEDICINE -> {
                //编辑用药完成
                val medicine: MedicineBean = result.data?.getSerializableExtra(EditMedicineActivity.MEDICINE_DATA) as MedicineBean
                EventBus.getDefault().post(EventBean("update_edit_medicine_list", medicine ))
                // return@forEachIndexed ends only the current lambda call, so the loop goes on and
                // every entry with that medicineId is replaced.
                mAddMedicineList.forEachIndexed { index, medicineBean ->
                    if(medicineBean.medicineId == medicine.medicineId){
                        mAddMedicineList[index] = medicine
                        mAddMedicineAdapter.notifyDataSetChanged()
                        return@forEachIndexed
                    }
                }
            }
        }
    }

    /**
     * 匹配选择的疾病数据，判断选择的疾病数据是否在疾病列表数据中存在，如果存在，更新列表数据的疾病选中状态
     * 如果不存在，添加数据到不同疾病列表数据集合中
     * 然后更新或者添加已选疾病列表
     * @param disease Rows  选中的疾病数据
     */
    private fun compareDataAndUpdateUI(disease: Rows) {
        var counter: Int = 0
        // The cap is checked first, so a disease it turns away marks no row and is not parked.
        if (mSelectedDiseaseList.size >= 6) {
            ToastUtil.show("最多可添加6种")
            return
        }
        // A row with the same sicknessId is replaced by the incoming object, now marked selected
        // with that row's index.
        mDiseaseList.forEachIndexed { i, rows ->
            when (rows.sicknessId) {
                disease.sicknessId -> {
                    disease.isSelect = true
                    disease.selectIndex = i
                    mDiseaseList[i] = disease
                    mDiseaseAdapter.notifyDataSetChanged()
                }
                else -> {
                    // counter counts rows whose sicknessId differs. When it reaches the list size,
                    // no row matched, so the disease is parked for a later page, with no row
                    // index yet. If mDiseaseList is empty, the loop never runs and nothing is
                    // parked.
                    counter++
                    if (counter == mDiseaseList.size) {
                        disease.selectIndex = -1
                        mDifferentDiseaseList.add(disease)
                    }
                }
            }

        }
        // The disease joins the chosen list unless one with its sicknessId is already there. With
        // chosen ids [A, B] and incoming C, different reaches 2 at B and C is appended.
        if (mSelectedDiseaseList.size <= 0) {
            mSelectedDiseaseList.add(disease)
            if (tvSelected.visibility == View.GONE) {
                tvSelected.visible()
                rvSelectedDisease.visible()
            }
            mSelectedDiseaseAdapter.notifyDataSetChanged()
        } else {
            var different = 0
            mSelectedDiseaseList.forEach {
                when (it.sicknessId) {
                    disease.sicknessId -> {
                        // A non-local return leaves compareDataAndUpdateUI, so a duplicate is
                        // never added.
                        return
                    }
                    else -> {
                        different++
                        if (different == mSelectedDiseaseList.size) {
                            // Returning right after the add also keeps forEach from taking another
                            // step over the changed ArrayList, which would throw
                            // ConcurrentModificationException.
                            mSelectedDiseaseList.add(disease)
                            if (tvSelected.visibility == View.GONE) {
                                tvSelected.visible()
                                rvSelectedDisease.visible()
                            }
                            mSelectedDiseaseAdapter.notifyDataSetChanged()
                            // 列表已被修改，停止遍历
                            return
                        }
                    }
                }
            }
        }
    }


    /**
     * 获取疾病列表
     */
    private fun getDiseaseList() {
        // Asks for page pageNum with pageSize rows; both callbacks stop the load-more spinner.
        ApiClient.createService(ApiService::class.java).fetchDiseaseList("", pageNum, pageSize).compose(LifecycleTransformer(this)).subscribe(object : ResultCallback<DiseaseListBean>() {
            override fun onFail(code: Int, errorMsg: String?) {
                ToastUtil.show(errorMsg)
                // A page that failed is asked for again on the next pull, and the spinner stops.
                if (pageNum > 1) pageNum--
                if (mBinding.refreshDisease.isLoading) {
                    mBinding.refreshDisease.finishLoadMore(false)
                }
            }

            override fun onSuccess(response: DiseaseListBean?) {
                response?.let {
                    //第一页时清空疾病列表
                    if (pageNum == 1) {
                        mDiseaseList.clear()
                    }
                    //判断是否存在不同疾病数据，疾病搜索页面可能会存在，但在疾病列表不存在情况
                    if(mDifferentDiseaseList.size > 0){
                        // Merge the server page with diseases parked from search. A row whose
                        // sicknessId matches a parked entry is replaced by that entry, keeping its
                        // isSelect, with selectIndex now its row. Otherwise the server row is
                        // appended once counter shows no parked entry matched.
                        it.rows.forEach { disease ->
                            var counter = 0
                            mDifferentDiseaseList.forEach { differentDisease ->
                                if(disease.sicknessId == differentDisease.sicknessId){
                                    //首先添加匹配到的最新的疾病列表中
                                    differentDisease.selectIndex = mDiseaseList.size
                                    mDiseaseList.add(differentDisease)
                                    //保存到移除不同疾病集合中
                                    mRemoveDiseaseList.add(differentDisease)
                                    // Labelled return of the inner lambda. Scanning of the
                                    // remaining parked entries continues, but counter can no longer
                                    // reach the size, so the server row is not added too.
                                    return@forEach
                                }else{
                                    counter ++
                                    if(counter == mDifferentDiseaseList.size){
                                        mDiseaseList.add(disease)
                                    }
                                }
                            }
                        }
                        //移除已添加的不同疾病数据
                        mDifferentDiseaseList.removeAll(mRemoveDiseaseList)
                        //清空移除列表
                        mRemoveDiseaseList.clear()
                    }else{
                        mDiseaseList.addAll(it.rows)
                    }
                    //判断是否是复诊进行页面
                    // The prescription's diseases are taken in with the first page only; a later
                    // page would add them again.
                    if (pageNum == 1) mResponseDiseaseList?.let { list ->
                        list.forEach { responseDisease ->
                            mDiseaseList.forEachIndexed { index, disease ->
                                if (responseDisease.sicknessId == disease.sicknessId) {
                                    // A row matched by id becomes selected with its own index. A
                                    // prescription disease found at row 3 gets selectIndex 3 and
                                    // joins the chosen list.
                                    mDiseaseList[index].isSelect = true
                                    mDiseaseList[index].selectIndex = index
                                    mSelectedDiseaseList.add(mDiseaseList[index])
                                }
                            }
                            // One on a page not loaded yet stays chosen, parked for its page like
                            // a disease picked by search.
                            if (mSelectedDiseaseList.none { it.sicknessId == responseDisease.sicknessId }) {
                                responseDisease.isSelect = true
                                responseDisease.selectIndex = -1
                                mDifferentDiseaseList.add(responseDisease)
                                mSelectedDiseaseList.add(responseDisease)
                            }
                        }
                    }
                    //判断选择的疾病数据是否为空，
                    if(mSelectedDiseaseList.size > 0){
                        tvSelected.visible()
                        rvSelectedDisease.visible()
                    }else{
                        tvSelected.gone()
                        rvSelectedDisease.gone()
                    }
                    mDiseaseAdapter.notifyDataSetChanged()
                    mSelectedDiseaseAdapter.notifyDataSetChanged()

                    // Whichever spinner is running is stopped once the page is applied.
                    if (mBinding.refreshDisease.isRefreshing) {
                        mBinding.refreshDisease.finishRefresh()
                    }
                    if (mBinding.refreshDisease.isLoading) {
                        mBinding.refreshDisease.finishLoadMore()

                    }
                }
            }
        })
    }

    /**
     * 获取处方信息
     */
    private fun getInquiryRecipelInfo() {
        ApiClient.createService(ApiService::class.java).getInquiryRecipelInfo(mRecipelId).compose(LifecycleTransformer(this)).subscribe(object : ResultCallback<InquiryRecipelInfoResponse>() {
            override fun onFail(code: Int, errorMsg: String?) {
                // A failed prescription fetch still loads the disease list, with nothing to
                // pre-select.
                getDiseaseList()
            }

            override fun onSuccess(response: InquiryRecipelInfoResponse?) {
                response?.let { it ->
                    //病种列表
                    mResponseDiseaseList = it.sicknessList as ArrayList<Rows>?
                    //药品列表格式转换
                    it.medicineList.forEach {
                        // Fields are copied from each response item, and the remaining positions
                        // get fixed values.
                        val bean = MedicineBean(
                            it.mainImage, it.medicineId, it.medicineName, it.medicineSpec, it.way,
                            0, true, "", "", 0, it.doctorAdvice,
                            it.dosage, it.dosageUnit, it.frequency,
                            it.nums, it.usage,
                            it.useTime, false
                        )
                        mAddMedicineList.add(bean)
                    }
                    if(mAddMedicineList.isNotEmpty()){
                        mAddMedicineAdapter.notifyDataSetChanged()
                        mBinding.rvMedicine.visible()
                        mBinding.tvAddMedicine.gone()
                        mBinding.tvAddMedicine2.visible()
                    }
                    //医嘱
                    if(null != it.recipelAdvice){
                        mBinding.etAdvice.setText(it.recipelAdvice)
                    }
                    //复诊
                    if(it.suggestSubsequentVisitTime != 0L){
                        mBinding.cbFollowUp.isChecked = true
                        mBinding.reviewDatePicker.value = it.suggestSubsequentVisitTime.toInt()
                    }
                }

                // Outside the let, so it also runs on a null response, and only after
                // mResponseDiseaseList has been set.
                getDiseaseList()
            }

        })
    }

    /**
     * 提交处方
     */
    private fun commitPrescription() {
        // Checked in order: medicines, then the prescription id. The disease check already ran in
        // onClickSafe.
        if (mAddMedicineList.isEmpty()) {
            ToastUtil.show("请添加药品")
            return
        }
        // Request body: recipelId, medicineList, recipelAdvice and sicknessList, plus reviewDate
        // only when follow-up is checked.
        val map = HashMap<String,Any>()
        if(mRecipelId == 0L){
            ToastUtil.show("处方ID错误")
            return
        }else{
            map["recipelId"] = mRecipelId
        }
        map["medicineList"] = mAddMedicineList
        map["recipelAdvice"] = mBinding.etAdvice.text.toString()
        if (mBinding.cbFollowUp.isChecked) {
            map["reviewDate"] = mBinding.reviewDatePicker.value
        }
        map["sicknessList"] = mSelectedDiseaseList
        // The screen closes only on success; a failure shows the message and leaves every entry as
        // it is for another try.
        ApiClient.createService(ApiService::class.java).createPrescription(map)
            .compose(LifecycleTransformer(this, true, "正在提交..."))
            .subscribe(object : ResultCallback<CreatePrescriptionBean>() {
                override fun onFail(code: Int, errorMsg: String?) {
                    ToastUtil.show(errorMsg)
                }

                override fun onSuccess(response: CreatePrescriptionBean?) {
                    finish()
                }

            })
    }
}
