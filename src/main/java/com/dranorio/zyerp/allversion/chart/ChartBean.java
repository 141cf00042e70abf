package com.dranorio.zyerp.allversion.chart;

public class ChartBean {
}
