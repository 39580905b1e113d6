/*
 * No-op action for callers that need a callback value.
 */
package com.th.curtains.activity

internal val BackTipEmptyAction: () -> Unit = {

}
