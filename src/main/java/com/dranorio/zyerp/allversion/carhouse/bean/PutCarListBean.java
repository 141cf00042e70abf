package com.dranorio.zyerp.allversion.carhouse.bean;

public class PutCarListBean {
}
