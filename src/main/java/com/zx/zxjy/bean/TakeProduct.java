/*
 * Carries one product offered for sale with its id, name, image, two prices and type code, as data
 * only with getters and setters and no checks.
 */
package com.zx.zxjy.bean;

/**
 * A product a live room sells (productType 1 video course, 5 system class, 6 live course).
 */
public class TakeProduct {
    private String productId;
    private String productName;
    private String productImage;
    /**
     * Both prices are kept as the server's text; nothing here parses, compares or formats them, so
     * any arithmetic must parse them first.
     */
    private String productPrice;
    private String productMarketPrice;
    /**
     * Stored as given, with no check against the known codes; it reads 0 until set.
     */
    private int productType;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getProductMarketPrice() {
        return productMarketPrice;
    }

    public void setProductMarketPrice(String productMarketPrice) {
        this.productMarketPrice = productMarketPrice;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }
}
