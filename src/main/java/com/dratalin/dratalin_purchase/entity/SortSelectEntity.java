package com.dratalin.dratalin_purchase.entity;

/**
 * One sort option of a sort bar, built by the app: a name, a status the adapters turn into an
 * icon and, for the fans list, the sort field sent to the server.
 */
public class SortSelectEntity {
    private String name;
    private int status;
    private int res;//default icon; stays 0 (no image) as nothing sets it
    private String sortType;

    public SortSelectEntity() {
    }

    public SortSelectEntity(String name, int status) {
        this.name = name;
        this.status = status;
    }

    public SortSelectEntity(String name, int status, String sortType) {
        this.name = name;
        this.status = status;
        this.sortType = sortType;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getRes() {
        return res;
    }

    public String getSortType() {
        return sortType;
    }
}
