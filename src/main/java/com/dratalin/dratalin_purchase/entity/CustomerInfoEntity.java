/*
 * Holds two text values under property names VIP and NORMAL; both are null until set.
 */
package com.dratalin.dratalin_purchase.entity;

public class CustomerInfoEntity {

    private String VIP;
    private String NORMAL;

    /**
     * JavaBean introspection keeps all-caps names unchanged, so these properties appear as VIP and
     * NORMAL rather than vIP and nORMAL.
     */
    public String getVIP() {
        return VIP;
    }

    public void setVIP(String VIP) {
        this.VIP = VIP;
    }

    public String getNORMAL() {
        return NORMAL;
    }

    public void setNORMAL(String NORMAL) {
        this.NORMAL = NORMAL;
    }
}
