/*
 * Records the result of probing a server. A builder sets the name, URL, host and port, and time is
 * the only field that can change afterwards, through setTime. build copies the builder's four
 * fields into a new object, so later builder calls do not change instances already built.
 */
package com.zenbedex.http.model;

import java.io.Serializable;

public class DetectServerData implements Serializable {
    private String serverName;
    private String url;
    private String host;
    /**
     * The port is kept as the string it was given and is never parsed into a number.
     */
    private String port;
    private long time;

    /**
     * time is not taken from the builder, so it stays 0 until setTime is called.
     */
    private DetectServerData(Builder builder) {
        this.port = builder.port;
        this.host = builder.host;
        this.url = builder.url;
        this.serverName = builder.serverName;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getHost() {
        return host;
    }

    public String getPort() {
        return port;
    }

    public String getServerName() {
        return serverName;
    }

    /**
     * Boxes the primitive field into a Long, which is therefore never null.
     */
    public Long getTime() {
        return time;
    }

    public String getUrl() {
        return url;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "DetectServerData{" +
                "serverName='" + serverName + '\'' +
                ", url='" + url + '\'' +
                ", host='" + host + '\'' +
                ", port='" + port + '\'' +
                ", time=" + time +
                '}';
    }

    public static final class Builder {
        private String serverName;
        private String url;
        private String host;
        private String port;

        /**
         * The constructor is private, so builders come only from newBuilder.
         */
        private Builder() {
        }

        public DetectServerData build() {
            return new DetectServerData(this);
        }

        public Builder host(String host) {
            this.host = host;
            return this;
        }

        public Builder port(String port) {
            this.port = port;
            return this;
        }

        public Builder serverName(String serverName) {
            this.serverName = serverName;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }
    }
}
