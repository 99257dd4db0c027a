/*
 * Holds one reward task together with one member's progress on it, as a mutable bean whose getters
 * and setters only read and write their own field, with no checks or conversions. The task
 * definition (code, name, type, target, time window, deadline, description, sort order) sits
 * beside per-member state (member id, current count, status, receive time, order serial and
 * process text), so a single object carries both. The reward appears twice: reward_items keeps it
 * as raw text, while items holds the same keys in the nested ItemsBean. Nothing keeps the two in
 * step, so setting one leaves the other unchanged.
 */
package com.dratalin.dratalin_purchase.entity;

public class FunsActiveEntity {


    /**
     * reward_id : 54
     * task_code : task_12
     * task_name : 分享商品1次，无门槛
     * task_type : 11
     * reward_type : reward_6
     * reward_items : {"vipBuyType":"free_vip","vouchers":"4","reward_type":"reward_6"}
     * task_target : 1
     * target_count : 1
     * start_time : 2016-08-18 00:00:00
     * end_time : 2016-08-25 07:41:34
     * receive_deadline : 2016-08-25 09:41:34
     * description : <p><img alt="" src="/uploadImages/201608/20160824/20160824172713_17.png" />111<img alt="" src="/uploadImages/201608/20160823/20160823160516_44.png" /></p>
     * create_time : 1313884894
     * disabled : 0
     * sort_no : 1
     * member_id : 875
     * cur_count : 0
     * status : 0
     * receive_time : 0
     * receive_order_sn :
     * process_content :
     * items : {"reward_type":"reward_6","vipBuyType":"free_vip","vouchers":"4"}
     */
    //id
    private String reward_id;
    //任务代码
    private String task_code;
    //任务名称
    private String task_name;
    //任务类型
    private String task_type;
    //奖励类型
    private String reward_type;
    //奖励项
    private String reward_items;
    //任务目标
    private String task_target;
    //任务目标总数
    private Integer target_count = 0;
    //开始时间
    private String start_time;
    //结束时间
    private String end_time;
    //领取截止日期
    private String receive_deadline;
    //描述
    private String description;
    //创建时间
    private Long create_time;
    //上架标志
    private String disabled;
    //排序
    private String sort_no;
    //会员id
    private String member_id;
    /**
     * Progress so far, kept as a String while target_count is an Integer; comparing the two needs
     * this value parsed first, and a null or non-numeric string makes Integer.parseInt throw.
     */
    private String cur_count;
    //状态
    private String status;
    //领取时间
    private String receive_time;
    /**
     * The sample record leaves this empty while receive_time is 0, so an unreceived reward can
     * arrive as an empty string rather than null, and a check should accept both.
     */
    private String receive_order_sn;
    private String process_content;


    //奖励项
    private ItemsBean items;

    public String getReward_id() {
        return reward_id;
    }

    public void setReward_id(String reward_id) {
        this.reward_id = reward_id;
    }

    public String getTask_code() {
        return task_code;
    }

    public void setTask_code(String task_code) {
        this.task_code = task_code;
    }

    public String getTask_name() {
        return task_name;
    }

    public void setTask_name(String task_name) {
        this.task_name = task_name;
    }

    public String getTask_type() {
        return task_type;
    }

    public void setTask_type(String task_type) {
        this.task_type = task_type;
    }

    public String getReward_type() {
        return reward_type;
    }

    public void setReward_type(String reward_type) {
        this.reward_type = reward_type;
    }

    /**
     * Returns the reward text exactly as stored; nothing here parses it into ItemsBean, so callers
     * who need single reward values read getItems() instead.
     */
    public String getReward_items() {
        return reward_items;
    }

    public void setReward_items(String reward_items) {
        this.reward_items = reward_items;
    }

    public String getTask_target() {
        return task_target;
    }

    public void setTask_target(String task_target) {
        this.task_target = task_target;
    }

    /**
     * Starts at 0, not null, so a fresh object reports a target of 0; setTarget_count(null) still
     * stores null, and unboxing that into an int throws NullPointerException.
     */
    public Integer getTarget_count() {
        return target_count;
    }

    public void setTarget_count(Integer target_count) {
        this.target_count = target_count;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getReceive_deadline() {
        return receive_deadline;
    }

    public void setReceive_deadline(String receive_deadline) {
        this.receive_deadline = receive_deadline;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Numeric, unlike start_time, end_time and receive_deadline, which stay as formatted text; the
     * boxed Long reads null until set.
     */
    public Long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(Long create_time) {
        this.create_time = create_time;
    }

    /**
     * A String flag, so the sample value arrives as "0"; a test must compare text with equals("0")
     * rather than use a number or boolean.
     */
    public String getDisabled() {
        return disabled;
    }

    public void setDisabled(String disabled) {
        this.disabled = disabled;
    }

    public String getSort_no() {
        return sort_no;
    }

    public void setSort_no(String sort_no) {
        this.sort_no = sort_no;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getCur_count() {
        return cur_count;
    }

    public void setCur_count(String cur_count) {
        this.cur_count = cur_count;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getReceive_time() {
        return receive_time;
    }

    public void setReceive_time(String receive_time) {
        this.receive_time = receive_time;
    }

    public String getReceive_order_sn() {
        return receive_order_sn;
    }

    public void setReceive_order_sn(String receive_order_sn) {
        this.receive_order_sn = receive_order_sn;
    }

    public String getProcess_content() {
        return process_content;
    }

    public void setProcess_content(String process_content) {
        this.process_content = process_content;
    }

    public ItemsBean getItems() {
        return items;
    }

    public void setItems(ItemsBean items) {
        this.items = items;
    }

    /**
     * Typed copy of the reward with the same three keys that reward_items carries as text, each
     * kept as a String, so a voucher count such as "4" stays text until a caller parses it.
     */
    public static class ItemsBean {
        /**
         * reward_type : reward_6
         * vipBuyType : free_vip
         * vouchers : 4
         */
        //奖励类型
        private String reward_type;
        //vip类型
        private String vipBuyType;
        //优惠券
        private String vouchers;

        /**
         * Repeats the outer reward_type; neither class reads or compares the other's value.
         */
        public String getReward_type() {
            return reward_type;
        }

        public void setReward_type(String reward_type) {
            this.reward_type = reward_type;
        }

        public String getVipBuyType() {
            return vipBuyType;
        }

        public void setVipBuyType(String vipBuyType) {
            this.vipBuyType = vipBuyType;
        }

        public String getVouchers() {
            return vouchers;
        }

        public void setVouchers(String vouchers) {
            this.vouchers = vouchers;
        }
    }
}
