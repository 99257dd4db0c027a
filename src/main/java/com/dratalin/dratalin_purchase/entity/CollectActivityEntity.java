package com.dratalin.dratalin_purchase.entity;

/**
 * 集采 activity of one goods item. Times are epoch seconds.
 */
public class CollectActivityEntity {
    /**
     * Empty when the goods is not in a group purchase.
     */
    private String assemble_id;
    private long start_time;
    private long end_time;
    /**
     * The server's current time, used instead of the device clock.
     */
    private long dateTime;
    private int quantity;
    /**
     * "1" once a start reminder is set.
     */
    private String isRemind;

    public String getAssemble_id() {
        return assemble_id;
    }

    public void setAssemble_id(String assemble_id) {
        this.assemble_id = assemble_id;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public long getDateTime() {
        return dateTime;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getIsRemind() {
        return isRemind;
    }

    public void setIsRemind(String isRemind) {
        this.isRemind = isRemind;
    }
}
