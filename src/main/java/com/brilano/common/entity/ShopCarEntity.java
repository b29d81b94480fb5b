/*
 * Holds one cart line. Only the quantity and the selected flag can be changed from outside; the
 * other fields have getters only.
 */
package com.brilano.common.entity;

/**
 * 购物车商品；select 为本地选中状态
 */
public class ShopCarEntity {
    private Integer id;
    private String attrId;
    private String productId;
    private Integer cartNum;
    private String price;
    private String image;
    private String storeName;
    /**
     * Defaults to false. The boxed Integer fields, unlike this flag, may be null, so callers that
     * unbox them must check.
     */
    private boolean select;

    public Integer getId() {
        return id;
    }

    public String getAttrId() {
        return attrId;
    }

    public String getProductId() {
        return productId;
    }

    public Integer getCartNum() {
        return cartNum;
    }

    public void setCartNum(Integer cartNum) {
        this.cartNum = cartNum;
    }

    public String getPrice() {
        return price;
    }

    public String getImage() {
        return image;
    }

    public String getStoreName() {
        return storeName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
