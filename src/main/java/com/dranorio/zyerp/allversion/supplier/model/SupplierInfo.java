package com.dranorio.zyerp.allversion.supplier.model;

public class SupplierInfo {
}
