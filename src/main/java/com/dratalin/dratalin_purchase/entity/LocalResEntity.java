package com.dratalin.dratalin_purchase.entity;

/**
 * A local list entry built by the app (menus, pay modes, order status icons, after-sale steps):
 * an id, a name, a drawable resource id and a describe text. Callers read describe as a count or
 * as seconds depending on the list.
 */
public class LocalResEntity {
    private int id;
    private String name;
    private int resId;
    private String describe;

    public LocalResEntity() {
    }

    public LocalResEntity(int id, String name, int resId, String describe) {
        this.id = id;
        this.name = name;
        this.resId = resId;
        this.describe = describe;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getResId() {
        return resId;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
