/*
 * Shared base for the app's fragments, built from a layout resource passed to Fragment. Once the
 * view exists it marks the fragment active and runs initView, then loadData. On destroy it leaves
 * EventBus and dismisses the loading dialog, which is shown through the child fragment manager.
 * Clicks reach onClickSafe only when ViewVisibility.isClickAllowed allows them.
 */
package com.welreno.medical.expert.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.trello.rxlifecycle4.LifecycleProvider
import com.trello.lifecycle4.android.lifecycle.AndroidLifecycle
import com.welreno.medical.expert.fragment.LoadingDialogFragment
import org.greenrobot.eventbus.EventBus
import unnamed.LogUtil
import unnamed.ViewVisibility

open class BaseFragment(layout: Int) : Fragment(layout),
    View.OnClickListener {

    val TAG: String = javaClass.simpleName
    /**
     * True only between onViewCreated and onDestroyView, so it tells whether the fragment's view
     * currently exists.
     */
    var mIsActive: Boolean = false
    private var loadingDialogFragment: LoadingDialogFragment? = null
    lateinit var provider: LifecycleProvider<Lifecycle.Event>

    /*
      dialog显示结束
     */
    fun dismissProgressDialog() {
        // The reference is cleared only when the fragment was attached. Otherwise it is kept for
        // reuse.
        loadingDialogFragment?.takeIf { it.isAdded }?.run {
            dismissAllowingStateLoss()
            loadingDialogFragment = null
        }
    }

    override fun onClick(v: View?) {
        v ?: return
        //检查点击速度
        if (ViewVisibility.isClickAllowed(v)) {
            onClickSafe(v)
        }
    }

    open fun onClickSafe(v: View?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //获取当前fragment生命周期提供者
        provider = AndroidLifecycle.createLifecycleProvider(this)
    }
    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
        dismissProgressDialog()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mIsActive = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mIsActive = true
        initView()
        loadData()
    }

    open fun loadData(){

    }

    open fun initView() {

    }

    open fun registerEventBus(){
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
            LogUtil.e(TAG, "registerEventBus")
        }
    }

    @Synchronized
    fun showProgressDialog(message: String?) {
        // As in the activity, the message applies only when a new fragment is created. A fragment
        // that has not yet been dismissed is reused with its original message.
        if (loadingDialogFragment == null) {
            loadingDialogFragment = LoadingDialogFragment.newInstance(message)
        }

        if (loadingDialogFragment!!.isAdded) {
            return
        }

        loadingDialogFragment!!.show(
            childFragmentManager,
            BaseActivity::class.java.simpleName
        )
    }

    open fun unregisterEventBus(){
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
            LogUtil.e(TAG, "unregisterEventBus")
        }
    }

    open fun onTabClick(){

    }

}
