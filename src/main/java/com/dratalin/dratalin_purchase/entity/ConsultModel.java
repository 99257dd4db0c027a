package com.dratalin.dratalin_purchase.entity;

/**
 * The page of questions (咨询) shown on the goods detail.
 */
public class ConsultModel extends BaseListEntity<ConsultationEntity> {
}
