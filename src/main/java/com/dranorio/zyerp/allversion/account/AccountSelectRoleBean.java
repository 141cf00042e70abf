package com.dranorio.zyerp.allversion.account;

public class AccountSelectRoleBean {
}
