package com.dranorio.zyerp.allversion.parts.model;

public class PartsListInfo1 {
}
