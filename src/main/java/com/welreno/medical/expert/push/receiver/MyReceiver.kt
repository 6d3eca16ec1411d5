/*
 * Handles JPush broadcasts by comparing the intent action against fixed JPush action strings.
 * Every broadcast is first logged together with a readable dump of its extras built by the
 * companion formatter. Registration, custom message, notification-received, rich-push and
 * connection events are only logged. A notification being opened is the one event that causes
 * navigation: handleNotificationOpened reads the JSON in the EXTRA key and either opens
 * MainActivity with a URI or opens it on a tab chosen by a type code.
 */
package com.welreno.medical.expert.push.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.welreno.medical.expert.main.MainActivity
import org.json.JSONObject
import org.json.JSONException

class MyReceiver : BroadcastReceiver() {

    /**
     * The extras can be null, so every read below goes through a safe call and logs "null" instead
     * of failing.
     */
    override fun onReceive(context: Context, intent: Intent) {
        val extras = intent.extras

        // describeBundle runs only when extras exist; otherwise the message ends in "extras:
        // null".
        Log.d(
            LOG_TAG, "[MyReceiver] onReceive - " + intent.action
                    + ", extras: "
                    + extras?.let { describeBundle(it) }
        )
        if ("cn.jpush.android.intent.REGISTRATION" == intent.action) {
            val regId = extras?.getString("cn.jpush.android.REGISTRATION_ID")
            Log.d(LOG_TAG, "[MyReceiver] 接收Registration Id : " + regId)

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED" == intent.action) {
            Log.d(
                LOG_TAG,
                "[MyReceiver] 接收到推送下来的自定义消息: " + extras?.getString("cn.jpush.android.MESSAGE")
            )

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED" == intent.action) {
            Log.d(
                LOG_TAG,
                "[MyReceiver] 接收到推送下来的通知的ID: " + extras?.getInt("cn.jpush.android.NOTIFICATION_ID")
            )

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED" == intent.action) {
            handleNotificationOpened(context, extras)
        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK" == intent.action) {
            Log.d(
                LOG_TAG,
                "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + extras?.getString("cn.jpush.android.EXTRA")
            )

        } else if ("cn.jpush.android.intent.CONNECTION" == intent.action) {
            // A missing CONNECTION_CHANGE extra defaults to false, so it is logged as
            // disconnected.
            val connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false)
            Log.w(
                LOG_TAG,
                "[MyReceiver]" + intent.action + " connected state change to " + connected
            )
        } else {
            // Any action not matched above falls through to this branch and is logged only.
            Log.d(LOG_TAG, "[MyReceiver] Unhandled intent - " + intent.action)
        }
    }


    /**
     * Holds the log tag and the extras formatter shared by onReceive and handleNotificationOpened.
     */
    companion object BundleFormatter {
        private const val LOG_TAG = "JPush"

        /**
         * Builds one line per bundle key, and for the EXTRA JSON one line per JSON field. Keys
         * known to hold non-string values are read with the matching typed getter. Every other key
         * goes through getString, which returns null for values that are not strings, so those
         * keys print "value:null".
         */
        private fun describeBundle(b: Bundle): String {
            val sb = StringBuilder()
            for (k in b.keySet()) {
                when (k) {

                    "cn.jpush.android.NOTIFICATION_ID" -> sb.append("\nkey:$k, value:" + b.getInt(
                        k
                    )
                    )

                    "cn.jpush.android.CONNECTION_CHANGE" -> sb.append("\nkey:$k, value:" + b.getBoolean(
                        k
                    )
                    )

                    "cn.jpush.android.EXTRA" -> if (b.getString(k)?.isEmpty() == true) {
                        Log.i(LOG_TAG, "This message has no Extra data")
                    } else {
                        try {
                            // For EXTRA {"url":"a","type":"1"} this appends
                            // "key:cn.jpush.android.EXTRA, value: [url - a]" and a matching line
                            // for type. Unparseable JSON is logged as an error and adds no lines.
                            val json = JSONObject(b.getString(k))

                            val it = json.keys()
                            while (it.hasNext()) {
                                val myKey = it.next().toString()
                                sb.append("\nkey:" + k + ", value: [" +
                                        myKey + " - " + json.optString(myKey) + "]")
                            }
                        } catch (e: JSONException) {
                            Log.e(LOG_TAG, "Get message extra JSON error!")
                        }

                    }
                    else -> sb.append("\nkey:$k, value:" + b.getString(k))
                }
            }
            return sb.toString()
        }
    }

    /**
     * 打开自定义的Activity
     */
    private fun handleNotificationOpened(context: Context, bundle: Bundle?) {
        // url takes priority. type is read only when reading "url" throws JSONException, so
        // at most one of the two is non-null.
        var url: String?
        var type: String?
        try {
            url = JSONObject(bundle?.getString("cn.jpush.android.EXTRA")).getString("url")
            type = null
        } catch (e: JSONException) {
            try {
                type = JSONObject(bundle?.getString("cn.jpush.android.EXTRA")).getString("type")
                url = null
            } catch (e1: JSONException) {
                type = null
                url = null
            }

        }
        // When a url was found, type is null here, so this logs "null" after the text.
        Log.d(LOG_TAG, "[MyReceiver] 用户点击打开了通知$type")
        //打开自定义的Activity
        if (!TextUtils.isEmpty(url)) {
            val i = Intent(context, MainActivity::class.java)
            i.data = Uri.parse(url)
            // NEW_TASK is needed because a receiver's context is not an Activity. CLEAR_TOP
            // removes activities above an existing MainActivity so it comes to the front.
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(i)
            return
        }
        if (type == null) {
            return
        }
        var i: Intent? = null
        // Type "1" opens tab 3 and type "2" opens tab 2. Any other value leaves i null, so nothing
        // is started.
        if (type == "1") {
            i = Intent(context, MainActivity::class.java)
            val b = Bundle()
            b.putInt("tab", 3)
            // The tab number is nested in a Bundle under the key "bundle", not put directly on the
            // intent, so MainActivity has to read it from there.
            i.putExtra("bundle", b)
        } else if (type == "2") {
            i = Intent(context, MainActivity::class.java)
            val b = Bundle()
            b.putInt("tab", 2)
            i.putExtra("bundle", b)
        }
        if (i != null) {
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(i)
        }
    }
}
