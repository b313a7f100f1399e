// Stand-in for the address selector's 街道 model (chihane.jdaddressselector.model.Street): a plain
// value with the public fields that ShopEditActivity reads (name) and the selector needs (id).
package chihane.jdaddressselector.model;

public class Street {
    public int id;
    public String name;
}
