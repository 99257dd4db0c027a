/*
 * Wraps one page of cash coupon rows in recordList. The field stays null until it is set, so check
 * it before reading the page.
 */
package com.dratalin.dratalin_purchase.entity;

/**
 * 现金券 records: one page of CashCouponEntity rows.
 */
public class CashCouponListEntity {
    private BaseListEntity<CashCouponEntity> recordList;

    public BaseListEntity<CashCouponEntity> getRecordList() {
        return recordList;
    }

    public void setRecordList(BaseListEntity<CashCouponEntity> recordList) {
        this.recordList = recordList;
    }
}
