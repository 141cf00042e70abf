package com.dranorio.zyerp.allversion.client.model;

public class ClientListInfo {
}
