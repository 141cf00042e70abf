package com.dranorio.zyerp.allversion.sale.model;

public class SaleNumberInfo {
}
