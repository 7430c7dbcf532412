// Stand-in for the VPN SDK (not served): what a session is started with, and its builder.
package com.anchorfree.sdk;

import c.b.j.j.b_3;

import java.util.List;

public class SessionConfig {
    public String reason;
    public List<String> protocols;
    public String country;
    public String transport;
    public b_3 bypassRule;

    public static class a_2 {
        private final SessionConfig config = new SessionConfig();

        public a_2 b(String reason) {
            config.reason = reason;
            return this;
        }

        public a_2 c(List<String> protocols) {
            config.protocols = protocols;
            return this;
        }

        public a_2 e(String country) {
            config.country = country;
            return this;
        }

        public a_2 d(String transport) {
            config.transport = transport;
            return this;
        }

        public a_2 a(b_3 bypassRule) {
            config.bypassRule = bypassRule;
            return this;
        }

        public SessionConfig a() {
            return config;
        }
    }
}
