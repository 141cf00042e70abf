package com.dranorio.zyerp.allversion.early;

public class Early {
}
