// Stand-in for the address selector's 省 model (chihane.jdaddressselector.model.Province): a plain
// value with the public fields that ShopEditActivity reads (name) and the selector needs (id).
package chihane.jdaddressselector.model;

public class Province {
    public int id;
    public String name;
}
