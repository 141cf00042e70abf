package com.dranorio.zyerp.allversion.carbrand.model;

public class BrandInfo {
}
