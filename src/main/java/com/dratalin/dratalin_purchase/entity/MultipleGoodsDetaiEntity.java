/*
 * Wraps any payload t together with an int itemType that is reported through the MultiItemEntity
 * interface. HEAD through SIX name the values 0 to 5 for that type.
 */
package com.dratalin.dratalin_purchase.entity;

import com.drabeto.androidutils.recyclerviewhelper.entity.MultiItemEntity;

public class MultipleGoodsDetaiEntity<T> implements MultiItemEntity {

    private int itemType;
    public static final int HEAD = 0;
    public static final int TWO = 1;
    public static final int THREE = 2;
    public static final int FOUR = 3;
    public static final int FIVE = 4;
    public static final int SIX = 5;
    private T t;

    public T getT() {
        return t;
    }

    public void setT(T t) {
        this.t = t;
    }

    /**
     * Leaves itemType at 0, which equals HEAD, and leaves t null.
     */
    public MultipleGoodsDetaiEntity() {
    }

    public MultipleGoodsDetaiEntity(int itemType, T t) {
        this.itemType = itemType;
        this.t = t;
    }



    /**
     * Sets only the type; t stays null until setT is called.
     */
    public MultipleGoodsDetaiEntity(int itemType) {
        this.itemType = itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
