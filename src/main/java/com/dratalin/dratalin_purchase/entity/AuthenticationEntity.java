/*
 * Holds one real-name authentication record, with every value a String and setters that store
 * their argument unchecked. It is Serializable with no declared serialVersionUID, so the fields
 * and their types must match between whatever writes a serialized copy and whatever reads it back;
 * adding a field changes the derived id.
 */
package com.dratalin.dratalin_purchase.entity;

import java.io.Serializable;

/**
 * 实名认证 record. Serializable because it is handed between screens as the "entity" extra.
 */
public class AuthenticationEntity implements Serializable {
    private String auth_id;
    private String real_name;
    /**
     * Kept as text, so any leading zeros or letters in the number are preserved.
     */
    private String identity_num;
    /**
     * "1", "2" or "3" as shown by AuthenticationActivity.
     */
    private String auth_status;
    private String id_card_front;
    private String id_card_back;
    /**
     * "1" when the record is the member's own, as AddToAuthenticationActivity's check box sends it.
     */
    private String self;

    public String getAuth_id() {
        return auth_id;
    }

    public void setAuth_id(String auth_id) {
        this.auth_id = auth_id;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getIdentity_num() {
        return identity_num;
    }

    public void setIdentity_num(String identity_num) {
        this.identity_num = identity_num;
    }

    public String getAuth_status() {
        return auth_status;
    }

    /**
     * The value is stored as given, and a status outside "1" to "3" is not rejected here.
     */
    public void setAuth_status(String auth_status) {
        this.auth_status = auth_status;
    }

    public String getId_card_front() {
        return id_card_front;
    }

    public void setId_card_front(String id_card_front) {
        this.id_card_front = id_card_front;
    }

    public String getId_card_back() {
        return id_card_back;
    }

    public void setId_card_back(String id_card_back) {
        this.id_card_back = id_card_back;
    }

    public String getSelf() {
        return self;
    }

    public void setSelf(String self) {
        this.self = self;
    }
}
