/*
 * Builds the doctor's home screen: a header from the stored user info, a six-entry workbench grid,
 * and counters plus an electronic-signature banner filled in by two network requests. initView
 * builds the views and routes clicks, loadData fetches the home counts and the signature status,
 * and onClickSafe sends taps to web pages, the QR-code screen, a chat session or the signature
 * upload flow. The signStatus field is shared state: loadData overwrites it from the server and
 * saves it into UserSession, and onClickSafe reads it to choose between the in-app upload and the
 * signature web page.
 */
package com.welreno.medical.expert.main

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.welreno.medical.expert.R
import com.welreno.medical.expert.base.BaseFragment
import com.welreno.medical.expert.crop.UploadElectronicSignatureDialog
import com.welreno.medical.expert.databinding.FragmentHomeBinding
import com.welreno.medical.expert.im.MyP2PMoreListener
import com.welreno.medical.expert.im.SessionHelper
import com.welreno.medical.expert.main.adapter.HomeWorkBenchAdapter
import com.welreno.medical.expert.model.HomePageDataBean
import com.welreno.medical.expert.model.HomeWorkBenchBean
import com.welreno.medical.expert.model.SignStatusBean
import com.welreno.medical.expert.web.X5WebActivity
import unnamed.ApiClient
import unnamed.ApiService
import unnamed.ImageLoader
import unnamed.LifecycleTransformer
import unnamed.PictureImageEngine
import unnamed.ResultCallback
import unnamed.ToastUtil
import unnamed.UserSession
import unnamed.WebUrls
import unnamed.gone
import unnamed.visible
import unnamed.viewBinding

class HomeFragment : BaseFragment(R.layout.fragment_home) {
    companion object {
        fun newInstance() = HomeFragment()
    }
    /**
     * Created by the viewBinding delegate through HomeFragmentBindFunction, which binds the
     * fragment's inflated view.
     */
    private val mBinding: FragmentHomeBinding by viewBinding(HomeFragmentBindFunction)

    private lateinit var workBenchAdapter: HomeWorkBenchAdapter
    /**
     * Starts at 2, the value for which loadData hides the signature row. It and signStatusName are
     * replaced by the server's reply, and onClickSafe treats every value but 0 as "open the web
     * page".
     */
    private var signStatus = 2
    private var signStatusName = "通过"

    override fun initView() {

        // The header is filled only when a stored user exists; otherwise the layout's defaults
        // stay.
        UserSession.getUserInfo()?.let {
            ImageLoader.loadAvatar(
                requireActivity(), it.smallImage, mBinding.ivDoctorAvatar, it.gender, 2,
                ContextCompat.getColor(requireActivity(), R.color.white)
            )
            mBinding.tvDoctorName.text = it.name
            mBinding.tvJobTitle.text = it.titleName
        }

        // The labels double as keys: the click handler below matches on these exact strings, so a
        // label changed here must change there too, or its tap does nothing.
        val workBenchList = mutableListOf<HomeWorkBenchBean>().apply {
            add(HomeWorkBenchBean(R.mipmap.ic_home_workbench_inquiry_management, "问诊管理"))
            add(HomeWorkBenchBean(R.mipmap.ic_home_workbench_prescription, "处方管理"))
            add(HomeWorkBenchBean(R.mipmap.ic_home_patient_come_in, "患者报到"))
            add(HomeWorkBenchBean(R.mipmap.ic_home_qr_code, "二维码名片"))
            add(HomeWorkBenchBean(R.mipmap.ic_home_workbench_my_income, "我的收入"))
            add(HomeWorkBenchBean(R.mipmap.ic_home_workbench_my_service, "我的服务"))
        }

        workBenchAdapter = HomeWorkBenchAdapter(workBenchList)
        mBinding.rvWorkbench.adapter = workBenchAdapter
        // With four columns, the six entries lay out as one row of four and one row of two.
        mBinding.rvWorkbench.layoutManager = GridLayoutManager(requireActivity(), 4)
        workBenchAdapter.setOnItemClickListener { adapter, view, position ->
            when (workBenchList[position].name) {
                "问诊管理" -> {
                    // Most web targets get the hideNavBar=1 query; the patient report page below
                    // is opened without it.
                    X5WebActivity.start(requireActivity(), WebUrls.inquiryManagementUrl() + "?hideNavBar=1")
                }
                "处方管理" -> {
                    X5WebActivity.start(requireActivity(), WebUrls.prescriptionManagementUrl() + "?hideNavBar=1")
                }
                "患者报到" -> {
                    X5WebActivity.start(requireActivity(), WebUrls.patientReportUrl())
                }

                "二维码名片" -> {
                    MyQRCodeActivity.start(requireContext())
                }

                "我的收入" -> {
                    X5WebActivity.start(requireActivity(), WebUrls.myIncomeUrl() + "?hideNavBar=1")
                }

                "我的服务" -> {
                    X5WebActivity.start(requireActivity(), WebUrls.myServiceUrl() + "?hideNavBar=1")
                }

            }
        }
        // Each of these five views has a branch in onClickSafe keyed by its id.
        mBinding.clWaitMedical.setOnClickListener(this)
        mBinding.clMyPatient.setOnClickListener(this)
        mBinding.llContractService.setOnClickListener(this)
        mBinding.tvUploadSignature.setOnClickListener(this)
        mBinding.waitMedicine.setOnClickListener(this)
    }

