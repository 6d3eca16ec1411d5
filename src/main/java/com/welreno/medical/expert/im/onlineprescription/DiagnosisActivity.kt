/*
 * Lets a doctor put together a prescription from a chosen diagnosis list and a medicine list, then
 * submit it to the server. Both lists live in fields that back RecyclerView adapters. One result
 * launcher serves every child screen and tells their replies apart by result code. When the
 * launching intent carries a recipel id or a visit apply number, getIntentData fetches that
 * earlier prescription and fills the lists, advice text and follow-up value. commitPrescription
 * checks the lists, gathers form values and chat ids into one map and posts it.
 */
package com.welreno.medical.expert.im.onlineprescription

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.welreno.medical.expert.R
import com.welreno.medical.expert.base.BaseActivity
import com.welreno.medical.expert.databinding.ActivityDiagnosisBinding
import com.welreno.medical.expert.im.ChatFragment
import com.welreno.medical.expert.im.onlineprescription.adapter.AddMedicineAdapter
import com.welreno.medical.expert.im.onlineprescription.adapter.SelectedDiseaseResultAdapter
import com.welreno.medical.expert.model.CreatePrescriptionBean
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

class DiagnosisActivity : BaseActivity() {
    private val mBinding : ActivityDiagnosisBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ActivityDiagnosisBinding.inflate(layoutInflater) }
    /**
     * "0" means no patient was chosen, and commitPrescription then leaves out
     * doctorChoosePatientId.
     */
    private var mPatientId :String = "0"
    /**
     * 0 means absent, and commitPrescription then falls back to ChatFragment.mInquiryOrderId.
     */
    private var mInquiryOrderId :Long = 0
    /**
     * A nonzero value only triggers the load in getIntentData and is never put into the submitted
     * map.
     */
    private var mRecipelId :Long = 0 //编辑进来时候的id
    /**
     * A nonzero value triggers getVisitApplyNoInfo and is also sent as visitApplyNo on submit.
     */
    private var visitApplyNo :Long = 0 //复诊信息

    /**
     * This list is replaced, not just cleared, by the diagnosis result and by both loaders, so
     * refreshDiagnosis must run after each replacement to bind the new instance.
     */
    private lateinit var mSelectedDiseaseList : ArrayList<Rows>
    private lateinit var mSelectedDiseaseResultAdapter: SelectedDiseaseResultAdapter

    /**
     * The adapter wraps this exact instance, so the code only changes its contents in place and
     * never assigns a new list.
     */
    private lateinit var mAddMedicineList : ArrayList<MedicineBean>
    private lateinit var mAddMedicineAdapter: AddMedicineAdapter

    /**
     * The launcher is registered as a field initializer so it exists before the activity starts.
     * The cart, diagnosis picker and medicine editor all reply through it, and the branch is
     * chosen by result code.
     */
    private val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        when(it.resultCode) {
            Activity.RESULT_OK -> {
                // The cart screen receives the current list through CART_DATA and returns the
                // whole cart, so the reply replaces the list rather than merging with it.
                val cartData = it.data?.getSerializableExtra(CART_DATA) as ArrayList<MedicineBean>

                mAddMedicineList.clear()
                mAddMedicineList.addAll(cartData)
                mAddMedicineAdapter.notifyDataSetChanged()

                // These three calls switch to the "has medicines" layout; deleting the last
                // medicine switches back.
                mBinding.rvMedicine.visible()
                mBinding.tvAddMedicine.gone()
                mBinding.tvAddMedicine2.visible()
            }
            AddDiagnosisActivity.RESULT_OK_ADD_DIAGNOSIS ->{
                //添加诊断回来
                mSelectedDiseaseList.clear()
                // The list shown so far is emptied, and its adapter (if any) is told.
                mBinding.rvDiagnosis.adapter?.notifyDataSetChanged()
                // The field now points at a new list, and the adapter still holds the old one.
                // refreshDiagnosis builds a fresh adapter around it. On an empty result the
                // emptied list stays shown.
                mSelectedDiseaseList = it.data?.getSerializableExtra("selected_diseases") as ArrayList<Rows>
                // Only a non-empty reply rebuilds the adapter and swaps the add button for the
                // edit button.
                if (mSelectedDiseaseList.size > 0){
                    refreshDiagnosis()
                }
            }
            EditMedicineActivity.RESULT_OK_EDIT_MEDICINE ->{
                //编辑药品回来  更新数据
                val data = it.data?.getSerializableExtra("medicine_data") as MedicineBean

                //通知药品列表更新所修改的药品
                EventBus.getDefault().post(EventBean("update_edit_medicine_list",data))
                //刷新本页面
                for ((index, value) in mAddMedicineList.withIndex()) {
                    if (value.medicineId == data.medicineId){
                        mAddMedicineList[index] = data
                        mAddMedicineAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override fun initView() {
        initTitle("诊断")
        // These lines put the layout into its prescribing state: the selected-diagnosis block
        // hidden, the medicine block shown and the step line hidden.
        mBinding.llSelectedDiagnosis.gone()
        mBinding.llPrescribeMedicine.visible()
        mBinding.tvNextStep.text = "提交处方单"
        mBinding.vStepLine.gone()
        mBinding.tvTip.text = "知心岛-心理医生温馨提示：为了更好的呵护他人心理\n健康，我们会在复诊的前一天提醒您复诊通知\n注：处方3日内有效"
        mBaseBinding.titleBar.vBack.setOnClickListener { onBackPressed() }
        mBaseBinding.titleBar.vTitleLine.visible()

        mSelectedDiseaseList = arrayListOf()
        mBinding.tvAddDiagnoses.setOnClickListener(this)
        mBinding.tvEditFirstDiagnoses.setOnClickListener(this)

        mAddMedicineList = arrayListOf()
        // The same list instance is shared with the adapter, so notifyDataSetChanged after any
        // in-place change is enough to redraw.
        mAddMedicineAdapter = AddMedicineAdapter(mAddMedicineList)
        mBinding.rvMedicine.adapter = mAddMedicineAdapter
        mBinding.rvMedicine.layoutManager = LinearLayoutManager(this)

        // Only these three child views raise the item child click handled below.
        mAddMedicineAdapter.addChildClickViewIds(R.id.tv_modify_medicine, R.id.tv_delete_medicine, R.id.tv_supply_medicine)
        mAddMedicineAdapter.setOnItemChildClickListener { _, view, position ->
            when(view.id){
                // 修改当前单个药品
                R.id.tv_modify_medicine -> {
                    val intent = Intent(this,EditMedicineActivity::class.java)
                    intent.putExtra("medicine_data",mAddMedicineList[position])
                    activityLauncher.launch(intent)
                }
                //删除当前单个药品
                R.id.tv_delete_medicine ->{
                    mAddMedicineList.remove(mAddMedicineList[position])
                    mAddMedicineAdapter.notifyDataSetChanged()

                    // Once the list is empty, the single add button comes back in place of the
                    // list and the second add button.
                    if (mAddMedicineList.size <= 0){
                        //显示添加药品的tv
                        mBinding.rvMedicine.gone()
                        mBinding.tvAddMedicine2.gone()
                        mBinding.tvAddMedicine.visible()
                    }
                }
                //编辑药品  补充药品信息
                R.id.tv_supply_medicine -> {
                    val intent = Intent(this,EditMedicineActivity::class.java)
                    intent.putExtra("medicine_data",mAddMedicineList[position])
                    activityLauncher.launch(intent)
                }
            }
        }

        // 复诊日期 显隐
        mBinding.reviewDatePicker.minValue = 1
        mBinding.reviewDatePicker.maxValue = 30
        // The checkbox only toggles visibility here; commitPrescription reads isChecked separately
        // to decide whether reviewDate is sent.
        mBinding.cbFollowUp.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked){
                mBinding.llFollowUpTime.visible()
            }else{
                mBinding.llFollowUpTime.gone()
            }
        }

        mBinding.tvNextStep.setOnClickListener(this)
        mBinding.tvAddMedicine.setOnClickListener(this)
        mBinding.tvAddMedicine2.setOnClickListener(this)

        //留言信息
        mBinding.etAdvice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // This counts the characters of the current text, for example "12/1000"; nothing
                // here stops input beyond 1000.
                mBinding.tvWordCount.text = "${s.toString().length}/1000"
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is lazy, so this first access inflates the layout.
        init(mBinding)
    }

    override fun getIntentData(intent: Intent): Boolean {
        // Missing extras default to 0 or "0", which every later check treats as "none".
        mInquiryOrderId = intent.getLongExtra(INQUIRY_ORDER_ID,0)
        mPatientId = intent.getStringExtra(PATIENTID) ?: "0"
        mRecipelId = intent.getLongExtra(RECIPEL_ID,0)
        visitApplyNo = intent.getLongExtra(VISIT_APPLY_NO,0)

        //类型2   根据recipelId 获取数据
        if (mRecipelId != 0L) getInquiryRecipelInfo()

        //编辑类型3
        if (visitApplyNo != 0L) getVisitApplyNoInfo()

        // This always returns true.
        return true
    }

    override fun onClickSafe(v: View?) {
        super.onClickSafe(v)
        when(v?.id){
            //提交处方
            R.id.tv_next_step ->{
                // The diagnosis check runs here, before commitPrescription runs its own medicine
                // checks.
                if (mSelectedDiseaseList.size <= 0 ){
                    ToastUtil.show("请选择病种")
                    return
                }else{
                    commitPrescription()
                }
            }

            //添加药品
            R.id.tv_add_medicine,R.id.tv_add_medicine2 -> {
                val intent = Intent(this, MedicineActivity::class.java)
                intent.putExtra(CART_DATA,mAddMedicineList)//加入药车列表
                activityLauncher.launch(intent)
            }

            //添加诊断
            R.id.tv_add_diagnoses ->{
                // No selection is passed here, while the edit button below hands over
                // mSelectedDiseaseList.
                val intent = Intent(this,AddDiagnosisActivity::class.java)
                activityLauncher.launch(intent)
            }
            //编辑已选诊断
            R.id.tv_edit_first_diagnoses -> {
                val intent = Intent(this,AddDiagnosisActivity::class.java)
                intent.putExtra("selected_edit_diseases",mSelectedDiseaseList)
                activityLauncher.launch(intent)
            }
        }
    }

    //提交处方
    private fun commitPrescription(){
        // The checks run in order: an empty medicine list first, then each medicine's usage flag.
        // The first failure shows a toast and stops without a request.
        if (mAddMedicineList.isEmpty()) {
            ToastUtil.show("请添加药品")
            return
        }
        //判断用法用量是否补充完整
        for ((index, value) in mAddMedicineList.withIndex()) {
            // Any medicine whose isPerfectUsage is true blocks submission. Entries built by
            // getInquiryRecipelInfo always set it to false, so they never block.
            if (value.isPerfectUsage == true) {
                ToastUtil.show("请补充用法用量")
                return
            }
        }
        val params = hashMapOf<String,Any>()
        //订单 问诊id
        if (mInquiryOrderId != 0L)
            params["inquiryOrderId"] = mInquiryOrderId
        else if (ChatFragment.mInquiryOrderId != 0L)
            params["inquiryOrderId"] = ChatFragment.mInquiryOrderId

        //关联ChatFragment
        if (ChatFragment.mUserDoctorDialogId != 0L)
            params["userDoctorDialogId"] = ChatFragment.mUserDoctorDialogId

        params["medicineList"] = mAddMedicineList

        //留言信息
        params["recipelAdvice"] = mBinding.etAdvice.text.toString()

        //复诊时间
        mBinding.apply {
            // reviewDate is added only while the follow-up checkbox is ticked.
            if (cbFollowUp.isChecked)
                params["reviewDate"] = reviewDatePicker.value
        }
        //诊断集合
        params["sicknessList"] = mSelectedDiseaseList

        //医生选择来诊患者的id
        if (mPatientId != "0")
            params["doctorChoosePatientId"] = mPatientId

        //复诊信息
        if (visitApplyNo != 0L)
            params["visitApplyNo"] = visitApplyNo

        // Both callbacks post the update_electronic_signature event, but only success closes the
        // screen. A failure keeps the form for another try.
        ApiClient.createService(ApiService::class.java).createPrescription(params)
            .compose(LifecycleTransformer(this, isLoading = true,loadingMsg = "正在提交..."))
            .subscribe(object : ResultCallback<CreatePrescriptionBean>() {
                override fun onSuccess(data: CreatePrescriptionBean?) {
                    finish()
                    EventBus.getDefault().post(EventBean("update_electronic_signature", true))
                }

                override fun onFail(code: Int, errorMsg: String?) {
                    ToastUtil.show(errorMsg)
                    EventBus.getDefault().post(EventBean("update_electronic_signature", true))
                }

            })
    }

    //getInquiryRecipelInfo
    private fun getInquiryRecipelInfo(){
        ApiClient.createService(ApiService::class.java).getInquiryRecipelInfo(mRecipelId)
            .compose(LifecycleTransformer(this))
            .subscribe(object :ResultCallback<InquiryRecipelInfoResponse>(){
                override fun onSuccess(data: InquiryRecipelInfoResponse?) {
                    data?.apply {
                        // The server's diagnoses replace the field, and refreshDiagnosis at the
                        // end of this block binds them.
                        mSelectedDiseaseList = sicknessList as ArrayList<Rows>
                        // Loaded medicines are appended to whatever the list already holds. The
                        // usage flag is set to false, so they pass the check in
                        // commitPrescription.
                        medicineList.forEachIndexed { _, listBean ->
                            val medicineBean = MedicineBean(
                                listBean.mainImage, listBean.medicineId, listBean.medicineName, listBean.medicineSpec, listBean.way,
                                0, true, "", "", 0,
                                listBean.doctorAdvice, listBean.dosage, listBean.dosageUnit, listBean.frequency,
                                listBean.nums, listBean.usage, listBean.useTime, false
                            )
                            mAddMedicineList.add(medicineBean)
                        }
                        if (mAddMedicineList.isNotEmpty()){
                            mAddMedicineAdapter.notifyDataSetChanged()
                            mBinding.rvMedicine.visible()
                            mBinding.tvAddMedicine.gone()
                            mBinding.tvAddMedicine2.visible()
                        }

                        if (recipelAdvice != null)
                            mBinding.etAdvice.setText(recipelAdvice)

                        // A value of 0 means no follow-up. Ticking the checkbox fires its listener
                        // from initView, which shows the picker row, and the Long is narrowed to
                        // Int for the picker.
                        if (suggestSubsequentVisitTime != 0L){
                            mBinding.cbFollowUp.apply {
                                setChecked(true)
                            }
                            mBinding.reviewDatePicker.apply {
                                value = suggestSubsequentVisitTime.toInt()
                            }
                        }
                        refreshDiagnosis()
                    }
                }
                override fun onFail(code: Int, errorMsg: String?) {
                    ToastUtil.show(errorMsg)
                }
            })
    }

    //getVisitApplyNoInfo
    private fun getVisitApplyNoInfo(){
        ApiClient.createService(ApiService::class.java).getVisitApplyNoInfo(visitApplyNo)
            .compose(LifecycleTransformer(this))
            .subscribe(object : ResultCallback<InquiryRecipelInfoResponse>() {
                override fun onSuccess(data: InquiryRecipelInfoResponse?) {
                    data?.apply {
                        // Unlike getInquiryRecipelInfo, this loader checks for a null sicknessList
                        // first, so the diagnosis list keeps its empty instance when none comes
                        // back.
                        if (sicknessList != null) {
                            mSelectedDiseaseList = sicknessList as ArrayList<Rows>
                            refreshDiagnosis()
                        }

                        // These lines run after refreshDiagnosis, so they override its button
                        // swap: the add button stays visible and the edit button hidden even when
                        // diagnoses were loaded.
                        mBinding.tvAddDiagnoses.visible()
                        mBinding.tvEditFirstDiagnoses.gone()
                        // Here the server's isPerfectUsage is kept, so loaded entries can still
                        // block submission in commitPrescription.
                        medicineList?.forEachIndexed { _, listBean ->
                            val medicineBean = MedicineBean(
                                listBean.mainImage, listBean.medicineId, listBean.medicineName, listBean.medicineSpec, listBean.way,
                                0, true, "", "", 0,
                                listBean.doctorAdvice, listBean.dosage, listBean.dosageUnit, listBean.frequency,
                                listBean.nums, listBean.usage, listBean.useTime, listBean.isPerfectUsage
                            )
                            mAddMedicineList.add(medicineBean)
                        }

                        if (mAddMedicineList.isNotEmpty()){
                            mAddMedicineAdapter.notifyDataSetChanged()
                            mBinding.rvMedicine.visible()
                            mBinding.tvAddMedicine.gone()
                            mBinding.tvAddMedicine2.visible()
                        }

                        if (recipelAdvice != null)
                            mBinding.etAdvice.setText(recipelAdvice)

                        if (suggestSubsequentVisitTime != 0L){
                            mBinding.cbFollowUp.apply {
                                setChecked(true)
                            }
                            mBinding.reviewDatePicker.apply {
                                value = suggestSubsequentVisitTime.toInt()
                            }
                        }
                    }
                }
                override fun onFail(code: Int, errorMsg: String?) {
                    ToastUtil.show(errorMsg)
                }
            })
    }

    //刷新诊断数据
    private fun refreshDiagnosis(){
        // A new adapter is built around the current list field, so this must be called after every
        // reassignment of mSelectedDiseaseList. The layout manager is also set again on each call.
        mBinding.tvEditFirstDiagnoses.visible()
        mBinding.tvAddDiagnoses.gone()
        mSelectedDiseaseResultAdapter = SelectedDiseaseResultAdapter(mSelectedDiseaseList)
        mBinding.rvDiagnosis.adapter =  mSelectedDiseaseResultAdapter
        mBinding.rvDiagnosis.layoutManager = FlowLayoutManager()
    }

    companion object{
        /**
         * No extras are set, so every id stays at its default and submission relies on the
         * ChatFragment ids.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, DiagnosisActivity::class.java))
        }

        fun launch(context: Context, inquiryOrderId: Long?) {
            val intent = Intent(context, DiagnosisActivity::class.java)
            intent.putExtra(INQUIRY_ORDER_ID,inquiryOrderId)
            context.startActivity(intent)
        }

        /**
         * @param recipel_id 编辑处方的id（类型3时为复诊信息visitApplyNo）
         * @param editType H5_EDIT_TWO 按recipelId编辑，H5_EDIT_THREE 按visitApplyNo编辑
         *
         */
        fun launch(context: Context, recipel_id: Long?, editType :Int) {
            // editType decides which key carries the id, and any other value sends no id at all.
            val intent = Intent(context, DiagnosisActivity::class.java)
            if(editType == H5_EDIT_TWO ){//recipelId
                intent.putExtra(RECIPEL_ID,recipel_id)
            }
            if(editType == H5_EDIT_THREE ) //visitApplyNo 二次编辑
                intent.putExtra(VISIT_APPLY_NO,recipel_id)

            context.startActivity(intent)
        }

        fun launch(context: Context, patientid: String?, visit_apply_no: Long?) {
            val intent = Intent(context, DiagnosisActivity::class.java)
            if (patientid != null)
                intent.putExtra(PATIENTID, patientid)
            // A null or zero visit number is left out, so getIntentData does not start a load for
            // it.
            if (visit_apply_no != null && visit_apply_no != 0L)
                intent.putExtra(VISIT_APPLY_NO, visit_apply_no)
            context.startActivity(intent)
        }

        const val INQUIRY_ORDER_ID = "inquiry_order_id"
        const val CART_DATA = "cart_data"
        const val PATIENTID = "patientid"
        const val RECIPEL_ID = "recipelId"
        const val VISIT_APPLY_NO = "visitApplyNo" //复诊

        /**
         * These are the editType values accepted by the three-argument launch.
         */
        const val H5_EDIT_TWO = 2
        const val H5_EDIT_THREE = 3

        const val DOCTOR_CHOOSE_PATIENTID = "doctor_choose_patientid" //医生选择来诊就诊人的id
    }
}
