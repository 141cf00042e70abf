/*
 * Declares the integer ids of the binding variables, which DataBinderMapper uses as indexes into
 * its sKeys name table.
 */
package com.dranorio.zyerp;

public class BR {
    public static final int _all = 0;

    public static final int presenter = 1;
}
