package com.dranorio.zyerp.allversion.purchase;

public class TongList {
}
