/*
 * Carries one review: the reviewer's avatar, name and member type, time, grade and text, images,
 * the seller's reply and its flag, and the reviewed goods' thumbnail and name. The primitive
 * fields default to 0 when unset, so a missing member type, grade or reply flag reads the same as
 * a real 0.
 */
package com.dratalin.dratalin_purchase.entity;

/**
 * 商品评价: one review with the reviewer, the goods and the seller's reply.
 */
public class CommentEntity {
    private String face;
    private String uname;
    /**
     * 2 is VIP.
     */
    private int member_type;
    /**
     * Epoch seconds.
     */
    private long dateline;
    private int grade;
    private String content;
    /**
     * Comma-separated image urls.
     */
    private String gallery;
    private String reply;
    /**
     * 1 once the seller has replied.
     */
    private int replystatus;
    private String thumbnail;
    private String goods_name;

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public int getMember_type() {
        return member_type;
    }

    public void setMember_type(int member_type) {
        this.member_type = member_type;
    }

    /**
     * Returns the raw long. Java date classes count in milliseconds, so a value in seconds must be
     * multiplied by 1000, for example 1600000000 becomes 1600000000000.
     */
    public long getDateline() {
        return dateline;
    }

    public void setDateline(long dateline) {
        this.dateline = dateline;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns a single string. Splitting "a.jpg,b.jpg" on commas yields two urls, but splitting
     * blank text that way still yields one empty element, so check for blank text first.
     */
    public String getGallery() {
        return gallery;
    }

    public void setGallery(String gallery) {
        this.gallery = gallery;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    /**
     * The reply flag and the reply text are separate fields. Code that shows a reply should check
     * this flag rather than infer the state from reply.
     */
    public int getReplystatus() {
        return replystatus;
    }

    public void setReplystatus(int replystatus) {
        this.replystatus = replystatus;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }
}
