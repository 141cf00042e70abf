package com.dranorio.zyerp.allversion.produce.process;

public class ProcessItemDataBean {
}
