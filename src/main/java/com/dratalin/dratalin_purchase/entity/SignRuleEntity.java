/*
 * Describes sign-in reward rules: a maximum streak value, a reset type and a list of conditions,
 * each giving a streak length, a reward kind and amount, and an only-once flag. All values are
 * strings, so streak lengths must be parsed before comparing them with a counted streak.
 */
package com.dratalin.dratalin_purchase.entity;

import java.util.List;

public class SignRuleEntity {

    private String max_continue;
    private String reset_type;
    private List<ConditionsBean> conditions;

    public String getMax_continue() {
        return max_continue;
    }

    public void setMax_continue(String max_continue) {
        this.max_continue = max_continue;
    }

    public String getReset_type() {
        return reset_type;
    }

    public void setReset_type(String reset_type) {
        this.reset_type = reset_type;
    }

    public List<ConditionsBean> getConditions() {
        return conditions;
    }

    public void setConditions(List<ConditionsBean> conditions) {
        this.conditions = conditions;
    }

    /**
     * Matching a streak to a condition needs continue_days parsed: for a streak of 7,
     * Integer.parseInt(continue_days) == 7 picks the entry holding "7". The conditions list is
     * kept in the order given and may be null.
     */
    public static class ConditionsBean {

        private String continue_days;
        private String give_type;//1:积分，2：佣金
        private String give_value;//赠送金额
        private String only_once;

        public String getContinue_days() {
            return continue_days;
        }

        public void setContinue_days(String continue_days) {
            this.continue_days = continue_days;
        }

        public String getGive_type() {
            return give_type;
        }

        public void setGive_type(String give_type) {
            this.give_type = give_type;
        }

        public String getGive_value() {
            return give_value;
        }

        public void setGive_value(String give_value) {
            this.give_value = give_value;
        }

        public String getOnly_once() {
            return only_once;
        }

        public void setOnly_once(String only_once) {
            this.only_once = only_once;
        }
    }
}
