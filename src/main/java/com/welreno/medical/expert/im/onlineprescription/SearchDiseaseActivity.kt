/*
 * Lets the user search diseases by typed text and hands the chosen one back to the caller. Each
 * text change resets to the first page and starts a delayed request through searchDisease, which
 * cancels any earlier one. The refresh layout's pull-down reloads page one and its pull-up fetches
 * the next page, both through the same method. Results build up in mDiseaseList, which the adapter
 * shares, so the list is cleared or appended before the adapter is notified. Tapping a row returns
 * it under DIAGNOSIS with result code RESULT_OK_SEARCH_DISEASE and closes the screen.
 */
package com.welreno.medical.expert.im.onlineprescription

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.welreno.medical.expert.R
import com.welreno.medical.expert.base.BaseActivity
import com.welreno.medical.expert.databinding.ActivitySearchDiseaseBinding
import com.welreno.medical.expert.im.onlineprescription.adapter.DiseaseAdapter
import com.welreno.medical.expert.model.DiseaseListBean
import com.welreno.medical.expert.model.Rows
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import unnamed.ApiClient
import unnamed.ApiService
import unnamed.ImageUtils
import unnamed.LifecycleTransformer
import unnamed.ResultCallback
import unnamed.ToastUtil
import unnamed.ViewVisibility

class SearchDiseaseActivity : BaseActivity() {

    companion object {
        /**
         * The caller checks for this code, which is set only when a row is picked; leaving through
         * Cancel keeps the default cancelled result.
         */
        const val RESULT_OK_SEARCH_DISEASE = 1001
        const val DIAGNOSIS = "diagnosis"
    }

    private val mBinding by lazy { ActivitySearchDiseaseBinding.inflate(layoutInflater) }
    /**
     * The list is handed to the adapter in initView and the search callback changes it only in
     * place, so it is never replaced after creation.
     */
    private lateinit var mDiseaseList: ArrayList<Rows>
    private lateinit var mDiseaseAdapter: DiseaseAdapter
    /**
     * This is the page asked for next; 1 means a fresh search that replaces the list, and higher
     * values append to it.
     */
    private var pageNum = 1
    private val pageSize = 20
    /**
     * Holds the last text typed, which searchDisease and the keyboard search key both read.
     */
    private var searchContent = ""
    /** The search waiting out its delay or under way; a newer one, or cleared text, cancels it. */
    private var mSearch: Disposable? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(mBinding,false)
    }
    /**
     * 搜索病症
     */
    private fun searchDisease(){
        // Dropping the previous request before starting a new one keeps an older, slower reply
        // from landing after a newer search.
        mSearch?.dispose()
        // Sent only once 500 ms pass with no newer search, so quick typing asks once, for the
        // last text.
        ApiClient.createService(ApiService::class.java)
            .searchDisease(searchContent,pageNum,pageSize)
            .delaySubscription(500,TimeUnit.MILLISECONDS)
            .compose(LifecycleTransformer(this))
            .doOnSubscribe { mSearch = it }
            .subscribe(object : ResultCallback<DiseaseListBean>() {
            override fun onFail(code: Int, errorMsg: String?) {
                ToastUtil.show(errorMsg)
                // A page that failed is asked for again on the next pull, and the indicators stop.
                if (pageNum > 1) pageNum--
                if (mBinding.refreshSearchDisease.isRefreshing){
                    mBinding.refreshSearchDisease.finishRefresh(false)
                }
                if (mBinding.refreshSearchDisease.isLoading){
                    mBinding.refreshSearchDisease.finishLoadMore(false)
                }
            }

            override fun onSuccess(response: DiseaseListBean?) {
                response?.let {
                    // Page 1 replaces the rows and later pages add to them; for example, a second
                    // page of 20 after a first of 20 leaves 40.
                    if (pageNum == 1){
                        mDiseaseList.clear()
                    }
                    mDiseaseList.addAll(it.rows)
                    mDiseaseAdapter.notifyDataSetChanged()
                    // The list is shown only for a non-empty result; an empty total switches to
                    // the empty view instead.
                    if (mDiseaseList.isNotEmpty()){
                        // The list is re-shown only when it is hidden, as it is after the text was
                        // cleared or an earlier search found nothing.
                        if (mBinding.refreshSearchDisease.visibility == View.GONE){
                            ViewVisibility.visible(mBinding.refreshSearchDisease)
                            ViewVisibility.gone(mBinding.llEmpty)
                        }
                        if (mBinding.refreshSearchDisease.isRefreshing){
                            mBinding.refreshSearchDisease.finishRefresh()
                        }
                        if (mBinding.refreshSearchDisease.isLoading){
                            mBinding.refreshSearchDisease.finishLoadMore()
                        }
                    }else{
                        ViewVisibility.gone(mBinding.refreshSearchDisease)
                        ViewVisibility.visible(mBinding.llEmpty)
                    }
                }
            }

        })
    }


    override fun initView() {
        ImageUtils.showKeyboardDelayed(mBinding.etSearchContent, 300)
        mBinding.etSearchContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Every edit restarts from page 1, so the reply replaces the list rather than
            // extending it.
            override fun afterTextChanged(s: Editable?) {
                pageNum = 1
                searchContent = s.toString()
                if (!TextUtils.isEmpty(searchContent)){
                    searchDisease()
                }else{
                    // Cleared text cancels the pending request and hides both the list and the
                    // empty view, leaving a blank screen.
                    mSearch?.dispose()
                    ViewVisibility.gone(mBinding.refreshSearchDisease)
                    ViewVisibility.gone(mBinding.llEmpty)
                }
            }

        })

        // The keyboard search key reruns searchDisease with the current text and page, which
        // restarts the 500 ms wait. The action counts as handled even when the text is empty, so
        // nothing else acts on it.
        mBinding.etSearchContent.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!TextUtils.isEmpty(searchContent)){
                    searchDisease()
                }
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener  false
        }
        mDiseaseList = arrayListOf()
        mDiseaseAdapter = DiseaseAdapter(true,mDiseaseList)
        mBinding.rvSearchDisease.adapter = mDiseaseAdapter
        mBinding.rvSearchDisease.layoutManager = LinearLayoutManager(this)
        // The position indexes mDiseaseList directly, which matches the rows shown because the
        // adapter uses the same list.
        mDiseaseAdapter.setOnItemClickListener { adapter, view, position ->
            val data = mDiseaseList[position]
            data.isSelect = true //选中
            val intent = Intent()
            intent.putExtra(DIAGNOSIS,data)
            // The picked row goes back as an extra, and setResult runs before finish so the caller
            // can read it.
            setResult(RESULT_OK_SEARCH_DISEASE,intent)
            finish()
        }

        // Pull-down starts over at page 1, while pull-up moves to the next page, which onFail
        // steps back if the request fails.
        mBinding.refreshSearchDisease.setOnRefreshListener {
            pageNum = 1
            searchDisease()
        }
        mBinding.refreshSearchDisease.setOnLoadMoreListener {
            pageNum++
            searchDisease()
        }
        mBinding.ivCleanSearchContent.setOnClickListener(this)
        mBinding.tvCancel.setOnClickListener(this)
    }

    override fun onClickSafe(v: View?) {
        super.onClickSafe(v)
        // Clearing the text fires the text watcher, which cancels any search and hides the
        // results.
        when(v?.id){
            R.id.iv_clean_search_content ->{
                mBinding.etSearchContent.text.clear()    //清空搜索内容
            }
            R.id.tv_cancel ->{
                finish()
            }
        }
    }

}
