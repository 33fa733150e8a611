/*
 * Public fields for an action code, a tag set, an alias and a flag, plus a readable toString.
 */
package com.io.excavating.model.bean;

import java.util.Set;

public class TagAliasBean {

    public int action;
    public Set<String> tags;
    public String alias;
    public boolean isAliasAction;

    @Override
    public String toString() {
        // For example, action=2, tags [a], alias x and isAliasAction true print as
        // TagAliasBean{action=2, tags=[a], alias='x', isAliasAction=true}; a null alias prints as
        // 'null'.
        return "TagAliasBean{" +
                "action=" + action +
                ", tags=" + tags +
                ", alias='" + alias + '\'' +
                ", isAliasAction=" + isAliasAction +
                '}';
    }
}
