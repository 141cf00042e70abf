package com.dranorio.zyerp.allversion.purchase;

/*
*采购单
* */
public class ShePurchase {
}
