/*
 * Runs an Alipay order string through PayTask on a worker thread and passes the raw result back to
 * the main thread through a Handler. There the status code is parsed and reported to the
 * PayResultListener. payRequestCode links the two halves: pay2 tags its message with it, and
 * handleMessage ignores any other message. Construction also creates and registers a WeChat API
 * instance for the app id.
 */
package app.common

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import com.evsavex.gpt.R
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.ToastUtils
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import pay.PayResultListener

/**
 * @description :  支付宝 微信 支付管理器
 */
class PayManager(ac: Activity, private val listener: PayResultListener) {
    private val activity: Activity = ac

    private val wxApi: IWXAPI

    private var payRequestCode = 1

    private val handler: Handler

    init {

        val wxAppId = "xxxxxxxxx"
        wxApi = WXAPIFactory.createWXAPI(activity, wxAppId)
        wxApi.registerApp(wxAppId)

        // Bound to the main looper, so the listener callbacks and the toast run on the UI thread
        // even though the result comes from the worker thread.
        handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                if (msg.what == payRequestCode) {
                    val resultInfo = msg.obj.toString()
                    // For a result such as resultStatus={9000};memo={};result={...}, splitting on
                    // "={" and "}" gives "resultStatus", "9000", ";memo", ..., so index 1 holds
                    // the status code.
                    val resultStatus = resultInfo.split("={", "}")[1]
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        listener.onPaySuccess()
                        ToastUtils.showShort(activity.resources.getString(R.string.pay_success))
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        listener.onPayFailed(activity.resources.getString(R.string.pay_in))
                    } else if (TextUtils.equals(resultStatus, "4000")) {
                        listener.onPayFailed(activity.resources.getString(R.string.pay_fail))
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        listener.onPayFailed(activity.resources.getString(R.string.pay_cancel_fail))
                    } else if (TextUtils.equals(resultStatus, "6002")) {
                        listener.onPayFailed(activity.resources.getString(R.string.pay_network_fail))
                    } else if (TextUtils.equals(resultStatus, "6004")) {
                        listener.onPayFailed(activity.resources.getString(R.string.pay_handle_fail))
                    } else {
                        listener.onPayFailed(activity.resources.getString(R.string.pay_other_fail))
                    }
                }
            }
        }
    }

    fun pay2(result: String) {
        // PayTask.pay blocks until the user finishes or leaves the Alipay flow, so it runs off the
        // main thread; its result is posted to the handler.
        val payRunnable = Runnable {
            // 调用支付接口，获取支付结果
            val payTask = PayTask(activity)
            val payResult = payTask.pay(result, true)
            val msg = Message()
            msg.what = payRequestCode
            msg.obj = payResult
            handler.sendMessage(msg)
        }

        val payThread = Thread(payRunnable)
        payThread.start()
    }
}
