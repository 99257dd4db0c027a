/*
 * Single-method callback for reacting to a cancelled network request.
 */
package com.drabeto.rxmvp.net;

/**
 * 网络请求取消监听器
 *
 */
public interface LoadCancelListener {
    void onLoadCance();
}
