/*
 * Edits a medicine cart list that arrives in the launching intent under "cart_data" and hands it
 * back under the same key when the user confirms. The cart changes along three paths: results from
 * the edit and search screens, which come back through activityLauncher; the delete and modify
 * buttons on each cart row; and the clear button. Each path changes mMedicineCartList in place,
 * refreshes the cart adapter and recounts the badges with setCartCount, and most of them post an
 * EventBean on the default EventBus for other subscribers. getIntentData must assign the list
 * before initView reads it. A ViewPager2 holds a single MedicineFragment.
 */
package com.welreno.medical.expert.im.onlineprescription

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.welreno.medical.expert.R
import com.welreno.medical.expert.adapter.MyViewPagerStateAdapter
import com.welreno.medical.expert.base.BaseActivity
import com.welreno.medical.expert.databinding.ActivityMedicineBinding
import com.welreno.medical.expert.im.onlineprescription.adapter.AddMedicineAdapter
import com.welreno.medical.expert.model.EventBean
import com.welreno.medical.expert.model.MedicineBean
import org.greenrobot.eventbus.EventBus
import unnamed.ViewVisibility

class MedicineActivity : BaseActivity() {
    private val mBinding: ActivityMedicineBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityMedicineBinding.inflate(layoutInflater)
    }

    /**
     * Sent to the search screen as "cateId". Nothing shown here reassigns it, so it always stays
     * 1.
     */
    private var mCateId = 1
    private lateinit var mFragments: ArrayList<Fragment>
    private lateinit var mViewPagerAdapter: MyViewPagerStateAdapter
    private lateinit var mMedicineCartAdapter: AddMedicineAdapter
    /**
     * This is assigned only in getIntentData, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mMedicineCartList: ArrayList<MedicineBean>//购物车里的数据

    /**
     * The launcher is registered in a property initializer, so it runs during construction, before
     * the activity starts, as the Activity Result API requires. The edit and search screens are
     * both launched with it, and their results are told apart by resultCode; any other code, such
     * as a cancel, falls through and is ignored.
     */
    val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            when (result.resultCode) {
                EditMedicineActivity.RESULT_OK_EDIT_MEDICINE -> {
                    //成功添加购物车
                    val medicine =
                        result.data?.getSerializableExtra(EditMedicineActivity.MEDICINE_DATA) as MedicineBean
                    // The flag is set before posting, so subscribers receive the bean already
                    // marked as added.
                    medicine.isAdd = true
                    EventBus.getDefault()
                        .post(EventBean(EventBean.UPDATE_EDIT_MEDICINE_LIST, medicine))
                    compareData(medicine)
                }
                SearchMedicineActivity.RESULT_OK_SEARCH_MEDICINE -> {
                    val medicine =
                        result.data?.getSerializableExtra("search_medicine") as MedicineBean
                    //将数据直接更新到列表里面
                    EventBus.getDefault().post(
                        EventBean(
                            EventBean.UPDATE_EDIT_MEDICINE_LIST,
                            medicine
                        )
                    )
                    if (mMedicineCartList.size > 0) {
                        //从搜索添加过来的药品数量默认加一
                        var num = 0
                        // Iterates over a snapshot, so appending to the live list cannot disturb
                        // the loop. num counts the entries whose medicineId differs, and it equals
                        // the size only when no entry matched. Example: with a cart of A (nums 2)
                        // and B (nums 1), a search result B skips A (num 1), then bumps B to 2 and
                        // appends nothing. A search result C brings num to 2, which equals the
                        // size, so C is appended with its own nums.
                        mMedicineCartList.toList().forEachIndexed { index, medicineBean ->
                            if (medicineBean.medicineId == medicine.medicineId) {
                                mMedicineCartList[index].nums = mMedicineCartList[index].nums + 1
                            } else {
                                if (++num == mMedicineCartList.size) {
                                    mMedicineCartList.add(medicine)
                                }
                            }
                        }
                    } else {
                        mMedicineCartList.add(medicine)
                    }
                    mMedicineCartAdapter.notifyDataSetChanged()
                    setCartCount(mMedicineCartList)
                }
            }

        }

    override fun getIntentData(intent: Intent): Boolean {
        mMedicineCartList =
            intent.getSerializableExtra("cart_data") as ArrayList<MedicineBean>
        return true
    }

    override fun initView() {
        initTitle("添加药品")
        // setCartCount only writes to the binding, so it can run before the adapter exists.
        setCartCount(mMedicineCartList)
        mMedicineCartAdapter = AddMedicineAdapter(mMedicineCartList)
        mBinding.rvMedicineCart.adapter = mMedicineCartAdapter
        mBinding.rvMedicineCart.layoutManager = LinearLayoutManager(this)
        mMedicineCartAdapter.addChildClickViewIds(R.id.tv_modify_medicine, R.id.tv_delete_medicine)
        mMedicineCartAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_delete_medicine -> {
                    //删除成功后更新内容
                    val medicineBean = mMedicineCartList[position]
                    // Removes by value, which means the first element equal to the looked-up bean.
                    mMedicineCartList.remove(medicineBean)
                    mMedicineCartAdapter.notifyDataSetChanged()
                    setCartCount(mMedicineCartList)
                    // When the cart becomes empty, the panel is hidden and the same clear event
                    // the clear button sends, with payload 0, is posted. Otherwise subscribers
                    // receive the removed bean.
                    if (mMedicineCartList.size <= 0) {
                        ViewVisibility.gone(mBinding.clMedicineCart)
                        EventBus.getDefault()
                            .post(EventBean("update_clear_medicine_list", 0))
                    } else {
                        EventBus.getDefault()
                            .post(EventBean("update_delete_medicine", medicineBean))
                    }
                }
                R.id.tv_modify_medicine -> {
                    val intent = Intent(this, EditMedicineActivity::class.java)
                    //修改药品
                    intent.putExtra(EditMedicineActivity.MEDICINE_DATA, mMedicineCartList[position])
                    activityLauncher.launch(intent)
                }
            }
        }
        mFragments = ArrayList()
        // The pager has only this one page, at index 0.
        val fragment = MedicineFragment.newInstance(0, mMedicineCartList)
        mFragments.add(fragment)
        mViewPagerAdapter = MyViewPagerStateAdapter(supportFragmentManager, lifecycle, mFragments)
        mBinding.vpMedicine.adapter = mViewPagerAdapter
        // Unregistered again in onDestroy.
        mBinding.vpMedicine.registerOnPageChangeCallback(changeCallback)
        mBinding.tvSearchMedicine.setOnClickListener(this)
        mBinding.clOpenMedicineCart.setOnClickListener(this)
        mBinding.vCloseMedicineCart.setOnClickListener(this)
        mBinding.tvSure.setOnClickListener(this)
        mBinding.tvClearMedicineCart.setOnClickListener(this)
    }

    override fun onClickSafe(v: View?) {
        super.onClickSafe(v)
        when (v?.id) {
            R.id.tv_search_medicine -> {
                val intent = Intent(this, SearchMedicineActivity::class.java)
                intent.putExtra("cateId", mCateId)
                activityLauncher.launch(intent)
            }
            R.id.cl_open_medicine_cart -> {
                // The panel opens only when it is hidden and the cart has items. Every other
                // state, including hidden with an empty cart, hides it or keeps it hidden.
                if (mBinding.clMedicineCart.visibility == View.GONE && mMedicineCartList.isNotEmpty()) {
                    ViewVisibility.visible(mBinding.clMedicineCart)
                } else {
                    ViewVisibility.gone(mBinding.clMedicineCart)
                }
            }
            R.id.v_close_medicine_cart -> {
                ViewVisibility.gone(mBinding.clMedicineCart)
            }
            R.id.tv_clear_medicine_cart -> { //清空购物车
                // The event is posted before the list is cleared. It is the same event that
                // deleting the last row sends.
                EventBus.getDefault().post(EventBean("update_clear_medicine_list", 0))
                mMedicineCartList.clear()
                mMedicineCartAdapter.notifyDataSetChanged()
                ViewVisibility.gone(mBinding.clMedicineCart)
                setCartCount(mMedicineCartList)
            }
            R.id.tv_sure -> { //完成购物车
                ViewVisibility.gone(mBinding.clMedicineCart)  //关闭购物车
                val intent = Intent()
                // Uses the same "cart_data" key that getIntentData reads, so a caller can pass the
                // result straight back in on the next launch.
                intent.putExtra("cart_data", mMedicineCartList)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    /*
    * 比较添加进来的药品及药品数量
    * */
    private fun compareData(medicine: MedicineBean) {
        if (!mMedicineCartList.isNullOrEmpty()) {
            var num = 0
            // Example: with a cart of A and B, an edited B overwrites index 1, while an edited C,
            // which is not in the cart, passes both entries (num 2) and is appended. An empty cart
            // skips the loop and adds the bean directly below.
            mMedicineCartList.toList().forEachIndexed { index, medicineBean ->
                when (medicineBean.medicineId == medicine.medicineId) {
                    true -> {
                        // The edited bean replaces the whole entry, nums included. The matched
                        // entry is not counted, so nothing is appended and the cart is refreshed.
                        mMedicineCartList[index] = medicine
                        // This only ends the current lambda call, like continue. The remaining
                        // entries are still visited.
                        return@forEachIndexed
                    }
                    false -> {
                        if (++num == mMedicineCartList.size) {
                            mMedicineCartList.add(medicine)
                        }
                    }
                }
            }
        } else {
            mMedicineCartList.add(medicine)
        }
        mMedicineCartAdapter.notifyDataSetChanged()
        setCartCount(mMedicineCartList)
    }

    /*
* 设置购物车数量
* */
    private fun setCartCount(list: ArrayList<MedicineBean>) {
        // Sums nums rather than counting entries. A (nums 2) plus B (nums 1) gives "(3)", "3" and
        // "3件药品", and an empty list shows 0 in all three.
        var count = 0
        list.forEach {
            count += it.nums
        }
        mBinding.tvOpenMedicineCount.text = "($count)"
        mBinding.tvPoint.text = "$count"
        mBinding.tvMedicineCount.text = "${count}件药品"
    }

    /**
     * onPageSelected does nothing. The callback is only registered in initView and unregistered in
     * onDestroy.
     */
    private val changeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing mBinding forces the lazy inflation at this point.
        init(mBinding)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registerOnPageChangeCallback call in initView.
        mBinding.vpMedicine.unregisterOnPageChangeCallback(changeCallback)
    }

    override fun loadData() {
    }
}
