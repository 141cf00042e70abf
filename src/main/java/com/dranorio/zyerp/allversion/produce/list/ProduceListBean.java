package com.dranorio.zyerp.allversion.produce.list;

public class ProduceListBean {
}
