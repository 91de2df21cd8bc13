/*
 * Value holder for one stream of a channel: its format string and its URL, each readable and
 * replaceable through a getter and setter pair.
 */
package com.cylevex.rometvgratis.Adapter;

public class CanalaAdapter2 {
    String channel_format,channel_url;

    public CanalaAdapter2(String channel_format, String channel_url) {
        this.channel_format = channel_format;
        this.channel_url = channel_url;
    }

    public String getChannel_format() {
        return channel_format;
    }

    public void setChannel_format(String channel_format) {
        this.channel_format = channel_format;
    }

    public String getChannel_url() {
        return channel_url;
    }

    public void setChannel_url(String channel_url) {
        this.channel_url = channel_url;
    }
}
