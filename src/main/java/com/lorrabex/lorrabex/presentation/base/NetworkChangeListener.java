/*
 * Callback through which the host activity tells registered listeners, such as BaseFragment,
 * whether the device is online.
 */
package com.lorrabex.lorrabex.presentation.base;

public interface NetworkChangeListener {

    void onNetworkChange(boolean online);
}
