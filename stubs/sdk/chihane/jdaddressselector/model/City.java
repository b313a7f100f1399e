// Stand-in for the address selector's 市 model (chihane.jdaddressselector.model.City): a plain
// value with the public fields that ShopEditActivity reads (name) and the selector needs (id).
package chihane.jdaddressselector.model;

public class City {
    public int id;
    public String name;
}
