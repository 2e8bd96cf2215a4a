/* Stand-in for the offers SDK's fee entry: payId, price (fen), the billing code and the item's name. */
package com.google.extra;

public class i {
    private final int payId;
    private final int price;
    private final String code;
    private final String name;

    i(int payId, int price, String code, String name) {
        this.payId = payId;
        this.price = price;
        this.code = code;
        this.name = name;
    }

    public int d() {
        return payId;
    }

    public int a() {
        return price;
    }

    public String b() {
        return name;
    }

    public String c() {
        return code;
    }
}
