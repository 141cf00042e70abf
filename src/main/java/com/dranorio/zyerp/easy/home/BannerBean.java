package com.dranorio.zyerp.easy.home;

public class BannerBean {
}
