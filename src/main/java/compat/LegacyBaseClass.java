/*
 * Deprecated subclass that adds no members to m0.b_2.
 */
package compat;

@Deprecated
public class LegacyBaseClass extends m0.b_2 {
}
