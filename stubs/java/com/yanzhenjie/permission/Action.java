/*
 * Replacement of AndPermission's result callback (the library is not served).
 */
package com.yanzhenjie.permission;

public interface Action<T> {
    void onAction(T data);
}
