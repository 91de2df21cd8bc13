/*
 * Holds one channel's name together with a list of its streams, each a format and URL pair from
 * CanalaAdapter2, with a getter and setter for both.
 */
package com.cylevex.rometvgratis.Adapter;

import java.util.ArrayList;

public class CanalaAdapter1 {
    String channel_name;
    ArrayList<CanalaAdapter2> aray= new ArrayList<>();

    public CanalaAdapter1(String channel_name, ArrayList<CanalaAdapter2> aray) {
        this.channel_name = channel_name;
        this.aray = aray;
    }

    public ArrayList<CanalaAdapter2> getAray() {
        return aray;
    }

    public void setAray(ArrayList<CanalaAdapter2> aray) {
        this.aray = aray;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
    }
}
