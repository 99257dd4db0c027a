package com.dratalin.dratalin_purchase.entity;

import java.util.List;

/**
 * One page of group leaders (团长 pickup stations) near the member.
 */
public class RegimentalListEntity {
    private List<GroupInfoEntity> content;

    public List<GroupInfoEntity> getContent() {
        return content;
    }

    public void setContent(List<GroupInfoEntity> content) {
        this.content = content;
    }
}
