/*
 * Holds one material post as plain mutable state. Apart from the int transpond_sum, every field is
 * a String stored and returned without checks, so codes such as source_type and audit_status are
 * compared as text rather than as numbers.
 */
package com.dratalin.dratalin_purchase.entity;

/**
 * One material (素材) post: author, text, comma-separated image urls and the goods or brand
 * resource it links to.
 */
public class MateriaEntity {
    private String id;
    private String face;
    private String username;
    private int transpond_sum;//转发次数
    private String content;
    /**
     * Splitting url on commas turns "a.jpg,b.jpg,c.jpg" into three entries; a null url throws
     * NullPointerException on split, so it needs a null check first.
     */
    private String url;//图片地址，逗号分隔
    private String logo;
    private String resourcename;//资源名称
    /**
     * Since only "1" marks goods, any other value, including null or empty, falls to the brand
     * case under this rule.
     */
    private String source_type;//资源类型 1:商品  其他:品牌
    private String resource_id;
    private String price;
    /**
     * audit_status has three outcomes, with every value other than "0" and "1" counting as not
     * approved, so a new server code would land in that group.
     */
    private String audit_status;//0:未审核 1:审核通过 其他:审核不通过

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getTranspond_sum() {
        return transpond_sum;
    }

    public void setTranspond_sum(int transpond_sum) {
        this.transpond_sum = transpond_sum;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getResourcename() {
        return resourcename;
    }

    public void setResourcename(String resourcename) {
        this.resourcename = resourcename;
    }

    public String getSource_type() {
        return source_type;
    }

    public void setSource_type(String source_type) {
        this.source_type = source_type;
    }

    public String getResource_id() {
        return resource_id;
    }

    public void setResource_id(String resource_id) {
        this.resource_id = resource_id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAudit_status() {
        return audit_status;
    }

    public void setAudit_status(String audit_status) {
        this.audit_status = audit_status;
    }
}
