package com.dratalin.dratalin_purchase.entity;

/**
 * 商品咨询: one question asked about a goods item.
 */
public class ConsultationEntity {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
