package com.dranorio.zyerp.allversion.library.entity;

public class Purchase {
}
