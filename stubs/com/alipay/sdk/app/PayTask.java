// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (the SDK isn't served by the Maven
// registry, and no Alipay exists on this machine). It takes no money: every payment answers
// unpaid, in Alipay's result format "resultStatus={4000};memo={...};result={}". Only tests may set
// another cashier (for example one that marks the order paid in the server's stand-in and
// answers 9000).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    /** Takes the order-info string and answers Alipay's resultStatus code. */
    public interface Cashier {
        String pay(String orderInfo);
    }

    /** The default cashier: nothing is paid. */
    public static final Cashier UNPAID = orderInfo -> "4000";

    public static volatile Cashier cashier = UNPAID;

    public PayTask(Activity activity) {
    }

    /** Blocks like the SDK's pay (call it off the main thread) and returns the result string. */
    public synchronized String pay(String orderInfo, boolean isShowPayLoading) {
        String status = cashier.pay(orderInfo);
        String memo = "9000".equals(status) ? "" : "No payment was made";
        return "resultStatus={" + status + "};memo={" + memo + "};result={}";
    }
}
