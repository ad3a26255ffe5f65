/*
 * Pairs a key with an endpoint string; both fields carry @Expose so Gson includes them when
 * exposure filtering is on, and only the getters are public.
 */
package com.lorrabex.lorrabex.data.net.global.models;

import com.google.gson.annotations.Expose;

public class Endpoints {
    @Expose
    String key;
    @Expose
    String endpoint;

    public Endpoints(String key, String endpoint) {
        this.key = key;
        this.endpoint = endpoint;
    }

    public String getKey() {
        return key;
    }

    public String getEndpoint() {
        return endpoint;
    }
}