    override fun loadData() {
        // Two independent requests are tied to the fragment's lifecycle by LifecycleTransformer,
        // and they can finish in either order.
        ApiClient.createService(ApiService::class.java).getHomePageData()
            .compose(LifecycleTransformer(this))
            .subscribe(object : ResultCallback<HomePageDataBean>() {
                override fun onSuccess(t: HomePageDataBean?) {
                    t?.let {
                        // The views are touched only while mIsActive is true, so a reply that
                        // arrives later changes nothing on screen.
                        if (mIsActive) {
                            mBinding.tvWaitInquiryCount.text = t.waitInquiryCount
                            mBinding.tvMyPatientCount.text = t.doctorPatientCount
                            mBinding.tvWaitMedicineCount.text = t.visitCount
                        }
                    }
                }

                // On failure only the server's message is shown, and the counters keep their
                // previous text.
                override fun onFail(errorCode: Int, errorMsg: String?) {
                    ToastUtil.show(errorMsg)
                }
            })

        ApiClient.createService(ApiService::class.java).getSignStatus()
            .compose(LifecycleTransformer(this))
            .subscribe(object : ResultCallback<SignStatusBean>() {
                override fun onSuccess(t: SignStatusBean?) {
                    t?.let {
                        signStatus = it.signStatus
                        signStatusName = it.signStatusName
                        // The status is written into the stored user info before the active check,
                        // so the saved copy is updated even when the view is not active.
                        val userInfo = UserSession.getUserInfo()
                        userInfo?.signStatus = signStatus
                        userInfo?.signStatusName = signStatusName
                        UserSession.saveUserInfo(userInfo)
                        if (mIsActive) {
                            // 0 shows the row with an upload prompt, 1 with a view prompt and 3
                            // with a re-upload prompt, each beside the server's status name. 2
                            // hides the row, and any other value leaves the row as it was.
                            when (signStatus) {
                                0 -> {
                                    mBinding.llElectronicSignature.visible()
                                    mBinding.tvUnderReview.text = signStatusName
                                    mBinding.tvUploadSignature.text = "去上传 >"
                                }

                                1 -> {
                                    mBinding.llElectronicSignature.visible()
                                    mBinding.tvUnderReview.text = signStatusName
                                    mBinding.tvUploadSignature.text = "去查看 >"
                                }

                                2 -> {
                                    mBinding.llElectronicSignature.gone()
                                }

                                3 -> {
                                    mBinding.llElectronicSignature.visible()
                                    mBinding.tvUnderReview.text = signStatusName
                                    mBinding.tvUploadSignature.text = "重新上传 >"
                                }
                            }
                        }

                    }
                }

                // On failure signStatus keeps its previous value, so the click handler still uses
                // the default 2 or the last successful reply.
                override fun onFail(errorCode: Int, errorMsg: String?) {
                    ToastUtil.show(errorMsg)
                }
            })
    }

    override fun onClickSafe(v: View?) {
        super.onClickSafe(v)
        when (v?.id) {
            R.id.cl_my_patient -> {
                //我的患者
                X5WebActivity.start(requireActivity(), WebUrls.myPatientUrl() + "?hideNavBar=1")
            }

            R.id.cl_wait_medical -> {
                //待问诊 - 问诊管理
                X5WebActivity.start(requireActivity(), WebUrls.inquiryManagementUrl() + "?hideNavBar=1")
            }

            R.id.tv_upload_signature -> {
                //电子签名
                if (signStatus == 0) {
                    val dialog = UploadElectronicSignatureDialog()
                    dialog.show(childFragmentManager, "")
                    // The same dialog instance goes to the picker listener, which later calls its
                    // cropImage with the chosen image.
                    dialog.setOnSelectListener(object : UploadElectronicSignatureDialog.OnSelectListener {
                        override fun onSelect(select: Int) {
                            // Choice 2 opens the gallery in single-select mode; any other choice
                            // opens the camera.
                            if (select == 2) {
                                PictureSelector.create(requireActivity())
                                    .openGallery(PictureMimeType.ofImage())
                                    .imageEngine(PictureImageEngine.create())
                                    .theme(R.style.picture_default_style)
                                    .selectionMode(PictureConfig.SINGLE)
                                    .forResult(
                                        GalleryResultListener(
                                            dialog = dialog,
                                            fragment = this@HomeFragment
                                        )
                                    )
                            } else {
                                PictureSelector.create(requireActivity())
                                    .openCamera(PictureMimeType.ofImage())
                                    .imageEngine(PictureImageEngine.create())
                                    .forResult(
                                        CameraResultListener(
                                            dialog = dialog,
                                            fragment = this@HomeFragment
                                        )
                                    )
                            }

                        }

                    })
                } else {
                    X5WebActivity.start(requireActivity(), WebUrls.electronicSignatureUrl() + "?hideNavBar=1")
                }
            }

            R.id.ll_contract_service -> {
                //客服聊天
                SessionHelper.startP2PSession(requireActivity(), "17", null, null, MyP2PMoreListener(
                    "17",
                    1,
                    "客服小安", 1))
            }

            R.id.wait_medicine -> {
                //待出诊
                X5WebActivity.start(requireActivity(), WebUrls.waitMedicineUrl() + "?hideNavBar=1")
            }
        }
    }

}
