// Replaces IndexBar 1.0's ISuspensionInterface: a row that carries the tag of its sticky header.
package com.mcxtzhang.indexlib.suspension;

public interface ISuspensionInterface {
    String getSuspensionTag();
}
