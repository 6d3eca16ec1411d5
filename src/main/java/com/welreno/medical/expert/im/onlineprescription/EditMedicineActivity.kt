/*
 * Lets the user edit one prescribed medicine received as a serialized MedicineBean extra, then
 * returns the updated bean as the activity result. initView reads mMedicineBean, so getIntentData
 * must have set it first, and it fills every view from the bean. Each time-of-day choice is
 * tracked twice: as a Boolean tag on its view and as an entry in mMedicineTimeList. The chosen
 * meal method lives in mMedicineMethod. Dosage unit and frequency options are fetched from the
 * server on each tap and shown in popups that are built once and reused; confirming checks the
 * choices, writes them back into the bean, sets the result and finishes.
 */
package com.welreno.medical.expert.im.onlineprescription

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.welreno.medical.expert.R
import com.welreno.medical.expert.base.BaseActivity
import com.welreno.medical.expert.databinding.ActivityEditMedicineBinding
import com.welreno.medical.expert.databinding.PopupwindowMedicineFrequencyBinding
import com.welreno.medical.expert.databinding.PopupwindowMedicineUnitBinding
import com.welreno.medical.expert.im.onlineprescription.adapter.MedicineUnitAdapter
import com.welreno.medical.expert.model.CommonKeyValueBean
import com.welreno.medical.expert.model.MedicineBean
import unnamed.ApiClient
import unnamed.ApiService
import unnamed.ImageUtils
import unnamed.LifecycleTransformer
import unnamed.ResultCallback
import unnamed.ToastUtil
import unnamed.ViewVisibility

/**
 * @describe 编辑药品
 **/
class EditMedicineActivity : BaseActivity() {

