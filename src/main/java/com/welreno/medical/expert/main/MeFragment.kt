/*
 * Shows the doctor's card from the cached user info and a balance fetched from the server, with an
 * eye toggle that masks the balance. The balance is kept as text, and showBalance is the only
 * place that renders it, so both the server reply and the toggle go through it. The other rows
 * open web pages or the settings screen.
 */
package com.welreno.medical.expert.main

import android.view.View
import com.welreno.medical.expert.R
import com.welreno.medical.expert.base.BaseFragment
import com.welreno.medical.expert.databinding.FragmentMeBinding
import com.welreno.medical.expert.model.MePageDataBean
import com.welreno.medical.expert.set.SetActivity
import com.welreno.medical.expert.web.X5WebActivity
import unnamed.ApiClient
import unnamed.ApiService
import unnamed.ImageLoader
import unnamed.LifecycleTransformer
import unnamed.ResultCallback
import unnamed.ToastUtil
import unnamed.UserSession
import unnamed.WebUrls
import unnamed.viewBinding

/**
 * The Me tab: the doctor's card, the balance (hidden or shown by the eye icon), money details,
 * the electronic signature and the settings.
 */
class MeFragment : BaseFragment(R.layout.fragment_me) {
    private val mBinding: FragmentMeBinding by viewBinding(FragmentMeBinding::bind)
    /**
     * Shown until the server answers, and also when the reply is null or carries no balance.
     */
    private var balance = "0"
    private var balanceHidden = false

    override fun initView() {
        // With no cached user, the card keeps its layout defaults.
        UserSession.getUserInfo()?.let {
            ImageLoader.loadGenderAvatar(requireActivity(), it.smallImage, mBinding.ivDoctorAvatar, it.gender)
            mBinding.tvDoctorName.text = it.name
            mBinding.tvJobTitle.text = it.titleName
        }
        mBinding.ivBalanceHide.setOnClickListener(this)
        mBinding.tvQueryMoneyDetails.setOnClickListener(this)
        mBinding.tvElectronicSignature.setOnClickListener(this)
        mBinding.tvSet.setOnClickListener(this)
        showBalance()
    }

    override fun loadData() {
        ApiClient.createService(ApiService::class.java).getMePageData()
            .compose(LifecycleTransformer(this))
            .subscribe(object : ResultCallback<MePageDataBean>() {
                override fun onSuccess(t: MePageDataBean?) {
                    balance = t?.balance ?: "0"
                    // The reply can arrive after the view is gone. mIsActive gates the redraw,
                    // while the value is still stored for the next showBalance call.
                    if (mIsActive) showBalance()
                }

                override fun onFail(code: Int, errorMsg: String?) {
                    ToastUtil.show(errorMsg)
                }
            })
    }

    private fun showBalance() {
        // A hidden balance shows four asterisks whatever its value. The icon's selected state
        // tracks the same flag.
        mBinding.tvBalance.text = if (balanceHidden) "****" else balance
        mBinding.ivBalanceHide.isSelected = balanceHidden
    }

    override fun onClickSafe(v: View?) {
        super.onClickSafe(v)
        when (v?.id) {
            R.id.iv_balance_hide -> {
                balanceHidden = !balanceHidden
                showBalance()
            }
            R.id.tv_query_money_details -> X5WebActivity.start(requireActivity(), WebUrls.myIncomeUrl() + "?hideNavBar=1")
            R.id.tv_electronic_signature -> X5WebActivity.start(requireActivity(), WebUrls.electronicSignatureUrl() + "?hideNavBar=1")
            R.id.tv_set -> SetActivity.start(requireActivity())
        }
    }
}
