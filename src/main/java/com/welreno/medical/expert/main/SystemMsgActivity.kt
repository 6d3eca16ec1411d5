/*
 * Shows a paged list of system messages inside a pull-to-refresh layout, with all fetching done by
 * loadData. Refresh, load-more and the first load share pageNum: refresh resets it to 1, load-more
 * increments it before the request, and a failed load-more decrements it again. loadData replaces
 * the list on page 1 and appends on later pages, then ends whichever indicator is running. Tapping
 * a message first reports it as read to the server. Only after that call succeeds does it flag the
 * item locally and open a web page chosen by bizType.
 */
package com.welreno.medical.expert.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.welreno.medical.expert.base.BaseActivity
import com.welreno.medical.expert.databinding.ActivitySystemMsgBinding
import com.welreno.medical.expert.main.adapter.SystemMsgAdapter
import com.welreno.medical.expert.model.SystemMsgBean
import com.welreno.medical.expert.model.SystemMsgListBean
import com.welreno.medical.expert.web.X5WebActivity
import java.util.ArrayList
import unnamed.ApiClient
import unnamed.ApiService
import unnamed.LifecycleTransformer
import unnamed.ResultCallback
import unnamed.ToastUtil
import unnamed.WebUrls

/**
 * 系统消息列表：分页加载，支持点击标记已读并按 bizType 跳转。
 */
class SystemMsgActivity : BaseActivity() {
    private val binding by lazy { ActivitySystemMsgBinding.inflate(layoutInflater) }
    /**
     * The adapter holds this same list instance, so code edits msgList in place and then calls
     * notifyDataSetChanged instead of giving the adapter a new list.
     */
    private lateinit var msgList: ArrayList<SystemMsgBean>
    private lateinit var adapter: SystemMsgAdapter
    /**
     * Page numbers are 1-based; two load-mores after a refresh make it 3, and the next refresh
     * sets it back to 1.
     */
    private var pageNum = 1
    private val pageSize = 20

    companion object {
        /** 启动系统消息列表页面 */
        fun start(context: Context) {
            context.startActivity(Intent(context, SystemMsgActivity::class.java))
        }
    }

    /** 初始化 RecyclerView + PullToRefresh，绑定 item 点击事件。 */
    override fun initView() {
        initTitle("系统消息")

        binding.refreshSystemMsg.setOnRefreshListener {pageNum = 1; loadData()}
        binding.refreshSystemMsg.setOnLoadMoreListener {pageNum++;loadData()}

        // This must run before the adapter and click listener below are used, because both
        // lateinit fields throw until assigned.
        buildMsgList()
        binding.rvSystemMsg.adapter = adapter
        binding.rvSystemMsg.layoutManager = LinearLayoutManager(this)
        // The position indexes msgList directly, which is valid because the adapter displays that
        // very list.
        adapter.setOnItemClickListener { _, _, position ->
            markReadAndOpen(msgList[position], position)
        }
    }

    /** 调用 markRead 通知服务端已读，然后按 bizType 分发到对应 WebView（2=处方）。 */
    private fun markReadAndOpen(msg: SystemMsgBean, position: Int) {
        ApiClient.createService(ApiService::class.java)
            .markRead(msg.msgId)
            .compose(LifecycleTransformer(this, true, ""))
            .subscribe(object : ResultCallback<String>() {
                override fun onSuccess(response: String?) {
                    // The local read flag changes only when the server accepts the call; an
                    // already-read message skips the redraw but still opens its page.
                    if (!msg.read) {
                        msg.read = true
                        adapter.notifyDataSetChanged()
                    }
                    // Any bizType other than 2 or 4 marks the message read but opens nothing; type
                    // 2 passes bizId as recipelId, and both pages get hideNavBar=1.
                    when (msg.bizType) {
                        2 -> X5WebActivity.start(this@SystemMsgActivity, "${WebUrls.recipelUrl()}?recipelId=${msg.bizId}&hideNavBar=1")
                        4 -> X5WebActivity.start(this@SystemMsgActivity, "${WebUrls.msgPageUrl()}?hideNavBar=1")
                    }
                }

                override fun onFail(code: Int, errorMsg: String?) {
                    ToastUtil.show(errorMsg)
                }
            })
    }

    /** 首次加载 + 下拉刷新 + 上拉加载更多（共用此方法）。 */
    override fun loadData() {
        ApiClient.createService(ApiService::class.java)
            .systemMsgList(pageNum, pageSize)
            .compose(LifecycleTransformer(this))
            .subscribe(object : ResultCallback<SystemMsgListBean>() {
                override fun onSuccess(response: SystemMsgListBean?) {
                    //refresh loadMore operation
                    response?.let {
                        // Page 1 clears first, so a refresh replaces rows instead of duplicating
                        // them; with pageSize 20, page 2 appends the next 20 rows.
                        if (pageNum == 1){
                            msgList.clear()
                        }
                        msgList.addAll(response.rows)
                        adapter.notifyDataSetChanged()
                        // On a plain first load neither indicator is active, so neither finish
                        // call runs.
                        if (binding.refreshSystemMsg.isRefreshing){
                            binding.refreshSystemMsg.finishRefresh()
                        }
                        if (binding.refreshSystemMsg.isLoading){
                            binding.refreshSystemMsg.finishLoadMore()
                        }
                    }
                }

                override fun onFail(code: Int, errorMsg: String?) {
                    ToastUtil.show(errorMsg)
                    // Passing false ends the refresh animation as a failure, and the existing rows
                    // stay as they were.
                    if (binding.refreshSystemMsg.isRefreshing){
                        binding.refreshSystemMsg.finishRefresh(false)
                    }
                    // A failed page is asked for again by the next load-more.
                    if (binding.refreshSystemMsg.isLoading){
                        // Load-more had raised pageNum from 2 to 3; this puts it back to 2, so the
                        // next pull increments to 3 again.
                        pageNum--
                        binding.refreshSystemMsg.finishLoadMore(false)
                    }
                }
            })
    }

    /**
     * Creates the list and an adapter bound to it; initView calls this before wiring the
     * RecyclerView.
     */
    private fun buildMsgList() {
        msgList = arrayListOf()
        adapter = SystemMsgAdapter(msgList)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(binding)
    }
}
