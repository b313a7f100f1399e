// Stand-in for the address selector's 区县 model (chihane.jdaddressselector.model.County): a plain
// value with the public fields that ShopEditActivity reads (name) and the selector needs (id).
package chihane.jdaddressselector.model;

public class County {
    public int id;
    public String name;
}
