/*
 * Static arithmetic helpers that return the plain result. Division is guarded so that a zero
 * divisor gives 0 instead of Infinity or NaN.
 */
package com.dranorio.zyerp.easy.warehouse.partsput2;

@SuppressWarnings("unused")
public class Operation2 {

    /**
     * 加法
     */
    public final static Double addition(double a, double b) {
        return a + b;
    }

    /**
     * 减法
     */
    public final static Double subduction(double a, double b) {
        return a - b;
    }

    /**
     * 乘法
     */
    public final static Double multiply(double a, double b) {
        return a * b;
    }

    /**
     * 乘法
     */
    public final static int multiply1(int a, int b) {
        return a * b;
    }

    /**
     * 除法
     */
    public final static Double division(double a, double b) {
        double i;
        // A zero divisor returns 0, e.g. division(5, 0) gives 0.0 rather than Infinity.
        if (b != 0) {
            i = a / b;
        } else
            i = 0;
        return i;
    }

}
