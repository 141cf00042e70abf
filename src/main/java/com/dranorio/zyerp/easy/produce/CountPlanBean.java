package com.dranorio.zyerp.easy.produce;

public class CountPlanBean {
}
