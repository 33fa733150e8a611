/* Stand-in for SuspensionIndexBar V1.0.0 (com.mcxtzhang.indexlib), not served on Maven Central: only the members this app calls. */
package com.mcxtzhang.indexlib.suspension;

/**
 * A row of a grouped list: whether it takes part in the group titles and its group's tag.
 */
public interface ISuspensionInterface {
    boolean isShowSuspension();

    String getSuspensionTag();
}
