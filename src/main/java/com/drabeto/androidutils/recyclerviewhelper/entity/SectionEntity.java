package com.drabeto.androidutils.recyclerviewhelper.entity;

/**
 * A row of BaseSectionQuickAdapter: either a section header carrying its title, or an item
 * carrying its payload t.
 */
public abstract class SectionEntity<T> {
    public boolean isHeader;
    public T t;
    public String header;

    /**
     * A header row (when isHeader is true) with the given title.
     */
    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t = null;
    }

    /**
     * An item row holding t.
     */
    public SectionEntity(T t) {
        this.isHeader = false;
        this.header = null;
        this.t = t;
    }
}
