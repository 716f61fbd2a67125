/*
 * A plain holder for one bank card: an int id and the bank_name, card_no and card_name texts, each
 * with its own getter and setter. It is Serializable, so it can be put into an Intent or a Bundle
 * and passed between screens.
 */
package com.altalia.contractor.entity;

import java.io.Serializable;

/**
 * A bank card bound for withdrawals.
 */
public class BrankBean implements Serializable {
    private int id;
    private String bank_name;
    private String card_no;
    private String card_name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public String getCard_name() {
        return card_name;
    }

    public void setCard_name(String card_name) {
        this.card_name = card_name;
    }
}
