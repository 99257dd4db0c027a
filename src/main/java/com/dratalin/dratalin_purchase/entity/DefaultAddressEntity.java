/*
 * Pairs one default ReceivingAddressEntity with a list of them. Both accessors store and return
 * the given references unchanged, so changes a caller makes to the returned list are seen by this
 * object.
 */
package com.dratalin.dratalin_purchase.entity;

import java.util.List;

public class DefaultAddressEntity {
    private ReceivingAddressEntity defaultAddress;
    private List<ReceivingAddressEntity> addressList;

    public ReceivingAddressEntity getDefaultAddress() {
        return defaultAddress;
    }

    public void setDefaultAddress(ReceivingAddressEntity defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    public List<ReceivingAddressEntity> getAddressList() {
        return addressList;
    }

    public void setAddressList(List<ReceivingAddressEntity> addressList) {
        this.addressList = addressList;
    }
}
