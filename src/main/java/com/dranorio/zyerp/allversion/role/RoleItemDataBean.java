package com.dranorio.zyerp.allversion.role;

public class RoleItemDataBean {
}
