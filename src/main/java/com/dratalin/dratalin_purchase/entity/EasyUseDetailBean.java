/*
 * Holds one shared article: id, title, summary, cover image, HTML body, like count and the
 * member's like flag. Every field is a String, so the like count must be parsed before it is
 * changed.
 */
package com.dratalin.dratalin_purchase.entity;

/**
 * 好用分享 article, in lists and as the body of the article page.
 */
public class EasyUseDetailBean {
    private String id;
    private String title;
    private String brief;
    private String main_img;
    /**
     * HTML text.
     */
    private String article_content;
    private String upvote_count;
    /**
     * "1" when the member likes the article.
     */
    private String ifFollow;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getMain_img() {
        return main_img;
    }

    public void setMain_img(String main_img) {
        this.main_img = main_img;
    }

    public String getArticle_content() {
        return article_content;
    }

    public void setArticle_content(String article_content) {
        this.article_content = article_content;
    }

    /**
     * To show one more like after a tap, parse the count, add one and format it back, so "12"
     * becomes "13". Adding 1 to the string directly would give "121".
     */
    public String getUpvote_count() {
        return upvote_count;
    }

    public void setUpvote_count(String upvote_count) {
        this.upvote_count = upvote_count;
    }

    public String getIfFollow() {
        return ifFollow;
    }

    public void setIfFollow(String ifFollow) {
        this.ifFollow = ifFollow;
    }
}