    /**
     * Built on first access, which happens when onCreate passes it to init.
     */
    internal val mBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityEditMedicineBinding.inflate(layoutInflater)
    }
    /**
     * Set only in getIntentData; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mMedicineBean: MedicineBean
    /**
     * Stays null until the first successful unit fetch builds the popup; after that the same popup
     * is shown again on each tap.
     */
    internal var mMedicineUnitPop: PopupWindow? = null
    internal lateinit var mMedicineUnitPopBinding: PopupwindowMedicineUnitBinding
    /**
     * Assigned when either the unit popup or the frequency popup is first built.
     */
    internal lateinit var mMedicineUnitAdapter: MedicineUnitAdapter
    internal var mMedicineFrequencyPop: PopupWindow? = null
    internal lateinit var mMedicineFrequencyPopBinding: PopupwindowMedicineFrequencyBinding
    /**
     * Selected meal method text, seeded from the bean's usage and replaced with a button's text
     * when one is tapped; confirm refuses an empty value.
     */
    private var mMedicineMethod: String? = null
    /**
     * Time-of-day tags kept in the order they were selected, and that order is kept in the saved
     * string. For example, with nothing preset, tapping night then morning saves "晚,早".
     */
    private val mMedicineTimeList = arrayListOf<String>()

    companion object {
        // Same key is used to receive the bean and to return it.
        const val MEDICINE_DATA = "medicine_data"
        // Custom result code given to setResult, so the caller must compare against this value
        // rather than RESULT_OK.
        const val RESULT_OK_EDIT_MEDICINE = 1002
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(mBinding)
    }

    /**
     * Requests the enum list named by key and, on success, opens the matching picker under its
     * text view. The popup, adapter and item listener are created only on the first success, and
     * each listener writes from the list of that first response. Later calls only run
     * notifyDataSetChanged and show the popup again.
     */
    private fun getMedicineEditData(key: String) {
        ApiClient.createService(ApiService::class.java)
            .getEnumList(key)
            .compose(LifecycleTransformer(this))
            .subscribe(object : ResultCallback<ArrayList<CommonKeyValueBean>>() {
                // On failure the server message is toasted and no popup opens.
                override fun onFail(code: Int, errorMsg: String?) {
                    ToastUtil.show(errorMsg)
                }

                override fun onSuccess(response: ArrayList<CommonKeyValueBean>?) {
                    // A null response opens nothing.
                    response?.let { options ->
                        if (key == "MedicineDosageUnitEnum") {
                            if (mMedicineUnitPop == null) {
                                mMedicineUnitPopBinding = PopupwindowMedicineUnitBinding.inflate(layoutInflater)
                                // The last argument makes the popup focusable, so it takes input
                                // focus while shown.
                                mMedicineUnitPop = PopupWindow(
                                    mMedicineUnitPopBinding.root,
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    true
                                )
                                mMedicineUnitAdapter = MedicineUnitAdapter(options)
                                mMedicineUnitPopBinding.rvMedicineUnit.layoutManager = LinearLayoutManager(this@EditMedicineActivity)
                                mMedicineUnitPopBinding.rvMedicineUnit.adapter = mMedicineUnitAdapter
                                // The chosen value goes straight into tvMedicineUnit, which
                                // confirm later reads as the dosage unit.
                                mMedicineUnitAdapter.setOnItemClickListener { adapter, view, position ->
                                    mBinding.tvMedicineUnit.text = options[position].value
                                    mMedicineUnitPop!!.dismiss()
                                }
                            } else {
                                mMedicineUnitAdapter.notifyDataSetChanged()
                            }
                            // Anchored below the unit text with a horizontal offset of -16 pixels.
                            mMedicineUnitPop!!.showAsDropDown(mBinding.tvMedicineUnit, -16, 0)
                        } else if (key == "MedicineFrequencyEnum") {
                            // Same build-once-then-reuse flow as the unit picker, writing the
                            // choice into tvMedicineFrequency.
                            if (mMedicineFrequencyPop == null) {
                                mMedicineFrequencyPopBinding = PopupwindowMedicineFrequencyBinding.inflate(layoutInflater)
                                mMedicineFrequencyPop =
                                    PopupWindow(
                                        mMedicineFrequencyPopBinding.root,
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        true
                                    )
                                mMedicineUnitAdapter = MedicineUnitAdapter(options)
                                mMedicineFrequencyPopBinding.rvMedicineFrequency.layoutManager = LinearLayoutManager(this@EditMedicineActivity)
                                mMedicineFrequencyPopBinding.rvMedicineFrequency.adapter = mMedicineUnitAdapter
                                mMedicineUnitAdapter.setOnItemClickListener { adapter, view, position ->
                                    mBinding.tvMedicineFrequency.text = options[position].value
                                    mMedicineFrequencyPop!!.dismiss()
                                }
                            } else {
                                mMedicineUnitAdapter.notifyDataSetChanged()
                            }
                            mMedicineFrequencyPop!!.showAsDropDown(mBinding.tvMedicineFrequency, 0, 0)
                        }
                    }
                }
            })
    }

    /**
     * Resets all three meal buttons to the unselected look. Callers then highlight one button, so
     * only one appears selected.
     */
    private fun removeAllMealStatus() {
        mBinding.tvBeforeMeal.setBackgroundResource(R.drawable.shape_stroke_8595a9_r_4)
        mBinding.tvBeforeMeal.setTextColor(ContextCompat.getColor(this, R.color.color_0c1d31))
        mBinding.tvAfterMeal.setBackgroundResource(R.drawable.shape_stroke_8595a9_r_4)
        mBinding.tvAfterMeal.setTextColor(ContextCompat.getColor(this, R.color.color_0c1d31))
        mBinding.tvServeWithMeal.setBackgroundResource(R.drawable.shape_stroke_8595a9_r_4)
        mBinding.tvServeWithMeal.setTextColor(ContextCompat.getColor(this, R.color.color_0c1d31))
    }

    /**
     * On ACTION_DOWN the keyboard may be hidden before normal dispatch. Every other action skips
     * Activity.dispatchTouchEvent and goes to the window first, then onTouchEvent if the window
     * does not consume it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {

        if (ev.action == MotionEvent.ACTION_DOWN) {
            //获得当前得到焦点的View
            val currentView = currentFocus
            //调用方法判断是否需要隐藏键盘
            if (isShouldHideInput(currentView, ev)) {
                //隐藏键盘
                ImageUtils.hideKeyboardForActivity(this)
            }
            return super.dispatchTouchEvent(ev)
        } else {
            //必不可少，否则所有的组件都不会有TouchEvent了
            return window.superDispatchTouchEvent(ev) ||
                    onTouchEvent(ev)
        }
    }

    /**
     * The non-null cast throws if the extra is missing or is another type; the method always
     * returns true.
     */
    override fun getIntentData(intent: Intent): Boolean {
        mMedicineBean = intent.getSerializableExtra(MEDICINE_DATA) as MedicineBean
        return true
    }

    override fun initView() {
        initTitle("编辑药品")
        // Makes the title bar's divider line visible.
        ViewVisibility.visible(mBaseBinding.titleBar.vTitleLine)
        mBinding.tvMedicineName.text = mMedicineBean.name
        mBinding.tvMedicineSpec.text = mMedicineBean.spec
        // The route row is hidden when the bean has no way; otherwise it shows the value.
        if (TextUtils.isEmpty(mMedicineBean.way)) {
            ViewVisibility.gone(mBinding.llMedicineWay)
        } else {
            mBinding.tvMedicineWay.text = mMedicineBean.way
        }
        // Null fields fall back to defaults: a dosage of 1, the unit "粒" and the frequency "每日一次".
        mBinding.etMedicineCount.setAmount(mMedicineBean.dosage ?: 1)
        mBinding.tvMedicineUnit.text = mMedicineBean.dosageUnit ?: "粒"
        mBinding.tvMedicineFrequency.text = mMedicineBean.frequency ?: "每日一次"
        // Each time is found by substring search on useTime rather than by splitting it, so "早,睡前"
        // selects morning and bedtime. Every branch sets the view's tag, because onClickSafe casts
        // the tag to Boolean and a null tag would throw there.
        if (!TextUtils.isEmpty(mMedicineBean.useTime)) {
            if (mMedicineBean.useTime?.contains("早") == true) {
                mBinding.tvMorning.tag = true
                mBinding.tvMorning.setBackgroundResource(R.drawable.shape_solid_14007aff_stroke_007aff_r_4)
                mBinding.tvMorning.setTextColor(ContextCompat.getColor(this, R.color.color_007AFF))
                mMedicineTimeList.add("早")
            } else {
                mBinding.tvMorning.tag = false
            }
            if (mMedicineBean.useTime?.contains("中") == true) {
                mBinding.tvNoon.tag = true
                mBinding.tvNoon.setBackgroundResource(R.drawable.shape_solid_14007aff_stroke_007aff_r_4)
                mBinding.tvNoon.setTextColor(ContextCompat.getColor(this, R.color.color_007AFF))
                mMedicineTimeList.add("中")
            } else {
                mBinding.tvNoon.tag = false
            }
            if (mMedicineBean.useTime?.contains("晚") == true) {
                mBinding.tvNight.tag = true
                mBinding.tvNight.setBackgroundResource(R.drawable.shape_solid_14007aff_stroke_007aff_r_4)
                mBinding.tvNight.setTextColor(ContextCompat.getColor(this, R.color.color_007AFF))
                mMedicineTimeList.add("晚")
            } else {
                mBinding.tvNight.tag = false
            }
            if (mMedicineBean.useTime?.contains("睡前") == true) {
                mBinding.tvBedtime.tag = true
                mBinding.tvBedtime.setBackgroundResource(R.drawable.shape_solid_14007aff_stroke_007aff_r_4)
                mBinding.tvBedtime.setTextColor(ContextCompat.getColor(this, R.color.color_007AFF))
                mMedicineTimeList.add("睡前")
            } else {
                mBinding.tvBedtime.tag = false
            }
        } else {
            // With no useTime, all four times start unselected but still get a Boolean tag.
            mBinding.tvMorning.tag = false
            mBinding.tvNoon.tag = false
            mBinding.tvNight.tag = false
            mBinding.tvBedtime.tag = false
        }
        mMedicineMethod = mMedicineBean.usage
        // Only an exact match highlights a button. Any other usage leaves none highlighted, but
        // mMedicineMethod still holds it, so confirm accepts it unchanged.
        when {
            TextUtils.equals(mMedicineMethod, "餐前") -> {
                mBinding.tvBeforeMeal.setBackgroundResource(R.drawable.shape_solid_14007aff_stroke_007aff_r_4)
                mBinding.tvBeforeMeal.setTextColor(ContextCompat.getColor(this, R.color.color_007AFF))
            }
            TextUtils.equals(mMedicineMethod, "餐后") -> {
                mBinding.tvAfterMeal.setBackgroundResource(R.drawable.shape_solid_14007aff_stroke_007aff_r_4)
                mBinding.tvAfterMeal.setTextColor(ContextCompat.getColor(this, R.color.color_007AFF))
            }
            TextUtils.equals(mMedicineMethod, "与餐同服") -> {
                mBinding.tvServeWithMeal.setBackgroundResource(R.drawable.shape_solid_14007aff_stroke_007aff_r_4)
                mBinding.tvServeWithMeal.setTextColor(ContextCompat.getColor(this, R.color.color_007AFF))
            }
        }
        mBinding.etPrescribeMedicineCount.setAmount(mMedicineBean.nums)
        mBinding.etTips.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // The counter shows the current length over 50; typing 12 characters shows "12/50".
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                val textLength = sequence.toString().length
                mBinding.tvTextLength.text = "$textLength/50"
            }
        })
        // Set once the watcher is in place, so the counter shows the note's length.
        if (!TextUtils.isEmpty(mMedicineBean.doctorAdvice)) {
            mBinding.etTips.setText(mMedicineBean.doctorAdvice)
        }

        // The activity itself is the click listener for every tappable view; onClickSafe handles
        // the taps.
        mBinding.tvMedicineUnit.setOnClickListener(this)
        mBinding.tvMedicineFrequency.setOnClickListener(this)
        mBinding.tvMorning.setOnClickListener(this)
        mBinding.tvBedtime.setOnClickListener(this)
        mBinding.tvNight.setOnClickListener(this)
        mBinding.tvNoon.setOnClickListener(this)
        mBinding.tvBeforeMeal.setOnClickListener(this)
        mBinding.tvAfterMeal.setOnClickListener(this)
        mBinding.tvServeWithMeal.setOnClickListener(this)
        mBinding.tvSure.setOnClickListener(this)
    }

    /**
     * Routes each tap by view id. Other ids fall through the when and do nothing beyond the base
     * call.
     */
    override fun onClickSafe(v: View?) {
        super.onClickSafe(v)
        when (v?.id) {
            R.id.tv_medicine_unit -> {
                getMedicineEditData("MedicineDosageUnitEnum")
            }
            R.id.tv_medicine_frequency -> {
                getMedicineEditData("MedicineFrequencyEnum")
            }
            // The view's tag holds its selected flag. Each tap flips the flag, the highlight and
            // whether "早" is in mMedicineTimeList, so the three stay in step.
            R.id.tv_morning -> {
                if (mBinding.tvMorning.tag as Boolean) {
                    mBinding.tvMorning.setBackgroundResource(R.drawable.shape_stroke_8595a9_r_4)
                    mBinding.tvMorning.setTextColor(ContextCompat.getColor(this, R.color.color_0c1d31))
                    mMedicineTimeList.remove("早")
                    mBinding.tvMorning.tag = false
                } else {
                    mBinding.tvMorning.setBackgroundResource(R.drawable.shape_solid_14007aff_stroke_007aff_r_4)
                    mBinding.tvMorning.setTextColor(ContextCompat.getColor(this, R.color.color_007AFF))
                    mMedicineTimeList.add("早")
                    mBinding.tvMorning.tag = true
                }
            }
            // Same toggle for noon with "中".
            R.id.tv_noon -> {
                if (mBinding.tvNoon.tag as Boolean) {
                    mBinding.tvNoon.setBackgroundResource(R.drawable.shape_stroke_8595a9_r_4)
                    mBinding.tvNoon.setTextColor(ContextCompat.getColor(this, R.color.color_0c1d31))
                    mMedicineTimeList.remove("中")
                    mBinding.tvNoon.tag = false
                } else {
                    mBinding.tvNoon.setBackgroundResource(R.drawable.shape_solid_14007aff_stroke_007aff_r_4)
                    mBinding.tvNoon.setTextColor(ContextCompat.getColor(this, R.color.color_007AFF))
                    mMedicineTimeList.add("中")
                    mBinding.tvNoon.tag = true
                }
            }
            // Same toggle for night with "晚".
            R.id.tv_night -> {
                if (mBinding.tvNight.tag as Boolean) {
                    mBinding.tvNight.setBackgroundResource(R.drawable.shape_stroke_8595a9_r_4)
                    mBinding.tvNight.setTextColor(ContextCompat.getColor(this, R.color.color_0c1d31))
                    mMedicineTimeList.remove("晚")
                    mBinding.tvNight.tag = false
                } else {
                    mBinding.tvNight.setBackgroundResource(R.drawable.shape_solid_14007aff_stroke_007aff_r_4)
                    mBinding.tvNight.setTextColor(ContextCompat.getColor(this, R.color.color_007AFF))
                    mMedicineTimeList.add("晚")
                    mBinding.tvNight.tag = true
                }
            }
            // Same toggle for bedtime with "睡前".
            R.id.tv_bedtime -> {
                if (mBinding.tvBedtime.tag as Boolean) {
                    mBinding.tvBedtime.setBackgroundResource(R.drawable.shape_stroke_8595a9_r_4)
                    mBinding.tvBedtime.setTextColor(ContextCompat.getColor(this, R.color.color_0c1d31))
                    mMedicineTimeList.remove("睡前")
                    mBinding.tvBedtime.tag = false
                } else {
                    mBinding.tvBedtime.setBackgroundResource(R.drawable.shape_solid_14007aff_stroke_007aff_r_4)
                    mBinding.tvBedtime.setTextColor(ContextCompat.getColor(this, R.color.color_007AFF))
                    mMedicineTimeList.add("睡前")
                    mBinding.tvBedtime.tag = true
                }
            }
            // The method is taken from the button's displayed text, so the saved usage is whatever
            // the layout shows on that button.
            R.id.tv_before_meal -> {
                mMedicineMethod = mBinding.tvBeforeMeal.text.toString()
                removeAllMealStatus()
                mBinding.tvBeforeMeal.setBackgroundResource(R.drawable.shape_solid_14007aff_stroke_007aff_r_4)
                mBinding.tvBeforeMeal.setTextColor(ContextCompat.getColor(this, R.color.color_007AFF))

            }
            // Same single-choice selection for the after-meal button.
            R.id.tv_after_meal -> {
                mMedicineMethod = mBinding.tvAfterMeal.text.toString()
                removeAllMealStatus()
                mBinding.tvAfterMeal.setBackgroundResource(R.drawable.shape_solid_14007aff_stroke_007aff_r_4)
                mBinding.tvAfterMeal.setTextColor(ContextCompat.getColor(this, R.color.color_007AFF))
            }
            // Same single-choice selection for the with-meal button.
            R.id.tv_serve_with_meal -> {
                mMedicineMethod = mBinding.tvServeWithMeal.text.toString()
                removeAllMealStatus()
                mBinding.tvServeWithMeal.setBackgroundResource(R.drawable.shape_solid_14007aff_stroke_007aff_r_4)
                mBinding.tvServeWithMeal.setTextColor(ContextCompat.getColor(this, R.color.color_007AFF))
            }
            // Validates before anything is written back. A failed check toasts and returns,
            // leaving the bean and the result untouched.
            R.id.tv_sure -> {
                if (mMedicineTimeList.isEmpty()) {
                    ToastUtil.show("请选择用药时间")
                    return
                }
                if (TextUtils.isEmpty(mMedicineMethod)) {
                    ToastUtil.show("请选择用药方法")
                    return
                }
                // Both amounts are read from their amount views and the unit and frequency from
                // the texts the popups set.
                mMedicineBean.dosage = mBinding.etMedicineCount.amount
                mMedicineBean.dosageUnit = mBinding.tvMedicineUnit.text.toString()
                mMedicineBean.frequency = mBinding.tvMedicineFrequency.text.toString()
                // Joins the times with commas and then drops the trailing one: ["早","睡前"] becomes
                // "早,睡前," and then "早,睡前". The empty-list check above ensures at least one entry,
                // so length - 1 is never negative.
                var useTime = ""
                for (timeString in mMedicineTimeList) {
                    useTime += "$timeString,"
                }
                mMedicineBean.useTime = useTime.substring(0, useTime.length - 1)
                // The earlier isEmpty check guarantees mMedicineMethod is non-null here.
                mMedicineBean.usage = mMedicineMethod!!
                mMedicineBean.nums = mBinding.etPrescribeMedicineCount.amount
                // Days is always saved as 0 whatever the bean held.
                mMedicineBean.days = 0
                mMedicineBean.doctorAdvice = mBinding.etTips.text.toString()
                val fillMedicineActivityIntent = Intent()
                // The same bean instance, now updated, is put back under MEDICINE_DATA for the
                // caller.
                fillMedicineActivityIntent.putExtra(MEDICINE_DATA, mMedicineBean)
                setResult(RESULT_OK_EDIT_MEDICINE, fillMedicineActivityIntent)
                finish()
            }
        }
    }
}
