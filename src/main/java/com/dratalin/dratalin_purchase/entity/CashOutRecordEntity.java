package com.dratalin.dratalin_purchase.entity;

/**
 * One withdrawal record (提现记录). No screen of the app reads its fields yet.
 */
public class CashOutRecordEntity {
}
