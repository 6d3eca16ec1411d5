package com.welreno.medical.expert.im.onlineprescription

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.welreno.medical.expert.R
import com.welreno.medical.expert.base.BaseActivity
import com.welreno.medical.expert.databinding.ActivityAddDiagnosisBinding
import com.welreno.medical.expert.im.onlineprescription.adapter.DiseaseAdapter
import com.welreno.medical.expert.model.DiseaseListBean
import com.welreno.medical.expert.model.Rows
import unnamed.ApiClient
import unnamed.ApiService
import unnamed.LifecycleTransformer
import unnamed.ResultCallback
import unnamed.ToastUtil

class AddDiagnosisActivity : BaseActivity() {
    /**
     * Inflated from layoutInflater the first time it is read; onCreate hands it to init.
     */
    private val mBinding: ActivityAddDiagnosisBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED){
        ActivityAddDiagnosisBinding.inflate(layoutInflater)
    }
    /**
     * Chosen diseases whose sicknessId matches no loaded row. Each one waits here until a page
     * with that id arrives, and then that object takes the server row's place in mDiseaseList.
     */
    private lateinit var mDifferentDiseaseList: ArrayList<Rows>
    /**
     * Scratch list for the parked diseases matched during one page load. They are removed from
     * mDifferentDiseaseList only after that loop ends.
     */
    private lateinit var mRemoveDiseaseList: ArrayList<Rows>

    //最终的疾病诊断集合
    private lateinit var mSelectedDiseaseList: ArrayList<Rows>

    /**
     * Page asked for next. While it is 1, a successful load clears mDiseaseList and takes in the
     * edited diseases.
     */
    private var pageNum = 1
    private var pageSize = 20
    private lateinit var mDiseaseAdapter: DiseaseAdapter
    /**
     * Backing list shared with DiseaseAdapter. Rows are swapped and flagged in place, so each
     * change is followed by notifyDataSetChanged.
     */
    private lateinit var mDiseaseList: ArrayList<Rows>

    /**
     * Only a result carrying SearchDiseaseActivity.RESULT_OK_SEARCH_DISEASE is used. Its
     * "diagnosis" extra is cast to Rows and merged through compareDataAndUpdateUI.
     */
    private val activityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult<Intent, ActivityResult>(ActivityResultContracts.StartActivityForResult()
    ) { result -> // 在这里处理回调逻辑
        if (result.resultCode == SearchDiseaseActivity.RESULT_OK_SEARCH_DISEASE) {
            val disease = result.data?.getSerializableExtra("diagnosis") as Rows;
            compareDataAndUpdateUI(disease)
        }
    }


    /**
     * Reads the SELECTED_EDIT_DISEASES extra of the launching intent. It is called after
     * mDiseaseList already holds the page just loaded.
     */
    private fun selectEditedDiseases() {
        // Taken in with the first page only; a later page would collect them again.
        if (pageNum == 1 && intent.getSerializableExtra(SELECTED_EDIT_DISEASES) != null) {
            val mSelectedEditDiseaseList =
                intent.getSerializableExtra(SELECTED_EDIT_DISEASES) as ArrayList<Rows>
            // Rows are matched by sicknessId only, and the local rows are marked and collected.
            for ((index, disease) in mDiseaseList.withIndex()) {
                for (selectedDisease in mSelectedEditDiseaseList) {
                    // Example: the intent holds ids 5 and 9, and the first page has only 5. Row 5
                    // is flagged and collected here, while 9 is parked by the second loop below.
                    if (disease.sicknessId == selectedDisease.sicknessId) {
                        mDiseaseList[index].isSelect = true
                        mSelectedDiseaseList.add(disease)
                    }
                }
            }
            // A disease on a page not loaded yet stays chosen as passed in, parked for its page
            // like a disease picked by search.
            for (selectedDisease in mSelectedEditDiseaseList) {
                if (mSelectedDiseaseList.none { it.sicknessId == selectedDisease.sicknessId }) {
                    selectedDisease.isSelect = true
                    mDifferentDiseaseList.add(selectedDisease)
                    mSelectedDiseaseList.add(selectedDisease)
                }
            }
        }
    }


    /**
     * Merges a disease picked by search. It marks the matching loaded row or parks the disease for
     * a later page, then adds it to the selection unless its sicknessId is already there.
     */
    private fun compareDataAndUpdateUI(disease: Rows) {
        var counter = 0

        // The six-item limit comes first, so a disease it turns away marks no row.
        if (mSelectedDiseaseList.size >= 6) {
            ToastUtil.show("最多可添加6种")
            return
        }

        // counter counts rows with a different sicknessId, so it reaches mDiseaseList.size only if
        // no row matched. With 3 loaded rows and no match, it hits 3 on the last row and the
        // disease is parked. With one match it stops at 2.
        for ((index, listDisease) in mDiseaseList.withIndex()) {

            if (listDisease.sicknessId == disease.sicknessId) {
                //标记当前疾病为选中状态
                disease.isSelect = true
                disease.selectIndex = index
                // The searched object replaces the loaded row, so mDiseaseList and
                // mSelectedDiseaseList hold the same instance. A later tap on that row removes
                // exactly this entry from the selection.
                mDiseaseList[index] = disease
            } else {
                counter++
                if (counter == mDiseaseList.size) {
                    //如果disease是mDiseaseList中没有的疾病实体对象，就把disease放到mDifferentDiseaseList中
                    mDifferentDiseaseList.add(disease)
                }
            }
        }

        //如果选中的疾病集合小于等于0，则将当前疾病直接添加到mSelectedDiseaseList中
        if (mSelectedDiseaseList.size <= 0) {
            mSelectedDiseaseList.add(disease);
        } else {
            //mSelectedDiseaseList集合有对象的情况
            var counterAdd = 0
            // counterAdd counts the same way as counter above. The disease is appended only after
            // every selected entry has been checked and none shares its sicknessId; a duplicate
            // returns instead.
            for (selectedDisease in mSelectedDiseaseList) {
                if (selectedDisease.sicknessId == disease.sicknessId) {
                    // disease已在mSelectedDiseaseList中，不需要重复添加
                    return
                } else {
                    counterAdd++
                    if (counterAdd == mSelectedDiseaseList.size) {
                        mSelectedDiseaseList.add(disease)
                        break
                    }
                }
            }
        }
        mDiseaseAdapter.notifyDataSetChanged()
    }

    /**
     * Requests page pageNum of pageSize rows. On success the rows are merged with the parked
     * diseases, the edited diseases are applied, and the adapter and spinners are updated.
     */
    private fun getDiseaseList() {
        // 获取服务
        val service: ApiService = ApiClient.createService(ApiService::class.java)
        service.fetchDiseaseList("", pageNum, pageSize)
                .compose(LifecycleTransformer(this@AddDiagnosisActivity))
                .subscribe(object : ResultCallback<DiseaseListBean>() {
                    override fun onFail(code: Int, errorMsg: String?) {
                        ToastUtil.show(errorMsg);
                        // A page that failed is asked for again on the next pull, and the spinner
                        // stops.
                        if (pageNum > 1) pageNum--
                        if (mBinding.refreshDisease.isLoading) mBinding.refreshDisease.finishLoadMore(false)
                    }

                    override fun onSuccess(response: DiseaseListBean?) {
                        response?.let {
                            // A first page replaces what was shown; later pages append.
                            if (pageNum == 1) mDiseaseList.clear();
                            if (mDifferentDiseaseList.size > 0) {
                                //如果有疾病的时候，循环疾病数据，根据疾病id来判断
                                for (disease in response.rows) {
                                    var counter = 0
                                    for (differentDisease in mDifferentDiseaseList) {
                                        if (disease.sicknessId == differentDisease.sicknessId) {
                                            mDiseaseList.add(differentDisease)
                                            mRemoveDiseaseList.add(differentDisease)
                                            break
                                        } else {
                                            // Same counting as in compareDataAndUpdateUI: the
                                            // server row is added only when it differs from every
                                            // parked disease.
                                            counter++
                                            if (counter == mDifferentDiseaseList.size) {
                                                mDiseaseList.add(disease)
                                            }
                                        }
                                    }
                                }
                                // Removing after the loop keeps mDifferentDiseaseList unchanged
                                // while it is being walked.
                                mDifferentDiseaseList.removeAll(mRemoveDiseaseList)
                                mRemoveDiseaseList.clear()
                            } else {
                                //如果没有疾病，直接添加数据到数据中
                                mDiseaseList.addAll(response.rows)
                            }
                            // This runs after every page load; only the first takes in the
                            // edited diseases.
                            selectEditedDiseases()
                            mDiseaseAdapter.notifyDataSetChanged()
                            // Both checks let one handler finish either a load-more or a refresh,
                            // whichever started the request.
                            if (mBinding.refreshDisease.isLoading) mBinding.refreshDisease.finishLoadMore()
                            if (mBinding.refreshDisease.isRefreshing) mBinding.refreshDisease.finishRefresh()
                        }
                    }
                })
    }

    /**
     * Wires the title bar, the first page request, the two click targets, the shared lists and the
     * adapter.
     */
    override fun initView() {
        super.initView()
        initTitle("初步诊断")
        mBaseBinding.titleBar.vBack.setOnClickListener { onBackPressed() }

        getDiseaseList()

        // Both views route their taps through this activity to onClickSafe.
        mBinding.tvSearchDisease.setOnClickListener(this)
        mBinding.tvReturnDiagnosis.setOnClickListener(this)

        mDifferentDiseaseList = arrayListOf()
        mRemoveDiseaseList = arrayListOf()
        //初始化mSelectedDiseaseList
        mSelectedDiseaseList = arrayListOf()

        mBinding.refreshDisease.apply {
            setEnableLoadMore(true)
            // Pulling up loads the next page; getDiseaseList appends it.
            setOnLoadMoreListener {
                pageNum++
                getDiseaseList()
            }
        }

        mDiseaseList = arrayListOf()
        // The adapter receives this same list object, so every later change to mDiseaseList shows
        // once the adapter is notified.
        mDiseaseAdapter = DiseaseAdapter(false, mDiseaseList)
        mBinding.rvDisease.adapter = mDiseaseAdapter
        mBinding.rvDisease.layoutManager = LinearLayoutManager(this@AddDiagnosisActivity)
        // Toggles one row. A selected row leaves the selection; an unselected one joins it unless
        // six are chosen already, in which case its flag is left as it was.
        mDiseaseAdapter.setOnItemClickListener { adapter, view, position ->
            if (mDiseaseList[position].isSelect) {
                mSelectedDiseaseList.remove(mDiseaseList[position])
            } else {
                if (mSelectedDiseaseList.size >= 6) {
                    ToastUtil.show("最多可添加6种")
                    return@setOnItemClickListener
                } else {
                    val disease = mDiseaseList[position]
                    // selectIndex records the row's position, as compareDataAndUpdateUI does for
                    // searched diseases.
                    disease.selectIndex = position
                    mSelectedDiseaseList.add(disease)
                }
            }
            // The flag flips only after the selection list has changed, so the row state and the
            // selection stay in step.
            mDiseaseList[position].isSelect = !mDiseaseList[position].isSelect
            mDiseaseAdapter.notifyDataSetChanged()
        }
    }

    companion object {
        /**
         * Result extra key that carries mSelectedDiseaseList back to the caller.
         */
        const val SELECTED_DISEASES = "selected_diseases"

        //编辑诊断时选择的疾病
        const val SELECTED_EDIT_DISEASES = "selected_edit_diseases"
        /**
         * Result code set when the confirm view is tapped.
         */
        const val RESULT_OK_ADD_DIAGNOSIS = 1003
        /**
         * Starts the screen with no extras and not for a result. No edited diseases are taken in,
         * and the result set on confirm has no receiver.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, AddDiagnosisActivity::class.java))
        }
    }

    override fun loadData() {
        super.loadData()
    }

    override fun onClickSafe(v: View?) {
        super.onClickSafe(v)
        when (v?.id) {
            // The search screen answers through activityLauncher, whose callback merges the chosen
            // disease.
            R.id.tv_search_disease -> {
                //搜索疾病
                val intent = Intent(this@AddDiagnosisActivity, SearchDiseaseActivity::class.java)
                activityLauncher.launch(intent)
            }
            R.id.tv_return_diagnosis -> {
                val intent = Intent()
                // The ArrayList goes in as a Serializable extra, so Rows has to stay serializable,
                // just as the cast of the "diagnosis" extra needs.
                intent.putExtra(SELECTED_DISEASES, mSelectedDiseaseList)
                //选择完疾病点击确定按钮返回到上一个界面
                setResult(RESULT_OK_ADD_DIAGNOSIS, intent)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(mBinding)
    }
}
