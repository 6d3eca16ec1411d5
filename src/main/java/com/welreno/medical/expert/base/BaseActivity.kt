/*
 * Shared base for the app's activities. On creation it gets an RxLifecycle provider and registers
 * with BaseActivityManager; on destroy it leaves EventBus, dismisses the loading dialog and
 * removes itself from the manager. Subclasses call init with their view binding, which checks
 * getIntentData, sets the content view either inside the shared title layout or alone, and then
 * runs initStatusBar, initView and loadData in that order. It also tracks dialogs to cancel
 * together, keeps one loading dialog fragment, routes debounced clicks to onClickSafe and picks
 * the finish animation.
 */
package com.welreno.medical.expert.base

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.trello.rxlifecycle4.LifecycleProvider
import com.trello.lifecycle4.android.lifecycle.AndroidLifecycle
import com.welreno.medical.expert.R
import com.welreno.medical.expert.databinding.ActivityBaseBinding
import com.welreno.medical.expert.fragment.LoadingDialogFragment
import org.greenrobot.eventbus.EventBus
import unnamed.BaseActivityManager
import unnamed.LogUtil
import unnamed.ViewVisibility

open class BaseActivity : AppCompatActivity(),
    View.OnClickListener {

    val TAG: String = javaClass.simpleName
    /**
     * Set in onCreate. Because it is lateinit, reading it before then throws.
     */
    lateinit var provider: LifecycleProvider<Lifecycle.Event>
    /**
     * Inflated on first access. init attaches it only when a title bar is wanted.
     */
    val mBaseBinding: ActivityBaseBinding by lazy {
        ActivityBaseBinding.inflate(layoutInflater)
    }
    private var loadingDialogFragment: LoadingDialogFragment? = null
    private var dialogList: ArrayList<Dialog>? = null
    /**
     * Chooses the finish transition. Only finishNoAnim clears it, and nothing here sets it back to
     * true.
     */
    private var mIsFinishAnim = true
    var mClassType = 0

    /**
     * Dialogs are recorded only while the activity is not finishing. The list is created on first
     * use.
     */
    open fun addDialog(dialog: Dialog) {
        try {
            if (!this.isFinishing) {
                if (dialogList == null)
                    dialogList = ArrayList()
                dialogList!!.add(dialog)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 销毁所有的dialog
     */
    open fun dialogClean() {
        try {
            if (dialogList == null)
                return
            // Cancels each tracked dialog, then empties the list so the same dialogs are not
            // cancelled again on a later call.
            for (dialog in dialogList!!) {
                dialog.cancel()
            }
            dialogList!!.clear()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun dismissProgressDialog() {
        // Dismisses and forgets the fragment only when it is attached. An unattached fragment is
        // kept and reused by the next showProgressDialog.
        loadingDialogFragment?.takeIf { it.isAdded }?.run {
            dismissAllowingStateLoss()
            loadingDialogFragment = null
        }
    }

    open fun exitAnim() {
        overridePendingTransition(0, R.anim.common_out_to_right)
    }

    override fun finish() {
        // The transition override runs after super.finish so that it applies to this closing
        // activity.
        super.finish()

        if (mIsFinishAnim) {
            exitAnim()
        } else {
            overridePendingTransition(0, 0)
        }
    }

    open fun finishNoAnim() {
        mIsFinishAnim = false
        finish()
    }

    /**
     * 控制statusbar颜色
     */
    open fun initStatusBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white).init()
    }

    open fun initTitle(title: String) {
        mBaseBinding.titleBar.vBack.setOnClickListener {
            finish()
        }
        mBaseBinding.titleBar.tvTitle.text = title
    }

    /**
     * 用来判断是否点到输入框外，是的话隐藏键盘
     */
    open fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.height
            val right = left + v.width
            // Returns true, meaning hide the keyboard, when the touch is at or left of the field's
            // left edge, or outside its right, top or bottom bounds. For a field at left 10 with
            // width 100, x 5 gives true, and x 120 also gives true.
            return !(event.x > left) || !(event.x < right && event.y > top && event.y < bottom)
        }
        return false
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


    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //获取当前activity生命周期提供者
        provider = AndroidLifecycle.createLifecycleProvider(this)
        //加入activity管理器
        BaseActivityManager.addActivity(this)

    }



    override fun onDestroy() {
        unregisterEventBus()
        dismissProgressDialog()
        BaseActivityManager.removeActivity(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        BaseActivityManager.setCurrentActivity(this)
    }

    companion object {
        const val CLASS_MAIN = 1
        const val CLASS_LOGIN = 2
    }

    open fun registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
            LogUtil.e(TAG, "registerEventBus")
        }
    }

    open fun removeDialog(dialog: Dialog) {
        try {
            if (dialogList != null)
                dialogList!!.remove(dialog)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
    @Synchronized
    fun showProgressDialog(message: String?) {
        // The message is used only when the fragment is created. Later calls reuse that fragment,
        // with its first message, until a dismiss clears it.
        if (loadingDialogFragment == null) {
            loadingDialogFragment = LoadingDialogFragment.newInstance(message)
        }

        // Keeps the same fragment from being shown twice while it is still added.
        if (loadingDialogFragment!!.isAdded) {
            return
        }

        loadingDialogFragment!!.show(
            supportFragmentManager,
            BaseActivity::class.java.simpleName
        )
    }

    open fun unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
            LogUtil.e(TAG, "unregisterEventBus")
        }
    }


    fun init(viewBinding: ViewBinding){
        init(viewBinding,true)
    }

    fun init(viewBinding: ViewBinding,isNeedTitle: Boolean){
        // A false from getIntentData stops setup before any content view is set, so initView and
        // loadData do not run.
        if (!getIntentData(intent)) {
            return
        }
        if (isNeedTitle){
            // The subclass layout goes into contentContainer of the shared layout, which holds the
            // title bar that initTitle configures.
            mBaseBinding.contentContainer.addView(viewBinding.root)
            setContentView(mBaseBinding.root)
        }else{
            setContentView(viewBinding.root)
        }
        initStatusBar()
        initView()
        loadData()
    }

    open fun loadData(){

    }

    open fun initView() {

    }


    /**
     * Override to read the launching intent. Returning false makes init skip all setup.
     */
    open fun getIntentData(intent: Intent): Boolean {
        return true
    }
}
