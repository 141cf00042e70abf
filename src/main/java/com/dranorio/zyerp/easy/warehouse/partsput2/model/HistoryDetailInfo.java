package com.dranorio.zyerp.easy.warehouse.partsput2.model;

public class HistoryDetailInfo {
}
