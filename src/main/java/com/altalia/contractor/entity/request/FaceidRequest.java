package com.altalia.contractor.entity.request;

import java.io.Serializable;

/**
 * 身份证识别，CardSide 为 FRONT 或 BACK
 */
public class FaceidRequest implements Serializable {
    private String ImageBase64;
    private String CardSide;

    public String getImageBase64() {
        return ImageBase64;
    }

    public void setImageBase64(String ImageBase64) {
        this.ImageBase64 = ImageBase64;
    }

    public String getCardSide() {
        return CardSide;
    }

    public void setCardSide(String CardSide) {
        this.CardSide = CardSide;
    }
}
