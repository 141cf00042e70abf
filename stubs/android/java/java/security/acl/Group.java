// Replaces java.security.acl.Group of the SDK 28 android.jar (not in the JDK 17 or the SDK 35 jar).
package java.security.acl;

import java.security.Principal;

public interface Group extends Principal {
}
