package com.dranorio.zyerp.allversion.cartype;

public class CarTypeItemData {
}
