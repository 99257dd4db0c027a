package com.drabeto.androidutils.recyclerviewhelper.entity;

/**
 * A list item that tells BaseMultiItemQuickAdapter which of its registered layouts to use.
 */
public interface MultiItemEntity {

    /**
     * The view type registered with addItemType.
     */
    int getItemType();
}
