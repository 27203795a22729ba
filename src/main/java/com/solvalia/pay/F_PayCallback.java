/*
 * Callback methods for payment outcomes, each receiving a JSON string payload.
 */
package com.solvalia.pay;

/**
 * @desp 支付回调消息接口类
 */
public interface F_PayCallback {
    public void payError(String json);
    public void paySuccess(String json);
    public void payFailed(String json);
    public void payCancel(String json);
}
