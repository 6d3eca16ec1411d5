/*
 * Lets the user search medicines within one category, edit a chosen one, and pass it back to the
 * caller. Typing resets to page 1 and calls searchMedicine at once, which cancels any earlier
 * request. Pull-down reloads page 1 and pull-up fetches the next page, both through the same
 * method. Tapping a row's add view opens EditMedicineActivity for that item. When the editor
 * returns RESULT_OK_EDIT_MEDICINE, the edited medicine is forwarded with the same code and this
 * screen closes. The category comes from the launching intent and is sent with every request.
 */
package com.welreno.medical.expert.im.onlineprescription

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.welreno.medical.expert.R
import com.welreno.medical.expert.base.BaseActivity
import com.welreno.medical.expert.databinding.ActivitySearchMedicineBinding
import com.welreno.medical.expert.im.onlineprescription.adapter.MedicineAdapter
import com.welreno.medical.expert.model.MedicineBean
import com.welreno.medical.expert.model.MedicineListBean
import io.reactivex.rxjava3.disposables.Disposable
import unnamed.ApiClient
import unnamed.ApiService
import unnamed.ImageUtils
import unnamed.LifecycleTransformer
import unnamed.ResultCallback
import unnamed.ToastUtil
import unnamed.ViewVisibility

class SearchMedicineActivity : BaseActivity() {
    companion object {
        const val RESULT_OK_SEARCH_MEDICINE = 1003
        const val SEARCH_MEDICINE = "search_medicine"
        /**
         * This intent key carries the category id that filters every search.
         */
        const val CATEID = "cateId"
    }
    private val mBinding by lazy { ActivitySearchMedicineBinding.inflate(layoutInflater) }
    /**
     * The category is sent with each search and stays 1 when the launching intent carries none.
     */
    private var mCateId  = 1
    /**
     * The list is shared with the adapter and changed only in place, so positions in click
     * callbacks match the rows shown.
     */
    private lateinit var list:ArrayList<MedicineBean>
    private lateinit var mMedicineAdapter: MedicineAdapter
    private var pageNum = 1
    private val pageSize = 20
    private var searchContent = ""
    /** The search under way; a newer one, or cleared text, cancels it. */
    private var mSearch: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(mBinding,false)
    }

    override fun getIntentData(intent: Intent): Boolean {
        mCateId  = intent.getIntExtra(CATEID,1) //分类id
        return true
    }

    override fun initView() {
        ImageUtils.showKeyboardDelayed(mBinding.etSearchContent, 300)
        mBinding.etSearchContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Each edit restarts at page 1, so the reply replaces the list rather than
                // appending to it.
                pageNum = 1
                searchContent = s.toString()
                // Unlike the disease search, the request goes out on every keystroke with no
                // delay, and the dispose in searchMedicine drops the previous one.
                if (!TextUtils.isEmpty(searchContent)){
                    searchMedicine()
                }else{
                    // Cleared text cancels the running request and hides both the list and the
                    // empty view.
                    mSearch?.dispose()
                    ViewVisibility.gone(mBinding.refreshSearchMedicine)
                    ViewVisibility.gone(mBinding.llEmpty)
                }
            }

        })
        // The search key reruns the current text without changing the page, and the action is
        // consumed even when the text is empty.
        mBinding.etSearchContent.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!TextUtils.isEmpty(searchContent)){
                    searchMedicine()
                }
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener  false
        }

        // Pull-down reloads from page 1, while pull-up asks for the following page, which onFail
        // undoes on error.
        mBinding.refreshSearchMedicine.setOnRefreshListener {
            pageNum = 1
            searchMedicine()
        }
        mBinding.refreshSearchMedicine.setOnLoadMoreListener {
            pageNum++
            searchMedicine()
        }

        list = arrayListOf()
        mMedicineAdapter = MedicineAdapter( list)
        mBinding.rvSearchMedicine.layoutManager = LinearLayoutManager(this)
        mBinding.rvSearchMedicine.adapter = mMedicineAdapter
        // Only clicks on the ll_add view inside a row reach the child click listener below.
        mMedicineAdapter.addChildClickViewIds(R.id.ll_add)
        mMedicineAdapter.setOnItemChildClickListener { adapter, view, position ->
            val bean = list[position]
            // The row's own bean is marked as added and given a count of at least 1 before it goes
            // to the editor; for example, 0 becomes 1 while 3 stays 3.
            bean.isAdd = true
            if (bean.nums <= 1){
                bean.nums = 1     //默认 1
            }
            val intent = Intent(this,EditMedicineActivity::class.java)
            intent.putExtra(EditMedicineActivity.MEDICINE_DATA,bean)
            // The editor's result comes back to activityLauncher, which decides whether this
            // screen closes.
            activityLauncher.launch(intent)
        }

        mBinding.ivCleanSearchContent.setOnClickListener(this)
        mBinding.tvCancel.setOnClickListener(this)
    }
    /**
     * 搜索药品
     */
    private fun searchMedicine(){
        // Cancelling the earlier request keeps an older, slower reply from overwriting the list of
        // a newer search.
        mSearch?.dispose()
        ApiClient.createService(ApiService::class.java)
            .searchMedicine(mCateId,searchContent,pageNum,pageSize)
            .compose(LifecycleTransformer(this))
            .doOnSubscribe { mSearch = it }
            .subscribe(object :ResultCallback<MedicineListBean>(){
                override fun onFail(code: Int, errorMsg: String?) {
                    ToastUtil.show(errorMsg)
                    // A page that failed is asked for again on the next pull, and the indicators
                    // stop.
                    if (pageNum > 1) pageNum--
                    mBinding.apply {
                        if (refreshSearchMedicine.isRefreshing){
                            refreshSearchMedicine.finishRefresh(false)
                        }
                        if (refreshSearchMedicine.isLoading){
                            refreshSearchMedicine.finishLoadMore(false)
                        }
                    }
                }

                override fun onSuccess(response: MedicineListBean?) {
                    response?.let {
                        // Page 1 replaces the rows and later pages append, so 20 rows plus a
                        // second page of 20 shows 40.
                        if (pageNum == 1){
                            list.clear()
                        }
                        list.addAll(it.rows)
                        mMedicineAdapter.notifyDataSetChanged()
                        mBinding.apply {
                            // An empty total hides the list and shows the empty view, and rows
                            // re-show the list only if it was hidden.
                            if (list.isNotEmpty()){
                                if (refreshSearchMedicine.visibility == View.GONE){
                                    ViewVisibility.visible(refreshSearchMedicine)
                                    ViewVisibility.gone(llEmpty)
                                }
                                if (refreshSearchMedicine.isRefreshing){
                                    refreshSearchMedicine.finishRefresh()
                                }
                                if (refreshSearchMedicine.isLoading){
                                    refreshSearchMedicine.finishLoadMore()
                                }
                            }else{
                                ViewVisibility.gone(refreshSearchMedicine)
                                ViewVisibility.visible(llEmpty)
                            }
                        }

                    }

                }

            })
    }

    override fun onClickSafe(v: View?) {
        super.onClickSafe(v)
        when(v?.id){
            R.id.iv_clean_search_content ->{
                // Clearing the text fires the watcher, which cancels the search and hides both
                // views.
                mBinding.etSearchContent.text.clear()    //清空搜索内容
            }
            R.id.tv_cancel ->{
                finish()
            }
        }
    }
    /**
     * The launcher is registered as a property so it exists before the activity starts, as the
     * Activity Result API requires. Any other result code from the editor leaves this screen open.
     */
    private val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
        if (it.resultCode == EditMedicineActivity.RESULT_OK_EDIT_MEDICINE){
            // The medicine the editor sent back is returned, not the row's bean, with the same
            // extra key and result code, so the caller reads it as if it came straight from the
            // editor.
            val medicine = it.data?.getSerializableExtra(EditMedicineActivity.MEDICINE_DATA) as MedicineBean
            val intent = Intent()
            intent.putExtra(EditMedicineActivity.MEDICINE_DATA,medicine)
            setResult(EditMedicineActivity.RESULT_OK_EDIT_MEDICINE,intent)
            finish()
        }
    }
}
