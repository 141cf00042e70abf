package com.dranorio.zyerp.easy.home.model;

public class SaleDetailInfo {
}
