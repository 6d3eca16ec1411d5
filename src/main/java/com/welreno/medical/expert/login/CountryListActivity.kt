/*
 * Shows a list of countries fetched from the server and returns the tapped one to its caller. The
 * code received under COUNTRY_CODE is handed to the adapter along with a list that starts empty.
 * The loadData callback fills that same list in place, so the adapter and the click handler read
 * one shared collection. Choosing a row finishes with RESULT_OK and puts both the code and the
 * country name in the extras, while the back view finishes without setting a result.
 */
package com.welreno.medical.expert.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.welreno.medical.expert.base.BaseActivity
import com.welreno.medical.expert.databinding.ActivityCountryListBinding
import com.welreno.medical.expert.login.adapter.CountryAdapter
import com.welreno.medical.expert.model.CountryBean
import unnamed.ApiClient
import unnamed.ApiService
import unnamed.LifecycleTransformer
import unnamed.ResultCallback

class CountryListActivity : BaseActivity() {

    companion object{
        const val COUNTRY_CODE = "country_code"
        const val COUNTRY = "country"
    }

    private var countryCode: String? =null
    private lateinit var countryList: ArrayList<CountryBean>
    private lateinit var countryAdapter: CountryAdapter

    private val binding by lazy (mode = LazyThreadSafetyMode.SYNCHRONIZED){
        ActivityCountryListBinding.inflate(layoutInflater)
    }

    override fun getIntentData(intent: Intent): Boolean {
        countryCode = intent.getStringExtra(COUNTRY_CODE)
        return true
    }

    override fun initView() {
        countryList = ArrayList()
        countryAdapter = CountryAdapter(countryList, countryCode)
        binding.rvCountry.adapter = countryAdapter
        binding.rvCountry.layoutManager = LinearLayoutManager(this)
        countryAdapter.setOnItemClickListener { _, _, position ->
            // 选择国家
            val intent = Intent()
            // position indexes countryList directly, so it must be the same list object the
            // adapter was built on; assigning a new list instead of mutating this one would make
            // clicks read stale rows.
            intent.putExtra(COUNTRY_CODE, countryList[position].countryCode)
            intent.putExtra(COUNTRY, countryList[position].country)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        binding.vBack.setOnClickListener{ finish() }
    }

    override fun loadData() {
        // 获取国家列表
         ApiClient.createService(ApiService::class.java)
            .getCountryList(ApiClient.yiliaoApiUrl)
            .compose(LifecycleTransformer(this, isLoading = true, "加载中"))
            .subscribe(object : ResultCallback<List<CountryBean>>() {
                override fun onSuccess(data: List<CountryBean>?) {
                    data?.let {
                        // Rows are appended, not replaced; a null payload or a failed request
                        // leaves the list empty.
                        countryList.addAll(it)
                        countryAdapter.notifyDataSetChanged()
                    }
                }

                override fun onFail(code: Int, errorMsg: String?) {

                }

            })

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(binding, isNeedTitle = false)
    }

}
