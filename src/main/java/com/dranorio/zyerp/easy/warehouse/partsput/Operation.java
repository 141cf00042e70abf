/*
 * Static helpers for the four arithmetic operations on doubles, each returning a boxed Double;
 * division by zero gives 0.0 instead of Infinity or NaN.
 */
package com.dranorio.zyerp.easy.warehouse.partsput;

/**
 * 用于计算的类
 */

public class Operation {

    //加法运算
    public static final Double addition(double a, double b) {
        double result = a + b;
        return result;
    }

    //减法运算
    public static final Double subduction(double a, double b) {
        double result = a - b;
        return result;
    }

    //乘法运算
    public static final Double multiply(double a, double b) {
        double result = a * b;
        return result;
    }

    //除法运算
    public static final Double division(double a, double b) {
        // Example: division(6, 3) gives 2.0, while division(6, 0) skips the divide and returns
        // this 0.0.
        double result = 0.0D;
        //除数为0时返回0
        if (b != 0.0D) {
            result = a / b;
        }
        return result;
    }
}
