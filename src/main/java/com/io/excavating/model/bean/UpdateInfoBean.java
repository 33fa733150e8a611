/*
 * Carries the fields of an update check: a forced flag stored as an int, a numeric version code,
 * and the version's name, description and URL as text, with no logic beyond getters and setters.
 */
package com.io.excavating.model.bean;

public class UpdateInfoBean {

    /**
     * An int rather than a boolean, so callers compare it against a value themselves; a new bean
     * holds 0.
     */
    private int forced_update;
    /**
     * Being an int, it compares numerically, e.g. 12 > 11, whereas version_name text compares by
     * characters, where "10" sorts before "9".
     */
    private int version_code;
    private String version_desc;
    private String version_name;
    private String version_url;

    public int getForced_update() {
        return forced_update;
    }

    public void setForced_update(int forced_update) {
        this.forced_update = forced_update;
    }

    public int getVersion_code() {
        return version_code;
    }

    public void setVersion_code(int version_code) {
        this.version_code = version_code;
    }

    public String getVersion_desc() {
        return version_desc;
    }

    public void setVersion_desc(String version_desc) {
        this.version_desc = version_desc;
    }

    public String getVersion_name() {
        return version_name;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    public String getVersion_url() {
        return version_url;
    }

    public void setVersion_url(String version_url) {
        this.version_url = version_url;
    }
}
