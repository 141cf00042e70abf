package com.dranorio.zyerp.allversion.material.entity;

public class Material {
}
