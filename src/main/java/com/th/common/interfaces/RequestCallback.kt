/*
 * A generic callback that receives a result, which may be null.
 */
package com.th.common.interfaces

interface RequestCallback<T> {
    fun result(data: T?)
}
