/*
 * Carries a gift deposit sum as text together with the list of cart entries being confirmed; both
 * are null until set and are returned as the same references.
 */
package com.dratalin.dratalin_purchase.entity;

import java.util.List;

public class ConfirmGoodsEntity {


    private String giftDepositSum;

    public String getGiftDepositSum() {
        return giftDepositSum;
    }

    public void setGiftDepositSum(String giftDepositSum) {
        this.giftDepositSum = giftDepositSum;
    }

    /**
     * The setter stores the caller's list without copying it, so later changes to that list show
     * through getCartList.
     */
    private List<CartListEntity> cartList;



    public List<CartListEntity> getCartList() {
        return cartList;
    }

    public void setCartList(List<CartListEntity> cartList) {
        this.cartList = cartList;
    }



}
