/*
 * Declares an empty final class that holds no constants, fields or methods.
 */
package com.th.common.service;

public final class ConnectFlags {
}
