/*
 * Holds one area record as text fields plus a selection flag; values come only through the setters
 * or the two-argument constructor, and nothing here validates, converts or relates one record to
 * another.
 */
package com.dratalin.dratalin_purchase.entity;

public class AddressAreaEntity {

    /**
     * cod : 370211
     * local_name : 黄岛区
     * region_grade : 3
     * p_region_id : 224
     * region_id : 2445
     * childnum : 0
     */

    private String region_id;
    private String local_name;
    private String region_grade;
    /**
     * region_grade and childnum look numeric in the sample but are Strings, so callers must parse
     * them and allow for null or empty text.
     */
    private String p_region_id;
    private String childnum;
    private String cod;

    /**
     * Starts false; the accessor pair isSelect and setSelect exposes it as a bean property named
     * select, not isSelect.
     */
    private boolean isSelect;

    public String getRegion_id() {
        return region_id;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }

    public String getLocal_name() {
        return local_name;
    }

    public void setLocal_name(String local_name) {
        this.local_name = local_name;
    }

    public String getRegion_grade() {
        return region_grade;
    }

    public void setRegion_grade(String region_grade) {
        this.region_grade = region_grade;
    }

    public String getP_region_id() {
        return p_region_id;
    }

    public void setP_region_id(String p_region_id) {
        this.p_region_id = p_region_id;
    }

    public String getChildnum() {
        return childnum;
    }

    public void setChildnum(String childnum) {
        this.childnum = childnum;
    }

    public String getCod() {
        return cod;
    }

    public void setCod(String cod) {
        this.cod = cod;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public AddressAreaEntity() {
    }

    /**
     * Sets only region_id and local_name; every other String field stays null and isSelect stays
     * false.
     */
    public AddressAreaEntity(String region_id, String local_name) {
        this.region_id = region_id;
        this.local_name = local_name;
    }
}
