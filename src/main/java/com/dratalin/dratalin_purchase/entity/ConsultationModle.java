/*
 * Wraps a list of consultation entries under the name commentsList.
 */
package com.dratalin.dratalin_purchase.entity;

import java.util.List;

public class ConsultationModle {
    /**
     * No access modifier, so classes in the same package can read or replace this list without
     * going through the getter.
     */
    List<ConsultationEntity>    commentsList;

    public List<ConsultationEntity> getCommentsList() {
        return commentsList;
    }

    public void setCommentsList(List<ConsultationEntity> commentsList) {
        this.commentsList = commentsList;
    }
}
