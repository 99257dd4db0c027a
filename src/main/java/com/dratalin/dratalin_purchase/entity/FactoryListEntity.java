/*
 * Holds a factory's summary fields for list display as a plain bean. Every field is a String,
 * including the id, and each getter returns whatever its setter last stored, or null if it was
 * never set.
 */
package com.dratalin.dratalin_purchase.entity;

public class FactoryListEntity {
    /**
     * The id is text here but an int in FactoryDetailEntity, so matching a list entry to its
     * detail means converting, for example Integer.parseInt("7") gives 7.
     */
    private String factory_id;
    private String factory_name;
    private String factory_logo;
    private String factory_url;
    private String factory_brief;
    private String cover_imgs;
    private String factory_banner;
    /**
     * top_flag and sort_no are unchecked text. A String comparison of sort_no values puts "10"
     * before "2", so numeric ordering needs parsing first.
     */
    private String top_flag;
    private String sort_no;

    public String getFactory_id() {
        return factory_id;
    }

    public void setFactory_id(String factory_id) {
        this.factory_id = factory_id;
    }

    public String getFactory_name() {
        return factory_name;
    }

    public void setFactory_name(String factory_name) {
        this.factory_name = factory_name;
    }

    public String getFactory_logo() {
        return factory_logo;
    }

    public void setFactory_logo(String factory_logo) {
        this.factory_logo = factory_logo;
    }

    public String getFactory_url() {
        return factory_url;
    }

    public void setFactory_url(String factory_url) {
        this.factory_url = factory_url;
    }

    public String getFactory_brief() {
        return factory_brief;
    }

    public void setFactory_brief(String factory_brief) {
        this.factory_brief = factory_brief;
    }

    public String getCover_imgs() {
        return cover_imgs;
    }

    public void setCover_imgs(String cover_imgs) {
        this.cover_imgs = cover_imgs;
    }

    public String getFactory_banner() {
        return factory_banner;
    }

    public void setFactory_banner(String factory_banner) {
        this.factory_banner = factory_banner;
    }

    public String getTop_flag() {
        return top_flag;
    }

    public void setTop_flag(String top_flag) {
        this.top_flag = top_flag;
    }

    public String getSort_no() {
        return sort_no;
    }

    public void setSort_no(String sort_no) {
        this.sort_no = sort_no;
    }
}
