package com.dranorio.zyerp.allversion.role;

public class RoleListBean {
}
