/*
 * Deprecated interface that adds no members to d_2.
 */
package compat;

import m0.d_2;

@Deprecated
public interface LegacyBaseInterface extends d_2 {
}
