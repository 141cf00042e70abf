/*
 * Model type with no fields or methods; it carries no data.
 */
package com.dranorio.zyerp.easy.home.model;

public class SaleSearchInfo {
}
