/*
 * Carries configuration values for distributor upgrades and reward rates, plus two tables of
 * reward tiers that each pair a sale amount with a reward value. Every scalar except
 * amountOfFormalLvl1 is a String, so rates, counts and amounts must be parsed before use, and each
 * stays null until set. The class computes nothing itself; it only stores values for other code to
 * read.
 */
package com.dratalin.dratalin_purchase.entity;

import java.util.List;

public class OrderConfigEntity {

    //VIP拿出缴费收益的比例
    private String rateOfVipPaymentAsCommission;
    //一级配货商缴费金额
    private Double amountOfFormalLvl1=0d;
    /**
     * These thresholds and rates are strings, so Double.parseDouble or Integer.parseInt is needed
     * before arithmetic; if a rate held "0.05", a 200 amount would yield 200 × 0.05 = 10. Parsing
     * null throws NullPointerException and parsing an empty string throws NumberFormatException,
     * so callers must check first.
     */
    private String subCountUpgradeLVL3;
    private String referreCountUpgradeLVL2;
    private String lvlTwoRecommondRewardRate;
    private String amountForUpgradeLvl3;
    private String subCountUpgradeLVL2;
    private String subLVL3CountToODM;
    private String rewardRecommendDistributor;
    private String lvlThreeRecommondRewardRate;
    private String referreCountUpgradeLVL3;
    private String amountForUpgradeLvl2;

    //组织的三级代理佣金转换为释梦金币的百分百
    private String rateOfTeamSaleCommissionAsReward;

    /**
     * Both tier lists stay null until set, so iterating them without a null check throws. Each
     * tier keeps saleAmount and rewardValue as strings, so picking a tier for a sale needs both
     * parsed, and list order is whatever the setter received, since nothing here sorts it.
     */
    private List<RewardForODMPerMonthBean> rewardForODMPerMonth;

    private List<RewardForLVL3StandardBean> rewardForLVL3Standard;

    public String getRateOfVipPaymentAsCommission() {
        return rateOfVipPaymentAsCommission;
    }

    public void setRateOfVipPaymentAsCommission(String rateOfVipPaymentAsCommission) {
        this.rateOfVipPaymentAsCommission = rateOfVipPaymentAsCommission;
    }

    public Double getAmountOfFormalLvl1() {
        return amountOfFormalLvl1;
    }

    public void setAmountOfFormalLvl1(Double amountOfFormalLvl1) {
        this.amountOfFormalLvl1 = amountOfFormalLvl1;
    }

    public String getAmountForUpgradeLvl2() {
        return amountForUpgradeLvl2;
    }

    public void setAmountForUpgradeLvl2(String amountForUpgradeLvl2) {
        this.amountForUpgradeLvl2 = amountForUpgradeLvl2;
    }

    public String getAmountForUpgradeLvl3() {
        return amountForUpgradeLvl3;
    }

    public void setAmountForUpgradeLvl3(String amountForUpgradeLvl3) {
        this.amountForUpgradeLvl3 = amountForUpgradeLvl3;
    }

    public String getSubCountUpgradeLVL2() {
        return subCountUpgradeLVL2;
    }

    public void setSubCountUpgradeLVL2(String subCountUpgradeLVL2) {
        this.subCountUpgradeLVL2 = subCountUpgradeLVL2;
    }

    public String getReferreCountUpgradeLVL2() {
        return referreCountUpgradeLVL2;
    }

    public void setReferreCountUpgradeLVL2(String referreCountUpgradeLVL2) {
        this.referreCountUpgradeLVL2 = referreCountUpgradeLVL2;
    }

    public String getRewardRecommendDistributor() {
        return rewardRecommendDistributor;
    }

    public void setRewardRecommendDistributor(String rewardRecommendDistributor) {
        this.rewardRecommendDistributor = rewardRecommendDistributor;
    }

    public String getLvlTwoRecommondRewardRate() {
        return lvlTwoRecommondRewardRate;
    }

    public void setLvlTwoRecommondRewardRate(String lvlTwoRecommondRewardRate) {
        this.lvlTwoRecommondRewardRate = lvlTwoRecommondRewardRate;
    }

    public String getLvlThreeRecommondRewardRate() {
        return lvlThreeRecommondRewardRate;
    }

    public void setLvlThreeRecommondRewardRate(String lvlThreeRecommondRewardRate) {
        this.lvlThreeRecommondRewardRate = lvlThreeRecommondRewardRate;
    }

    public String getReferreCountUpgradeLVL3() {
        return referreCountUpgradeLVL3;
    }

    public void setReferreCountUpgradeLVL3(String referreCountUpgradeLVL3) {
        this.referreCountUpgradeLVL3 = referreCountUpgradeLVL3;
    }

    public String getSubCountUpgradeLVL3() {
        return subCountUpgradeLVL3;
    }

    public void setSubCountUpgradeLVL3(String subCountUpgradeLVL3) {
        this.subCountUpgradeLVL3 = subCountUpgradeLVL3;
    }

    public String getSubLVL3CountToODM() {
        return subLVL3CountToODM;
    }

    public void setSubLVL3CountToODM(String subLVL3CountToODM) {
        this.subLVL3CountToODM = subLVL3CountToODM;
    }

    public String getRateOfTeamSaleCommissionAsReward() {
        return rateOfTeamSaleCommissionAsReward;
    }

    public void setRateOfTeamSaleCommissionAsReward(String rateOfTeamSaleCommissionAsReward) {
        this.rateOfTeamSaleCommissionAsReward = rateOfTeamSaleCommissionAsReward;
    }

    public List<RewardForLVL3StandardBean> getRewardForLVL3Standard() {
        return rewardForLVL3Standard;
    }

    public void setRewardForLVL3Standard(List<RewardForLVL3StandardBean> rewardForLVL3Standard) {
        this.rewardForLVL3Standard = rewardForLVL3Standard;
    }

    public List<RewardForODMPerMonthBean> getRewardForODMPerMonth() {
        return rewardForODMPerMonth;
    }

    public void setRewardForODMPerMonth(List<RewardForODMPerMonthBean> rewardForODMPerMonth) {
        this.rewardForODMPerMonth = rewardForODMPerMonth;
    }

    /**
     * One tier of the per-month table: a sale amount paired with a reward value, both held as
     * text.
     */
    public static class RewardForODMPerMonthBean {
        private String rewardValue;
        private String saleAmount;

        public String getSaleAmount() {
            return saleAmount;
        }

        public void setSaleAmount(String saleAmount) {
            this.saleAmount = saleAmount;
        }

        public String getRewardValue() {
            return rewardValue;
        }

        public void setRewardValue(String rewardValue) {
            this.rewardValue = rewardValue;
        }
    }

    /**
     * Same shape as RewardForODMPerMonthBean but a distinct type, so a list of one cannot be
     * passed to the other's setter even though the fields match.
     */
    public static class RewardForLVL3StandardBean {
        private String rewardValue;
        private String saleAmount;
        public String getSaleAmount() {
            return saleAmount;
        }

        public void setSaleAmount(String saleAmount) {
            this.saleAmount = saleAmount;
        }
        public String getRewardValue() {
            return rewardValue;
        }

        public void setRewardValue(String rewardValue) {
            this.rewardValue = rewardValue;
        }
    }
}
