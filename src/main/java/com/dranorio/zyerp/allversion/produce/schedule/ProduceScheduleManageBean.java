package com.dranorio.zyerp.allversion.produce.schedule;

public class ProduceScheduleManageBean {
}
