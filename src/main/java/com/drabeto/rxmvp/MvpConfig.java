/*
 * Holds a global, mutable debug flag that is on by default.
 */
package com.drabeto.rxmvp;

public class MvpConfig {

    /**
     * DEBUG MODE
     */
    public static boolean DEV = true;

}
