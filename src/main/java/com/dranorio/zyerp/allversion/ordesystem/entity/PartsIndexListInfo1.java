/*
 * Declares an empty entity class with no fields, constructors or methods.
 */
package com.dranorio.zyerp.allversion.ordesystem.entity;

public class PartsIndexListInfo1 {
}
