/*
 * Holds the logistics of one order: the express company name and code, the tracking number, and a
 * list of steps, each a message with its time. All fields have plain getters and setters and no
 * logic of their own.
 */
package com.dratalin.dratalin_purchase.entity;

import java.util.List;

/**
 * Logistics of an order: express company, number and code, and the tracking steps.
 */
public class TrackingsEntity {
    private String express_name;
    private String express_no;
    private String code;//快递公司编码
    /**
     * Null when unset. The getter returns this same list, so its order is whatever order it was
     * filled in.
     */
    private List<ProcessTrackingsBean> processTrackings;

    public String getExpress_name() {
        return express_name;
    }

    public void setExpress_name(String express_name) {
        this.express_name = express_name;
    }

    public String getExpress_no() {
        return express_no;
    }

    public void setExpress_no(String express_no) {
        this.express_no = express_no;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<ProcessTrackingsBean> getProcessTrackings() {
        return processTrackings;
    }

    public void setProcessTrackings(List<ProcessTrackingsBean> processTrackings) {
        this.processTrackings = processTrackings;
    }

    /**
     * One tracking step.
     */
    public static class ProcessTrackingsBean {
        private String msg;
        /**
         * Kept as text and never parsed or checked here, so any formatting is up to the caller.
         */
        private String time;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
