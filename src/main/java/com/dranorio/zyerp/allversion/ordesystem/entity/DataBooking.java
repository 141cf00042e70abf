package com.dranorio.zyerp.allversion.ordesystem.entity;

public class DataBooking {
}
