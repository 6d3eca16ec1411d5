package unnamed

/**
 * H5 页面地址，域名取当前环境的 web 地址（res/values/urls.xml）
 */
object WebUrls {

    private fun host() = ApiClient.baseUrl("web") + "h5/"

    @JvmStatic fun inquiryManagementUrl() = host() + "inquiry/management"
    @JvmStatic fun prescriptionManagementUrl() = host() + "recipel/management"
    @JvmStatic fun patientReportUrl() = host() + "patient/report"
    @JvmStatic fun myIncomeUrl() = host() + "income"
    @JvmStatic fun myServiceUrl() = host() + "service"
    @JvmStatic fun myPatientUrl() = host() + "patient"
    @JvmStatic fun electronicSignatureUrl() = host() + "signature"
    @JvmStatic fun waitMedicineUrl() = host() + "medicine/wait"
    @JvmStatic fun recipelUrl() = host() + "recipel/detail"
    @JvmStatic fun msgPageUrl() = host() + "message"
    @JvmStatic fun getLogoutUrl() = host() + "account/cancellation"
    @JvmStatic fun medicineApplyUrl() = host() + "medicine/apply"
    @JvmStatic fun graphicConsultUrl() = host() + "inquiry/graphic"
    @JvmStatic fun prescriptionUrl() = host() + "recipel"
}
