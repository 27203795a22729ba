/*
 * Payment entry point: init with a Context, then start a payment.
 */
package com.solvalia.pay;

import android.content.Context;

/**
 * @desp 支付功能入口接口函数
 */
public interface F_PayInterface {
    public void init(Context context);
    public Boolean doPayAction(Context context, String json, F_PayCallback callback);
}
