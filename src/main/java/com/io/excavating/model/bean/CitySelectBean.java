/*
 * Holds one selectable city, with an id and short name, as an entry type for the pinyin index bar
 * base class.
 */
package com.io.excavating.model.bean;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

public class CitySelectBean extends BaseIndexPinyinBean {

    private String id;
    private String short_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShort_name() {
        return short_name;
    }

    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }

    /**
     * The index bar groups and sorts the cities by their short name.
     */
    @Override
    public String getTarget() {
        // Returns null until setShort_name has run, so the name must be set before the bean is
        // handed to the index.
        return short_name;
    }
}
