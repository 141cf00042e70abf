package com.dranorio.zyerp.allversion.cityselect.model;

public class CityInfo {
}
