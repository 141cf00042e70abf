/*
 * Empty class with no members, used as Web_OnPoastBookingList's callback type.
 */
package com.dranorio.zyerp.allversion.ordesystem.web.initer;

public class Interface_OnPoastBookingList {
}
